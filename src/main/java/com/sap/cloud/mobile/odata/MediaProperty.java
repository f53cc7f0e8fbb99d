package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Holds the definition of a media-resource property that encapsulates a binary
 * stream with optional HTTP entity tag and media type designations.
 */
public class MediaProperty extends Property2 {
  /**
   * Initializes a new instance of the <code>MediaProperty</code> class.
   */
  public MediaProperty() {
  }

  /**
   * String property designating the media entity tag.
   */
  private Property2 entityTag;

  /**
   * String property designating the media type.
   */
  private Property2 mediaType;

  /**
   * The property designating an HTTP entity tag.
   */
  public final Property2 getEntityTag() {return (Property2)ValueRequire.requireValue(this, "entityTag", this.entityTag);}

  /**
   * The property designating the media type.
   */
  public final Property2 getMediaType() {return (Property2)ValueRequire.requireValue(this, "mediaType", this.mediaType);}

  /**
   * Sets the property designating an HTTP entity tag.
   */
  public final void setEntityTag(Property2 value) {
    // Accepts any value, including null. The getter is the point where a missing value is caught,
    // through ValueRequire.
    this.entityTag = value;
  }

  /**
   * Sets the property designating the media type.
   */
  public final void setMediaType(Property2 value) {
    // Same as setEntityTag: nothing is checked here, only when getMediaType reads the value.
    this.mediaType = value;
  }


}
