// Stand-in for Glide's ObjectKey (R8 name).
package e4;

import java.util.Objects;

public final class d_2 implements n3.h_2 {
    public final Object object;

    public d_2(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && Objects.equals(object, ((d_2) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }
}
