// Stands in for androidx ActivityResultContracts.RequestMultiplePermissions under another name (see d.c_2).
package contracts;

public final class StartContract extends d.c_2 {
}
