/*
 * Models one entity of the partRef type and carries it between Android components as one string.
 * Of its eleven Property constants, only Part1 and PartDes have string getters; the rest are
 * reachable only through the constants. writeToParcel builds the string with EntityJsonFormatter.
 * CREATOR reads it back, makes a query from it, fixes the query to the partSet set and the partRef
 * type, and runs it through a LovService over a JSON provider for EntityMetadata.model. The parcel
 * holds only that one string, so both sides change together.
 */
package app.odata.entities;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

public class PricingItem extends EntityValue implements android.os.Parcelable {

    /**
     * Each constant is obtained once at class load by calling T on partRef with the quoted field
     * name; the getters below read through these constants.
     */
    public static volatile Property iUserProp = EntityMetadata.QualifiedEntitySets.partRef.T("IUser");
    public static volatile Property dcrNoProp = EntityMetadata.QualifiedEntitySets.partRef.T("DcrNo");
    public static volatile Property part1Prop = EntityMetadata.QualifiedEntitySets.partRef.T("Part1");
    public static volatile Property partDesProp = EntityMetadata.QualifiedEntitySets.partRef.T("PartDes");
    public static volatile Property qtyProp = EntityMetadata.QualifiedEntitySets.partRef.T("Qty");
    public static volatile Property rateProp = EntityMetadata.QualifiedEntitySets.partRef.T("Rate");
    public static volatile Property currencyProp = EntityMetadata.QualifiedEntitySets.partRef.T("Currency");
    public static volatile Property tvalueProp = EntityMetadata.QualifiedEntitySets.partRef.T("Tvalue");
    public static volatile Property discountProp = EntityMetadata.QualifiedEntitySets.partRef.T("Discouont");
    public static volatile Property typeProp = EntityMetadata.QualifiedEntitySets.partRef.T("Type");
    public static volatile Property messageProp = EntityMetadata.QualifiedEntitySets.partRef.T("Message");

    /**
     * Every constructor funnels into the three-argument one; the no-argument form uses
     * initDefaults true and a null pathToRoot.
     */
    public PricingItem() {
        this(true, null);
    }

    public PricingItem(boolean initDefaults) {
        this(initDefaults, null);
    }

    public PricingItem(boolean initDefaults, SparseMap pathToRoot) {
        super(initDefaults, EntityMetadata.QualifiedEntitySets.partRef, pathToRoot);
    }

    /**
     * The typed list is whatever ListCast.a returns for results.Y0(); this method does no
     * per-element check of its own.
     */
    public static java.util.List<PricingItem> fromResults(EntityValueList results) {
        return ListCast.a(results.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPart1() {
        return ze.g0(l0(part1Prop));
    }

    /**
     * The getter name says PartDesc, but the property it reads is partDesProp.
     */
    public String getPartDesc() {
        return ze.g0(l0(partDesProp));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The string written here is the whole parcel payload for this entity; flag 32 is passed
        // to the formatter as is.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0(){
        return true;
    }

    public static final android.os.Parcelable.Creator<PricingItem> CREATOR = new android.os.Parcelable.Creator<PricingItem>() {
        @Override
        public PricingItem createFromParcel(android.os.Parcel src) {
            JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
            DataService service = new LovService(provider);
            DataQuery query = n8_2.B1(src.readString());
            // Set and type are fixed on the query before the service sees it, so the rebuilt
            // object is bound to partRef; i then l yield the value cast to PricingItem.
            query.R0(EntityMetadata.EntitySets.partSet);
            query.S0(EntityMetadata.QualifiedEntitySets.partRef);
            return (PricingItem) service.i(query).l();
        }

        @Override
        public PricingItem[] newArray(int size) {
            return new PricingItem[size];
        }
    };

}
