/*
 * Collects an after-sales request for one order line and submits it. initView picks the request
 * type and order data from the intent, converts that data to AfterSalesServiceBean and fills the
 * product, status, quantity and amount views. initEvent wires the reason boxes, the quantity and
 * description inputs, and the submit button; the amount is recomputed on each quantity edit and
 * submit sends that displayed amount. Photos come from a picker, upload one at a time and live in
 * pictureList, whose last item is the add button while fewer than MAX_PICTURES photos are present.
 * On success, submit broadcasts "success" on EventBus, may open a details screen and closes.
 */
package com.gy.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gy.app.R;
import com.gy.app.adapter.PictureListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AfterSalesServiceBean;
import com.gy.app.bean.PictureListBean;
import com.gy.app.bean.RefundSubmitBean;
import com.gy.app.bean.UpImageBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.ImageLoader;
import com.gy.app.util.ImagePicker;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.StringUtils;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.jakewharton.rxbinding4.view.RxView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tellevik.upbc.cashier.flow.ImageHelper;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.zhihu.matisse.Matisse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后（type "1" 退款）/ 申请退货（type "2"）表单
 */
@InjectLayout(R.layout.activity_refund)
public class RefundActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_manufacturers_name)
    TextView tvManufacturersName;
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_aggregate_amount)
    TextView tvAggregateAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_order_form_state)
    TextView tvOrderFormState;
    @BindView(R.id.tv_refund_and_return)
    TextView tvRefundAndReturn;
    @BindView(R.id.radio_1)
    CheckBox radio1;
    @BindView(R.id.radio_2)
    CheckBox radio2;
    @BindView(R.id.radio_3)
    CheckBox radio3;
    @BindView(R.id.radio_4)
    CheckBox radio4;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.iv_image_1)
    ImageView ivImage1;
    @BindView(R.id.re_btn_1)
    RelativeLayout reBtn1;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_max_money)
    TextView tvMaxMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_describe_count)
    TextView tvDescribeCount;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.tv_btn_affirm)
    TextView tvBtnAffirm;

    /**
     * Photo limit. The add button is dropped once this many photos are in pictureList, and the
     * number of pictures the picker may return is derived from it.
     */
    private static final int MAX_PICTURES = 5;
    /**
     * Description length cap, enforced by trimming in the etDescribe watcher and shown in
     * tvDescribeCount.
     */
    private static final int MAX_DESCRIBE = 200;

    /**
     * "1" means refund. Any other value is treated as a return, both for the titles and for the
     * bundle key.
     */
    private String type;
    private String consignmentCode;
    private AfterSalesServiceBean serviceBean;
    /**
     * Stays empty when the order has no entries, and is submitted as the empty string in that
     * case.
     */
    private String productCode = "";
    /**
     * Shared unit price from the response. It is ZERO when missing or unparsable, which makes
     * every computed amount ¥0.00.
     */
    private BigDecimal unitPrice = BigDecimal.ZERO;
    /**
     * Display list for the image grid. TYPE2 items are uploaded photos, and the TYPE1 item is the
     * add button, kept last.
     */
    private List<PictureListBean> pictureList = new ArrayList<>();
    private PictureListAdapter pictureAdapter;
    /**
     * Picked file paths not yet uploaded, consumed front first by uploadNext.
     */
    private List<String> pendingPaths = new ArrayList<>();

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        consignmentCode = getIntent().getStringExtra("consignmentCode");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // 退货的数据与售后同形，统一按 AfterSalesServiceBean 读取
        Object bean = bundle == null ? null : bundle.getSerializable("1".equals(type) ? "one" : "two");
        // The Gson round trip converts whatever serializable object the bundle held into
        // AfterSalesServiceBean by matching field names. A missing bundle or key gives JSON null,
        // so serviceBean becomes null and bindCommodity fills nothing.
        serviceBean = new Gson().fromJson(new Gson().toJson(bean), AfterSalesServiceBean.class);
        tvTitle.setText("1".equals(type) ? "申请售后" : "申请退货");
        tvRefundAndReturn.setText("1".equals(type) ? "退款" : "退货");
        bindCommodity();
        // The grid starts with only the add button.
        pictureList.add(newAddItem());
        pictureAdapter = new PictureListAdapter(pictureList, currentActivity);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.setNestedScrollingEnabled(false);
        imageRecyclerView.setAdapter(pictureAdapter);
        // Only taps on these two child ids reach onPictureClick.
        pictureAdapter.addChildClickViewIds(R.id.iv_add_photo_icon, R.id.delete_picture_icon);
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> onPictureClick(view, position));
        tvDescribeCount.setText("0/" + MAX_DESCRIBE);
    }

    /**
     * 商品信息、可退数量与金额
     */
    private void bindCommodity() {
        // Without consignment data the views keep their layout text, and updateMoney is not called
        // from here.
        if (serviceBean == null || serviceBean.getConsignment() == null) {
            return;
        }
        AfterSalesServiceBean.ConsignmentBean consignment = serviceBean.getConsignment();
        if (consignment.getEntries() != null && consignment.getEntries().size() > 0) {
            // Only the first entry is shown and its product code submitted, even when the
            // consignment lists several.
            AfterSalesServiceBean.ConsignmentBean.EntriesBean entry = consignment.getEntries().get(0);
            AfterSalesServiceBean.ConsignmentBean.EntriesBean.OrderEntryBean orderEntry = entry.getOrderEntry();
            productCode = orderEntry.getProduct().getCode();
            tvName.setText(StringUtils.emptyIfNull(orderEntry.getProduct().getName()) + StringUtils.emptyIfNull(orderEntry.getProduct().getSpecification()));
            tvManufacturersName.setText(StringUtils.emptyIfNull(orderEntry.getProduct().getManufacturer()));
            // The entry's own end date wins. The product expiry date is the fallback when the end
            // date is null or empty.
            tvExpiryDate.setText("有效期至：" + StringUtils.emptyIfNull(TextUtils.isEmpty(entry.getEndDate()) ? orderEntry.getProduct().getExpiryDate() : entry.getEndDate()));
            tvActualPayment.setText("实付单价：" + StringUtils.emptyIfNull(orderEntry.getDiscountedPrice().getFormattedValue()));
            tvAggregateAmount.setText("小计：" + StringUtils.emptyIfNull(orderEntry.getTotalPrice().getFormattedValue()));
            tvCount.setText("x" + StringUtils.emptyIfNull(orderEntry.getQuantity()));
            if (orderEntry.getProduct().getImages() != null && orderEntry.getProduct().getImages().size() > 0) {
                ImageLoader.managerFor(this).loadImage(ApiUrls.siteUrl + orderEntry.getProduct().getImages().get(0).getUrl(), ivImage, ImageLoader.buildDefaultOptions());
            }
        }
        if (consignment.getOrderStatus() != null) {
            tvOrderFormState.setText(statusText(consignment.getOrderStatus().getCode()));
        }
        AfterSalesServiceBean.RefundAndReturnWithMoneyDataBean money = serviceBean.getRefundAndReturnWithMoneyData();
        if (money != null) {
            // A missing shared price passes "" to toDecimal, which yields ZERO.
            unitPrice = toDecimal(money.getSharedPrice() == null ? "" : money.getSharedPrice().getValue());
            tvMaxMoney.setText(StringUtils.emptyIfNull(money.getMaxRefundAmount() == null ? "" : money.getMaxRefundAmount().getFormattedValue()));
            // The quantity box is pre-filled with the refundable number before updateMoney runs,
            // so the first amount already uses it.
            etCount.setText(StringUtils.emptyIfNull(money.getRefundNumber()));
        }
        // Runs even without money data, and then shows ¥0.00 because unitPrice is still ZERO.
        updateMoney();
    }

    /**
     * Maps three known order status codes to labels. Any other code is shown unchanged, and null
     * goes through StringUtils.emptyIfNull.
     */
    private String statusText(String code) {
        if ("APPROVED".equals(code)) {
            return "待收货";
        } else if ("COMPLETED".equals(code)) {
            return "已完成";
        } else if ("APPROVED_BY_MERCHANT".equals(code)) {
            return "部分完成";
        }
        return StringUtils.emptyIfNull(code);
    }

    /**
     * Parses a decimal string and returns ZERO for null, empty or malformed input. Null fails in
     * trim and bad text fails in the BigDecimal constructor, and both throw RuntimeExceptions. For
     * example, " 3 " gives 3 and "3a" gives 0.
     */
    private BigDecimal toDecimal(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 退款金额 = 实付单价 × 数量
     */
    private void updateMoney() {
        // Example: unitPrice 12.345 and quantity text "3" give 37.035, which HALF_UP rounds to
        // "¥37.04"; an empty box gives "¥0.00". submit sends this text minus the ¥ as the amount,
        // so this format is what the server receives.
        tvMoney.setText("¥" + unitPrice.multiply(toDecimal(etCount.getText().toString())).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * 选中的原因，如 "1,3"
     */
    private String selectedReasons() {
        // Box order fixes the codes: radio1 is 1, and so on up to radio4 as 4.
        CheckBox[] boxes = {radio1, radio2, radio3, radio4};
        StringBuilder codes = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isChecked()) {
                // Example: with radio1 and radio3 checked, codes becomes "1,3" while names joins
                // the two labels with a full-width comma.
                codes.append(codes.length() > 0 ? "," : "").append(i + 1);
                names.append(names.length() > 0 ? "，" : "").append(boxes[i].getText());
            }
        }
        // This side effect refreshes the reason summary on every checkbox change and every submit
        // call. With nothing checked it shows 请选择 and the method returns an empty string.
        tvCause.setText(names.length() > 0 ? names.toString() : "请选择");
        return codes.toString();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> finish());
        // Taps within 300 ms of an accepted one are dropped, so a quick double tap sends one
        // submission.
        RxView.clicks(tvBtnAffirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> submit());
        for (CheckBox box : new CheckBox[]{radio1, radio2, radio3, radio4}) {
            // The returned codes are ignored here; the call is made only for its tvCause update.
            box.setOnCheckedChangeListener((buttonView, isChecked) -> selectedReasons());
        }
        etCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Recomputes the amount on every quantity edit.
                updateMoney();
            }
        });
        etDescribe.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > MAX_DESCRIBE) {
                    // Deleting from the Editable fires this watcher again. On that second pass the
                    // length equals MAX_DESCRIBE, so nothing more is cut. A 230-character paste is
                    // thus trimmed to 200 and the counter shows 200/200.
                    s.delete(MAX_DESCRIBE, s.length());
                }
                tvDescribeCount.setText(s.length() + "/" + MAX_DESCRIBE);
            }
        });
    }

    /**
     * Builds the add-button item, which carries only the TYPE1 marker.
     */
    private PictureListBean newAddItem() {
        PictureListBean add = new PictureListBean();
        add.setImgType(PictureListBean.TYPE1);
        return add;
    }

    private void onPictureClick(View view, int position) {
        if (view.getId() == R.id.iv_add_photo_icon) {
            if (pictureList.size() > MAX_PICTURES) {
                ToastUtil.show("最多图片数量为" + MAX_PICTURES);
                return;
            }
            // Camera and storage permissions are requested on each tap, and the picker opens only
            // when all of them are granted.
            new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The picker may return as many pictures as there are free slots:
                            // MAX_PICTURES + 1 - size, where the + 1 discounts the add button.
                            // With two photos the list is [p1, p2, add] of size 3, so 3 more may
                            // be picked. Request code 103 is matched in onActivityResult.
                            ImagePicker.openImagePicker(currentActivity, MAX_PICTURES + 1 - pictureList.size(), 103);
                        } else {
                            ToastUtil.show("请打开拍照权限");
                        }
                    });
        } else if (view.getId() == R.id.delete_picture_icon) {
            // The item is captured now and later removed by identity, so index shifts before the
            // callback runs cannot remove the wrong photo.
            PictureListBean picture = pictureList.get(position);
            // The list changes only inside the callback handed to ImageHelper.deleteImage.
            ImageHelper.deleteImage(currentActivity, picture.getCode(), () -> {
                pictureList.remove(picture);
                // Restores the add button when it is missing. After deleting one of five photos,
                // the list [p1, p2, p3, p4] ends with a photo, so an add item is appended.
                if (pictureList.isEmpty() || pictureList.get(pictureList.size() - 1).getImgType() != PictureListBean.TYPE1) {
                    pictureList.add(newAddItem());
                }
                pictureAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code passed to ImagePicker.openImagePicker; cancelled picks are
        // ignored.
        if (103 == requestCode && RESULT_OK == resultCode) {
            pendingPaths.addAll(Matisse.obtainPathResult(data));
            // Paths are queued rather than uploaded in parallel, and uploadNext drains them in
            // pick order.
            uploadNext();
        }
    }

    /**
     * 逐张压缩上传，上传成功的图片插在添加按钮之前
     */
    private void uploadNext() {
        // An empty queue ends the upload chain.
        if (pendingPaths.isEmpty()) {
            return;
        }
        // Each upload's callback starts the next one, so uploads run one at a time.
        ImageHelper.uploadImage(currentActivity, pendingPaths.remove(0), (UpImageBean imageBean) -> {
            PictureListBean picture = new PictureListBean();
            picture.setImgType(PictureListBean.TYPE2);
            picture.setImgUrl(ApiUrls.siteUrl + imageBean.getUrl());
            picture.setCode(imageBean.getCode());
            picture.setCreateTime(System.currentTimeMillis());
            // Inserting at size - 1 places the photo just before the last item, the add button.
            pictureList.add(pictureList.size() - 1, picture);
            // When five photos plus the add button make six items, the last item is removed. The
            // list then holds exactly MAX_PICTURES photos and no add button.
            if (pictureList.size() > MAX_PICTURES) {
                pictureList.remove(pictureList.size() - 1);
            }
            pictureAdapter.notifyDataSetChanged();
            uploadNext();
        });
    }

    /**
     * 提交售后申请
     */
    private void submit() {
        // Reads the checked reasons, which also refreshes tvCause, and refuses to send without at
        // least one.
        String reasons = selectedReasons();
        if (TextUtils.isEmpty(reasons)) {
            ToastUtil.show("请选择售后原因");
            return;
        }
        // Only uploaded photos (TYPE2) contribute, by their server code and in grid order; the add
        // button is skipped.
        List<String> images = new ArrayList<>();
        for (PictureListBean picture : pictureList) {
            if (picture.getImgType() == PictureListBean.TYPE2) {
                images.add(picture.getCode());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // orderCode is empty when no service data arrived, while consignmentCode comes straight
        // from the intent extra.
        params.put("orderCode", serviceBean == null ? "" : serviceBean.getOrderCode());
        params.put("consignmentCode", consignmentCode);
        params.put("productCode", productCode);
        params.put("reason", reasons);
        params.put("quantity", etCount.getText().toString().trim());
        // The amount is the displayed text minus ¥, for example "37.04", so it follows
        // updateMoney's two-decimal rounding.
        params.put("amount", tvMoney.getText().toString().replace("¥", ""));
        params.put("description", etDescribe.getText().toString());
        // Gson writes this list of codes as a JSON array inside the body built below.
        params.put("images", images);
        showLoading();
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> new ApiClient<ResponseBean<RefundSubmitBean>>()
                        .putBody(ApiUrls.refundSubmitUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<RefundSubmitBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<RefundSubmitBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<RefundSubmitBean> response) {
                        dismissLoading();
                        ToastUtil.show("提交成功");
                        // 订单详情据此刷新售后状态
                        EventBus.getDefault().post("success");
                        // A type "1" response with a non-empty refund PK opens refund details.
                        // Otherwise, return details open if a return order code is present. The
                        // form closes in every success case.
                        if ("1".equals(type) && response.datas != null && !TextUtils.isEmpty(response.datas.getRefundOrderPK())) {
                            MyOrderRefundDetailsActivity.start(currentActivity, response.datas.getRefundOrderPK());
                        } else if (response.datas != null && response.datas.getReturnOrderCode() != null) {
                            MyOrderReturnDetailsActivity.start(currentActivity, String.valueOf(response.datas.getReturnOrderCode()));
                        }
                        finish();
                    }
                });
    }
}
