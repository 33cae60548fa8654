/*
 * Copies the "deviceId" extra of the received broadcast into preferences, but only while no device
 * id is stored, so the first id delivered is kept and later ones are ignored.
 */
package com.zenmetor.carrental.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.lib2.helper.PrefHelper;
import com.zenmetor.carrental.helper.TextTool;

public class PushInitSuccessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = PrefHelper.getString("deviceId");
        if (TextTool.isEmpty(id)) {
            PrefHelper.set("deviceId", intent.getStringExtra("deviceId"));
        }
    }
}
