// Stand-in for Glide's Glide under its readable name: with(Context).
package com.bumptech.glide;

import android.content.Context;

public class Glide extends b_2 {
    public static RequestManager with(Context context) {
        return new RequestManager(new Glide(), context);
    }
}
