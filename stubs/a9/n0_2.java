// Stand-in for the realtime database's value-event registration: a listener on a path of a database.
package a9;

import v8.o_2;

public class n0_2 {
    public final Object a;
    public final o_2 b;
    public final Object c;

    public n0_2(Object database, o_2 listener, Object path) {
        this.a = database;
        this.b = listener;
        this.c = path;
    }
}
