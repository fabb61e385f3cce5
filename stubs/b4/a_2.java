// Stand-in for Glide's BaseRequestOptions (R8 name): j sets the placeholder, t the transformation.
package b4;

public class a_2 {
    public int placeholderId;
    public w3.h_2 transformation;
    public n3.h_2 signature;

    public Object j(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public a_2 t(w3.h_2 transformation) {
        this.transformation = transformation;
        return this;
    }
}
