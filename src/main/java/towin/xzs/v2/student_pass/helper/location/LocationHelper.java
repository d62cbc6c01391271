/*
 * Keeps the current city in two public static fields shared across the app, both starting with the
 * same name.
 */
package towin.xzs.v2.student_pass.helper.location;

public class LocationHelper {


    public interface CityLocationCallBack {
        void cityString(String cityName);
    }


    public static String selectCity = "沈阳市";
    public static String cityName = "沈阳市";


    public static String getSelectCity() {
        return selectCity;
    }

    /**
     * Writes both fields, so they drift apart only when one is assigned directly.
     */
    public static void setSelectCity(String selectCity) {
        LocationHelper.selectCity = selectCity;
        cityName = selectCity;
    }



    public static void location2view(final CityLocationCallBack callback) {
    }


}
