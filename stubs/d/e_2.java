// Stands in for androidx ActivityResultContracts.StartIntentSenderForResult (IntentSenderRequest -> ActivityResult).
package d;

public class e_2 {
}
