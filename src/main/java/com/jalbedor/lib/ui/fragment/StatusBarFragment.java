/*
 * Wraps another fragment inside padding given by a Rect. newInstance stores the child's class name
 * and the insets in the arguments, onCreateView builds the padded frame, and onViewCreated adds
 * the child to it once.
 */
package com.jalbedor.lib.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalbedor.lib.R;

/**
 * Hosts one fragment of the given class inside a frame padded by the given insets, so its
 * content starts below the status bar.
 */
public class StatusBarFragment extends Fragment {

    private static final String KEY_CLASS = "fragment_class";
    private static final String KEY_INSETS = "insets";

    public static StatusBarFragment newInstance(Class<? extends Fragment> fragmentClass, Rect insets) {
        Bundle args = new Bundle();
        // Stored as a name and a parcelable so the arguments survive the system recreating the
        // fragment.
        args.putString(KEY_CLASS, fragmentClass.getName());
        args.putParcelable(KEY_INSETS, insets);
        StatusBarFragment fragment = new StatusBarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The fixed id lets the child fragment manager find and fill this frame.
        frame.setId(R.id.status_bar_content);
        Rect insets = requireArguments().getParcelable(KEY_INSETS);
        frame.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager has already restored the child, so a new one is added
        // only when the frame is empty.
        if (getChildFragmentManager().findFragmentById(R.id.status_bar_content) == null) {
            // The factory builds the child from its class name, which requires a public
            // no-argument constructor.
            Fragment child = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), requireArguments().getString(KEY_CLASS));
            getChildFragmentManager().beginTransaction().replace(R.id.status_bar_content, child).commit();
        }
    }
}
