/*
 * Keeps a city name and a map from integer ids to city names in one Gson JSON file, rtWidget, in
 * the app's internal cache directory. Every getter and setter reads the whole file again. Each
 * setter writes the whole record back, so changing one field keeps the other.
 */
package com.jalbedor.city.run;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RTWidget {
    class Bean{
        String city="";
        Map<Integer,String> list=new HashMap<>();
    }

    public String getCity(){
        final Bean bean = readBean();
        return bean.city;
    }

    public Map<Integer,String> getWIds(){
        final Bean bean = readBean();
        return bean.list;
    }

    /**
     * A read or parse error is printed and leaves a fresh Bean. A null result or a missing map is
     * replaced too, so callers always get a non-null map.
     */
    public Bean readBean(){
        Bean bean=new Bean();
        try {
            final String json = FileIOUtils.readFile2String(new File(PathUtils.getInternalAppCachePath(), "rtWidget"));
            bean = GsonUtils.fromJson(json, Bean.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(bean==null){
            bean=new Bean();
        }
        if(bean.list==null){
            bean.list=new HashMap<>();
        }
        return bean;
    }

    public void putCity(String city){
        final Bean bean = readBean();
        bean.city=city;
        saveBean(bean);
    }

    public void putWIds(Map<Integer,String> widgetCities){
        final Bean bean = readBean();

        if(widgetCities!=null) {
            if(bean.list!=null){
                // Existing ids are overwritten: putting {3: "A"} over {3: "B", 5: "C"} leaves {3:
                // "A", 5: "C"}.
                bean.list.putAll(widgetCities);
            }else
                bean.list=widgetCities;
        }else{
            // A null argument clears the map, and the next readBean turns the missing map back
            // into an empty one.
            bean.list=null;
        }
        saveBean(bean);
    }

    public void appendWId(int widgetId,String city){
        HashMap<Integer,String> entry=new HashMap<>();
        entry.put(widgetId,city);
        putWIds(entry);
    }

    private void saveBean(Bean bean){
        final String json = GsonUtils.toJson(bean);
        FileIOUtils.writeFileFromString(new File(PathUtils.getInternalAppCachePath(), "rtWidget"),json);
    }
}
