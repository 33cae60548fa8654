// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push): the receiver of push messages,
// a plain BroadcastReceiver here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;

public abstract class MessageReceiver extends BroadcastReceiver {
}
