package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.EntitySetMap;

/** Copies a map of entity sets, so that later changes to the source do not show in the copy. */
abstract class DerivedSetFactory {

    static EntitySetMap create(EntitySetMap entitySets) {
        UntypedList names = new UntypedList(entitySets.size());
        entitySets.U().b(names);
        EntitySetMap result = new EntitySetMap(names.o());
        for (int i = 0; i < names.o(); i++) {
            String name = (String) names.h(i);
            result.h0(name, entitySets.e0(name));
        }
        return result;
    }
}
