/*
 * Connects Gson to the HTTP library's serializer interface, so GenericsCallback receives parsed
 * objects; a single Gson instance serves every transform.
 */
package com.sm.calendar.bean.calendar;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

/** Reads a response as JSON with Gson. */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return gson.fromJson(response, classOfT);
    }
}
