package views;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.video.go.AdmobOffActivity;
import com.video.go.MainActivity;
import com.video.go.ui.downloads.DownloadsFragment;

/**
 * The app's merged click listener; the kind picks the target and what a click does:
 *   7 = AdmobOffActivity's button: query its in-app product, connecting first when needed
 *   8 = MainActivity's storage sheet button: ask for the storage permissions
 *   9, 10, 11 = close the screen (PremiumActivity, SettingActivity, SettingsActivity)
 *   12 = DownloadsFragment's storage button: ask for the storage permissions
 *   13 = close the add-link dialog
 */
public final class ActionClickListener implements View.OnClickListener {

    /** The in-app product id of AdmobOffActivity. */
    public static final String ADMOB_OFF_PRODUCT = "admob_off";

    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7:
                AdmobOffActivity admobOff = (AdmobOffActivity) target;
                if (admobOff.ensureBillingReady(ADMOB_OFF_PRODUCT)) {
                    admobOff.queryProductDetails(ADMOB_OFF_PRODUCT);
                }
                return;
            case 8:
                MainActivity main = (MainActivity) target;
                main.permissionLauncher.launch(main.permissions);
                return;
            case 12:
                DownloadsFragment downloads = (DownloadsFragment) target;
                downloads.permissionLauncher.launch(downloads.storagePermissions);
                return;
            case 13:
                ((DialogFragment) target).dismiss();
                return;
            default:
                ((Activity) target).finish();
        }
    }
}
