// Compile-only stand-in for RxJava's Functions (its empty action).
package functions;

import actions.Action;

public final class Callbacks {
    public static final Action EMPTY_ACTION = new Action() {
    };
}
