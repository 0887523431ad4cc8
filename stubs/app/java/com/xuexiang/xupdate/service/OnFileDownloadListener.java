// Stand-in for XUpdate's OnFileDownloadListener: progress of the new version's download (called on the main thread).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** @param progress 0..1 */
    void onProgress(float progress, long total);

    /** @return true to go on and install the file */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
