// Stand-in for Room's database: compiles the statements that SharedSQLiteStatement shares.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class RoomDatabase {
    private final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(database.compileStatement(sql));
    }
}
