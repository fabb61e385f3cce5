// Stands in for ExoPlayer's AnalyticsListener.EventTime (a value the code only passes on).
package v4;

public final class b_2 {
}
