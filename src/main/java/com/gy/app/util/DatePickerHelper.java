/*
 * Shows a date picker with year, month and day wheels for choosing a start and end date, switched
 * by two tabs in a custom layout. The state is shared through startDate, endDate and
 * startSelected. A tab click sets startSelected and moves the wheels to that tab's stored date,
 * and every wheel change writes into whichever date is active. Confirm calls returnData, which
 * fires the select callback. handleRangeSelection then passes both calendars to the listener only
 * when the end is after the start, and otherwise shows a toast.
 */
package com.gy.app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding4.view.RxView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DatePickerHelper {

    public interface DateRangeListener {
        void onRangeSelected(Calendar startDate, Calendar endDate);
    }

    /**
     * Rebuilt by every showPicker call; the confirm, cancel and tab handlers reach the current
     * picker through this field.
     */
    private TimePickerView picker;
    /**
     * Working range. These are replaced with new Calendar objects on each wheel change rather than
     * mutated, and handed to the listener as they stand.
     */
    private Calendar startDate, endDate;
    /**
     * True while the start tab is active. It is boxed, so setupCustomView must assign it before
     * onDateSelected unboxes it on the first wheel change.
     */
    private Boolean startSelected;
    private BaseActivity activity;

    public DatePickerHelper(BaseActivity activity) {
        this.activity = activity;
    }
    /**
     * 展示日期选择器
     * @param startDateStr 开始时间
     * @param endDateStr 结束时间
     */
    public void showPicker(String startDateStr, String endDateStr, DateRangeListener listener) {
        // 关闭软键盘
        activity.hideKeyboard();
        // Null or empty start text means now. Other text goes through DateTimeUtil.parseDate,
        // which also falls back to now if the text is not yyyy-MM-dd.
        if (TextUtils.isEmpty(startDateStr)) {
            startDate = Calendar.getInstance();
        } else {
            startDate = DateTimeUtil.parseDate(startDateStr);
        }

        // Only null defaults here. An empty string still reaches parseDate, fails to parse and
        // likewise ends up as the current time.
        if (endDateStr == null) {
            endDate = Calendar.getInstance();
        } else {
            endDate = DateTimeUtil.parseDate(endDateStr);
        }
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 is February and index 11 with day 31 is
        // the last day of December. These two calendars bound the wheel range given to
        // setRangDate.
        startCal.set(1949, 1, 1);
        endCal.set(2100, 11, 31);
        // 时间选择器
        TimePickerBuilder pickerView = new TimePickerBuilder(activity, (date, v) -> {
            // The date passed by the library is not used. The range check reads the fields that
            // the change listener has already kept up to date.
            handleRangeSelection(listener, date, v);
        });
        // Fires on every wheel scroll, so the active start or end field follows the wheels without
        // waiting for confirm.
        pickerView.setTimeSelectChangeListener(date -> {
            // 选中事件回调
            onDateSelected(date);
        });
        // 自定义布局: 起始、截止时间选择
        pickerView.setLayoutRes(R.layout.pickerview_custom_qualification, v -> {
            // The custom layout supplies the confirm, cancel and two tab views in place of the
            // library's own title bar.
            setupCustomView(v);
        });
        // Flags are in year, month, day, hour, minute, second order, so only the three date wheels
        // appear.
        pickerView.setType(new boolean[]{true, true, true, false, false, false});
        pickerView.setDividerColor(ContextCompat.getColor(activity, R.color.color_text_normal));
        pickerView.setContentTextSize(16);
        pickerView.setItemVisibleCount(6);
        pickerView.setLineSpacingMultiplier(3f);
        pickerView.isAlphaGradient(true);
        pickerView.setTitleSize(14);
        pickerView.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_text_grey));
        pickerView.setTextColorOut(ContextCompat.getColor(activity, R.color.color_white));
        pickerView.setSubCalSize(14);
        pickerView.setTitleText(activity.getResources().getString(R.string.choose));
        pickerView.isCenterLabel(true);
        // The wheels open on the start date to match the start tab, which setupCustomView makes
        // active first.
        pickerView.setDate(startDate);
        pickerView.setBgColor(ContextCompat.getColor(activity, R.color.color_text_normal));
        pickerView.setRangDate(startCal, endCal);// 年份区间
        pickerView.setLabel("年", "月", "日", "", "", "");// 后缀文字
        // A new picker is built per call, and the earlier one is simply replaced in the field.
        picker = pickerView.build();
        picker.show();
    }

    private void handleRangeSelection(DateRangeListener listener, Date date, View v) {
        // Calendar.after is strict, so an end equal to or before the start shows the toast and the
        // listener is not called. The picker still closes, because onConfirmClick dismisses it
        // after returnData returns.
        if(endDate.after(startDate)) {
            listener.onRangeSelected(startDate, endDate);
        } else {
            ToastUtil.show("结束日期不能小于等于开始日期");
        }
    }


    private void onDateSelected(Date date) {
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        // Each change wraps the date in a new Calendar, so calendars already handed to a listener
        // are not altered by later scrolling.
        if (startSelected) {
            startDate = dateCal;
        } else {
            endDate = dateCal;
        }
    }

    /**
     * 确定事件
     * @param o
     */
    private void onConfirmClick(Object o) {
        // returnData must run before dismiss so that the selection callback fires while the
        // picker is still alive.
        picker.returnData();
        picker.dismiss();
    }

    /**
     * 取消点击事件
     * @param o
     */
    private void onCancelClick(Object o) {
        picker.dismiss();
    }

    /**
     * 选择开始日期
     * @param tvStartDate
     * @param tvEndDate
     * @param vStartDate
     * @param vEndDate
     * @param o
     */
    private void selectStartTab(TextView tvStartDate, TextView tvEndDate, View vStartDate, View vEndDate, Object o) {
        // The enabled label and the visible underline mark the active tab. Enabling one label
        // disables the other.
        tvStartDate.setEnabled(true);
        tvEndDate.setEnabled(false);
        vStartDate.setVisibility(View.VISIBLE);
        vEndDate.setVisibility(View.GONE);

        // From now on, wheel changes edit the start date, and the wheels jump to its stored value.
        startSelected = true;
        picker.setDate(startDate);
    }

    /**
     * 选择截止日期
     * @param tvStartDate
     * @param tvEndDate
     * @param vStartDate
     * @param vEndDate
     * @param o
     */
    private void selectEndTab(TextView tvStartDate, TextView tvEndDate, View vStartDate, View vEndDate, Object o) {
        // 起始日期当前显示
        tvStartDate.setEnabled(false);
        // 截止日期当前显示
        tvEndDate.setEnabled(true);
        vStartDate.setVisibility(View.GONE);
        vEndDate.setVisibility(View.VISIBLE);

        // Wheel changes now edit the end date, starting from its stored value.
        startSelected = false;
        picker.setDate(endDate);
    }

    /**
     * 自定义布局: 取消、确定, 起始日期、截止日期
     * @param v
     */
    private void setupCustomView(View v) {
        // Each of the four click streams below uses throttleFirst, which handles only the first
        // tap in any 300 ms window. A quick double tap on confirm therefore does not call
        // returnData twice.
        TextView tvConfirm = v.findViewById(R.id.tv_date_confirm);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        final TextView tvStartTime = v.findViewById(R.id.tv_start_time);
        final TextView tvEndTime = v.findViewById(R.id.tv_end_time);
        final View vStartTime = v.findViewById(R.id.v_start_time);
        final View vEndTime = v.findViewById(R.id.v_end_time);
        LinearLayout llStart = v.findViewById(R.id.ll_start);
        LinearLayout llEnd = v.findViewById(R.id.ll_end);
        // Every new picker starts on the start tab, matching setDate(startDate) in showPicker.
        // This also gives startSelected a value before any wheel change reads it.
        startSelected = true;
        tvStartTime.setEnabled(true);
        tvEndTime.setEnabled(false);
        vStartTime.setVisibility(View.VISIBLE);
        vEndTime.setVisibility(View.GONE);
        // 确定事件
        RxView.clicks(tvConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onConfirmClick(o));
        // 取消事件
        RxView.clicks(tvCancel).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> onCancelClick(o));
        // 选择开始日期
        RxView.clicks(llStart).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectStartTab(tvStartTime, tvEndTime, vStartTime, vEndTime, o));
        // 选择截止日期
        RxView.clicks(llEnd).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> selectEndTab(tvStartTime, tvEndTime, vStartTime, vEndTime, o));
    }
}
