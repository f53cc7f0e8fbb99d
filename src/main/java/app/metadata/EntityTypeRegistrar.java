/*
 * Pairs each of the five part entity paths in PartsConstants.EntityPaths with an ObjectFactory
 * whose a() and b(SparseMap) construct the matching part class, always passing false as the first
 * constructor argument. register() reads the static path fields, so it must run after
 * ServiceInitializer.initServices has assigned them, and ServiceInitializer.initialize keeps that
 * order.
 */
package app.metadata;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;
import parts.PartsConstants;

/** Registers entity type factories. */
public abstract class EntityTypeRegistrar {

    /**
     * Hands a new factory to each path field by calling Y0 on the object the field holds at this
     * moment, then calls MetadataRegistrar.registerAll last.
     */
    public static void register() {

        // Factory and path must match: the digibs6 path gets Digibs6Factory, which builds
        // DigibsPart, and the loyalty path gets LoyaltyFactory, which builds PartLoyalty.
        PartsConstants.EntityPaths.alternatePath.Y0(new AlternateFactory());

        PartsConstants.EntityPaths.digibs6Path.Y0(new Digibs6Factory());

        PartsConstants.EntityPaths.fgPath.Y0(new FgFactory());

        PartsConstants.EntityPaths.kitPath.Y0(new KitFactory());

        PartsConstants.EntityPaths.loyaltyPath.Y0(new LoyaltyFactory());

        MetadataRegistrar.registerAll();
    }

    //<editor-fold desc="ZPartalternate">
    public static class AlternateFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new AlternatePart(false);
        }

        /**
         * Same construction as a(), except that the SparseMap argument is passed unchanged to the
         * AlternatePart constructor.
         */
        @Override
        public Object b(SparseMap instanceCounter) {
            return new AlternatePart(false, instanceCounter);
        }
    }
    //</editor-fold>

    //<editor-fold desc="ZPartdigibs6">
    public static class Digibs6Factory extends ObjectFactory {
        @Override
        public Object a() {
            return new DigibsPart(false);
        }

        @Override
        public Object b(SparseMap instanceCounter) {
            return new DigibsPart(false, instanceCounter);
        }
    }
    //</editor-fold>

    //<editor-fold desc="ZPartfg">
    public static class FgFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new FgPart(false);
        }

        @Override
        public Object b(SparseMap instanceCounter) {
            return new FgPart(false, instanceCounter);
        }
    }
    //</editor-fold>

    //<editor-fold desc="ZPartkit">
    public static class KitFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new KitPart(false);
        }

        @Override
        public Object b(SparseMap instanceCounter) {
            return new KitPart(false, instanceCounter);
        }
    }
    //</editor-fold>

    //<editor-fold desc="ZPartloyalty">
    public static class LoyaltyFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PartLoyalty(false);
        }

        @Override
        public Object b(SparseMap instanceCounter) {
            return new PartLoyalty(false, instanceCounter);
        }
    }
    //</editor-fold>

}
