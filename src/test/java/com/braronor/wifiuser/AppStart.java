/*
 * Robolectric test in native graphics mode that builds the launcher screen, lays its window out at
 * 1080 by 1920 pixels and writes it to a PNG. main runs this one test through JUnitCore, so it can
 * start as a plain program. It prints failures to standard error and the picture's path to
 * standard output.
 */
package com.braronor.wifiuser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.braronor.wifiuser.Activity.ActivityStart;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: runs the launcher activity in Robolectric, draws its window and saves it as
 * target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * A relative path, resolved against the working directory. Its folder must already exist, or
     * FileOutputStream throws and the test fails.
     */
    public static final File PICTURE = new File("target/start.png");

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        if (result.wasSuccessful()) {
            // The path is printed only on success, so standard output holds either the path or
            // nothing.
            System.out.println(PICTURE.getAbsolutePath());
        }
        // Exit status 0 on success and 1 on any failure, for scripts that check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ActivityStart activity = Robolectric.buildActivity(ActivityStart.class).setup().get();
        View window = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // EXACTLY specs give the window that size whatever its content asks for.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout must come after measure and before draw; without it the views would draw at zero
        // size.
        window.layout(0, 0, width, height);
        // ARGB_8888 takes four bytes a pixel: 1080 * 1920 * 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(PICTURE)) {
            // PNG is lossless, so the quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
