/*
 * A code and name pair for a picker list. The getters and the picker text turn a null field into
 * an empty string, so display code never receives null.
 */
package com.gy.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CityOrRegionBean implements IPickerViewData {

    private String code;
    private String name;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // 选择器中显示的文本
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
