/*
 * Winning history tab: only inflates fragment_blank2 through the Fragment layout constructor.
 */
package com.e.Perfectmatka.Fragment;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;

/**
 * Winning history tab.
 */
public class BlankFragment2 extends Fragment {

    public BlankFragment2() {
        super(R.layout.fragment_blank2);
    }
}
