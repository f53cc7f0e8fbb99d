package com.sap.smp.client.odata.offline.lodata;

/** This class provides access to the data of an entity. */
public class EntityTypeInstance extends TypeInstance {
	  /** INTERNAL USE ONLY! */
	  protected EntityTypeInstance() {
	  }

  /* package access */ EntityTypeInstance(long handle) {
    // Wraps an existing native entity by its handle. ModifiedEntityTypeInstance instead goes
    // through the protected no-argument constructor and assigns the handle itself after allocating
    // in an arena.
    super(handle);
  }

  /** Is the entity in an error state? */
  native public boolean inErrorState();

  /** Did the entity have a has-pending-changes flag set? */
  native public boolean hasPendingChanges();

  /** Does the entity have a local relative? */
  native public boolean hasLocalRelatives();

  /** Does the entity have pending changes or have an existing has-relatives-with-pending-changes flag set (either true or false)? */
  native public boolean hasRelativesWithPendingChanges();

  /** Is this a new entity that doesn't have a remote version? */
  native public boolean isLocal();

  /** Is this a new entity (local only) related to an existing entity through a binding? */
  native public boolean isFromLocalRelationship();

  /** Is this a local draft */
  native public boolean isLocalDraft();

  /** Does this entity think its relatives may have pending changes? */
  native public boolean getHasRelativesWithPendingChangesIsSet();

  /** Does this entity think its relatives may have local relatives? */
  native public boolean getHasLocalRelativesIsSet();

  /** Is this the result of a delete and has a modification error attached */
  native public boolean isDeleteError();
  
  /** Get the ID for the entity */
  native public String getEntityID();

  /** Get the string representation of the edit link for the entity */
  native public String getEditLink();

  /** Get the string representation of the read link for the entity */
  public String getReadLink() {
    // Unlike getEditLink(), this makes no native call of its own and always returns the entity ID.
    return getEntityID();
  }

  /** Get the e-tag for the entity */
  native public String getETag();

  /** Get the media content type for the entity's media stream */
  native public String getMediaContentType();

  /** Does the media stream exist locally */
  native public boolean isMediaStreamOffline();

  /** Get the e-tag for the entity's media stream */
  native public String getMediaETag();

  /** Get the read link for the entity's media stream */
  native public String getMediaReadLink();

  /** Get the edit link for the entity's media stream */
  native public String getMediaEditLink();

  /** Get the media read link given by the server */
  native public String getServerMediaReadLink();

  /** Get the media edit link given by the server */
  native public String getServerMediaEditLink();

  /** Get the value of the navigation property 'navProp' as inline entities */
  native public InlineEntities getInlineEntities(NavigationProperty navProp);
}
