/*
 * Sets up cloud push for the app and posts its own status-bar notifications. initCloudChannel
 * first creates the notification channel, then starts the push SDK and registers the device. The
 * asynchronous success callback stores the device id in the shared static field and broadcasts it
 * to a fixed receiver class. isSuccess and getPushService read that static state, so they report
 * false or null until registration has succeeded. Both sendBarMessage overloads post to the same
 * channel with the same notification id.
 */
package com.zenmetor.alipush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushUtil {
    private static final String TAG = "PushInit";
    /**
     * 推送服务接口类
     */
    public static CloudPushService pushService;
    /**
     * 推送通道id
     */
    public static long PUSH_CHANNEL_ID = 100081;

    /**
     * Pass an application context: the anonymous callback keeps a reference to it until
     * registration answers, and it is also used to create the channel.
     */
    public static void initCloudChannel(final Context applicationContext) {
        // 创建通知通道
        createNotificationChannel(applicationContext);
        // 初始化推送通道
        PushServiceFactory.init(applicationContext);
        // Fetched only after PushServiceFactory.init; before initCloudChannel runs, this field is
        // null and getPushService returns null.
        pushService = PushServiceFactory.getCloudPushService();
        // 注册推送通道
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // Runs asynchronously after register has returned; until then deviceId stays null
                // and isSuccess is false. The id is read from the service, not from the response
                // string.
                deviceId = pushService.getDeviceId();
                sendPushDeviceOK(applicationContext, deviceId);
                Log.d(TAG, "init cloudchannel success"+deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged. deviceId keeps its previous value, so isSuccess stays
                // false after a failed first registration.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    public static CloudPushService getPushService(){
        return pushService;
    }

    public static boolean isSuccess() {
        // True only once initCloudChannel has run and a success callback stored a non-empty id;
        // both null and "" count as not ready.
        return pushService != null && !TextUtils.isEmpty(deviceId);
    }

    /**
     * The channel id is the text form of PUSH_CHANNEL_ID, "100081". The builders in sendBarMessage
     * must pass the same string for their notifications to land on this channel.
     */
    public static void createNotificationChannel(Context context) {
        // 注册channel
        String id = String.valueOf(PUSH_CHANNEL_ID);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Channels exist only from Android 8.0. On older versions nothing is created here, and the
        // per-notification settings in sendBarMessage apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "尤享还车";
            String description = "阿里推送渠道";
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // The pattern reads as wait 0 ms, vibrate 1000 ms, pause 1000 ms, then vibrate 1000
            // ms.
            mChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000});
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), Notification.AUDIO_ATTRIBUTES_DEFAULT);//设置音频属性
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 推送初始化结果广播Action
     */
    public static final String PUSH_ACTION = "ali_push_action";
    /**
     * 推送初始化结果广播Value中的DeviceId
     */
    public static String deviceId;
    /**
     * 推送初始化结果KEY
     */
    public static final String KEY_DEVICE_ID = "deviceId";

    public static final String KEY_UPLOAD_DEVICE_ID_HISTORY = "KEY_UPLOAD_DEVICE_ID_HISTORY";

    /**
     * 推送初始化结果广播
     */
    public static void sendPushDeviceOK(Context context, String deviceId) {
        Intent intent = new Intent();
        intent.setAction(PUSH_ACTION);
        intent.putExtra(KEY_DEVICE_ID, deviceId);
        // The explicit component sends the broadcast straight to the receiver class named in
        // BuildConfig within this app's package, whatever intent filters it declares. The id
        // travels under KEY_DEVICE_ID.
        intent.setComponent(new ComponentName(context.getPackageName(), BuildConfig.PUSH_RECEIVE_CLS));
        context.sendBroadcast(intent);
    }

    /**
     * Posts with notification id 100081, the int cast of PUSH_CHANNEL_ID, so each call replaces
     * any earlier notification from either overload instead of stacking. Tapping it opens cls with
     * no extras.
     */
    public static void sendBarMessage(Context context, String title, String message, Class<?> cls) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, String.valueOf(PUSH_CHANNEL_ID));
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setNumber(3);
        Intent intent1 = new Intent(context, cls);
        // Request code 0 with FLAG_UPDATE_CURRENT makes calls for the same activity reuse one
        // pending intent and update its extras in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        manager.notify((int) PUSH_CHANNEL_ID, builder.build());
    }

    /**
     * Works like the shorter overload, but the notification is dismissed on tap and extra is
     * handed to the activity under the "body" key.
     */
    public static void sendBarMessage(Context context, String title, String message, String extra, Class<?> cls) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, String.valueOf(PUSH_CHANNEL_ID));
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setNumber(1)
                .setVibrate(new long[]{0, 1000, 1000, 1000})
                .setAutoCancel(true);
        // On Android 8.0 and later, the channel's own sound and vibration take precedence over
        // these builder settings.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }
        Intent intent1 = new Intent(context, cls);
        intent1.putExtra("body", extra);
        /*
         * intent的flag设置： 目标Activity已在栈中时，关闭其上方的所有Activity
         */
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The pending intent is shared, so if two messages arrive for the same activity, tapping
        // delivers the latest body; the earlier notification was already replaced anyway.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        manager.notify((int) PUSH_CHANNEL_ID, builder.build());
    }
}
