/*
 * Shows transaction history as swipeable pages with a matching tab strip, plus a back arrow.
 */
package com.e.Perfectmatka;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.e.Perfectmatka.Adapter.TrasactionslistAdapter;
import com.google.android.material.tabs.TabLayout;

public class DepositHistory extends BaseActivity {


    ViewPager         viewPager;
    TabLayout         tabLayout;
    ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history);
        viewPager = findViewById(R.id.viewPager);
        imgback = findViewById(R.id.imgback);

        // The back arrow delegates to onBackPressed, so it acts exactly like the system back key.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The adapter must be attached before setupWithViewPager, because TabLayout builds its
        // tabs from the pager's current adapter and its page titles.
        final TrasactionslistAdapter adapter = new TrasactionslistAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
