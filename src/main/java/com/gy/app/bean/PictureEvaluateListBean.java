/*
 * Describes one picture with a creation time, an image type, an image url and a code. It reports
 * the image type as its view type, so a multi-type list adapter chooses the layout for each
 * picture from imgType.
 */
package com.gy.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PictureEvaluateListBean implements MultiItemEntity {
    public static final int TYPE1=1;
    public static final int TYPE2=2;
    /*    "createTime": 1600418318232,
    "imgType": 2,
    "imgUrl": "-",
	"code": "35230137"
            }*/
    private long createTime;
    /**
     * Doubles as the view type through getItemType: imgType 2, as in the sample above, equals
     * TYPE2, and any other value passes through unchanged.
     */
    private int imgType;
    private String imgUrl;
    private String code;

    public long getCreateTime() {
        return createTime;
    }

    public int getImgType() {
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
    @Override
    public int getItemType() {
        // No mapping is applied; an unset imgType gives 0, which matches neither TYPE1 nor TYPE2.
        return imgType;
    }
}
