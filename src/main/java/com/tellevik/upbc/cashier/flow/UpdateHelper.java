package com.tellevik.upbc.cashier.flow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.callback.UpdateResultCallback;
import com.tellevik.upbc.cashier.json.JsonConverter;
import com.tellevik.upbc.cashier.json.JsonConverterBuilder;
import com.tellevik.upbc.cashier.update.UpdateDownloader;
import com.tellevik.upbc.cashier.update.UpdateParser;
import com.tellevik.upbc.cashier.update.UpdatePrompter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CustomResult;
import com.gy.app.util.AppVersionUtil;
import com.gy.app.util.Logger;
import com.gy.app.util.ProgressDialogUtil;
import com.gy.app.widget.ConfirmDialog;
import com.xuexiang.xupdate.a;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.utils.g;

import java.io.File;

/**
 * 类描述：检测版本更新工具类
 */

public class UpdateHelper {

    private static boolean forceUpdate = false;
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
        a.c updateClient;
        updateClient = com.xuexiang.xupdate.b.i(baseActivity);
        updateClient.h(url);
        updateClient.d(false);
        updateClient.c(true);
        updateClient.b(false);
        updateClient.f(new UpdateParserImpl(baseActivity));
        updateClient.g(new UpdatePromptListener(baseActivity));
        updateClient.e();
    }

    private class UpdateParserImpl implements UpdateParser {

        private Context context;
        private boolean hasUpdate = false;

        UpdateParserImpl(Context context) {
            this.context = context;
        }

        @Override
        public UpdateEntity parseJson(String json) {
            Logger.logDebug("解析返回的数据=" + json);
            JsonConverter jsonConverter = new JsonConverterBuilder().create();
            CustomResult bean = jsonConverter.fromJson(json, CustomResult.class);
            Logger.logDebug("获取解析后的实体json=" + jsonConverter.toJson(bean));
            if (bean != null && TextUtils.equals("00000", bean.getCode())) {
                if (bean.getDatas().getVersionCode() > AppVersionUtil.getVersionCode(context)) {
                    hasUpdate = true;
                }
                if (stateListener != null) {
                    stateListener.onUpdateChecked(hasUpdate);
                }
                forceUpdate = bean.getDatas().isForce();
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
        public void asyncParseJson(String json, UpdateResultCallback callback) {
            callback.onResult(parseJson(json));
        }

        @Override
        public boolean isAsyncParser() {
            return false;
        }
    }


    private class UpdatePromptListener implements UpdatePrompter {

        private Context context;

        UpdatePromptListener(Context context) {
            this.context = context;
        }

        @Override
        public void onPrompt(UpdateEntity updateEntity, UpdateDownloader updateDownloader, PromptEntity promptEntity) {
            showUpdateDialog(updateEntity, updateDownloader, context);
        }
    }


    private void showUpdateDialog(UpdateEntity updateEntity, final UpdateDownloader updateDownloader, Context context) {
        g.p(context, updateEntity);
        ConfirmDialog dialog = new ConfirmDialog((Activity) context);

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

        private final UpdateDownloader updateDownloader;
        private final UpdateEntity updateEntity;
        private final Context context;

        UpdateConfirmListener(UpdateHelper outer, UpdateDownloader updateDownloader, UpdateEntity updateEntity, Context context) {
            this.updateDownloader = updateDownloader;
            this.updateEntity = updateEntity;
            this.context = context;
        }


        @Override
        public void confirm() {
            updateDownloader.startDownload(updateEntity, new UpdateDownloadListener(this));
        }

        @Override
        public void cancel() {

        }

        static class UpdateDownloadListener implements com.xuexiang.xupdate.service.a {

            final UpdateConfirmListener outer;

            UpdateDownloadListener(UpdateConfirmListener outer) {
                this.outer = outer;
            }

            @Override
            public void a(Throwable throwable) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void b() {
                ProgressDialogUtil.show(outer.context, "下载进度", false);
            }

            @Override
            public void c(float progress, long total) {
                ProgressDialogUtil.setProgress(Math.round(progress * 100));
            }

            @Override
            public boolean d(File file) {
                ProgressDialogUtil.dismiss();
                return true;
            }


        }
    }
}
