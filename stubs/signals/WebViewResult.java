// Compile-only stand-in for the AdMob web view initialization result.
package signals;

public final class WebViewResult {
}
