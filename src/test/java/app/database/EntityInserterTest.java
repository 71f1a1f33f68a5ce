package app.database;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityInserterTest {
    private i1.f_2 bound;

    @Test
    public void insertBindsTheRowAndReleasesTheStatementEvenWhenBindingFails() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE track (title TEXT NOT NULL)");
        EntityInserter<String> inserter = new EntityInserter<String>(new g_2(db)) {
            @Override
            protected String createQuery() {
                return "INSERT INTO track (title) VALUES (?)";
            }

            @Override
            public void bindValues(i1.f_2 statement, String title) {
                bound = statement;
                statement.b.bindString(1, title);
            }
        };

        assertThrows(IllegalArgumentException.class, () -> inserter.insert(null));
        i1.f_2 failed = bound;
        inserter.insert("Syukur");

        assertSame(failed, bound);
        assertEquals("Syukur", DatabaseUtils.stringForQuery(db, "SELECT group_concat(title) FROM track", null));
    }
}
