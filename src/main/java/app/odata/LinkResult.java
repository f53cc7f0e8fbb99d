package app.odata;

/**
 * Kind and url of a link read from a feed.
 *
 */
class LinkResult {

  /**
   * kind of link result
   */
  private int kind = 0;
  /**
   * link result url
   */
  private String url = "";

  /**
   * Implements field getter method.
   *
   * @return {@code int} field value.
   */
  public final int getKind() {
    return this.kind;
  }

  /**
   * Implements field getter method.
   *
   * @return {@code String} field value.
   */
  public final String getUrl() {
    return this.url;
  }

  /**
   * Implements field setter method.
   *
   * @param x New value for field.
   */
  public final void setKind(int x) {
    // kind stays 0 until set. AtomFeedReader sets 1 for delta, 2 for next and 3 for self. url
    // starts as the empty string.
    kind = x;
  }

  /**
   * Implements field setter method.
   *
   * @param x New value for field.
   */
  public final void setUrl(String x) {
    url = x;
  }

}
