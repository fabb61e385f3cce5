// Stand-in for androidx RecyclerView.Adapter under the name DispatchAdapter gives the links adapter.
package listing;

public abstract class LinkDao extends w1.f0_2 {
}
