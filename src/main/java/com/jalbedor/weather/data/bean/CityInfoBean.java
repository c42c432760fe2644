/*
 * Holds cityname, secondcity and province as strings with getters only; nothing here sets them.
 */
package com.jalbedor.weather.data.bean;

/** One city of assets/city.txt. */
public class CityInfoBean {
    private String cityname;
    private String secondcity;
    private String province;

    public String getCityname() {
        return cityname;
    }

    public String getSecondcity() {
        return secondcity;
    }

    public String getProvince() {
        return province;
    }
}
