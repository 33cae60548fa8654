/*
 * An Activity whose onCreate only runs the framework's base setup, so it shows no layout of its
 * own.
 */
package com.qx.com2net;

import android.app.Activity;
import android.os.Bundle;

public class Com2netTestActivity extends Activity {
    private static final String TAG = "Com2netTestActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
