package app.database;

import android.database.sqlite.SQLiteDatabase;

import i1.f_2;

/**
 * The database whose statements j_2 shares.
 */
public class g_2 {
    private final SQLiteDatabase database;

    public g_2(SQLiteDatabase database) {
        this.database = database;
    }

    public f_2 compileStatement(String sql) {
        return new f_2(database.compileStatement(sql));
    }
}
