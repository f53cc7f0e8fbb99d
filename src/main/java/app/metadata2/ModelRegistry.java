/*
 * Supplies object factories for the market, season and workshop recommendation classes and passes
 * each one to the Y0 method of its entity type field in ServiceConfig. Each factory builds
 * instances with false as the first constructor argument, either bare through a() or carrying a
 * SparseMap through b().
 */
package app.metadata2;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.SeasonRecommendation;
import recommendation.ServiceConfig;

/**
 * Registers the object factories of the recommendation entity types.
 */
public abstract class ModelRegistry {

    /**
     * Reads the entity type fields of ServiceConfig when it is called, so it must run after those
     * fields are bound; ServiceInitializer.initialize calls it only after bindServiceMetadata.
     */
    public static void registerFactories() {
        // MarketRecommendation factory

        ServiceConfig.EntityTypes.marketType.Y0( new MarketFactory() );

        // SeasonRecommendation factory

        ServiceConfig.EntityTypes.seasonType.Y0( new SeasonFactory() );

        // PartsRecomWorkshop factory

        ServiceConfig.EntityTypes.workshopType.Y0( new WorkshopFactory() );

        // Runs after all three factories have been handed over.
        FactoryRegistrar.register();
    }

    public static class MarketFactory extends ObjectFactory {
        @Override
        public Object a() { return new MarketRecommendation( false ); }
        @Override
        public Object b( SparseMap marker ) { 
            return new MarketRecommendation( false, marker ); 
        }
    }

    public static class SeasonFactory extends ObjectFactory {
        @Override
        public Object a() { return new SeasonRecommendation( false ); }
        @Override
        public Object b( SparseMap marker ) { 
            return new SeasonRecommendation( false, marker ); 
        }
    }

    public static class WorkshopFactory extends ObjectFactory {
        @Override
        public Object a() { return new PartsRecomWorkshop( false ); }
        @Override
        public Object b( SparseMap marker ) { 
            return new PartsRecomWorkshop( false, marker ); 
        }
    }

}
