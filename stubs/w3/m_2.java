// Stand-in for Glide's DiskCacheStrategy (R8 name).
package w3;

public class m_2 {
}
