package com.sap.cloud.mobile.foundation.authentication;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A browser as BrowserWhitelist compares it: package name, the hashes of its signing certificates
 * (SHA-512, Base64 URL-safe, sorted) and version. A null version stands for any version.
 */
public class BrowserDetails implements Serializable
{
    private final String packageName;
    private final String[] signatures;
    private final String version;

    public BrowserDetails(String packageName, String[] signatures, String version)
    {
        this.packageName = packageName;
        this.signatures = signatures;
        this.version = version;
    }

    /**
     * The details of the browser that a resolved activity belongs to. A package the package manager
     * does not know gets no signatures, so no whitelist entry allows it.
     */
    public BrowserDetails(ResolveInfo info, Context context)
    {
        packageName = info.activityInfo.packageName;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // Left null: no signatures and no version.
        }
        Signature[] signed = packageInfo == null || packageInfo.signatures == null ? new Signature[0] : packageInfo.signatures;
        signatures = new String[signed.length];
        for (int i = 0; i < signed.length; i++)
            signatures[i] = hash(signed[i].toByteArray());
        Arrays.sort(signatures);
        version = packageInfo == null ? null : packageInfo.versionName;
    }

    private static String hash(byte[] certificate)
    {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(certificate), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The signature hashes of Chrome, Firefox and Samsung Internet are those the AppAuth library
    // (net.openid:appauth, Browsers) lists for them, in the same form.
    public static BrowserDetails forChrome()
    {
        return new BrowserDetails("com.android.chrome", new String[] {"7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg=="}, null);
    }

    public static BrowserDetails forFirefox()
    {
        return new BrowserDetails("org.mozilla.firefox", new String[] {"2gCe6pR_AO_Q2Vu8Iep-4AsiKNnUHQxu0FaDHO_qa178GByKybdT_BuE8_dYk99G5Uvx_gdONXAOO2EaXidpVQ=="}, null);
    }

    public static BrowserDetails forSamsungBrowser()
    {
        return new BrowserDetails("com.sec.android.app.sbrowser", new String[] {"ABi2fbt8vkzj7SJ8aD5jc4xJFTDFntdkMrYXL3itsvqY1QIw-dZozdop5rgKNxjbrQAd5nntAGpgh9w84O1Xgg=="}, null);
    }

    /**
     * Edge's signature hash is to be had nowhere here: with none listed, no installed Edge matches.
     */
    public static BrowserDetails forEdge()
    {
        return new BrowserDetails("com.microsoft.emmx", new String[0], null);
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String[] getSignatures()
    {
        return signatures;
    }

    public String getVersion()
    {
        return version;
    }

    @Override
    public String toString()
    {
        return packageName + " " + version;
    }
}
