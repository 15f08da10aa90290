/*
 * Checks that DepositHistory builds its tabs from the transactions adapter: two tabs titled
 * Deposit and Withdraw in that order. Both pages are already created in the fragment manager after
 * setup.
 */
package com.e.Perfectmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.Fragment.DepositFragment;
import com.e.Perfectmatka.Fragment.WithdrawFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepositHistoryTest {

    @Test
    public void theAdaptersPagesMakeTheTabs() {
        DepositHistory activity = Robolectric.buildActivity(DepositHistory.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);

        assertEquals(2, tabs.getTabCount());
        assertEquals("Deposit", tabs.getTabAt(0).getText().toString());
        assertEquals("Withdraw", tabs.getTabAt(1).getText().toString());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // The test expects the pager to have added both pages on first layout, deposit first.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof DepositFragment);
        assertTrue(pages.get(1) instanceof WithdrawFragment);
    }
}
