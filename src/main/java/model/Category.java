/*
 * Holds a category's name and image, the two values DatabaseHandler stores per category row.
 */
package model;

public class Category {
    public String catname;
    public String catimg;

    public Category(String catname, String catimg) {
        this.catname = catname;
        this.catimg = catimg;
    }
}
