/*
 * Returns the first argument unless it is null, in which case the second is returned, even if it
 * is null too.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.if_;

abstract class Coalesce {

    public static if_ firstNonNull(if_ first, if_ second) {
        if (first == null) {
            return second;
        } else {
            return first;
        }
    }
}
