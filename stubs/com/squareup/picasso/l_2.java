// Stand-in for the image loader (Picasso): d() is the shared instance, f(url) starts a request.
package com.squareup.picasso;

public class l_2 {
    private static final l_2 instance = new l_2();

    public static l_2 d() {
        return instance;
    }

    public p_2 f(String url) {
        return new p_2(url);
    }
}
