// Compile-only stand-in for RxJava's ObservableEmitter interface.
package io.reactivex;

public interface ObservableEmitter {
}
