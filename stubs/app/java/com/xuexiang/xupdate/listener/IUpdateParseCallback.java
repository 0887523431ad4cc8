// Stand-in for XUpdate's IUpdateParseCallback: an async parser hands back its UpdateEntity.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
