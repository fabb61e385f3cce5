// Compile-only stand-in for Glide's SupportRequestManagerFragment.
package com.bumptech.glide.manager;

public class SupportRequestManagerFragment {
}
