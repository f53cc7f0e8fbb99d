package com.sap.odata.offline.sql;

/**
 * This enum represents the various properties the store has associated with it.
 *
 */

public enum SystemProperty
{
    /** The version of the hash algorithm for detecting local store corruption */
    HASH_FORMAT (0, "HASH_FORMAT"),
    /** The index used in refresh when getting archives */
    REFRESH_INDEX (1, "REFRESH_INDEX"),
    /** The local version for this store, used to detect changes locally or on the server */
    STORE_VERSION (2, "STORE_VERSION"),
    /** The service root URI */
    SERVICE_ROOT (3, "SERVICE_ROOT"),
    /** The e-tag for the metadata document */
    METADATA_ETAG (4, "METADATA_ETAG"),
    /// @cond doxygen_ignore
    REMOTE_STATE (5, "REMOTE_STATE"),
    /// @endcond
    /** The maximum version for this store, used to verify that remote entities aren't upgrading or moving backwards */
    MAXIMUM_STORE_VERSION (6, "MAXIMUM_STORE_VERSION"),
    /** Toggles whether DateTimeOffset values in JSON should be in proleptic terms or tick terms. */
    JSON_DATETIMEOFFSET_IN_UTC (7, "JSON_DATETIMEOFFSET_IN_UTC"),
    /** The known hashed value for the metadata */
    METADATA_HASH (8, "METADATA_HASH"),
    /** The longest allowed duration, measured as a store version difference, for tombstones. */
    LOCAL_CHANGE_EXPIRY (9, "LOCAL_CHANGE_EXPIRY"),
    /** Controls the version of the vendor properties known to the client. */
    CLIENT_FEATURES_VERSION (10, "CLIENT_FEATURES_VERSION"),
    /** Controls the version of the ODATA properties that the server is expecting **/
    ODATA_VERSION (11, "ODATA_VERSION"),
    /** Queued reset which occurs on refresh operation **/
    RE_BOOTSTRAP_STORE_VERSION (12, "RE_BOOTSTRAP_STORE_VERSION"),
    /** Tag for current user **/
    CURRENT_USER(13, "CURRENT_USER"),
    /** Tag for current user's impersonation-token **/
    CURRENT_USER_IMPERSONATE_TOKEN(14, "CURRENT_USER_IMPERSONATE_TOKEN"),
    /** Tag for store's id (on the backend) for offline store **/
    BOOTSTRAP_REMOTE_ID(15, "BOOTSTRAP_REMOTE_ID"),
    /** The defining request groups for the store **/
    DEFINING_REQUEST_GROUPS(16, "DEFINING_REQUEST_GROUPS"),
    /** The order in which defining requests were added **/
	ADDITION_ORDER_OF_REQUESTS(17, "ADDITION_ORDER_OF_REQUESTS"),
    /** Whether refresh follows the order in which defining requests were added **/
	REFRESH_IN_ORDER_OF_ADDITION(18, "REFRESH_IN_ORDER_OF_ADDITION"),
    /** The set of removed defining request names **/
	REMOVED_REQUEST_NAMES_AT_MODATA(19, "REMOVED_REQUEST_NAMES_AT_MODATA"),
    /** Client statistics **/
	CLIENT_STATISTICS(20, "CLIENT_STATISTICS"),
    /** Default to return if there was an error, or the code wasn't found */
    UNKNOWN(Integer.MAX_VALUE, "UNKNOWN");

    /** Numeric code for this value */
    private final int code;
    /** Human readable label for this value */
    private final String label;

    /** Constructor for an enumeration passing in its code and label */
    private SystemProperty(int code, String label)
    {
        // Codes run from 0 to 20 in declaration order. UNKNOWN takes Integer.MAX_VALUE so it stays
        // above any code given to a property added after CLIENT_STATISTICS.
        this.code = code;
        this.label = label;
    }

    /** Return the label for this enumeration */
    @Override
    public String toString()
    {
        // Each label repeats its constant name, so this returns the same text as name(). Renaming
        // a constant without its label makes the two differ.
        return label;
    }
}
