/*
 * Checks that both help screens post to their own endpoint and load the first content entry's HTML
 * into the WebView. Its video link shows as text that opens it, and the server's msg shows as a
 * snackbar when status isn't true.
 */
package com.e.Perfectmatka;

import static com.e.Perfectmatka.Backend.await;
import static com.e.Perfectmatka.Backend.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * How to play and How it works: the server's HTML in the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class HowtoTest {

    @Rule
    public Backend backend = new Backend();

    private static ShadowWebView.LoadDataWithBaseURL loaded(WebView webView) {
        // Null until the WebView gets its first loadDataWithBaseURL call, which makes it usable as
        // a wait condition.
        return shadowOf(webView).getLastLoadDataWithBaseURL();
    }

    @Test
    public void howToPlayShowsTheContentAndOpensTheVideoLink() {
        backend.answer("apihowtoplay", "{\"status\":\"true\",\"content\":[{\"how_to_play_content\":\"<p>Pick</p>\","
                + "\"video_link\":\"https://example.com/video\"}]}");
        Howtoplay activity = Robolectric.buildActivity(Howtoplay.class).setup().get();
        // Waits for the HTML rather than the dialog, since the content is what the checks read.
        await(() -> loaded(activity.tvjobcontent1) != null);

        // The content is passed on as given, without being wrapped or changed.
        assertEquals("<p>Pick</p>", loaded(activity.tvjobcontent1).data);
        assertEquals("https://example.com/video", activity.tvlink.getText().toString());
        activity.tvlink.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The link opens through an ACTION_VIEW intent carrying the URL as data.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/video", view.getDataString());
    }

    @Test
    public void howToPlayShowsTheServersMessageWhenStatusIsNotTrue() {
        // A status of "false" leads to the server's msg in a snackbar.
        backend.answer("apihowtoplay", "{\"status\":\"false\",\"msg\":\"No content yet\"}");
        Howtoplay activity = Robolectric.buildActivity(Howtoplay.class).setup().get();
        await(() -> !activity.pDialog.isShowing());

        assertEquals("No content yet", snackbarText(activity));
    }

    @Test
    public void howItWorksShowsTheContentAndOpensTheVideoLink() {
        // How it works uses apihowtoplay1 with the same answer shape.
        backend.answer("apihowtoplay1", "{\"status\":\"true\",\"content\":[{\"how_to_play_content\":\"<p>Works</p>\","
                + "\"video_link\":\"https://example.com/works\"}]}");
        HowtoWork activity = Robolectric.buildActivity(HowtoWork.class).setup().get();
        await(() -> loaded(activity.tvjobcontent1) != null);

        assertEquals("<p>Works</p>", loaded(activity.tvjobcontent1).data);
        assertEquals("https://example.com/works", activity.tvlink.getText().toString());
        activity.tvlink.performClick();
        assertEquals("https://example.com/works", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
