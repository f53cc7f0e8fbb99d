/*
 * Turns one of twelve fixed syndication property names into a target mapping. A mapping with a
 * slash is split into a label and a path, while a single-word mapping sets only the label. Besides
 * these strings, each instance carries a boolean that j sets and f reads, and a Property that k
 * sets and g reads back.
 */
package com.sap.cloud.mobile.odata;

/**
 * Holds a mapping split into a path and a label; path stays null and label stays "" until set.
 */
public class CustomPath {
  private String path;
  private String label = "";
  /**
   * Stays false until j is called.
   */
  private boolean d = false;
  private Property myProperty;

  private static CustomPath a(String path, String label) {
    CustomPath customPath = new CustomPath();
    customPath.h(path);
    customPath.i(label);
    return customPath;
  }

  /**
   * Only the label is set here, so the path stays null for mappings without a slash, such as
   * "title".
   */
  private static CustomPath b(String path) {
    CustomPath customPath = new CustomPath();
    customPath.i(path);
    return customPath;
  }

  /**
   * Names outside the twelve listed return null instead of a CustomPath; each candidate is matched
   * with StringEquality.c in turn.
   */
  public static CustomPath c(String name) {
    final String mappingString;
    if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationAuthorEmail")) {
      mappingString = "author/email";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationAuthorName")) {
      mappingString = "author/name";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationAuthorUri")) {
      mappingString = "author/uri";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationContributorEmail")) {
      mappingString = "contributor/email";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationContributorName")) {
      mappingString = "contributor/name";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationContributorUri")) {
      mappingString = "contributor/uri";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationPublished")) {
      mappingString = "published";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationRights")) {
      mappingString = "rights";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationSubtitle")) {
      mappingString = "subtitle";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationSummary")) {
      mappingString = "summary";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationTitle")) {
      mappingString = "title";
    } else if (com.sap.cloud.mobile.odata.core.StringEquality.c(name, "SyndicationUpdated")) {
      mappingString = "updated";
    } else {
      return null;
    }
    String nonNullMapping = com.sap.cloud.mobile.odata.core.NullableString.b(mappingString);
    int slashPos = com.sap.cloud.mobile.odata.core.p2_2.o(nonNullMapping, "/");
    // The author and contributor mappings contain a slash. For "author/email" the slash is at
    // index 6, so R gets 0 and 6 for the label and Q starts at 7 for the path.
    if (slashPos != -1) {
      String label = com.sap.cloud.mobile.odata.core.p2_2.R(nonNullMapping, 0, slashPos);
      String path = com.sap.cloud.mobile.odata.core.p2_2.Q(nonNullMapping, (slashPos + 1));
      return a(path, label);
    } else {
      // The mappings published, rights, subtitle, summary, title and updated have no slash and
      // come here whole.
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

  public final Property g() {
    // Read through RequiredField.a under the name "myProperty" rather than returned directly.
    return (Property) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "myProperty", this.myProperty);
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

  public final void k(Property value) {
    this.myProperty = value;
  }
}
