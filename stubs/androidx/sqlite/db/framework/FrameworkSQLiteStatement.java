// Stand-in for the sqlite framework's statement wrapper: the platform statement in delegate.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
