// Stand-in for androidx AnimatedVectorDrawableCompat: an animatable drawable.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedVectorDrawableCompat extends Drawable implements Animatable {
}
