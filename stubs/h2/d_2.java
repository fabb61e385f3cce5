// Stand-in for androidx AnimatedVectorDrawableCompat (R8 name): an animatable drawable.
package h2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class d_2 extends Drawable implements Animatable {
}
