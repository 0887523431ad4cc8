// Stand-in for XUpdate's UpdateUtils: the text a prompt shows for an update (size, then the notes).
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpdateUtils {

    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder();
        if (updateEntity.getSize() > 0) {
            info.append("新版本大小：").append(Formatter.formatFileSize(context, updateEntity.getSize() * 1024)).append("\n\n");
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            info.append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }
}
