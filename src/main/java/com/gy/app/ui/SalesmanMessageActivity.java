/*
 * Lists the salesman entries taken from the current user's suppliers. initView sets the title and
 * creates an empty list that is handed to the adapter. initData then loads user info through
 * UserInfoApi. On success the suppliers are copied into that same list, entries with an empty
 * YwyName are dropped, and the adapter is notified. A throttled tap on the left area closes the
 * screen.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevik.upbc.cashier.flow.UserInfoApi;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.adapter.SalesmanMessageListAdapter;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.UserInfoBean;
import com.gy.app.util.InjectLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@InjectLayout(R.layout.activity_salesman_message)
public class SalesmanMessageActivity extends BaseActivity {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list object is given to the adapter in initView; loadSuppliers fills it in place
     * and then calls notifyDataSetChanged.
     */
    private List<UserInfoBean.SuppliersBeanX> supplierList;
    private SalesmanMessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getResources().getString(R.string.permanent_salesman));
        supplierList = new ArrayList<>();
        adapter = new SalesmanMessageListAdapter(R.layout.item_salesman_list,supplierList,this);
        setupRecyclerView(recyclerView, adapter);
    }

    @Override
    protected void initData() {
        loadSuppliers();
    }

    @Override
    protected void initEvent() {
        RxView.clicks(llLeft)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .forEach(this::onBackClicked);
    }



    /**
     * Configures a vertical list that does not take part in nested scrolling, keeps a fixed size
     * and does not take focus.
     */
    private void setupRecyclerView(final RecyclerView recyclerView, final SalesmanMessageListAdapter mAdapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

    }

    private void loadSuppliers(){
        UserInfoApi.loadUserInfo(currentActivity, new UserInfoApi.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                // A null or empty supplier list adds nothing, but the adapter is still notified
                // below.
                if(userInfo.getSuppliers() != null && userInfo.getSuppliers().size() > 0){
                    supplierList.addAll(userInfo.getSuppliers());

                    // Example: names ["a", "", "", "b"]. At i=1 an empty name is removed and i
                    // drops to 0, so i=1 is checked again; the second empty name now sits there
                    // and is removed too. "b" then moves to index 1 and is kept, leaving ["a",
                    // "b"]. Without the step back, the second empty entry would be skipped.
                    for (int i = 0; i < supplierList.size(); i++) {
                        if(TextUtils.isEmpty(supplierList.get(i).getYwyName())){
                            supplierList.remove(i);
                            // stay on this index, the next entry has moved into it
                            i--;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }



    private void onBackClicked(Object o) {
        finish();
    }

}
