/*
 * Data holder for one main-page tab as the server describes it: id, title, numeric type, url,
 * position index and style text. MainTabView shows the title as a label and hands these objects
 * back by position. Nothing is checked here, so any type value passes through unchanged.
 */
package com.quavafen.stepaward.module.main.bean;

/**
 * 主页的一个页签：1 原生页、2 网页、4 启动协议
 */
public class MainTabBean {

    private int id;
    private String title;
    private int type;
    private String url;
    private int index;
    private String style;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
