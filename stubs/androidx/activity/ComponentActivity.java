// Stands in for androidx ComponentActivity: registers result launchers and answers them from the framework's result callbacks.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ComponentActivity extends Activity {
    public static final int FIRST_CODE = 0x7000;
    public final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    /**
     * Nothing is registered at this call; androidx registers here and throws once the activity has
     * started, while this stub registers on first launch.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, Object contract) {
        return new ActivityResultLauncher(this, callback, contract);
    }

    /** The request code of a launcher, registering it on first use. */
    public final int requestCode(ActivityResultLauncher launcher) {
        if (!launchers.contains(launcher)) launchers.add(launcher);
        // Codes here are 0x7000 plus the registration order; androidx picks random request codes.
        return FIRST_CODE + launchers.indexOf(launcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int index = requestCode - FIRST_CODE;
        if (index < 0 || index >= launchers.size()) return;
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) result.put(permissions[i], i < grantResults.length && grantResults[i] == 0);
        launchers.get(index).callback.onActivityResult(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - FIRST_CODE;
        if (index >= 0 && index < launchers.size()) launchers.get(index).callback.onActivityResult(new ActivityResult(resultCode, data));
    }
}
