/*
 * Declares the stream type descriptors as a6_2 instances with consecutive codes and display names;
 * ByteStream.c returns a.
 */
package com.sap.cloud.mobile.odata;

abstract class StreamTypes
{
  /**
   * Codes 52–55. ByteStream.getTypeCode returns 52, matching a.
   */
  public static final a6_2 a = new a6_2(52, "ByteStream");
  public static final a6_2 b = new a6_2(53, "CharStream");
  public static final a6_2 DELTA_STREAM = new a6_2(54, "DeltaStream");
  public static final a6_2 STREAM_LINK = new a6_2(55, "StreamLink");
}
