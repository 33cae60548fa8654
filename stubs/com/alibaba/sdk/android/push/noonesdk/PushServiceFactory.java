// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push): a plain push service on this
// device. Registering gives a device id; tags are kept in memory; callbacks come on the main
// thread. No messages arrive from outside.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {

    private static CloudPushService service;

    public static void init(Context context) {
        service = new LocalPushService();
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Set<String> tags = new LinkedHashSet<>();
        private String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            // Every call makes a fresh random id and succeeds with no network, where the real
            // service gets its id from the push servers and can fail.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            answer(callback, "registered");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void listTags(int target, CommonCallback callback) {
            answer(callback, String.join(",", tags));
        }

        @Override
        public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            this.tags.addAll(Arrays.asList(tags));
            answer(callback, "bound");
        }

        @Override
        public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            this.tags.removeAll(Arrays.asList(tags));
            answer(callback, "unbound");
        }

        private void answer(CommonCallback callback, String response) {
            if (callback != null) {
                main.post(() -> callback.onSuccess(response));
            }
        }
    }
}
