/*
 * Shows a single image full screen: the caller passes its location in the "image" string extra,
 * Glide loads it asynchronously into the view_pager ImageView, and the back icon closes the
 * screen.
 */
package com.e.Perfectmatka;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class ImageDisplay extends AppCompatActivity {
    ImageView imgback,view_pager;
    String image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        imgback = findViewById(R.id.imgback);
        view_pager = findViewById(R.id.view_pager);

        // With no extra this is null; Glide treats a null model as a failed load instead of
        // throwing.
        image = getIntent().getStringExtra("image");
        Glide.with(ImageDisplay.this)
                .load(image)
                .into(view_pager);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
