/*
 * Screen that offers two after-sales paths for one consignment, one per button. initView reads
 * orderCode and consignmentCode from the launching Intent. Each button, after throttling, sends
 * those two codes as a JSON PUT body to its own endpoint and stores the returned bean and the
 * canRefund flag. On a go-ahead it opens RefundActivity with the bean and a type extra. Every
 * refusal goes through showTip, whose confirm button closes this screen, and canRefund is shared
 * by both paths, so it reflects whichever response arrived last.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AfterSakesServiceTuiHBean;
import com.gy.app.bean.AfterSalesServiceBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.widget.ConfirmDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_after_sales_service)
public class AfterSalesServiceActivity extends BaseActivity{

    @BindView(R.id.btn_1)
    RelativeLayout btn1;
    @BindView(R.id.btn_2)
    RelativeLayout btn2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    /**
     * Set only inside the success callbacks and read right after by the navigate method of the
     * same path; it starts false.
     */
    private boolean canRefund = false;
    /**
     * Read once in initView; getStringExtra gives null when the Intent lacks the extra, and
     * loadAfterSalesStatus treats a null or empty consignmentCode as a refusal.
     */
    private String orderCode ;
    private String consignmentCode;
    /**
     * Messages passed to showTip on refusal: the first for the after-sales path, the second for
     * the return path.
     */
    private String afterSalesDeniedMsg = "该订单不能申请售后";
    private String returnDeniedMsg = "该订单不能申请退货";
    /**
     * One dialog reused by every showTip call; each call replaces its listener.
     */
    private ConfirmDialog dialog;
    /**
     * Hold the last parsed response body of each path so the navigate methods can put it into the
     * RefundActivity Intent.
     */
    private AfterSalesServiceBean afterSalesBean;
    private AfterSakesServiceTuiHBean returnBean;



    @Override
    protected void initView() {
        tvTitle.setText(this.getResources().getString(R.string.after_sales_service));
        orderCode=getIntent().getStringExtra("orderCode");
        consignmentCode=getIntent().getStringExtra("consignmentCode");
        dialog = new ConfirmDialog(currentActivity);
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first click and drops further clicks for the window that
        // follows, 300 ms here and 1000 ms for the two request buttons, so a fast double tap sends
        // one request, not two.
        RxView.clicks(llLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onBackClick(unit));

        RxView.clicks(btn1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onAfterSalesClick(unit));

        RxView.clicks(btn2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> onReturnClick(unit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    private void onBackClick(Object unit) {
        AfterSalesServiceActivity.this.finish();
    }

    private void onAfterSalesClick(Object unit) {
        loadAfterSalesStatus();
    }

    private void onReturnClick(Object unit) {
        loadReturnStatus();
    }

    /**
     * Refuses up front, without any request, when consignmentCode is null or empty; otherwise it
     * shows the loading indicator and PUTs both codes to the after-sales endpoint.
     */
    private void loadAfterSalesStatus() {
        if (TextUtils.isEmpty(consignmentCode)){
            showTip(afterSalesDeniedMsg);
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("consignmentCode", consignmentCode);
        map.put("orderCode", orderCode);
        // The single item 1 only starts the chain: ActivityTransformer wraps it with the Activity,
        // and flatMap swaps it for the network call; the builders ignore the integer.
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildAfterSalesRequest(map, it))
                .subscribe(new ResponseObserver<ResponseBean<AfterSalesServiceBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<AfterSalesServiceBean> response) {
                        dismissLoading();
                        afterSalesBean=response.datas;
                        Logger.logDebug(""+response.message);
                        // Any success counts as allowed here, so on this path navigateToAfterSales
                        // always takes its RefundActivity branch.
                        canRefund = true;
                        navigateToAfterSales(afterSalesDeniedMsg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.logDebug("获取信息状态"+t.toString());
                        // The tip appears only when the error text contains the marker phrase; any
                        // other error gets only the base observer's handling and the log line.
                        int indexComma = t.toString().indexOf("状态不可申请售后");
                        if (indexComma != -1) {
                            showTip(afterSalesDeniedMsg);
                        }
                    }
                });

    }

    /**
     * Same flow as loadAfterSalesStatus against the consignments endpoint, but without the
     * empty-code check; here the permission comes from the response, in
     * datas.getConsignment().isCanReturn().
     */
    private void loadReturnStatus() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("consignmentCode", consignmentCode);
        map.put("orderCode", orderCode);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(it -> buildReturnRequest(map, it))
                .subscribe(new ResponseObserver<ResponseBean<AfterSakesServiceTuiHBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<AfterSakesServiceTuiHBean> response) {
                        dismissLoading();
                        returnBean=response.datas;
                        Logger.logDebug(""+response.message);
                        // A false flag makes navigateToReturn show returnDeniedMsg instead of
                        // opening RefundActivity.
                        canRefund = response.datas.getConsignment().isCanReturn();
                        navigateToReturn(returnDeniedMsg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.logDebug("获取信息状态"+t.toString());
                        int indexComma = t.toString().indexOf("状态不可申请售后");
                        if (indexComma != -1) {
                            showTip(returnDeniedMsg);
                        }
                    }
                });
    }


    /**
     * Serializes the map as the JSON body of a PUT, e.g. consignmentCode C1 and orderCode O1
     * become a two-key JSON object; the TypeToken tells the client how to parse the reply, and the
     * Integer argument is unused.
     */
    private ObservableSource buildAfterSalesRequest(Map map, Integer it) {
        return new ApiClient<ResponseBean<AfterSalesServiceBean>>().putBody(ApiUrls.chooseReturnOrderUrl
                        , new Gson().toJson(map)
                        , new TypeToken<ResponseBean<AfterSalesServiceBean>>() {}.getType()
                );
    }

    private ObservableSource buildReturnRequest(Map map, Integer it) {
        return new ApiClient<ResponseBean<AfterSakesServiceTuiHBean>>().putBody(ApiUrls.consignmentsUrl
                        , new Gson().toJson(map)
                        , new TypeToken<ResponseBean<AfterSakesServiceTuiHBean>>() {}.getType()
                );
    }



    /**
     * RefundActivity can tell the paths apart by the bundle key, "one" here and "two" for returns,
     * and by the string type extra, "1" or "2"; consignmentCode is passed on beside them.
     */
    private void navigateToAfterSales(String deniedMsg) {
        if (canRefund) {
            Intent intent=new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("one",afterSalesBean);
            intent.putExtra("bundle",bundle);
            intent.putExtra("type","1");
            intent.putExtra("consignmentCode",consignmentCode);
            intent.setClass(currentActivity, RefundActivity.class);
            startActivity(intent);
        } else {
            showTip(deniedMsg);
        }
    }

    /**
     * Mirror of navigateToAfterSales with key "two" and type "2", carrying returnBean.
     */
    private void navigateToReturn(String deniedMsg) {
        if (canRefund) {
            Intent intent=new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("two",returnBean);
            intent.putExtra("bundle",bundle);
            intent.putExtra("type","2");
            intent.putExtra("consignmentCode",consignmentCode);
            intent.setClass(currentActivity, RefundActivity.class);
            startActivity(intent);
        } else {
            showTip(deniedMsg);
        }
    }

    /**
     * Shows a one-button dialog; confirming finishes this Activity, so every refusal also closes
     * the screen, while cancel does nothing.
     */
    private void showTip(String tip) {
        dialog.showFull(tip, "", "", "确定");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }
}
