/*
 * Exercises PinoutDataAdapter roles that use the Android runtime under Robolectric: an audio
 * processing chain, app-set ID storage in shared preferences, an executor-backed async ID lookup,
 * SystemIdInfo access through a WorkDatabase, a thread pool runner with the native library path,
 * and a device-ID change listener. Several tests wrap the context or build dynamic proxies, either
 * to capture what the adapter registers or to force a failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import androidx.work.impl.WorkDatabase_Impl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesRuntimeTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void audioChainHoldsTrimmerThenSpeedChangerAtStartValues() {
        // An empty stage array still gives a chain of two stages, a silence trimmer then a speed
        // changer, which are also exposed as secondary and tertiary.
        PinoutDataAdapter chain = new PinoutDataAdapter(new AudioStage[0]);
        AudioStage[] stages = (AudioStage[]) chain.primary;
        assertEquals(2, stages.length);
        SilenceTrimmer trimmer = (SilenceTrimmer) stages[0];
        SpeedChanger changer = (SpeedChanger) stages[1];
        assertSame(chain.secondary, trimmer);
        assertSame(chain.tertiary, changer);
        assertEquals(0, trimmer.state + trimmer.paddingSize + trimmer.maybeSilenceBufferSize);
        assertSame(ByteArrays.EMPTY, trimmer.paddingBuffer);
        assertSame(ByteArrays.EMPTY, trimmer.maybeSilenceBuffer);
        assertEquals(1f, changer.speed, 0f);
        assertEquals(1f, changer.pitch, 0f);
        // Formats and buffers start as shared sentinel objects, which is why identity checks are
        // used; the pending output sample rate starts at −1.
        assertSame(StreamFormat.NOT_SET, changer.inputFormat);
        assertSame(StreamFormat.NOT_SET, changer.pendingOutputFormat);
        assertSame(FrameBuffer.EMPTY_BUFFER, changer.buffer);
        assertSame(FrameBuffer.EMPTY_BUFFER, changer.outputBuffer);
        assertEquals(-1, changer.pendingOutputSampleRate);
    }

    @Test
    public void storeLastUsedTimeStoresTheTimeOrRaisesOnFailedCommit() {
        // The stored time must fall between clock readings taken before and after the call, since
        // storeLastUsedTime reads the clock itself.
        long before = System.currentTimeMillis();
        PinoutDataAdapter.storeLastUsedTime(app);
        long stored = PinoutDataAdapter.getAppSetPreferences(app).getLong("app_set_id_last_used_time", 0);
        assertTrue(stored >= before && stored <= System.currentTimeMillis());

        // An editor whose commit() answers false; its put methods return the editor itself.
        ClassLoader loader = getClass().getClassLoader();
        // Every Editor method except commit returns the proxy, so chained put calls keep working
        // while commit reports failure.
        Object editor = Proxy.newProxyInstance(loader, new Class<?>[] {SharedPreferences.Editor.class},
                (self, method, args) -> method.getName().equals("commit") ? Boolean.FALSE : self);
        // Every SharedPreferences call answers with the editor proxy, which is what edit() needs
        // to return.
        SharedPreferences failing = (SharedPreferences) Proxy.newProxyInstance(loader,
                new Class<?>[] {SharedPreferences.class}, (self, method, args) -> editor);
        Context context = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return failing;
            }
        };
        // A commit that returns false must surface as AppSetStorageException.
        assertThrows(AppSetStorageException.class, () -> PinoutDataAdapter.storeLastUsedTime(context));
    }

    @Test
    public void contextKindCompletesExecuteAsyncWithTheStoredIdCreatedOnce() throws Exception {
        // Kind 0 with a context creates two executor services, held in secondary and tertiary; the
        // finally block shuts them down so their threads end with the test.
        PinoutDataAdapter appSet = new PinoutDataAdapter(app, 0);
        try {
            String first = appSet.executeAsync().get(5, TimeUnit.SECONDS);
            String second = appSet.executeAsync().get(5, TimeUnit.SECONDS);
            SharedPreferences preferences = PinoutDataAdapter.getAppSetPreferences(app);
            assertEquals(preferences.getString("app_set_id", null), first);
            // The second call returns the stored ID unchanged, so the ID is created on the first
            // call only.
            assertEquals(first, second);
            assertTrue(preferences.getLong("app_set_id_last_used_time", 0) > 0);
        } finally {
            ((ExecutorService) appSet.secondary).shutdownNow();
            ((ExecutorService) appSet.tertiary).shutdownNow();
        }
    }

    @Test
    public void systemIdInfoIsSavedReplacedFoundAndDeletedOffTheMainThread() throws Exception {
        PinoutDataAdapter systemIds = new PinoutDataAdapter(new WorkDatabase_Impl(app));
        // On the main thread the database refuses access before any query runs.
        assertThrows(IllegalStateException.class, () -> systemIds.findSystemIdInfo("a"));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            assertNull(systemIds.findSystemIdInfo("a"));
            systemIds.saveSystemId(new SystemIdRecord(5, "a"));
            // work_spec_id is the primary key, so saving 9 for "a" replaces 5, as the later lookup
            // shows.
            systemIds.saveSystemId(new SystemIdRecord(9, "a"));
            systemIds.saveSystemId(new SystemIdRecord(7, "b"));
            SystemIdRecord found = systemIds.findSystemIdInfo("a");
            assertEquals("a", found.workSpecId);
            assertEquals(9, found.systemId);
            // A null ID is bound as SQL NULL and finds no record.
            assertNull(systemIds.findSystemIdInfo(null));
            systemIds.deleteByWorkSpecId("a");
            assertNull(systemIds.findSystemIdInfo("a"));
            assertEquals(7, systemIds.findSystemIdInfo("b").systemId);
            return null;
        }).get(10, TimeUnit.SECONDS);
        worker.shutdown();
    }

    @Test
    public void poolRunsOnTheGivenExecutorAndLibraryFileLiesInTheLibFolder() throws Exception {
        Thread[] ranOn = new Thread[1];
        // The factory records the one thread it creates, so the thread that runs the task can be
        // compared by identity.
        ExecutorService pool = Executors.newSingleThreadExecutor(r -> ranOn[0] = new Thread(r));
        Thread[] seen = new Thread[1];
        new PinoutDataAdapter(pool).executeOnPool(() -> seen[0] = Thread.currentThread());
        pool.shutdown();
        // Waiting for termination guarantees the task has run before seen[0] is read.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertSame(ranOn[0], seen[0]);

        // The library file must sit in the app's private "lib" directory, with a name containing
        // pl_droidsonroids_gif.
        File library = new PinoutDataAdapter(0).getNativeLibraryFile(app);
        assertEquals(app.getDir("lib", 0), library.getParentFile());
        assertTrue(library.getName().contains("pl_droidsonroids_gif"));
    }

    @Test
    public void deviceIdKindRegistersAListenerThatReachesTheSourceCallback() {
        Executor[] executor = new Executor[1];
        IntConsumer[] listener = new IntConsumer[1];
        // The wrapper passes registration on to the real context and keeps the executor and
        // listener so the test can drive them.
        Context context = new ContextWrapper(app) {
            @Override
            public void registerDeviceIdChangeListener(Executor e, IntConsumer l) {
                super.registerDeviceIdChangeListener(e, l);
                executor[0] = e;
                listener[0] = l;
            }
        };
        DeviceIdSource source = new DeviceIdSource(new CallbackRegistry(), "token");
        PinoutDataAdapter deviceIds = new PinoutDataAdapter(source, context);
        // The listener that gets registered is the object the adapter keeps in secondary.
        assertSame(deviceIds.secondary, listener[0]);
        // Running the callback on the registered executor delivers device ID 3, which the source
        // stores under its "token" callback.
        executor[0].execute(() -> listener[0].accept(3));
        assertEquals(3, source.registry.callbackFor("token", null).deviceId);
    }
}
