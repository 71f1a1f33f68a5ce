/*
 * Holds one web view reference, typed as Object, for GmsgDispatcher to use.
 */
package adscore;

public class AdWebViewHolder {
    public Object webView;
}
