/*
 * Wraps an Apache ResponseHandler so the network metric is completed when the response arrives. It
 * then passes the response to the wrapped handler and returns that handler's result.
 */
package app.metrics2;

import app.perf.ClockSnapshot;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class MeteredResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final ClockSnapshot timer;
    public final NetworkRequestMetricBuilder metrics;

    public MeteredResponseHandler(ResponseHandler handler, ClockSnapshot timer, NetworkRequestMetricBuilder httpMetric) {
      delegate = handler;
      this.timer = timer;
      metrics = httpMetric;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
      // The response time is the timer's elapsed value on entry. finish runs before the delegate,
      // so the delegate's own processing is not timed.
      metrics.setResponseTime(timer.elapsedSince());

      metrics.setResponseCode(httpResponse.getStatusLine().getStatusCode());

      // Length and type are set only when the helper finds them in the response; otherwise they
      // stay unset on the metric.
      Long contentLength = NetworkRequestMetricBuilderUtil.getApacheHttpResponseContentLength(httpResponse);
      if (contentLength != null) metrics.setContentLength(contentLength);

      String contentType = NetworkRequestMetricBuilderUtil.getApacheHttpMessageContentType(httpResponse);
      if (contentType != null) metrics.setContentType(contentType);

      metrics.finish();

      return delegate.handleResponse(httpResponse);
    }
  }
