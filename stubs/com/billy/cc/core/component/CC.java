// Stand-in for the CC component bus (com.billy.cc): a small working replacement. Components are
// the app's own IComponent classes named in the resource cc/components (one class a line; a class
// not in the build is skipped), found by their getName(). A call runs the component's onCall on
// the main thread; its result arrives through sendCCResult, then, or later when onCall returns
// true. A call that onCall returns false from without a result is answered with an error.
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CC {

    private static final String TAG = "CC";
    private static final Map<String, IComponent> COMPONENTS = new HashMap<>();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static boolean verbose;

    private final String componentName;
    private final String actionName;
    private final Map<String, Object> params;
    private final String callId = String.valueOf(IDS.incrementAndGet());
    private IComponentCallback callback;
    private CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        params = builder.params;
    }

    public static void init(Application app) {
        application = app;
        COMPONENTS.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CC.class.getClassLoader().getResourceAsStream("cc/components"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    IComponent component = (IComponent) Class.forName(line.trim()).newInstance();
                    COMPONENTS.put(component.getName(), component);
                } catch (ClassNotFoundException | LinkageError e) {
                    Log.w(TAG, "component not in the build: " + line);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the component list", e);
        }
    }

    public static void enableVerboseLog(boolean enable) {
        verbose = enable;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /**
     * Hands a component's result to the call with that id; a call that has already been answered
     * keeps its first result.
     */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = PENDING.remove(callId);
        if (cc == null) {
            return;
        }
        if (verbose) {
            Log.d(TAG, cc.componentName + "/" + cc.actionName + " -> " + result.isSuccess());
        }
        cc.result = result;
        if (cc.callback != null) {
            MAIN.post(() -> cc.callback.onResult(cc, result));
        }
    }

    /**
     * Runs the call on this thread and returns the result the component sent while answering,
     * or an error when it sent none.
     */
    public CCResult call() {
        run();
        PENDING.remove(callId);
        // Only a result sent before onCall returned counts here. CC's synchronous call instead
        // waits for a result that a component returning true sends later.
        return result != null ? result : CCResult.error("no result from " + componentName);
    }

    public void callAsync() {
        MAIN.post(this::run);
    }

    public void callAsyncCallbackOnMainThread(IComponentCallback callback) {
        this.callback = callback;
        MAIN.post(this::run);
    }

    private void run() {
        IComponent component = COMPONENTS.get(componentName);
        PENDING.put(callId, this);
        if (component == null) {
            sendCCResult(callId, CCResult.error("no component named " + componentName));
            return;
        }
        if (!component.onCall(this)) {
            sendCCResult(callId, CCResult.error("no result from " + componentName));
        }
    }

    public String getCallId() {
        return callId;
    }

    public Context getContext() {
        return application;
    }

    public String getActionName() {
        return actionName;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
