/*
 * Lists every qualification in an AgencyInformationBean as a certification row in a vertical
 * RecyclerView. initView creates the certifications list and the adapter over it, configures the
 * RecyclerView, and registers the fragment with the default EventBus. onDestroyView unregisters
 * it. The sticky getData receives the most recently posted bean on registration, appends one row
 * per qualification, and notifies the adapter.
 */
package com.gy.app.ui.fragment.myagency;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gy.app.R;
import com.gy.app.adapter.MyAgencyCertificationAdapter;
import com.gy.app.base.BaseFragment;
import com.gy.app.bean.AgencyCertiflcationBean;
import com.gy.app.bean.AgencyInformationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAgencyCertificationFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAgencyCertificationAdapter adapter;
    /**
     * The adapter reads this list directly; getData appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<AgencyCertiflcationBean> certifications;

    @Override
    protected void initView() {
        certifications = new ArrayList<>();
        adapter = new MyAgencyCertificationAdapter(R.layout.item_myagency_certification, certifications, getActivity());

        setupRecyclerView(recyclerView, adapter);
        // Registering last means a sticky event delivered during register already finds the list
        // and adapter in place.
        EventBus.getDefault().register(this);
    }

    private void setupRecyclerView(RecyclerView recyclerView, MyAgencyCertificationAdapter adapter) {
        // Scrolling is left to any enclosing scroll container, and the RecyclerView's size is
        // declared independent of its contents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(AgencyInformationBean data) {
        if (data != null) {
            // These fallbacks ensure the loop and the notify below have a list and an adapter to
            // work with.
            if (certifications == null) {
                certifications = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new MyAgencyCertificationAdapter(R.layout.item_myagency_certification, certifications, getActivity());

            }
            // Each qualification becomes one row carrying its own license, name, valid date,
            // expiry date and a one-image list. For example, three qualifications append three
            // rows; an empty list appends none but still notifies.
            for (int i = 0; i < data.getQualificationDatas().size(); i++) {
                List<String> images = new ArrayList<>();
                AgencyCertiflcationBean certiflcationBean = new AgencyCertiflcationBean();
                certiflcationBean.setLicense(data.getQualificationDatas().get(i).getLicense());
                images.add(data.getQualificationDatas().get(i).getImage());
                certiflcationBean.setImages(images);
                certiflcationBean.setName(data.getQualificationDatas().get(i).getName());
                certiflcationBean.setValideDate(data.getQualificationDatas().get(i).getValideDate());
                certiflcationBean.setExpiredDate(data.getQualificationDatas().get(i).getExpiredDate());
                // Rows are appended without clearing, so a second delivery of the same bean
                // repeats every row.
                certifications.add(certiflcationBean);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering matches the register call in initView and stops delivery once the view is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myagency_certification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
