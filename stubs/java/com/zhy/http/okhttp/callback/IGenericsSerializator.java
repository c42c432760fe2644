// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.callback;

/** Turns a response string into an object of the requested class. */
public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
