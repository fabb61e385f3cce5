// Stand-in for Material's SideSheetBehavior: holds the state setState sets.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
