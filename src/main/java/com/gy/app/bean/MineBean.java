/*
 * Holds a title, a Drawable and an int count for one item. The constructor takes all three and
 * there is no no-argument constructor, so every instance starts from explicit values.
 */
package com.gy.app.bean;

import android.graphics.drawable.Drawable;

public class MineBean {

    private Drawable drawable;
    private String title;
    private int count;

    public MineBean(String title, Drawable drawable, int count) {
        this.title = title;
        this.drawable = drawable;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
