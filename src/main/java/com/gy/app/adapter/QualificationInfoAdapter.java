/*
 * Binds each qualification entry to a row showing its name, a required marker, either the uploaded
 * image or the photo picker, a date field and an editable license number. Typing in the number
 * field writes the text back into the bound bean and then asks the hosting activity to refresh its
 * next button, so the list data is the state the activity checks. Rows are recycled, so the
 * watcher from the previous bind is kept in the EditText's tag and removed before the new text is
 * set.
 */
package com.gy.app.adapter;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.bean.QualificationDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.qualificationActivity.QualificationInfoActivity;
import com.gy.app.widget.SimpleTextWatcher;
import com.gy.app.widget.TitleEditView;

import java.util.List;

/**
 * 资质内容适配器
 *
 */
public class QualificationInfoAdapter extends BaseQuickAdapter<QualificationDataBean, BaseViewHolder> {

    private QualificationInfoActivity activity;

    public QualificationInfoAdapter(QualificationInfoActivity activity, int layoutResId, List<QualificationDataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QualificationDataBean item) {
        //资质名称
        helper.setText(R.id.tv_tagName, item.getName());
        //是否显示必填
        helper.setGone(R.id.tv_isMustWrite, !item.getMustWrite());

        //是否有图片显示
        if (item.hasImage()) {
            // With an image, the relative path is appended to the site prefix, the delete icon is
            // shown and the photo picker hidden.
            Glide.with(activity).load(ApiUrls.siteUrl + item.getImage()).into((ImageView) helper.getView(R.id.iv_photo));
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.ll_selectPhoto, true);
        } else {
            // Without an image, a new request is still made on this ImageView so it does not keep
            // a picture loaded for an earlier row; the picker is shown and the delete icon hidden.
            Glide.with(activity).load("").into((ImageView) helper.getView(R.id.iv_photo));
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.ll_selectPhoto, false);
        }

        //日期显示
        TitleEditView tev_tagDate = helper.getView(R.id.tev_tagDate);
        tev_tagDate.setShowSign(item.getMustWrite());
        tev_tagDate.setContent(item.getShowData());

        //自定义资质编号
        TitleEditView tev_qualificationCodeForm = helper.getView(R.id.tev_qualificationCodeForm);
        tev_qualificationCodeForm.setShowSign(item.getMustWrite());

        //填写信息自定义
        EditText et_tagContent = tev_qualificationCodeForm.getEditText();

        // The old watcher captured the previous row's bean, so if it stayed attached, the setText
        // below would write this row's license into that bean, and watchers would pile up on every
        // rebind.
        if (et_tagContent.getTag() != null && et_tagContent.getTag() instanceof SimpleTextWatcher) {
            et_tagContent.removeTextChangedListener((SimpleTextWatcher) et_tagContent.getTag());
        }

        //设置信息
        et_tagContent.setText(item.getLicense());

        //设置封装监听
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                item.setLicense(s.toString());
                activity.updateNextButton();
            }
        };

        // Attached only after setText, so filling in the stored license does not trigger
        // setLicense or updateNextButton.
        et_tagContent.addTextChangedListener(simpleTextWatcher);
        // The tag is how the next bind of this view finds and removes this watcher.
        et_tagContent.setTag(simpleTextWatcher);

    }
}
