/*
 * A dispatcher holding one AdWebViewHolder in a public, mutable field.
 */
package adscore;

public class GmsgDispatcher {
    public AdWebViewHolder webViewHolder;
}
