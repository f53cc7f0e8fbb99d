package com.sap.cloud.mobile.odata;

/**
 * Stream property (the media stream of an entity type, or a property of stream type).
 */
public class StreamProperty extends Property {
}
