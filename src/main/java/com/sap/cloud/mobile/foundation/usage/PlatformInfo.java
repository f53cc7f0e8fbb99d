/*
 * Builds usage-report values from the Android platform: an OS name and version string, a guess of
 * whether the app runs on an emulator, and a Samsung check, all read from android.os.Build fields.
 * getOsVersion first asks isHarmonyOs, which checks a vendor class through reflection. Only if
 * that says yes does it read the HarmonyOS version, also through reflection. Any reflection
 * failure is swallowed, so the caller gets either "Android/<release>" or "HarmonyOS/<version or
 * empty>". getDeviceType scores seven groups of Build properties and turns the score into
 * "Simulator" or "Device". No state is kept between calls.
 */
package com.sap.cloud.mobile.foundation.usage;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Usage value extractor depending on Android platform APIs.
 */
public class PlatformInfo {

  /**
   * Returns the OS name and version for usage reports, such as Android/6.0.2.
   */
  public static String getOsVersion() {
    // If the HarmonyOS version lookup fails, the result is just "HarmonyOS/" with nothing after
    // the slash.
    return isHarmonyOs() ? ("HarmonyOS/" + getHarmonyVersion()) : "Android/" + Build.VERSION.RELEASE;
  }
  private static String getHarmonyVersion() {
    String version = "";
    try {
      // SystemProperties is reached by reflection, and any error (missing class, missing method,
      // denied access) lands in the catch below and leaves version as "".
      Class<?> buildExClz = Class.forName("android.os.SystemProperties");
      Method harmonyVersionMethod = buildExClz.getDeclaredMethod("get", String.class);
      // get is static, so the receiver passed to invoke is ignored; the result is the raw property
      // string.
      version = (String) harmonyVersionMethod.invoke(buildExClz, "hw_sc.build.platform.version");
    } catch (Throwable t) {
      // do not print stack, just return "" version
    }
    // invoke may return null, which is turned into "" so callers never concatenate "null".
    return version != null ? version : "";

  }
  /**
   * getDeviceType uses Build properties to guess whether the app runs on an emulator.
   * Each group of properties that looks like an emulator adds one point.
   */
  static String getDeviceType() {
    String words = Build.PRODUCT;
    // Each of the seven blocks below adds at most one point. For example, a product containing
    // "sdk", the model "Android SDK built for x86" and the hardware "ranchu" score 3, which gives
    // "Simulator"; a device matching only two groups stays "Device".
    int score = 0;

    if (words.contains("sdk") || words.contains("google_sdk") || words.contains("sdk_google")
        || words.contains("sdk_x86") || words.contains("sdk_gphone_x86_64")
        || words.contains("Andy") || words.contains("nox") || words.contains("Droid4X")
        || words.contains("vbox86p")) {
      score++;
    }
    words = Build.MANUFACTURER;
    // Some tests use exact equals and others substring contains, so "unknown" must be the whole
    // manufacturer, while "MIT" may appear anywhere.
    if (words.equals("unknown") || words.equals("Genymotion")
        || words.contains("Andy") || words.contains("nox") || words.contains("MIT")) {
      score++;
    }
    words = Build.BRAND;
    if (words.equals("generic") || words.equals("generic_x86") || words.contains("Andy")) {
      score++;
    }
    words = Build.DEVICE;
    if (words.contains("generic") || words.contains("generic_x86") || words.contains("generic_x86_64")
        || words.contains("Andy") || words.contains("nox") || words.contains("Droid4X")
        || words.contains("vbox86p")) {
      score++;
    }
    words = Build.MODEL;
    if (words.equals("sdk") || words.equals("google_sdk") || words.equals("Android SDK built for x86")
        || words.equals("Android SDK built for x86_64") || words.contains("Andy") || words.contains("Droid4X")) {
      score++;
    }
    words = Build.HARDWARE;
    if (words.equals("goldfish") || words.equals("ranchu")
        || words.contains("nox") || words.equals("vbox86")) {
      score++;
    }
    words = Build.FINGERPRINT;
    if (words.contains("generic/sdk/generic") || words.contains("generic/google_sdk/generic")
        || words.contains("generic_x86/sdk_x86/generic_x86") || words.contains("generic_x86_64")
        || words.contains("sdk_gphone_x86_64/generic_x86_64") || words.contains("Andy")
        || words.contains("vbox86p") || words.contains("generic/vbox86p/vbox86p")) {
      score++;
    }

    // more than two matches count as an emulator
    return score > 2 ? "Simulator" : "Device";
  }

  /**
   * The BuildEx class exists only on some vendor builds; elsewhere Class.forName throws and the
   * catch returns FALSE.
   */
  private static Boolean isHarmonyOs() {
    try {
      Class<?> clz = Class.forName("com.huawei.system.BuildEx");
      Method method = clz.getMethod("getOsBrand");
      // getOsBrand is static, so clz is only a placeholder receiver; equals on the literal also
      // yields false for a null result.
      return "harmony".equals(method.invoke(clz));
    } catch (Throwable t) {
      return Boolean.FALSE;
    }
  }

    public static Boolean isSamsung() {
        // Both fields are lowercased, so "SAMSUNG" or "Samsung" in either manufacturer or brand
        // counts.
        return Build.MANUFACTURER.toLowerCase().contains("samsung") || Build.BRAND.toLowerCase().contains("samsung");
    }
}
