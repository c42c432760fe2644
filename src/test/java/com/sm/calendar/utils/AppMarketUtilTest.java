/*
 * Checks AppMarketUtil.openDialog from a MyActivity: a MarketDialog is shown, its close button
 * dismisses it and starts the feedback form, and a second call does not show a second dialog.
 */
package com.sm.calendar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jalbedor.snmi_sugg.SuggestionActivity;
import com.peldaria.R;
import com.sm.calendar.dialog.MarketDialog;
import com.sm.calendar.user.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppMarketUtilTest {

    @Test
    public void marketDialogShownOncePerVersionCodeAndOpensFeedbackForm() {
        Activity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        AppMarketUtil.openDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MarketDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestionActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the calling activity's class name in the clzName extra.
        assertEquals(MyActivity.class.getName(), form.getStringExtra("clzName"));

        AppMarketUtil.openDialog(activity);
        // Only one dialog has ever been shown, so the repeated call showed nothing new.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
