package app.json;

import com.sap.cloud.mobile.odata.core.UndefinedException;

public class V2JsonNames extends JsonNames {

  /** Returns the name of the count payload. */
  @Override
  public String countName() {
    return "__count";
  }

  /** Not supported. */
  @Override
  public String ordinalName() {
    // Callers must not request ordinal, link or metadata names with this class; these throw
    // UndefinedException.
    throw new UndefinedException();
  }

  /** Returns the name of the context payload. */
  @Override
  public String contextName() {
    // Unlike the other names here, this one uses the "@odata." form.
    return "@odata.context";
  }

  /** Returns the name of the delta payload. */
  @Override
  public String deltaName() {
    return "__delta";
  }

  /** Returns the name of the delta link payload. */
  @Override
  public String deltaLinkName() {
    // Same string as deltaName, so the two cannot be told apart by name.
    return "__delta";
  }

  /** Not supported. */
  @Override
  public String linkName() {
    throw new UndefinedException();
  }

  /** Returns the name of the entity tag member. */
  @Override
  public String etagName() {
    return "etag";
  }

  /** Returns the name of the entity identifier member. */
  @Override
  public String idName() {
    return "id";
  }

  /** Returns the name of the media content type. */
  @Override
  public String contentTypeName() {
    return "content_type";
  }

  /** Returns the name of the edit media link. */
  @Override
  public String editMediaName() {
    return "edit_media";
  }

  /** Returns the name of the media entity tag member. */
  @Override
  public String mediaEtagName() {
    return "media_etag";
  }

  /** Returns the name of the media entity source member. */
  @Override
  public String mediaSrcName() {
    return "media_src";
  }

  /** Not supported. */
  @Override
  public String metadataName() {
    throw new UndefinedException();
  }

  /** Returns the name of the next link payload. */
  @Override
  public String nextName() {
    // "__next" is the key LegacyKeyComparator ranks apart from other "__" keys.
    return "__next";
  }

  /** Returns the name of the read link. */
  @Override
  public String readName() {
    return "__read";
  }

  /** Returns the name of the removed payload. */
  @Override
  public String removedName() {
    return "__removed";
  }

  /** Returns the name of the type discriminator in a complex or entity type. */
  @Override
  public String typeName() {
    return "type";
  }
}
