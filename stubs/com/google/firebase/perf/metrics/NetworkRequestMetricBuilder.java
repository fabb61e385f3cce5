// Compile-only stand-in for the Firebase Performance network request metric builder.
package com.google.firebase.perf.metrics;

import com.google.protobuf.z_2;

/**
 * Setters here return nothing, while Firebase's return the builder for chaining.
 */
public final class NetworkRequestMetricBuilder {
    public z_2 networkMetricBuilder;
    public String url;
    public String method;
    public String contentType;
    public long connectStart;
    public long contentLength;
    public long responseTime;
    public int responseCode;
    public boolean finished;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setConnectStart(long time) {
        this.connectStart = time;
    }

    public void setResponseCode(int code) {
        this.responseCode = code;
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    public void setContentLength(long length) {
        this.contentLength = length;
    }

    public void setResponseTime(long time) {
        this.responseTime = time;
    }

    public void finish() {
        this.finished = true;
    }
}
