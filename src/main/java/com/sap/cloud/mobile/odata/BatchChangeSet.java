package com.sap.cloud.mobile.odata;

import batch.RequestOptions;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Defines an OData batched changeset operation.
 */
public class BatchChangeSet {

    /**
     * requests, headers and options are parallel lists. Every add appends to all three and every
     * removal drops the same index from all three, so index i in each describes the same
     * operation.
     */
    private ObjectCollection requests;
    private ObjectCollection headers;
    private ObjectCollection options;
    /**
     * Responses are stored at the index of the action request they answer, as resolved by
     * executeAt.
     */
    private NativeCollection responses;
    /**
     * error and state are volatile, so a value written by one thread is visible to readers on
     * other threads without taking the lock.
     */
    private volatile DataServiceException error;
    private volatile int state;

	private static f4_2 newLinkRequest(boolean isCreated, Property2 sourceProperty, EntityValue source, EntityValue target) {
		f4_2 result = new f4_2();
		result.setCreated(isCreated);
		result.setSourceProperty(sourceProperty);
		result.setSource(source);
		result.setTarget(target);
		return result;
	}
	
	private static f4_2 newBindRequest(boolean requiresUpdate, Property2 sourceProperty, EntityValue source, EntityValue target) {
		f4_2 result = new f4_2();
		result.setUpdated(requiresUpdate);
		result.setSourceProperty(sourceProperty);
		result.setSource(source);
		result.setTarget(target);
		return result;
	}

    private static f4_2 newDeleteLinkRequest(Property2 sourceProperty, boolean isDeleted, EntityValue source, EntityValue target) {
        f4_2 result = new f4_2();
        result.setSourceProperty(sourceProperty);
        result.setDeleted(isDeleted);
        result.setSource(source);
        result.setTarget(target);
        return result;
    }
    
    /**
     * Integer.MIN_VALUE means search for the action instead of using a position. The search
     * returns the first index holding an action that is the same u5_2 instance. Any other
     * out-of-range index throws. An in-range index must hold an action and that same instance.
     */
    private int resolveIndex(u5_2 action, int index) {
        int result = index;
        int size = size();
        if (result < 0 || result >= size) {
            if (result != Integer.MIN_VALUE) {
                throw UsageException.of("Index not valid within the change set!");
            }
            result = 0;
            while (result < size) {
                // Queries are compared by reference, so an equal but distinct u5_2 is not
                // found.
                if (!isAction(result) || action != getAction(result)) {
                    result += 1;
                    continue;
                }
                return result;
            }
            throw UsageException.of("Query not found within the change set!");
        }
        if (!isAction(result)) {
            throw UsageException.of("Request at specified index does not match the specified query!");
        }
        if (action != getAction(result)) {
            throw UsageException.of("Request at specified index is not an action!");
        }
        return result;
    }

    public void addLinkUpdate(EntityValue partner, StreamInfo stream, TextStream content, RequestOptions headers, RequestOptions2 options) {
        // A new entity of the undefined entity type is passed as the other side of the link.
        EntityValue responsePartner = EntityValue.create(EdmEntityType.UNDEFINED);
        // The stream's media type and bytes are filled from the text content before the link
        // request is queued. readAll consumes the whole content.
        stream.setMediaType(content.getDescription());
        stream.setContent(ByteStream.ofTextStream(content).readAll());
        addUpdateLink(partner, stream.getStreamProperty(), responsePartner, headers, options);
    }

    public void executeAction(u5_2 action, QueryResultWrapper response) {
        // Integer.MIN_VALUE makes resolveIndex look the action up instead of using a fixed index.
        executeAt(action, response, Integer.MIN_VALUE);
    }

    public void executeAt(u5_2 action, QueryResultWrapper response, int index) {
        // Resolving the index and storing the response happen under one lock on this change set.
        synchronized (this) {
            index = resolveIndex(action, index);
            responses.getStore().setPadded(index, response, null);
        }
    }

