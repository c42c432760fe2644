/*
 * Callbacks a host such as CityActivity implements for city clicks, deletion, duplicate checks and
 * locating.
 */
package com.jalbedor.city.mvp.v;

public interface CityInterface {
    public void cityClick(String cityName);
    public void deleteCity(String cityName,int position);
    public boolean hasAddedCity(String city);
    public void locationCity();
}
