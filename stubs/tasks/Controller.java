// Compile-only stand-in for a marker interface MultiDelegate implements.
package tasks;

public interface Controller {
}
