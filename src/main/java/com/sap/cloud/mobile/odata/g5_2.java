package com.sap.cloud.mobile.odata;

/**
 * Holds a mapping split into a path and a label; path stays null and label stays "" until set.
 */
public class g5_2 {
  private String path;
  private String label = "";
  private boolean d = false;
  private dc myProperty;

  private static g5_2 a(String path, String label) {
    g5_2 customPath = new g5_2();
    customPath.h(path);
    customPath.i(label);
    return customPath;
  }

  private static g5_2 b(String path) {
    g5_2 customPath = new g5_2();
    customPath.i(path);
    return customPath;
  }

  /**
   * Returns null for any name not listed below, so callers must check before use.
   */
  public static g5_2 c(String name) {
    final String mappingString;
    if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationAuthorEmail")) {
      mappingString = "author/email";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationAuthorName")) {
      mappingString = "author/name";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationAuthorUri")) {
      mappingString = "author/uri";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationContributorEmail")) {
      mappingString = "contributor/email";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationContributorName")) {
      mappingString = "contributor/name";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationContributorUri")) {
      mappingString = "contributor/uri";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationPublished")) {
      mappingString = "published";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationRights")) {
      mappingString = "rights";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationSubtitle")) {
      mappingString = "subtitle";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationSummary")) {
      mappingString = "summary";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationTitle")) {
      mappingString = "title";
    } else if (com.sap.cloud.mobile.odata.core.q2_2.c(name, "SyndicationUpdated")) {
      mappingString = "updated";
    } else {
      return null;
    }
    // A mapping with a slash becomes a path plus label through a(); one without becomes a
    // label-only instance through b().
    String nonNullMapping = com.sap.cloud.mobile.odata.core.v1_2.b(mappingString);
    int slashPos = com.sap.cloud.mobile.odata.core.p2_2.o(nonNullMapping, "/");
    if (slashPos != -1) {
      String label = com.sap.cloud.mobile.odata.core.p2_2.R(nonNullMapping, 0, slashPos);
      String path = com.sap.cloud.mobile.odata.core.p2_2.Q(nonNullMapping, (slashPos + 1));
      // For "author/email", label is the text before the slash and path the text after it.
      return a(path, label);
    } else {
      // Single-segment mappings such as "title" leave d() returning null.
      return b(nonNullMapping);
    }
  }

  public final String d() {
    return this.path;
  }

  public final String e() {
    return this.label;
  }

  public final boolean f() {
    return d;
  }

  public final dc g() {
    // Read through u_2.a under the name "myProperty" rather than returned directly.
    return (dc) com.sap.cloud.mobile.odata.core.u_2.a(this, "myProperty", this.myProperty);
  }

  public final void h(String value) {
    this.path = value;
  }

  public final void i(String value) {
    this.label = value;
  }

  public final void j(boolean value) {
    d = value;
  }

  public final void k(dc value) {
    this.myProperty = value;
  }
}
