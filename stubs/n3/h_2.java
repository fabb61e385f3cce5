// Stand-in for Glide's Key (R8 name).
package n3;

public interface h_2 {
}
