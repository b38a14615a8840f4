/*
 * Plain value holder for one browsing-history row. BrowsingComicHistoryEntityDao fills it through
 * the five-argument constructor in column order, or through the setters when it refreshes an
 * existing object.
 */
package com.elletra.basicmodule.db;

/**
 * One comic the user opened: its id (the key), title, cover, a time value and a chapter index.
 */
public class BrowsingComicHistoryEntity {
    /**
     * The DAO stores this as the INTEGER PRIMARY KEY, so entities with the same value map to one
     * row.
     */
    private int comidId;
    private String title;
    private String thumb;
    private int times;
    private int chapterIndex;

    public BrowsingComicHistoryEntity(int comidId, String title, String thumb, int times, int chapterIndex) {
        this.comidId = comidId;
        this.title = title;
        this.thumb = thumb;
        this.times = times;
        this.chapterIndex = chapterIndex;
    }

    /**
     * Leaves the numbers at 0 and the strings null.
     */
    public BrowsingComicHistoryEntity() {
    }

    public int getComidId() {
        return comidId;
    }

    public void setComidId(int comidId) {
        this.comidId = comidId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }
}
