/*
 * Collects qualification data for one step of a multi-screen flow: a business license image with
 * its credit code and validity range, and front and back ID card images that share one ID number
 * and one validity range. The state lives in a QualificationInfoBean taken from UserSession. Its
 * first, second and third QualificationDataBean entries hold the license, the ID front and the ID
 * back. Image picks go out through ImageHelper with request codes 110, 111 and 112 and come back
 * in onActivityResult, where the chosen file is uploaded and the returned url and code are written
 * into the matching entry. Nearly every change ends in saveQualificationData, which copies the
 * text fields into the beans and stores the whole bean back in UserSession, while updateNextButton
 * gates the next step on the license entry alone.
 */
package com.gy.app.ui.qualificationActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.tellevik.upbc.cashier.flow.ImageHelper;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.QualificationDataBean;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.bean.UpImageBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.DatePickerHelper;
import com.gy.app.util.DateTimeUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.gy.app.widget.TitleEditView;
import com.zhihu.matisse.Matisse;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The layout is attached through InjectLayout, and the companion binding class fills each BindView
 * field below, so every one of these ids must exist in that layout.
 */
@InjectLayout(R.layout.activity_qualification_business_info)
public class QualificationBusinessInfoActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_business_license)
    ImageView mIvBusinessLicense;
    @BindView(R.id.ll_credit_code)
    TitleEditView mLlCreditCode;
    @BindView(R.id.ll_validity_credit_data)
    TitleEditView mLlValidityCreditData;
    @BindView(R.id.iv_id_card_positive)
    ImageView mIvIdCardPositive;
    @BindView(R.id.iv_id_card_reverse)
    ImageView mIvIdCardReverse;
    @BindView(R.id.ll_validity_ID_data)
    TitleEditView mLlValidityIDData;
    @BindView(R.id.ll_id_card_code)
    TitleEditView mLlIdCardCode;
    @BindView(R.id.tv_previous_step)
    TextView mTvPreviousStep;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.rl_business_license)
    RelativeLayout mRlBusinessLicense;
    @BindView(R.id.iv_delete_business_license)
    ImageView mIvDeleteBusinessLicense;
    @BindView(R.id.iv_delete_id_card_positive)
    ImageView mIvDeleteIdCardPositive;
    @BindView(R.id.iv_delete_id_card_reverse)
    ImageView mIvDeleteIdCardReverse;
    @BindView(R.id.rl_id_card_positive)
    RelativeLayout mRlIdCardPositive;
    @BindView(R.id.rl_id_card_reverse)
    RelativeLayout mRlIdCardReverse;

    @BindView(R.id.iv_business_license_camera)
    ImageView mIvBusinessLicenseCamera;
    @BindView(R.id.iv_id_card_positive_camera)
    ImageView mIvIdCardPositiveCamera;
    @BindView(R.id.iv_id_card_reverse_camera)
    ImageView mIvIdCardReverseCamera;

    /**
     * Working copy of the session data: loaded in initData and again in onResume, changed in place
     * by every handler, and written back by saveQualificationData.
     */
    private QualificationInfoBean qualificationInfo;

    /**
     * Created in initView; pickCreditValidity and pickIdValidity both call it, so those clicks
     * must not arrive before initView has run.
     */
    private DatePickerHelper datePicker;

    @Override
    protected void initData() {
        // fillViews reads both this bean and the bound views, so the views must already be bound
        // when this runs.
        qualificationInfo = UserSession.getQualificationInfo();
        fillViews();
    }

    @Override
    protected void initEvent() {
        // Each listener passes only the first click in any 300 ms window, so a double tap cannot
        // open two pickers or start the next screen twice.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                goBack(o)
        );
        RxView.clicks(mTvPreviousStep).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                goPrevious(o)
        );
        RxView.clicks(mRlBusinessLicense).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                pickBusinessLicense(o)
        );
        RxView.clicks(mIvDeleteBusinessLicense).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                confirmClearBusinessLicense(o)
        );
        RxView.clicks(mRlIdCardPositive).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                pickIdCardPositive(o)
        );
        RxView.clicks(mIvDeleteIdCardPositive).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                confirmClearIdCardPositive(o)
        );
        RxView.clicks(mRlIdCardReverse).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                pickIdCardReverse(o)
        );
        RxView.clicks(mIvDeleteIdCardReverse).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                confirmClearIdCardReverse(o)
        );
        RxView.clicks(mLlValidityCreditData).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                pickCreditValidity(o)
        );
        RxView.clicks(mLlValidityIDData).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                pickIdValidity(o)
        );
        RxView.clicks(mTvNextStep).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o ->
                goNextStep(o)
        );
        // Only the credit code field is watched. The credit validity field is set by its picker
        // callback, which calls updateNextButton itself. The ID fields play no part in the button.
        mLlCreditCode.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateNextButton();
            }
        });
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.qualification_info));
        datePicker = new DatePickerHelper(this);
    }

    private void pickBusinessLicense(Object o){

        // 110 selects the business-license branch in onActivityResult, so the three request codes
        // must stay in step with the ones checked there.
        ImageHelper.requestImagePicker(currentActivity, 110);
    }

    /**
     * updateNextButton is used here rather than a plain save because the license image is one of
     * its enabling conditions. It also saves, so the emptied entry reaches UserSession.
     */
    private void clearBusinessLicense(){
        qualificationInfo.getQualificationData1().setCode("");
        qualificationInfo.getQualificationData1().setImage("");
        showUploadState(qualificationInfo.getQualificationData1(), mIvBusinessLicense, mIvDeleteBusinessLicense,mIvBusinessLicenseCamera);
        updateNextButton();
    }

    private void confirmClearBusinessLicense(Object o){

        // The local entry is reset only inside the callback that ImageHelper runs, and the stored
        // upload code identifies the image to delete. If the callback does not run, the image
        // stays in place.
        ImageHelper.deleteImage(this, qualificationInfo.getQualificationData1().getCode(), ()-> {
            clearBusinessLicense();

        });
    }

    private void pickIdCardPositive(Object o){

        ImageHelper.requestImagePicker(currentActivity, 111);
    }

    /**
     * Unlike clearBusinessLicense, this only saves, since the ID images do not affect whether next
     * is enabled.
     */
    private void clearIdCardPositive(){
        qualificationInfo.getQualificationData2().setCode("");
        qualificationInfo.getQualificationData2().setImage("");
        showUploadState(qualificationInfo.getQualificationData2(), mIvIdCardPositive, mIvDeleteIdCardPositive,mIvIdCardPositiveCamera);
        saveQualificationData();
    }

    private void confirmClearIdCardPositive(Object o){

        ImageHelper.deleteImage(this, qualificationInfo.getQualificationData2().getCode(), ()-> {
            clearIdCardPositive();

        });

    }

    private void pickIdCardReverse(Object o){

        ImageHelper.requestImagePicker(currentActivity, 112);
    }

    private void clearIdCardReverse(){
        qualificationInfo.getQualificationData3().setCode("");
        qualificationInfo.getQualificationData3().setImage("");
        showUploadState(qualificationInfo.getQualificationData3(), mIvIdCardReverse, mIvDeleteIdCardReverse,mIvIdCardReverseCamera);
        saveQualificationData();
    }

    private void confirmClearIdCardReverse(Object o){

        ImageHelper.deleteImage(this, qualificationInfo.getQualificationData3().getCode(), ()-> {
            clearIdCardReverse();

        });

    }

    private void pickCreditValidity(Object object){
        // The picker opens on the stored start and end strings. On confirmation, both Calendars
        // are formatted by DateTimeUtil, stored, and shown joined by a separator. updateNextButton
        // then runs because the validity text is one of its conditions.
        datePicker.showPicker(qualificationInfo.getQualificationData1().getValideDate(),
                qualificationInfo.getQualificationData1().getExpiredDate(),
                (Calendar validity, Calendar expire)->{
                    String strValidity = DateTimeUtil.formatDate(validity);
                    String strExpire = DateTimeUtil.formatDate(expire);
                    qualificationInfo.getQualificationData1().setValideDate(strValidity);
                    qualificationInfo.getQualificationData1().setExpiredDate(strExpire);
                    mLlValidityCreditData.getEditText().setText(strValidity + "至" + strExpire);
                    updateNextButton();
                });
    }

    private void pickIdValidity(Object object){
        datePicker.showPicker(qualificationInfo.getQualificationData2().getValideDate(),
                qualificationInfo.getQualificationData2().getExpiredDate(),
                (Calendar validity, Calendar expire)->{
                    String strValidity = DateTimeUtil.formatDate(validity);
                    String strExpire = DateTimeUtil.formatDate(expire);
                    qualificationInfo.getQualificationData2().setValideDate(strValidity);
                    qualificationInfo.getQualificationData2().setExpiredDate(strExpire);
                    // Front and back of the ID card share one validity range, so the same pair
                    // goes into the second and third entries. fillViews later reads it back from
                    // whichever entry has display data.
                    qualificationInfo.getQualificationData3().setValideDate(strValidity);
                    qualificationInfo.getQualificationData3().setExpiredDate(strExpire);
                    mLlValidityIDData.getEditText().setText(strValidity + "至" + strExpire);
                    saveQualificationData();
                });
    }

    private void goNextStep(Object o){

        // Saving first puts the text fields into the beans even when a toast stops the step, and
        // it sets the names the toast below reads.
        saveQualificationData();

        // Cases: with neither ID image, a filled ID validity shows a toast asking for the ID
        // upload, while an empty one lets the user continue. With any ID image, continuing needs
        // the validity; otherwise a toast asks for it. Only the second entry's display data is
        // checked, because pickIdValidity writes both entries together.
        if(!qualificationInfo.getQualificationData2().hasImage()
        && !qualificationInfo.getQualificationData3().hasImage()){
            if(!TextUtils.isEmpty(qualificationInfo.getQualificationData2().getShowData())){
                ToastUtil.show("请上传" + qualificationInfo.getQualificationData2().getName()+"身份证");
            }else{
                Intent intent = new Intent(this, QualificationInfoActivity.class);
                startActivity(intent);
            }
            return;
        }

        if(!TextUtils.isEmpty(qualificationInfo.getQualificationData2().getShowData())){
            Intent intent = new Intent(this, QualificationInfoActivity.class);
            startActivity(intent);
        }else{
            ToastUtil.show("请选择法人委托书及受托人身份证有效期");
        }
    }

    private void goBack(Object o) {
        // Both back paths save before finish, so edits are already in UserSession when this screen
        // closes.
        saveQualificationData();
        finish();
    }

    private void goPrevious(Object o){
        saveQualificationData();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and empty selections leave the state untouched. Only the first selected
        // path is uploaded, and each branch's callback writes the result into the entry for that
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 110 business license, 111 ID card front, 112 ID card back
        if ((110 == requestCode) && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                // The entry is updated in this callback with the url and code that come back from
                // the upload, never with the local file path.
                ImageHelper.uploadImage(this, mSelected.get(0), (UpImageBean upImageBean) -> {
                    onBusinessLicenseUploaded(upImageBean);

                });
            }
        }else if(111 == requestCode && resultCode == RESULT_OK){
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                ImageHelper.uploadImage(this, mSelected.get(0), (UpImageBean upImageBean) -> {
                    onIdCardPositiveUploaded(upImageBean);

                });
            }
        }else if(112 == requestCode && resultCode == RESULT_OK){
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                ImageHelper.uploadImage(this, mSelected.get(0), (UpImageBean upImageBean) -> {
                    onIdCardReverseUploaded(upImageBean);

                });
            }
        }
    }

    private void onBusinessLicenseUploaded(UpImageBean upImageBean){
        // The image holds the returned url path, which showUploadState prefixes with
        // ApiUrls.SITE_URL. The code is what confirmClearBusinessLicense later passes to
        // ImageHelper.deleteImage.
        qualificationInfo.getQualificationData1().setImage(upImageBean.getUrl());
        qualificationInfo.getQualificationData1().setCode(upImageBean.getCode());
        showUploadState(qualificationInfo.getQualificationData1(), mIvBusinessLicense, mIvDeleteBusinessLicense,mIvBusinessLicenseCamera);
        updateNextButton();
    }

    private void onIdCardPositiveUploaded(UpImageBean upImageBean){
        qualificationInfo.getQualificationData2().setImage(upImageBean.getUrl());
        qualificationInfo.getQualificationData2().setCode(upImageBean.getCode());
        showUploadState(qualificationInfo.getQualificationData2(), mIvIdCardPositive, mIvDeleteIdCardPositive,mIvIdCardPositiveCamera);
        saveQualificationData();
    }

    private void onIdCardReverseUploaded(UpImageBean upImageBean){
        qualificationInfo.getQualificationData3().setImage(upImageBean.getUrl());
        qualificationInfo.getQualificationData3().setCode(upImageBean.getCode());
        showUploadState(qualificationInfo.getQualificationData3(), mIvIdCardReverse, mIvDeleteIdCardReverse,mIvIdCardReverseCamera);
        saveQualificationData();
    }

    private void saveQualificationData(){

        // One ID number field feeds both ID entries. Because the values are read from the views on
        // every save, the view text replaces whatever the beans held.
        qualificationInfo.getQualificationData1().setLicense(mLlCreditCode.getTextContent());
        qualificationInfo.getQualificationData2().setLicense(mLlIdCardCode.getTextContent());
        qualificationInfo.getQualificationData3().setLicense(mLlIdCardCode.getTextContent());

        // The names are rewritten on every save, so goNextStep's toast can read the second entry's
        // name even on a first visit.
        qualificationInfo.getQualificationData1().setName("营业执照");
        qualificationInfo.getQualificationData2().setName("法人委托书及受托人身份证正面");
        qualificationInfo.getQualificationData3().setName("法人委托书及受托人身份证背面");

        // Persists the whole bean; the handlers rely on this to keep UserSession current after
        // each change.
        UserSession.saveQualificationInfo(qualificationInfo);
    }

    /**
     * Saving comes first, so each call that re-evaluates the button also persists the current
     * state.
     */
    private void updateNextButton(){
        saveQualificationData();
        // Next is enabled only when the license image path, the credit code text and the credit
        // validity text are all non-empty. For example, an uploaded license with a code but no
        // dates keeps next disabled.
        if(TextUtils.isEmpty(qualificationInfo.getQualificationData1().getImage())
                || TextUtils.isEmpty(mLlCreditCode.getTextContent())
                || TextUtils.isEmpty(mLlValidityCreditData.getTextContent())){

            mTvNextStep.setBackgroundResource(R.drawable.shape_text_normal_bg);
            mTvNextStep.setEnabled(false);
        }else{
            mTvNextStep.setBackgroundResource(R.drawable.shape_text_enabled_bg);
            mTvNextStep.setEnabled(true);
        }
    }

    /**
     * With an image, the view loads SITE_URL joined with the stored relative path, and the delete
     * icon replaces the camera hint. Without one, the view gets a load with an empty path, and the
     * camera hint comes back in place of the delete icon.
     */
    private void showUploadState(QualificationDataBean bean, ImageView imageView, ImageView delete,ImageView camera){
        if(bean.hasImage()){
            Glide.with(currentActivity).load(ApiUrls.SITE_URL + bean.getImage()).into(imageView);
            delete.setVisibility(View.VISIBLE);
            camera.setVisibility(View.GONE);
        }else{
            Glide.with(currentActivity).load("").into(imageView);
            delete.setVisibility(View.GONE);
            camera.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the screen from the bean: the license thumbnail, code and validity come straight
     * from the first entry, then both ID thumbnails are shown.
     */
    private void fillViews(){

        QualificationDataBean qualificationDataBean = qualificationInfo.getQualificationData1();
        showUploadState(qualificationDataBean, mIvBusinessLicense, mIvDeleteBusinessLicense,mIvBusinessLicenseCamera);
        mLlCreditCode.setContent(qualificationDataBean.getLicense());
        mLlValidityCreditData.setContent(qualificationDataBean.getShowData());

        qualificationDataBean = qualificationInfo.getQualificationData2();
        showUploadState(qualificationDataBean, mIvIdCardPositive, mIvDeleteIdCardPositive,mIvIdCardPositiveCamera);

        QualificationDataBean qualificationDataBean1 = qualificationInfo.getQualificationData3();
        showUploadState(qualificationDataBean1, mIvIdCardReverse, mIvDeleteIdCardReverse,mIvIdCardReverseCamera);

        // One validity view and one ID number view serve two entries. Each takes the second
        // entry's value when it is non-empty, else the third's, else empty. For example, if only
        // the back entry has a number, that number is shown.
        if(TextUtils.isEmpty(qualificationDataBean.getShowData()) && TextUtils.isEmpty(qualificationDataBean1.getShowData())){
            mLlValidityIDData.setContent("");
        }else if(!TextUtils.isEmpty(qualificationDataBean.getShowData())){

            mLlValidityIDData.setContent(qualificationDataBean.getShowData());
        }else{
            mLlValidityIDData.setContent(qualificationDataBean1.getShowData());
        }

        if(TextUtils.isEmpty(qualificationDataBean.getLicense()) && TextUtils.isEmpty(qualificationDataBean1.getLicense())){
            mLlIdCardCode.setContent("");
        }else if(!TextUtils.isEmpty(qualificationDataBean.getLicense())){

            mLlIdCardCode.setContent(qualificationDataBean.getLicense());
        }else{
            mLlIdCardCode.setContent(qualificationDataBean1.getLicense());
        }

        // Runs last so the button reflects the restored texts. Its save also writes the shown ID
        // number into both ID entries.
        updateNextButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves on any key press, not only back, before the default handling, which may finish the
        // activity.
        saveQualificationData();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the working bean with the stored copy, so later saves build on what other
        // screens stored. The views are not refilled, and the next save writes their current text
        // into the reloaded bean.
        qualificationInfo = UserSession.getQualificationInfo();
    }
}
