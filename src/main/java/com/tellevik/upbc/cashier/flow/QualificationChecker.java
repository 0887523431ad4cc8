/*
 * Gates an action behind two server checks, qualification first and then terms agreement. It calls
 * PassCallback.onPassed only when both pass. The flags MyApplication.qualificationApproved and
 * termsAgreed cache earlier results, so once both are true ensureQualified calls back with no
 * request. Status comes in two steps: hitQualificationUrl returns a boolean where true maps to
 * status 0, and otherwise checkQualificationUrl returns a status string mapped to 1, 2, 3 or -1.
 * ensureQualified turns each status into a dialog or the terms check. The terms check asks
 * checkTermsUrl and, when the terms are not yet agreed, shows a web dialog whose confirm posts to
 * agreeTermsUrl.
 */
package com.tellevik.upbc.cashier.flow;

import android.content.Intent;
import android.text.TextUtils;

import com.tellevik.upbc.cashier.event.RefreshEvent;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.QualificationResultBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.MyApplication;
import com.gy.app.ui.qualificationActivity.QualificationSelCompanyActivity;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.ConfirmDialog;
import com.gy.app.widget.MessageDialog;
import com.gy.app.widget.WebContentDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QualificationChecker {
    /**
     * The two dialogs are created lazily with the activity of the first call that needs them, then
     * reused by later calls.
     */
    public static ConfirmDialog authDialog;
    public static MessageDialog tipDialog;

    /**
     * Callback kiểm tra hồ sơ.
     */
    public interface PassCallback {
        /**
         * Fires only after qualification is approved and the terms are agreed.
         */
        void onPassed();
    }

    /**
     * Callback trạng thái hồ sơ.
     */
    public interface StatusCallback {
        /**
         status:
         - -1: lỗi
         - 0: chưa hoàn thiện
         - 1: đã hoàn thiện, chờ duyệt
         - 2: bị từ chối, cần nhập lại
         - 3: đã duyệt
         */
        void onStatus(int status, String reason);
    }

    /**
     Kiểm tra hồ sơ; nếu đã duyệt thì
     kiểm tra xem đã đồng ý điều khoản hay chưa.
     */
    public static void ensureQualified(BaseActivity activity, PassCallback callback) {
        // Only the approved path is cached, so a rejected or pending user hits the server on every
        // call.
        if (MyApplication.qualificationApproved) {
            if (MyApplication.termsAgreed) {
                callback.onPassed();
            } else {
                checkAgreementStatus(activity, callback);
            }
            return;
        }

        checkQualificationStatus(activity, (status, message) -> {
            // Dismisses the indicator shown by checkQualificationStatus for every status,
            // including -1 after an error.
            activity.dismissLoading();

            // Example: a server status of "CLOSED" arrives as 2 and opens the rejection dialog.
            // The -1 error status reaches the default branch and does nothing more.
            switch (status) {
                case 0:
                    // hồ sơ chưa hoàn thiện
                    if (tipDialog == null) tipDialog = new MessageDialog(activity);
                    tipDialog.show("未完成认证",
                            "您还未完成认证，请先完成认证",
                            "去认证",
                            () -> activity.startActivity(
                                    new Intent(activity, QualificationSelCompanyActivity.class)));
                    break;

                case 1:
                    // đã nộp hồ sơ, chờ duyệt
                    if (authDialog == null) {
                        authDialog = new ConfirmDialog(activity);
                        authDialog.setCancelable(true);
                    }
                    authDialog.showFull("认证资料已提交",
                            "您的认证资料已提交，\n请等待后台管理员审核！",
                            "退出登录",
                            "我知道了");
                    // The listener is replaced on every show, so its logout and dismiss actions
                    // use the activity of the current call.
                    authDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void cancel() {
                            LogoutHelper.logout(activity);
                        }

                        @Override
                        public void confirm() {
                            authDialog.dismiss();
                        }
                    });
                    break;

                case 2:
                    // bị từ chối, cần nhập lại
                    if (tipDialog == null) tipDialog = new MessageDialog(activity);
                    // The reject reason is appended by string concatenation, so a null reason
                    // shows as "null".
                    tipDialog.show("申请未通过审核",
                            "不通过原因为:" + message,
                            "修改资质",
                            () -> activity.startActivity(
                                    new Intent(activity, QualificationSelCompanyActivity.class)));
                    break;

                case 3:
                    // Approval posts a RefreshEvent before the terms check, whether or not the
                    // terms are then agreed.
                    EventBus.getDefault().post(new RefreshEvent());
                    if (MyApplication.termsAgreed) {
                        callback.onPassed();
                    } else {
                        checkAgreementStatus(activity, callback);
                    }
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Hiển thị hộp thoại đồng ý điều khoản.
     */
    private static void showAgreementDialog(BaseActivity activity, PassCallback callback) {
        // A new dialog is built on each call, unlike the cached status dialogs.
        WebContentDialog dialog = new WebContentDialog(activity, "示例平台用户采购协议");
        dialog.showUrl(ApiUrls.platformTermsUrl);
        dialog.setListener(new WebContentDialog.WebDialogListener() {
            @Override
            public void confirm() {
                submitAgreement(activity, callback);
            }

            // Cancelling leaves termsAgreed unchanged and never calls back.
            @Override
            public void cancel() {
                // Không xử lý
            }
        });
    }

    /**
     * Submit đồng ý điều khoản lên server.
     */
    private static void submitAgreement(BaseActivity activity, PassCallback callback) {
        activity.showLoading();

        // The map stays empty; the request sends no fields.
        Map<String, String> param = new HashMap<>();
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<Boolean>>()
                        .postWithLog(ApiUrls.agreeTermsUrl,
                                param,
                                new TypeToken<ResponseBean<Boolean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<Boolean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any error resets the cached agreement, so the next ensureQualified
                        // checks the server again.
                        MyApplication.termsAgreed = false;
                        ToastUtil.show("处理失败");
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Boolean> data) {
                        activity.dismissLoading();
                        MyApplication.termsAgreed = data.datas;
                        try {
                            // Unboxing a null datas throws here, and the catch turns that into the
                            // same failure toast.
                            if (data.datas) {
                                callback.onPassed();
                            } else {
                                ToastUtil.show("处理失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("处理失败");
                        }
                    }
                });
    }

    /**
     * Query backend để biết người dùng đã đồng ý điều khoản chưa.
     */
    private static void checkAgreementStatus(BaseActivity activity, PassCallback callback) {
        activity.showLoading();

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<Boolean>>()
                        .get(ApiUrls.checkTermsUrl,
                                new TypeToken<ResponseBean<Boolean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<Boolean>>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyApplication.termsAgreed = false;
                        ToastUtil.show("接口数据异常");
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Boolean> data) {
                        activity.dismissLoading();
                        MyApplication.termsAgreed = data.datas;
                        try {
                            // false opens the terms dialog, whose confirm leads to
                            // submitAgreement; a null datas throws on unboxing and ends in the
                            // catch toast.
                            if (!data.datas) {
                                showAgreementDialog(activity, callback);
                            } else {
                                callback.onPassed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("接口数据异常");
                        }
                    }
                });
    }

    /**
     * Query backend để lấy trạng thái hồ sơ hiện tại (-1..3).
     */
    private static void checkQualificationStatus(BaseActivity activity, StatusCallback callback) {
        // Loading is dismissed in this method's success branches, in queryQualificationStatus, or
        // by the caller after a -1 from onError.
        activity.showLoading();

        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean>()
                        .get(ApiUrls.hitQualificationUrl,
                                new TypeToken<ResponseBean>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyApplication.qualificationApproved = false;
                        callback.onStatus(-1, "");
                    }

                    @Override
                    public void onSuccess(ResponseBean data) {
                        try {
                            // The raw ResponseBean leaves datas untyped, so this cast throws for
                            // null or non-boolean data and the catch reports -1. true means the
                            // profile is incomplete (status 0); false needs the second query.
                            if ((boolean) data.datas) {
                                activity.dismissLoading();
                                MyApplication.qualificationApproved = false;
                                callback.onStatus(0, "");
                            } else {
                                // datas = false → gọi thêm API query để xác định status
                                queryQualificationStatus(activity, callback);
                            }
                        } catch (Exception e) {
                            activity.dismissLoading();
                            MyApplication.qualificationApproved = false;
                            ToastUtil.show("接口数据异常");
                            callback.onStatus(-1, "");
                        }
                    }
                });
    }

    /**
     * Query chi tiết trạng thái và lý do từ chối.
     */
    private static void queryQualificationStatus(BaseActivity activity, StatusCallback callback) {
        Observable.just(1)
                .compose(new ActivityTransformer<>(activity))
                .flatMap(input -> new ApiClient<ResponseBean<QualificationResultBean>>()
                        .get(ApiUrls.checkQualificationUrl,
                                new TypeToken<ResponseBean<QualificationResultBean>>() {}.getType()))
                .subscribe(new ResponseObserver<ResponseBean<QualificationResultBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<QualificationResultBean> data) {
                        activity.dismissLoading();

                        // The mapping is: empty or null to 3, "UNAPPROVAL" to 1, "CLOSED" to 2
                        // with the reject reason, and any other string to -1 with a toast.
                        String status = data.datas.getStatus();
                        // An empty status means approved; only this branch sets
                        // qualificationApproved to true, which lets later checks skip the server.
                        if (TextUtils.isEmpty(status)) {
                            // Only this branch sets the flag true, which lets later
                            // ensureQualified calls skip the server.
                            MyApplication.qualificationApproved = true;
                            callback.onStatus(3, "");
                        } else if (TextUtils.equals("UNAPPROVAL", status)) {
                            MyApplication.qualificationApproved = false;
                            callback.onStatus(1, "");
                        } else if (TextUtils.equals("CLOSED", status)) {
                            MyApplication.qualificationApproved = false;
                            callback.onStatus(2, data.datas.getRejectReason());
                        } else {
                            MyApplication.qualificationApproved = false;
                            ToastUtil.show("接口数据异常");
                            callback.onStatus(-1, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is not dismissed here; ensureQualified's handler dismisses
                        // it when it gets -1.
                        super.onError(e);
                        MyApplication.qualificationApproved = false;
                        callback.onStatus(-1, "");
                    }
                });
    }

    /**
     Kiểm tra và trả về trạng thái hồ sơ.
     */
    public static void checkQualification(BaseActivity activity, StatusCallback callback) {
        // Forwards the status unchanged and does not dismiss loading, so after a -1 from a request
        // error the indicator stays up unless the caller dismisses it.
        checkQualificationStatus(activity, (status, message) -> {
            callback.onStatus(status, message);
        });
    }
}
