/*
 * Dashboard tab: only inflates fragment_blank3 through the Fragment layout constructor.
 */
package com.e.Perfectmatka.Fragment;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;

/**
 * Dashboard tab.
 */
public class BlankFragment3 extends Fragment {

    public BlankFragment3() {
        super(R.layout.fragment_blank3);
    }
}
