/*
 * Builds the list of certificate slots for the enterprise qualification step from the business
 * type code in the saved session, lets the user attach an image, set a validity range or delete an
 * image on each slot, and submits the set to the server. qualificationList is the state shared by
 * the adapter, the click handlers and the submit path, and each edit to it goes through
 * refreshList so the rows and the next-step button stay in step. selectedPosition carries the
 * clicked row across the image picker round trip into setUploadedImage. initData and initEvent
 * both use the adapter that initView creates, and saveQualificationInfo writes the list back into
 * the session bean when the user leaves.
 */
package com.gy.app.ui.qualificationActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.tellevik.upbc.cashier.flow.ImageHelper;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.QualificationInfoAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.QualificationDataBean;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.bean.SubQualificationBean;
import com.gy.app.bean.UpImageBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.DatePickerHelper;
import com.gy.app.util.DateTimeUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@InjectLayout(R.layout.activity_qualification_info)
public class QualificationInfoActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_previousStep)
    TextView mTvPreviousStep;
    @BindView(R.id.tv_nextStep)
    TextView mTvNextStep;
    /**
     * Built over qualificationList; rows are edited in place and then redrawn with
     * notifyDataSetChanged rather than by handing the adapter a new list.
     */
    private QualificationInfoAdapter adapter;
    /**
     * Loaded from UserSession in initData; supplies the business type and customer details for
     * submit and receives the edited list in saveQualificationInfo.
     */
    private QualificationInfoBean qualificationInfo;

    /**
     * One entry per certificate type for the current business type. Order matters: index 0 is the
     * row that initData marks mandatory and that updateNextButton checks.
     */
    private List<QualificationDataBean> qualificationList = new ArrayList<>();
    /**
     * Row index of the last child click; the upload callback receives no position, so
     * setUploadedImage reads this to know which row gets the image.
     */
    private int selectedPosition = 0;

    private void initAdapter() {
        // The header is inflated without a parent and shown by the adapter above the certificate
        // rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_qualification_header, null, false);
        adapter = new QualificationInfoAdapter(this, R.layout.lv_qualification_info, qualificationList);
        adapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 返回
     */
    private void onBackClick(Object obj) {
        finish();
        saveQualificationInfo();
    }

    /**
     * 设置所选择的图片的时间
     */
    private void setCertificateDates(int position, Calendar argValideDate, Calendar argExpiredDate) {
        qualificationList.get(position).setValideDate(DateTimeUtil.formatDate(argValideDate));
        qualificationList.get(position).setExpiredDate(DateTimeUtil.formatDate(argExpiredDate));
        refreshList();
    }

    /**
     * Created in initView; showPicker is seeded with the row's current dates and reports the
     * chosen start and end back through a callback.
     */
    private DatePickerHelper titleBarHelper;

    /**
     * Runs as the callback of ImageHelper.deleteImage, which is handed the row's current code
     * first; clearing code as well as image keeps a deleted image out of the submit list.
     */
    private void clearCertificate(int position) {
        qualificationList.get(position).setImage("");
        qualificationList.get(position).setCode("");
        refreshList();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View argView, int argPosition) {
        // Recorded before the switch so that a picker result arriving later still knows its row.
        selectedPosition = argPosition;
        switch (argView.getId()) {
            case R.id.iv_qualification_image:
                // Request code 113 must match the check in onActivityResult, or the picked image
                // is ignored.
                ImageHelper.requestImagePicker(currentActivity, 113);
                break;
            case R.id.btn_Time:
                // The date callback captures argPosition, so the dates land on the clicked row
                // even if selectedPosition changes before the picker closes.
                titleBarHelper.showPicker(
                        qualificationList.get(argPosition).getValideDate(),
                        qualificationList.get(argPosition).getExpiredDate(),
                        (startTime, endTime) -> setCertificateDates(argPosition, startTime, endTime));
                break;
            case R.id.iv_certificate_del_image:
                ImageHelper.deleteImage(
                        this, qualificationList.get(argPosition).getCode(),
                        () -> clearCertificate(argPosition));
                break;
            default:
                break;
        }
    }

    /**
     * Saving first keeps the session up to date even when submitQualification returns early or the
     * request fails.
     */
    private void onNextStepClick(Object obj) {
        saveQualificationInfo();
        submitQualification();
    }

    private void onPreviousStepClick(Object obj) {
        saveQualificationInfo();
        finish();
    }

    /**
     * 刷新图片
     */
    private void setUploadedImage(UpImageBean qualificationImgCodeBean) {
        qualificationList.get(selectedPosition).setImage(qualificationImgCodeBean.getUrl());
        qualificationList.get(selectedPosition).setCode(qualificationImgCodeBean.getCode());
        refreshList();
    }

    /**
     * The Integer comes from Observable.just(1) and is not used.
     */
    private ObservableSource buildSubmitRequest(Map<String, Object> map, Integer ignored) {
        // Serialises the map to JSON with Gson and sends it through ApiClient.putBody to the
        // registration URL, parsing the reply as ResponseBean<EmptyBean>.
        return new ApiClient<>().putBody(
                ApiUrls.qualificationRegisterUrl,
                new Gson().toJson(map),
                new TypeToken<ResponseBean<EmptyBean>>() {}.getType());
    }

    /**
     * Every change to qualificationList ends here so the list and the next-step button state never
     * drift apart.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        updateNextButton();
    }

    /**
     * 持久化资质信息
     */
    private void saveQualificationInfo() {
        qualificationInfo.setQualificationDatas(qualificationList);
        UserSession.saveQualificationInfo(qualificationInfo);
    }

    /**
     * 上传资质信息
     */
    private void submitQualification() {
        if (Stream.of(qualificationList).filter(it -> !it.isSubmitRequire()).findFirst().isPresent()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        QualificationInfoBean.GpcCustomerGroupDetailDataBean gpcCustomerGroupDetailData = qualificationInfo.getGpcCustomerGroupDetailData();
        if (gpcCustomerGroupDetailData == null) return;
        map.put("type", gpcCustomerGroupDetailData.getBusinessTypCode());
        map.put("name", gpcCustomerGroupDetailData.getName());
        map.put("region", gpcCustomerGroupDetailData.getRegioncode());
        map.put("city", gpcCustomerGroupDetailData.getCitycode());
        map.put("district", gpcCustomerGroupDetailData.getCityDistrictcode());
        map.put("streetName", gpcCustomerGroupDetailData.getStreetName());
        map.put("firstName", gpcCustomerGroupDetailData.getFirstName());
        map.put("cellphone", gpcCustomerGroupDetailData.getCellphone());
        map.put("groupB2Bunitpk", gpcCustomerGroupDetailData.getPk());

        // data1 is always added, data2 and data3 only when they have an image, and then every
        // saved row with an image. For example, five retail rows of which two have images append
        // two entries.
        List<SubQualificationBean> qaDataList = new ArrayList<>();
        QualificationDataBean data1 = qualificationInfo.getQualificationData1();
        qaDataList.add(new SubQualificationBean(
                data1.getName(), data1.getCode(), data1.getLicense(),
                data1.getValideDate(), data1.getExpiredDate()));

        QualificationDataBean data2 = qualificationInfo.getQualificationData2();
        if (data2.hasImage()) {
            qaDataList.add(new SubQualificationBean(
                    data2.getName(), data2.getCode(), data2.getLicense(),
                    data2.getValideDate(), data2.getExpiredDate()));
        }

        QualificationDataBean data3 = qualificationInfo.getQualificationData3();
        if (data3.hasImage()) {
            qaDataList.add(new SubQualificationBean(
                    data3.getName(), data3.getCode(), data3.getLicense(),
                    data3.getValideDate(), data3.getExpiredDate()));
        }

        List<SubQualificationBean> sub = qualificationInfo.getQualificationDatas().stream()
                .filter(QualificationDataBean::hasImage)
                .map(it -> new SubQualificationBean(
                        it.getName(), it.getCode(), it.getLicense(),
                        it.getValideDate(), it.getExpiredDate()))
                .collect(Collectors.toList());

        qaDataList.addAll(sub);
        map.put("qaDataList", qaDataList);
        showLoading();
        // Observable.just(1) only starts the chain so ActivityTransformer wraps the request;
        // flatMap replaces the dummy value with the PUT, and on success the sub-qualification
        // screen opens.
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap(t -> buildSubmitRequest(map, t))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> response) {
                        startActivity(new Intent(currentActivity,
                                QualificationSubActivity.class));
                    }
                });
    }

    @Override
    protected void initData() {
        qualificationInfo = UserSession.getQualificationInfo();
        qualificationList.clear();
        switch (qualificationInfo.getGpcCustomerGroupDetailData().getBusinessTypCode()) {
            case "NON_PROFIT_MEDICAL":// 非营利医疗机构
            case "FOR_PROFIT_MEDICAL":// 营利医疗机构
                qualificationList.add(new QualificationDataBean(true, "医疗机构执业许可证"));
                break;
            case "RETAIL_SINGLE":// 零售单体
            case "WHOLESALE_COMMERCIAL":// 批发商
            case "RETAIL_CHAIN":// 零售连锁
                qualificationList.add(new QualificationDataBean(true, "药品经营许可证"));
                qualificationList.add(new QualificationDataBean(false, "药品经营质量管理规范认证证书(GSP)"));
                qualificationList.add(new QualificationDataBean(false, "医疗器械经营许可备案凭证"));
                qualificationList.add(new QualificationDataBean(false, "医疗器械经营许可证"));
                qualificationList.add(new QualificationDataBean(false, "食品经营许可证"));
                break;
            case "OTHER":// 其他
                qualificationList.add(new QualificationDataBean(false, "药品经营许可证"));
                qualificationList.add(new QualificationDataBean(false, "医疗器械经营许可备案凭证"));
                qualificationList.add(new QualificationDataBean(false, "食品经营许可证"));
                break;
            default:
                break;
        }

        // Saved entries replace the template slot whose name matches, compared null-safely with
        // TextUtils.equals; saved entries that match no slot are not shown. mustWrite is true only
        // at index 0 and never for OTHER, so a saved food licence for RETAIL_CHAIN lands at index
        // 4 with mustWrite false.
        List<QualificationDataBean> data = qualificationInfo.getQualificationDatas();
        for (int j = 0; j < data.size(); j++) {
            QualificationDataBean item_D = data.get(j);
            for (int i = 0; i < qualificationList.size(); i++) {
                if (TextUtils.equals(item_D.getName(), qualificationList.get(i).getName())) {
                    if (i == 0 && !qualificationInfo.getGpcCustomerGroupDetailData().getBusinessTypCode().equals("OTHER")) {
                        item_D.setMustWrite(true);
                    } else {
                        item_D.setMustWrite(false);
                    }
                    qualificationList.set(i, item_D);
                }
            }
        }

        adapter.notifyDataSetChanged();
        updateNextButton();
    }

    @Override
    protected void initEvent() {
        RxView.clicks(mLlLeft)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClick);
        // Child clicks reach onItemChildClick only for the ids registered here.
        adapter.addChildClickViewIds(R.id.iv_qualification_image, R.id.btn_Time, R.id.iv_certificate_del_image);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        RxView.clicks(mTvNextStep)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onNextStepClick);
        RxView.clicks(mTvPreviousStep)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onPreviousStepClick);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        saveQualificationInfo();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enabled whenever the type is OTHER or there are no slots. Otherwise row 0 needs image,
     * showData and license all non-empty; a row with an uploaded image but no license leaves the
     * button disabled with the other background.
     */
    public void updateNextButton() {
        if (qualificationInfo.getGpcCustomerGroupDetailData().getBusinessTypCode().equals("OTHER") || qualificationList.size() <= 0) {
            mTvNextStep.setBackgroundResource(R.drawable.commitbg);
            mTvNextStep.setEnabled(true);
        } else {
            QualificationDataBean qualificationDataBean = qualificationList.get(0);
            if (TextUtils.isEmpty(qualificationDataBean.getImage()) ||
                    TextUtils.isEmpty(qualificationDataBean.getShowData()) ||
                    TextUtils.isEmpty(qualificationDataBean.getLicense())) {
                mTvNextStep.setBackgroundResource(R.drawable.button_animation_list3);
                mTvNextStep.setEnabled(false);
            } else {
                mTvNextStep.setBackgroundResource(R.drawable.commitbg);
                mTvNextStep.setEnabled(true);
            }
        }

    }

    @Override
    protected void initView() {
        // The picker and the adapter are created here because the click handlers and initData use
        // both.
        titleBarHelper = new DatePickerHelper(this);
        mTvTitle.setText(getString(R.string.register_authentication_enterprise));
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 113 with RESULT_OK are handled, and a null or empty selection
        // is ignored. The first path is uploaded, and setUploadedImage puts the result into the
        // selectedPosition row.
        if (113 == requestCode && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                ImageHelper.uploadImage(
                        this, mSelected.get(0),
                        this::setUploadedImage);
            }
        }
    }
}
