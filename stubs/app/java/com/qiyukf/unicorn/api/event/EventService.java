// Stand-in for QiYu's EventService: asking for a human agent; no agent is reachable here, so the request is only logged.
package com.qiyukf.unicorn.api.event;

import android.util.Log;

public class EventService {

    public static void requestStaff(boolean humanOnly) {
        Log.i("Unicorn", "requestStaff(" + humanOnly + "): no customer-service agent is reachable");
    }
}
