/*
 * A delivery-mode option shown in a picker wheel; a description equal to "selected" marks the mode
 * that is currently chosen.
 */
package com.gy.app.bean.shoppingcart;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 送货方式；description 为 "selected" 表示当前选中的方式
 */
public class DeliverModeBean implements IPickerViewData, Serializable {

    /**
     * code : string
     * name : 快递
     * description : selected
     */

    private String code;
    private String name;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    // 选择器中显示的文本
    @Override
    public String getPickerViewText() {
        // The wheel shows the name, not the code, so two modes with the same name look the same in
        // the picker.
        return name;
    }
}
