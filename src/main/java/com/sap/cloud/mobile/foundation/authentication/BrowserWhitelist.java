package com.sap.cloud.mobile.foundation.authentication;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Decides if the logon browser is allowed to start the Authentication screen activity and pass it the auth result URL.
 * <p>
 * The list contains BrowserDetails objects which include the package name, signatures and version of
 * all browsers that can be used by the app for logon.
 *
 * @see BrowserDetails
 */
public class BrowserWhitelist implements Serializable
{
    /**
     * Private copy; isAllowed scans it in insertion order and stops at the first match.
     */
    private LinkedList<BrowserDetails> browsers;

    /**
     * Create an instance of BrowserWhitelist containing the supplied BrowserDetails objects.
     * @param browserDetailsList List of BrowserDetails objects containing all browsers that can be used for logon.
     */
    public BrowserWhitelist(List<BrowserDetails> browserDetailsList)
    {
        // Copies the caller's list, so later changes to that list do not affect this whitelist. A
        // null list throws NullPointerException.
        this.browsers = new LinkedList<BrowserDetails>(browserDetailsList);
    }

    /**
     * True when actual is no higher than threshold, comparing numeric runs one at a time and
     * ignoring separators and suffixes, so "v60.1-beta" gives 60 and 1. Examples: "60.2" vs
     * "60.10" is true because 2 < 10, and "60.1.0" vs "60.1" is true. A run beyond int range
     * throws NumberFormatException.
     */
    private boolean isVersionAtMost(String actual, String threshold)
    {
        // A null actual always passes; otherwise a null threshold always fails.
        if (actual == null)
            return true;
        if (threshold == null)
            return false;

        String[] actualElements = dropLeadingEmpty(actual.split("[^0-9]+(?=[0-9]|$)"));
        String[] thresholdElements = dropLeadingEmpty(threshold.split("[^0-9]+(?=[0-9]|$)"));

        for (int i=0; i<actualElements.length; i++)
        {
            // Threshold ran out. Actual is still at most threshold only if its remaining parts are
            // all zero, e.g. 60.1.0 vs 60.1.
            if (i == thresholdElements.length)
                return onlyZerosFrom(actualElements,i);
            
            int actualNumber = Integer.parseInt(actualElements[i]);
            int thresholdNumber = Integer.parseInt(thresholdElements[i]);
            
            if (actualNumber < thresholdNumber)
                return true;

            if (actualNumber > thresholdNumber)
                return false;
        }

        // Every compared part was equal, or actual had fewer parts, so "60" vs "60.3" counts as at
        // most.
        return true;
    }

    private boolean onlyZerosFrom(String[] array, int startIndex)
    {
        for (int i=startIndex; i<array.length; i++)
            if(Integer.parseInt(array[i]) != 0)
                return false;
        
        return true;
    }
    
    /**
     * A leading non-digit run makes split return an empty first element. Dropping it keeps both
     * versions' parts aligned by index.
     */
    private String[] dropLeadingEmpty(String[] array)
    {
        if (array.length > 1 && array[0].isEmpty())
            return Arrays.copyOfRange(array,1,array.length);

        return array;
    }

    /**
     * Creates a standard instance of the BrowserWhitelist that contains the default set of browsers.
     *
     * @return A BrowserWhitelist containing the default set of browsers.
     */
    public static BrowserWhitelist createDefault()
    {
        LinkedList<BrowserDetails> browsers = new LinkedList<>();
        browsers.add(BrowserDetails.forChrome());
        browsers.add(BrowserDetails.forFirefox());
        browsers.add(BrowserDetails.forSamsungBrowser());
        browsers.add(BrowserDetails.forEdge());
        return new BrowserWhitelist(browsers);
    }

    /**
     * Checks that the supplied Browser details satisfy any of the whitelist members.
     *
     * @param browser The Browser to check
     *
     * @return True if the Browser details match or exceed at least one of the entries in the whitelist,
     * false otherwise.
     */
    public boolean isAllowed(BrowserDetails browser)
    {
        // Package name and signatures must match exactly, with signatures compared element by
        // element and in order. The checked browser's version must be at or above the entry's.
        for (BrowserDetails allowed : browsers)
            if (allowed.getPackageName().equals(browser.getPackageName()) &&
                Arrays.equals(allowed.getSignatures(), browser.getSignatures()) &&
                isVersionAtMost(allowed.getVersion(), browser.getVersion()))
                return true;
        
        return false;
    }

    /**
     * Display browser whitelist as a string.
     *
     * @return whitelist as a string
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        builder.append("{ ");

        // Produces "{ a, b }"; an empty whitelist yields "{  }".
        for (int i=0; i<browsers.size(); i++)
        {
            builder.append(browsers.get(i).toString());

            if (i+1 < browsers.size())
                builder.append(", ");
        }
        
        builder.append(" }");

        return builder.toString();
    }
}
