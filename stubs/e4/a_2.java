// Stand-in for Glide's AndroidResourceSignature (R8 name): the night mode and the app version key.
package e4;

public final class a_2 implements n3.h_2 {
    public final int nightMode;
    public final n3.h_2 applicationVersion;

    public a_2(int nightMode, n3.h_2 applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }
}
