// Stands in for androidx AppCompatActivity under another name; the same activity as f.o_2.
package base;

public class PreferenceHost extends f.o_2 {
}
