package model;

/**
 * A track row: type carries the image (or "ASSET") of the track.
 */
public class Data_Audio extends PlaylistItem {

    public Data_Audio(String file, String title, String description, String type) {
        super(file, title, description, type);
    }

    public String getFile() {
        return file;
    }
}
