/*
 * Groups timing and size metrics for an online method call. Each of the three getters reads its
 * field through ValueRequire along with a field name, while onlineMethodMetric has only a setter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class OnlineMetrics {
  public final Metric getOnlineExecuteMethodTime() {
    return (Metric) ValueRequire.requireValue(this, "onlineExecuteMethodTime", onlineExecuteMethodTime);
  }

  public final Metric getOnlineMethodResultBytes() {
    return (Metric) ValueRequire.requireValue(this, "onlineMethodResultBytes", onlineMethodResultBytes);
  }

  public final Metric getOnlineMethodResultBytesGzip() {
    // The name passed to ValueRequire is onlineMethodResultBytes_gzip, not the Java field name.
    return (Metric) ValueRequire.requireValue(this, "onlineMethodResultBytes_gzip", onlineMethodResultBytesGzip);
  }

  public final void setOnlineExecuteMethodTime(Metric value) {
    onlineExecuteMethodTime = value;
  }

  public final void setOnlineMethodResultBytes(Metric value) {
    onlineMethodResultBytes = value;
  }

  public final void setOnlineMethodResultBytesGzip(Metric value) {
    onlineMethodResultBytesGzip = value;
  }

  public final void setOnlineMethodMetric(Metric value) {
    onlineMethodMetric = value;
  }

  private Metric onlineMethodResultBytes;
  private Metric onlineMethodResultBytesGzip;
  private Metric onlineMethodMetric;
  private Metric onlineExecuteMethodTime;

}
