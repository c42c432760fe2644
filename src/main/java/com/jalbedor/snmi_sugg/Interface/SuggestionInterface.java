package com.jalbedor.snmi_sugg.Interface;

import android.app.Activity;

/**
 * Told the outcome of a feedback submission; the activity passed in is the feedback form.
 */
public interface SuggestionInterface {

    void doReqSuccessed(Activity activity);

    void doReqFailed(Activity activity);
}
