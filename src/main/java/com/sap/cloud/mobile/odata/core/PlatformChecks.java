package com.sap.cloud.mobile.odata.core;

/** Platform checks (PlatformUtil): supported (a), Windows (b), iOS (c). */
public abstract class PlatformChecks {

    public static boolean a() {
        return PlatformUtil.isSupported();
    }

    public static boolean b() {
        return PlatformUtil.isWindowsPlatform();
    }

    public static boolean c() {
        return PlatformUtil.isIosPlatform();
    }
}
