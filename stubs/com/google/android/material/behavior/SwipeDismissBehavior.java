// Stand-in for Material's SwipeDismissBehavior: holds its drag thresholds (f start alpha, g end alpha) and swipe direction d.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;
}
