/*
 * A mutable holder for one news entry's id, title, summary and image address, all strings set and
 * read through plain accessors.
 */
package com.prinolix.qrcode.hunan_xiangtan.toolbean;

/** One news row: content id, title, summary and image URL. */
public class TrueNewsBean {

    /**
     * All four fields start as null until their setters run, and nothing here checks or trims the
     * values.
     */
    private String contentid;
    private String title;
    private String info;
    private String img;

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
