/*
 * Casts an object to UserRole; null or any other type instead throws the exception that
 * CastException.e builds.
 */
package app.lov;

import app.entity.UserRole;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class LovCasts {

    public static UserRole asLovLogin(Object object) {
        if (object instanceof UserRole) {
            return (UserRole)object;
        }
        throw CastException.e(object, "com.sap.stepbystep.lov.Zlogin");
    }
}
