/*
 * Bundles many unrelated roles into one final class. An int kind and three untyped slots (primary,
 * secondary, tertiary) are filled by the chosen constructor, and each method casts them back to
 * the types it expects. The largest role serves a component pinout catalog: after openDatabase and
 * then openComponentsDatabase, primary holds a SQLite database that getPinout,
 * findComponentDetails, searchComponents and searchByPinoutId query, and buildCategoryClause
 * supplies SQL fragments for filtering and ordering. Other roles build keys from parameters, key
 * material and an optional ID, run FieldMath arithmetic on 10-element long arrays, index subtitle
 * cues by time, create caption output tracks, read and write the SystemIdInfo table in
 * transactions, and pass ad and web callbacks on to listeners. Apart from the constructors, only
 * dispatchCallback reads kind, so callers must only call the methods that match the constructor
 * they used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import midaren.ammsoft.midaren.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Each interface method reads the slots as one particular kind fills them. For example, size,
 * getTimestamp and getCuesAt serve kind 8, consumeUserData serves kind 9, executeAsync serves the
 * default Context kind, and getTaskHandle and showInterstitial serve kind 17.
 */
public final class PinoutDataAdapter implements CallbackEvent, WorkRequest, CueTimeline, WebErrorCallback, TaskSource,
        InterstitialAction, AdCallback, AsyncSource, SubtitleSource, ResultCallback {
    public static PinoutDataAdapter instance;
    // Selects the role of this instance; the three slots hold role-specific state.
    public int kind;
    /**
     * The slots are plain Objects, so every read is a cast. Calling a method on an instance built
     * for a different kind fails with ClassCastException, or with NullPointerException where that
     * kind left the slot null.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Allocates fresh containers for kinds whose state starts empty; any kind other than 10 or 21
     * falls through to the default branch.
     */
    public PinoutDataAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 10 keeps three parallel lists for insertSorted: the values in primary, the
            // second sort key in secondary and the first sort key in tertiary.
            case 10:
                primary = new ArrayList<>();
                secondary = new ArrayList<>();
                tertiary = new ArrayList<>();
                return;
            // Kind 21 holds three 10-element long arrays, read by addPoints and computeCurveValue
            // as the x, y and z inputs to FieldMath. They start as all zeros.
            case 21:
                primary = new long[10];
                secondary = new long[10];
                tertiary = new long[10];
                return;
            default:
                LibraryLoader loader = new LibraryLoader(26);
                LibraryInstaller installer = new LibraryInstaller();
                primary = new HashSet<>();
                secondary = loader;
                tertiary = installer;
                return;
        }
    }

    /**
     * Stores the slots exactly as given, with no checks. An instance used by a key builder needs
     * parameters in primary, key material or a modulus in secondary, and an Integer ID or null in
     * tertiary.
     */
    public PinoutDataAdapter(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;

    }

    /**
     * Leaves tertiary null, so only methods that read primary and secondary can be used on this
     * instance.
     */
    public PinoutDataAdapter(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public PinoutDataAdapter(int kind, boolean val) {
        this.kind = kind;
        primary = null;
        secondary = null;
        tertiary = null;
    }

    /**
     * Kind 16 keeps the context in primary, the network monitor in secondary and the version info
     * in tertiary.
     */
    public PinoutDataAdapter(Context context, VersionInfo versionInfo, NetStateMonitor netStateMonitor,
            ScreenStateMonitor screenStateMonitor) {
        kind = 16;
        primary = context;
        tertiary = versionInfo;
        secondary = netStateMonitor;
    }

    public PinoutDataAdapter(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // Resolves the theme's materialCalendarStyle and reads the calendar attributes
                // from it. Every value below must be read before recycle().
                TypedArray styleable =
                        context.obtainStyledAttributes(
                                AttrResolver.resolveOrThrow(R.attr.materialCalendarStyle, context,
                                        CalendarPicker.class.getCanonicalName()).data,
                                Styleables.materialCalendar);
                // For kind 2, primary holds the day style, secondary the year style and tertiary
                // the year-today style; the other create calls keep no result.
                primary = CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_dayStyle, 0));
                CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_dayInvalidStyle, 0));
                CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_daySelectedStyle, 0));
                CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_dayTodayStyle, 0));
                ColorStateList rangeFillColor = ColorResources.getColorStateList(context, styleable, R.styleable.materialCalendar_rangeFillColor);
                secondary = CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_yearStyle, 0));
                CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_yearSelectedStyle, 0));
                tertiary = CalendarItemStyle.create(context, styleable.getResourceId(R.styleable.materialCalendar_yearTodayStyle, 0));

                Paint styledDayPaint = new Paint();
                styledDayPaint.setColor(rangeFillColor.getDefaultColor());
                // All reads, including the range fill color, happen before this call; the array
                // must not be used after recycle().
                styleable.recycle();
                break;
            default:
                // The default Context kind owns two single-thread executors. The scheduled one
                // runs the periodic task, and tertiary runs the work submitted by executeAsync.
                ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                secondary = scheduledExecutorService;
                tertiary = Executors.newSingleThreadExecutor();
                primary = context;
                // Runs KindRunnable(20, this) at once and then every 86400 seconds (24 hours),
                // until the scheduled executor is shut down.
                scheduledExecutorService.scheduleAtFixedRate(new KindRunnable(20, this), 0, 86400, TimeUnit.SECONDS);

        }
    }

    public PinoutDataAdapter(AppHost host, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // For kind 3, primary stays null until openComponentsDatabase assigns it. Until
                // then, every query method fails when it calls rawQuery. The EmptyCursor in
                // tertiary is the fallback result for failed queries.
                tertiary = new EmptyCursor();
                secondary = new ComponentsDbHelper(host);
                return;
            default:
                // Three database helpers at version 9; the final argument (0, 1, 2) tells them
                // apart.
                primary = new ListDbHelper(host, "favorite_v9.db", null, 9, 0);
                secondary = new ListDbHelper(host, "mostSearched_v9.db", null, 9, 1);
                tertiary = new ListDbHelper(host, "recentSearched_v9.db", null, 9, 2);
                return;
        }
    }

    /**
     * Kind 4 keeps the runnable in primary, a copy-on-write list in secondary and a map in
     * tertiary.
     */
    public PinoutDataAdapter(Runnable runnable) {
        kind = 4;
        secondary = new CopyOnWriteArrayList<>();
        tertiary = new HashMap();
        primary = runnable;
    }

    /**
     * Kind 6 wraps the work database. The insert adapter in secondary serves saveSystemId, and the
     * statement in tertiary serves deleteByWorkSpecId.
     */
    public PinoutDataAdapter(WorkDatabase_Impl workDatabase) {
        kind = 6;
        primary = workDatabase;
        secondary = new InsertAdapter(workDatabase, 2);
        tertiary = new WorkStatement(workDatabase, 0);
    }

    /**
     * Kind 7 routes executeOnPool through a PoolExecutor built on the given service, and also
     * keeps a main-looper Handler and a DispatchExecutor that refers back to this instance.
     */
    public PinoutDataAdapter(ExecutorService executorService) {
        kind = 7;
        secondary = new Handler(Looper.getMainLooper());
        tertiary = new DispatchExecutor(0, this);
        primary = new PoolExecutor(executorService);
    }

    /**
     * Kind 8 copies the cues into an unmodifiable list, so later changes to the caller's list have
     * no effect here. Each element must be a TimedCue, or the loop throws ClassCastException. An
     * empty list gives zero-length time arrays.
     */
    public PinoutDataAdapter(ArrayList list) {
        kind = 8;
        primary = Collections.unmodifiableList(new ArrayList(list));
        secondary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            // Cue i stores its start at index 2i and its end at 2i+1. For example, cues [0,5) and
            // [2,4) give secondary {0,5,2,4}.
            TimedCue cuePoint = (TimedCue) list.get(i);
            long[] times = (long[]) secondary;
            times[i * 2] = cuePoint.startTimeUs;
            times[i * 2 + 1] = cuePoint.endTimeUs;
        }
        long[] allTimes = (long[]) secondary;
        // tertiary is a sorted copy of all starts and ends, with duplicates kept; the example
        // above gives {0,2,4,5}. secondary keeps cue order because getCuesAt pairs its entries
        // with the cue list by index.
        long[] sortedTimes = Arrays.copyOf(allTimes, allTimes.length);
        tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Kind 9 keeps one caption format per list entry in primary, and an equally long track array
     * in secondary that buildCaptions fills.
     */
    public PinoutDataAdapter(List list) {
        kind = 9;
        primary = list;
        secondary = new OutputTrack[list.size()];
        SeiQueue seiQueue = new SeiQueue(new KindConsumer(12, this));
        tertiary = seiQueue;
        // The queue in tertiary receives the payloads that consumeUserData lets through, with its
        // size limit set to 3.
        seiQueue.setMaxSize(3);
    }

    public PinoutDataAdapter(DeviceIdSource source, Context context) {
        kind = 24;
        tertiary = source;
        // Holds the context only weakly, so this instance does not keep it alive.
        primary = new WeakReference(context);
        DeviceIdListener listener = new DeviceIdListener(this);
        secondary = listener;
        IdCallback callback = source.registry.callbackFor(source.token, null);
        // Registers the listener in secondary with the context. Its callbacks run through a
        // DispatchExecutor built around the callback that the source's registry returns for its
        // token.
        context.registerDeviceIdChangeListener(new DispatchExecutor(3, callback), listener);

    }

    /**
     * Copies the kind-21 arrays of another instance. Both instances can then be changed without
     * affecting each other. Arrays.copyOf pads with zeros if a source array is shorter than 10,
     * and any slot that is not a long[] throws ClassCastException.
     */
    public PinoutDataAdapter(PinoutDataAdapter other) {
        this.kind = 21;
        this.primary = Arrays.copyOf((long[]) other.primary, 10);
        this.secondary = Arrays.copyOf((long[]) other.secondary, 10);
        this.tertiary = Arrays.copyOf((long[]) other.tertiary, 10);
    }

    /**
     * this(21) first allocates three zeroed arrays, which addPoints then overwrites from the
     * partial point.
     */
    public PinoutDataAdapter(PartialPoint partial) {
        this(21);
        addPoints(partial, this);
    }

    public PinoutDataAdapter(InterstitialRequest request, AdapterHolder holder, TaskHandle taskHandle) {
        kind = 17;
        primary = holder;
        secondary = taskHandle;
        tertiary = request;

    }

    public PinoutDataAdapter(AdLoadListener listener) {
        kind = 12;
        primary = listener;

    }

    /**
     * Kind 15 keeps the context in primary, the ad events in secondary and the config in tertiary.
     */
    public PinoutDataAdapter(AdsEvents adsEvents, Context context, AdsConfig config) {
        kind = 15;
        secondary = adsEvents;
        primary = context;
        tertiary = config;
    }

    /**
     * Kind 18 builds a tracker from the config and wraps the request context's action with it. The
     * TrackedAction in tertiary and secondary share the same tracker.
     */
    public PinoutDataAdapter(RequestContext requestContext, TrackerConfig trackerConfig) {
        kind = 18;
        primary = requestContext;
        secondary = new RequestTracker(trackerConfig);
        RequestAction action = requestContext.action;
        tertiary = new TrackedAction((RequestTracker) secondary, action);
    }

    /**
     * Kind 25 builds a two-stage audio chain. Its order is fixed: allStages[0] is the silence
     * trimmer and allStages[1] the speed changer. The same two objects are also reachable through
     * secondary and tertiary.
     */
    public PinoutDataAdapter(AudioStage[] stages) {
        kind = 25;
        SilenceTrimmer silenceTrimmer = new SilenceTrimmer();
        silenceTrimmer.state = 0;
        silenceTrimmer.maybeSilenceBufferSize = 0;
        silenceTrimmer.paddingSize = 0;
        silenceTrimmer.paddingBuffer = silenceTrimmer.maybeSilenceBuffer = ByteArrays.EMPTY;

        SpeedChanger speedChanger = new SpeedChanger();
        // Speed and pitch start at 1.0, and every format field starts as StreamFormat.NOT_SET
        // until a format is configured.
        speedChanger.speed = 1.0f;
        speedChanger.pitch = 1.0f;
        StreamFormat notSet = StreamFormat.NOT_SET;
        speedChanger.pendingInputFormat = notSet;
        speedChanger.pendingOutputFormat = notSet;
        speedChanger.inputFormat = notSet;
        speedChanger.outputFormat = notSet;
        speedChanger.outputBuffer = speedChanger.buffer = AudioStage.EMPTY_BUFFER;
        speedChanger.pendingOutputSampleRate = -1;
        AudioStage[] allStages = new AudioStage[2];
        primary = allStages;

        System.arraycopy(stages, 0, allStages, 0, 0);
        secondary = silenceTrimmer;
        tertiary = speedChanger;
        allStages[0] = silenceTrimmer;
        allStages[1] = speedChanger;
    }

    /**
     * Fills the output's three arrays from partial.point, which must be a kind-21 instance, and
     * from partial.t: x = point.x * t, y = point.y * point.z, z = point.z * t. The output arrays
     * must already exist, as in a kind-21 instance.
     */
    public static void addPoints(PartialPoint partial, PinoutDataAdapter other) {
        PinoutDataAdapter point = (PinoutDataAdapter) partial.point;
        long[] outX = (long[]) other.primary;
        long[] pointX = (long[]) point.primary;
        long[] t = partial.t;
        FieldMath.multiply(outX, pointX, t);

        long[] outY = (long[]) other.secondary;
        long[] pointY = (long[]) point.secondary;
        long[] pointZ = (long[]) point.tertiary;
        FieldMath.multiply(outY, pointY, pointZ);

        FieldMath.multiply((long[]) other.tertiary, pointZ, t);
    }


    /**
     * Every read and write of the app set timestamp goes through this single private preferences
     * file.
     */
    public static final SharedPreferences getAppSetPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /**
     * Records the current epoch time in milliseconds. commit() writes synchronously and returns
     * false on failure; that failure becomes an AppSetStorageException, which the catch below
     * throws on unchanged.
     */
    public static final void storeLastUsedTime(Context context) {
        try {
            SharedPreferences preferences = getAppSetPreferences(context);
            long now = System.currentTimeMillis();  // epoch time
            boolean success = preferences.edit().putLong("app_set_id_last_used_time", now).commit();

            if (!success) {
                Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName());
                throw new AppSetStorageException("Failed to store the app set ID last used time.");
            }
        } catch (Throwable t) {
            // Passes the original exception on unchanged, checked or not.
            throw rethrow(t);
        }
    }

    public static void formatLocale(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    /**
     * Returns a fragment that callers append to a query over components. The four known series add
     * " and ..." filters, so they must follow an existing WHERE condition. Each series keeps names
     * that start with its two digits and contain no s, c or f, then orders by the name cast to a
     * number, so 749 comes before 7410. Any other string only orders by name as text. A null tcid
     * throws NullPointerException from the switch.
     */
    public static String buildCategoryClause(String tcid) {
        switch (tcid) {
            case "TTL 54XX":
                return " and components.componentName like '54%'" +
                        " and components.componentName not like '%s%' " +
                        " and components.componentName not like '%c%' " +
                        " and components.componentName not like '%f%' " +
                        " order by cast(components.componentName as unsigned)";
            case "TTL 74XX":
                return " and components.componentName like '74%' " +
                        " and components.componentName not like '%s%' " +
                        " and components.componentName not like '%c%' " +
                        " and components.componentName not like '%f%' " +
                        " order by cast(components.componentName as unsigned)";
            case "CMOS 40XX":
                return " and components.componentName like '40%'" +
                        " and components.componentName not like '%s%' " +
                        " and components.componentName not like '%c%' " +
                        " and components.componentName not like '%f%' " +
                        " order by cast(components.componentName as unsigned)";
            case "CMOS 45XX":
                return " and components.componentName like '45%'" +
                        " and components.componentName not like '%s%' " +
                        " and components.componentName not like '%c%' " +
                        " and components.componentName not like '%f%' " +
                        " order by cast(components.componentName as unsigned)";
            default:
                return " order by components.componentName";
        }
    }

    /**
     * The unchecked cast lets the caller's type inference pick RuntimeException for T, so a
     * checked Throwable passes through without being declared. The method never returns; callers
     * write "throw rethrow(t)" so that the compiler sees the throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Needs at least 9 bytes: a 4-byte start code, a 4-byte identifier and a 1-byte type code.
     * These reads advance the parser even when the header does not match.
     */
    public void consumeUserData(long presentationTimeUs, ParsableBuffer parser) {
        if (parser.bytesLeft() >= 9) {
            int userDataStartCode = parser.readInt();
            int userDataIdentifier = parser.readInt();
            int userDataTypeCode = parser.readUnsignedByte();

            // The rest of the buffer goes to the SeiQueue in tertiary only when all three header
            // values match. Otherwise nothing is forwarded.
            if (userDataStartCode == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
                ((SeiQueue) tertiary).consume(presentationTimeUs, parser);
            }
        }
    }

    // Computes 1/z by exponentiation, then encodes y with the low bit of x in the top bit.
    public byte[] computeCurveValue() {
        // Every temporary is a fresh 10-element array, so the method writes nothing back to the
        // slots.
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];

        long[] z = (long[]) tertiary;
        // Exponents traced so far: z2 = z^2, t1 = z^4, t0 = z^8, z9 = z^9 and z11 = z^11.
        FieldMath.square(z2, z);
        FieldMath.square(t1, z2);
        FieldMath.square(t0, t1);
        FieldMath.multiply(z9, t0, z);
        FieldMath.multiply(z11, z9, z2);
        FieldMath.square(t0, z11);
        // t0 is z^22, so z2To5 = z^31, which is 2^5 - 1.
        FieldMath.multiply(z2To5, t0, z9);
        FieldMath.square(t0, z2To5);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        // Five squarings multiply the exponent by 2^5, and the product with z2To5 gives z2To10 =
        // z^(2^10 - 1).
        FieldMath.multiply(z2To10, t0, z2To5);
        FieldMath.square(t0, z2To10);
        FieldMath.square(t1, t0);


        // Two squarings before the loop plus four passes of two make ten, giving z2To20 = z^(2^20
        // - 1). Every later loop with bound n performs n squarings in total the same way.
        for (int i = 2; i < 10; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }

        FieldMath.multiply(z2To20, t1, z2To10);

        FieldMath.square(t0, z2To20);
        FieldMath.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Twenty squarings and then z2To20 give t0 = z^(2^40 - 1).
        FieldMath.multiply(t0, t1, z2To20);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);

        for (int i = 2; i < 10; i += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        // Ten more squarings and then z2To10 give z2To50 = z^(2^50 - 1).
        FieldMath.multiply(z2To50, t0, z2To10);
        FieldMath.square(t0, z2To50);
        FieldMath.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Fifty squarings give z2To100 = z^(2^100 - 1).
        FieldMath.multiply(z2To100, t1, z2To50);
        FieldMath.square(t1, z2To100);
        FieldMath.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        // One hundred squarings and then z2To100 give t1 = z^(2^200 - 1).
        FieldMath.multiply(t1, t0, z2To100);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        // Fifty squarings and then z2To50 give t0 = z^(2^250 - 1).
        FieldMath.multiply(t0, t1, z2To50);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        // Five squarings reach z^(2^255 - 32), and multiplying by z11 makes the final exponent
        // 2^255 - 21.
        FieldMath.multiply(zInverse, t1, z11);

        // Scales primary and secondary by the same zInverse, so all three kind-21 arrays must be
        // filled.
        FieldMath.multiply(x, (long[]) primary, zInverse);
        FieldMath.multiply(y, (long[]) secondary, zInverse);
        byte[] yBytes = FieldMath.toBytes(y);
        byte[] xBytes = FieldMath.toBytes(x);
        // Index 31 requires toBytes to return at least 32 bytes. The XOR flips the top bit instead
        // of setting it, so if y's top bit is already 1, an odd x clears it.
        yBytes[31] ^= (xBytes[0] & 0x01) << 7;

        return yBytes;
    }


    /**
     * Checks, in order: both parameters and key material are present; the material length equals
     * keySizeBytes (a 16-byte size with 32 bytes of material fails as "Key size mismatch"); an
     * Integer ID in tertiary is present exactly when the parameters require one. Each failed check
     * calls fail and returns null if fail returns.
     */
    public EaxKey buildAesEaxKey() {
        if (primary == null || secondary == null) {
            SecurityChecks.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (((EaxParameters) primary).keySizeBytes == ((KeyMaterial) secondary).bytes.data.length) {
            if (((EaxParameters) primary).hasIdRequirement() && tertiary == null) {
                SecurityChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            }
            if (!((EaxParameters) primary).hasIdRequirement() && tertiary != null) {
                SecurityChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            ByteSequence outputPrefix;
            // NO_PREFIX uses the empty prefix, CRUNCHY the legacy prefix and TINK the tink prefix,
            // both built from the ID. Any other variant is rejected.
            if (((EaxParameters) primary).variant == EaxVariant.NO_PREFIX) {
                outputPrefix = OutputPrefixes.EMPTY;
            } else if (((EaxParameters) primary).variant == EaxVariant.CRUNCHY) {
                outputPrefix = OutputPrefixes.legacy((Integer) tertiary);
            } else if (((EaxParameters) primary).variant == EaxVariant.TINK) {
                outputPrefix = OutputPrefixes.tink((Integer) tertiary);
            } else {
                StateChecks.fail("Unknown AesEaxParameters.Variant: " + ((EaxParameters) primary).variant);
                return null;
            }
            return new EaxKey((EaxParameters) primary, (KeyMaterial) secondary, outputPrefix, (Integer) tertiary);
        } else {
            SecurityChecks.fail("Key size mismatch");
            return null;
        }
    }

    /**
     * Runs the same checks as buildAesEaxKey against HmacParams.
     */
    public MacKey buildHmacKey() {
        if (primary == null || secondary == null) {
            SecurityChecks.fail("Cannot build without parameters and/or key material");
            return null;
        }
        if (((HmacParams) primary).keySizeBytes == ((KeyMaterial) secondary).bytes.data.length) {
            if (((HmacParams) primary).hasIdRequirement() && tertiary == null) {
                SecurityChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            }
            if (!((HmacParams) primary).hasIdRequirement() && tertiary != null) {
                SecurityChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
            ByteSequence outputPrefix;
            if (((HmacParams) primary).variant == HmacVariant.NO_PREFIX) {
                outputPrefix = OutputPrefixes.EMPTY;
            } else if (((HmacParams) primary).variant == HmacVariant.CRUNCHY) {
                outputPrefix = OutputPrefixes.legacy((Integer) tertiary);
            } else if (((HmacParams) primary).variant == HmacVariant.LEGACY) {
                outputPrefix = OutputPrefixes.legacy((Integer) tertiary);
            } else if (((HmacParams) primary).variant == HmacVariant.TINK) {
                outputPrefix = OutputPrefixes.tink((Integer) tertiary);
            } else {
                StateChecks.fail("Unknown HmacParameters.Variant: " + ((HmacParams) primary).variant);
                return null;
            }
            return new MacKey((HmacParams) primary, (KeyMaterial) secondary, outputPrefix, (Integer) tertiary);
        } else {
            SecurityChecks.fail("Key size mismatch");
            return null;
        }
    }

    /**
     * Differs from the symmetric builders: secondary is the RSA modulus, and a size mismatch
     * throws GeneralSecurityException directly instead of calling fail.
     */
    public PssPublicKey buildRsaPssKey() throws GeneralSecurityException {
        if (primary == null) {
            SecurityChecks.fail("Cannot build without parameters");
            return null;
        }

        if (secondary == null) {
            SecurityChecks.fail("Cannot build without modulus");
            return null;
        }

        // bitLength of a positive modulus counts bits up to its highest set bit. A modulus of
        // 2^2047 + 1 has 2048 bits, so it fits parameters asking for 2048, while one below 2^2047
        // does not.
        int modulusSize = ((BigInteger) secondary).bitLength();
        if (modulusSize != ((PssParameters) primary).modulusSizeBits) {
            throw new GeneralSecurityException(
                    "Got modulus size "
                            + modulusSize
                            + ", but parameters"
                            + " requires modulus size "
                            + ((PssParameters) primary).modulusSizeBits);
        }

        if (((PssParameters) primary).hasIdRequirement() && tertiary == null) {
            SecurityChecks.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }

        if (!((PssParameters) primary).hasIdRequirement() && tertiary != null) {
            SecurityChecks.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        ByteSequence outputPrefix;
        // Prefix choice matches buildHmacKey: CRUNCHY and LEGACY both use the legacy prefix.
        if (((PssParameters) primary).variant == PssVariant.NO_PREFIX) {
            outputPrefix = OutputPrefixes.EMPTY;
        } else if (((PssParameters) primary).variant == PssVariant.CRUNCHY) {
            outputPrefix = OutputPrefixes.legacy((Integer) tertiary);
        } else if (((PssParameters) primary).variant == PssVariant.LEGACY) {
            outputPrefix = OutputPrefixes.legacy((Integer) tertiary);
        } else if (((PssParameters) primary).variant == PssVariant.TINK) {
            outputPrefix = OutputPrefixes.tink((Integer) tertiary);
        } else {
            StateChecks.fail("Unknown RsaSsaPssParameters.Variant: " + ((PssParameters) primary).variant);
            return null;
        }

        return new PssPublicKey((PssParameters) primary, (BigInteger) secondary, outputPrefix, (Integer) tertiary);
    }

    /**
     * For kind 8, the count of stored start and end times, which is twice the number of cues.
     */
    @Override
    public int size() {
        return ((long[]) tertiary).length;
    }

    /**
     * Kind 8 lookup. Cue i is active when start <= timeUs < end, so a cue [0,5) is active at 0 and
     * at 4 but not at 5.
     */
    @Override
    public ArrayList getCuesAt(long timeUs) {
        List cues = (List) primary;
        ArrayList cuesAtTime = new ArrayList();
        ArrayList bottomLeftPositionedCues = new ArrayList();

        for (int i = 0; i < cues.size(); i++) {
            long[] times = (long[]) secondary;
            if (times[i * 2] <= timeUs && timeUs < times[(i * 2) + 1]) {
                TimedCue cue = (TimedCue) cues.get(i);
                // Cues whose line equals -Float.MAX_VALUE are held back; the others go into the
                // result at once, in list order.
                if (cue.cue.line == -Float.MAX_VALUE) {
                    bottomLeftPositionedCues.add(cue);
                } else {
                    cuesAtTime.add(cue.cue);
                }
            }
        }

        // The held-back cues are sorted by Comparators.cueOrder and appended after the others.
        Collections.sort(bottomLeftPositionedCues, Comparators.cueOrder);

        for (int i = 0; i < bottomLeftPositionedCues.size(); i++) {
            SubtitleCue original = ((TimedCue) bottomLeftPositionedCues.get(i)).cue;

            // Each held-back cue is rebuilt with line -1 - i and line type 1, so three of them
            // receive lines -1, -2 and -3 in sorted order. Every other field is copied unchanged.
            cuesAtTime.add(
                    new SubtitleCue(
                            original.text,
                            original.textAlignment,
                            original.multiRowAlignment,
                            original.bitmap,
                            -1 - i,
                            1,
                            original.lineAnchor,
                            original.position,
                            original.positionAnchor,
                            original.textSizeType,
                            original.textSize,
                            original.size,
                            original.bitmapHeight,
                            original.windowColor,
                            original.shearDegrees,
                            original.verticalType));
        }

        return cuesAtTime;
    }

    /**
     * Hands a KindTask(this, 19, completer) to the executor in tertiary and returns at once with
     * the completer's future.
     */
    @Override
    public FutureResult executeAsync() {
        Completer completer = new Completer();
        ((ExecutorService) tertiary).execute(new KindTask(this, 19, completer));
        return completer.future;
    }

    @Override
    public TaskHandle getTaskHandle() {
        return (TaskHandle) secondary;
    }

    /**
     * Reads the sorted times from the kind-8 constructor. The index must be in [0, size()); both
     * bounds go through Checks.checkArgument.
     */
    @Override
    public long getTimestamp(int index) {

        Checks.checkArgument(index >= 0);

        long[] times = (long[]) tertiary;
        Checks.checkArgument(index < times.length);

        return times[index];
    }

    @Override
    public void dispatchCallback(Object listener) {

        // Kind 13 passes the three slots to EventReceiver.onEvent. Every other kind is treated as
        // a load event and passes 0, the dispatcher's period key and the two load objects.
        switch (kind) {
            case 13:
                ((EventReceiver) listener).onEvent((EventSource) primary, (String) secondary, (String) tertiary);
                return;
            default:
                PeriodKey periodKey = ((EventDispatcher) primary).periodKey;
                ((MediaEventListener) listener).onLoadEvent(0, periodKey, (LoadInfo) secondary, (LoadData) tertiary);
        }
    }

    /**
     * When isMainFrame is false, the load fails with code 1 and a message built from the error
     * details. When it is true, the session is attached to the web view if both exist, and the
     * result succeeds.
     */
    @Override
    public void onReceivedWebError(String description, int errorCode, String failingUrl, boolean isMainFrame) {
        HtmlVideoLoader loader = (HtmlVideoLoader) primary;
        AdWebHost webHost = (AdWebHost) secondary;
        LoadResult result = (LoadResult) tertiary;
        if (!isMainFrame) {
            result.fail(new LoadFailure(1, "Html video Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
            return;
        }
        VideoSession session = loader.config.session;
        if (session != null && webHost.webView() != null) {
            webHost.webView().attach(session);
        }
        result.succeed();
    }

    /**
     * First step of the catalog setup, to run before openComponentsDatabase. An IOException
     * becomes an Error, which handlers that catch Exception do not catch.
     */
    public void openDatabase() {
        try {
            ((ComponentsDbHelper) secondary).createDatabase();
        } catch (IOException ioe) {
            Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }

    }

    /**
     * Kind 7 only: forwards to the PoolExecutor built around the constructor's ExecutorService.
     */
    public void executeOnPool(Runnable runnable) {
        ((PoolExecutor) primary).execute(runnable);
    }

    /**
     * Binds pinoutID as a parameter. moveToNext moves the new cursor to its first row, or past the
     * end when nothing matches. The caller owns the cursor and must close it.
     */
    public Cursor getPinout(String pinoutID) {
        try {
            String sSql = "SELECT * FROM pinouts where pinoutID = ?";
            Cursor mCur = ((SQLiteDatabase) primary).rawQuery(sSql, new String[]{pinoutID});
            if (mCur != null) {
                mCur.moveToNext();
            }
            return mCur;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getPinout >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    public SystemIdRecord findSystemIdInfo(String workSpecId) {
        // The 1 is the number of bind arguments, matching the single placeholder.
        RoomQuery statement = RoomQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        // A null id binds SQL NULL. Since "= NULL" matches no row in SQL, the method then returns
        // null.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) primary;
        workDatabase.assertNotMainThread();
        Cursor query = workDatabase.query(statement);
        try {
            int workSpecIdIndex = CursorColumns.indexOrThrow(query, "work_spec_id");
            int systemIdIndex = CursorColumns.indexOrThrow(query, "system_id");
            SystemIdRecord record = null;
            // Only the first row is used; when no row matches, the method returns null.
            if (query.moveToFirst()) {
                record = new SystemIdRecord(query.getInt(systemIdIndex), query.getString(workSpecIdIndex));
            }
            return record;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * The file is in the app's private "lib" directory, named by the platform's library naming; on
     * Android, System.mapLibraryName gives a lib<name>.so form.
     */
    public File getNativeLibraryFile(Context context) {
        return new File(context.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("pl_droidsonroids_gif"));
    }

    @Override
    public void showInterstitial(boolean immersive, Context context, ShowOptions extras) throws AdShowException {
        try {
            AdapterWrapper wrapper = ((AdapterHolder) primary).wrapper;
            wrapper.setImmersive(immersive);

            // The request's version decides the call: at or above the configured minimum, the
            // adapter is shown with the wrapped context; below it, show() takes no arguments.
            int version = ((InterstitialRequest) tertiary).versionInfo.version;
            int minVersion = (Integer) AdSettings.current.flags.get(AdFlags.interstitialMinVersion);
            // Any failure of the adapter call is reported like a wrapper failure.
            try {
                if (version >= minVersion) {
                    wrapper.adapter.showIn(new ContextHandle(context));
                } else {
                    wrapper.adapter.show();
                }
            } catch (Throwable t) {
                throw new AdapterException(t);
            }
        } catch (AdapterException e) {
            AdLog.error("Cannot show interstitial.");
            throw new AdShowException(e.getCause());
        }

    }

    /**
     * setTransactionSuccessful() runs only after a successful insert, while endTransaction()
     * always runs.
     */
    public void saveSystemId(SystemIdRecord systemIdInfo) {
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) primary;
        // Must run off the main thread; the check comes before the transaction opens.
        workDatabase.assertNotMainThread();
        workDatabase.beginTransaction();
        try {
            ((InsertAdapter) secondary).insert(systemIdInfo);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Must run on the main thread. Reports error code 0 to the listener in primary; a
     * RemoteException is only logged, so the caller sees no failure.
     */
    public void reportLoadError() {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdFailedToLoad with error " + 0 + ".");
        try {
            ((AdLoadListener) primary).onAdFailedToLoad(0);
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }

    }

    /**
     * Logs the error's code, message and domain, then sends the converted error to the listener. A
     * RemoteException is logged and not rethrown.
     */
    public void notifyLoadFailed(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdLoadListener) primary).onAdFailedToLoadWithError(error.toInternal());
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }


    }

    /**
     * Same steps as notifyLoadFailed.
     */
    public void notifyLoadFailedAlt(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdLoadListener) primary).onAdFailedToLoadWithError(error.toInternal());
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }

    }

    /**
     * Same steps as notifyLoadFailed.
     */
    public void notifyLoadFailedRetry(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = error.message;
        String domain = error.domain;
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdLoadListener) primary).onAdFailedToLoadWithError(error.toInternal());
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }

    }

    /**
     * Second step of the catalog setup, after openDatabase. primary is assigned only if every call
     * here succeeds, and all query methods depend on it.
     */
    public void openComponentsDatabase() {
        try {
            ComponentsDbHelper dbHelper = (ComponentsDbHelper) secondary;
            // The path is ComponentsDbHelper.databaseDir joined by plain concatenation with the
            // file name, so databaseDir must end with a separator.
            dbHelper.database = SQLiteDatabase.openDatabase(ComponentsDbHelper.databaseDir.concat("components_v58.db"), null, SQLiteDatabase.CREATE_IF_NECESSARY);
            dbHelper.close();
            primary = dbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "open >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    /**
     * Must run off the main thread. A null id binds NULL, which matches no row, so nothing is
     * deleted.
     */
    public void deleteByWorkSpecId(String workSpecId) {
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) primary;
        workDatabase.assertNotMainThread();
        WorkStatement deleteStatement = (WorkStatement) tertiary;
        BoundStatement statement = deleteStatement.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        // The delete runs inside its own transaction, which is marked successful only if
        // executeUpdateDelete returns normally.
        workDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
            // The statement goes back to deleteStatement after endTransaction(), even when the update
            // throws.
            deleteStatement.release(statement);
        }
    }

    /**
     * Looks up one component by id, then returns other components whose pinout has the same
     * description, insulation and type. When nothing is found or a query throws SQLException, it
     * returns the EmptyCursor from tertiary, which callers must not close.
     */
    public Cursor findComponentDetails(int componentID) {
        EmptyCursor emptyCursor = (EmptyCursor) tertiary;
        try {
            // componentID is an int, so concatenating it gives a plain number.
            String sSql = "SELECT distinct * FROM components,pinouts where componentID = " + componentID;
            sSql = sSql + " and components.pinoutID = pinouts.pinoutID";
            sSql = sSql + " ORDER BY componentName ASC LIMIT 500";

            Cursor mCur = ((SQLiteDatabase) primary).rawQuery(sSql, null);
            if (mCur != null) {
                mCur.moveToNext();
                // Both moves leave the cursor on its first row, which the reads below rely on.
                mCur.moveToFirst();
                if (mCur.getCount() > 0) {
                    String componentNameText = String.valueOf(mCur.getString(mCur.getColumnIndex("componentName")));
                    // mCur now points to the pinout row. The component name was read from the
                    // first cursor before this reassignment, which then closes it.
                    Cursor componentCursor = mCur;
                    mCur = getPinout(mCur.getString(mCur.getColumnIndex("pinoutID")));
                    componentCursor.close();
                    String pinoutDescriptionsText = String.valueOf(mCur.getString(mCur.getColumnIndex("pinoutDescriptions")));
                    String insulationText = String.valueOf(mCur.getString(mCur.getColumnIndex("insulation")));
                    String pinoutTypeText = String.valueOf(mCur.getString(mCur.getColumnIndex("pinoutType")));
                    mCur.close();

                    // Finds components with the same pinout description, insulation and pinout
                    // type, excluding the component's own name.
                    String sSqlNext = "SELECT distinct * FROM components,pinouts where pinoutDescriptions = ?";
                    sSqlNext = sSqlNext + " and components.pinoutID = pinouts.pinoutID";
                    sSqlNext = sSqlNext + " and components.componentName <> ?";
                    sSqlNext = sSqlNext + " and insulation = ?";
                    sSqlNext = sSqlNext + " and pinoutType = ?";
                    // Ranks the matches. Using name 7400 as an example: 74000 and SN7400 get rank
                    // 1 (prefix or suffix), SN7400N gets rank 2 (contains), and the rest get rank
                    // 3. Within a rank, names sort alphabetically.
                    sSqlNext = sSqlNext + " ORDER BY CASE" +
                            " WHEN componentName = ? THEN 0" +
                            " WHEN componentName LIKE ? THEN 1" +
                            " WHEN componentName LIKE ? THEN 1" +
                            " WHEN componentName LIKE ? THEN 2" +
                            " ELSE 3 END, componentName ASC" +
                            " LIMIT 500";
                    // The order of these arguments must match the placeholders: four in the WHERE
                    // clause, then four in ORDER BY.
                    String[] argsNext = new String[]{
                            pinoutDescriptionsText,
                            componentNameText,
                            insulationText,
                            pinoutTypeText,
                            componentNameText,
                            componentNameText + "%",
                            "%" + componentNameText,
                            "%" + componentNameText + "%"};

                    mCur = ((SQLiteDatabase) primary).rawQuery(sSqlNext, argsNext);
                    if (mCur != null) {
                        mCur.moveToNext();
                    }
                    return mCur;
                }
                // No component had this id; the first cursor is closed, and the EmptyCursor is
                // returned below.
                mCur.close();
            }
        } catch (SQLException mSQLException) {
            return (EmptyCursor) tertiary;
        }
        return emptyCursor;
    }

    /**
     * Upper-cases the query and strips its spaces. For example, "sn 74ls00" becomes SN74LS00, with
     * digits 7400. A null str throws NullPointerException, which the SQLException handler does not
     * catch.
     */
    public Cursor searchComponents(String str) {
        try {
            String strWithSpaces = str.toUpperCase();
            str = strWithSpaces.replaceAll(" ", "");

            // Are there numbers?
            String strOnlyNumbers = str.replaceAll("\\D+", "");

            // A query with at least three digits also matches componentNameOnlyNumbers. Its
            // ranking adds digit-based ranks 3 and 4 after the name ranks 0 to 2, and everything
            // else gets rank 5.
            String sSql;
            String[] args;
            // If minimum 3 numbers...
            if (strOnlyNumbers.length() >= 3) {
                // Search like search componentName OR componentNameOnlyNumbers;
                sSql = "SELECT distinct * FROM components,pinouts where (componentName like ?";
                sSql = sSql + " or componentNameOnlyNumbers like ?)";
                sSql = sSql + " and components.pinoutID = pinouts.pinoutID";
                sSql = sSql + " ORDER BY CASE" +
                        " WHEN componentName = ? THEN 0" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 2" +

                        " WHEN componentName LIKE ? THEN 3" +
                        " WHEN componentName LIKE ? THEN 3" +
                        " WHEN componentName LIKE ? THEN 4" +
                        " ELSE 5 END, componentName ASC" +
                        " LIMIT 500";
                // Nine arguments for nine placeholders: two in WHERE, then seven in ORDER BY, in
                // that order.
                args = new String[]{
                        "%" + str + "%",
                        "%" + strOnlyNumbers + "%",
                        str,
                        str + "%",
                        "%" + str,
                        "%" + str + "%",
                        strOnlyNumbers + "%",
                        "%" + strOnlyNumbers,
                        "%" + strOnlyNumbers + "%"};
            }
            else {
                // Search only on componentName
                sSql = "SELECT distinct * FROM components,pinouts where componentName like ?";
                sSql = sSql + " and components.pinoutID = pinouts.pinoutID";
                sSql = sSql + " ORDER BY CASE" +
                        " WHEN componentName = ? THEN 0" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 2" +
                        " ELSE 3 END, componentName ASC" +
                        " LIMIT 500";
                // Five arguments for five placeholders: one in WHERE and four in ORDER BY. Shorter
                // digit runs, such as "ne5", search names only.
                args = new String[]{
                        "%" + str + "%",
                        str,
                        str + "%",
                        "%" + str,
                        "%" + str + "%"};
            }

            Cursor mCur = ((SQLiteDatabase) primary).rawQuery(sSql, args);
            if (mCur != null) {
                mCur.moveToNext();
            }

            // Nothing found: search again on componentName with the spaces kept
            if (mCur.getCount() == 0) {
                // The first cursor is closed before the retry, which searches with the spaces kept
                // (for example "SN 74LS00"), ranked the same way.
                mCur.close();
                String sSqlNext = "SELECT distinct * FROM components,pinouts where componentName like ?";
                sSqlNext = sSqlNext + " and components.pinoutID = pinouts.pinoutID";
                sSqlNext = sSqlNext + " ORDER BY CASE" +
                        " WHEN componentName = ? THEN 0" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 1" +
                        " WHEN componentName LIKE ? THEN 2" +
                        " ELSE 3 END, componentName ASC" +
                        " LIMIT 500";
                String[] argsNext = new String[]{
                        "%" + strWithSpaces + "%",
                        strWithSpaces,
                        strWithSpaces + "%",
                        "%" + strWithSpaces,
                        "%" + strWithSpaces + "%"};
                Cursor mCurNext = ((SQLiteDatabase) primary).rawQuery(sSqlNext, argsNext);
                if (mCurNext != null) {
                    mCurNext.moveToNext();
                }
                return mCurNext;
            }
            return mCur;
        } catch (SQLException mSQLException) {
            return (EmptyCursor) tertiary;
        }
    }

    /**
     * The components whose pinoutID is the id, with the columns of searchComponents, moved to the
     * first row like it. A failing query yields the EmptyCursor in tertiary.
     */
    public Cursor searchByPinoutId(int pinoutId) {
        try {
            String sSql = "SELECT distinct * FROM components,pinouts where components.pinoutID = ?";
            sSql = sSql + " and components.pinoutID = pinouts.pinoutID";
            sSql = sSql + " ORDER BY componentName ASC LIMIT 500";
            Cursor mCur = ((SQLiteDatabase) primary).rawQuery(sSql, new String[]{String.valueOf(pinoutId)});
            if (mCur != null) {
                mCur.moveToNext();
            }
            return mCur;
        } catch (SQLException mSQLException) {
            return (EmptyCursor) tertiary;
        }
    }

    /**
     * Kind 10 ordered insert. Entries are sorted by Ds, and by Dz when Ds ties. A new entry goes
     * after existing entries with equal keys. For example, keys (1,5), (2,1), (2,3) with new (2,2)
     * stop at index 2.
     */
    public void insertSorted(String value, double Ds, double Dz) {
        ArrayList secondaryKeys = (ArrayList) secondary;
        ArrayList primaryKeys = (ArrayList) tertiary;

        int i = 0;
        ArrayList values;
        while (true) {
            values = (ArrayList) primary;
            // The loop bound comes from the values list, so the three lists must stay the same
            // length. Every change here updates all three at the same index.
            if (i >= values.size()) {
                break;
            }
            double dsKey = ((Double) primaryKeys.get(i)).doubleValue();
            double dzKey = ((Double) secondaryKeys.get(i)).doubleValue();
            // Any comparison with NaN is false, so a NaN key never breaks the loop and that entry
            // is appended at the end.
            if (Ds < dsKey || dsKey == Ds && Dz < dzKey) {
                break;
            }
            i++;
        }
        values.add(i, value);
        primaryKeys.add(i, Double.valueOf(Ds));
        secondaryKeys.add(i, Double.valueOf(Dz));

    }

    /**
     * Kind 9. Creates one output track per caption format, of track type 3, and stores it at the
     * same index in secondary.
     */
    public void buildCaptions(OutputSink output, TrackIds idGenerator) {
        int i = 0;
        while (true) {
            OutputTrack[] outputs = (OutputTrack[]) secondary;
            if (i < outputs.length) {
                // A new ID is generated before each track, and checkInitialized runs before
                // trackId and formatId are read.
                idGenerator.generateNewId();
                idGenerator.checkInitialized();
                OutputTrack track = output.track(idGenerator.trackId, 3);
                MediaFormat channelFormat = (MediaFormat) ((List) primary).get(i);
                String mimeType = channelFormat.sampleMimeType;
                // Only CEA-608 and CEA-708 MIME types pass; any other type fails the check with
                // that type in the message.
                boolean isCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
                Checks.checkArgumentFormat(isCaption, "Invalid closed caption MIME type provided: %s", mimeType);
                MediaFormatBuilder builder = new MediaFormatBuilder();
                idGenerator.checkInitialized();
                builder.id = idGenerator.formatId;
                // The track format keeps the channel's selection flags, language, accessibility
                // channel and initialization data, and sets the container type to video/mp2t.
                builder.setContainerMimeType("video/mp2t");
                builder.setSampleMimeType(mimeType);
                builder.selectionFlags = channelFormat.selectionFlags;
                builder.language = channelFormat.language;
                builder.accessibilityChannel = channelFormat.accessibilityChannel;
                builder.initializationData = channelFormat.initializationData;
                track.format(new MediaFormat(builder));
                outputs[i] = track;
                i++;
            } else {
                return;
            }
        }
    }
}
