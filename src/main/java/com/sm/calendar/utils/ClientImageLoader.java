/*
 * Loads images for the IImageLoader interface with Glide, passing the options string straight to
 * Glide as the load source. Each call uses the application context, so a load follows the
 * application's lifecycle rather than that of the screen that asked for it.
 */
package com.sm.calendar.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fulishe.shadow.base.IImageLoader;

/**
 * 实现接口，用于加载图片
 */
public class ClientImageLoader implements IImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView
            , String options) {
        Glide.with(context.getApplicationContext()).load(options).into(imageView);
    }

    /**
     * The callback runs only when the drawable is ready. A failed load produces no call.
     */
    @Override
    public void loadImage(Context context, String options, final Callback callback) {
        Glide.with(context.getApplicationContext()).asDrawable()
                .load(options)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onResourceReady(resource);
                        }
                    }
                });
    }

    @Override
    public void loadImageRounded(Context context, ImageView imageView, String options, int roundPixels) {
        Glide.with(context.getApplicationContext()).load(options).into(imageView);
    }
}
