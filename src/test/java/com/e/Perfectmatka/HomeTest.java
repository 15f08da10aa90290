/*
 * Checks Home's gating on the backend review status. With "0", the dashboard and winning history
 * tabs stay on the home fragment and Starline shows Coming Soon. With "1", every tab swaps its
 * fragment and Starline opens. It also checks the double back press to exit.
 */
package com.e.Perfectmatka;

import static android.os.Looper.getMainLooper;
import static com.e.Perfectmatka.Backend.await;
import static com.e.Perfectmatka.Backend.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.Fragment.BlankFragment;
import com.e.Perfectmatka.Fragment.BlankFragment2;
import com.e.Perfectmatka.Fragment.BlankFragment3;
import com.e.Perfectmatka.Fragment.BlankFragment5;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public Backend backend = new Backend();

    private Home open(String rvstatus) {
        backend.answer("apireviewstatus", "{\"status\":\"true\",\"rvstatus\":\"" + rvstatus + "\"}");
        // Cleared so the wait below can only end once the fresh answer is stored. For "0", a
        // leftover "0" would otherwise end the wait before any reply.
        BlankFragment.rvstatus = null;
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        await(() -> rvstatus.equals(BlankFragment.rvstatus));
        return home;
    }

    private Fragment tab(Home home, int item) {
        home.findViewById(item).performClick();
        // Idles so the fragment transaction commits before the container is read.
        shadowOf(getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void closedReviewShowsComingSoon() {
        Home home = open("0");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof BlankFragment);

        // A closed review keeps the home fragment and shows the snackbar instead.
        assertTrue(tab(home, R.id.navigation_dashboard) instanceof BlankFragment);
        assertEquals("Coming Soon", snackbarText(home));
        assertTrue(tab(home, R.id.winninghistory) instanceof BlankFragment);
        home.findViewById(R.id.tvstarline).performClick();
        assertEquals("Coming Soon", snackbarText(home));
        // The Starline tap started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void openReviewOpensTabsAndStarline() {
        Home home = open("1");

        assertTrue(tab(home, R.id.navigation_dashboard) instanceof BlankFragment3);
        assertTrue(tab(home, R.id.winninghistory) instanceof BlankFragment2);
        assertTrue(tab(home, R.id.navigation_profile) instanceof BlankFragment5);
        assertTrue(tab(home, R.id.navigation_home) instanceof BlankFragment);
        home.findViewById(R.id.tvstarline).performClick();
        assertEquals(StarlineGame.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Jackpot shows Coming Soon even with the review open.
        home.findViewById(R.id.tvjackpot).performClick();
        assertEquals("Coming Soon", snackbarText(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinThreeSecondsCloses() {
        Home home = open("1");

        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the next press counts as a first press again and only toasts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A second press right after that one finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
