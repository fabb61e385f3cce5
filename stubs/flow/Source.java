// Compile-only stand-in for RxJava's Maybe source.
package flow;

public class Source {
}
