// Stands in for ExoPlayer's Player interface (as analytics listeners receive it).
package com.google.android.exoplayer2;

public interface Player {
}
