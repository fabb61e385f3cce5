// Stand-in for Glide's Glide: with(Context) gives a request manager for the context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(new Glide(), context);
    }
}
