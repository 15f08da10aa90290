/*
 * Starts the app the way the launcher would and checks that its first screen survives the first
 * network answers. It only prints the review status, so any value counts as a pass.
 */
package com.e.Perfectmatka;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.e.Perfectmatka.Fragment.BlankFragment;
import com.e.Perfectmatka.networkcall.CommonUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The start: Robolectric, as the host, opens the activity that the manifest names as launcher with
 * the launcher intent, against the backend at CommonUrl.BASE_URL (the replacement in stubs/), and
 * runs its main loop while the first answers come in. start.sh runs it; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class is read from the intent, so this run follows whatever the manifest
        // names.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() runs create, start, post-create and resume, then makes the window visible.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(getMainLooper());
        // Twenty rounds of a 100 ms wait plus idle give the answers about two seconds to be posted
        // and handled.
        for (int i = 0; i < 20; i++) {
            looper.poll(100);
            looper.idle();
        }

        // Only checks that the screen didn't finish itself during start.
        assertFalse(activity.isFinishing());
        System.out.println("Started " + main.getSimpleName() + " against " + CommonUrl.BASE_URL
                + "; review status from the backend: " + BlankFragment.rvstatus);
    }
}
