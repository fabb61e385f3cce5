// Stand-in for Glide's RequestManager (R8 name): C the Glide, D the context.
package com.bumptech.glide;

import android.content.Context;

public class q_2 {
    public final b_2 C;
    public final Context D;

    public q_2(b_2 glide, Context context) {
        C = glide;
        D = context;
    }
}
