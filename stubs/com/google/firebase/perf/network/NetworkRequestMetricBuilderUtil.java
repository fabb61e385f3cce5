// Compile-only stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil (the Apache response header readers).
package com.google.firebase.perf.network;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * A non-numeric content-length makes Long.valueOf throw here, where Firebase catches it and
 * returns null.
 */
public final class NetworkRequestMetricBuilderUtil {
    public static Long getApacheHttpResponseContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        return header == null ? null : Long.valueOf(header.getValue());
    }

    public static String getApacheHttpMessageContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
