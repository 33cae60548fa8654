/*
 * Handles incoming push messages. Messages are processed only when the intent's "body" extra is
 * non-empty and the user is logged in. The body is parsed as JSON into PushMsgModel. Only messages
 * with content and an ext holding both forward and label are passed to PushUtil.sendBarMessage,
 * with MainActivity as the target class, followed by a "KEY_ORDER_STATE_CHANGE" event on the
 * EventBus. Anything else is silently skipped.
 */
package com.zenmetor.carrental.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.zenmetor.alipush.PushUtil;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.PushMsgModel;

import org.greenrobot.eventbus.EventBus;

public class ServicePushReceiver extends MessageReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String body = intent.getStringExtra("body");
        Log.e("MPS:MessageReceiver", "onReceive: " + body);
        if (!TextUtils.isEmpty(body) && UserStore.isLogin()) {
            try {
                PushMsgModel model = JSON.parseObject(body, PushMsgModel.class);
                boolean hasContent = !TextUtils.isEmpty(model.getContent());
                // ext is checked for null first, so getForward and getLabel are never called on a
                // missing ext.
                boolean hasExt = model.getExt() != null &&
                        !TextUtils.isEmpty(model.getExt().getForward()) &&
                        !TextUtils.isEmpty(model.getExt().getLabel());
                if (hasContent && hasExt) {
                    // The raw JSON body goes along with the parsed title and content, not the
                    // model object.
                    PushUtil.sendBarMessage(context,model.getTitle(),model.getContent(),body,MainActivity.class);
                    EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE",null));
                }
            } catch (Exception e) {
                // Malformed JSON or any other failure is only printed, so a bad message is dropped
                // without ending the receiver.
                e.printStackTrace();
            }
        }
        // Logged a second time after handling, whether or not the message was accepted.
        Log.e("MPS:MessageReceiver", "onReceive: " + body);
    }
}
