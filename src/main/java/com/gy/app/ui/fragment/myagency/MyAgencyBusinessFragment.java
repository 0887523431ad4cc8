/*
 * Lists two certification entries built from an AgencyInformationBean in a vertical RecyclerView.
 * initView creates the certifications list and the adapter over it, configures the RecyclerView,
 * and registers the fragment with the default EventBus. The sticky getData receives the most
 * recently posted bean on registration, appends its entries to certifications, and notifies the
 * adapter. onDestroyView unregisters the fragment.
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

public class MyAgencyBusinessFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAgencyCertificationAdapter adapter;
    /**
     * Shared with the adapter, which reads it directly; getData only appends to it.
     */
    private List<AgencyCertiflcationBean> certifications;

    @Override
    protected void initView() {
        certifications = new ArrayList<>();
        // The adapter keeps this list, so entries added later show up after notifyDataSetChanged.
        adapter = new MyAgencyCertificationAdapter(R.layout.item_myagency_certification, certifications, getActivity());

        // Registration comes after the list and adapter exist, so a sticky event delivered during
        // register finds both ready.
        setupRecyclerView(recyclerView, adapter);
        EventBus.getDefault().register(this);
    }

    private void setupRecyclerView(RecyclerView recyclerView, MyAgencyCertificationAdapter adapter) {
        // With nested scrolling off, the list leaves scrolling to an enclosing scroll container;
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size.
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
            // These fallbacks ensure the appends and the notify below have a list and an adapter
            // to work with.
            if (certifications == null) {
                certifications = new ArrayList<>();
            }
            if (adapter == null) {
                adapter = new MyAgencyCertificationAdapter(R.layout.item_myagency_certification, certifications, getActivity());

            }
            // The first entry takes license, valid date, expiry date and a single image from
            // QualificationData1, under a fixed label.
            List<String> images1 = new ArrayList<>();
            AgencyCertiflcationBean certiflcationBean1 = new AgencyCertiflcationBean();
            certiflcationBean1.setLicense(data.getQualificationData1().getLicense());
            images1.add(data.getQualificationData1().getImage());
            certiflcationBean1.setImages(images1);
            certiflcationBean1.setName("营业执照照片");
            certiflcationBean1.setValideDate(data.getQualificationData1().getValideDate());
            certiflcationBean1.setExpiredDate(data.getQualificationData1().getExpiredDate());

            // The second entry takes license and dates from QualificationData2 but two images, one
            // from QualificationData2 and one from QualificationData3.
            List<String> images2 = new ArrayList<>();
            AgencyCertiflcationBean certiflcationBean2 = new AgencyCertiflcationBean();
            certiflcationBean2.setLicense(data.getQualificationData2().getLicense());
            images2.add(data.getQualificationData2().getImage());
            images2.add(data.getQualificationData3().getImage());
            certiflcationBean2.setImages(images2);
            certiflcationBean2.setName("法人委托书及受托人身份证");
            certiflcationBean2.setValideDate(data.getQualificationData2().getValideDate());
            certiflcationBean2.setExpiredDate(data.getQualificationData2().getExpiredDate());

            // The entries are appended without clearing, so each delivered bean adds two more
            // rows. For example, two deliveries leave four rows.
            certifications.add(certiflcationBean1);
            certifications.add(certiflcationBean2);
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
        return R.layout.fragment_myagency_business;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
