/*
 * Deposit page of the transactions pager: only inflates fragment_deposit through the layout
 * constructor.
 */
package com.e.Perfectmatka.Fragment;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;

/**
 * Deposit page of DepositHistory.
 */
public class DepositFragment extends Fragment {

    public DepositFragment() {
        super(R.layout.fragment_deposit);
    }
}
