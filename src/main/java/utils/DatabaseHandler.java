/*
 * Keeps the app's SQLite database: a category table and four track tables (playlist, favorite,
 * download, history) sharing one column set. Inserts copy a model object's fields into
 * ContentValues; reads query file, title, description and type in id order and wrap each row in a
 * Data_Audio.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Data_Audio;
import model.PlaylistItem;

/**
 * Categories, and the playlist, favourite, download and history rows (file, title, description,
 * type).
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String TABLE_CATEGORY = "category";
    private static final String TABLE_PLAYLIST = "playlist";
    private static final String TABLE_FAVORITE = "favorite";
    private static final String TABLE_DOWNLOAD = "download";
    private static final String TABLE_HISTORY = "history";

    public DatabaseHandler(Context context) {
        // Opens ceramah.db at version 1; SQLiteOpenHelper runs onCreate only when the database is
        // first created.
        super(context, "ceramah.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATEGORY + " (id INTEGER PRIMARY KEY, catname TEXT, catimg TEXT)");
        // The four track tables share one schema, which lets addRow and rows serve any of them by
        // table name.
        for (String table : new String[]{TABLE_PLAYLIST, TABLE_FAVORITE, TABLE_DOWNLOAD, TABLE_HISTORY}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, file TEXT, title TEXT, description TEXT, type TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void deleteAllDataPlaylist() {
        getWritableDatabase().delete(TABLE_PLAYLIST, null, null);
    }

    public void deleteAllDataCategory() {
        getWritableDatabase().delete(TABLE_CATEGORY, null, null);
    }

    /**
     * The id column is an INTEGER PRIMARY KEY, so SQLite assigns it when it is left out.
     */
    public void AddtoCategory(Category category) {
        ContentValues values = new ContentValues();
        values.put("catname", category.catname);
        values.put("catimg", category.catimg);
        getWritableDatabase().insert(TABLE_CATEGORY, null, values);
    }

    public void AddtoPlaylist(PlaylistItem item) {
        addRow(TABLE_PLAYLIST, item);
    }

    public void AddtoFavorite(Data_Audio item) {
        addRow(TABLE_FAVORITE, item);
    }

    public void AddtoDownload(Data_Audio item) {
        addRow(TABLE_DOWNLOAD, item);
    }

    public void addHistory(Data_Audio item) {
        addRow(TABLE_HISTORY, item);
    }

    /**
     * Removes every row with that file, so repeated favourites of one track all disappear
     * together.
     */
    public void removeFavorite(String file) {
        getWritableDatabase().delete(TABLE_FAVORITE, "file = ?", new String[]{file});
    }

    public List<Data_Audio> getAllDataFavorite() {
        return rows(TABLE_FAVORITE, null, null);
    }

    public List<Data_Audio> getAllDataDownload() {
        return rows(TABLE_DOWNLOAD, null, null);
    }

    public List<Data_Audio> getAllDataPlaylist() {
        return rows(TABLE_PLAYLIST, null, null);
    }

    /**
     * Filters on the description column, not type, returning matching playlist rows in id order.
     */
    public List<Data_Audio> getAllDataPlaylistType(String description) {
        return rows(TABLE_PLAYLIST, "description = ?", new String[]{description});
    }

    /**
     * Nothing stops duplicate inserts, so the list may be empty or hold several rows for one file.
     */
    public List<Data_Audio> getSingleFavorite(String file) {
        return rows(TABLE_FAVORITE, "file = ?", new String[]{file});
    }

    private void addRow(String table, PlaylistItem item) {
        ContentValues values = new ContentValues();
        values.put("file", item.file);
        values.put("title", item.title);
        values.put("description", item.description);
        values.put("type", item.type);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Null selection and args read the whole table; ordering by id returns rows ascending by their
     * assigned ids.
     */
    private List<Data_Audio> rows(String table, String selection, String[] args) {
        List<Data_Audio> list = new ArrayList<>();
        // Column order here fixes indexes 0 to 3 below; try-with-resources closes the cursor even
        // when a read throws.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"file", "title", "description", "type"},
                selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new Data_Audio(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }
}
