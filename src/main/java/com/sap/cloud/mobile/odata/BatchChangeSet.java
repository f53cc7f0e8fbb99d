package com.sap.cloud.mobile.odata;

import batch.Headers;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ObjectList;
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
    private ObjectList requests;
    private ObjectList headers;
    private ObjectList options;
    /**
     * Responses are stored at the index of the action request they answer, as resolved by
     * executeAt.
     */
    private ObjectList responses;
    /**
     * error and state are volatile, so a value written by one thread is visible to readers on
     * other threads without taking the lock.
     */
    private volatile DataServiceException error;
    private volatile int state;

	private static ChangedLink newLinkRequest(boolean isCreated, Property sourceProperty, EntityValue source, EntityValue target) {
		ChangedLink result = new ChangedLink();
		result.h(isCreated);
		result.k(sourceProperty);
		result.j(source);
		result.l(target);
		return result;
	}
	
	private static ChangedLink newBindRequest(boolean requiresUpdate, Property sourceProperty, EntityValue source, EntityValue target) {
		ChangedLink result = new ChangedLink();
		result.i(requiresUpdate);
		result.k(sourceProperty);
		result.j(source);
		result.l(target);
		return result;
	}

    private static ChangedLink newDeleteLinkRequest(Property sourceProperty, boolean isDeleted, EntityValue source, EntityValue target) {
        ChangedLink result = new ChangedLink();
        result.k(sourceProperty);
        result.m(isDeleted);
        result.j(source);
        result.l(target);
        return result;
    }
    
    /**
     * Integer.MIN_VALUE means search for the action instead of using a position. The search
     * returns the first index holding an action that is the same DataQuery instance. Any other
     * out-of-range index throws. An in-range index must hold an action and that same instance.
     */
    private int resolveIndex(DataQuery action, int index) {
        int result = index;
        int size = size();
        if (result < 0 || result >= size) {
            if (result != Integer.MIN_VALUE) {
                throw UsageException.of("Index not valid within the change set!");
            }
            result = 0;
            while (result < size) {
                // Queries are compared by reference, so an equal but distinct DataQuery is not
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

    public void addLinkUpdate(EntityValue partner, StreamLink stream, StreamBase content, Headers headers, ld options) {
        // A new entity of the undefined entity type is passed as the other side of the link.
        EntityValue responsePartner = EntityValue.g2(EntityType.R);
        // The stream's media type and bytes are filled from the text content before the link
        // request is queued. readAll consumes the whole content.
        stream.t0(content.Y());
        stream.setInlineData(ByteStream.ofTextStream(content).o0());
        addUpdateLink(partner, stream.getStreamProperty(), responsePartner, headers, options);
    }

    public void executeAction(DataQuery action, QueryResult response) {
        // Integer.MIN_VALUE makes resolveIndex look the action up instead of using a fixed index.
        executeAt(action, response, Integer.MIN_VALUE);
    }

    public void executeAt(DataQuery action, QueryResult response, int index) {
        // Resolving the index and storing the response happen under one lock on this change set.
        synchronized (this) {
            index = resolveIndex(action, index);
            responses.setPadded(index, response, null);
        }
    }

	/**
	 * Adds the entity to the change set.
	 *
	 * @param entity the entity
	 * @param headers HTTP headers for change set operation
	 * @param options Options for request
	 */
	public void addUpdate(EntityValue entity, Headers headers, ld options) {
		Headers copiedHeaders = Headers.orEmpty(headers);
		ld copiedOptions = ld.copyOf(options);
		entity.p2(true);
		entity.Y2(false);
		entity.t2(false);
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
	public void addLink(EntityValue entity, Property property, EntityValue other, Headers headers, ld options) {
		Headers copiedHeaders = Headers.orEmpty(headers);
		ld copiedOptions = ld.copyOf(options);
		// Single-valued navigation properties go through addUpdateLink. Collection-valued ones
		// queue a created link request.
		if (!property.g1().x()) {
			addUpdateLink(entity, property, other, copiedHeaders, copiedOptions);
		} else {
			ChangedLink request = newLinkRequest(true, property, entity, other);
			this.requests.add(request);
			this.headers.add(copiedHeaders);
			this.options.add(copiedOptions);
		}
	}

	public void addUpdateEntity(EntityValue entity, StreamBase content, Headers headers, ld options) {
		StreamLink stream = entity.u1();
		stream.t0(content.Y());
		stream.setInlineData(ByteStream.ofTextStream(content).o0());
		addUpdate(entity, headers, options);
	}

	/**
	 * Adds a batch delete request
	 *
	 * @param entity the entity
	 * @param headers HTTP headers for change set operation
	 * @param options Options for request
	 */
	public void addDelete(EntityValue entity, Headers headers, ld options) {
		Headers copiedHeaders = Headers.orEmpty(headers);
		ld copiedOptions = ld.copyOf(options);
		// If this same entity instance is already queued and is created or new, that pending
		// request is removed and no delete is queued. The loop returns right after removing, so
		// the shifted indexes are never visited.
		int requestCount = size();
		for (int requestIndex = 0; requestIndex < requestCount; requestIndex += 1) {
			if (!isEntity(requestIndex) || getEntity(requestIndex) != entity || (!entity.T1() && !entity.Y1())) {
				continue;
			}
			// The pending request for this entity is dropped instead of adding a delete.
			this.requests.removeAt(requestIndex);
			this.headers.removeAt(requestIndex);
			this.options.removeAt(requestIndex);
			return;
		}
		// Otherwise the entity is flagged as deleted only and appended as a new request.
		entity.p2(false);
		entity.Y2(false);
		entity.t2(true);
		this.requests.add(entity);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public void addCreateLink(EntityValue entity, Property property, EntityValue other, Headers headers, ld options) {
		Headers copiedHeaders = Headers.orEmpty(headers);
		ld copiedOptions = ld.copyOf(options);
		ChangedLink request = newBindRequest(true, property, entity, other);
		this.requests.add(request);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public void addLinkFromEntity(EntityValue entity, StreamLink stream, Headers headers, ld options) {
		EntityValue partner = EntityValue.g2(EntityType.R);
		addCreateLink(entity, stream.getStreamProperty(), partner, headers, options);
	}

	/**
	 * Returns the action query at the specified index.
	 *
	 * @param index the zero-based index of the operation
	 * @return the action query
	 */
	public DataQuery getAction(int index) {
		// An out-of-range index also fails here, because isAction returns false for it.
		if (!isAction(index)) {
			throw new UndefinedException();
		}
		return (DataQuery) requests.get(index);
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
		return (EntityValue) requests.get(index);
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
	public Headers getHeaders(int index) {
		// There is no bounds check here; the index goes straight to the headers list.
		return (Headers) headers.get(index);
	}

	/**
	 * Returns the operation request
	 *
	 * @param index the zero-based index of the operation
	 * @return the operation request
	 */
	public ChangedLink getLinkRequest(int index) {
		if (!isLinkRequest(index)) {
			throw new UndefinedException();
		}
		return (ChangedLink) requests.get(index);
	}

	/**
	 * Returns request options
	 *
	 * @param index the zero-based index of the operation
	 * @return request options
	 */
	public ld getOptions(int index) {
		return (ld) options.get(index);
	}

	/**
	 * Returns whether the request is an action query
	 *
	 * @param index the zero-based index of the operation
	 * @return <code>true</code> if an action query
	 */
	public boolean isAction(int index) {
		// The bounds check makes an out-of-range index return false instead of throwing. A
		// DataQuery without a function import is never an action.
		if (index >= 0 && index < requests.size()) {
			Object request = requests.get(index);
			if (request instanceof DataQuery) {
				DataMethodCall action = ((DataQuery)request).T();
				if (action != null) {
					return action.a().isAction();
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
		return index >= 0 && index < requests.size() && requests.get(index) instanceof EntityValue;
	}

	/**
	 * Returns whether the request is a link request
	 *
	 * @param index the zero-based index of the operation
	 * @return <code>true</code> if the operation is a link request
	 */
	public boolean isLinkRequest(int index) {
		return index >= 0 && index < requests.size() && requests.get(index) instanceof ChangedLink;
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
		return requests.size();
	}

    /**
     * Adds a batch patch request
     *
     * @param entity the entity
     * @param headers HTTP headers for change set operation
     * @param options request options
     */
    public void addPatch(EntityValue entity, Headers headers, ld options) {
		Headers requestOptions = Headers.orEmpty(headers);
		ld requestFlags = ld.copyOf(options);
		// An entity without changes is skipped with a warning, unless forceUpdate is set in the
		// options.
		if (!entity.M1() && !requestFlags.isForceUpdate()) {
			TraceLogger.logWarn(CharBufferBase.concat3("Skipped batched update for unchanged ", entity.p1().getName(), "."));
			return;
		}
		int requestCount = size();
		// If this same entity instance is already queued and flagged as created, no separate
		// update request is added.
		for (int requestIndex = 0; requestIndex < requestCount; requestIndex += 1) {
			if (!isEntity(requestIndex) || getEntity(requestIndex) != entity || !entity.T1()) {
				continue;
			}
			return;
		}
		entity.p2(false);
		entity.Y2(true);
		entity.t2(false);
		this.requests.add(entity);
		this.headers.add(requestOptions);
		this.options.add(requestFlags);
	}

	public void addUpdateLink(EntityValue entity, Property property, EntityValue other, Headers headers, ld options) {
		Headers copiedHeaders = Headers.orEmpty(headers);
		ld copiedOptions = ld.copyOf(options);
		// Only single-valued navigation properties are accepted; collection-valued ones throw.
		if (property.g1().x()) {
			throw UsageException.of(CharBufferBase.concat5("The updateLink function cannot be used with one-to-many or many-to-many relationship '", property.getName(), "' in entity type '", entity.p1().X(), "'."));
		}
		ChangedLink request = newDeleteLinkRequest(property, true, entity, other);
		this.requests.add(request);
		this.headers.add(copiedHeaders);
		this.options.add(copiedOptions);
	}

	public BatchChangeSet() {
		this.requests = new ObjectList(8);
		this.headers = new ObjectList(8);
		this.options = new ObjectList(8);
		this.responses = new ObjectList(8);
		// A new change set starts with empty lists and state 0.
		this.state = 0;
	}
}
