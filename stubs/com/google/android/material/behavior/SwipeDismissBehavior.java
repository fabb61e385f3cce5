// Stand-in for Material's SwipeDismissBehavior: holds its drag thresholds and swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;
}
