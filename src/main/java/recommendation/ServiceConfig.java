/*
 * Holds the process-wide recommendation state that RecommendationService and the entity classes
 * read: one shared error handler, the validated settings, and by-name lookups of three entity sets
 * and three entity types.
 */
package recommendation;

import app.metadata2.ModelRegistry;
import app.metadata2.PartsRecomMetadata;
import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

public abstract class ServiceConfig {

	public static final xa_2 errorHandler = new xa_2();

	public static volatile CsdlContext settings = createSettings();

	/**
	 * Factories are registered first. Then the shared PartsRecomMetadata.metadata is put into
	 * draft and batch mode in place, and the result of validate() becomes settings.
	 */
	private static CsdlContext createSettings() {
		ModelRegistry.registerFactories();
		CsdlContext metadata = PartsRecomMetadata.metadata;
		metadata.setDraftEnabled(true);
		metadata.setBatchMode(true);
		return metadata.validate();
	}

	/**
	 * Java initializes a nested class on its first use, apart from ServiceConfig itself, so these
	 * lookups do not wait for createSettings to run.
	 */
	public abstract static class EntitySets {
		public static volatile EntitySet marketSet = PartsRecomMetadata.metadata.getEntitySet("ZMarketSet");
		public static volatile EntitySet seasonSet = PartsRecomMetadata.metadata.getEntitySet("ZSeasonSet");
		public static volatile EntitySet workshopSet = PartsRecomMetadata.metadata.getEntitySet("ZWorkshopSet");
	}

	public abstract static class EntityTypes {
		/**
		 * Type names are qualified with ZDBM_PART_RECOM_SRV, unlike the bare set names above.
		 */
		public static volatile EntityType marketType = PartsRecomMetadata.metadata.getEntityType("ZDBM_PART_RECOM_SRV.ZMarket");
		public static volatile EntityType seasonType = PartsRecomMetadata.metadata.getEntityType("ZDBM_PART_RECOM_SRV.ZSeason");
		public static volatile EntityType workshopType = PartsRecomMetadata.metadata.getEntityType("ZDBM_PART_RECOM_SRV.ZWorkshop");
	}

}
