// Stands in for Google Mobile Ads' RequestConfiguration.Builder (an R8-merged class): D child-directed, E under-age, F rating, G test devices.
package androidx.activity.result;

import java.util.ArrayList;

public final class i_2 {
    public final int kind;
    public int D = -1;
    public int E = -1;
    public Object F;
    public Object G = new ArrayList();

    public i_2(int kind) {
        this.kind = kind;
    }
}
