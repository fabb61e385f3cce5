// Stands in for androidx ActivityResultContracts.StartActivityForResult (Intent -> ActivityResult).
package contracts;

public final class ContentPicker {
}
