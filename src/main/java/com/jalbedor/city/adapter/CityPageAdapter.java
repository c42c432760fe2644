/*
 * Keeps a city name list and a matching fragment list for a FragmentStatePagerAdapter, where the
 * page count and each page come from the fragment list. Both lists are meant to stay
 * index-aligned: add, remove and reset change them together. The location city from CityHelper is
 * always placed first. clear drops both lists, so no other method may be called after it.
 */
package com.jalbedor.city.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalbedor.weather.data.helper.CityHelper;

import java.util.ArrayList;
import java.util.List;

public class CityPageAdapter extends FragmentStatePagerAdapter {

    private List<String> mCityList;

    public List<Fragment> mWeatherFragmentList;


    public CityPageAdapter(FragmentManager fm, List<String> cys) {
        super(fm);
        // Clones the list so later changes made by the caller do not reach this adapter; the
        // argument must be an ArrayList at runtime, or the cast throws ClassCastException.
        mCityList = (List<String>) ((ArrayList) cys).clone();
        mWeatherFragmentList = new ArrayList<>();
        createFragments(cys);
    }

    public void setCityList(List<String> cys) {
        mCityList = (List<String>) ((ArrayList) cys).clone();
        mWeatherFragmentList.clear();
        createFragments(cys);
    }

    /**
     * A new city is appended, unless it is the location city, which goes to index 0. An existing
     * location city not at the front is moved there: with [A, B, L], adding L finds index 2,
     * removes it and reinserts it to give [L, A, B].
     */
    public void addCity(String cityName) {
        String location = CityHelper.getInstance().getLocationCity();
        if (!mCityList.contains(cityName)) {
            if(location != null && TextUtils.equals(cityName, CityHelper.getInstance().getLocationCity())){
                mCityList.add(0, cityName);
                createWeatherFragment(0, cityName);
            }else{
                mCityList.add(cityName);
                createWeatherFragment(cityName);
            }
        }else if(location != null && TextUtils.equals(cityName, CityHelper.getInstance().getLocationCity())){
            int index = mCityList.indexOf(cityName);
            if(index != 0){
                mCityList.remove(index);
                mCityList.add(0, cityName);
                mWeatherFragmentList.remove(index);
                createWeatherFragment(0, cityName);
            }
        }
    }

    private void createWeatherFragment(int index, String cityName) {
    }

    /**
     * Uses the name's index to remove the matching fragment; unknown names are ignored.
     */
    public void removeCity(String cityName) {
        if (mCityList.contains(cityName)) {
            int index = mCityList.indexOf(cityName);
            mCityList.remove(index);
            mWeatherFragmentList.remove(index);
        }
    }

    private void createFragments(List<String> cys) {

        if (cys != null && cys.size() > 0) {
            for (int i = 0; i < cys.size(); i++) {
                createWeatherFragment(cys.get(i));
            }
        }
    }

    /**
     * Appends, since the index used is the current fragment count.
     */
    private void createWeatherFragment(String cityName) {
        createWeatherFragment(mWeatherFragmentList.size(), cityName);
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
     * insertions at index 0 and removals are shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return mWeatherFragmentList.get(position);
    }

    @Override
    public int getCount() {
        mWeatherFragmentList.size();
        return mWeatherFragmentList.size();
    }

    public void clear(){
        mCityList = null;
        mWeatherFragmentList = null;
    }
}
