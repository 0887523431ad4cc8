// Stand-in for lib_zxing's CaptureActivity (com.uuzuche.lib_zxing): the camera scanner, a device here. It scans nothing by itself and returns at once: RESULT_CANCELED, or RESULT_OK with result_type 1 and result_string when the starting intent carries "result_string".
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra("result_string");
        if (given != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", given);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
