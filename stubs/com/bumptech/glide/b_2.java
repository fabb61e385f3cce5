// Stand-in for Glide's Glide (R8 name): f(Context) gives a request manager for the context.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    public static q_2 f(Context context) {
        return new q_2(new b_2(), context);
    }
}
