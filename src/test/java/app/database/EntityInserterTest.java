package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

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
                if (title == null) {
                    throw new IllegalArgumentException("no title");
                }
                statement.b.bindString(1, title);
            }
        };

        inserter.insert("Sabar");
        try {
            inserter.insert(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        i1.f_2 failed = bound;
        inserter.insert("Syukur");

        assertSame(failed, bound);
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM track", null));
        assertEquals("Syukur", DatabaseUtils.stringForQuery(db, "SELECT title FROM track WHERE rowid = 2", null));
        db.close();
    }
}
