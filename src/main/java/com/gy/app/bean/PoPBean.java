/*
 * Represents one picker option whose shown text is its title, returned by getPickerViewText, while
 * uid is the value the choice stands for; both are set through setters after construction.
 */
package com.gy.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 用户选择项，uid 为 "0" 时表示所有用户
 */
public class PoPBean implements IPickerViewData {

    private String title;
    private String uid;

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    // 选择器中显示的文本
    @Override
    public String getPickerViewText() {
        return title;
    }
}
