package app.odata.model3;

import app.odata.csdl.CsdlContext;
import app.odata.metadata3.PartStockMetadata;

public abstract class ServiceRegistry {
    /** Validated metadata context shared by the service and its entities. */
	public static volatile CsdlContext service = createService();

	/** Instance returned by {@link PartStockService#o()}. */
    public static final com.sap.cloud.mobile.odata.xa_2 metadata = new com.sap.cloud.mobile.odata.xa_2();

    /**
     * Registers the factories and prepares the metadata context.
     * @return The validated metadata context.
     */
    private static CsdlContext createService() {
    	// Factories are registered before the metadata is configured and validated.
    	app.odata.metadata3.FactoryRegistry.register();
        
    	CsdlContext context = PartStockMetadata.metadata;
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        context = context.validate();
        return context;
    }
    
    /**
     * Nested so that its lookup runs only when the holder itself is first touched, not when
     * ServiceRegistry loads.
     */
    public static abstract class PartStockTableHolder {
    	/** Metadata for accessing the zpartstock entity type */
    	public static volatile com.sap.cloud.mobile.odata.EntityType partStockTable = PartStockMetadata.metadata.getEntityType("ZDBM_PART_STK_LCV_SRV.zpartstock");
    }

    public static abstract class PartStockSetHolder {
	   /** Metadata for accessing the zpartstock entity set */
	   public static volatile com.sap.cloud.mobile.odata.EntitySet partStockSet = PartStockMetadata.metadata.getEntitySet("zpartstockSet");
    }
    

}
