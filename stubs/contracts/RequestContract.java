// Stands in for androidx ActivityResultContracts.StartIntentSenderForResult under another name (see d.e_2).
package contracts;

public final class RequestContract extends d.e_2 {
}
