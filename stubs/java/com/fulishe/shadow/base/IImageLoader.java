// Plain stand-in for the fulishe shadow ad SDK (com.fulishe.shadow.base), written from this project's callers.
package com.fulishe.shadow.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image loading hook the host app implements. */
public interface IImageLoader {
    void loadImage(Context context, ImageView imageView, String options);

    void loadImage(Context context, String options, Callback callback);

    void loadImageRounded(Context context, ImageView imageView, String options, int roundPixels);

    interface Callback {
        void onResourceReady(Drawable drawable);
    }
}
