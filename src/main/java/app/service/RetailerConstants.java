/*
 * Holds the retailer service's shared metadata, its annotation object, and the entity types and
 * entity sets it looks up by name. The metadata field is built once, during class initialization,
 * by createMetadata. The nested EntityTypes and EntitySets classes read MetadataProvider.metadata
 * directly, and they are initialized separately on first access.
 */
package app.service;

import android.annotation.SuppressLint;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

import app.odata.csdl.CsdlContext;
import app.retailer.service.MetadataProvider;
import app.retailer.service.ModelRegistration;

public abstract class RetailerConstants {
    /**
     * RetailerService's constructor and the model classes' parcel creators read this when they
     * build a provider.
     */
    @SuppressWarnings("WeakerAccess")
    @SuppressLint("StaticFieldLeak")
    public static volatile CsdlContext metadata = RetailerConstants.createMetadata();

    /**
     * A single shared instance, which RetailerService.o() returns for every service object.
     */
    @SuppressWarnings("WeakerAccess")
    public static final xa_2 annotations = new xa_2();

    /**
     * Registers the model types and returns the prepared metadata document.
     */
    private static CsdlContext createMetadata() {
        // Registration runs before the metadata is read, configured and validated.
        ModelRegistration.registerAll();

        CsdlContext context = MetadataProvider.metadata;
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The field receives the object that validate returns, not necessarily the one configured
        // above.
        return context.validate();
    }

    /**
     * Lookups use namespace-qualified names. Each model class's Property fields call T on these
     * types, and Java initializes this holder on first access, so the types are resolved before
     * those fields.
     */
    public abstract static class EntityTypes {

        /**
         * EntityType <i>ZDP_RETAILER_SRV.ZCustomer</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntityType customerType = MetadataProvider.metadata.getEntityType("ZDP_RETAILER_SRV.ZCustomer");

        /**
         * EntityType <i>ZDP_RETAILER_SRV.ZSales</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntityType salesType = MetadataProvider.metadata.getEntityType("ZDP_RETAILER_SRV.ZSales");

        /**
         * EntityType <i>ZDP_RETAILER_SRV.ZSummary</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntityType summaryType = MetadataProvider.metadata.getEntityType("ZDP_RETAILER_SRV.ZSummary");

    }

    /**
     * Entity sets that RetailerService binds into its queries and that the parcel creators bind
     * into theirs. Unlike the entity types, their names carry no namespace.
     */
    public abstract static class EntitySets {
        /**
         * EntitySet <i>ZCustomerSet</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntitySet customerSet = MetadataProvider.metadata.getEntitySet("ZCustomerSet");

        /**
         * EntitySet <i>ZSalesSet</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntitySet salesSet = MetadataProvider.metadata.getEntitySet("ZSalesSet");

        /**
         * EntitySet <i>ZSummarySet</i>.
         */
        @SuppressWarnings("WeakerAccess")
        @SuppressLint("StaticFieldLeak")
        public static volatile EntitySet summarySet = MetadataProvider.metadata.getEntitySet("ZSummarySet");

    }

}
