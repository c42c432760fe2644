package com.jalbedor.city.run;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores a city and a map of integer ids to strings as JSON in the file "rtWidget" under the
 * internal cache path. Every call reads the file again.
 */
public class RTWdiget {
    class Bean{
        String city="";
        Map<Integer,String> list=new HashMap<>();
    }

    public String getCity(){
        final Bean bean = obBean();
        return bean.city;
    }

    public Map<Integer,String> getWIds(){
        final Bean bean = obBean();
        return bean.list;
    }

    /**
     * Never returns null or a null map. A read or parse exception, or a null result, falls back to
     * an empty Bean.
     */
    public Bean obBean(){
        Bean bean=new Bean();
        try {
            final String s = FileIOUtils.readFile2String(new File(PathUtils.getInternalAppCachePath(), "rtWidget"));
            bean = GsonUtils.fromJson(s, Bean.class);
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

    /**
     * Only the city changes; the stored id map is written back as read.
     */
    public void putCity(String city){
        final Bean bean = obBean();
        bean.city=city;
        saveBean(bean);
    }

    /**
     * Merges into the stored map, overwriting keys already present. A null argument stores a null
     * map, which the next read turns back into an empty one.
     */
    public void putWIds(Map<Integer,String> list){
        final Bean bean = obBean();

        if(list!=null) {
            if(bean.list!=null){
                bean.list.putAll(list);
            }else
                bean.list=list;
        }else{
            bean.list=null;
        }
        saveBean(bean);
    }

    /**
     * Adds or replaces one entry and keeps all the others.
     */
    public void appendWId(int wid,String c){
        HashMap<Integer,String> list=new HashMap<>();
        list.put(wid,c);
        putWIds(list);
    }

    private void saveBean(Bean bean){
        final String s = GsonUtils.toJson(bean);
        FileIOUtils.writeFileFromString(new File(PathUtils.getInternalAppCachePath(), "rtWidget"),s);
    }
}
