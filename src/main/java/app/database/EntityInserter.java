package app.database;

import app.database.g_2;
import app.database.j_2;

public abstract class EntityInserter<T> extends j_2
{
    public EntityInserter(g_2 theDatabase)
    {
        super(theDatabase);
    }

    /**
     * Called once per insert, after the statement is acquired and before it is executed.
     */
    public abstract void bindValues(i1.f_2 statement, T entity);

    // Acquires the shared statement, binds the entity, inserts it and always releases the statement.
    public final void insert(T entity)
    {
        i1.f_2 statement = a();
        try {
            bindValues(statement, entity);
            statement.b.executeInsert();
        } finally {
            c(statement);
        }
    }
}
