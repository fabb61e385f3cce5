// Compile-only stand-in for a Glide manager marker interface MultiDelegate implements.
package com.bumptech.glide.manager;

public interface n_2 {
}
