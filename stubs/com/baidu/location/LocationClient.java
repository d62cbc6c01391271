// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): no GPS or location server here. start()
// delivers, on the main thread, a BDLocation with no fix (TypeCriteriaException) unless a test has set a location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Test hook: the location every later request answers with (null: no fix again). */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = testLocation;
                if (location == null) {
                    location = new BDLocation();
                    location.setLocType(BDLocation.TypeCriteriaException);
                }
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
