// Stands in for androidx ActivityResultContracts.RequestMultiplePermissions (String[] -> Map<String, Boolean>).
package d;

public class c_2 {
}
