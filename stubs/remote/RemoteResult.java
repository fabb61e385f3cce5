// Compile-only stand-in for Firebase Remote Config's fetch result.
package remote;

public class RemoteResult {
}
