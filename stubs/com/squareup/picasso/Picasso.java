// Stand-in for the image loader (Picasso): get() is the shared instance, load(url) starts a request.
package com.squareup.picasso;

public class Picasso {
    private static final Picasso instance = new Picasso();

    public static Picasso get() {
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
