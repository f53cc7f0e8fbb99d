package com.sap.odata.offline.metadata;

public enum ODataVersion {
    V2("2.0"),
    V4("4.0"),
    V4_01("4.01");

    ODataVersion(String version) {
        versionString = version;
    }

    /**
     * Parses tries string form of OData version.
     * Defaults to V2
     * @param version string to parse
     * @return ODataVersion enum
     */
    public static ODataVersion parse(String version) {
        // null, empty and unrecognised strings all yield V2. A trailing semicolon is accepted for
        // 4.0 and 4.01, so "4.01;" gives V4_01 while "3.0" gives V2.
        if(version == null || "".equals(version)) return V2;
        if(V2.versionString.equals(version)) return V2;
        if(V4.versionString.equals(version) || (V4.versionString + ";").equals(version)) return V4;
        if(V4_01.versionString.equals(version) || (V4_01.versionString + ";").equals(version)) return V4_01;

        return V2; // Default to V2
    }

    private String versionString;
}
