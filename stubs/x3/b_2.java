// Stands in for ExoPlayer's AnalyticsListener.Events (a value the code only passes on).
package x3;

public final class b_2 {
}
