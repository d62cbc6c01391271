// Stand-in for the Baidu location SDK's address (com.baidu.location.Address).
package com.baidu.location;

import java.io.Serializable;

public class Address implements Serializable {
    public String address;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String adcode;
}
