/*
 * Plain holder for one book row. DBAdapter fills it through the setters, and DetailActivity and
 * the lists read title, content, more and fav. subject and img_adrs have setters but no getters,
 * so nothing shown reads them back.
 */
package com.renvinex.sami.sami;

/**
 * One book row of the main table, as DBAdapter reads it.
 */
public class Sh_Flower {
    private int id;
    private String title;
    private String subject;
    private String img_adrs;
    private String content;
    private String more;
    /**
     * 1 marks a favourite. The toggle in DetailActivity flips this between 0 and 1 and writes the
     * row back by id.
     */
    private int fav;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubjcet(String subject) {
        this.subject = subject;
    }

    public void setImg_adrs(String img_adrs) {
        this.img_adrs = img_adrs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public int getfav() {
        return fav;
    }

    public void setfav(int fav) {
        this.fav = fav;
    }
}
