/*
 * Adapts a single object, held in target, to many unrelated library interfaces, and type records
 * which role an instance plays. Each method casts target to the class its role needs, then
 * forwards to it or computes from it, so an instance should be called only through the methods of
 * the role it was built for. Some constructors wrap a supplied object; others create the target
 * themselves: a latch, a pool queue, a nested delegate, a bundle, extras or a buffer. The roles
 * cover merging track positions, protobuf field writing, image-header byte reading, item pooling,
 * job ids stored in the work database, measurement sessions, and view, menu and latch callbacks.
 */
package app.delegate;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.v_2;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.d01;
import com.google.android.gms.internal.ads.ht0;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import adcore.GlobalHolder;
import adcore.MetricsHolder;

import adlog.WebLog;

import adrequest.AdMobExtras;

import buffer.SizedBuffer;

import callback.CallbackSource;

import fab.Lifecycle;

import gmscallbacks.Callback;

import gmsclient.Pollable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;

import loader.MediaTypes;

import measurement.AppMeasurementService;
import measurement.EventLogger;
import measurement.EventSender;
import measurement.FlagKeys;
import measurement.MeasurementHolder;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.SessionTask;

import media.Track;

import pool.PoolItem;
import pool.PoolOwner;

import reporting.Analytics;

import signals.SignalState;
import signals.WebViewResult;

import state.StateStore;

import tasks.Controller;
import tasks.QueueHandler;
import tasks.Sink;

import viewcompat.ContentInfoProvider;
import viewcompat.Resizable;

/**
 * Multi-purpose delegate: {@link #type} selects which role {@link #target} plays.
 */
