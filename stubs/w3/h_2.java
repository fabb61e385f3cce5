// Stand-in for a Glide bitmap transformation (R8 name), held by the request.
package w3;

public class h_2 {
}
