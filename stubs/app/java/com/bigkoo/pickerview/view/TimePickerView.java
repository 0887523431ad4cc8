// Stand-in for Android-PickerView's TimePickerView: year/month/day(/hour/minute/second) lists within the range; returnData() delivers the date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];
    /** the value shown at each row of each column */
    private final List<List<Integer>> values = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        initViews("timepicker");
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<>());
            if (options.type[i]) {
                final int column = i;
                wheels[i] = addWheel();
                wheels[i].setOnItemSelectedListener(index -> onPicked(column, index));
            }
        }
        setDate(options.date);
    }

    private static Calendar calendar(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, s);
        return c;
    }

    /** Moves the lists to the date (now when null), kept within the range. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        // the library's wheels hold whole seconds (its dates are parsed from "yyyy-MM-dd HH:mm:ss")
        current.set(Calendar.MILLISECOND, 0);
        clampToRange();
        refresh();
    }

    private void onPicked(int column, int index) {
        int value = values.get(column).get(index);
        if (column == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // keep the day inside the new month (31 Jan -> Feb gives 28/29 Feb)
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refresh();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clampToRange() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Rebuilds each column's values from the current date and the range. */
    private void refresh() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);
        int[] from = {start.get(Calendar.YEAR), startYear ? start.get(Calendar.MONTH) : 0,
                startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, 0, 0, 0};
        int[] to = {end.get(Calendar.YEAR), endYear ? end.get(Calendar.MONTH) : 11,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            List<Integer> list = values.get(i);
            list.clear();
            for (int v = from[i]; v <= to[i]; v++) {
                list.add(v);
            }
            if (wheels[i] == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
            for (int v : list) {
                // months are 0-based in Calendar, shown 1-12
                texts.add((i == 1 ? v + 1 : v) + label);
            }
            wheels[i].setItems(texts);
            wheels[i].setCurrentItem(list.indexOf(current.get(FIELDS[i])));
        }
    }

    /** Delivers the shown date to the OnTimeSelectListener. */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }
}
