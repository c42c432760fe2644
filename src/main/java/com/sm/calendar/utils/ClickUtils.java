/*
 * Makes a view clickable once. The first tap shows an optional toast, hides the view, stores a
 * per-id flag and reports the view's label through TagUtils. Later calls find the flag and hide
 * the view straight away.
 */
package com.sm.calendar.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sm.calendar.CalendarApplication;
import com.jalbedor.baselibrary.utils.ToastUtils;

public class ClickUtils {

    public static void OnlyClick(View view, final String msg) {
        // The key is built from the view id, so id 42 gives dotStart42 and views that share an id
        // share one flag.
        Boolean clicked = (Boolean) SPUtil.get(CalendarApplication.getAppContext(), "dotStart" + view.getId(), false);
        if (clicked) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.allShow(msg);
                    }
                    v.setVisibility(View.INVISIBLE);
                    SPUtil.put(CalendarApplication.getAppContext(), "dotStart" + v.getId(), true);
                    v.setOnClickListener(null);
                    // The label is the TextView's text, otherwise the tag as a string, which is
                    // "null" when no tag is set.
                    TagUtils.tryUp(v instanceof TextView ? ((TextView) v).getText().toString() : "" + v.getTag());


                }
            });
        }

    }

    public static void OnlyClick(View view) {
        OnlyClick(view, "");
    }
}
