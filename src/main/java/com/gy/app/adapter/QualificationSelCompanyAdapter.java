/*
 * Fills each company-type row with an icon, a name and a short info text taken straight from the
 * bean; binding keeps no state beyond the list data.
 */
package com.gy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.CompanyTypeBean;

import java.util.List;

/**
 * 选择企业类型适配器
 */

public class QualificationSelCompanyAdapter extends BaseQuickAdapter<CompanyTypeBean, BaseViewHolder> {

    public QualificationSelCompanyAdapter(int layoutResId, List<CompanyTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTypeBean item) {
        // getType_image is used as a drawable resource id, not as a URL, so the bean must carry a
        // valid resource.
        helper.setImageResource(R.id.iv_head, item.getType_image());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_info, item.getInfo());
    }
}
