// Stand-in for Tencent location's TencentLocationManager (a device, not rebuilt): no fix is ever available; each interval reports ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    private static final TencentLocation NO_FIX = new TencentLocation() {
        @Override
        public String getCity() {
            return null;
        }

        @Override
        public String getDistrict() {
            return null;
        }
    };

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    /** Reports "no fix" to the listener on the looper's thread now and then every request interval. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener,
                                                   Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        final long interval = request.getInterval();
        updates.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each report carries a location whose city and district are null, where the
                // Tencent SDK passes a real fix with ERROR_OK.
                listener.onLocationChanged(NO_FIX, TencentLocation.ERROR_UNKNOWN, "无法定位");
                synchronized (TencentLocationManager.this) {
                    if (updates.get(listener) == handler) handler.postDelayed(this, interval);
                }
            }
        });
        // This is always 0, the Tencent SDK's code for a successful registration, even though no
        // fix ever follows.
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
