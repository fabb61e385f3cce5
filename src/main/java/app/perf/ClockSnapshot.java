/*
 * Captures two timestamps in microseconds: one from the wall clock and one from the monotonic
 * elapsed-realtime clock. It parcels them as two longs, wall time first. Elapsed differences use
 * the monotonic value, so changes to the wall clock do not skew them.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.parcel.ParcelCreator;

public final class ClockSnapshot implements Parcelable {
    public static final Parcelable.Creator<ClockSnapshot> CREATOR = new ParcelCreator(29);
    public long elapsedTime;
    public long wallTime;

    /**
     * Both clocks are read now; wall time has only millisecond precision scaled to micros, so its
     * last three digits are always zero.
     */
    public ClockSnapshot() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    /**
     * Takes a fresh snapshot and subtracts, giving microseconds elapsed; captured at 5,000,000 and
     * read at 7,500,000, this returns 2,500,000.
     */
    public final long elapsedSince() {
        return new ClockSnapshot().elapsedTime - this.elapsedTime;
    }

    public final long getWallTime() {
        return this.wallTime;
    }

    public final void resetToNow() {
        this.wallTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedTime = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Whatever reads this parcel back must take the two longs in this same order.
        parcel.writeLong(this.wallTime);
        parcel.writeLong(this.elapsedTime);
    }

    public ClockSnapshot(long wallTime, long elapsedTime) {
        this.wallTime = wallTime;
        this.elapsedTime = elapsedTime;
    }
}
