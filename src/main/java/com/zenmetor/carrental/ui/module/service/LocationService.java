/*
 * Runs a repeating timer on one background thread and calls a registered OnTickerListener on each
 * tick, off the main thread. Clients bind, take LocationBind, and may set an interval in seconds
 * and a listener. They then call circleMessage to start and shutdown to cancel, and onDestroy
 * stops the thread.
 */
package com.zenmetor.carrental.ui.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LocationService extends Service {
    private OnTickerListener mTickerListener;
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private LocationBind bind = new LocationBind();
    private int mInterval = 5;

    private ScheduledFuture<?> beeperHandle;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return bind;
    }

    @Override
    public void onDestroy() {
        // The timer's thread goes with the service.
        executor.shutdownNow();
        super.onDestroy();
    }

    private void startCircleLocation() {
        final LocationService service = this;
        final Runnable beeper = () -> {
            if (service.mTickerListener != null) {
                service.mTickerListener.onTicker();
            }
        };
        // The first tick fires at once, then every mInterval seconds: with the default 5, at 0, 5,
        // 10 seconds.
        beeperHandle = executor.scheduleAtFixedRate(beeper, 0, mInterval, TimeUnit.SECONDS);
    }

    public class LocationBind extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }

        public void circleMessage() {
            // Starts only if no timer exists or the last one was cancelled, so repeated calls
            // don't stack timers.
            if (beeperHandle == null || beeperHandle.isCancelled()) {
                startCircleLocation();
            }
        }

        public void setInterval(int interval) {
            // Zero or negative values are ignored; a change takes effect at the next start.
            if (interval > 0) {
                mInterval = interval;
            }
        }

        public void setTickerListenner(OnTickerListener listener) {
            mTickerListener = listener;
        }

        public void shutdown() {
            if (beeperHandle != null) beeperHandle.cancel(true);
        }
    }
}
