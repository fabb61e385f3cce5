// Stands in for androidx ActivityResultLauncher: launches through the framework (permissions, activities, intent senders).
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import java.util.LinkedHashMap;

public final class ActivityResultLauncher {
    public final Object owner;
    public final ActivityResultCallback callback;
    public final Object contract;

    public ActivityResultLauncher(Object owner, ActivityResultCallback callback, Object contract) {
        this.owner = owner;
        this.callback = callback;
        this.contract = contract;
    }

    /** String[] asks for permissions, an IntentSenderRequest or an Intent starts for a result. */
    public void launch(Object input) {
        ComponentActivity activity = owner instanceof Fragment ? (ComponentActivity) ((Fragment) owner).requireActivity() : (ComponentActivity) owner;
        int code = activity.requestCode(this);
        if (input instanceof String[]) {
            String[] permissions = (String[]) input;
            LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != 0) {
                    activity.requestPermissions(permissions, code);
                    return;
                }
                granted.put(p, true);
            }
            callback.onActivityResult(granted);
        } else if (input instanceof IntentSenderRequest) {
            IntentSenderRequest r = (IntentSenderRequest) input;
            try {
                activity.startIntentSenderForResult(r.sender, code, r.fillInIntent, r.flagsMask, r.flagsValues, 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed send gives a canceled result with no data; androidx also puts the
                // exception in the result's intent.
                callback.onActivityResult(new ActivityResult(0, null));
            }
        } else {
            activity.startActivityForResult((Intent) input, code);
        }
    }
}
