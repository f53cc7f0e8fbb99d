package com.sap.cloud.mobile.odata;

/**
 * A stream link containing the corresponding data property and link
 * information for a media stream.
 */
public class StreamInfo extends AbstractValue
{
	private StructuralType2 owningType;
	private EntitySet2 entitySet;
	private MediaProperty streamProperty;
	private String mediaType;
	private String editLink;
	private String contentId;
	private String entityTag;
	private String readLink;
	private byte[] content;
	/**
	 * These flags start false. create sets only offline, so compressed and binary stay false on
	 * copies.
	 */
	private boolean compressed = false;
	private boolean offline = false;
	private boolean binary = false;
	/**
	 * Creates a stream link object instance.
	 *
	 * @param streamProperty the stream property.
	 * @param entitySet the entity set of the stream.
	 * @param readLink the read link.
	 * @param owningType the containing type.
	 * @param mediaType the media type description.
	 * @param strictMode the offline flag.
	 */
	private static StreamInfo create(MediaProperty streamProperty, EntitySet2 entitySet, String readLink, StructuralType2 owningType, String mediaType, boolean strictMode, byte[] data, String entityTag, String editLink)
	{
		StreamInfo instance = new StreamInfo();
		instance.setStreamProperty(streamProperty);
		instance.setEntitySet(entitySet);
		instance.setReadLink(readLink);
		instance.setOwningType(owningType);
		instance.setMediaType(mediaType);
		instance.setOffline(strictMode);
		// The byte array is stored by reference, so a copy made through create shares the
		// original's content array.
		instance.setContent(data);
		instance.setEntityTag(entityTag);
		instance.setEditLink(editLink);
		return instance;
	}
	/**
	 * Compares two stream info instances by their read and edit links.
	 *
	 * @param value1 a stream info instance to compare.
	 * @param value2 another stream info instance to compare.
	 * @return {@code true} if both links are equal or both instances are {@code null}; otherwise {@code false}.
	 */
	public static boolean sameAs(StreamInfo value1, StreamInfo value2)
	{
		// Two nulls are the same. Exactly one null is not.
		if ((value1 == null) || (value2 == null))
			return ((value1 == null) == (value2 == null));
		// Only the read and edit links are compared; media type, entity tag and content are
		// ignored. Two instances whose links are both null count as the same.
		return com.sap.cloud.mobile.odata.core.StringValues.equalStrings(value1.getReadLink(), value2.getReadLink()) && com.sap.cloud.mobile.odata.core.StringValues.equalStrings(value1.getEditLink(), value2.getEditLink());
	}
	@Override public int getTypeCode()
	{
		return 55;
	}
	/**
	 * Creates a copy of the stream instance.
	 *
	 * @return an {@link StreamInfo} copy instance.
	 */
	public StreamInfo copy()
	{
		// This is a shallow copy. The property, entity set, owning type and content array are
		// shared with the original.
		return StreamInfo.create(this.getStreamProperty(), this.getEntitySet(), this.getReadLink(), this.getOwningType(), this.getMediaType(), this.isOffline(), this.getContent(), this.getEntryTag(), this.getEditLink());
	}
	/**
	 * Specifies the edit link as originally supplied.
	 */
	public final String getEditLink()
	{
		return this.editLink;
	}
	/**
	 * Returns the data type of the stream link.
	 */
	@Override public com.sap.cloud.mobile.odata.DataType getType()
	{
		return StreamTypes.STREAM_LINK;
	}
	/**
	 * Specifies the collection from which the stream value originates.
	 */
	public final EntitySet2 getEntitySet()
	{
		return this.entitySet;
	}
	/**
	 * Specifies the entity tag as originally supplied.
	 */
	public final String getEntryTag()
	{
		return this.entityTag;
	}
	/**
	 * Returns the content bytes for the stream.
	 * @return the content bytes for the stream.
	 */
	public byte[] getContent()
	{
		return this.content;
	}
	/**
	 * Specifies the media type as originally supplied.
	 */
	public final String getMediaType()
	{
		return this.mediaType;
	}
	/**
	 * Specifies the owner entity type or complex type property.
	 */
	public final StructuralType2 getOwningType()
	{
		// getPath calls this unconditionally, so a missing owning type fails the requireValue
		// check there as well.
		return com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "owningType", this.owningType);
	}
	/**
	 * Specifies the read link as originally supplied
	 */
	public final String getReadLink()
	{
		return this.readLink;
	}
	/**
	 * Specifies the stream property linked to the stream object.
	 */
	public final MediaProperty getStreamProperty()
	{
		return com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "streamProperty", this.streamProperty);
	}
	/**
	 * Returns the content id for this stream entry.
	 * @return the content id for this stream entry.
	 */
	public final String getContentId()
	{
		// contentId is read and written under this instance's lock. The other fields are accessed
		// without locking.
		synchronized (this)
		{
			return this.contentId;
		}
	}
	final boolean isBinary()
	{
		return this.binary;
	}
	/**
	 * A {@code bool} flag indicating whether the stream is offline.
	 */
	public final boolean isOffline()
	{
		return this.offline;
	}
	/**
	 * Returns the path of the stream, built from the entity set (when present), the owning type and the stream property.
	 *
	 * @return the path of the stream.
	 */
	String getPath()
	{
		// Both requireValue getters run before the branch, so owning type and stream property must
		// be set even when an entity set is present.
		StructuralType2 owningType = this.getOwningType();
		EntitySet2 entitySet = this.getEntitySet();
		Property2 streamProperty = this.getStreamProperty();
		if (entitySet != null)
		{
			// This compares references. If the stream belongs to the set's own entity type, the
			// result is "Products/Picture"; for another type it is "Products/Special/Picture".
			// Without a set it is "Special/Picture".
			if (owningType == entitySet.getEntityType()) return com.sap.cloud.mobile.odata.core.CharBufferBase.concat3(entitySet.getDisplayName(), "/", streamProperty.getName());
			else return com.sap.cloud.mobile.odata.core.CharBufferBase.concat5(entitySet.getDisplayName(), "/", owningType.getName(), "/", streamProperty.getName());
		}
		else return com.sap.cloud.mobile.odata.core.CharBufferBase.concat3(owningType.getName(), "/", streamProperty.getName());
	}
	/**
	 * Specifies the edit link as originally supplied.
	 */
	public final void setEditLink(String value)
	{
		this.editLink = value;
	}
	/**
	 * Specifies the collection from which the stream value originates.
	 */
	public final void setEntitySet(EntitySet2 value)
	{
		this.entitySet = value;
	}
	/**
	 * Specifies the entity tag as originally supplied.
	 */
	public final void setEntityTag(String value)
	{
		this.entityTag = value;
	}
	/**
	 * Specifies an opaque byte array containing the stream data.
	 */
	public void setContent(byte[] value)
	{
		this.content = value;
	}
	/**
	 * Specifies the stream data as a Base64-encoded text string.
	 */
	public void setContentFromBase64(String value)
	{
		if (value != null)
			this.content = com.sap.cloud.mobile.odata.core.Base64.decodeBase64(value);
		else this.content = null;
	}
	/**
	 * Specifies the media type as originally supplied.
	 */
	public final void setMediaType(String value)
	{
		this.mediaType = value;
	}
	/**
	 * Returns the JSON text notation of the stream link.
	 */
	@Override public String toString()
	{
		// Null fields and a false offline flag are left out of the JSON. Content and content ID
		// are never written.
		JsonObjectValue result = new JsonObjectValue();
		result.put("@type", StringValue2.of("StreamLink"));
		if (this.getMediaType() != null)
			result.put("mediaType", StringValue2.ofNullable(this.getMediaType()));
		if (this.getEntryTag() != null)
			result.put("entityTag", StringValue2.ofNullable(this.getEntryTag()));
		if (this.getReadLink() != null)
			result.put("readLink", StringValue2.ofNullable(this.getReadLink()));
		if (this.getEditLink() != null)
			result.put("editLink", StringValue2.ofNullable(this.getEditLink()));
		if (this.isOffline())
			result.put("isOffline", DataBoolean.valueOf(true));
		return result.toString();
	}
	/**
	 * A {@code bool} flag indicating whether the stream is offline.
	 */
	public final void setOffline(boolean value)
	{
		this.offline = value;
	}
	/**
	 * Specifies the owner entity type or complex type property.
	 */
	public final void setOwningType(StructuralType2 value)
	{
		this.owningType = value;
	}
	/**
	 * Specifies the read link as originally supplied
	 */
	public final void setReadLink(String value)
	{
		this.readLink = value;
	}
	/**
	 * Specifies the stream property linked to the stream object.
	 */
	public final void setStreamProperty(MediaProperty value)
	{
		this.streamProperty = value;
	}
	/**
	 * Sets the content id for this stream entry.
	 * @param value to be set as the content id
	 */
	public final void setContentId(String value)
	{
		synchronized (this)
		{
			this.contentId = value;
		}
	}
}
