// Stand-in for XPopup's PopupInfo: the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    // kept as set; a plain Dialog has no enter animation and is simply dropped with its popup
    public boolean isDestroyOnDismiss;
    public PopupAnimation popupAnimation;
}
