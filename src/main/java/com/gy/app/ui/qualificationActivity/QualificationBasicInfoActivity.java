/*
 * Runs the first step of a qualification form. It fills the inputs from the qualification record
 * held by UserSession, lets the user pick a company type, a province/city/district and an intended
 * owner from wheel pickers, and enables confirm only when every field is filled and the agreement
 * box is selected. Region picking chains two requests: loadCities fetches one region's cities,
 * then applyCities fetches one city's districts and rebuilds the index-parallel lists the picker
 * reads. saveForm writes inputs and codes back into the same record and stores it before the user
 * leaves by the back key, the left button or confirm. fillForm reads companyTypes, which initView
 * takes from the intent, so that list must be set before initData runs.
 */
package com.gy.app.ui.qualificationActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import com.jakewharton.rxbinding4.view.RxView;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.CityOrRegionBean;
import com.gy.app.bean.CompanyTypeBean;
import com.gy.app.bean.QualificationDataBean;
import com.gy.app.bean.QualificationInfoBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.gy.app.widget.TitleEditView;
import com.gy.app.widget.WebContentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_qualification_basic_info)
public class QualificationBasicInfoActivity extends BaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_business_type)
    TitleEditView mLlBusinessType;
    @BindView(R.id.ll_business_name)
    TitleEditView mLlBusinessName;
    @BindView(R.id.ll_company_place)
    TitleEditView mLlCompanyPlace;
    @BindView(R.id.ll_delete_address)
    TitleEditView mLlDeleteAddress;
    @BindView(R.id.ll_contact_people)
    TitleEditView mLlContactPeople;
    @BindView(R.id.ll_contact_phone)
    TitleEditView mLlContactPhone;
    @BindView(R.id.ll_intention_owner)
    TitleEditView mLlIntentionOwner;
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.ll_agree)
    LinearLayout mLlAgree;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Company types from the intent extra; selectedTypeIndex points into it, and saveForm reads
     * the entry at that index, so the list must hold at least one entry whenever the form is
     * saved.
     */
    List<CompanyTypeBean> companyTypes = new ArrayList<>();
    private CompanyTypeBean selectedCompanyType;
    private QualificationInfoBean qualificationInfo;
    /**
     * Owner choices copied from the record; saveForm maps the displayed owner name back to its pk
     * by the first entry with that name.
     */
    private List<QualificationInfoBean.GroupB2BunitDataBean> groupUnits = new ArrayList<>();
    /**
     * Regions are the first picker column; cities.get(i) holds the cities of regions.get(i), and
     * districts.get(i).get(j) holds the districts of that city. Only the last loaded region and
     * city hold real data; the others hold blank placeholders.
     */
    private List<QualificationInfoBean.RegionsBean> regions = new ArrayList<>();
    private ArrayList<ArrayList<CityOrRegionBean>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityOrRegionBean>>> districts = new ArrayList<>();
    private int selectedTypeIndex = 0;//公司类型
    private int selectedOwnerIndex = 0;//意向负责人
    /**
     * Codes of the last complete region pick. fillForm restores them from the saved record, and
     * only onRegionSelected replaces them.
     */
    private String regionCode = "";
    private String cityCode = "";
    private String districtCode = "";
    /**
     * Kept so applyCities can refresh the open region picker in place after a wheel scroll
     * triggers a reload.
     */
    private OptionsPickerView pickerView;
    private WebContentDialog agreementDialog;

    @Override
    protected void initData() {
        qualificationInfo = UserSession.getQualificationInfo();
        fillForm();
    }

    @Override
    protected void initEvent() {
        // throttleFirst passes the first click and drops any others within 300 ms, so a quick
        // double tap on confirm opens the next screen once.
        RxView.clicks(mLlLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onLeftClick);
        RxView.clicks(mLlBusinessType).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onCompanyTypeClick);
        RxView.clicks(mLlCompanyPlace).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onRegionClick);
        RxView.clicks(mTvConfirm).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onConfirmClick);
        RxView.clicks(mLlIntentionOwner).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onOwnerClick);
        RxView.clicks(mTvNotice).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onNoticeClick);
        RxView.clicks(mTvSelect).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(this::onSelectClick);
        // Typed fields re-check the confirm button after each edit; type, place, owner and
        // agreement re-check it from their own callbacks instead.
        mLlBusinessName.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateConfirmButton();
            }
        });
        mLlDeleteAddress.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateConfirmButton();
            }
        });
        mLlContactPeople.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateConfirmButton();
            }
        });
        mLlContactPhone.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateConfirmButton();
            }
        });

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // Unchecked cast: the extra must be a serialized List of CompanyTypeBean, or this throws
        // ClassCastException.
        companyTypes = (List<CompanyTypeBean>) getIntent().getSerializableExtra("company_type");
        mTvTitle.setText(getString(R.string.qualification_certification));
        agreementDialog = new WebContentDialog(this, "示例商城用户采购协议");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves on every key press, not only back, before the default handling runs.
        saveForm();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the record so data stored by the next screen is kept; the inputs are not
        // refilled, but saveForm later writes into this fresh object.
        qualificationInfo = UserSession.getQualificationInfo();
    }

    private void onLeftClick(Object o) {
        saveForm();
        finish();
    }

    private void onCompanyTypeClick(Object o) {
        showCompanyTypePicker();
    }

    private void onRegionClick(Object o) {
        // An empty city code makes loadCities fall back to the first region's first city, and the
        // picker opens at positions (0, 0, 0).
        loadCities(true, 0, 0, 0, regions.get(0).getIsocode(), "");
    }

    private void onConfirmClick(Object o) {
        openBusinessInfo();
    }

    private void onOwnerClick(Object o) {
        showOwnerPicker();
    }

    private void onNoticeClick(Object o) {
        agreementDialog.showUrl(ApiUrls.platformTermsUrl);
        // The listener is set after the dialog opens and replaced on every click; confirming the
        // agreement ticks the box.
        agreementDialog.setListener(new WebContentDialog.WebDialogListener() {
            @Override
            public void confirm() {
                mTvSelect.setSelected(true);
                updateConfirmButton();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void onSelectClick(Object o) {
        if (mTvSelect.isSelected()) {
            mTvSelect.setSelected(false);
        } else {
            mTvSelect.setSelected(true);
        }
        updateConfirmButton();
    }

    private void onOwnerSelected(int options1, int options2, int options3, View v) {
        // Only the first column is used, since the owner picker has a single column.
        selectedOwnerIndex = options1;
        mLlIntentionOwner.setContent(groupUnits.get(options1).getName());
        updateConfirmButton();
    }

    /**
     * Called while the region wheels scroll. It takes the city code at the current column
     * positions, or an empty code when no cities are loaded, and reloads without the loading
     * dialog. With an empty code, loadCities falls back to that region's first city and resets the
     * city and district columns to 0.
     */
    private void onDistrictsLoaded(int options1, int option2, int options3) {
        String cityCodeTmp = cities.size() > 0 && cities.get(options1).size() > 0 ?
                cities.get(options1).get(option2).getCode() : "";
        loadCities(false, options1, option2, options3, regions.get(options1).getIsocode(), cityCodeTmp);
    }

    /**
     * The codes and the address text change together, and only when the pick names a province, a
     * city and a district. Otherwise the earlier place and its codes stay, and a toast asks for a
     * new pick.
     */
    private void onRegionSelected(int options1, int options2, int options3, View v) {
        String providePickerText = "";
        String cityPickerText = "";
        String disPickerText = "";
        if (regions.size() > 0) {
            providePickerText = regions.get(options1).getPickerViewText();
            if (cities.size() > 0 && cities.get(options1).size() > 0) {
                cityPickerText = cities.get(options1).get(options2).getName();
            }
            if (cities.size() > 0 && districts.get(options1).size() > 0 && districts.get(options1).get(options2).size() > 0) {
                disPickerText = districts.get(options1).get(options2).get(options3).getName();
            }
        }
        if (!TextUtils.isEmpty(providePickerText) && !TextUtils.isEmpty(cityPickerText) && !TextUtils.isEmpty(disPickerText)) {
            regionCode = regions.get(options1).getIsocode();
            cityCode = cities.get(options1).get(options2).getCode();
            districtCode = districts.get(options1).get(options2).get(options3).getCode();
            String addressContent = providePickerText + cityPickerText + disPickerText;
            mLlCompanyPlace.setContent(addressContent);
        } else {
            ToastUtil.show("请重新选择公司所在地的省市区");
        }
        updateConfirmButton();
    }

    /**
     * The chosen entry is stored even if null, but the label, index and button only change for a
     * non-null entry.
     */
    private void onCompanyTypeSelected(int options1, int option2, int options3, View v) {
        CompanyTypeBean typeTmp = companyTypes.get(options1);
        selectedCompanyType = typeTmp;
        if (typeTmp != null) {
            mLlBusinessType.setContent(typeTmp.getName());
            selectedTypeIndex = options1;
            updateConfirmButton();
        }
    }

    /**
     * First request of the region chain: fetches the cities of regionCode and hands them to
     * applyCities, which fetches districts. The loading dialog shown here is dismissed only in
     * applyCities' success path.
     */
    private void loadCities(Boolean showDialog, int options1, int options2, int option3, String regionCode, String cityCode) {
        Map<String, String> data = new HashMap<>();
        data.put("code", regionCode);
        if (showDialog) {
            showLoading();
        }
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> requestCities(data, integer))
                .subscribe(new ResponseObserver<ResponseBean<ArrayList<CityOrRegionBean>>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<ArrayList<CityOrRegionBean>> result) {
                        ArrayList<CityOrRegionBean> cityList = result.datas;
                        // No city code yet: the first city is used and the city and district
                        // columns reset to 0. For example, a click on the first region gives (0,
                        // 0, 0) with the first city's code.
                        if (cityList != null && cityList.size() > 0 && TextUtils.isEmpty(cityCode)) {
                            applyCities(showDialog, options1, 0, 0, cityList, regionCode, cityList.get(0).getCode());
                        } else {
                            applyCities(showDialog, options1, options2, option3, cityList, regionCode, cityCode);
                        }
                    }
                });
    }

    /**
     * The cities parameter shadows the field of the same name; the field is reached only through
     * QualificationBasicInfoActivity.this. The result fully replaces the field cities and the
     * field districts.
     */
    private void applyCities(Boolean showDialog, int pro, int city, int area, ArrayList<CityOrRegionBean> cities, String regionCode, String cityCode) {
        Map<String, String> data = new HashMap<>();
        data.put("code", cityCode);
        Observable.just(1)
                .compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> requestDistricts(data, integer))
                .subscribe(new ResponseObserver<ResponseBean<ArrayList<CityOrRegionBean>>>(currentActivity) {
                    @Override
                    public void onSuccess(ResponseBean<ArrayList<CityOrRegionBean>> areaResult) {
                        dismissLoading();
                        ArrayList<CityOrRegionBean> areaList = areaResult.datas;
                        // Rebuilt from scratch so each list keeps exactly one entry per region, in
                        // region order, matching the picker's indexes.
                        QualificationBasicInfoActivity.this.cities.clear();
                        QualificationBasicInfoActivity.this.districts.clear();
                        // Only the chosen region gets its real cities; the others get a placeholder entry
                        for (int i = 0; i < regions.size(); i++) {
                            // The region is matched by isocode, not by position.
                            if (regionCode.equals(regions.get(i).getIsocode())) {
                                if (cities != null) {
                                    QualificationBasicInfoActivity.this.cities.add(cities);
                                    ArrayList<ArrayList<CityOrRegionBean>> areas = new ArrayList<>();
                                    for (int j = 0; j < cities.size(); j++) {
                                        // Only the city whose code matches gets the fetched
                                        // districts; the others get empty lists. With cities A, B,
                                        // C and B's code, the row becomes [[], districts of B,
                                        // []].
                                        if (cityCode.equals(cities.get(j).getCode()) && areaList != null) {
                                            areas.add(areaList);
                                        } else {
                                            areas.add(new ArrayList<>());
                                        }
                                    }
                                    districts.add(areas);
                                } else {
                                    // A null city response still gives this region one blank city,
                                    // so the columns stay aligned.
                                    ArrayList<ArrayList<CityOrRegionBean>> areas = new ArrayList<>();
                                    ArrayList<CityOrRegionBean> areaListTmp = new ArrayList<>();
                                    areaListTmp.add(new CityOrRegionBean());
                                    QualificationBasicInfoActivity.this.cities.add(areaListTmp);

                                    // Each loop pass adds one entry to the field cities, so at
                                    // region index i this adds i + 1 empty district lists. At
                                    // index 2, for example, it adds three.
                                    if (QualificationBasicInfoActivity.this.cities.size() > 0) {
                                        for (int j = 0; j < QualificationBasicInfoActivity.this.cities.size(); j++) {
                                            areas.add(new ArrayList<>());
                                        }
                                    } else {
                                        areas.add(new ArrayList<>());
                                    }

                                    QualificationBasicInfoActivity.this.districts.add(areas);
                                }
                            } else {
                                ArrayList<ArrayList<CityOrRegionBean>> areas = new ArrayList<>();
                                ArrayList<CityOrRegionBean> areaListTmp = new ArrayList<>();
                                areaListTmp.add(new CityOrRegionBean());
                                QualificationBasicInfoActivity.this.cities.add(areaListTmp);
                                if (QualificationBasicInfoActivity.this.cities.size() > 0) {
                                    for (int j = 0; j < QualificationBasicInfoActivity.this.cities.size(); j++) {
                                        areas.add(new ArrayList<>());
                                    }
                                } else {
                                    areas.add(new ArrayList<>());
                                }
                                QualificationBasicInfoActivity.this.districts.add(areas);
                            }
                        }

                        // On the first load a new picker is built from the fresh lists. On a
                        // scroll reload the open picker keeps its wheel positions and gets the new
                        // data.
                        if (showDialog) {
                            showRegionPicker();
                        } else {
                            pickerView.setSelectOptions(pro, city, area);
                            pickerView.setPicker(regions, QualificationBasicInfoActivity.this.cities, QualificationBasicInfoActivity.this.districts);
                        }
                    }
                });
    }

    private ObservableSource requestCities(Map<String, String> data, Integer v) {
        // Posts the region code to the region URL and parses a ResponseBean holding a list of
        // cities.
        return new ApiClient<ResponseBean<ArrayList<CityOrRegionBean>>>().post(ApiUrls.regionUrl, data, new TypeToken<ResponseBean<ArrayList<CityOrRegionBean>>>() {
        }.getType());
    }

    private ObservableSource requestDistricts(Map<String, String> data, Integer v) {
        // Posts the city code to the city URL and parses a ResponseBean holding that city's
        // districts.
        return new ApiClient<ResponseBean<ArrayList<CityOrRegionBean>>>().post(ApiUrls.cityUrl, data, new TypeToken<ResponseBean<ArrayList<CityOrRegionBean>>>() {
        }.getType());
    }

    private void showCompanyTypePicker() {
        hideKeyboard();
        // A single-column picker that opens at the last chosen type; onCompanyTypeSelected
        // receives the result.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, this::onCompanyTypeSelected);
        builder.setDividerColor(ContextCompat.getColor(this, R.color.color_text_normal));
        builder.setContentTextSize(16);
        builder.setItemVisibleCount(6);
        builder.setLineSpacingMultiplier(3);
        builder.isAlphaGradient(true);
        builder.setTitleSize(14);
        builder.setSelectOptions(selectedTypeIndex);
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.color_text_grey));
        builder.setTextColorOut(ContextCompat.getColor(this, R.color.color_white));
        builder.setSubCalSize(14);
        builder.setTitleText(getResources().getString(R.string.choose));

        OptionsPickerView prvTime = builder.build();
        prvTime.setPicker(companyTypes);
        prvTime.show();
    }

    private void showRegionPicker() {
        hideKeyboard();
        // A three-column picker over regions, cities and districts. Each wheel scroll calls
        // onDistrictsLoaded, which reloads data for the new position.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(QualificationBasicInfoActivity.this, this::onRegionSelected);
        builder.setOptionsSelectChangeListener(this::onDistrictsLoaded);
        builder.setTitleText(getResources().getString(R.string.select_region));
        builder.setDividerColor(ContextCompat.getColor(QualificationBasicInfoActivity.this, R.color.color_text_normal));
        builder.setContentTextSize(16);
        builder.setItemVisibleCount(6);
        builder.setLineSpacingMultiplier(3);
        builder.isAlphaGradient(true);
        builder.setTitleSize(14);
        builder.setTextColorCenter(ContextCompat.getColor(QualificationBasicInfoActivity.this, R.color.color_text_grey));
        builder.setTextColorOut(ContextCompat.getColor(QualificationBasicInfoActivity.this, R.color.color_white));
        builder.setSubCalSize(14);
        pickerView = builder.build();
        // Any exception from setPicker is dropped, and the picker still opens.
        try {
            pickerView.setPicker(regions, cities, districts);
        } catch (Exception ignore) {
        }
        pickerView.show();
    }

    private void showOwnerPicker() {
        hideKeyboard();
        // A single-column picker over groupUnits that reports to onOwnerSelected.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, this::onOwnerSelected);
        builder.setDividerColor(ContextCompat.getColor(this, R.color.color_text_normal));
        builder.setContentTextSize(16);
        builder.setItemVisibleCount(6);
        builder.setLineSpacingMultiplier(3);
        builder.isAlphaGradient(true);
        builder.setTitleSize(14);
        // This value is overridden by selectedOwnerIndex below, since the later setSelectOptions
        // call wins.
        builder.setSelectOptions(selectedTypeIndex);
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.color_text_grey));
        builder.setTextColorOut(ContextCompat.getColor(this, R.color.color_white));
        builder.setSubCalSize(14);
        builder.setSelectOptions(selectedOwnerIndex);
        builder.setTitleText(getResources().getString(R.string.select_intention_owner));

        OptionsPickerView prvTime = builder.build();
        prvTime.setPicker(groupUnits);
        prvTime.show();
    }

    private void saveForm() {
        // Creates any missing nested part of the record so later reads see non-null objects, then
        // copies the current inputs over it.
        QualificationInfoBean.GpcCustomerGroupDetailDataBean change = qualificationInfo.getGpcCustomerGroupDetailData();
        if (change == null) {
            change = new QualificationInfoBean.GpcCustomerGroupDetailDataBean();
            qualificationInfo.setGpcCustomerGroupDetailData(change);
        }
        if (qualificationInfo.getQualificationData1() == null) {
            qualificationInfo.setQualificationData1(new QualificationDataBean());
        }
        if (qualificationInfo.getQualificationData2() == null) {
            qualificationInfo.setQualificationData2(new QualificationDataBean());
        }
        if (qualificationInfo.getQualificationData3() == null) {
            qualificationInfo.setQualificationData3(new QualificationDataBean());
        }
        if (qualificationInfo.getQualificationDatas() == null) {
            qualificationInfo.setQualificationDatas(new ArrayList<>());
        }
        change.setBusinessTyp(mLlBusinessType.getTextContent());
        // The type code comes from the list at selectedTypeIndex, which stays 0 when no type was
        // ever chosen or marked.
        change.setBusinessTypCode(companyTypes.get(selectedTypeIndex).getCompany_type());
        change.setName(mLlBusinessName.getTextContent());
        change.setAddress(mLlCompanyPlace.getTextContent());
        change.setRegioncode(regionCode);
        change.setCitycode(cityCode);
        change.setCityDistrictcode(districtCode);
        change.setStreetName(mLlDeleteAddress.getTextContent());
        change.setFirstName(mLlContactPeople.getTextContent());
        change.setCellphone(mLlContactPhone.getTextContent());
        // The pk is found by name; it becomes empty when no owner is shown or no unit has that
        // name.
        String ownerName = mLlIntentionOwner.getTextContent();
        if (!TextUtils.isEmpty(ownerName)) {
            Optional<QualificationInfoBean.GroupB2BunitDataBean> result = Stream.of(groupUnits)
                    .filter(bean -> TextUtils.equals(ownerName, bean.getName()))
                    .findFirst();
            if (result.isPresent() && result.get() != null) {
                QualificationInfoBean.GroupB2BunitDataBean bean = result.get();
                change.setPk(bean.getPk());
            } else {
                change.setPk("");
            }
        } else {
            change.setPk("");
        }
        // Stores the whole record, including the region lists and owner units it carries.
        UserSession.saveQualificationInfo(qualificationInfo);
    }

    /**
     * Confirm is enabled only when all seven form fields are non-empty and the agreement box is
     * selected; otherwise it is disabled with the other background.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(mLlBusinessType.getTextContent())
                || TextUtils.isEmpty(mLlBusinessName.getTextContent())
                || TextUtils.isEmpty(mLlCompanyPlace.getTextContent())
                || TextUtils.isEmpty(mLlDeleteAddress.getTextContent())
                || TextUtils.isEmpty(mLlContactPhone.getTextContent())
                || TextUtils.isEmpty(mLlContactPeople.getTextContent())
                || TextUtils.isEmpty(mLlIntentionOwner.getTextContent())
                || !mTvSelect.isSelected()) {
            mTvConfirm.setBackgroundResource(R.drawable.shape_blue1_btn);
            mTvConfirm.setEnabled(false);
        } else {
            mTvConfirm.setBackgroundResource(R.drawable.shape_blue2_btn);
            mTvConfirm.setEnabled(true);
        }
    }

    private void fillForm() {
        // Shows the first type whose select flag is set; if none is set, the type field stays as
        // the layout left it and the index stays 0.
        for (int i = 0; i < companyTypes.size(); i++) {
            CompanyTypeBean bean = companyTypes.get(i);
            if (companyTypes.get(i).getSelect()) {
                selectedCompanyType = companyTypes.get(i);
                mLlBusinessType.setContent(bean.getName());
                selectedTypeIndex = i;
                break;
            }
        }

        if (qualificationInfo.getRegions() != null && qualificationInfo.getRegions().size() > 0) {
            List<QualificationInfoBean.RegionsBean> tmpRegion = qualificationInfo.getRegions();
            // Appends to the lists, so this expects to run once per activity.
            regions.addAll(tmpRegion);
        }
        if (qualificationInfo.getGroupB2BunitData() != null) {
            groupUnits.addAll(qualificationInfo.getGroupB2BunitData());
        }
        // The detail part must be non-null here; unlike saveForm, this method does not create it.
        QualificationInfoBean.GpcCustomerGroupDetailDataBean basic = qualificationInfo.getGpcCustomerGroupDetailData();
        mLlBusinessName.setContent(basic.getName());
        mLlCompanyPlace.setContent(basic.getAddress());
        regionCode = basic.getRegioncode();
        cityCode = basic.getCitycode();
        districtCode = basic.getCityDistrictcode();
        mLlDeleteAddress.setContent(basic.getStreetName());
        mLlContactPeople.setContent(basic.getFirstName());
        mLlContactPhone.setContent(basic.getCellphone());
        // The owner is restored by pk; an empty saved pk matches nothing.
        for (int i = 0; i < groupUnits.size(); i++) {
            if (!TextUtils.isEmpty(basic.getPk()) && TextUtils.equals(basic.getPk(), groupUnits.get(i).getPk())) {
                mLlIntentionOwner.setContent(groupUnits.get(i).getName());
                selectedOwnerIndex = i;
                break;
            }
        }
        // Sets the button from the restored values at once, since setContent on these fields may
        // not trigger the text watchers.
        updateConfirmButton();
    }

    private void openBusinessInfo() {
        // The record is stored before the next screen starts, and this activity stays open, so
        // going back returns to the filled form.
        saveForm();
        Intent intent = new Intent(this, QualificationBusinessInfoActivity.class);
        startActivity(intent);
    }
}
