// Stands in for ExoPlayer's DeviceInfo (a value the code only passes on).
package u4;

public final class q_2 {
}
