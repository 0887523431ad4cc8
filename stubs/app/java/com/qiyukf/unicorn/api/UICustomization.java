// Stand-in for QiYu's UICustomization: the chat screen's look, as the app sets it.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int topTipBarTextColor;
    public float topTipBarTextSize;
    public int titleBackgroundColor;
    public boolean titleCenter;
    public boolean hideAudio;
    public int screenOrientation;
    public boolean hideKeyboardOnEnterConsult;
    public int titleBackgroundResId;
    public int titleBarStyle;
    public int inputTextColor;
    public String rightAvatar;
}
