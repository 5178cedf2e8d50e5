/*
 * Runs library classes directly under Robolectric: ad playback state, media event dispatch,
 * playback tasks, parcelled track groups, text appearance and typeface callbacks, font weight
 * adjustment, elevation overlays and an ordinal table. Results are checked by value, which pins
 * down the behaviour of classes whose code lives elsewhere. The event test uses three kinds of
 * handler to show which deliveries happen inline and which are posted to another thread.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.playback.AdGroup;
import ads.playback.AdPlaybackState;
import app.keyboard.ui.OrdinalMap;
import app.media.source.EventDispatcher;
import app.media.source.EventListener;
import app.media.source.ListenerHolder;
import app.media.source.LoadEventInfo;
import app.media.source.MediaLoadData;
import app.media.source.MediaPeriodId;
import app.media.source.PlaybackTask;
import app.media.source.StreamHolder;
import app.media.source.TrackGroup;
import app.media.source.TrackGroupArray;
import app.typography.TextAppearance;
import app.typography.TypefaceResultCallback;
import callbacks.ClickCallback;
import com.ralbevio.softedge.R;
import common.FontResultCallback;
import prefs.PrefsManager;
import ui.elevation.ElevationOverlayProvider;

/** The library pieces, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Gives one state and one duration per ad, plus as many empty URI slots as there are states,
     * so AdGroup's length check passes.
     */
    private static AdGroup group(long timeUs, int[] states, long[] durationsUs, boolean serverSideInserted) {
        return new AdGroup(timeUs, states.length, states, new Uri[states.length], durationsUs, 0L, serverSideInserted);
    }

    @Test
    public void adPlaybackStateFindsTheNextAdAndComparesAndPrintsItsGroups() {
        // The states 2, 0, 3 and 1 print as S, _, P and R in the toString check below.
        AdGroup group = group(10, new int[] {2, 0, 3, 1}, new long[] {5, 6, 7, 8}, false);
        // From -1 the next ad to play is index 1. From 1 it is 3, skipping index 2. From 3 it is
        // 4, which equals the count and means no ad is left.
        assertEquals(1, group.getNextAdIndexToPlay(-1));
        assertEquals(3, group.getNextAdIndexToPlay(1));
        assertEquals(4, group.getNextAdIndexToPlay(3));
        // In a server-side inserted group where every state is 2, the next index after 1 is simply
        // 2.
        assertEquals(2, group(10, new int[] {2, 2, 2}, new long[3], true).getNextAdIndexToPlay(1));

        AdPlaybackState state = new AdPlaybackState(new AdGroup[] {group});
        AdPlaybackState same = new AdPlaybackState(new AdGroup[] {group(10, new int[] {2, 0, 3, 1}, new long[] {5, 6, 7, 8}, false)});
        // Equality and hash go by content: a separately built group with the same values matches,
        // while a different timeUs or server-side flag does not.
        assertEquals(state, same);
        assertEquals(state.hashCode(), same.hashCode());
        assertNotEquals(state, new AdPlaybackState(new AdGroup[] {group(11, new int[] {2, 0, 3, 1}, new long[] {5, 6, 7, 8}, false)}));
        assertNotEquals(group, group(10, new int[] {2, 0, 3, 1}, new long[] {5, 6, 7, 8}, true));
        // Index -1 returns the shared placeholder group instead of throwing.
        assertSame(AdPlaybackState.PLACEHOLDER_GROUP, state.getAdGroup(-1));
        assertEquals("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[adGroup(timeUs=10, ads=["
                + "ad(state=S, durationUs=5), ad(state=_, durationUs=6), ad(state=P, durationUs=7), ad(state=R, durationUs=8)])])",
                state.toString());
    }

    @Test
    public void adGroupRejectsStatesAndUrisOfDifferentLengths() {
        // Two ads with only one URI are rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new AdGroup(0, 2, new int[2], new Uri[1], new long[2], 0, false));
    }

    /** Records each event with the thread it arrived on. */
    private static final class Recorder implements EventListener {
        /**
         * The latch starts at five because dispatchAll sends exactly five events.
         */
        final List<String> events = new ArrayList<>();
        final CountDownLatch received = new CountDownLatch(5);
        final List<Thread> threads = new ArrayList<>();
        final List<Object> data = new ArrayList<>();

        private void record(String event, int windowIndex, MediaPeriodId id, Object... values) {
            events.add(event + windowIndex);
            threads.add(Thread.currentThread());
            data.add(id);
            // data keeps each event's period id followed by its values, in call order, so the
            // whole sequence can be compared in one assertion.
            data.addAll(List.of(values));
            received.countDown();
        }

        @Override public void onLoadStarted(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData d) { record("started", w, id, info, d); }
        @Override public void onLoadCompleted(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData d) { record("completed", w, id, info, d); }
        @Override public void onLoadCanceled(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData d) { record("canceled", w, id, info, d); }
        @Override public void onDownstreamFormatChanged(int w, MediaPeriodId id, MediaLoadData d) { record("format", w, id, d); }
        /**
         * The flag c is added to the event name, so the true passed to dispatchLoadError shows up
         * as errortrue.
         */
        @Override public void onLoadError(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData d, IOException e, boolean c) { record("error" + c, w, id, info, d, e); }
    }

    private static void dispatchAll(EventDispatcher dispatcher, LoadEventInfo info, MediaLoadData data, IOException error) {
        dispatcher.dispatchLoadStarted(info, data);
        dispatcher.dispatchLoadCompleted(info, data);
        dispatcher.dispatchLoadCanceled(info, data);
        dispatcher.dispatchDownstreamFormatChangedTo(data);
        dispatcher.dispatchLoadError(info, data, error, true);
    }

    @Test
    public void eventDispatcherDeliversEachEventToEachListenerOnItsHandler() throws Exception {
        Recorder direct = new Recorder();
        Recorder sameThread = new Recorder();
        Recorder posted = new Recorder();
        HandlerThread thread = new HandlerThread("listener");
        thread.start();
        CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
        // A null handler, a handler on this test's own looper and a handler on a separate thread
        // cover the three ways of delivery.
        listeners.add(new ListenerHolder(null, direct));
        listeners.add(new ListenerHolder(new Handler(Looper.myLooper()), sameThread));
        listeners.add(new ListenerHolder(new Handler(thread.getLooper()), posted));
        MediaPeriodId periodId = new MediaPeriodId();
        LoadEventInfo info = new LoadEventInfo();
        MediaLoadData data = new MediaLoadData();
        IOException error = new IOException("lost");

        // Window index 3 is stamped on every event, which is why every expected name ends in 3.
        dispatchAll(new EventDispatcher(listeners, 3, periodId), info, data, error);

        List<String> expected = List.of("started3", "completed3", "canceled3", "format3", "errortrue3");
        // These lists are checked without idling, so these two listeners must have been called
        // inline during dispatch.
        assertEquals(expected, direct.events);
        assertEquals(expected, sameThread.events);
        // Fifteen entries: three each for the three load events, two for the format change and
        // four for the error.
        assertEquals(List.of(periodId, info, data, periodId, info, data, periodId, info, data, periodId, data, periodId, info, data, error), direct.data);
        // The posted listener's events arrive on the other thread, so the test waits up to five
        // seconds on its latch before reading them.
        assertTrue(posted.received.await(5, TimeUnit.SECONDS));
        assertEquals(expected, posted.events);
        assertEquals(Thread.currentThread(), sameThread.threads.get(0));
        // The fifth event, the error, ran on the HandlerThread itself.
        assertEquals(thread, posted.threads.get(4));
        thread.quit();
    }

    @Test
    public void adjustMediaTimeUsGivesMillisecondsAndKeepsTheUnsetTime() {
        EventDispatcher dispatcher = new EventDispatcher();
        // 5,000,999 microseconds truncate to 5000 milliseconds, the same rounding TimeUnits.usToMs
        // uses.
        assertEquals(5_000, dispatcher.adjustMediaTimeUs(5_000_999));
        // The unset value is passed through instead of being divided.
        assertEquals(-9223372036854775807L, dispatcher.adjustMediaTimeUs(-9223372036854775807L));
    }

    @Test
    public void playbackTaskUpdatesItsHolderOrAsksItsCallbackUntilReleased() {
        List<StreamHolder> asked = new ArrayList<>();
        StreamHolder holder = new StreamHolder(asked::add);
        // One run of each action raises updateCount once and hands the holder to the callback
        // once.
        new PlaybackTask(holder, 0).run();
        new PlaybackTask(holder, 1).run();
        assertEquals(1, holder.updateCount);
        assertEquals(List.of(holder), asked);
        // After release neither action has any effect, and both counts stay at one.
        holder.released = true;
        new PlaybackTask(holder, 0).run();
        new PlaybackTask(holder, 1).run();
        assertEquals(1, holder.updateCount);
        assertEquals(1, asked.size());
    }

    @Test
    public void trackGroupArraySurvivesAParcelAndComparesByContent() {
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup("video/avc", "video/hevc"), new TrackGroup("audio/aac"));
        Parcel parcel = Parcel.obtain();
        groups.writeToParcel(parcel, 0);
        // Reading must start from position 0, where writeToParcel began.
        parcel.setDataPosition(0);
        TrackGroupArray read = TrackGroupArray.CREATOR.createFromParcel(parcel);
        // The parcel is recycled back to the pool only after the read, since nothing uses it
        // afterwards.
        parcel.recycle();
        assertEquals(groups, read);
        assertEquals(groups.hashCode(), read.hashCode());
        // Dropping one format from the first group makes the two arrays unequal.
        assertNotEquals(groups, new TrackGroupArray(new TrackGroup("video/avc"), new TrackGroup("audio/aac")));
        // EMPTY equals any array built with no groups.
        assertEquals(TrackGroupArray.EMPTY, new TrackGroupArray());
    }

    @Test
    public void textAppearanceAppliesAStyleToAPaintWithOneFontCallback() {
        Context context = RuntimeEnvironment.getApplication();
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        TextPaint paint = new TextPaint();
        // A red shadow is set first, so the check below shows that applying the style replaces it
        // with a transparent one.
        paint.setShadowLayer(3, 1, 1, Color.RED);
        List<Typeface> fonts = new ArrayList<>();
        appearance.applyToPaint(context, paint, new FontResultCallback(0) {
            @Override public void onFontRequestFailed(int reason) { fonts.add(null); }
            @Override public void onFontRetrieved(Typeface typeface, boolean synchronous) { fonts.add(typeface); }
        });
        // The callback fires exactly once, and the typeface it receives is the one set on the
        // paint.
        assertEquals(1, fonts.size());
        assertSame(fonts.get(0), paint.getTypeface());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        // The size is compared in pixels after 14sp is converted with the display metrics, within
        // 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()), paint.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, paint.getColor());
        assertEquals(Color.TRANSPARENT, shadowOf(paint).getShadowColor());
    }

    @Test
    public void typefaceResultGoesToTheTextHelperUnlessCancelled() {
        CollapsingTextHelper helper = new CollapsingTextHelper(new View(RuntimeEnvironment.getApplication()));
        TypefaceResultCallback result = new TypefaceResultCallback(new ClickCallback(helper, 0), Typeface.SERIF);
        // A failed request falls back to the SERIF typeface given at construction.
        result.onFontRequestFailed(1);
        assertSame(Typeface.SERIF, helper.getCollapsedTypeface());
        result.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.getCollapsedTypeface());
        // Once the callback is cancelled, a later result is dropped and the helper keeps
        // MONOSPACE.
        result.cancelled = true;
        result.onFontRetrieved(Typeface.DEFAULT_BOLD, false);
        assertSame(Typeface.MONOSPACE, helper.getCollapsedTypeface());
    }

    @Test
    public void adjustTypefaceAddsTheConfigurationsWeightAdjustmentOnly() {
        Configuration configuration = new Configuration();
        configuration.fontWeightAdjustment = 0;
        // An adjustment of 0 leaves nothing to apply, so null is returned.
        assertNull(PrefsManager.adjustTypeface(configuration, Typeface.DEFAULT));
        configuration.fontWeightAdjustment = 300;
        // A non-null result here needs the test to run at API 31 or above, because lower levels
        // always return null.
        Typeface adjusted = PrefsManager.adjustTypeface(configuration, Typeface.DEFAULT);
        assertNotNull(adjusted);
        assertNotSame(Typeface.DEFAULT, adjusted);
    }

    @Test
    public void elevationOverlayReadsTheThemesOverlaySettingsElseDefaults() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(context);
        // AppTheme turns the overlay on and supplies its colours, and the density is copied from
        // the display metrics.
        assertTrue(provider.enabled);
        assertEquals(0xFFFFFFFF, provider.overlayColor);
        assertEquals(0xFF3F51B5, provider.accentOverlayColor);
        assertEquals(0xFF121212, provider.surfaceColor);
        assertEquals(context.getResources().getDisplayMetrics().density, provider.displayDensity, 0f);

        provider = new ElevationOverlayProvider(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material));
        // The platform Material theme sets none of these, so the provider is off and its colours
        // stay at 0.
        assertFalse(provider.enabled);
        assertEquals(0, provider.overlayColor);
        assertEquals(0, provider.surfaceColor);
    }

    @Test
    public void ordinalMapHasItsFourSlots() {
        // The table holds these four values in exactly this slot order.
        assertArrayEquals(new int[] {1, 4, 3, 2}, OrdinalMap.ordinalMap);
    }
}
