/*
 * Holds one city's name, py, level and code as plain strings with getters and setters, and checks
 * no value.
 */
package com.jalbedor.weather.data.bean;

/** One city of CityFactory's table. */
public class CityBean {
    private String name;
    private String py;
    private String level;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
