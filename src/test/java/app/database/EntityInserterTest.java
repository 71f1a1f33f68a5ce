/*
 * Checks EntityInserter through a subclass that supplies an INSERT and binds one title to an
 * in-memory table.
 */
package app.database;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityInserterTest {
    private FrameworkSQLiteStatement bound;

    @Test
    public void insertBindsTheRowAndReleasesTheStatementEvenWhenBindingFails() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE track (title TEXT NOT NULL)");
        EntityInserter<String> inserter = new EntityInserter<String>(new RoomDatabase(db)) {
            @Override
            protected String createQuery() {
                return "INSERT INTO track (title) VALUES (?)";
            }

            @Override
            public void bindValues(FrameworkSQLiteStatement statement, String title) {
                bound = statement;
                statement.delegate.bindString(1, title);
            }
        };

        // Binding null through bindString throws IllegalArgumentException, so the first insert
        // fails inside bindValues after bound is set.
        assertThrows(IllegalArgumentException.class, () -> inserter.insert(null));
        FrameworkSQLiteStatement failed = bound;
        inserter.insert("Syukur");

        // The next insert binds with the very statement the failed one used, showing it was
        // returned despite the exception.
        assertSame(failed, bound);
        // group_concat shows a single title, so the failed insert left no row.
        assertEquals("Syukur", DatabaseUtils.stringForQuery(db, "SELECT group_concat(title) FROM track", null));
    }
}