	/**
	 * Adds the entity to the change set.
	 *
	 * @param entity the entity
	 * @param headers HTTP headers for change set operation
	 * @param options Options for request
	 */
	public void addUpdate(EntityValue entity, RequestOptions headers, RequestOptions2 options) {
		RequestOptions copiedHeaders = RequestOptions.orEmpty(headers);
		RequestOptions2 copiedOptions = RequestOptions2.copyOf(options);
		entity.setCreated(true);
		entity.setUpdated(false);
		entity.setDeleted(false);
		// Appending to all three lists in this order keeps their indexes aligned.
		this.requests.add(entity);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	/**
	 * Adds a batch update link (collection) request
	 *
	 * @param entity the entity
	 * @param property the property
	 * @param other the entity
	 * @param headers HTTP headers for change set operation
	 * @param options Options for request
	 */
	public void addLink(EntityValue entity, Property2 property, EntityValue other, RequestOptions headers, RequestOptions2 options) {
		RequestOptions copiedHeaders = RequestOptions.orEmpty(headers);
		RequestOptions2 copiedOptions = RequestOptions2.copyOf(options);
		// Single-valued navigation properties go through addUpdateLink. Collection-valued ones
		// queue a created link request.
		if (!property.getType().isCollection()) {
			addUpdateLink(entity, property, other, copiedHeaders, copiedOptions);
		} else {
			f4_2 request = newLinkRequest(true, property, entity, other);
			this.requests.add(request);
			this.headers.add(copiedHeaders);
			this.options.add(copiedOptions);
		}
	}

	public void addUpdateEntity(EntityValue entity, TextStream content, RequestOptions headers, RequestOptions2 options) {
		StreamInfo stream = entity.getNavigationCache();
		stream.setMediaType(content.getDescription());
		stream.setContent(ByteStream.ofTextStream(content).readAll());
		addUpdate(entity, headers, options);
	}

	/**
	 * Adds a batch delete request
	 *
	 * @param entity the entity
	 * @param headers HTTP headers for change set operation
	 * @param options Options for request
	 */
	public void addDelete(EntityValue entity, RequestOptions headers, RequestOptions2 options) {
		RequestOptions copiedHeaders = RequestOptions.orEmpty(headers);
		RequestOptions2 copiedOptions = RequestOptions2.copyOf(options);
		// If this same entity instance is already queued and is created or new, that pending
		// request is removed and no delete is queued. The loop returns right after removing, so
		// the shifted indexes are never visited.
		int requestCount = size();
		for (int requestIndex = 0; requestIndex < requestCount; requestIndex += 1) {
			if (!isEntity(requestIndex) || getEntity(requestIndex) != entity || (!entity.isCreated() && !entity.isNew())) {
				continue;
			}
			// The pending request for this entity is dropped instead of adding a delete.
			this.requests.removeAt(requestIndex);
			this.headers.removeAt(requestIndex);
			this.options.removeAt(requestIndex);
			return;
		}
		// Otherwise the entity is flagged as deleted only and appended as a new request.
		entity.setCreated(false);
		entity.setUpdated(false);
		entity.setDeleted(true);
		this.requests.add(entity);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public void addCreateLink(EntityValue entity, Property2 property, EntityValue other, RequestOptions headers, RequestOptions2 options) {
		RequestOptions copiedHeaders = RequestOptions.orEmpty(headers);
		RequestOptions2 copiedOptions = RequestOptions2.copyOf(options);
		f4_2 request = newBindRequest(true, property, entity, other);
		this.requests.add(request);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public void addLinkFromEntity(EntityValue entity, StreamInfo stream, RequestOptions headers, RequestOptions2 options) {
		EntityValue partner = EntityValue.create(EdmEntityType.UNDEFINED);
		addCreateLink(entity, stream.getStreamProperty(), partner, headers, options);
	}

	/**
	 * Returns the action query at the specified index.
	 *
	 * @param index the zero-based index of the operation
	 * @return the action query
	 */
	public u5_2 getAction(int index) {
		// An out-of-range index also fails here, because isAction returns false for it.
		if (!isAction(index)) {
			throw new UndefinedException();
		}
		return DataQueryCast.toDataQuery(requests.get(index));
	}

	/**
	 * Returns the request entity.
	 *
	 * @param index the zero-based index of the operation
	 * @return the request entity
	 */
	public EntityValue getEntity(int index) {
		if (!isEntity(index)) {
			throw new UndefinedException();
		}
		return EntityValueCaster.cast(requests.get(index));
	}

	public final DataServiceException getError() {
		return error;
	}

	/**
	 * Returns request headers
	 *
	 * @param index the zero-based index of the operation
	 * @return request headers
	 */
	public RequestOptions getHeaders(int index) {
		// There is no bounds check here; the index goes straight to the headers list.
		return HttpHeadersCast.cast(headers.get(index));
	}

	/**
	 * Returns the operation request
	 *
	 * @param index the zero-based index of the operation
	 * @return the operation request
	 */
	public f4_2 getLinkRequest(int index) {
		if (!isLinkRequest(index)) {
			throw new UndefinedException();
		}
		return ChangedLinkCast.cast(requests.get(index));
	}

	/**
	 * Returns request options
	 *
	 * @param index the zero-based index of the operation
	 * @return request options
	 */
	public RequestOptions2 getOptions(int index) {
		return RequestOptionsCast.asRequestOptions(options.get(index));
	}

	/**
	 * Returns whether the request is an action query
	 *
	 * @param index the zero-based index of the operation
	 * @return <code>true</code> if an action query
	 */
	public boolean isAction(int index) {
		// The bounds check makes an out-of-range index return false instead of throwing. A
		// u5_2 without a function import is never an action.
		if (index >= 0 && index < requests.size2()) {
			Object request = requests.get(index);
			if (request instanceof u5_2) {
				MethodCall action = ((u5_2)request).getFunctionImport();
				if (action != null) {
					return action.getMethod().isAction();
				}
			}
		}
		return false;
	}

	/**
	 * Returns whether the request is an entity
	 *
	 * @param index the zero-based index of the operation
	 * @return <code>true</code> if the operation is an entity
	 */
	public boolean isEntity(int index) {
		return index >= 0 && index < requests.size2() && requests.get(index) instanceof EntityValue;
	}

	/**
	 * Returns whether the request is a link request
	 *
	 * @param index the zero-based index of the operation
	 * @return <code>true</code> if the operation is a link request
	 */
	public boolean isLinkRequest(int index) {
		return index >= 0 && index < requests.size2() && requests.get(index) instanceof f4_2;
	}

	public final void setError(DataServiceException error) {
		this.error = error;
	}

	public final void setState(int state) {
		this.state = state;
	}

	/**
	 * Returns the size of the batch request
	 *
	 * @return the size of request
	 */
	public int size() {
		return requests.size2();
	}

    /**
     * Adds a batch patch request
     *
     * @param entity the entity
     * @param headers HTTP headers for change set operation
     * @param options request options
     */
    public void addPatch(EntityValue entity, RequestOptions headers, RequestOptions2 options) {
		RequestOptions requestOptions = RequestOptions.orEmpty(headers);
		RequestOptions2 requestFlags = RequestOptions2.copyOf(options);
		// An entity without changes is skipped with a warning, unless forceUpdate is set in the
		// options.
		if (!entity.hasChanges() && !requestFlags.isForceUpdate()) {
			TraceLogger.logWarn(CharBuffer2.concat3("Skipped batched update for unchanged ", entity.getEntityType().getLocalName(), "."));
			return;
		}
		int requestCount = size();
		// If this same entity instance is already queued and flagged as created, no separate
		// update request is added.
		for (int requestIndex = 0; requestIndex < requestCount; requestIndex += 1) {
			if (!isEntity(requestIndex) || getEntity(requestIndex) != entity || !entity.isCreated()) {
				continue;
			}
			return;
		}
		entity.setCreated(false);
		entity.setUpdated(true);
		entity.setDeleted(false);
		this.requests.add(entity);
		this.headers.add(requestOptions);
		this.options.add(requestFlags);
	}

	public void addUpdateLink(EntityValue entity, Property2 property, EntityValue other, RequestOptions headers, RequestOptions2 options) {
		RequestOptions copiedHeaders = RequestOptions.orEmpty(headers);
		RequestOptions2 copiedOptions = RequestOptions2.copyOf(options);
		// Only single-valued navigation properties are accepted; collection-valued ones throw.
		if (property.getType().isCollection()) {
			throw UsageException.of(CharBuffer2.concat5("The updateLink function cannot be used with one-to-many or many-to-many relationship '", property.getName(), "' in entity type '", entity.getEntityType().getQualifiedName(), "'."));
		}
		f4_2 request = newDeleteLinkRequest(property, true, entity, other);
		this.requests.add(request);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public BatchChangeSet() {
		this.requests = new ObjectCollection();
		this.headers = new ObjectCollection();
		this.options = new ObjectCollection();
		this.responses = new NativeCollection();
		// A new change set starts with empty lists and state 0.
		this.state = 0;
	}
}
