// Stand-in for Material's SideSheetBehavior: holds the state x(int) sets.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int state;

    public void x(int state) {
        this.state = state;
    }
}
