package com.sap.cloud.mobile.odata;

abstract class StreamTypes
{
  /**
   * Codes 52–55. ByteStream.getTypeCode returns 52, matching BYTE_STREAM.
   */
  public static final DataType BYTE_STREAM = DataType.createPrimitive(52, "ByteStream");
  public static final DataType CHAR_STREAM = DataType.createPrimitive(53, "h4_2");
  public static final DataType DELTA_STREAM = DataType.createPrimitive(54, "DeltaStream");
  public static final DataType STREAM_LINK = DataType.createPrimitive(55, "StreamLink");
}
