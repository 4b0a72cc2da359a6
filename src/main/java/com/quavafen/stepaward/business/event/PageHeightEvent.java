/*
 * Mutable event whose height stays 0 until setHeight is called.
 */
package com.quavafen.stepaward.business.event;

/**
 * 网页内容的高度
 */
public class PageHeightEvent {

    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
