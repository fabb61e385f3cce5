// Compile-only stand-in for AppCompat's MenuBuilder.
package menu;

public class MenuBuilder {
}
