/*
 * A selectable option for a picker, holding an image int, a title name, info text, a company_type
 * value and a select flag. All five are set by the single constructor and can be changed later
 * through setters; the picker shows the name.
 */
package com.gy.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/*企业类型选择*/
public class CompanyTypeBean implements Serializable, IPickerViewData {
    /**
     * 图片
     */
    private int type_image;
    /**
     * 标题
     */
    private String name;
    /**
     * 信息
     */
    private String info;
    /**
     * 企业类型
     */
    private String company_type;
    /**
     * Boxed Boolean, so it may be null; testing getSelect() directly in an if unboxes it and
     * throws NullPointerException on null.
     */
    private Boolean isSelect;


    public CompanyTypeBean(int type_image, String name, String info, String company_type, Boolean isSelect) {

        this.type_image = type_image;
        this.name = name;
        this.info = info;
        this.company_type = company_type;
        this.isSelect = isSelect;
    }
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public int getType_image() {
        return type_image;
    }

    public void setType_image(int type_image) {
        this.type_image = type_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    // 选择器中显示的文本
    @Override
    public String getPickerViewText() {
        // Goes through getName, so a null name yields null here, unlike CityOrRegionBean's
        // empty-string fallback.
        return getName();
    }
}
