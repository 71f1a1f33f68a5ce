package adscore;

public class Flags {
    /** The resource name of the view tag that holds a view's content id. */
    public static final Flag<String> contentFetchViewTag = new Flag<>();
}
