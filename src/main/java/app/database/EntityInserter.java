/*
 * Runs single-row inserts through one reusable Room statement; a subclass supplies the SQL and the
 * binding, and insert always goes acquire, bind, execute, release in that order.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInserter<T> extends SharedSQLiteStatement
{
    public EntityInserter(RoomDatabase theDatabase)
    {
        super(theDatabase);
    }

    /**
     * Must write the entity's values into the statement's placeholders; insert calls it after
     * acquire and before executing the insert.
     */
    public abstract void bindValues(FrameworkSQLiteStatement statement, T entity);

    // Acquires the shared statement, binds the entity, inserts it and always releases the statement.
    public final void insert(T entity)
    {
        FrameworkSQLiteStatement statement = acquire();
        try {
            bindValues(statement, entity);
            statement.delegate.executeInsert();
        } finally {
            release(statement);
        }
    }
}
