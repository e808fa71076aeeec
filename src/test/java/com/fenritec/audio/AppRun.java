/*
 * Drives the launcher and the main screen under Robolectric with native graphics and a paused
 * looper, saving each screen it reaches as a numbered PNG. run builds the splash activity from a
 * launcher intent, confirms the consent dialog, and polls for the activity the splash starts. It
 * then builds MainActivity from that intent and selects each bottom tab in turn. settle lets real
 * time pass alongside looper time so network replies and players can progress. save draws a view
 * into a bitmap, laying it out first when it has no size, and count numbers the files in the order
 * they are taken.
 */
package com.fenritec.audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenritec.audio.ui.activity.MainActivity;
import com.fenritec.audio.ui.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts the program as a phone would: App, then the manifest's launcher, agreeing to the privacy terms, the
 * splash ad from the server, then the main screen and its tabs. A PNG of each screen it passes goes to
 * target/screens/. Run by ./run.sh (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun {
    /**
     * A relative path, so the folder is made under the directory the run starts in.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Incremented before each file name, so shots are numbered 01, 02 and so on in the order
     * taken.
     */
    private int count;

    @Test
    public void run() throws Exception {
        SCREENS.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fenritec.audio", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle(1000);
        shot(splash, "splash");
        // Only dialog fragments with a live dialog are saved and confirmed through their btn_enter
        // button.
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                save(dialog.getWindow().getDecorView(), "consent");
                dialog.findViewById(com.fenritec.audio.R.id.btn_enter).performClick();
            }
        }
        Intent next = null;
        // Polls at most 150 times with 100 ms of settling each, about 15 seconds in all; on the
        // 21st pass, about 2 seconds in, the splash is shot again to catch the ad.
        for (int i = 0; i < 150 && next == null; i++) {
            settle(100);
            if (i == 20) {
                shot(splash, "splash-ad");
            }
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        // No started activity after all passes means the splash never moved on, so the run fails.
        if (next == null) {
            throw new AssertionError("the splash screen did not open the main screen");
        }
        // Robolectric records the started activity without launching it, so MainActivity is built
        // from the captured intent, extras included.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(2000);
        BottomNavigationView tabs = main.findViewById(com.fenritec.audio.R.id.bottom_navigation_view);
        int[] items = {com.fenritec.audio.R.id.menu_home, com.fenritec.audio.R.id.menu_menu2,
                com.fenritec.audio.R.id.menu_menu3};
        // Matched by index with items, so the third tab's file ends in main-mine.
        String[] names = {"home", "mall", "mine"};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            settle(1500);
            shot(main, "main-" + names[i]);
        }
    }

    /** Lets the main looper run, with real time passing for the network and the players. */
    private static void settle(long millis) throws InterruptedException {
        // Alternates 50 ms of looper time with a 50 ms sleep, so background threads also get real
        // time; settle(1000) runs about ten such rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    private void save(View root, String name) throws Exception {
        // A view not yet laid out reports 0; 720 by 1440 pixels is the configured 360dp by 720dp
        // at xhdpi's density of 2.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1440;
        // An unlaid view is measured at exactly 720 wide and at most 1440 high, then laid out at
        // its measured height; max(1, ...) keeps the bitmap height above zero.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, width, root.getMeasuredHeight());
            height = Math.max(1, root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // %02d pads the counter, so the second shot is saved as 02-consent.png.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
