/*
 * Wraps a numeric handle and exposes a modified navigation property through native calls;
 * getDeepEntities turns the single native deep entity into a list.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.LinkedList;
import java.util.List;

public class ModifiedNavigationProperty {
        private long handle;

        ModifiedNavigationProperty(long handle) {
            this.handle = handle;
        }

        private native ModifiedEntityTypeInstance jniGetDeepEntity();

        List<ModifiedEntityTypeInstance> getDeepEntities() {
            LinkedList<ModifiedEntityTypeInstance> deepEntities = new LinkedList<ModifiedEntityTypeInstance>();
            // The result is an empty list when the native call returns null, or else a list
            // holding one entity.
            if(jniGetDeepEntity() != null){
                deepEntities.add(jniGetDeepEntity());
            }

            return deepEntities;
        }

        public native List<String> getEntityBindings();

        public native ModifiedNavigationPropertyType getType();
    }
