/*
 * Base for presenters that hold their view through a weak reference, so an attached view can still
 * be garbage-collected; getView then returns null.
 */
package com.jalbedor.weather.data.presenter;

import java.lang.ref.WeakReference;

/**
 * MVP   presenter 层基类
 */
public abstract class BasePresenter<T> {

    protected WeakReference<T> mViewRef;

    abstract public void loadData();

    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }
    public T getView(){
         return mViewRef == null ? null : mViewRef .get();
    }
    /**
     * True only while a view has been attached and has been neither collected nor detached.
     */
    public boolean isAttached(){
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef .clear();
            mViewRef  = null;
        }
    }
}
