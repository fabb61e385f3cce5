package com.video.go;

import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;

import f.o_2;

import navigation.NavigationClickListener;

public class SettingActivity extends o_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        // The value 10 selects this screen's handling in NavigationClickListener. Other activities
        // pass 9 and 11.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(10,this));
    }
}
