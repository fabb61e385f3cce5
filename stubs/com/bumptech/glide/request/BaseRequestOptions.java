// Stand-in for Glide's BaseRequestOptions: the placeholder, the transformation and the signature.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;

public class BaseRequestOptions {
    public int placeholderId;
    public w3.h_2 transformation;
    public Key signature;

    public Object placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public BaseRequestOptions transform(w3.h_2 transformation) {
        this.transformation = transformation;
        return this;
    }
}
