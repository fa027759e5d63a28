/*
 * Covers smaller classes and the remaining PinoutDataAdapter roles: a score comparator, a producer
 * factory, a parcelable record, a paid-ID lifecycle, a metadata track, ad load-failure and
 * interstitial reporting, web error handling and callback dispatch. Recorder implements both the
 * ad load listener and the interstitial adapter. It logs each call and can then throw, so the
 * tests can check both delivery and failure handling.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherClassesTest {

    static final class Recorder implements AdLoadListener, InterstitialAdapter {
        final List<Object> calls = new ArrayList<>();
        RemoteException failure;

        public void onAdFailedToLoad(int code) throws RemoteException { record(code); }

        public void onAdFailedToLoadWithError(LoadError e) throws RemoteException { record(e.message); }

        public void show() throws RemoteException { record("show"); }

        public void showIn(ContextHandle handle) throws RemoteException { record(handle.context); }

        /**
         * Records the call before throwing, so a failing call is still counted in calls; the
         * load-failure test relies on this when it expects eight entries.
         */
        void record(Object call) throws RemoteException {
            calls.add(call);
            if (failure != null) throw failure;
        }
    }

    @Test
    public void valueComparatorSortsByDescendingScore() {
        // ScoreRegistry.scores is static, so it is cleared right after sorting.
        ScoreRegistry.scores.put("a", 3);
        ScoreRegistry.scores.put("b", 5);
        List<Object> list = new ArrayList<>(List.of("c", "a", "b"));
        Collections.sort(list, new ValueComparator(new ScoreRegistry()));
        ScoreRegistry.scores.clear();
        // "c" has no score and sorts last, after "b" (5) and "a" (3).
        assertEquals(List.of("b", "a", "c"), list);
    }

    @Test
    public void producerFactoryBuildsEachVariant() {
        // The settings end with 200 and 16, which show up below as the retry interval and the
        // tracked capacity.
        SourceListener c = new SourceListener(new SourceSettings(8, 2, 100L, 200L, 16));
        // Kind 0 builds a CachedSource and kind 1 an HttpSource; in both, the boolean decides
        // whether the listener is attached. Kind 7 builds a TrackedSource.
        CachedSource cached = (CachedSource) new ProducerFactory(c, "n", true, 0).create();
        assertSame(c, cached.listener);
        assertEquals(200L, cached.retryIntervalMillis);
        assertNull(((CachedSource) new ProducerFactory(c, "n", false, 0).create()).listener);
        HttpSource http = (HttpSource) new ProducerFactory(c, "h", true, 1).create();
        assertEquals(List.of(c), http.listeners);
        assertTrue(((HttpSource) new ProducerFactory(c, "h", false, 1).create()).listeners.isEmpty());
        TrackedSource tracked = (TrackedSource) new ProducerFactory(c, "t", false, 7).create();
        assertNull(tracked.listener);
        assertEquals(16, tracked.capacity);
        // The new tracked source is also registered with the listener, and get() on its first
        // entry returns it.
        assertSame(tracked, c.trackedSources.get(0).get());
    }

    @Test
    public void parcelRecordReadsBackWhatItWrote() {
        Parcel parcel = Parcel.obtain();
        new ParcelRecord(3, 4, 1234567890123L, "tag").writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        ParcelRecord read = ParcelRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The timestamp is beyond int range, which checks that it is written and read as a long.
        assertEquals(List.of(3, 4, 1234567890123L, "tag"), List.of(read.major, read.minor, read.timestamp, read.tag));
    }

    @Test
    public void paidLifecycleGatesFetchAndResetsOnlyStoredId() {
        Context context = RuntimeEnvironment.getApplication();
        // Repeated calls return the same instance.
        PaidLifecycle life = PaidLifecycle.getInstance(context);
        assertSame(life, PaidLifecycle.getInstance(context));
        SharedPreferences prefs = life.store.preferences;
        prefs.edit().putLong("paidv2_creation_time", 5L).commit();
        // With a creation time but no stored ID, reset leaves the preferences unchanged.
        life.resetIfPresent();
        assertTrue(prefs.contains("paidv2_creation_time"));
        // While FeatureGate is off, the fetch returns code 7 and stores no ID.
        assertEquals(7, life.fetchRecord(1, true).code);
        assertFalse(prefs.contains("paidv2_id"));
        FeatureGate.enabled = true;
        try {
            LifecycleResult first = life.fetchRecord(1, true);
            assertNotNull(first.id);
            // A second fetch reuses the stored ID instead of creating a new one.
            assertEquals(first.id, life.fetchRecord(2, false).id);
            life.resetIfPresent();
            assertFalse(prefs.contains("paidv2_id"));
            assertFalse(prefs.contains("paidv2_creation_time"));
        } finally {
            // FeatureGate.enabled is static, so it is restored even when an assertion fails.
            FeatureGate.enabled = false;
        }
    }

    @Test
    public void metadataTrackAddsNothing() {
        MetadataBuilder builder = new MetadataBuilder();
        new MetadataTrack().process(builder);
        assertTrue(builder.values.isEmpty());
        // Tracks hold the same values, so two are equal, hash alike and print.
        assertEquals(1, new HashSet<>(Arrays.asList(new MetadataTrack(), new MetadataTrack())).size());
        // toString prints the class name and its two values, both zero here.
        assertEquals("MetadataTrack: 0, 0", new MetadataTrack().toString());
    }

    @Test
    public void loadFailuresReachListenerOnMainThreadOnly() throws Exception {
        Recorder listener = new Recorder();
        PinoutDataAdapter ads = new PinoutDataAdapter(listener);
        LoadError error = new LoadError(3, "no fill", "ads");
        // Four reporting paths: reportLoadError passes code 0, and the other three pass the
        // error's message.
        Runnable[] calls = {ads::reportLoadError, () -> ads.notifyLoadFailed(error),
                () -> ads.notifyLoadFailedAlt(error), () -> ads.notifyLoadFailedRetry(error)};
        for (Runnable call : calls) call.run();
        assertEquals(List.of(0, "no fill", "no fill", "no fill"), listener.calls);
        // Now each call throws after recording; the adapter logs the RemoteException under
        // AdLog.TAG, once per call, instead of passing it on.
        listener.failure = new RemoteException();
        for (Runnable call : calls) call.run();
        assertEquals(4, ShadowLog.getLogsForTag(AdLog.TAG).stream()
                .filter(item -> item.throwable instanceof RemoteException).count());
        int[] refused = {0};
        // Off the main thread every call throws IllegalStateException before it reaches the
        // listener, so the count stays at the eight calls made on the main thread.
        Thread other = new Thread(() -> {
            for (Runnable call : calls) {
                try { call.run(); } catch (IllegalStateException e) { refused[0]++; }
            }
        });
        other.start();
        other.join();
        assertEquals(4, refused[0]);
        assertEquals(8, listener.calls.size());
    }

    @Test
    public void showInterstitialPicksCallByVersionAndWrapsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Recorder adapter = new Recorder();
        AdapterHolder holder = new AdapterHolder(new AdapterWrapper(adapter));
        // The minimum version is read from the current settings, so the two requests fall at the
        // minimum and one below it.
        int min = (Integer) AdSettings.current.flags.get(AdFlags.interstitialMinVersion);
        TaskHandle handle = new TaskHandle();
        PinoutDataAdapter current = new PinoutDataAdapter(new InterstitialRequest(new VersionInfo(min)), holder, handle);
        PinoutDataAdapter older = new PinoutDataAdapter(new InterstitialRequest(new VersionInfo(min - 1)), holder, null);
        assertSame(handle, current.getTaskHandle());
        // At the minimum version the adapter calls showIn with the context; one below it calls
        // show().
        current.showInterstitial(true, context, new ShowOptions());
        older.showInterstitial(false, context, null);
        assertEquals(List.of(context, "show"), adapter.calls);
        adapter.failure = new RemoteException();
        try {
            older.showInterstitial(false, context, null);
            fail();
        } catch (AdShowException e) {
            assertSame(adapter.failure, e.getCause());
        }
    }

    @Test
    public void webErrorFailsSubFrameAndAttachesSessionOnMainFrame() {
        VideoSession session = new VideoSession();
        HtmlVideoLoader loader = new HtmlVideoLoader(new AdsConfig(session));
        AdWebView view = new AdWebView();
        LoadResult sub = new LoadResult();
        // For a sub-frame the error fails the load with a message carrying the error code, and no
        // session is attached.
        new PinoutDataAdapter(0, loader, new AdWebHost(view), sub).onReceivedWebError("gone", -2, "u", false);
        assertTrue(sub.failure.message.contains("Error code: -2"));
        assertNull(view.session);
        LoadResult main = new LoadResult();
        // For the main frame the same error marks the load as succeeded and attaches the config's
        // video session to the view.
        new PinoutDataAdapter(0, loader, new AdWebHost(view), main).onReceivedWebError("gone", -2, "u", true);
        assertTrue(main.succeeded);
        assertSame(session, view.session);
    }

    @Test
    public void dispatchCallbackByKind() {
        EventSource source = new EventSource();
        List<Object> got = new ArrayList<>();
        // Kind 13 passes the source, name and value to an EventReceiver.
        new PinoutDataAdapter(13, source, "n", "v").dispatchCallback((EventReceiver) (s, n, v) -> got.addAll(List.of(s, n, v)));
        assertEquals(List.of(source, "n", "v"), got);
        got.clear();
        PeriodKey key = new PeriodKey();
        LoadInfo info = new LoadInfo();
        // Kind 0 calls a MediaEventListener with 0 as its first argument, then the dispatcher's
        // period key and the load info.
        new PinoutDataAdapter(0, new EventDispatcher(key), info, null)
                .dispatchCallback((MediaEventListener) (w, k, i, d) -> got.addAll(List.of(w, k, i)));
        assertEquals(List.of(0, key, info), got);
    }
}
