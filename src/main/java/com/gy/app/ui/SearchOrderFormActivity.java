/*
 * Lets the user search orders by keyword, date range and user, and shows the paged results in a
 * pull-to-refresh list. Button clicks, the search box's IME search action, pull gestures, a
 * detail-screen result and a sticky EventBus string all lead to loadOrders. loadOrders sends the
 * current filters (startDate, endDate, userUid and the box text) with pageIndex to
 * OrderQuery.queryOrders and merges the returned page into orderList, the same list the adapter
 * renders. Each path that starts a fresh search sets pageIndex to 0, and the callback clears
 * orderList when pageIndex is 0, so a first page replaces the rows rather than appending. The user
 * picker's options come from a fixed first entry with uid "0", followed by whatever loadUsers
 * fetches.
 */
package com.gy.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellevik.upbc.cashier.flow.OrderQuery;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gy.app.R;
import com.gy.app.adapter.OrderFormAllListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.bean.PoPBean;
import com.gy.app.util.ClickUtil;
import com.gy.app.util.DateFormatUtil;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.Logger;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.SimpleTextWatcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectLayout(R.layout.activity_order_form_search)
public class SearchOrderFormActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_leftText)
    TextView tvLeftText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_endTime)
    ImageView ivEndTime;
    @BindView(R.id.iv_startTime)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_btn_search)
    LinearLayout llBtnSearch;
    @BindView(R.id.tv_select_user)
    TextView tvSelectUser;
    @BindView(R.id.ll_select_user)
    LinearLayout llSelectUser;

    /**
     * Index of the next page to request. It only advances when a page comes back non-empty, and it
     * steps back by one on an empty total, so it never drops below 0.
     */
    private int pageIndex = 0;
    /**
     * Renders orderList directly, so every change to orderList needs a notifyDataSetChanged call
     * before it shows on screen.
     */
    private OrderFormAllListAdapter adapter;
    /**
     * Rebuilt each time the date picker opens; its OK and Cancel handlers read this field at click
     * time, after build has assigned it.
     */
    private TimePickerView timePicker;
    /**
     * Rebuilt each time the user picker opens; onUserConfirm and onUserCancel act on whichever
     * instance was built last.
     */
    private OptionsPickerView optionsPicker;
    /**
     * All pages loaded so far for the current filters. The adapter holds this same instance, so it
     * is cleared and filled in place rather than replaced.
     */
    private List<OrderFormBean.ResultsBean> orderList;
    /**
     * Mirrors the search box: loadOrders overwrites it from etSearch on every call, and getData
     * reloads only while it is non-empty.
     */
    private String keyword;

    /**
     * Date filters as yyyy-MM-dd strings from formatDate; an empty string means no bound. Choosing
     * a new start date clears endDate.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * User filter passed to queryOrders. Picking the fixed entry with uid "0" leaves this empty,
     * so that choice sends an empty id rather than "0".
     */
    private String userUid = "";
    /**
     * Options for the user picker: the fixed first entry from initData, followed by the users
     * loadUsers appends.
     */
    private List<PoPBean> userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the activity's views, so it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the destroyed activity would stay
        // subscribed to sticky events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // Index 0 of the picker is a fixed entry with uid "0", which onUserSelected treats as no
        // user filter. It is added before loadUsers starts, so fetched users come after it. This
        // uses userList, which initView creates.
        PoPBean userBean = new PoPBean();
        userBean.setTitle("所有用户");
        userBean.setUid("0");
        userList.add(userBean);
        loadUsers();
    }

    @Override
    protected void initEvent() {
        // Each click source goes through throttleFirst, which passes the first click and drops any
        // others in the next 300 ms, so a double tap cannot open two pickers or start two loads.
        RxView.clicks(llLeft).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onBackClick(o);
        });
        RxView.clicks(tvStartTime).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onStartDateClick(o);
        });
        RxView.clicks(tvEndTime).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onEndDateClick(o);
        });
        RxView.clicks(llBtnSearch).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onSearchClick(o);
        });
        RxView.clicks(llSelectUser).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onSelectUserClick(o);
        });
        RxView.clicks(ivStartTime).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onClearStartClick(o);
        });
        RxView.clicks(ivEndTime).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onClearEndClick(o);
        });

        // Emptying the box drops the results and resets paging at once, without a request. Typing
        // only shows the clear icon; a search starts from the IME search action or the search
        // button.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                    pageIndex = 0;
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        RxView.clicks(ivDelete).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onClearSearchClick(o);
        });
    }

    /**
     * Sticky subscription: EventBus also delivers the last posted String when this activity
     * registers, so a "success" posted earlier still triggers a reload. Other strings are ignored,
     * and nothing reloads while keyword is empty. Passing true to loadOrders skips the loading
     * dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(String state) {
        if (state.equals("success")) {
            if (!TextUtils.isEmpty(keyword)) {
                pageIndex = 0;
                orderList.clear();
                loadOrders(true);
            }
        }
    }

    @Override
    protected void initView() {
        // Registers getData here; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText(getResources().getString(R.string.search));
        // orderList and userList are created before the adapter and initData use them, and the
        // adapter keeps this orderList instance.
        orderList = new ArrayList<>();
        userList = new ArrayList<>();
        adapter = new OrderFormAllListAdapter(R.layout.item_list_order_form, orderList, currentActivity);
        initRecyclerView(recyclerView, adapter);
        initRefresh();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        // Pull-down restarts at page 0. Pull-up requests pageIndex as it stands, which the last
        // non-empty result already moved on. Both pass true, so the refresh header or footer shows
        // progress instead of the loading dialog.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadOrders(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadOrders(true);
            }
        });
    }

    private void initRecyclerView(RecyclerView recyclerView, OrderFormAllListAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        recyclerView.setAdapter(adapter);
        // Positions map straight into orderList, since the adapter renders that list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen only when canClick returns true for this tap. The
                // order code is passed under the extra key "state".
                if (ClickUtil.canClick()) {
                    startActivityForResult(new Intent(currentActivity, MyOrderFormDetailsActivity.class)
                            .putExtra("state", orderList.get(position).getCode()), 100);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, whatever the request code. A detail screen that
        // finishes with 100 causes a reload from page 0 with the loading dialog.
        if (resultCode == 100) {
            orderList.clear();
            pageIndex = 0;
            loadOrders(false);
        }
    }

    private void onClearEndClick(Object o) {
        clearEndDate();
    }

    private void onClearStartClick(Object o) {
        clearStartDate();
    }

    private void onSelectUserClick(Object o) {
        showUserPicker();
    }

    private void onSearchClick(Object o) {
        resetSearchResults();
    }

    /**
     * Type "2" makes the date picker set the end date; onStartDateClick passes "1" for the start
     * date.
     */
    private void onEndDateClick(Object o) {
        showDatePicker("2");
    }

    private void onStartDateClick(Object o) {
        showDatePicker("1");
    }

    private void onBackClick(Object o) {
        finish();
    }

    /**
     * Only IME_ACTION_SEARCH is consumed. Any other action returns false, so the EditText keeps
     * its default handling. A search stores the text, empties the list, resets the page and loads
     * with the loading dialog.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearch.getText().toString();
            if (orderList.size() > 0) {
                orderList.clear();
            }
            pageIndex = 0;
            adapter.notifyDataSetChanged();
            loadOrders(false);
            handled = true;
        }
        return handled;
    }

    private void onClearSearchClick(Object o) {
        clearSearch();
    }

    /**
     * Builds a new picker on each open over the current userList, so users appended by loadUsers
     * since the last open are included. The keyboard is hidden first so it does not cover the
     * picker.
     */
    private void showUserPicker() {
        hideKeyboard();
        OptionsPickerBuilder builder = new OptionsPickerBuilder(SearchOrderFormActivity.this, (options1, options2, options3, v) -> {
            onUserSelected(options1, options2, options3, v);
        }).setLayoutRes(R.layout.pickerview_custom_picker, v -> initUserPickerLayout(v));

        builder.setTextColorCenter(ContextCompat.getColor(SearchOrderFormActivity.this, R.color.black));
        builder.setContentTextSize(18);
        builder.setItemVisibleCount(7);
        builder.setLineSpacingMultiplier(3.0F);
        builder.isAlphaGradient(true);
        optionsPicker = builder.build();
        optionsPicker.setPicker(userList);
        optionsPicker.show();
    }

    /**
     * Wires the custom layout's buttons. OK calls returnData, which hands the wheel's position to
     * onUserSelected, then closes. Cancel closes without changing the filter.
     */
    private void initUserPickerLayout(View view) {
        final TextView tvSubmit = view.findViewById(R.id.tv_ok);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择用户");
        RxView.clicks(tvSubmit).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onUserConfirm(o);
        });
        RxView.clicks(tvCancel).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            onUserCancel(o);
        });
    }

    private void onUserConfirm(Object o) {
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    private void onUserCancel(Object o) {
        optionsPicker.dismiss();
    }

    /**
     * Only the first wheel is used, and options1 indexes userList. For example, picking index 0
     * (uid "0") leaves userUid empty, while picking a fetched user whose uid is "17" sets userUid
     * to "17"; either way the label shows that entry's picker text.
     */
    private void onUserSelected(int options1, int options2, int options3, View v) {
        if (TextUtils.equals("0", userList.get(options1).getUid())) {
            userUid = "";
        } else {
            userUid = userList.get(options1).getUid();
        }
        tvSelectUser.setText(userList.get(options1).getPickerViewText());
    }

    /**
     * Used by the search button. notifyDataSetChanged runs before the request, so the old rows
     * disappear while the loading dialog is up.
     */
    private void resetSearchResults() {
        orderList.clear();
        pageIndex = 0;
        adapter.notifyDataSetChanged();
        loadOrders(false);
    }

    private void showDatePicker(final String type) {
        hideKeyboard();
        buildDatePicker(type);
    }

    /**
     * Opens on today and allows dates from a fixed lower bound up to today. Type "1" sets
     * startDate and clears any end date, since the old end might fall before the new start. Any
     * other type sets the end date, but only once a start exists and only if the comparison with
     * the start does not return 1.
     */
    private void buildDatePicker(final String type) {
        final Calendar selectedDate = java.util.Calendar.getInstance();
        final Calendar rangeStart = java.util.Calendar.getInstance();
        final Calendar rangeEnd = java.util.Calendar.getInstance();
        rangeEnd.set(rangeEnd.get(java.util.Calendar.YEAR), rangeEnd.get(java.util.Calendar.MONTH), rangeEnd.get(java.util.Calendar.DATE));
        rangeStart.set(2015, 11, 31);
        selectedDate.set(selectedDate.get(java.util.Calendar.YEAR), selectedDate.get(java.util.Calendar.MONTH), selectedDate.get(java.util.Calendar.DATE));

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (TextUtils.equals("1", type)) {
                    startDate = formatDate(date);
                    tvStartTime.setText(formatDate(date));
                    endDate = "";
                    tvEndTime.setText("结束时间");
                    ivStartTime.setVisibility(View.VISIBLE);
                    ivEndTime.setVisibility(View.GONE);
                } else {
                    // An end date without a start is refused: both clear icons hide and the end
                    // label resets.
                    if (TextUtils.isEmpty(startDate)) {
                        ToastUtil.show("请先选择开始时间");
                        endDate = "";
                        tvEndTime.setText("结束时间");
                        ivStartTime.setVisibility(View.GONE);
                        ivEndTime.setVisibility(View.GONE);
                        return;
                    }

                    // A result of 1 rejects the pick while the start stays. Any other result
                    // stores the date as endDate and shows both clear icons.
                    if (DateFormatUtil.compareDates(startDate, formatDate(date)) == 1) {
                        ToastUtil.show("结束时间不能小于开始时间");
                        endDate = "";
                        tvEndTime.setText("结束时间");
                        ivStartTime.setVisibility(View.VISIBLE);
                        ivEndTime.setVisibility(View.GONE);
                    } else if (DateFormatUtil.compareDates(startDate, formatDate(date)) == -1) {
                        endDate = formatDate(date);
                        tvEndTime.setText(formatDate(date));
                        ivStartTime.setVisibility(View.VISIBLE);
                        ivEndTime.setVisibility(View.VISIBLE);
                    } else {
                        endDate = formatDate(date);
                        tvEndTime.setText(formatDate(date));
                        ivStartTime.setVisibility(View.VISIBLE);
                        ivEndTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        builder.setDate(selectedDate);
        builder.setRangDate(rangeStart, rangeEnd);
        // OK hands the wheel date to onTimeSelect through returnData, then closes. Cancel closes
        // and keeps the previous dates.
        builder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_ok);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        });
        builder.setContentTextSize(18);
        // Only the year, month and day wheels are shown, so the hour, minute and second labels
        // apply to hidden wheels.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setContentTextSize(18);
        builder.setItemVisibleCount(7);
        builder.setLineSpacingMultiplier(3.0F);
        builder.isAlphaGradient(true);
        builder.setTextXOffset(0, 0, 0, 0, 0, 0);
        // Tapping outside does not close the picker; only OK or Cancel do.
        builder.setOutSideCancelable(false);
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.black));
        timePicker = builder.build();
        timePicker.show();
    }

    private void clearSearch() {
        // Setting empty text also fires afterTextChanged, which hides the clear icon.
        etSearch.setText("");
        keyword = "";
        orderList.clear();
        pageIndex = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only resets the end filter and its label; the change takes effect at the next load.
     */
    private void clearEndDate() {
        ivEndTime.setVisibility(View.GONE);
        endDate = "";
        tvEndTime.setText("结束时间");
    }

    /**
     * Clearing the start leaves endDate as it is.
     */
    private void clearStartDate() {
        ivStartTime.setVisibility(View.GONE);
        startDate = "";
        tvStartTime.setText("开始时间");
    }

    /**
     * When flag is false, a blocking loading dialog is shown and then dismissed in onOrdersLoaded.
     * When flag is true, the refresh layout's indicator shows progress instead. flag is also
     * passed on to queryOrders. The keyword is re-read from the box, so the request uses whatever
     * is typed even if no search action ran.
     */
    private void loadOrders(final boolean flag) {
        keyword = etSearch.getText().toString();
        if (!flag) {
            showLoading();
        }
        OrderQuery.queryOrders(currentActivity, endDate, startDate, userUid, keyword, "", pageIndex, flag, new OrderQuery.OrderCallback() {
            @Override
            public void onOrdersLoaded(List<OrderFormBean.ResultsBean> list) {
                if (!flag) {
                    dismissLoading();
                }
                hideKeyboard();
                // Both indicators are stopped whichever gesture started the load; stopping one
                // that is not running has no visible effect.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (orderList == null) {
                    orderList = new ArrayList<>();
                }
                if (adapter == null) {
                    adapter = new OrderFormAllListAdapter(R.layout.item_list_order_form, orderList, currentActivity);
                }
                // A page-0 result replaces the current rows, so pull-down refresh and reloads
                // after a detail screen do not duplicate them.
                if (orderList.size() > 0 && pageIndex == 0) {
                    orderList.clear();
                }
                // pageIndex advances only on a non-empty page. For example, page 0 returning 10
                // rows moves it to 1, and the next pull-up asks for page 1. An empty page leaves
                // it unchanged.
                if (list.size() > 0) {
                    pageIndex = pageIndex + 1;
                }
                orderList.addAll(list);
                Logger.logDebug("获取搜索数据数量=" + orderList.size());
                adapter.notifyDataSetChanged();
                // The empty view is set only when the whole list is empty, not when a later page
                // comes back empty.
                if (orderList.size() <= 0) {
                    adapter.setEmptyView(R.layout.layout_default_view);
                    adapter.notifyDataSetChanged();
                    if (pageIndex != 0) {
                        pageIndex = pageIndex - 1;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Stopping both indicators keeps the list from staying in a refreshing state; the
                // rows and pageIndex stay as they were.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Runs once from initData, and its results are appended after the fixed first entry. On error
     * nothing is added, so the picker offers only that entry.
     */
    private void loadUsers() {
        OrderQuery.queryCustomUsers(currentActivity, "", "", 0, false, new OrderQuery.UserCallback() {
            @Override
            public void onUsersLoaded(List<PoPBean> list) {
                userList.addAll(list);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Fixed-width, zero-padded yyyy-MM-dd in the default time zone; startDate and endDate hold
     * strings in this form, and the same strings are passed to compareDates.
     */
    private String formatDate(Date date) {
        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return format;
    }

}
