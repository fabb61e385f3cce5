// Stand-in for Glide's RequestOptions: the signature and the disk cache strategy.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions extends BaseRequestOptions {
    public DiskCacheStrategy diskCacheStrategy;

    public Object signature(Key signature) {
        this.signature = signature;
        return this;
    }

    public Object diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }
}
