// Stands in for androidx Fragment under its real name; the same fragment as a0_2.
package androidx.fragment.app;

public class Fragment extends a0_2 {
}
