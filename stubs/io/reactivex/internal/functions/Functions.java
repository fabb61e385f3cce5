// Compile-only stand-in for RxJava's Functions (its empty action).
package io.reactivex.internal.functions;

import io.reactivex.functions.Action;

public final class Functions {
    public static final Action EMPTY_ACTION = new Action() {
    };
}
