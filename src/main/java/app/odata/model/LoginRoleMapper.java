package app.odata.model;

import app.odata.entities.LoginRoleEntity;

import com.sap.cloud.mobile.odata.core.CastException;

public abstract class LoginRoleMapper {

    /**
     * Returns the entity read from zloginrole_lcvSet as a LoginRoleEntity; any other value,
     * including null, throws CastException.
     */
    public static LoginRoleEntity toLoginRole(Object object) {
        if (object instanceof LoginRoleEntity) {
            return (LoginRoleEntity) object;
        }
        throw CastException.e(object, "ZDBM_LOV_LCV_SRV_01.zloginrole_lcv");
    }
}
