/*
 * Wraps a Baidu LocationClient to take a single high-accuracy fix with address details and report
 * its progress to one LocationStateListener. initLocation must run first, since it builds the
 * client, applies the shared option and registers the result listener, and start, restart and stop
 * all dereference the client. runLocationNew stores the state listener and starts a request, which
 * calls doing(). The result listener then either calls scuess() and stops the client, or stops it
 * and calls error(). The locationing flag mirrors whether a request is in progress, and a
 * separately chosen city can be kept as a LocationBean.
 */
package towin.xzs.v2.student_pass.helper.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import towin.xzs.v2.Utils.LogerUtil;

/**
 * 定位
 */
public class LocationClass {

    private LocationClient client;

    public LocationClient getClient() {
        return client;
    }

    public void setClient(LocationClient client) {
        this.client = client;
    }

    private LocationClientOption option;
    public final static String DEFULT_CITY = "北京";
    public final static double DEFULT_LATITUDE = 39.915039;
    public final static double DEFULT_LONGITUDE = 116.403954;

    /**
     * Returns false when the GPS provider is off, and also when the query throws
     * SecurityException, which is swallowed.
     */
    public boolean checkHasOpengGps(Activity mActivity) {
        boolean isGpsEnabled = false;
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        try {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
        }
        return isGpsEnabled;
    }


    /**
     * On Android 6.0 (API 23) and later, a missing fine-location grant shows the runtime prompt
     * with request code 901 and returns false, so the caller has to try again after the activity's
     * permission result; older versions grant at install time and return true.
     */
    public boolean hasGpsPrim(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 再次判断有没有权限
            if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mActivity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 901);
                return false;
            }
        }
        return true;
    }

    private BDAbstractLocationListener locationListener;

    public void initLocation(Context mActivity) {
        client = new LocationClient(mActivity);
        // 设置locationClientOption
        initOption();
        client.setLocOption(option);
        // 注册LocationListener监听器
        locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or a server error goes straight to the error path; network and
                // criteria errors below also fail, and any other location type counts as a fix.
                if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                    if (location.getLocType() == BDLocation.TypeServerError) {
                        setLocationError();
                        LogerUtil.e("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                        setLocationError();
                        LogerUtil.e("网络不同导致定位失败，请检查网络是否通畅");
                    } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                        setLocationError();
                        LogerUtil.e("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    } else {
                        setLocationScuess(location);
                        // The success callback runs before the client is stopped, so inside
                        // scuess() locationing is already 0 while the client still reports itself
                        // started.
                        stop();
                    }
                } else {
                    setLocationError();
                }
            }
        };
        client.registerLocationListener(locationListener);
    }

    /**
     * Builds the option only once, so later initLocation calls reuse the same instance. A scan
     * span of 0 asks for one fix instead of periodic updates, which matches the stop() after each
     * result.
     */
    private void initOption() {
        if (option != null) return;
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setNeedDeviceDirect(false);//设置是否需要设备方向结果
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死这个进程
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
    }


    private LocationBean getLocationInfo(BDLocation location) {
        if (location == null) return null;

        location.getAddress();

        LocationBean info = new LocationBean();
        info.setLatitude(location.getLatitude());
        info.setRadius(location.getRadius());
        info.setDirection(location.getDirection());
        info.setLongitude(location.getLongitude());
        info.setCity(location.getCity());
        info.setCityCode(location.getCityCode());
        if (location.getAddrStr() != null) {
            info.setAddressString(location.getAddrStr());
        } else {
            if (location.getAddress() != null) {
                info.setAddressString(location.getAddress().address);
            }
        }
        info.setAddress(location.getAddress());
        return info;
    }

    /**
     * 1 while a request is running, 0 otherwise; set on the start and restart paths and cleared on
     * success, error or stop.
     */
    private int locationing = 0;

    private void setLocationError() {
        stop(); // a failed fix ends the request, so a retry (restart) can start a new one
        locationing = 0;
        if (statelistener == null) return;
        statelistener.error();
    }

    private void setLocationStart() {
        locationing = 1;
        if (statelistener == null) return;
        statelistener.doing();
    }

    private void setLocationScuess(BDLocation bdlocation) {
        locationing = 0;
        if (statelistener == null) return;
        statelistener.scuess(bdlocation);
    }

    /**
     * No-op while started, so repeated calls send no second doing() callback. A fix or an error
     * stops the client, so the next call starts a new request.
     */
    private void start() {
        if (client.isStarted()) return;
        setLocationStart();
        client.start();//开始请求
        locationing = 1;
    }

    /**
     * Uses the same guard as start, so restart is only sent when the client is not running and
     * reuses the registered listener and option for a fresh fix.
     */
    private void restart() {
        if (client.isStarted()) return;
        setLocationStart();
        client.restart();
        locationing = 1;
    }

    private void stop() {
        if (client.isStarted()) {
            client.stop();//停止请求
            locationing = 0;
        }
    }

    /**
     * 开始定位
     */
    public void runLocationNew(LocationStateListener listener) {
        // The listener is replaced before start, so a call made while a request runs only changes
        // who gets the callbacks and sends no second doing().
        setStatelistener(listener);
        start();
    }

    /**
     * 重新开始定位
     */
    public void runLocationReStart() {
        restart();
    }


    /**
     * 正在定位中
     */
    public boolean isLocationing() {
        return locationing == 1;
    }

    /**
     * May be null; state changes still update locationing, but no callback fires.
     */
    private LocationStateListener statelistener;

    public LocationStateListener getStatelistener() {
        return statelistener;
    }

    public void setStatelistener(LocationStateListener statelistener) {
        this.statelistener = statelistener;
    }

    private LocationBean selectLocation;

    public LocationBean getSelectLocation() {
        return selectLocation;
    }

    /**
     * Clears the selection only when both arguments are null. Otherwise the bean holds just the
     * city name and code, for example a name with a null code, and no coordinates.
     */
    public void setSelectLocation(String cityName, String cityCode) {
        if (cityName == null && cityCode == null) {
            this.selectLocation = null;
            return;
        }
        LocationBean info = new LocationBean();
        info.setCity(cityName);
        info.setCityCode(cityCode);
        this.selectLocation = info;
    }

    /**
     * Only stops a running request; the result listener stays registered on the client.
     */
    public void destory() {
        stop();
    }

}
