package com.sap.smp.client.odata.offline.lodata;

/**
 * This class represents a defining query.
 *
 */
public class DefiningQuery {
	
  private boolean automaticallyRetrievesStreams;
  private boolean hasBeenDownloaded;
  private boolean isRemoving;
  private String name;
  private String query;
  
  public DefiningQuery(String name, String query, boolean automaticallyRetrievesStreams) {
    this.name = name;
    this.query = query;
    this.automaticallyRetrievesStreams = automaticallyRetrievesStreams;
    // Every new query starts as not downloaded and not being removed.
    hasBeenDownloaded = false;
    isRemoving = false;
  }

  private void setIsRemoving() {
    this.isRemoving = true;
  }
  
  /**
   * Returns true if the defining request is to be removed,else false.
   */
  public boolean getIsRemoving() {
    return isRemoving;
  }  
  /**
   * Returns the defining query's name.
   * */
  public String getName() {
    return name;
  }
  /**
   * Returns the defining query's query string.
   * */
  public String getQuery() {
    return query;
  }

  /**
   * Returns whether the defining query has been downloaded from the server.
   */
  public boolean hasBeenDownloaded() {
    return hasBeenDownloaded;
  } 
  
  /**
   * Returns whether or not the query will automatically pull down streams in the OData feed
   * */
  public boolean isAutomaticallyRetrievesStreams() {
    return automaticallyRetrievesStreams;
  }

  /**
   * Marks the defining query as having been downloaded.
   */
  public void setHasBeenDownloaded() {
    // This flag only goes from false to true; nothing in this class clears it again.
    this.hasBeenDownloaded = true;
  } 
  
}
