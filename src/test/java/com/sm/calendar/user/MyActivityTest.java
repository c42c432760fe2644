/*
 * Drives MyActivity under Robolectric against a StubServer that setUp starts before the activity
 * is built and tearDown stops after each test. The helper clicked turns a row click into the
 * intent it started, and follow-up screens such as the feedback form and the agreement page are
 * built from those intents. Feedback goes through submitFeedback, which reads the toast once the
 * form has finished. Agreement pages are fetched over ServerSetting's shared client so the served
 * HTML can be checked.
 */
package com.sm.calendar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbedor.snmi_sugg.SuggestionActivity;
import com.peldaria.R;
import com.peldaria.Wait;
import com.peldaria.stub.FeedbackApi;
import com.peldaria.stub.StubServer;
import com.sm.calendar.http.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private StubServer server;
    private String address;
    private MyActivity my;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // start returns the base address, and the agreement URL checked later is expected to begin
        // with it.
        address = server.start();
        my = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the view with this id, then takes the next intent the activity started as recorded by
     * its shadow. Each call consumes one recorded intent, and the result is null if the click
     * started nothing.
     */
    private Intent clicked(int id) {
        my.findViewById(id).performClick();
        return shadowOf(my).getNextStartedActivity();
    }

    /** Opens the form from MyActivity, submits the text and waits until the callback closes it. */
    private String submitFeedback(String text) {
        Intent intent = clicked(R.id.rl_my_feedback);
        assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        form.findViewById(R.id.tv_submit).performClick();
        // The toast is read only after the form is finishing, so it is the one posted for this
        // submission and not an earlier one.
        Wait.until(form::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void backCloses() {
        my.findViewById(R.id.iv_my_back).performClick();
        assertTrue(my.isFinishing());
    }

    @Test
    public void feedbackReachesServerAndCallsBackSuccess() {
        assertEquals("提交成功", submitFeedback("日历很好用"));
        assertTrue(FeedbackApi.RECEIVED.contains("日历很好用"));
    }

    @Test
    public void refusedOrUnreachableFeedbackCallsBackFailure() {
        // A blank-only text gets the failure toast while the server is up, and so does a normal
        // text once the server is stopped.
        assertEquals("提交失败", submitFeedback(" "));
        server.stop();
        assertEquals("提交失败", submitFeedback("服务器连不上"));
    }

    @Test
    public void agreementsComeFromServerWithTheirTitlesAndBackWalksHistory() throws Exception {
        Intent intent = clicked(R.id.rl_my_user);
        assertEquals("用户协议", intent.getStringExtra("title"));
        PrivateActivity page = Robolectric.buildActivity(PrivateActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title_tv);
        assertEquals("用户协议", title.getText().toString());
        WebView web = page.findViewById(R.id.webview_main);
        // The first page loaded after opening from the user row is the privacy path under the stub
        // server address.
        String privacy = shadowOf(web).getLastLoadedUrl();
        assertEquals(address + "/content/agreement/privacy_sfagreement.html", privacy);
        assertTrue(fetch(privacy).contains("<title>隐私协议</title>"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私协议");
        // An empty received title leaves the label as it was, so it still shows the previous
        // non-empty title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertEquals("隐私协议", title.getText().toString());

        page.findViewById(R.id.tv_user).performClick();
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("<title>用户协议</title>"));

        // With history available, back calls goBack once and keeps the page open. Without history,
        // back finishes the page.
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // The privacy row opens the same page class with the other title extra.
        assertEquals("隐私协议", clicked(R.id.rl_my_private).getStringExtra("title"));
    }

    private static String fetch(String url) throws Exception {
        // Runs the request synchronously and returns the whole body as a string. A network failure
        // throws out of the test.
        return ServerSetting.client().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void marketOpensStorePage() {
        my.findViewById(R.id.rl_my_market).performClick();
        // The store intent is read from the application's shadow rather than the activity's.
        Intent intent = shadowOf(my.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.peldaria", intent.getDataString());
    }

    @Test
    public void adSettingsAndVipStateStandIns() {
        my.findViewById(R.id.rl_ad_set).performClick();
        assertEquals("广告设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Calls the VIP handler directly with the activity, then reads the message of the newest
        // alert dialog.
        com.jalbedor.lib.utils.HelpUtils.onVipClick(my);
        assertEquals("未支付，您当前不是会员",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
