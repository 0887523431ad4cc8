// Stand-in for XPopup's PopupAnimation: how a popup enters (a plain Dialog shows no custom animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
