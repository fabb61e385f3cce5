// Stands in for ExoPlayer's Player.PositionInfo.
package u4;

public final class f2 {
    public final int index;
    public final long position;

    public f2(int index, long position) {
        this.index = index;
        this.position = position;
    }
}
