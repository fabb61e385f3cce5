// Stand-in for Glide's RequestBuilder under its readable names.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import b4.a_2;

public class RequestBuilder extends o_2 {
    public RequestBuilder(Glide glide, RequestManager manager, Class resourceClass, Context context) {
        super(glide, manager, resourceClass, context);
    }

    public RequestBuilder load(Bitmap bitmap) {
        B(bitmap);
        return this;
    }

    public Object apply(a_2 options) {
        return w(options);
    }

    public void into(ImageView view) {
        z(view);
    }
}
