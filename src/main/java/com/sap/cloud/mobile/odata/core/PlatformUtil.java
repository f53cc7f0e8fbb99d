/*
 * Reports platform facts by reading os.name once at class load, lowercasing it and matching
 * substrings; for example, "Mac OS X" sets isMac. iOS detection always returns false.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class PlatformUtil {
  public static boolean isSupported() {
    return true;
  }

  /**
   * Must stay declared before the flags below, because static fields initialize in textual order.
   */
  private static String osName = EnvProperties.getEnv("os.name").toLowerCase();

  private static boolean isLinux = osName.contains("linux");

  private static boolean isMac = osName.contains("mac");

  private static boolean isWindows = osName.contains("windows");

  public static boolean isWindowsPlatform() {
    return isWindows;
  }

  public static boolean isIosPlatform() {
    return false;
  }
}
