/*
 * Screen that only inflates activity_main3 and sets its root as the content view, throwing a
 * NullPointerException if inflation returns null.
 */
package com.video.go;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity3 extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();

        View rootView = layoutInflater.inflate(R.layout.activity_main3, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        setContentView((ConstraintLayout) rootView);


    }
}
