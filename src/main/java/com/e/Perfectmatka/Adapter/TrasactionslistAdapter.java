/*
 * Supplies a two-page pager: position 0 builds a DepositFragment and every other position a
 * WithdrawFragment. TITLES gives both the page count and each tab's text, so pages and titles stay
 * aligned by index.
 */
package com.e.Perfectmatka.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.e.Perfectmatka.Fragment.DepositFragment;
import com.e.Perfectmatka.Fragment.WithdrawFragment;
import com.e.Perfectmatka.R;

/**
 * DepositHistory's pages, deposits then withdrawals; their titles make the tabs.
 */
public class TrasactionslistAdapter extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.deposit, R.string.withdraw};
    private final Context context;

    public TrasactionslistAdapter(Context context, FragmentManager fm) {
        // Only the page on screen is resumed; the other page stops at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new DepositFragment() : new WithdrawFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
