// Stands in for ExoPlayer's DeviceInfo (a value the code only passes on).
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
