/*
 * Maps each of the three RequestStatus constants to lowercase text; any other constant raises
 * UndefinedException, and a null argument makes the switch throw NullPointerException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

abstract class RequestStatusFormatter
{
    public static String toText(RequestStatus requestStatus)
    {
        switch (requestStatus) {
        case FAILED:
            return "failed";
        case SENT:
            return "sent";
        case UNSENT:
            return "unsent";
        default:
            throw new UndefinedException();
        }
    }
}
