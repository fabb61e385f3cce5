// Compile-only stand-in for RxJava's MaybePeek, holding its source and callbacks.
package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;

public class MaybePeek extends Maybe {
    public final Maybe source;
    public final Action onComplete;
    public final Object onSuccess;

    public MaybePeek(Maybe source, Action onComplete, androidx.fragment.app.f_2 onSuccess) {
        this.source = source;
        this.onComplete = onComplete;
        this.onSuccess = onSuccess;
    }
}
