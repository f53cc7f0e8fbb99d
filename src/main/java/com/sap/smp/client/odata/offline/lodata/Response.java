package com.sap.smp.client.odata.offline.lodata;

import java.util.List;

/** This class contains a server response. */
public class Response {
  private long handle;

  /* package access */ Response(long handle) {
    // The native response is only wrapped here; it is released through close().
    this.handle = handle;
  }

  /** Free the associated native resources. */
  native public void close();

  /** Get the custom tag for the request/command associated with the response */
  native public String getCustomTag();

  /** Get the status code of the response */
  native public int getStatusCode();

  /** Get a response header. */
  native public String getHeader(String name);

  /** Get response headers. */
  native public List<String> getHeaders(String name);

  /** Get the response type of the response */
  native public ResponseType getResponseType();

  native public int getCount();

  native public Value getValue();

  native public ErrorResult getError();

  native public ComplexTypeResult getComplexTypeResult();

  native public CollectionTypeResult getCollectionTypeResult();

  native public CollectionItemResult getCollectionItemResult();

  /** Get the result of the response as an entity set */
  native public EntitySetResult getEntitySetResult();

  /** Get the result of the response as an entity */
  native public EntityTypeResult getEntityTypeResult();

  native public PropertyResult getPropertyResult();

  /** Get the result of the response as a link */
  native public Link getLink();

  /** Get the result of the response as a links */
  native public LinksResult getLinksResult();

  native public StreamResult getStreamResult();

  /** Get the OData response as a service document */
  native public String getServiceDocument();

  /** Get the OData response as a metadata document */
  native public String getMetadataDocument();

  /**
   * Get the Edm object containing metadata information.
   */
  native public Edm getEdm();

  /**
   * Returns whether the modification was stored for this response.
   */
  native public boolean getStoredModification();

  /**
   * Generate a Json fragment for the given response.
   *
   * @param context
   *          the context for the generated JSON.
   * @param baseURI
   *          the base URI used for building links.
   * @param error
   *          receives any error.
   */
  public String generateJSON(String context, String baseURI, LODataError error) {
    // Defaults to NO_WHITE_SPACE alone (flag value 1); none of the other JSONEncoderFlag options
    // are applied.
    return generateJSON(JSONEncoderFlag.NO_WHITE_SPACE.getValue(), context, baseURI, error);
  }

  /**
   * flags is an OR of JSONEncoderFlag values, such as the result of JSONEncoderFlag.flags().
   */
  native public String generateJSON(int flags, String context, String baseURI, LODataError error);

}
