/*
 * Binds the home screen's mixed sections: each HomeBean carries an item type and an untyped
 * payload, which convert casts to the list or bean that type expects before building a nested
 * RecyclerView with its own child adapter. Taps in the nested lists first go through
 * ensureLoggedIn, which sends users without an auth token to the login screen. They then route by
 * link, open product detail or add one unit to the cart. The type-17 section drives a per-second
 * countdown: convert stores the digit views and remaining seconds in fields, startCountdown
 * schedules a Timer that posts to mHandler, and startRun updates the digits until the count
 * reaches zero or the activity finishes.
 */
package com.gy.app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.Floors;
import com.gy.app.bean.HomeBean;
import com.gy.app.bean.HomeLikeBean;
import com.gy.app.bean.MyCouponCenterBean;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.bean.ResultsBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.ui.LoginActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Host screen used for layout managers, Glide, starting activities and the isFinishing check
     * that stops the countdown.
     */
    private BaseActivity activity;
    /**
     * The fields from mPhoto through tv_kill_head_title_ll hold the views of the most recently
     * bound type-17 section; startRun writes to them on each tick, so a type-17 bind must have run
     * first.
     */
    private ImageView mPhoto;
    private TextView hourTen;
    private TextView hourOne;
    private TextView minuteTen;
    private TextView minuteOne;
    private TextView secondTen;
    private TextView secondOne;
    private TextView dayTen;
    private TextView dayOne;
    private RelativeLayout tv_kill_head_title_ll;
    /**
     * Timer and task exist only while a countdown runs: startRun sets timer to null when it
     * cancels it, and startCountdown creates a new one only when timer is null.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left in the sale window, set in convert and decremented once per tick by startRun.
     */
    private long killdownTimeLong;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startRun();
        }
    };

    /**
     * Registers one layout per item type. Types 1126 and 1127 share a layout, as do 5 and 6, and
     * every view id that convert looks up must exist in the layout mapped here.
     */
    public HomeAdapter(List<HomeBean> data, BaseActivity activity) {
        super(data);
        this.activity = activity;
        addItemType(1126, R.layout.item_home_coupon_center_rl);
        addItemType(1127, R.layout.item_home_coupon_center_rl);
        addItemType(0, R.layout.item_grid_layout_2_6);
        addItemType(2, R.layout.item_home_gridview);
        addItemType(1, R.layout.item_rv_2_0);
        addItemType(3, R.layout.item_home_like_layout);
        addItemType(4, R.layout.item_member_recyclerview);
        addItemType(5, R.layout.item_rv_2_1);
        addItemType(6, R.layout.item_rv_2_1);
        addItemType(17, R.layout.home_kill_layout);//限时抢购
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        if (homeBean.getItemType() == 0) {
            List<NewHomeDataBean.MyData.MyElems.MyItems> everyDayBuyList = (List<NewHomeDataBean.MyData.MyElems.MyItems>) homeBean.getObject();
            // Two-column grid; a tap checks login only, then hands the tapped item and its link to
            // UrlRouter.
            HomeStyleFirstAdapter2 mHomeStyleFirstAdapter2 = new HomeStyleFirstAdapter2(activity, R.layout.item_banner_home_selection, everyDayBuyList);
            RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
            setupGridView(recyclerView, 2);
            mHomeStyleFirstAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (ensureLoggedIn()) return;
                    UrlRouter.handleItemClick(activity, everyDayBuyList.get(i), everyDayBuyList.get(i).getLink());
                }
            });
            recyclerView.setAdapter(mHomeStyleFirstAdapter2);
        } else {
            if (homeBean.getItemType() == 1126) {//优惠券
                List<MyCouponCenterBean> couponList = (List<MyCouponCenterBean>) homeBean.getObject();
                RecyclerView recyclerView = baseViewHolder.getView(R.id.recycle_view);
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setFocusable(false);
                // An empty coupon list collapses the three-column grid instead of leaving a blank
                // area.
                recyclerView.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);
                HomeCouponAdapter homeImageAdapter = new HomeCouponAdapter(couponList, activity);
                recyclerView.setAdapter(homeImageAdapter);
                homeImageAdapter.setNewInstance(couponList);
            } else if (homeBean.getItemType() == 1127) {
                RecyclerView recyclerView = baseViewHolder.getView(R.id.recycle_view);
                LinearLayoutManager codeManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(codeManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setFocusable(false);
                List<NewHomeDataBean.MyData.MyElems.MyItems> noticeList = (List<NewHomeDataBean.MyData.MyElems.MyItems>) homeBean.getObject();
                HomeImageAdapter homeImageAdapter = new HomeImageAdapter(noticeList, activity);
                recyclerView.setAdapter(homeImageAdapter);
                homeImageAdapter.setNewInstance(noticeList);
            } else if (homeBean.getItemType() == 1) {//促销
                RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_cuxiao);
                LinearLayoutManager codeManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(codeManager);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setFocusable(false);
                List<Floors> cuxiaoList = (List<Floors>) homeBean.getObject();
                // The whole promotion block, not just its list, is hidden when there are no
                // floors.
                baseViewHolder.getView(R.id.ll_cuxiao).setVisibility(cuxiaoList.size() > 0 ? View.VISIBLE : View.GONE);
                HomeCuxiaoAdapter homeCuxiaoAdapter = new HomeCuxiaoAdapter(R.layout.item_home_cuxiao_list, cuxiaoList, activity);
                recyclerView.setAdapter(homeCuxiaoAdapter);
            } else if (homeBean.getItemType() == 2) {//品牌专区
                List<NewHomeDataBean.MyData.MyElems.MyItems> brandList = (List<NewHomeDataBean.MyData.MyElems.MyItems>) homeBean.getObject();
                RecyclerView mRecyclerView = baseViewHolder.getView(R.id.home_gridView);
                setupGridView(mRecyclerView, 3);
                HomeBrandAdapter homeBrandAdapter = new HomeBrandAdapter(activity, R.layout.layout_gridview_home_adv_image_item2, brandList);
                mRecyclerView.setAdapter(homeBrandAdapter);
                homeBrandAdapter.notifyDataSetChanged();
                // Grid taps go through onLinkItemClick, which gates repeated taps, checks login
                // and ignores items without a link.
                homeBrandAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onLinkItemClick(brandList, baseQuickAdapter, view, i));
            } else if (homeBean.getItemType() == 3) {//为你喜欢
                if (homeBean.getObject() instanceof HomeLikeBean) {
                    HomeLikeBean item = (HomeLikeBean) homeBean.getObject();
                    TextView tv_like_you = baseViewHolder.getView(R.id.tv_like_you);
                    TextView tv_like_other = baseViewHolder.getView(R.id.tv_like_other);
                    View view_like_you = baseViewHolder.getView(R.id.view_like_you);
                    View view_like_other = baseViewHolder.getView(R.id.view_like_other);
                    // getLikeSelect picks which of the two tabs is highlighted: the selected tab
                    // gets the blue color and a visible underline view, and the other gets the
                    // default text color with its underline gone.
                    if (item.getLikeSelect()) {
                        tv_like_you.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                        view_like_you.setVisibility(View.VISIBLE);
                        tv_like_other.setTextColor(ContextCompat.getColor(activity, R.color.inputTextFontColorOne));
                        view_like_other.setVisibility(View.GONE);
                    } else {
                        tv_like_you.setTextColor(ContextCompat.getColor(activity, R.color.inputTextFontColorOne));
                        view_like_you.setVisibility(View.GONE);
                        tv_like_other.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                        view_like_other.setVisibility(View.VISIBLE);
                    }
                }

            } else if (homeBean.getItemType() == 4) {//搜索商品列表
                List<ResultsBean> resultsBeans = (List<ResultsBean>) homeBean.getObject();
                RecyclerView searchListView = baseViewHolder.getView(R.id.rl_search_goods);
                // Each result is wrapped so that it carries a one-element child list copying its
                // own fields; the click handlers read child 0, so for these rows they end up using
                // the product's own code.
                List<ResultsBean> productList = new ArrayList<>();
                ResultsBean productBean;
                for (int i = 0; i < resultsBeans.size(); i++) {
                    productBean = resultsBeans.get(i);
                    ResultsBean newBean = wrapAsChild(productBean);
                    productList.add(newBean);
                }
                // When the result list is empty, no adapter or listeners are set on the list.
                if (productList.size() > 0) {
                    SearchAdapter mAdapter = new SearchAdapter(R.layout.item_search, productList, activity);
                    mAdapter.setHomeStyle();
                    searchListView.setLayoutManager(new LinearLayoutManager(activity));
                    searchListView.setNestedScrollingEnabled(false);
                    searchListView.setAdapter(mAdapter);
                    // Child-view taps add one unit to the cart and row taps open product detail;
                    // both require a login.
                    mAdapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemChildClick(productList, adapter, view, position));
                    mAdapter.setOnItemClickListener((adapter, view, position) -> onResultItemClick(productList, adapter, view, position));
                }
            } else if (homeBean.getItemType() == 5) {//限时特惠
                // Types 5 and 6 share this setup and differ only in the row adapter:
                // HomeKillAdapter here and HomeKillAdapter2 for type 6.
                List<NewHomeDataBean.MyData.MyElems.MyItems> limitBuyList = (List<NewHomeDataBean.MyData.MyElems.MyItems>) homeBean.getObject();
                RecyclerView codeListView = baseViewHolder.getView(R.id.code_list);
                LinearLayoutManager codeManager = new LinearLayoutManager(activity);
                codeListView.setLayoutManager(codeManager);
                codeListView.setNestedScrollingEnabled(false);
                codeListView.setHasFixedSize(true);
                codeListView.setFocusable(false);
                //限时抢购
                BaseQuickAdapter mAdapter = new HomeKillAdapter(activity, limitBuyList);
                codeListView.setAdapter(mAdapter);
                mAdapter.setNewInstance(limitBuyList);
            } else if (homeBean.getItemType() == 6) {
                List<NewHomeDataBean.MyData.MyElems.MyItems> newProductList = (List<NewHomeDataBean.MyData.MyElems.MyItems>) homeBean.getObject();
                RecyclerView codeListView = baseViewHolder.getView(R.id.code_list);
                LinearLayoutManager codeManager = new LinearLayoutManager(activity);
                codeListView.setLayoutManager(codeManager);
                codeListView.setNestedScrollingEnabled(false);
                codeListView.setHasFixedSize(true);
                codeListView.setFocusable(false);
                //限时抢购
                BaseQuickAdapter mAdapter = new HomeKillAdapter2(activity, newProductList);
                codeListView.setAdapter(mAdapter);
                mAdapter.setNewInstance(newProductList);
            } else if (homeBean.getItemType() == 17) {
                // Only the first item of the first element drives the countdown. DateFormatUtil
                // turns its begin and end dates into millisecond strings, which are then parsed as
                // longs.
                List<NewHomeDataBean.MyData.MyElems> killdownList = (List<NewHomeDataBean.MyData.MyElems>) homeBean.getObject();
                // Each rebind overwrites these fields, so the ticking countdown always writes to
                // the views of the latest bound type-17 holder.
                tv_kill_head_title_ll = baseViewHolder.getView(R.id.tv_kill_head_title_ll);
                mPhoto = baseViewHolder.getView(R.id.iv_kill_down_bg);
                dayTen = baseViewHolder.getView(R.id.tv_day_ten);
                dayOne = baseViewHolder.getView(R.id.tv_day_one);
                hourTen = baseViewHolder.getView(R.id.tv_hour_ten);
                hourOne = baseViewHolder.getView(R.id.tv_hour_one);
                minuteTen = baseViewHolder.getView(R.id.tv_minute_ten);
                minuteOne = baseViewHolder.getView(R.id.tv_minute_one);
                secondTen = baseViewHolder.getView(R.id.tv_second_ten);
                secondOne = baseViewHolder.getView(R.id.tv_second_one);
                // The header is hidden when there are no elements, when the first element has no
                // items, or when the current time is not strictly inside the sale window.
                if (killdownList.size() == 0) {
                    tv_kill_head_title_ll.setVisibility(View.GONE);
                } else {
                    if (killdownList.get(0).getItems().size() > 0) {
                        long killdowningStartLong = Long.parseLong(DateFormatUtil.toMillis(killdownList.get(0).getItems().get(0).getBeginDate()));
                        long killdowningEndLong = Long.parseLong(DateFormatUtil.toMillis(killdownList.get(0).getItems().get(0).getEndDate()));
                        long currentTimeLong = System.currentTimeMillis();
                        if (currentTimeLong > killdowningStartLong && currentTimeLong < killdowningEndLong) {
                            Glide.with(activity).load(ApiUrls.siteUrl + killdownList.get(0).getItems().get(0).getImageSrc()).placeholder(R.mipmap.banner_placeholder).into(mPhoto);
                            // Remaining time is counted in whole seconds from the truncated end
                            // and current times; for example, end 95,999 ms and now 2,500 ms give
                            // 95 − 2 = 93 s.
                            killdownTimeLong = (killdowningEndLong / 1000) - (currentTimeLong / 1000);
                            // If a timer is already running, this only resets the remaining
                            // seconds and the existing timer keeps ticking.
                            startCountdown();
                        } else {
                            tv_kill_head_title_ll.setVisibility(View.GONE);
                        }
                    } else {
                        tv_kill_head_title_ll.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Adds one unit to the cart, using the first child's code when a non-empty child list exists
     * and the product's own code otherwise; the last argument is passed as null.
     */
    private void openProduct(ResultsBean product) {
        if (product.getChild() != null && product.getChild().size() > 0) {
            String code = product.getChild().get(0).getCode();
            CartApi.addToCart(activity, code, 1, null);
        } else {
            CartApi.addToCart(activity, product.getCode(), 1, null);
        }
    }

    /**
     * Applies the shared grid setup with spanCount columns. The anonymous manager reports vertical
     * scrolling as allowed and horizontal scrolling as not, and nested scrolling is switched off
     * for the inner grid.
     */
    private void setupGridView(RecyclerView recyclerView, int spanCount) {
        //去除滑动事件冲突
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Opens the detail screen for the given product code.
     */
    private void openProductDetail(String code) {
        ProductDetailActivity.start(activity, code);
    }

    /**
     * Brand-grid tap handler. ClickUtil.canClick gates repeated taps first, then login is checked,
     * and items with an empty link do nothing.
     */
    private void onLinkItemClick(List<NewHomeDataBean.MyData.MyElems.MyItems> brandList, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (!ClickUtil.canClick()) return;
        if (ensureLoggedIn()) return;
        if (!TextUtils.isEmpty(brandList.get(i).getLink())) {
            UrlRouter.handleItemClick(activity, brandList.get(i), brandList.get(i).getLink());
        }
    }

    private void onChildItemChildClick(List<ResultsBean> productList, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Child-view taps skip the ClickUtil check and go straight to the login check, then to the
        // cart.
        if (ensureLoggedIn()) return;
        openProduct(productList.get(position));
    }

    private void onResultItemClick(List<ResultsBean> productList, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickUtil.canClick()) return;
        if (ensureLoggedIn()) return;
        // Uses the first child's code when one exists; for rows built through wrapAsChild, that
        // code equals the row's own code.
        if (productList.get(position).getChild() != null && productList.get(position).getChild().size() > 0) {
            openProductDetail(productList.get(position).getChild().get(0).getCode());
        } else {
            openProductDetail(productList.get(position).getCode());
        }
    }

    /**
     * Returns true after launching LoginActivity when the auth token is empty. Callers return
     * early on true, so the tapped action is dropped.
     */
    private Boolean ensureLoggedIn() {
        if (TextUtils.isEmpty(UserSession.getAuthToken())) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Copies the listed fields into a new ChildBean and sets a one-element child list on the same
     * bean, replacing any existing children; the returned object is the argument itself.
     */
    private ResultsBean wrapAsChild(ResultsBean data) {
        ResultsBean.ChildBean child = new ResultsBean.ChildBean();
        child.setName(data.getName());
        child.setCode(data.getCode());
        child.setManufacturer(data.getManufacturer());
        child.setStock(data.getStock());
        child.setPotentialPromotions(data.getPotentialPromotions());
        child.setCouponPromotions(data.getCouponPromotions());
        child.setMedicineType(data.getMedicineType());
        child.setPrice(data.getPrice());
        child.setGpcBusiness(data.getGpcBusiness());
        child.setBuildingPurchasing(data.getBuildingPurchasing());
        child.setStmemo(data.getStmemo());
        child.setJyfwmsg(data.getJyfwmsg());
        child.setImages(data.getImages());
        child.setSpecification(data.getSpecification());
        child.setPriceRange(data.getPriceRange());
        child.setNo04(data.getNo04());
        child.setSpecificNum(data.getSpecificNum());
        child.setMjPromotions(data.getMjPromotions());
        child.setActivityFrameUrl(data.getActivityFrameUrl());
        child.setPreSaleActivity(data.getPreSaleActivity());
        child.setMultidimensional(data.getMultidimensional());
        child.setOtherPromotions(data.getOtherPromotions());
        child.setGpcProductType(data.getGpcProductType());
        child.setActiveType(data.getActiveType());
        child.setStoreCondition(data.getStoreCondition());
        List<ResultsBean.ChildBean> childList = new ArrayList<>();
        childList.add(child);
        data.setChild(childList);
        return data;
    }

    //重新计时
    private void startCountdown() {
        // The null check keeps repeated binds from stacking timers; the first tick fires
        // immediately and then once every 1000 ms.
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(task, 0, 1000);
        }
    }

    private void startRun() {
        // When the count reaches zero or the activity is finishing, the timer is cancelled and
        // cleared, so a later startCountdown can create a new one.
        if (killdownTimeLong <= 0 || activity.isFinishing()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } else {
            // The count is decremented before formatting, so the first tick shows one second less
            // than the value computed in convert.
            killdownTimeLong--;
            // Splits the seconds into hours, minutes and seconds; for example, 93,784 s decrements
            // to 93,783, giving 26 h, 3 min and 3 s.
            int hour = (int) (killdownTimeLong / 3600);//小时
            int minute = (int) ((killdownTimeLong % 3600) / 60);
            int second = (int) (killdownTimeLong % 60);
            // Under 10 hours the days show 00. Otherwise whole days are split off the hours, so 26
            // h becomes 1 day and 2 h, shown as 01 and 02.
            if (hour < 10) {
                hourTen.setText("0");
                hourOne.setText(hour + "");
                dayTen.setText("0");
                dayOne.setText("0");
            } else {
                int day = hour / 24;
                hour -= day * 24;
                if (hour < 10) {
                    hourTen.setText("0");
                    hourOne.setText(hour + "");
                } else {
                    String sHour = String.valueOf(hour);
                    hourTen.setText(sHour.substring(0, 1));
                    hourOne.setText(sHour.substring(1, 2));
                }
                // Days are capped at 99 so they fit the two digit views.
                if (day > 99) {
                    day = 99;
                }
                if (day < 10) {
                    dayTen.setText("0");
                    dayOne.setText(day + "");
                } else {
                    String sDay = String.valueOf(day);
                    dayTen.setText(sDay.substring(0, 1));
                    dayOne.setText(sDay.substring(1, 2));
                }
            }
            if (minute < 10) {
                minuteTen.setText("0");
                minuteOne.setText(minute + "");
            } else {
                // Two-digit values are split into tens and ones by taking the first and second
                // characters of their decimal string.
                String sMinute = String.valueOf(minute);
                minuteTen.setText(sMinute.substring(0, 1));
                minuteOne.setText(sMinute.substring(1, 2));
            }
            if (second < 10) {
                // With zero seconds remaining, the seconds show 00.
                if (killdownTimeLong <= 0) {
                    secondTen.setText("0");
                    secondOne.setText("0");
                } else {
                    secondTen.setText("0");
                    secondOne.setText(second + "");
                }
            } else {
                String sSecond = String.valueOf(second);
                secondTen.setText(sSecond.substring(0, 1));
                secondOne.setText(sSecond.substring(1, 2));
            }
        }
    }

}
