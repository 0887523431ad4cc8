// Stand-in for Android-PickerView listener: receives the option indexes while the user picks.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
