// Stands in for androidx ActivityResultContracts: the contracts a launcher is registered with, told apart by class.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    /** String[] -> Map<String, Boolean>. */
    public static final class RequestMultiplePermissions {
    }

    /** Intent -> ActivityResult. */
    public static final class StartActivityForResult {
    }

    /** IntentSenderRequest -> ActivityResult. */
    public static final class StartIntentSenderForResult {
    }
}
