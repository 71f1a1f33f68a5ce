// Stand-in for the realtime database client (no vendor server is contacted): it reads the base URL of
// a JSON-over-HTTP database from the system property firebase.database.url.
package v8;

public class h_2 {
    private static final h_2 instance = new h_2();

    public static h_2 a() {
        return instance;
    }

    /** The root reference. */
    public e_2 b() {
        return new e_2(this, "");
    }

    public String baseUrl() {
        return System.getProperty("firebase.database.url", "");
    }
}
