// Stand-in for Matisse's IncapableCause: why a filter refused an item, and how to tell the user.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int NONE = 2;

    private final int mForm;
    private final String mMessage;

    /**
     * No title, unlike Matisse's IncapableCause.
     */
    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public int getForm() {
        return mForm;
    }

    public String getMessage() {
        return mMessage;
    }
}
