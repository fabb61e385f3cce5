// Compile-only stand-in for the GMS Task type.
package com.google.android.gms.tasks;

public interface Task {
}
