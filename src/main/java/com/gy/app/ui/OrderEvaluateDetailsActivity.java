/*
 * Lets the user review one product of an order. It reads the order and product codes from the
 * launching Intent, then fills star ratings, comment text, the anonymity box and a photo grid from
 * the server's review data, and submits them all as one JSON body. initView creates the lists and
 * adapters that initData and every later callback mutate, so it must run first. A photo goes from
 * the picker result to compression, then to a per-file upload, and the server code it gets back is
 * added to pictureList; submit sends only those codes. The editable and noOrderReview flags, set
 * from the load response, decide which controls stay usable and whether the submit button shows at
 * all.
 */
package com.gy.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellevik.upbc.cashier.flow.OrderEvaluationApi;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.gy.app.R;
import com.gy.app.adapter.OrderEvaluateRatingAdapter;
import com.gy.app.adapter.PictureEvaluateListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.AddEvaluateDataBean;
import com.gy.app.bean.AddEvaluateImageBean;
import com.gy.app.bean.EmptyBean;
import com.gy.app.bean.OrderEvaluateListBean;
import com.gy.app.bean.OrderEvaluateRatingBean;
import com.gy.app.bean.PictureEvaluateListBean;
import com.gy.app.bean.RefundSubmitBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.GridSpacingItemDecoration;
import com.gy.app.util.ImageFileDeleter;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ImageCompressor;
import com.gy.app.util.ImagePicker;
import com.gy.app.util.LoadingTipHelper;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.gy.app.widget.andratingbar.AndRatingBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 评价页面
 */
