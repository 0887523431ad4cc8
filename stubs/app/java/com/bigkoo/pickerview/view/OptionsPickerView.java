// Stand-in for Android-PickerView's OptionsPickerView: one to three linked lists of items; returnData() delivers the chosen indexes.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
        initViews("optionspicker");
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Linked lists: column 2 shows options2Items[o1], column 3 options3Items[o1][o2]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        int columns = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < columns; i++) {
            if (wheels[i] == null) {
                final int column = i;
                wheels[i] = addWheel();
                wheels[i].setOnItemSelectedListener(index -> onPicked(column, index));
            }
        }
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        if (options1Items != null) {
            refresh();
        }
    }

    private void onPicked(int column, int index) {
        selected[column] = index;
        refresh();
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    /** Shows each column's items and keeps each index inside its list. */
    private void refresh() {
        List<? extends Object> column = options1Items;
        for (int i = 0; i < 3; i++) {
            List<? extends Object> items = column != null ? column : Collections.emptyList();
            selected[i] = Math.max(0, Math.min(selected[i], items.size() - 1));
            if (wheels[i] != null) {
                List<String> texts = new ArrayList<>();
                for (Object item : items) {
                    texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
                }
                wheels[i].setItems(texts);
                wheels[i].setCurrentItem(selected[i]);
            }
            if (i == 0) {
                column = pick(options2Items, selected[0]);
            } else if (i == 1) {
                List<List<T>> level3 = pick(options3Items, selected[0]);
                column = pick(level3, selected[1]);
            }
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Delivers the chosen indexes to the OnOptionsSelectListener. */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
