/*
 * Attaches object factories to the six metadata types so that instances of the matching model
 * classes can be built from them. registerTypes needs the type fields already filled in, then
 * passes control on to ExtendedRegistry.
 */
package app.odata.metadata;

import app.model.IReturnInfo;
import app.model.OutputDetails;
import app.model.PartSaleReturn;
import app.model.ReturnInfo;
import app.model.ServiceRegistry.ComplexTypes;
import app.model.ServiceRegistry.EntityTypes;
import app.model.TabOutput;
import app.model.UrlReturn;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

public abstract class ServiceRegistry {
    public static void registerTypes() {
        // Complex types get factories that override only a(). Entity types also override b(SparseMap),
        // which builds an instance from a context.
        ComplexTypes.iReturnType.P0(new StructFactory());
        ComplexTypes.returnType.P0(new HeaderFactory());
        EntityTypes.tabOutputType.Y0(new OutputFactory());
        EntityTypes.outputDetailsType.Y0(new DetailsFactory());
        EntityTypes.partSaleType.Y0(new SaleFactory());
        EntityTypes.urlType.Y0(new UrlFactory());
        // Runs after this class's six factories are attached.
        ExtendedRegistry.registerTypes();
    }

    /**
     * Each factory builds its model object with false as the first constructor argument. The
     * entity factories pass the SparseMap context straight through as the second argument.
     */
    public static class StructFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new IReturnInfo(false);
        }
    }

    public static class HeaderFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ReturnInfo(false);
        }
    }

    /**
     * Entity factories have two paths: a() builds a TabOutput from false alone, and b adds the
     * given SparseMap.
     */
    public static class OutputFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new TabOutput(false);
        }

        @Override
        public Object b(SparseMap context) {
            return new TabOutput(false, context);
        }
    }

    public static class DetailsFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new OutputDetails(false);
        }

        @Override
        public Object b(SparseMap context) {
            return new OutputDetails(false, context);
        }
    }

    public static class SaleFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PartSaleReturn(false);
        }

        @Override
        public Object b(SparseMap context) {
            return new PartSaleReturn(false, context);
        }
    }

    public static class UrlFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new UrlReturn(false);
        }

        @Override
        public Object b(SparseMap context) {
            return new UrlReturn(false, context);
        }
    }
}
