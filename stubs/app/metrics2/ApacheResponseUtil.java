// Compile-only stand-in for the Firebase Performance helper that reads Apache response headers.
package app.metrics2;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ApacheResponseUtil {
    public static Long contentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        return header == null ? null : Long.valueOf(header.getValue());
    }

    public static String contentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
