/*
 * Declares an empty Binder subclass that adds no members of its own.
 */
package app.mediaservice;

import android.os.Binder;

public final class LocalBinder extends Binder {
}
