// Stands in for ExoPlayer's Player interface as analytics listeners receive it.
package u4;

public interface g2_2 {
}
