/*
 * Withdraw page of the transactions pager: only inflates fragment_withdraw through the layout
 * constructor.
 */
package com.e.Perfectmatka.Fragment;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;

/**
 * Withdraw page of DepositHistory.
 */
public class WithdrawFragment extends Fragment {

    public WithdrawFragment() {
        super(R.layout.fragment_withdraw);
    }
}
