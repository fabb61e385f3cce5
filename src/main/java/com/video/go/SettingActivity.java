/*
 * Shows the activity_setting layout. Its only behaviour is the toolbar navigation click, which is
 * delegated to the shared ActionClickListener.
 */
package com.video.go;

import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import views.ActionClickListener;

public class SettingActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        // The value 10 selects this screen's handling in ActionClickListener. Other activities
        // pass 9 and 11.
        toolbar.setNavigationOnClickListener(new ActionClickListener(10,this));
    }
}
