// Compile-only stand-in for RxJava's MaybePeek, holding its source and callbacks.
package flow;

import actions.Action;

public class PeekSource extends Source {
    public final Source source;
    public final Action onComplete;
    public final Object onSuccess;

    public PeekSource(Source source, Action onComplete, androidx.fragment.app.f_2 onSuccess) {
        this.source = source;
        this.onComplete = onComplete;
        this.onSuccess = onSuccess;
    }
}
