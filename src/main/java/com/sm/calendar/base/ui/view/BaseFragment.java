package com.sm.calendar.base.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Lazy-loading fragment. A subclass sets isPrepared once its views exist; isVisible is true while
 * the fragment is shown. lazyLoad runs again each time a hidden fragment is shown.
 */
public class BaseFragment extends Fragment {

    protected boolean isPrepared;
    protected boolean isVisible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isVisible = !isHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            lazyLoad();
        }
    }

    public void lazyLoad() {
    }

    public void initData() {
    }
}
