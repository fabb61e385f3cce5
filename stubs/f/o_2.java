// Stands in for androidx AppCompatActivity.
package f;

public class o_2 extends androidx.fragment.app.d0_2 {
}
