/*
 * Only wraps the three states a load can report: started, finished or failed.
 */
package com.jalbedor.weather.data.bean;

public class LoadBean {

    public enum LoadingState {
        LOAD_START, LOAD_FINISHED, LOAD_FAILED
    }
}
