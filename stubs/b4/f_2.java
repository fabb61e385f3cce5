// Stand-in for Glide's RequestOptions (R8 name): n sets the signature.
package b4;

public class f_2 extends a_2 {
    public Object n(n3.h_2 signature) {
        this.signature = signature;
        return this;
    }
}
