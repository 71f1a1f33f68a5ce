package app.database;

import i1.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One statement of a database, compiled once and shared: a acquires it, c releases it. While it is held,
 * a compiles a fresh statement for the other caller.
 */
public abstract class j_2 {
    private final g_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private f_2 statement;

    public j_2(g_2 database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    protected abstract String createQuery();

    public f_2 a() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void c(f_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
