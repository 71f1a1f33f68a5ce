// Stand-in for Room's shared statement: one statement of a database, compiled once and shared:
// acquire takes it, release gives it back. While it is held, acquire compiles a fresh statement for
// the other caller.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private FrameworkSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    protected abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(FrameworkSQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
