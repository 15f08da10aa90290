/*
 * Checks DashboardStarline's game tiles: each tap posts the game id to apicheckstarlinegamestatus.
 * The answer decides whether the starline form opens and with which extras, or which error
 * snackbar shows.
 */
package com.e.Perfectmatka;

import static com.e.Perfectmatka.Backend.await;
import static com.e.Perfectmatka.Backend.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardStarlineTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Opened as StarlineGame does, with the game's name as title and its id as id.
     */
    private DashboardStarline open() {
        Intent intent = new Intent()
                .putExtra("title", "10:00 AM")
                .putExtra("id", "12");
        return Robolectric.buildActivity(DashboardStarline.class, intent).setup().get();
    }

    /**
     * Taps one tile, waits until its request's dialog closes, and returns the activity it started,
     * or null.
     */
    private Intent tap(DashboardStarline activity, int tile) {
        activity.findViewById(tile).performClick();
        await(() -> !activity.pDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void singleOpensTheFormEvenWhenTheGameIsClosed() throws Exception {
        // With game_status "0", the single tile still opens the form.
        backend.answer("apicheckstarlinegamestatus", "{\"status\":\"true\",\"game_status\":\"0\"}");

        Intent form = tap(open(), R.id.tvsingle);

        assertEquals(DashboradFormStarline.class.getName(), form.getComponent().getClassName());
        // This is the tile's own id, 1 for single, kept separate from the game id 12 passed as
        // gameid.
        assertEquals("1", form.getStringExtra("id"));
        assertEquals("10:00 AM", form.getStringExtra("title"));
        assertEquals("12", form.getStringExtra("gameid"));
        assertEquals("0", form.getStringExtra("game_status"));
        JsonObject sent = JsonParser.parseString(backend.server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        // The request carries the game id from the opening intent.
        assertEquals("12", sent.get("game_id").getAsString());
    }

    @Test
    public void jodiDigitAndFullSangamOpenOnlyWhileTheGameRuns() {
        backend.answer("apicheckstarlinegamestatus", "{\"status\":\"true\",\"game_status\":\"0\"}");
        DashboardStarline activity = open();
        // With game_status "0", jodi digit starts nothing.
        assertNull(tap(activity, R.id.tvjodidigit));

        // The answer is replaced between taps; full sangam with status "1" opens the form with
        // tile id 7.
        backend.answer("apicheckstarlinegamestatus", "{\"status\":\"true\",\"game_status\":\"1\"}");
        Intent form = tap(activity, R.id.tvfullsangam);
        assertEquals("7", form.getStringExtra("id"));
        assertEquals("1", form.getStringExtra("game_status"));
    }

    @Test
    public void errorsShowTheirSnackbars() throws Exception {
        // Each step switches the answer and then taps a different tile: 500, then 401, then no
        // server at all.
        backend.answer("apicheckstarlinegamestatus", 500);
        DashboardStarline activity = open();
        assertNull(tap(activity, R.id.tvsinglepana));
        assertEquals(activity.getString(R.string.internalserver), snackbarText(activity));

        backend.answer("apicheckstarlinegamestatus", 401);
        tap(activity, R.id.tvdoublepana);
        // A non-500 error code shows the error404 text.
        assertEquals(activity.getString(R.string.error404), snackbarText(activity));

        // With the server down the call fails before any HTTP answer, so serverError shows.
        backend.server.shutdown();
        tap(activity, R.id.tvtriplepana);
        assertEquals(activity.getString(R.string.serverError), snackbarText(activity));
    }
}
