/*
 * Binds each agency certification bean into a card showing its name, license code and validity
 * range, above a nested vertical list of its images. Each convert builds a new
 * MyAgencyCertificationImageListAdapter over the bean's image list. It then passes that adapter to
 * setupImageList, which configures the nested RecyclerView and attaches it.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.AgencyCertiflcationBean;
import com.gy.app.util.Logger;
import com.gy.app.util.StringUtils;

import java.util.List;

public class MyAgencyCertificationAdapter  extends BaseQuickAdapter<AgencyCertiflcationBean, BaseViewHolder> {
    private Context context;
    public MyAgencyCertificationAdapter(int layoutResId, List<AgencyCertiflcationBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AgencyCertiflcationBean item) {
        RecyclerView mRecyclerView=helper.getView(R.id.recyclerView);
        // The bean's image list must be non-null, since size() is called on it here.
        Logger.logDebug(""+item.getImages().size());
        MyAgencyCertificationImageListAdapter myAgencyCertificationImageListAdapter=new MyAgencyCertificationImageListAdapter(R.layout.rv_agency_certification_item,item.getImages(),context);
        myAgencyCertificationImageListAdapter.notifyDataSetChanged();
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_code = helper.getView(R.id.tv_code);
        // The name and license are joined onto an empty string first, so a null value reaches
        // dashIfNull as the text "null" rather than as null.
        tv_name.setText(StringUtils.dashIfNull(""+item.getName()));
        tv_code.setText(StringUtils.dashIfNull(""+item.getLicense()));
        String valid = item.getValideDate();
        String expiredDate = item.getExpiredDate();
        // The two dates go to dashIfNull directly and are joined by 至. For example, a start A and
        // an end B give "A至B".
        tv_date.setText(StringUtils.dashIfNull(valid) + "至" + StringUtils.dashIfNull(expiredDate));
        setupImageList(mRecyclerView, myAgencyCertificationImageListAdapter);
    }
    private void setupImageList(RecyclerView mRecyclerView, MyAgencyCertificationImageListAdapter adapter){
        // With nested scrolling off, the inner list moves with the outer scroll instead of
        // scrolling on its own. setFocusable(false) stops it from taking focus.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        // A new vertical LinearLayoutManager is set on every bind, replacing the one a recycled
        // view held.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }
}
