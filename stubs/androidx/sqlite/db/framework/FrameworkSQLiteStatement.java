// Stand-in for the sqlite framework's statement wrapper: the platform statement in b.
package i1;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }
}
