// Compile-only stand-in for Firebase Remote Config's fetched snapshot.
package remote;

public class RemoteSnapshot {
}
