// Stand-in for the realtime database's value-event registration: a listener on a path of a database.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;

public class ValueEventRegistration {
    public final Object repo;
    public final ValueEventListener eventListener;
    public final Object spec;

    public ValueEventRegistration(Object repo, ValueEventListener eventListener, Object spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }
}
