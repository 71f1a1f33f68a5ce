// Stand-in for the media engine's media item: fromUri is a, its local configuration b holds the uri.
package f3;

public class q0_2 {
    public final h_2 b;

    private q0_2(String uri) {
        b = new h_2(uri);
    }

    public static q0_2 a(String uri) {
        return new q0_2(uri);
    }

    public static class h_2 {
        public final String a;
        /** The DRM configuration: none for these items. */
        public f_2 c;

        h_2(String uri) {
            a = uri;
        }
    }

    public static class f_2 {
    }
}
