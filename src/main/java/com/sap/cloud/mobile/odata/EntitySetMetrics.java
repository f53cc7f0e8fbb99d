/*
 * Holds the seventeen metrics recorded for one entity set: times, sizes and row counts for plain,
 * delta and tracked queries, plus read, create, update, delete and link times. The constructor
 * builds each metric once from the set name, and every getter returns that same instance, so
 * repeated callers share one metric.
 */
package com.sap.cloud.mobile.odata;

/**
 * The metrics the online provider records for one entity set: query, read, create, update, delete
 * and link times, result sizes and row counts. Each metric is made once, named after the set.
 */
public class EntitySetMetrics {
  /**
   * Each name is the set name, a slash and a suffix; for a set named Orders the query time metric
   * is Orders/queryTime and its gzip size is Orders/querySizeGzip.
   */
  public EntitySetMetrics(String name) {
    // Time metrics come from Metric.microseconds, while sizes and row counts come from
    // Metric.create.
    queryTime = Metric.microseconds(name + "/queryTime");
    querySize = Metric.create(name + "/querySize");
    queryGzip = Metric.create(name + "/querySizeGzip");
    queryRows = Metric.create(name + "/queryRows");
    // Delta and tracked queries get their own time, size and gzip size metrics, but no row count
    // as plain queries do.
    deltaQueryTime = Metric.microseconds(name + "/deltaQueryTime");
    deltaQuerySize = Metric.create(name + "/deltaQuerySize");
    deltaQueryGzip = Metric.create(name + "/deltaQuerySizeGzip");
    trackedQueryTime = Metric.microseconds(name + "/trackedQueryTime");
    trackedQuerySize = Metric.create(name + "/trackedQuerySize");
    trackedQueryGzip = Metric.create(name + "/trackedQuerySizeGzip");
    readTime = Metric.microseconds(name + "/readTime");
    createTimer = Metric.microseconds(name + "/createTime");
    updateTime = Metric.microseconds(name + "/updateTime");
    deleteTimer = Metric.microseconds(name + "/deleteTime");
    // Metric's own factories name the link time metrics from the set name alone, with no suffix
    // built here.
    createLinkTime = Metric.createLinkTime(name);
    updateLinkTime = Metric.updateLinkTime(name);
    deleteLinkTime = Metric.deleteLinkTime(name);
  }

  public final Metric getQueryTime() {
    return queryTime;
  }

  public final Metric getQuerySize() {
    return querySize;
  }

  public final Metric getQueryGzip() {
    return queryGzip;
  }

  public final Metric getQueryRows() {
    return queryRows;
  }

  public final Metric getDeltaQueryTime() {
    return deltaQueryTime;
  }

  public final Metric getDeltaQuerySize() {
    return deltaQuerySize;
  }

  public final Metric getDeltaQueryGzip() {
    return deltaQueryGzip;
  }

  public final Metric getTrackedQueryTime() {
    return trackedQueryTime;
  }

  public final Metric getTrackedQuerySize() {
    return trackedQuerySize;
  }

  public final Metric getTrackedQueryGzip() {
    return trackedQueryGzip;
  }

  public final Metric getReadTime() {
    return readTime;
  }

  public final Metric getCreateTimer() {
    return createTimer;
  }

  public final Metric getUpdateTime() {
    return updateTime;
  }

  public final Metric getDeleteTimer() {
    return deleteTimer;
  }

  /**
   * Time of creating links from this set (createLink).
   */
  public final Metric getMetric() {
    return createLinkTime;
  }

  /**
   * Time of updating links from this set (updateLink).
   */
  public final Metric getCache() {
    return updateLinkTime;
  }

  /**
   * Time of deleting links from this set (deleteLink).
   */
  public final Metric getLinkTimer() {
    return deleteLinkTime;
  }

  /**
   * All metric fields are final and assigned only in the constructor, so they are set before any
   * getter runs and are never replaced.
   */
  private final Metric queryTime;
  private final Metric querySize;
  private final Metric queryGzip;
  private final Metric queryRows;
  private final Metric deltaQueryTime;
  private final Metric deltaQuerySize;
  private final Metric deltaQueryGzip;
  private final Metric trackedQueryTime;
  private final Metric trackedQuerySize;
  private final Metric trackedQueryGzip;
  private final Metric readTime;
  private final Metric createTimer;
  private final Metric updateTime;
  private final Metric deleteTimer;
  private final Metric createLinkTime;
  private final Metric updateLinkTime;
  private final Metric deleteLinkTime;
}
