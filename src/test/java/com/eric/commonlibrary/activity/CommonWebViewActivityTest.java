/*
 * Checks that CommonWebViewActivity loads the page named by its url extra and that the back icon
 * finishes it. It runs against a StubServer, which the finally block stops even when an assertion
 * fails.
 */
package com.eric.commonlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.peldaria.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.R;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void showsUrlFromExtraOnLocalServerAndBackCloses() throws Exception {
        StubServer server = new StubServer();
        String address = server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                    .putExtra("url", "http://agreement.example/content/agreement/user_sfagreement.html");
            CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
            WebView web = page.findViewById(R.id.webview_main);
            // The extra names another host, yet the load is expected at the address start()
            // returned, with the same path kept.
            assertEquals(address + "/content/agreement/user_sfagreement.html", shadowOf(web).getLastLoadedUrl());
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }
}
