/*
 * Compresses an image to a JPEG at the given quality in a target directory using the Compressor
 * library. It returns the new file's absolute path, or "" when the input path is empty or
 * compression throws IOException. The work runs on the calling thread, hence the advice to call it
 * asynchronously.
 */
package com.gy.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import id.zelory.compressor.Compressor;
import com.tellevik.upbc.cashier.storage.StoragePaths;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    /**
     * 图片压缩，建议使用异步执行
     */
    public static String compressImage(Context context, int quality, String filePath, String targetPath) {
        if(TextUtils.isEmpty(filePath)){
            return "";
        }

        // With no target directory, StoragePaths is initialised with the context first, because
        // getDefaultDir is read right after.
        if (TextUtils.isEmpty(targetPath)) {
            StoragePaths.init(context);
            targetPath = StoragePaths.getDefaultDir();
        }

        File thumbnailFile = null;
        try {
            // The output is JPEG whatever the source format, and the quality is passed through
            // unchecked.
            Compressor compressor = new Compressor(context);
            //设置压缩质量
            compressor.setQuality(quality);
            //设置压缩后文件的格式
            compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
            //设置压缩后文件保存的目录
            compressor.setDestinationDirectoryPath(targetPath);
            thumbnailFile = compressor.compressToFile(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // thumbnailFile stays null when compressToFile threw IOException, so "" tells the caller
        // compression failed.
        if (thumbnailFile == null) {
            return "";
        }
        return thumbnailFile.getAbsolutePath();
    }
}
