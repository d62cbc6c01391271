/*
 * Holds one location result from the Baidu location SDK, or a city picked by hand. It stores the
 * position, accuracy radius, direction, city name and code, address text and the SDK's Address
 * object. It has setters only and is filled field by field.
 */
package towin.xzs.v2.student_pass.helper.location;

import com.baidu.location.Address;

/**
 * What one location fix gives (or a city picked by hand).
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    /**
     * Fields that are never set keep their defaults, so a hand-picked city with only city and
     * cityCode set has 0 for both coordinates, radius and direction.
     */
    private float radius;
    private float direction;
    private String city;
    private String cityCode;
    private String addressString;
    private Address address;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
