/*
 * Checks that the starline game screen fills its list from a canned server reply, and that tapping
 * a row starts the starline dashboard with that game's name and id. The Backend rule supplies the
 * reply. The test waits for the list's adapter to be set before counting rows or clicking.
 */
package com.e.Perfectmatka;

import static com.e.Perfectmatka.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarlineGameTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheServersGamesAndOpensTheTappedOne() {
        // The reply holds two games, so row 1 should show "11:00 AM" and pass game_id "9" as the
        // "id" extra.
        backend.answer("apistarlinegame", "{\"status\":\"true\",\"content\":["
                + "{\"game_id\":\"4\",\"game_name\":\"10:00 AM\"},{\"game_id\":\"9\",\"game_name\":\"11:00 AM\"}]}");
        StarlineGame activity = Robolectric.buildActivity(StarlineGame.class).setup().get();
        ListView games = activity.findViewById(R.id.lvgames);
        await(() -> games.getAdapter() != null);

        assertEquals(2, games.getCount());
        assertEquals("11:00 AM", games.getItemAtPosition(1));
        games.performItemClick(null, 1, 1);
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardStarline.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("11:00 AM", dashboard.getStringExtra("title"));
        assertEquals("9", dashboard.getStringExtra("id"));
    }
}
