/*
 * Starts the app from its launcher intent and follows up to five screens. Each activity is built
 * from the intent the previous one started, and its class name and the texts of its shown
 * TextViews are printed. The ProcessLifecycleOwnerInitializer provider is set up first so
 * ProcessLifecycleOwner joins the app as at process start. The walk stops when a screen starts
 * nothing or after the fifth.
 */
package com.ralbevio.softedge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ralbevio.softedge.ui.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints each screen that opens: its activity and its
 * visible texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the provider and runs its onCreate, which calls ProcessLifecycleOwner.init
        // before any activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Focus is given by hand, so code that waits for window focus runs as on a device.
            activity.onWindowFocusChanged(true);
            System.out.println("Screen: " + type.getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
            if (activity instanceof SplashActivity) {
                // The splash screen navigates after a delay; six seconds on the looper clock lets
                // that post run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Each screen starts at most one next screen here; a null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    static String texts(View view) {
        // A hidden view drops its whole subtree. TextView subclasses such as Button print their
        // own text, and other groups join their children's texts in child order.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
