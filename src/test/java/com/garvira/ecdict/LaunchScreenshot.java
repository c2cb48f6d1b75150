/*
 * Runs the app from its launcher intent and saves PNG screenshots under target, first of the
 * welcome screen with its dialog and then of the main screen after that dialog's agree button. The
 * png method lays the decor view out at 720 by 1280 and draws it into a bitmap. A showing popup is
 * drawn on top, since a popup window is not part of the activity's view tree.
 */
package com.garvira.ecdict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupWindow;

import com.garvira.ecdict.activity.WelcomeActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's run command. It starts the stand-in servers and the app from its
 * LAUNCHER entry, as Android would, and writes what the screen shows to target/launch.png; after
 * "同意" it writes the main screen to target/launch-main.png.
 */
public class LaunchScreenshot extends AppTest {

    private static void png(Activity activity, String name) throws IOException {
        // The decor view is measured and laid out at a fixed 720 by 1280 before drawing, since
        // nothing else sizes it.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Only the latest popup is drawn, over the same canvas, laid out at full screen size.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View dialog = popup.getContentView();
            dialog.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            dialog.layout(0, 0, 720, 1280);
            dialog.draw(canvas);
        }
        // The path is relative to the working directory, so target must exist there.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name);
    }

    @Test
    public void launch() throws IOException {
        // The intent comes from the package manager, so the screen is started through the
        // manifest's launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvira.ecdict");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        idleFor(Duration.ofSeconds(1));
        png(welcome, "launch.png");
        // pop_main_btn2 is the agree button; clicking it makes the welcome screen start the main
        // screen.
        clickDialog(R.id.pop_main_btn2);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(com.garvira.ecdict.activity.MainActivityBase.class, next).setup().get();
        // Three dictionary rows are what the main screen shows once the server's reply has
        // arrived.
        waitFor("the dictionaries", () -> ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recyclerView1)).getAdapter().getItemCount() == 3);
        idleFor(Duration.ofSeconds(1));
        png(main, "launch-main.png");
    }
}
