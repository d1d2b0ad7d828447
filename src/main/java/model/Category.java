/*
 * Mutable holder of one wallpaper category; SearchQueryListener matches queries against its title,
 * so the title should be non-null.
 */
package model;

/**
 * One entry of wallpaper.json.
 */
public class Category {
    public int id;
    public String nameCategory;
    public String title;
    public String image;

    public Category(int id, String nameCategory, String title, String image) {
        this.id = id;
        this.nameCategory = nameCategory;
        this.title = title;
        this.image = image;
    }
}
