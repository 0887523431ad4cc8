/*
 * Checks a server for a newer app version through XUpdate and offers the download in the app's own
 * confirm dialog. checkUpdate sets up a GET request to the given url. UpdateParserImpl turns the
 * reply into an UpdateEntity and reports the result to the optional stateListener, and
 * UpdatePromptListener then shows the dialog. The force flag from the reply is kept in a static
 * field that showUpdateDialog reads, so parsing must happen before the prompt. Confirming starts
 * the download, and its progress appears in a shared progress dialog.
 */
package com.tellevik.upbc.cashier.flow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CustomResult;
import com.gy.app.util.AppVersionUtil;
import com.gy.app.util.Logger;
import com.gy.app.util.ProgressDialogUtil;
import com.gy.app.widget.ConfirmDialog;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

/**
 * 类描述：检测版本更新工具类
 */

public class UpdateHelper {

    /**
     * Because this field is static, every UpdateHelper shares it. It keeps the last parsed value
     * until the next reply overwrites it.
     */
    private static boolean forceUpdate = false;
    /**
     * Optional. While it is null, nobody is told the check result.
     */
    private UpdateCheckCallback stateListener;

    public void setStateListener(UpdateCheckCallback stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 检查更新
     *
     * @param baseActivity
     * @param url
     * @param showMsg
     */
    public void checkUpdate(BaseActivity baseActivity, String url, final boolean showMsg) {
        UpdateManager.Builder updateClient;
        updateClient = XUpdate.newBuild(baseActivity);
        updateClient.updateUrl(url);
        updateClient.isWifiOnly(false);
        updateClient.isGet(true);
        // With auto mode off, the custom prompter set below is used to ask the user before
        // anything is downloaded.
        updateClient.isAutoMode(false);
        updateClient.updateParser(new UpdateParserImpl(baseActivity));
        updateClient.updatePrompter(new UpdatePromptListener(baseActivity));
        // Starts the request. The parser and then the prompter run when the server answers.
        updateClient.update();
    }

    private class UpdateParserImpl implements IUpdateParser {

        private Context context;
        /**
         * Each parser instance starts at false, and the value is only ever set to true.
         */
        private boolean hasUpdate = false;

        UpdateParserImpl(Context context) {
            this.context = context;
        }

        @Override
        public UpdateEntity parseJson(String json) {
            Logger.logDebug("解析返回的数据=" + json);
            Gson jsonConverter = new GsonBuilder().create();
            CustomResult bean = jsonConverter.fromJson(json, CustomResult.class);
            Logger.logDebug("获取解析后的实体json=" + jsonConverter.toJson(bean));
            // Only the code "00000" is accepted. Any other code, or a body Gson parses to null
            // (such as an empty string), returns null, so no entity is built and the listener is
            // not called.
            if (bean != null && TextUtils.equals("00000", bean.getCode())) {
                // For example, a server versionCode of 12 against an installed 11 sets hasUpdate.
                // A server value of 11 or lower leaves it false, so an equal version is not an
                // update.
                if (bean.getDatas().getVersionCode() > AppVersionUtil.getVersionCode(context)) {
                    hasUpdate = true;
                }
                // The listener hears the result before the entity is handed back to XUpdate.
                if (stateListener != null) {
                    stateListener.onUpdateChecked(hasUpdate);
                }
                // Stored for showUpdateDialog, which reads this static copy rather than the
                // entity.
                forceUpdate = bean.getDatas().isForce();
                // No size is taken from the reply; it is set to 0.
                return new UpdateEntity()
                        .setHasUpdate(hasUpdate)
                        .setForce(bean.getDatas().isForce())
                        .setVersionCode(bean.getDatas().getVersionCode())
                        .setVersionName(bean.getDatas().getVersionName())
                        .setUpdateContent(bean.getDatas().getUpdateInfo())
                        .setDownloadUrl(bean.getDatas().getUrl()).setSize(0);
            } else {
                return null;
            }
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) {
            // The synchronous parse result is forwarded to the callback, and a null result is
            // passed on unchanged.
            callback.onParseResult(parseJson(json));
        }

        @Override
        public boolean isAsyncParser() {
            // Returning false makes XUpdate call the synchronous parseJson(String).
            return false;
        }
    }


    private class UpdatePromptListener implements IUpdatePrompter {

        private Context context;

        UpdatePromptListener(Context context) {
            this.context = context;
        }

        @Override
        public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateDownloader, PromptEntity promptEntity) {
            // The library's prompt settings are not applied here; the app's own dialog is shown
            // instead.
            showUpdateDialog(updateEntity, updateDownloader, context);
        }
    }


    private void showUpdateDialog(UpdateEntity updateEntity, final IUpdateProxy updateDownloader, Context context) {
        UpdateUtils.getDisplayUpdateInfo(context, updateEntity);
        // The context must be an Activity, or this cast throws ClassCastException.
        ConfirmDialog dialog = new ConfirmDialog((Activity) context);

        // For a forced update, neither back nor an outside touch closes the dialog, and only the
        // download button is offered. Otherwise cancel and an outside touch close it.
        if (forceUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.showFull(String.format("软件已更新到%s版本，\n请下载应用？", updateEntity.getVersionName()), "", "", "立即下载");
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.showSimple(String.format("软件已更新到%s版本，\n是否下载应用？", updateEntity.getVersionName()), "取消", "立即下载");
        }

        dialog.setListener(new UpdateConfirmListener(this, updateDownloader, updateEntity, context));
    }

    static class UpdateConfirmListener implements ConfirmDialog.ConfirmDialogListener {

        private final IUpdateProxy updateDownloader;
        private final UpdateEntity updateEntity;
        private final Context context;

        UpdateConfirmListener(UpdateHelper outer, IUpdateProxy updateDownloader, UpdateEntity updateEntity, Context context) {
            this.updateDownloader = updateDownloader;
            this.updateEntity = updateEntity;
            this.context = context;
        }


        @Override
        public void confirm() {
            // Hands the entity back to XUpdate's proxy to download, and tracks progress through
            // UpdateDownloadListener.
            updateDownloader.startDownload(updateEntity, new UpdateDownloadListener(this));
        }

        @Override
        public void cancel() {

        }

        static class UpdateDownloadListener implements OnFileDownloadListener {

            /**
             * Kept so the progress dialog can use the confirm listener's context.
             */
            final UpdateConfirmListener outer;

            UpdateDownloadListener(UpdateConfirmListener outer) {
                this.outer = outer;
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the progress dialog is just closed and no message is shown.
                ProgressDialogUtil.dismissDialog();
            }

            @Override
            public void onStart() {
                ProgressDialogUtil.showDialog(outer.context, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Scales the 0 to 1 fraction to a whole percent. For example, 0.457 becomes 46.
                ProgressDialogUtil.setDialogProgress(Math.round(progress * 100));
            }

            @Override
            public boolean onCompleted(File file) {
                ProgressDialogUtil.dismissDialog();
                // Returning true leaves the finished file to XUpdate's own completion handling,
                // such as installing it.
                return true;
            }


        }
    }
}
