/*
 * Immutable news item as HttpManager parses it: id builds the article URL, title is shown, img is
 * the picture URL, or an empty string when the JSON has none.
 */
package com.fenvoza.melon.sixtyqi.bean;

public class NewsBean {
    private final String id;
    private final String title;
    private final String img;

    public NewsBean(String id, String title, String img) {
        this.id = id;
        this.title = title;
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