@InjectLayout(R.layout.activity_order_evaluate_details)
public class OrderEvaluateDetailsActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate. They are null before that, so no init
     * method may touch them earlier.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rcv_pic)
    RecyclerView imageRecyclerView;
    @BindView(R.id.radio1)
    CheckBox radio1;
    @BindView(R.id.tv_btn_affirm)
    TextView tvBtnAffirm;
    @BindView(R.id.order_evaluate_recyclerview)
    RecyclerView orderEvaluateRecyclerView;
    @BindView(R.id.rs_ratingbar)
    AndRatingBar mAndRatingBar;
    @BindView(R.id.tv_count)
    TextView tvDescribeCount;


    /**
     * Backs the photo grid and is shared with pictureAdapter. Items of type 2 are uploaded or
     * loaded photos that carry a server code. A single type-1 item is the add-photo tile, and the
     * code keeps it at the end of the list.
     */
    private List<PictureEvaluateListBean> pictureList;
    /**
     * Local paths of the current picker batch after compression. uploadImage compares its size
     * with uploadedCodes to tell when the whole batch has finished.
     */
    private List<String> imagePaths;
    /**
     * Category ratings shown by ratingAdapter. It starts with three defaults, server types replace
     * them, and the adapter's listener writes each star value back here.
     */
    private List<OrderEvaluateRatingBean> ratingList;

    private PictureEvaluateListAdapter pictureAdapter;
    /**
     * Used for the short tip messages after a delete or upload, and dismissed when an upload
     * fails.
     */
    private LoadingTipHelper loadingDialog2;
    private OrderEvaluateRatingAdapter ratingAdapter;
    private RxPermissions rxPermissions;
    private String orderCode;
    private String productCode;
    /**
     * Cleared at the start of each batch, so its size counts only uploads from the latest pick.
     */
    private List<String> uploadedCodes; // 新建数组保存图片的code
    /**
     * Stays true until a load response contains order-level review data. While it is true the
     * category rating rows stay editable.
     */
    private boolean noOrderReview = true;
    /**
     * Becomes false when the server returns a non-empty comment for this product. That locks the
     * comment, star bar and anonymity box.
     */
    private boolean editable = true; // 是否能够操作

    /**
     * 启动当前页面
     *
     * @param context 上下文对象
     */
    public static void start(Activity context, String orderCode, String productCode) {
        // These extra keys must match the ones initView reads back.
        Intent intent = new Intent();
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("productCode", productCode);
        intent.setClass(context, OrderEvaluateDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen here, because initView and initEvent use the bound fields directly.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.order_evaluate));
        // If the activity is started without start(), these codes come back null and are passed
        // unchecked into the load and submit requests.
        orderCode = getIntent().getStringExtra("orderCode");
        productCode = getIntent().getStringExtra("productCode");
        rxPermissions = new RxPermissions(this);
        pictureList = new ArrayList<>();
        imagePaths = new ArrayList<>();
        ratingList = new ArrayList<>();
        uploadedCodes = new ArrayList<>();
        loadingDialog2 = new LoadingTipHelper();
        // The adapters keep these same list instances, so the code changes the lists in place and
        // calls notifyDataSetChanged. Assigning new lists would detach the adapters.
        pictureAdapter = new PictureEvaluateListAdapter(pictureList, currentActivity);
        ratingAdapter = new OrderEvaluateRatingAdapter(R.layout.item_order_evaluate_rating_layout, ratingList, currentActivity);
        setupPictureList(imageRecyclerView, pictureAdapter);
        setupRatingList(orderEvaluateRecyclerView, ratingAdapter);
        setSubmitEnabled(false); // 默认设置不可点击（因为没有填写评论内容）

    }

    @Override
    protected void initData() {
        // The defaults come first so the page shows an add tile and three 5-star rows while the
        // request runs. The response replaces them only where the server has data.
        addDefaultItems();
        loadData(false);
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops taps that arrive within 300 ms of an accepted one, so a quick double
        // tap on submit sends only one request.
        RxView.clicks(llLeft).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onBackClick);
        RxView.clicks(tvBtnAffirm).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(this::onSubmitClick);
        // The watcher also fires when the code calls setText, so loading an existing comment
        // enables submit too. The counter shows the character count, for example "好评" gives "2".
        etDescribe.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String mMsgText = editable.toString();
                if (TextUtils.isEmpty(mMsgText)) {
                    setSubmitEnabled(false);
                    tvDescribeCount.setText(editable.length() + "");
                } else {
                    setSubmitEnabled(true);
                    tvDescribeCount.setText(editable.length() + "");
                }
            }
        });
        // 评分条监听事件
        mAndRatingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            // Nothing happens here because submitEvaluate reads the bar's current value with
            // getRating.
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {

            }
        });
    }


    /**
     * 加载订单评价数据
     */
    private void loadData(boolean isRefresh) {
        // initData passes false, so the loading view is dismissed when the list arrives. onError
        // only logs.
        showLoading();
        OrderEvaluationApi.loadEvaluations(currentActivity, orderCode, new OrderEvaluationApi.OrderEvaluationCallback() {
            @Override
            public void onList(ResponseBean<OrderEvaluateListBean> responseBean) {
                if (!isRefresh) {
                    dismissLoading();
                }
                try {
                    // The order matters. fillRatingData sets noOrderReview and fillReviewData sets
                    // editable, and updateViewState reads both.
                    fillRatingData(responseBean); // 填充评分信息
                    fillReviewData(responseBean); // 填充评论信息
                    updateViewState(); // 根据是否可编辑来更新控件状态
                    // The content is revealed only after filling succeeds. An exception thrown by
                    // either fill step skips this line and the content stays hidden.
                    llBg.setVisibility(View.VISIBLE); // 显示控件

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.logDebug(e.toString());
            }
        });

    }


    /**
     * 设置照片选择列表
     *
     * @param recyclerView 列表控件对象
     * @param adapter      数据适配器对象
     */
    private void setupPictureList(RecyclerView recyclerView, PictureEvaluateListAdapter adapter) {
        // Three-column grid. The same column count is passed to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // The guard keeps a second setup call from stacking another spacing decoration on top of
        // the first.
        if (recyclerView.getItemDecorationCount() == 0) {
            int spacing = 10; // 设置item间距（像素）
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, spacing));
        }
        recyclerView.setAdapter(adapter);
        // Each child id must be registered here, or clicks on that view never reach the listener
        // below.
        adapter.addChildClickViewIds(R.id.iv_add_photo_icon);
        adapter.addChildClickViewIds(R.id.iv_picture);
        adapter.addChildClickViewIds(R.id.delete_picture_icon);
        adapter.addChildLongClickViewIds(R.id.iv_picture);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // The picker limit is 6 minus the list size, and the list includes the add tile. For
            // example, two photos plus the tile give size 3, so three more can be picked. Request
            // code 102 must match the check in onActivityResult.
            private void handlePermissionResult(Boolean granted) {
                if (granted) {
                    ImagePicker.openImagePicker(currentActivity, 6 - pictureList.size(), 102);
                } else { // 权限被拒绝
                    ToastUtil.show("请打开拍照权限");
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemId = view.getId();
                if (itemId == R.id.iv_add_photo_icon) { // 添加图片
                    // A size of 6 means five photos plus the add tile.
                    if (pictureList.size() == 6) {
                        ToastUtil.show("最多图片数量为5");
                        return;
                    }

                    // RxPermissions emits a single boolean that is true only if all three
                    // permissions are granted.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> handlePermissionResult(granted));
                } else if (itemId == R.id.iv_picture) { // 查看大图
                    // Only photo URLs are collected. Because the add tile sits at the end, a
                    // photo's adapter position equals its index in imgList.
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < pictureList.size(); i++) {
                        if (2 == pictureList.get(i).getItemType()) {
                            imgList.add(pictureList.get(i).getImgUrl());
                        }
                    }

                    ImageListDetailsActivity.start(currentActivity, imgList, position);
                } else if (itemId == R.id.delete_picture_icon) {
                    // The item and its position are captured now, and the item is removed from the
                    // list only after the server confirms the delete.
                    deletePicture(pictureList.get(position), position);
                }
            }
        });

    }


    /**
     * 设置评分列表
     *
     * @param recyclerView 列表控件对象
     * @param adapter      数据适配器对象
     */
    private void setupRatingList(RecyclerView recyclerView, OrderEvaluateRatingAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OrderEvaluateRatingAdapter.RatingListener() {
            @Override
            public void onRatingChanged(float rating, int position) {
                // The float is stored as text, for example 4.0f becomes "4.0". submitEvaluate
                // sends these strings unchanged.
                ratingList.get(position).setStar(String.valueOf(rating)); // 把评分加入到list中
            }
        });
    }


    // 压缩照片上传
    private void compressAndUploadImages(List<String> list) {
        // Clearing both lists here makes the completion check in uploadImage count only this
        // batch.
        uploadedCodes.clear(); // 清空已上传图片的code
        imagePaths.clear(); // 清空潜在保存的图片地址

        Glide.get(currentActivity).clearMemory();
        try {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Logger.logDebug("要压缩的图片地址=" + list.get(i));
                    // 如果是gif图片直接加入
                    if (isGifFile(new File(list.get(i)))) {
                        imagePaths.add(list.get(i));
                    } else {
                        // The returned path of the compressed copy takes the picked file's place.
                        // clearTempImages deletes these copies later.
                        String imgList = ImageCompressor.compressImage(currentActivity, 80, list.get(i), "");
                        Logger.logDebug("图片地址=" + imgList);
                        imagePaths.add(imgList);
                    }
                    // This holds only on the last pass of the loop, so uploads start once, after
                    // every file is handled. For example, with three picks they begin after the
                    // third.
                    if (imagePaths.size() == list.size()) { // 开始上传图片
                        showLoading("正在上传图片，共" + imagePaths.size() + "张");
                        for (int j = 0; j < imagePaths.size(); j++) {
                            uploadImage(imagePaths.get(j));
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception on any file leaves the loop before the size check, so none of that
            // batch is uploaded.
            ToastUtil.show("压缩图片失败");
        }
    }

    /**
     * 删除照片
     */
    private void deletePicture(PictureEvaluateListBean listDTO, int position) {
        // The server expects the media code wrapped under the "param" key.
        Map map = new HashMap();
        map.put("param", listDTO.getCode());

        // Observable.just(1) only starts the chain. flatMap ignores the value and issues the
        // delete request.
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createDeletePictureRequest(map, integer))
                .subscribe(new ResponseObserver<ResponseBean<EmptyBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EmptyBean> response) {
                        // The delete uses the index captured at click time, so the list must not
                        // have shifted in between.
                        pictureList.remove(position);
                        pictureAdapter.notifyDataSetChanged();
                        loadingDialog2.showMessageTip(response.message, currentActivity, true);
                    }
                });


    }

    private ObservableSource createDeletePictureRequest(Map map, Integer option) {
        // The map is serialized to JSON, and the TypeToken tells ApiClient to parse the response
        // as ResponseBean<EmptyBean>.
        return new ApiClient<>().putBody(ApiUrls.removeMediaUrl, new Gson().toJson(map), new TypeToken<ResponseBean<EmptyBean>>() {
        }.getType());
    }

    /**
     * 回退按钮点击事件
     */
    private void onBackClick(Object v) {
        finish();
    }

    /**
     * 提交
     */
    private void onSubmitClick(Object v) {
        submitEvaluate();
    }

    /**
     * 请求提交
     */
    private ObservableSource createSubmitRequest(String json, Integer option) {
        // The prebuilt JSON from submitEvaluate is sent as the body, and the response is parsed as
        // ResponseBean<RefundSubmitBean>.
        return new ApiClient<>().putBody(ApiUrls.addReviewUrl, json, new TypeToken<ResponseBean<RefundSubmitBean>>() {
        }.getType());
    }

    /**
     * 请求上传图片
     */
    private ObservableSource createUploadImageRequest(String path, Integer option) {
        // The image goes out as a single file part named "file". The response carries the server's
        // code and relative URL for it.
        return new ApiClient<>().upload(ApiUrls.postReviewMediasUrl, new Pair<>("file", new File(path)), new TypeToken<ResponseBean<AddEvaluateImageBean>>() {
        }.getType());

    }


    /**
     * 添加默认展示item
     */
    private void addDefaultItems() {
        // A type-1 item is the add-photo tile, which starts as the only grid entry.
        PictureEvaluateListBean listDTO = new PictureEvaluateListBean();
        listDTO.setImgType(1);
        pictureList.add(listDTO);
        pictureAdapter.notifyDataSetChanged();
        // Clearing the text triggers the watcher, which keeps submit disabled and sets the counter
        // to "0".
        etDescribe.setText("");
        tvDescribeCount.setText(etDescribe.getText().toString().length() + "");
        mAndRatingBar.setRating(5.0f);
        radio1.setChecked(false);

        // 添加默认的评分item
        OrderEvaluateRatingBean ratingBean = new OrderEvaluateRatingBean();
        OrderEvaluateRatingBean ratingBean2 = new OrderEvaluateRatingBean();
        OrderEvaluateRatingBean ratingBean3 = new OrderEvaluateRatingBean();

        // These codes and names are what gets submitted unless the server sends its own rating
        // types.
        ratingBean.setCode("3");
        ratingBean2.setCode("2");
        ratingBean3.setCode("1");
        ratingBean.setStar("5");
        ratingBean2.setStar("5");
        ratingBean3.setStar("5");
        ratingBean.setName("服务态度");
        ratingBean2.setName("送货速度");
        ratingBean3.setName("快递包装");
        ratingList.add(ratingBean);
        ratingList.add(ratingBean2);
        ratingList.add(ratingBean3);
        ratingAdapter.notifyDataSetChanged();


    }


    /**
     * 填充订单评分信息
     */
    private void fillRatingData(ResponseBean<OrderEvaluateListBean> responseBean) {
        int i;
        // The code assumes responseBean.datas is non-null. A NullPointerException here is caught
        // by the try in loadData.
        if (null != responseBean.datas.getOrderReviewData()) {
            noOrderReview = false;
            if (null != responseBean.datas.getOrderReviewData().getTypes()) {
                List<OrderEvaluateListBean.OrderReviewDataDTO.TypesDTO> list = responseBean.datas.getOrderReviewData().getTypes();
                // If the server has review data but no types, the three defaults stay in place.
                if (null != ratingList) {
                    ratingList.clear();
                }
                for (i = 0; i < list.size(); i++) {
                    OrderEvaluateRatingBean ratingBean = new OrderEvaluateRatingBean();
                    ratingBean.setCode(list.get(i).getCode());
                    ratingBean.setName(list.get(i).getName());
                    ratingBean.setStar(list.get(i).getStar());
                    ratingList.add(ratingBean);
                }
            }

        } else {
            noOrderReview = true;
        }

        // Called on every path, so the rows redraw whether or not the list changed.
        ratingAdapter.notifyDataSetChanged();

    }

    private void fillReviewData(ResponseBean<OrderEvaluateListBean> responseBean) {
        int i, k;
        try {
            // Walks every order entry's product reviews and applies each one whose product code
            // matches. If several match, the last one wins.
            if (null != responseBean.datas.getOrderData().getEntries()) {
                for (i = 0; i < responseBean.datas.getOrderData().getEntries().size(); i++) {
                    if (null != responseBean.datas.getOrderData().getEntries().get(i).getProduct().getReviews()) {
                        List<OrderEvaluateListBean.OrderDataDTO.EntriesDTO.ProductDTO.ReviewsDTO> list = responseBean.datas.getOrderData().getEntries().get(i).getProduct().getReviews();
                        for (k = 0; k < list.size(); k++) {
                            OrderEvaluateListBean.OrderDataDTO.EntriesDTO.ProductDTO.ReviewsDTO reviewsDTO = list.get(k);
                            // TextUtils.equals treats two nulls as equal and does not throw on a
                            // null.
                            if (android.text.TextUtils.equals(productCode, reviewsDTO.getProductCode())) {
                                etDescribe.setText(reviewsDTO.getComment());
                                tvDescribeCount.setText(etDescribe.getText().toString().length() + "");
                                if (!TextUtils.isEmpty(reviewsDTO.getStar())) {
                                    // The star text is parsed as a float, for example "4" gives
                                    // 4.0f. A malformed value throws and is caught below, which
                                    // skips the rest of the filling.
                                    mAndRatingBar.setRating(Float.parseFloat(reviewsDTO.getStar()));
                                }
                                radio1.setChecked(reviewsDTO.isHideName());
                                // This also removes the add tile. It is added back only when the
                                // review has a media list.
                                pictureList.clear();
                                if (null != reviewsDTO.getMediaList()) {
                                    for (int j = 0; j < reviewsDTO.getMediaList().size(); j++) {
                                        PictureEvaluateListBean listDTO = new PictureEvaluateListBean();
                                        listDTO.setCode(reviewsDTO.getMediaList().get(j).getCode());
                                        listDTO.setImgUrl(ApiUrls.siteUrl + reviewsDTO.getMediaList().get(j).getUrl());
                                        listDTO.setImgType(2);
                                        pictureList.add(listDTO);
                                    }

                                    // The add tile goes after the loaded photos, keeping the rule
                                    // that it sits last.
                                    PictureEvaluateListBean listDTO = new PictureEvaluateListBean();
                                    listDTO.setImgType(1);
                                    pictureList.add(listDTO);
                                }
                                // Any existing comment marks the review as already submitted,
                                // which locks the product controls.
                                if (!TextUtils.isEmpty(reviewsDTO.getComment())) {
                                    editable = false;
                                } else {
                                    editable = true;
                                }
                                pictureAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even after a caught exception, so the adapter follows whatever value editable
        // last held.
        pictureAdapter.setSelectMode(editable);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("-------->" + requestCode + "====" + resultCode + "-----" + data);
        // Only results from the picker launched in handlePermissionResult are handled.
        // Matisse.obtainPathResult returns the picked file paths.
        if (102 == requestCode && RESULT_OK == resultCode) {
            compressAndUploadImages(Matisse.obtainPathResult(data));

        }

    }

    private boolean isGifFile(File file) {
        try {
            // Reads the first four bytes, then skips to the last byte. For a 100-byte file, 96
            // bytes remain after four reads, so skip(95) makes the next read return byte 99, the
            // last one.
            FileInputStream fis = new FileInputStream(file);
            int[] gif = new int[5];
            gif[0] = fis.read();
            gif[1] = fis.read();
            gif[2] = fis.read();
            gif[3] = fis.read();
            //跳到最后一位
            fis.skip(fis.available() - 1);
            //读取文件最后一位
            gif[4] = fis.read();
            fis.close();
            // 以"GIF8"开头并以0x3B结尾的视为gif文件
            if ((gif[0] == 0x47) && (gif[1] == 0x49) && (gif[2] == 0x46) && (gif[3] == 0x38) && (gif[4] == 0x3B)) {
                return true;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception, such as a missing file, returns false, so that path is sent to the
        // compressor.
        return false;

    }

    /**
     * 设置提交按钮启用禁用
     */
    private void setSubmitEnabled(boolean enable) {
        // The background and the enabled state always change together, so the look matches whether
        // taps are accepted.
        if (enable) {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.login_normal));
            tvBtnAffirm.setEnabled(true);
        } else {
            tvBtnAffirm.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.login_disabled));
            tvBtnAffirm.setEnabled(false);
        }
    }


    /**
     * 提交评价
     */
    private void submitEvaluate() {
        // Order-level category ratings are built from ratingList, and a nested product review is
        // built from the on-screen controls.
        AddEvaluateDataBean evaluateDataBean = new AddEvaluateDataBean();
        AddEvaluateDataBean.OrderReviewDataDTO orderReviewDataDTO = new AddEvaluateDataBean.OrderReviewDataDTO();
        orderReviewDataDTO.setOrderCode(orderCode);
        List<AddEvaluateDataBean.OrderReviewDataDTO.TypesDTO> typesDTOS = new ArrayList<>();
        for (int i = 0; i < ratingList.size(); i++) {
            AddEvaluateDataBean.OrderReviewDataDTO.TypesDTO typesDTO = new AddEvaluateDataBean.OrderReviewDataDTO.TypesDTO();
            typesDTO.setLabels(null);
            typesDTO.setName(ratingList.get(i).getName());
            typesDTO.setCode(ratingList.get(i).getCode());
            typesDTO.setStar(ratingList.get(i).getStar());
            typesDTOS.add(typesDTO);
        }
        orderReviewDataDTO.setTypes(typesDTOS);
        evaluateDataBean.setOrderReviewData(orderReviewDataDTO);

        AddEvaluateDataBean.ProductReviewDataDTO productReviewDataDTO = new AddEvaluateDataBean.ProductReviewDataDTO();
        productReviewDataDTO.setComment(etDescribe.getText().toString());
        productReviewDataDTO.setIsHideName(radio1.isChecked());
        productReviewDataDTO.setOrderCode(orderCode);
        // The float rating becomes text, for example 4.5f becomes "4.5".
        productReviewDataDTO.setStar(mAndRatingBar.getRating() + "");
        productReviewDataDTO.setProductCode(productCode);
        List<AddEvaluateDataBean.ProductReviewDataDTO.MediaListDTO> mediaListDTOS = new ArrayList<>();
        for (int j = 0; j < pictureList.size(); j++) {
            // Only type-2 items have a server code, so the add tile is skipped. A picked photo is
            // included only after its upload has succeeded.
            if (pictureList.get(j).getImgType() == 2) {
                AddEvaluateDataBean.ProductReviewDataDTO.MediaListDTO mediaListDTO = new AddEvaluateDataBean.ProductReviewDataDTO.MediaListDTO();
                mediaListDTO.setCode(pictureList.get(j).getCode());
                mediaListDTOS.add(mediaListDTO);
            }
        }
        productReviewDataDTO.setMediaList(mediaListDTOS);

        evaluateDataBean.setProductReviewData(productReviewDataDTO);
        // The whole review is serialized into one JSON string, which the request lambda below
        // captures.
        String json = new GsonBuilder().create().toJson(evaluateDataBean, AddEvaluateDataBean.class);
        Logger.logDebug("新增评价=" + json);
        showLoading();
        HashMap map = new HashMap();
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createSubmitRequest(json, integer))
                .subscribe(new ResponseObserver<ResponseBean<RefundSubmitBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug("获取信息状态" + e.toString());
                    }

                    @Override
                    public void onSuccess(ResponseBean<RefundSubmitBean> resumeDetailBeanResponseBean) {
                        dismissLoading();
                        ToastUtil.show("提交成功");
                        // The plain string "success" is posted on the default EventBus before the
                        // page closes.
                        EventBus.getDefault().post("success");
                        finish();
                    }
                });

    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        // Each path gets its own request, so responses can finish in any order. Photos join
        // pictureList in completion order.
        Observable.just(1).compose(new ActivityTransformer<>(currentActivity))
                .flatMap(integer -> createUploadImageRequest(path, integer))
                .subscribe(new ResponseObserver<ResponseBean<AddEvaluateImageBean>>(currentActivity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug("获取信息状态" + e.toString());
                        loadingDialog2.dismissDialog();
                    }

                    @Override
                    public void onSuccess(ResponseBean<AddEvaluateImageBean> addEvaluateImageBeanResponseBean) {
                        Logger.logDebug("提交成功=" + path);

                        // A new photo item is built from the server's code and a URL joined to
                        // siteUrl, the same way loaded photos are built.
                        PictureEvaluateListBean listDTO = new PictureEvaluateListBean();
                        listDTO.setImgType(2); // 图片item的类型
                        listDTO.setImgUrl(ApiUrls.siteUrl + addEvaluateImageBeanResponseBean.datas.getUrl());
                        listDTO.setCode(addEvaluateImageBeanResponseBean.datas.getCode());
                        pictureList.add(listDTO);
                        uploadedCodes.add(addEvaluateImageBeanResponseBean.datas.getCode());


                        // The add tile is removed wherever it sits so it can be added back as the
                        // last item.
                        for (int i = 0; i < pictureList.size(); i++) {
                            if (pictureList.get(i).getImgType() == 1) {
                                pictureList.remove(i);
                            }
                        }

                        PictureEvaluateListBean listDTO2 = new PictureEvaluateListBean();
                        listDTO2.setImgType(1); // 最后一个item的类型
                        pictureList.add(listDTO2);

                        pictureAdapter.notifyDataSetChanged();
                        // The batch is done when every path has a code. For example, with three
                        // paths, the third success dismisses the loading view. A failed upload
                        // only dismisses the tip dialog.
                        if (imagePaths.size() == uploadedCodes.size()) {
                            dismissLoading();
                            loadingDialog2.showMessageTip("上传成功", currentActivity, true);
                            // The local copies are removed only after the whole batch has
                            // uploaded.
                            clearTempImages();
                        }
                    }
                });


    }


    private void clearTempImages() {
        for (int i = 0; i < imagePaths.size(); i++) {
            // Only compressed copies are deleted. GIF paths point to the picked files themselves,
            // so they are skipped.
            if (!isGifFile(new File(imagePaths.get(i)))) {
                ImageFileDeleter.deleteImage(currentActivity, imagePaths.get(i));
            }
        }
        // Clearing the list keeps a later batch from deleting or counting these paths again.
        imagePaths.clear();
    }

    /**
     * 更新视图是否可编辑或者不可编辑状态
     */
    private void updateViewState() {
        // 根据是否可编辑来更新控件状态
        if (editable) {
            // Turning off indicator mode lets the user change the product star bar.
            mAndRatingBar.setIsIndicator(false);
            etDescribe.setEnabled(true);
            radio1.setEnabled(true);
        } else {
            mAndRatingBar.setIsIndicator(true);
            etDescribe.setEnabled(false);
            radio1.setEnabled(false);
        }
        if (noOrderReview) { // 单独处理评分条的状态
            ratingAdapter.setEditable(true);
        } else {
            ratingAdapter.setEditable(false);
        }
        // The button is hidden only when the server already has order-level review data and this
        // product already has a comment.
        if (noOrderReview || editable) {
        } else {
            setSubmitEnabled(false);
            tvBtnAffirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus, after the base class has run its
        // own teardown.
        EventBus.getDefault().unregister(this);

    }
}
