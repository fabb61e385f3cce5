// Stand-in for Glide's RequestManager under its readable names.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager extends q_2 {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        super(glide, context);
        this.glide = glide;
        this.context = context;
    }
}
