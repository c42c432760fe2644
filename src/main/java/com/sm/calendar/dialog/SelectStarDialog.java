/*
 * Shows a zodiac-sign picker that fetches the sign list through StartApi and then builds its rows
 * in code. The first ThreadUtils callback returns the list, and the second casts it and adds a
 * title, then a divider and a clickable row for each sign, to the dialog's LinearLayout. Each row
 * stores its StartStateResult as its view tag. onClick passes that tag to the callback and
 * dismisses the dialog.
 */
package com.sm.calendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.peldaria.R;
import com.sm.calendar.network.StartApi;
import com.sm.calendar.utils.DisplayUtil;
import com.sm.calendar.utils.ThreadUtils;

import java.util.List;

/**
 * 星座选择器
 */

public class SelectStarDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Receives the chosen sign; it is set only in the constructor.
     */
    SelectStarCallBack mCallBack;

    public SelectStarDialog(Context context, SelectStarCallBack callBack) {
        super(context);
        // It has to be requested before the content view is set in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mCallBack = callBack;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_star);

        // Final so the anonymous callback below can add views to it.
        final LinearLayout llStar = findViewById(R.id.dialog_star);

        // The second callback treats its argument as the list the first one returned.
        new ThreadUtils(new ThreadUtils.ThreadCall() {
            @Override
            public Object run(Object object) {
                return StartApi.getStartStateS();
            }
        }).toMain(new ThreadUtils.ThreadCall() {
            @Override
            public Object run(Object object) {
                // On a null result only a toast is shown; the dialog stays open with no rows.
                if (object == null) {
                    ToastUtils.showShort("数据加载失败，请稍后再试!");
                    return null;
                }
                List<StartApi.StartStateResult> list = (List<StartApi.StartStateResult>) object;

                // Five dp converted to pixels; the title gets twice this on top, and each row gets
                // it above and below.
                int padding = DisplayUtil.dp2px(getContext(), 5);
                TextView tvTitle = new TextView(getContext());
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.black));
                tvTitle.setTextSize(20);
                tvTitle.setText("请选择星座");
                // The null tag makes onClick ignore taps on the title.
                tvTitle.setTag(null);
                tvTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tvTitle.setPadding(0, padding * 2, 0, padding);
                llStar.addView(tvTitle);

                // An empty list leaves only the title in the dialog.
                for (StartApi.StartStateResult result : list) {

                    // A divider 200 px wide and 1 px tall is placed above every row.
                    View view = new View(getContext());
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.gray_7e));
                    view.setLayoutParams(new ViewGroup.LayoutParams(200, 1));
                    tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    llStar.addView(view);

                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(result.getAstroname());
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_text_gray));
                    textView.setTextSize(16);
                    // The tag carries the sign to onClick.
                    textView.setTag(result);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setPadding(0, padding, 0, padding);
                    textView.setOnClickListener(SelectStarDialog.this);
                    llStar.addView(textView);
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only views with a tag count as a choice; the callback runs before the dialog is
        // dismissed.
        if (v.getTag() != null) {
            mCallBack.call((StartApi.StartStateResult) v.getTag());
            dismiss();
        }
    }

    public interface SelectStarCallBack {
        void call(StartApi.StartStateResult data);
    }

}
