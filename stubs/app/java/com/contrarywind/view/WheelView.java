// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView): a plain scrollable list; a tap selects an item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private float textSize = 18;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private final int itemHeight;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setText(items.get(position));
            tv.setTextColor(position == currentItem ? textColorCenter : textColorOut);
            return tv;
        }
    };

    public WheelView(Context context) {
        super(context);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setAdapter(adapter);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setVerticalScrollBarEnabled(false);
        setOnItemClickListener((parent, view, position, id) -> {
            setCurrentItem(position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
        });
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** Replaces the items; the current index is kept when it still fits, else clamped. */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        if (!items.isEmpty()) {
            setItemChecked(currentItem, true);
            setSelection(currentItem);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextSize(float sp) {
        this.textSize = sp;
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
    }

    public void setDividerColor(int color) {
        setDivider(new ColorDrawable(color));
        setDividerHeight(1);
    }
}
