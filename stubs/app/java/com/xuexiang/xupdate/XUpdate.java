// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate): entry point that starts an update check.
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
