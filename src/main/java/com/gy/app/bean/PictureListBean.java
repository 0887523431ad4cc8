/*
 * Describes a picture by time, type, url and code; getItemType returns imgType, so a multi-type
 * adapter picks the layout straight from the image type.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PictureListBean  implements MultiItemEntity {
    public static final int TYPE1=1;
    public static final int TYPE2=2;

    private long createTime;
    private int imgType;
    private String imgUrl;
    private String code;

    public long getCreateTime() {
        return createTime;
    }

    public int getImgType() {
        return imgType;
    }

    @Override
    public int getItemType() {
        // Returned as is: imgType 1 gives TYPE1, 2 gives TYPE2, and an unset field gives 0, which
        // matches neither constant.
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