public final class MultiDelegate implements OnApplyWindowInsetsListener, MenuBuilder.Callback, ContentInfoProvider, ByteArrayLoader.Converter, ModelLoaderFactory,
        DefaultImageHeaderParser.Reader, com.bumptech.glide.manager.n_2, Track, ht0,
        d01, Callback, QueueHandler, Sink, Controller, Resizable, Lifecycle {

    /**
     * Selects the role. build, runTask and toString switch on it, and each constructor sets it.
     */
    public int type;
    /**
     * The object that every role method casts and works on. Its runtime class has to match the
     * method called, or the cast throws ClassCastException. It is public and not final, so a
     * caller can replace it after construction.
     */
    public Object target;

    /**
     * Throws t unchanged. Because T is inferred as an unchecked type at the call site, a checked
     * exception such as InterruptedException can leave runTask without a throws clause. The method
     * never returns; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Type 11 with a fresh PoolOwner that receives this delegate. The type 13 constructor creates
     * one of these as its target, and build later hands it to ByteArrayLoader.
     */
    public MultiDelegate() {
        type = 11;
        target = new PoolOwner(this);
    }

    @Override
    public final ContentInfo getContentInfo() {

        // Type 6 role: target is the platform ContentInfo given to the ContentInfo constructor,
        // returned as it is.
        return (ContentInfo) target;
    }

    @Override
    public final long getBufferedPosition() {
        // Takes the smallest buffered position over all tracks, skipping those that report
        // Long.MIN_VALUE. Example: tracks at 500, MIN_VALUE and 300 give 300.
        Track[] delegates = (Track[]) target;
        long bufferedPosition = Long.MAX_VALUE;
        for (Track delegate : delegates) {
            long trackBufferedPosition = delegate.getBufferedPosition();
            if (trackBufferedPosition != Long.MIN_VALUE) {
                bufferedPosition = Math.min(bufferedPosition, trackBufferedPosition);
            }
        }
        // MAX_VALUE still being here means no track reported a value, or the array is empty, so
        // MIN_VALUE is returned as the none marker.
        return bufferedPosition == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPosition;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final boolean seekTo(long position) {
        // Repeats rounds until a round makes no progress or no track has a position. The result is
        // true if any round made progress.
        boolean result = false;
        while (true) {
            // The overall minimum from getPosition. MIN_VALUE here means no track reports a
            // position, so there is nothing left to move.
            long currentPosition = getPosition();
            if (currentPosition == Long.MIN_VALUE) {
                return result;
            }
            Track[] delegates = (Track[]) target;
            boolean madeProgress = false;
            for (Track delegate : delegates) {
                long trackPosition = delegate.getPosition();
                // A track is asked to seek if it sits at the current minimum, or if it has a
                // position no later than the requested one. Example: with a request of 1000 and
                // tracks at 200 and 1500, the minimum is 200, so only the first track is asked.
                boolean atMinimum = trackPosition == currentPosition;
                if (atMinimum || trackPosition != Long.MIN_VALUE && trackPosition <= position) {
                    madeProgress |= delegate.seekTo(position);
                }
            }
            // Progress from each round is ORed in, so a final round without progress does not
            // clear an earlier true.
            result |= madeProgress;
            if (!madeProgress) {
                return result;
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Forwards to the ActionMenuView's own menu callback. When none is set, the mode change is
        // ignored.
        MenuBuilder.Callback callback = ((ActionMenuView) target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder);
        }
    }

    /**
     * Failure, onSuccess and onCancel each count the latch down, so the first to arrive releases a
     * thread waiting in runTask. With the count of 1 from the type 26 constructor, later calls
     * change nothing.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void setPosition(long positionUs) {
        // Applies the same position to every track, in array order.
        for (Track delegate : ((Track[]) target)) {
            delegate.setPosition(positionUs);
        }
    }

    public final void applyAdMobExtras(Bundle bundle) {
        // Type 19 role: target is the AdMobExtras built by the (int, int) constructor.
        AdMobExtras adMobExtras = ((AdMobExtras) target);
        // getClass() throws NullPointerException here when target is null, before the bundle is
        // stored.
        adMobExtras.getClass();
        String name = AdMobAdapter.class.getName();
        // Keyed by the adapter's class name, so a second call replaces the earlier bundle.
        adMobExtras.adapterExtras.putBundle(name, bundle);
        // When the bundle sets _emulatorLiveAds to true, the test device id added by the
        // constructor is taken out of the extras.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            adMobExtras.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }


    }

    /** Returns the stored value for {@code key} and stores the next one (wrapping to 0). */
    public final int getAndIncrement(String key) {

        // The outer transaction makes the read and the write commit together. If anything throws,
        // setTransactionSuccessful is skipped and endTransaction ends the transaction without
        // marking it successful.
        WorkDatabase workDatabase = (WorkDatabase) target;
        workDatabase.beginTransaction();
        try {
            Long storedValue = ((WorkDatabase) target).preferenceDao().getLongValue(key);
            // A missing row counts as 0.
            int current = storedValue != null ? storedValue.intValue() : 0;
            // Example: stored 41 returns 41 and stores 42. No row returns 0 and stores 1.
            // Integer.MAX_VALUE returns MAX_VALUE and stores 0 instead of overflowing.
            int nextValue = current != Integer.MAX_VALUE ? current + 1 : 0;
            PreferenceDao jobDao = ((WorkDatabase) target).preferenceDao();
            Preference jobIdRecord = new Preference(key, nextValue);
            RoomDatabase roomDatabase = jobDao.database;
            roomDatabase.checkThread();
            // The insert runs in its own transaction, nested inside the outer one.
            roomDatabase.beginTransaction();
            try {
                jobDao.insertAdapter.insert(jobIdRecord);
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            ((WorkDatabase) target).setTransactionSuccessful();
            // Returns the value read before the increment, not the one just stored.
            return current;
        } finally {
            workDatabase.endTransaction();
        }
    }

    public final int nextJobId(int maxId) {

        // Locks on the class, so concurrent nextJobId calls in this process cannot both read the
        // same stored value.
        synchronized (MultiDelegate.class) {
            int id = getAndIncrement("next_job_scheduler_id");
            // Ids outside 0..maxId restart the sequence: the stored value becomes 1 and 0 is
            // returned, so the next call gets 1. Example: with maxId 1000 and 1001 stored,
            // getAndIncrement returns 1001 and stores 1002, which is then overwritten with 1, and
            // 0 is returned.
            if (id < 0 || id > maxId) {
                PreferenceDao jobDao = ((WorkDatabase) target).preferenceDao();
                Preference jobIdRecord = new Preference("next_job_scheduler_id", 1);
                RoomDatabase roomDatabase = jobDao.database;
                roomDatabase.checkThread();
                roomDatabase.beginTransaction();
                try {
                    jobDao.insertAdapter.insert(jobIdRecord);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                id = 0;
            }
            return id;
        }
    }

    public final PoolItem obtain() {

        PoolItem poolItem;
        // Type 9 role: target is the ArrayDeque from the (int, int) constructor. Every access
        // locks the queue itself, because ArrayDeque has no locking of its own.
        synchronized (((Queue) target)) {
            poolItem = (PoolItem) ((Queue) target).poll();
        }
        // An empty pool yields a new item, so obtain never returns null.
        if (poolItem == null) {
            poolItem = new PoolItem();
        }
        return poolItem;
    }

    public final void add(PoolItem poolItem) {

        synchronized (((Queue) target)) {
            // The pool keeps at most 10 items. Once it is full, a returned item is simply not
            // kept.
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(poolItem);
            }
        }
    }

    public final long readUnsignedInt() {
        // Reads four bytes in the buffer's order, set to big-endian by the ByteBuffer constructor,
        // and masks off sign extension. Example: bytes FF FF FF FF give getInt -1, which becomes
        // 4294967295.
        return ((ByteBuffer) target).getInt() & 4294967295L;
    }

    /**
     * Moves the position by count without reading. ByteBuffer.position throws
     * IllegalArgumentException if the result is negative or past the limit.
     */
    public final void skip(int count) {

        ((ByteBuffer) target).position(((ByteBuffer) target).position() + count);
    }

    /**
     * Type 7 role: the write methods forward to the CodedOutputStream target, passing the field
     * number along with the value.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.ByteString value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeBytes(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {

        // Writes the raw IEEE 754 bits as a fixed 64-bit field, so NaN bit patterns pass through
        // unchanged.
        this.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeFixed64(fieldNumber, value);
    }

    /**
     * Pollable role: event and completion calls pass straight through to the target.
     */
    @Override
    public final void onEvent(int event) {
        ((Pollable) target).onEvent(event);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {

        // Writes the raw float bits as a fixed 32-bit field, so NaN bit patterns are kept as they
        // are.
        this.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    @Override
    public final void onComplete() {
        ((Pollable) target).onComplete();
    }

    @Override
    public final Class getDataClass() {
        // Matches convert, which wraps the bytes in a ByteBuffer.
        return ByteBuffer.class;
    }

    /**
     * A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4) with
     * the same field number, and the schema writes the message body between them.
     */
    public final void writeGroup(int fieldNumber, androidx.datastore.preferences.protobuf.Schema schema, Object message) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeTag(fieldNumber, 3);
        // The stream's wrapper is the delegate that the CodedOutputStream constructor linked to
        // it, so nested fields are written back through these methods.
        schema.writeTo((androidx.datastore.preferences.protobuf.AbstractMessageLite) message, ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).wrapper);
        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeTag(fieldNumber, 4);
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Enums are written as int32 varints, so a negative value takes the full ten-byte form.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    @Override
    public final void c(Object result) {
        // Success callback for web view initialization. The cast throws ClassCastException for a
        // result of another type; otherwise only an info line is logged.
        WebViewResult webViewResult = (WebViewResult) result;
        WebLog.info("Initialized webview successfully for SDKCore.");
    }

    /**
     * Protobuf int64 and uint64 share one varint encoding, so the signed value goes to writeUInt64
     * as it is, and negative values take ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeUInt64(fieldNumber, value);
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Writes the message as a nested field through the stream's own writeMessage, using the given
     * schema.
     */
    public final void writeMessage(int fieldNumber, androidx.datastore.preferences.protobuf.Schema schema, Object message) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeMessage(fieldNumber, (androidx.datastore.preferences.protobuf.AbstractMessageLite) message, schema);
    }

    /**
     * sfixed32 and fixed32 have the same four-byte little-endian layout, so the plain fixed writer
     * is reused.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeFixed32(fieldNumber, value);
    }

    @Override
    public final long skip(long n) throws IOException {
        // A negative count skips nothing and returns 0.
        if (n < 0) {
            return 0L;
        }
        long remaining = n;
        while (remaining > 0L) {
            // InputStream.skip may pass fewer bytes than asked, or none at all without being at
            // the end.
            long skipped = ((InputStream) target).skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // When skip makes no progress, a single read tells end of stream (-1) apart from a
            // stalled skip, and a byte read counts as one skipped.
            if (((InputStream) target).read() == -1) {
                break;
            }
            --remaining;
        }
        // Returns how many bytes were actually passed. Example: n = 10 with 6 bytes left before
        // the end returns 6.
        return n - remaining;
    }

    /**
     * sfixed64 and fixed64 share the same eight-byte layout, so the plain fixed writer is reused.
     */
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeFixed64(fieldNumber, value);
    }

    @Override
    public final boolean hasPending() {
        // True as soon as any track reports pending work. An empty array gives false.
        Track[] delegates = (Track[]) target;
        for (Track delegate : delegates) {
            if (delegate.hasPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Zigzag maps signed to unsigned so that small negatives stay short: 0 to 0, -1 to 1, 1 to 2,
     * -2 to 3. The arithmetic shift by 31 gives all ones for a negative value and zero otherwise.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    @Override
    public final int getHeight() {
        // Role over an ExtendedFloatingActionButton target. Measured sizes hold values only after
        // the view has been measured.
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {

        // Both dimensions wrap content, with a new object built on each call.
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public final int getWidth() {
        // Measured width, minus twice the collapsed padding, plus the extended start and end
        // padding. Example: width 200, collapsed padding 16, start 20 and end 24 give 200 - 32 +
        // 44 = 212.
        return ((ExtendedFloatingActionButton) target).getMeasuredWidth()
                -((ExtendedFloatingActionButton) target).getCollapsedPadding() * 2
                +((ExtendedFloatingActionButton) target).extendedPaddingStart
                +((ExtendedFloatingActionButton) target).extendedPaddingEnd;
    }

    /**
     * Records the time in milliseconds elapsed since startMillis.
     */
    @Override
    public final void h(int event, long startMillis) {
        ((MetricsHolder) target).metrics.recordTiming(event, System.currentTimeMillis() - startMillis);
    }

    /**
     * Zigzag for 64 bits: the shift by 63 gives all ones for negatives. Example: -3 becomes 5 and
     * 3 becomes 6.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    @Override
    public final short getUInt8() throws IOException {
        // read() returns 0 to 255, or -1 at end of stream. The -1 is turned into
        // EndOfFileException, so callers never see it as data.
        int b = ((InputStream) target).read();
        if (b == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) b;
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeUInt32(fieldNumber, value);
    }

    /**
     * Like h, but records an error with the elapsed milliseconds and the message; the two other
     * values passed are null.
     */
    @Override
    public final void j(int event, long startMillis, String message) {
        ((MetricsHolder) target).metrics.recordError(event, System.currentTimeMillis() - startMillis, null, null, message);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {

        ((androidx.datastore.preferences.protobuf.CodedOutputStream) target).writeUInt64(fieldNumber, value);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {

        // Type 12 builds a loader over the Resources target with MediaTypes.DEFAULT. Every other
        // type builds a ByteArrayLoader, which needs target to be a MultiDelegate, as the type 13
        // constructor creates.
        switch (this.type) {
            case 12: {
                return new ResourceLoader((Resources) this.target, MediaTypes.DEFAULT);
            }
            default:
                return new ByteArrayLoader((MultiDelegate) this.target);
        }
    }

    public final Object queryAll() {
        k3_2 source = (k3_2) this.target;
        Cursor cursor = source.a.query(source.b, k3_2.i, null, null, null);
        Object result;
        // A null cursor and a cursor with zero rows both give the immutable empty map.
        if (cursor == null) {
            result = Collections.emptyMap();
        } else {
            try {
                int count = cursor.getCount();
                // This early return still closes the cursor, through the finally block.
                if (count == 0) {
                    return Collections.emptyMap();
                }

                Map map;
                // Up to 256 rows use ArrayMap. Above that, a HashMap sized to count with load
                // factor 1.0 holds all rows without resizing.
                if (count <= 256) {
                    map = new ArrayMap(count);
                } else {
                    map = new HashMap(count, 1.0F);
                }

                while (cursor.moveToNext()) {
                    // Column 0 is the key and column 1 the value. For a repeated key, the last
                    // row's value wins.
                    map.put(cursor.getString(0), cursor.getString(1));
                }

                result = map;
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).extendedPaddingEnd;
    }

    public final void logAtLevel(int level, String message, List args, boolean monitored, boolean plain) {
        // Target holds the service, whose logger is checked before any level is picked.
        AppMeasurementService service = (AppMeasurementService) ((MeasurementHolder) target).service;
        MeasurementLogger logger = service.logger;
        AppMeasurementService.checkLogger(logger);
        EventLogger eventLogger;
        // Level 1 maps to debug, 2 to error, 4 to verbose, 5 to warn, and anything else to info.
        // For error and warn, monitored picks the monitored logger; otherwise a false plain picks the
        // unmonitored one.
        switch (level - 1) {
            case 0:
                eventLogger = logger.debug;
                break;
            case 1:
                if (monitored) {
                    eventLogger = logger.errorMonitored;
                } else if (!plain) {
                    eventLogger = logger.errorNotMonitored;
                } else {
                    eventLogger = logger.error;
                }
                break;
            case 3:
                eventLogger = logger.verbose;
                break;
            case 4:
                if (monitored) {
                    eventLogger = logger.warnMonitored;
                } else if (!plain) {
                    eventLogger = logger.warnNotMonitored;
                } else {
                    eventLogger = logger.warn;
                }
                break;
            default:
                eventLogger = logger.info;
                break;
        }
        // One to three arguments use the matching method. Zero, or more than three, logs only message,
        // so extra arguments are dropped.
        switch (args.size()) {
            case 1:
                eventLogger.logWithArg(message, args.get(0));
                return;
            case 2:
                // The two-argument method takes the arguments first and the message last, unlike
                // the one- and three-argument forms.
                eventLogger.logWithTwoArgs(args.get(0), args.get(1), message);
                return;
            case 3:
                eventLogger.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                eventLogger.log(message);
                return;
        }
    }

    @Override
    public final long getPosition() {
        // Same merge as getBufferedPosition, but over each track's current position. seekTo uses
        // this as its minimum for each round.
        Track[] delegates = (Track[]) target;
        long position = Long.MAX_VALUE;
        for (Track delegate : delegates) {
            long uPosition = delegate.getPosition();
            if (uPosition != Long.MIN_VALUE) {
                position = Math.min(position, uPosition);
            }
        }
        return position == Long.MAX_VALUE ? Long.MIN_VALUE : position;
    }

    public final void runTask() {
        switch (this.type) {
            case 25: {
                // Type 25: on the worker thread, asks the stored prefs whether a new session is
                // due at the current time.
                SessionTask sessionTask = (SessionTask) this.target;
                sessionTask.checkOnWorkerThread();
                AppMeasurementService service = (AppMeasurementService) sessionTask.service;
                MeasurementPrefs prefs = service.prefs;
                AppMeasurementService.checkPrefs(prefs);
                service.clock.getClass();
                // No new session is due, so nothing is changed, the new-session flag included.
                if (!prefs.shouldStartNewSession(System.currentTimeMillis())) {
                    return;
                }
                AppMeasurementService.checkPrefs(service.prefs);
                // The flag is set before the foreground check, so onSessionEvent can still start
                // the session later if the process is not in the foreground now.
                service.prefs.startNewSession.set(true);
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(processInfo);
                // A session is started here only while the process is in the foreground, and the
                // new-session flag stays set otherwise.
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return;
                }
                MeasurementLogger logger = service.logger;
                AppMeasurementService.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                service.clock.getClass();
                // Starts a foreground session (inBackground false) at the current wall-clock time;
                // startSession clears the flag.
                this.startSession(false, System.currentTimeMillis());
                return;
            }
            default:
                // Any other type blocks on the latch until it is counted down. An interrupt is
                // rethrown unchecked through rethrow.
                try {
                    ((CountDownLatch) target).await();
                } catch (final InterruptedException e) {
                    throw rethrow(e);
                }
        }
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).extendedPaddingStart;
    }

    public final void onSessionEvent(boolean inBackground, long timestamp) {
        // Requires the worker thread and an initialized task, then decides from the stored last
        // session time whether timestamp begins a new session.
        SessionTask sessionTask = (SessionTask) target;
        sessionTask.checkOnWorkerThread();
        sessionTask.checkInitialized();
        AppMeasurementService service = (AppMeasurementService) sessionTask.service;
        MeasurementPrefs prefs = service.prefs;
        AppMeasurementService.checkPrefs(prefs);
        // This check runs before lastSessionTime is overwritten with timestamp.
        if (prefs.shouldStartNewSession(timestamp)) {
            AppMeasurementService.checkPrefs(service.prefs);
            service.prefs.startNewSession.set(true);
            r9_2.c();
            // With the newSessionHook flag on, the session manager is told about the new session
            // as well.
            if (service.config.isFlagEnabled(null, FlagKeys.newSessionHook)) {
                service.getSessionManager().onSessionStart();
            }
        }
        AppMeasurementService.checkPrefs(service.prefs);
        // The last session time moves to timestamp even when no session starts.
        service.prefs.lastSessionTime.set(timestamp);
        AppMeasurementService.checkPrefs(service.prefs);
        // The flag may also have been left set by an earlier runTask while the process was not in
        // the foreground. In either case a session starts here, and startSession clears the flag.
        if (service.prefs.startNewSession.get()) {
            startSession(inBackground, timestamp);
        }
    }

    public final void startSession(boolean inBackground, long timestamp) {
        SessionTask sessionTask = (SessionTask) target;
        sessionTask.checkOnWorkerThread();
        AppMeasurementService service = (AppMeasurementService) sessionTask.service;
        // A disabled service returns before any state changes, so the new-session flag stays set
        // for a later attempt.
        if (!service.isEnabled()) {
            return;
        }
        MeasurementPrefs prefs = service.prefs;
        AppMeasurementService.checkPrefs(prefs);
        prefs.lastSessionTime.set(timestamp);
        service.clock.getClass();
        // Elapsed realtime is only logged; the stored time and the session id come from timestamp.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = service.logger;
        AppMeasurementService.checkLogger(logger);
        logger.verbose.logWithArg("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is timestamp in whole seconds. Example: timestamp = 12345678 ms gives 12345.
        Long sessionId = timestamp / 1000;
        EventSender eventSender = service.eventSender;
        AppMeasurementService.checkEventSender(eventSender);
        // The session id is also set as the user property _sid, with origin auto, at timestamp.
        eventSender.setUserProperty(timestamp, sessionId, "auto", "_sid");
        AppMeasurementService.checkPrefs(service.prefs);
        service.prefs.sessionId.set(sessionId.longValue());
        AppMeasurementService.checkPrefs(service.prefs);
        // Clearing the flag means onSessionEvent starts no second session until
        // shouldStartNewSession sets it again.
        service.prefs.startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // "_aib" (app in background) is added only when both the flag and inBackground are true.
        if (service.config.isFlagEnabled(null, FlagKeys.aibParam) && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        AppMeasurementService.checkEventSender(service.eventSender);
        // The session start event _s carries _sid, plus _aib when it was added.
        service.eventSender.logEvent(timestamp, bundle, "auto", "_s");
        {
            ((p7_2) o7_2.D.C.b()).getClass();
            // With the ssrEvent flag on, a second event, _ssr, carries the stored _ffr value.
            // TextUtils.isEmpty treats null like empty, so neither sends anything.
            if (service.config.isFlagEnabled(null, FlagKeys.ssrEvent)) {
                AppMeasurementService.checkPrefs(service.prefs);
                String ffr = service.prefs.ffrValue.get();
                if (!TextUtils.isEmpty(ffr)) {
                    Bundle ssrBundle = new Bundle();
                    ssrBundle.putString("_ffr", ffr);
                    AppMeasurementService.checkEventSender(service.eventSender);
                    service.eventSender.logEvent(timestamp, ssrBundle, "auto", "_ssr");
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Target is the dialog, whose bottom sheet behavior keeps a list of callbacks.
        BottomSheetDialog dialog = (BottomSheetDialog) target;
        BottomSheetDialog.EdgeToEdgeCallback oldListener = dialog.edgeToEdgeCallback;
        // The old listener is removed first, so the behavior's callbacks do not keep listeners built for stale insets.
        if (oldListener != null) {
            dialog.behavior.callbacks.remove(oldListener);
        }
        // A new callback is built for these insets and given the dialog's window.
        dialog.edgeToEdgeCallback = new BottomSheetDialog.EdgeToEdgeCallback(dialog.bottomSheet, insets);
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
        BottomSheetDialog.EdgeToEdgeCallback newListener = dialog.edgeToEdgeCallback;
        ArrayList listeners = bottomSheetBehavior.callbacks;
        // The contains check keeps the same listener from being added twice.
        if (!listeners.contains(newListener)) {
            listeners.add(newListener);
        }
        // The insets are returned unchanged, so they are passed on unconsumed.
        return insets;
    }

    @Override
    public final void onCancel() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object convert(byte[] bytes) {
        // Wraps without copying, so the buffer shares the array and later changes to bytes show
        // through. Position starts at 0 and the limit is bytes.length.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final String toString() {
        // Type 15 prints the fragment, and type 6 prints the content info inside
        // ContentInfoCompat{}. Any other type uses Object's form.
        switch (this.type) {
            case 15:
                SupportRequestManagerFragment entryViewFragment = (SupportRequestManagerFragment) (this.target);
                return super.toString() + "{fragment=" + entryViewFragment + "}";
            default:
                switch (this.type) {
                    case 6: {
                        return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
                    }
                    default: {
                        return super.toString();
                    }
                }
        }

    }

    @Override
    public final int getUInt16() throws IOException {
        // The high byte is read first, since Java evaluates the left operand first. Example: bytes
        // 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either read throws.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public final void w(Throwable error) {
        // The failure is reported to the global error reporter, then an sgf analytics event
        // carries the error message as sgf_reason, and then the error is logged.
        GlobalHolder.instance.errorReporter.reportError("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalState signalState = (SignalState) target;
        Analytics.reportEvent(signalState.reportingContext, signalState.requestParams, "sgf", new Pair<>("sgf_reason", error.getMessage()));
        WebLog.error("Failed to initialize webview for loading SDKCore. ", error);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Target is the ActionMenuView. Without a click listener, the item counts as not handled
        // and false is returned.
        ActionMenuView.OnMenuItemClickListener menuListener = ((ActionMenuView) target).mOnMenuItemClickListener;
        boolean result = false;
        if (menuListener != null) {
            v_2 listenerHolder = (v_2) menuListener;
            boolean b;
            // When mMenuHostHelper.z() is true, the item counts as handled and the toolbar's mOnMenuItemClickListener is never called.
            if (((Toolbar) listenerHolder.D).mMenuHostHelper.z()) {
                b = true;
            } else {
                Toolbar.OnMenuItemClickListener clickListener = ((Toolbar) listenerHolder.D).mOnMenuItemClickListener;
                b = clickListener != null ? clickListener.onMenuItemClick(menuItem) : false;
            }
            if (b) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int readBytes(int length, byte[] buffer) throws IOException {
        int n = 0;
        int count = 0;
        // read() may return fewer bytes than asked, so the loop continues until length bytes or end of
        // stream.
        while (n < length) {
            count = ((InputStream) target).read(buffer, n, length - n);
            if (count == -1) {
                break;
            }
            n += count;
        }
        // Throws only if end of stream came before any byte. A partial read returns the shorter
        // count, and length of 0 returns 0.
        if (n == 0 && count == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return n;

    }

    /**
     * Type 18 owns a SizedBuffer created with 5.
     */
    public MultiDelegate(int tag) {
        type = 18;
        target = new SizedBuffer(5);
    }

    public MultiDelegate(int type, int extra) {
        this.type = type;
        // The type picks the target: 9 gets an empty ArrayDeque for the pool, 13 a nested type 11
        // delegate that build passes to ByteArrayLoader, 19 an AdMobExtras, and any other type an
        // empty Bundle.
        if (type != 9) {
            if (type != 13) {
                if (type != 19) {
                    target = new Bundle();
                    return;
                }
                AdMobExtras adMobExtras = new AdMobExtras();
                target = adMobExtras;
                // applyAdMobExtras removes this test device id again when the bundle sets
                // _emulatorLiveAds.
                adMobExtras.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            target = new MultiDelegate();
            return;
        }
        target = new ArrayDeque<>();
    }

    /**
     * Wraps a supplied target as it is. The caller must pair type with a target of the class that
     * role's methods cast to.
     */
    public MultiDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiDelegate(ContentInfo info) {
        type = 6;
        target = info;
    }

    public MultiDelegate(androidx.datastore.preferences.protobuf.CodedOutputStream output) {
        type = 7;
        // A null stream fails at once with a NullPointerException named output, before any field
        // is set.
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        // Links the stream back to this delegate. writeGroup passes that wrapper to the schema.
        output.wrapper = this;
    }

    public MultiDelegate(CallbackSource source) {
        type = 5;
        target = source;
    }

    public MultiDelegate(SwipeDismissBehavior behavior) {
        type = 29;
        // Both swipe distances are clamped to the range 0..1, which keeps 0.1 and 0.6 as they are,
        // and the swipe direction is set to 0. Target is left null.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.swipeDirection = 0;
    }

    public MultiDelegate(Object tag) {
        type = 26;
        // With a count of 1, a single countDown from onSuccess, onFailure or onCancel releases
        // runTask.
        target = new CountDownLatch(1);
    }

    public MultiDelegate(ByteBuffer buffer) {
        type = 8;
        target = buffer;
        // Sets big-endian order on the caller's buffer itself, which readUnsignedInt relies on.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiDelegate(StateStore store) {
        // Type 16, with the given store as target.
        this(16, store);
    }
}
