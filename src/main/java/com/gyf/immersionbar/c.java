package com.gyf.immersionbar;

import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for the status bar and navigation bar.
 */
public class c implements Cloneable {
    public int A;
    // keyboard listener
    o I;
    p J;
    n K;
    public View w;
    public View x;
    public int z;
    public int a = 0;
    public int b_3 = Color.BLACK;
    public int c = Color.BLACK;
    public float d = 0.0f;
    public float e = 0.0f;
    public float f = 0.0f;
    public float g = 0.0f;
    public boolean h = false;
    public boolean i = false;
    // bar hide mode
    public b j = b.FLAG_SHOW_BAR;
    public boolean k = false;
    public boolean l = false;
    public boolean m = false;
    public boolean n = false;
    public float o = 0.0f;
    public float p = 0.0f;
    public boolean q = true;
    public int r = Color.BLACK;
    public int s = Color.BLACK;
    Map<View, Map<Integer, Integer>> t = new HashMap<>();
    public float u = 0.0f;
    // adds the navigation bar height to the keyboard padding
    public boolean v = false;
    public boolean y = true;
    // adds the action bar and navigation bar height to the keyboard padding
    public boolean B = false;
    // keyboard handling enabled
    public boolean C = false;
    public int D = 18;
    public boolean E = true;
    public boolean F = true;
    public boolean G = true;
    public boolean H = true;

    /**
     * The copy is shallow: the map t, the views w and x and the listeners I, J and K are shared
     * with the original.
     */
    @Override // java.lang.Object
    protected c clone() {
        try {
            return (c) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while this class implements Cloneable, so callers never get null in
            // practice.
            return null;
        }
    }
}
