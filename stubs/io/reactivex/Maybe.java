// Compile-only stand-in for RxJava's Maybe.
package io.reactivex;

public class Maybe {
}
