/*
 * Checks that ImageDisplay loads the file path in its "image" extra into the view_pager ImageView,
 * keeping the picture's shape.
 */
package com.e.Perfectmatka;

import static com.e.Perfectmatka.Backend.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDisplayTest {

    @Test
    public void showsTheImageExtra() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is written to the cache so the screen has a real file to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageDisplay activity = Robolectric.buildActivity(ImageDisplay.class,
                new Intent().putExtra("image", file.getPath())).setup().get();
        // Loading may finish on a later main-looper turn, so the test waits for a bitmap drawable.
        await(() -> activity.view_pager.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) activity.view_pager.getDrawable()).getBitmap();
        // Checks the 4:3 ratio rather than the size, so scaling still passes: 40 × 3 = 120 = 30 ×
        // 4.
        assertEquals(shown.getWidth() * 3, shown.getHeight() * 4);
    }
}
