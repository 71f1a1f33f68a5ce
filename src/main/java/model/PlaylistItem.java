/*
 * Holds a track row's four texts, which DatabaseHandler writes to its file, title, description and
 * type columns.
 */
package model;

public class PlaylistItem {
    public String file;
    public String title;
    public String description;
    public String type;

    public PlaylistItem(String file, String title, String description, String type) {
        this.file = file;
        this.title = title;
        this.description = description;
        this.type = type;
    }
}
