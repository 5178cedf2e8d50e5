/*
 * Before each test it clears the static instances of InterstitialManager, AppLovinAdManager and
 * EmojiManager and resets the adShowing flag. After each test it puts a new ProcessLifecycleOwner
 * in place, so lifecycle observers and start counts don't leak into the next test. The helpers
 * drive the paused main looper, start activities and read the next intent the app started. They
 * also list KeyboardIME as an enabled input method and bind the keyboard to the text field of the
 * Test keyboard screen. Call testField before startKeyboard, since the field's input connection is
 * what the keyboard types into.
 */
package com.ralbevio.softedge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ralbevio.softedge.controller.AppController;
import com.ralbevio.softedge.ui.activities.TestKeyboard;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.manager.AppLovinAdManager;
import ads.manager.InterstitialManager;
import data.EmojiManager;

/** Shared steps of the app's tests: one process per test, as on a device. */
public abstract class AppTestSupport {
    protected AppController app;

    @Before
    public void newProcess() {
        // RuntimeEnvironment gives the application named in the manifest; this cast fails if that
        // is not AppController.
        app = (AppController) RuntimeEnvironment.getApplication();
        // Statics outlive a test in the same JVM, so they are cleared to make the next calls build
        // the managers again, as a new process would.
        InterstitialManager.instance = null;
        AppLovinAdManager.instance = null;
        EmojiManager.instance = null;
        EmojiManager.appContext = null;
        AppController.adShowing = false;
    }

    @After
    public void endProcess() throws Exception {
        // The stub keeps its owner in a private static field, so reflection swaps it. The new
        // owner has no observers, a start count of zero and state INITIALIZED.
        Field owner = ProcessLifecycleOwner.class.getDeclaredField("instance");
        owner.setAccessible(true);
        owner.set(null, new ProcessLifecycleOwner());
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving the clock; idleFor also
        // advances the clock, so delayed posts come due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start, resume and visible; the idle then runs
        // what those callbacks posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** The class of the next activity the app started, or null. */
    protected String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees the next one.
        // The short class name is relative to the package when the activity lives in it.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** Enables KeyboardIME in the system settings and, with asDefault, makes it the current one. */
    protected void enableKeyboard(boolean asDefault) {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(InputMethodManager.class);
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), KeyboardIME.class.getName(), "Keyboard", null)));
        // With asDefault false, another keyboard's id is stored, so the app's keyboard is enabled
        // but not the current one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, asDefault
                ? new ComponentName(app, KeyboardIME.class).flattenToString() : "com.example.other/.OtherKeyboard");
    }

    /** The text field of the Test keyboard screen. */
    protected EditText testField() {
        TestKeyboard screen = start(TestKeyboard.class);
        // The screen's root layout is the content frame's first child; only its direct children
        // are searched, and the first EditText wins.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) {
                return (EditText) root.getChildAt(i);
            }
        }
        throw new AssertionError("no text field");
    }

    /** Binds the keyboard as the system does and starts its input view on the field. */
    protected KeyboardIME startKeyboard(EditText field) throws Exception {
        KeyboardIME ime = Robolectric.buildService(KeyboardIME.class).create().get();
        // The input view is built before input starts, as the system shows it only after creating
        // the service.
        ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is hidden in InputMethodService, so it is called by reflection. It makes
        // the field's connection and editor info the service's current ones; false marks a fresh
        // start, not a restart.
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
        return ime;
    }
}
