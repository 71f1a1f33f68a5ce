// Stand-in for the realtime database client (no vendor server is contacted): it reads the base URL of
// a JSON-over-HTTP database from the system property firebase.database.url.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public String baseUrl() {
        return System.getProperty("firebase.database.url", "");
    }
}
