/*
 * Wraps an HttpURLConnection so a request records Firebase network metrics into one
 * NetworkRequestMetricBuilder, timed by one ClockSnapshot. The first call to connect or to a
 * response-side method stamps the connect start, and response-side methods also record the HTTP
 * method. The first getResponseCode or getResponseMessage stamps the response start. Stream bodies
 * are wrapped in InstrHttpInputStream sharing the builder and timer, while non-stream content
 * completes the metric at once. Failing connect, content and stream calls report through
 * PathUtil.recordFailure and then rethrow the same exception.
 */
package app.metrics2;

import app.perf.ClockSnapshot;
import app.util.PathUtil;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.InstrHttpInputStream;
import com.google.firebase.perf.network.InstrHttpOutputStream;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class MeteredConnection {
  public static final AndroidLogger log = AndroidLogger.getInstance();

  public final HttpURLConnection connection;
  public final NetworkRequestMetricBuilder metrics;
  public final ClockSnapshot timer;

  /**
   * -1 means not yet set. connectTime holds the timer's wall time from the first connect or
   * prepareRequest, and requestTime holds the elapsed time at the first getResponseCode or
   * getResponseMessage. Neither is reset afterwards.
   */
  public long connectTime = -1;
  public long requestTime = -1;

  public MeteredConnection(HttpURLConnection connection,
      ClockSnapshot timer, NetworkRequestMetricBuilder builder) {
    this.connection = connection;
    metrics = builder;
    this.timer = timer;
    // The URL is recorded at construction, before any connect.
    builder.setUrl(connection.getURL().toString());
  }

  public final void connect() throws IOException {
    // record the connection start time only once
    if (connectTime == -1) {
      // resetToNow restarts the timer here, so later elapsedSince values, such as the response
      // time and requestTime, are measured from the connect start.
      timer.resetToNow();
      connectTime = timer.wallTime;
      metrics.setConnectStart(connectTime);
    }

    try {
      connection.connect();
    } catch (IOException e) {
      // The failure is recorded on the metric before the exception goes back to the caller
      // unchanged.
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }
  }

  public final Object getContent() throws IOException {
    prepareRequest();

    int code = connection.getResponseCode();

    metrics.setResponseCode(code);

    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    // A stream body is wrapped so its reads go through InstrHttpInputStream with the same metrics
    // and timer. finish is called here only for non-stream content.
    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new InstrHttpInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setContentLength(connection.getContentLength());
      // The response time is the elapsed time since the timer was reset at connect start.
      metrics.setResponseTime(timer.elapsedSince());
      metrics.finish();
    }

    return content;
  }

  /**
   * Follows the same flow as getContent, with the allowed content classes passed through to the
   * connection.
   */
  public final Object getContentOfTypes(Class[] allowedContentTypes) throws IOException {
    prepareRequest();

    int code = connection.getResponseCode();

    metrics.setResponseCode(code);

    Object content;
    try {
      content = connection.getContent(allowedContentTypes);
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    if (content instanceof InputStream) {
      metrics.setContentType(connection.getContentType());
      content = new InstrHttpInputStream((InputStream) content, metrics, timer);
    } else {
      metrics.setContentType(connection.getContentType());
      metrics.setContentLength(connection.getContentLength());
      metrics.setResponseTime(timer.elapsedSince());
      metrics.finish();
    }

    return content;
  }

  public final InputStream getErrorStream() {
    prepareRequest();

    // A failure to read the response code is only logged, so the error stream is still returned. A
    // null error stream is returned as is, without wrapping.
    try {
      int code = connection.getResponseCode();
      metrics.setResponseCode(code);
    } catch (IOException e) {
      log.warn("IOException thrown trying to obtain the response code");
    }

    InputStream inputStream = connection.getErrorStream();
    if (inputStream != null) {
      return new InstrHttpInputStream(inputStream, metrics, timer);
    }

    return inputStream;
  }

  public final InputStream getInputStream() throws IOException {
    prepareRequest();

    int code = connection.getResponseCode();

    metrics.setResponseCode(code);
    metrics.setContentType(connection.getContentType());

    InputStream inputStream;
    try {
      inputStream = connection.getInputStream();
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    if (inputStream != null) {
      return new InstrHttpInputStream(inputStream, metrics, timer);
    }

    return inputStream;
  }

  /**
   * equals, hashCode and toString defer to the wrapped connection.
   */
  @Override
  public final boolean equals(final Object o) {
    return connection.equals(o);
  }

  /**
   * Uploads are wrapped in InstrHttpOutputStream with the same builder and timer. This path does
   * not call prepareRequest, so by itself it records neither the connect start nor the method.
   */
  public final OutputStream getOutputStream() throws IOException {

    OutputStream outputStream;
    try {
      outputStream = connection.getOutputStream();
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    if (outputStream != null) {
      return new InstrHttpOutputStream(outputStream, metrics, timer);
    } else {
      return outputStream;
    }
  }

  public final int getResponseCode() throws IOException {
    prepareRequest();
    
    long requestTime = this.requestTime;
    // The response start is stamped only on the first call. For example, a first call made some
    // time after connect records that elapsed value, and later calls, including
    // getResponseMessage, skip this block.
    if (requestTime == -1) {
      requestTime = this.requestTime = timer.elapsedSince();
      z_2 builder = metrics.networkMetricBuilder;
      builder.j();
      NetworkRequestMetric.setResponseStartTime((NetworkRequestMetric) builder.D, requestTime);
    }

    int responseCode;
    try {
      responseCode = connection.getResponseCode();
      metrics.setResponseCode(responseCode);
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    return responseCode;
  }

  public final String getResponseMessage() throws IOException {
    prepareRequest();

    long requestTime = this.requestTime;
    if (requestTime == -1) {
      requestTime = this.requestTime = timer.elapsedSince();
      z_2 builder = metrics.networkMetricBuilder;
      builder.j();
      NetworkRequestMetric.setResponseStartTime((NetworkRequestMetric) builder.D, requestTime);
    }

    String responseMessage;
    try {
      responseMessage = connection.getResponseMessage();
      // The code is read again so that the metric also gets the status along with the message.
      metrics.setResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      PathUtil.recordFailure(timer, metrics, metrics);
      throw e;
    }

    return responseMessage;
  }

  @Override
  public final int hashCode() {
    return connection.hashCode();
  }

  /**
   * Called at the start of every response-side method. Its connect-start block matches the one in
   * connect, so whichever runs first stamps the time.
   */
  public final void prepareRequest() {
    if (connectTime == -1) {
      timer.resetToNow();
      connectTime = timer.wallTime;
      metrics.setConnectStart(connectTime);
    }

    String method = connection.getRequestMethod();
    // When the connection reports no method, doOutput decides it: true gives POST and false gives
    // GET.
    if (method == null) {
      if (connection.getDoOutput()) {
        method = "POST";
      } else {
        method = "GET";
      }
    }

    metrics.setMethod(method);
  }

  @Override
  public final String toString() {
    return connection.toString();
  }
}
