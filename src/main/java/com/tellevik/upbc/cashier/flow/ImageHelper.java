/*
 * Deletes and uploads images for the calling screen, and opens an image picker once camera and
 * storage permissions are granted. An upload first compresses the source file with Luban into
 * MyApplication.imageDirectory. It then posts whichever file currentImagePath names to the
 * review-media endpoint, and when compression fails that path still holds the original source. The
 * static currentImagePath is shared by uploadImage and both request builders, so overlapping
 * uploads all read the path stored last. Each request is a one-item Observable composed with
 * ActivityTransformer, and its ResponseObserver's onSuccess dismisses loading before handing the
 * result to the caller's callback.
 */
package com.tellevik.upbc.cashier.flow;

import android.Manifest;
import android.text.TextUtils;
import android.util.Pair;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.UpImageBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.util.ImagePicker;
import com.gy.app.util.ToastUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageHelper {
    /**
     * Read when an upload request is built, not when it is queued. uploadImage sets it to the
     * source path, and a successful compression replaces it with the compressed file's path. Being
     * static, it holds one value for every call in the process.
     */
    private static String currentImagePath = "";

    /**
     * Callback sau khi xóa ảnh thành công.
     */
    public interface DeleteCallback {
        void onDeleted();
    }

    /**
     * Callback sau khi upload ảnh thành công.
     */
    public interface UploadCallback {
        void onUploaded(UpImageBean imageBean);
    }

    /**
     * Xóa ảnh trên server.
     *
     * @param activity    Activity hiện tại
     * @param mediaUri    Giá trị của ảnh cần xóa, gửi trong trường "param"
     * @param callback    Callback sau khi xóa
     */
    public static void deleteImage(BaseActivity activity, String mediaUri, DeleteCallback callback) {
        // A null or empty uri returns at once: no loading indicator is shown and the callback
        // never fires.
        if (TextUtils.isEmpty(mediaUri)) return;

        activity.showLoading("图片删除中");

        Map<String, String> body = new HashMap<>();
        // Gson turns this map into a one-key JSON object, e.g. {"param":"<mediaUri>"}, which is
        // sent as the body through ApiClient.putBody.
        body.put("param", mediaUri);

        // The emitted 1 only starts the chain; flatMap ignores it and swaps in the delete request.
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<EmptyBean>>()
                        .putBody(ApiUrls.removeMediaAltUrl, new Gson().toJson(body),
                                new TypeToken<ResponseBean<EmptyBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> data) {
                        activity.dismissLoading();
                        // Runs only after a successful response, once loading is dismissed; the
                        // caller gets no callback on failure.
                        callback.onDeleted();
                    }
                });
    }

    /**
     * Nén ảnh rồi upload lên server; trả về thông tin ảnh sau upload.
     *
     * @param activity    Activity hiện tại
     * @param sourcePath  Đường dẫn ảnh gốc
     * @param callback    Callback sau khi upload
     */
    public static void uploadImage(BaseActivity activity, String sourcePath, UploadCallback callback) {
        // Stored before compression so that the onError fallback uploads the untouched original.
        currentImagePath = sourcePath;

        // Luban writes its output into this directory, so it is created first when absent.
        if (!(new File(MyApplication.imageDirectory)).exists()) {
            (new File(MyApplication.imageDirectory)).mkdirs();
        }

        Luban.Builder builder = Luban.with(activity);
        builder.load(sourcePath);
        // Luban's size threshold below which it skips compression.
        builder.ignoreBy(1000);
        builder.setTargetDir(MyApplication.imageDirectory);
        builder.setCompressListener(new OnCompressListener() {
            // Compression failed, so currentImagePath still holds sourcePath and the original file
            // is uploaded. The loading indicator shown in onStart stays up until this upload
            // succeeds.
            @Override
            public void onError(Throwable error) {
                // Nén thất bại, upload file gốc
                Observable.just(1)
                        .compose(new ActivityTransformer<>(activity))
                        .flatMap(input -> uploadCurrentFile(input))
                        .subscribe(new ResponseObserver<ResponseBean<UpImageBean>>(activity) {
                            @Override
                            public void onSuccess(ResponseBean<UpImageBean> data) {
                                activity.dismissLoading();

                                // A response with no datas only shows a toast, and the caller's
                                // callback is not invoked.
                                if (data.datas != null) {
                                    callback.onUploaded(data.datas);
                                } else {
                                    ToastUtil.show("数据异常");
                                }
                            }
                        });
            }

            @Override
            public void onStart() {
                // Loading starts with compression and is dismissed only in the onSuccess of one of
                // the two upload observers.
                activity.showLoading("图片上传中");
            }

            @Override
            public void onSuccess(File file) {
                // A null result leaves currentImagePath at sourcePath, so the original file is
                // sent instead.
                if (file != null) {
                    currentImagePath = file.getAbsolutePath();
                }

                // Upload ảnh đã nén
                Observable.just(1)
                        .compose(new ActivityTransformer<>(activity))
                        .flatMap(input -> uploadCompressedFile(input))
                        .subscribe(new ResponseObserver<ResponseBean<UpImageBean>>(activity) {
                            @Override
                            public void onSuccess(ResponseBean<UpImageBean> data) {
                                activity.dismissLoading();

                                if (data.datas != null) {
                                    callback.onUploaded(data.datas);
                                } else {
                                    ToastUtil.show("数据异常");
                                }
                            }
                        });
            }
        });
        // Starts compression; the listener's onStart, then either onSuccess or onError, follow
        // from Luban.
        builder.launch();
    }

    /**
     * Mở trình chọn ảnh sau khi xin quyền.
     *
     * @param activity    Activity hiện tại
     * @param maxCount    Tham số truyền cho trình chọn ảnh
     */
    public static void requestImagePicker(BaseActivity activity, int maxCount) {
        // RxPermissions emits one Boolean for the whole request, true only when both permissions
        // are granted.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .forEach(granted -> {
                    if (granted) {
                        // maxCount is forwarded unchanged to the picker together with the fixed 1.
                        ImagePicker.openImagePicker(activity, 1, maxCount);
                    } else {
                        ToastUtil.show("请打开权限");
                    }
                });
    }

    /**
     * Tạo request upload file nén hoặc file gốc.
     */
    private static ObservableSource uploadCurrentFile(Integer input) {
        // The File is built from currentImagePath when flatMap runs and is sent under the
        // multipart field name "file".
        return new ApiClient<ResponseBean<UpImageBean>>().upload(
                ApiUrls.postReviewMediasAltUrl,
                new Pair<>("file", new File(currentImagePath)),
                new TypeToken<ResponseBean<UpImageBean>>() {}.getType());
    }

    /**
     * Builds the same request as uploadCurrentFile; which file goes out depends only on
     * currentImagePath at the moment flatMap calls this.
     */
    private static ObservableSource uploadCompressedFile(Integer input) {
        return new ApiClient<ResponseBean<UpImageBean>>().upload(
                ApiUrls.postReviewMediasAltUrl,
                new Pair<>("file", new File(currentImagePath)),
                new TypeToken<ResponseBean<UpImageBean>>() {}.getType());
    }
}
