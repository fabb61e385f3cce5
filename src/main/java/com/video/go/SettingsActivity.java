/*
 * Hosts a preference screen inflated from root_preferences inside the settings container, with
 * toolbar navigation handled by ActionClickListener. SettingsFragment.Y inflates the XML and
 * attaches it to the fragment's PreferenceManager. If rootKey is given, it descends to the nested
 * screen with that key. It then swaps that screen in as the manager's current screen and hooks a
 * DispatchAdapter onto the follow_system list preference.
 */
package com.video.go;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.adapter.DispatchAdapter;

import com.google.android.gms.internal.ads.rv0;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import views.ActionClickListener;


public class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On recreation the FragmentManager restores the fragment itself, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.settings, new SettingsFragment(), null);
            // This is the same path as commit(): it runs asynchronously and does not allow state
            // loss.
            transaction.commitInternal(false);
        }
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(11, this));
    }

    @SuppressWarnings("deprecation")
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public final void Y(String rootKey) {
            PreferenceManager preferenceManager = mPreferenceManager;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            // mNoCommit stops each inflated preference from committing defaults on its own. The
            // editor is applied once, after the whole tree is attached.
            preferenceManager.mNoCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup root;
            try {
                root = inflater.c(parser);
            } finally {
                parser.close();
            }
            PreferenceScreen rootScreen = (PreferenceScreen) root;
            Preference preference = rootScreen;
            preference.onAttachedToHierarchy(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.mEditor;
            if (editor != null) {
                editor.apply();
            }
            boolean screenChanged = false;
            preferenceManager.mNoCommit = false;
            // Pick the nested screen matching the requested key
            if (rootKey != null) {
                preference = rootScreen.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    // rootKey must name a PreferenceScreen. Any other preference, or no match at
                    // all, throws here.
                    throw new IllegalArgumentException(rv0.i("Preference object with key ", rootKey,
                            " is not a PreferenceScreen"));
                }
            }
            PreferenceScreen screen = (PreferenceScreen) preference;
            PreferenceManager manager = mPreferenceManager;
            PreferenceGroup currentScreen = manager.mPreferenceScreen;
            // Only a different screen detaches the old one and triggers the rebind below.
            if (screen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.onDetached();
                }
                manager.mPreferenceScreen = screen;
                screenChanged = true;
            }
            // Schedule binding of the new screen once the view exists
            if (screenChanged && screen != null) {
                mHavePrefs = true;
                if (mInitDone) {
                    Handler handler = mHandler;
                    // While mInitDone is false, binding waits for view creation. Once it is true,
                    // the hasMessages check keeps repeated calls from queueing message 1 more than
                    // once.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            PreferenceManager activeManager = mPreferenceManager;
            Preference followSystem = null;
            if (activeManager != null) {
                PreferenceGroup activeScreen = activeManager.mPreferenceScreen;
                if (activeScreen != null) {
                    followSystem = activeScreen.findPreference("follow_system");
                }
            }
            // The active screen must contain a ListPreference keyed follow_system. Otherwise the
            // cast or the listener assignment throws.
            ListPreference followSystemList = (ListPreference) followSystem;
            followSystemList.mOnChangeListener = new DispatchAdapter(14, this);
        }
    }
}
