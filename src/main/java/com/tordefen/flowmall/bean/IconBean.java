package com.tordefen.flowmall.bean;

/**
 * A local grid cell: a drawable resource and its label.
 */
public class IconBean {

    private int drawableId;
    private String text;

    public IconBean(int drawableId, String text) {
        this.drawableId = drawableId;
        this.text = text;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getText() {
        return text;
    }
}
