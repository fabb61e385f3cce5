// Compile-only stand-in for RxJava's ObservableOnSubscribe interface.
package io.reactivex;

public interface ObservableOnSubscribe {
    void subscribe(ObservableEmitter emitter);
}
