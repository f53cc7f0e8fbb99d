package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.c3_2;
import com.sap.cloud.mobile.odata.q7_2;

/** Copies a map of entity sets, so that later changes to the source do not show in the copy. */
abstract class DerivedSetFactory {

    static q7_2 create(q7_2 entitySets) {
        c3_2 names = new c3_2(entitySets.size());
        entitySets.U().b(names);
        q7_2 result = new q7_2(names.o());
        for (int i = 0; i < names.o(); i++) {
            String name = (String) names.h(i);
            result.h0(name, entitySets.e0(name));
        }
        return result;
    }
}
