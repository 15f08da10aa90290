/*
 * Shows the form screen for a starline game: it inflates the layout, puts the "title" extra in the
 * header and sends the back arrow through the normal back handling. The other extras are not read
 * here.
 */
package com.e.Perfectmatka;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A starline game's form, opened from a DashboardStarline tile with extras id (tile type), title,
 * gameid and game_status.
 */
public class DashboradFormStarline extends BaseActivity {

    ImageView imgback;
    TextView tvtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashborad_form_starline);
        imgback = findViewById(R.id.imgback);
        tvtitle = findViewById(R.id.tvtitle);

        tvtitle.setText(getIntent().getStringExtra("title"));

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the system back key, so the screen closes the usual way.
                onBackPressed();
            }
        });
    }
}
