/*
 * Profile tab: only inflates fragment_blank5 through the Fragment layout constructor.
 */
package com.e.Perfectmatka.Fragment;

import androidx.fragment.app.Fragment;

import com.e.Perfectmatka.R;

/**
 * Profile tab.
 */
public class BlankFragment5 extends Fragment {

    public BlankFragment5() {
        super(R.layout.fragment_blank5);
    }
}
