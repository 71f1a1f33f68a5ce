// Stand-in for the realtime database's error: the cause of a failed read.
package com.google.firebase.database;

public class DatabaseError {
    public final Exception cause;

    public DatabaseError(Exception cause) {
        this.cause = cause;
    }
}
