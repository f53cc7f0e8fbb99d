/*
 * Maps one record of the part stock entity type onto a typed Java object and lets it travel
 * through an Android Parcel. Static Property handles are looked up by name from
 * PartStockTableHolder.partStockTable when the class loads. Each getter reads the value held under
 * one handle and returns it as a String or a BigDecimal. writeToParcel turns the entity into a
 * single string. CREATOR reads that string back, builds a PartStockService over a
 * JsonEntityProvider and runs a query bound to the part stock set and type to get a PartStock
 * again.
 */
package app.odata.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.odata.model3.ServiceRegistry.PartStockSetHolder;
import app.odata.model3.ServiceRegistry.PartStockTableHolder;

import java.math.BigDecimal;

public class PartStock extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {
    
    /**
     * Passes allProperties as true; both shorter constructors pass a null SparseMap through to the
     * full constructor.
     */
    public PartStock() {
        this(true, null);
    }

    public PartStock(boolean allProperties) {
        this(allProperties, null);
    }

    /**
     * Every constructor ends here, so each PartStock is tied to
     * PartStockTableHolder.partStockTable; cv goes to the superclass unchanged and may be null.
     */
    public PartStock(boolean allProperties, com.sap.cloud.mobile.odata.core.SparseMap cv) {
        super(allProperties, PartStockTableHolder.partStockTable, cv);
    }
        
    /**Wrap a {@link com.sap.cloud.mobile.odata.EntityValueList} inside a {@link java.util.List}<{@link PartStock}>*/
    public static java.util.List<PartStock> wrapList(com.sap.cloud.mobile.odata.EntityValueList entities) {
        return com.sap.cloud.mobile.odata.core.ListCast.a(entities.Y0());
    }
        
    /**
     * Each handle is resolved once, during class initialization, by its exact service-side
     * property name. A name that does not match the entity type's metadata affects every getter
     * and query that uses the handle. Because the fields are static and volatile, reassigning one
     * changes the handle for every PartStock and every thread at once.
     */
    public static volatile com.sap.cloud.mobile.odata.Property iPart1 = PartStockTableHolder.partStockTable.T("IPart1");
    public static volatile com.sap.cloud.mobile.odata.Property iPart2 = PartStockTableHolder.partStockTable.T("IPart2");
    public static volatile com.sap.cloud.mobile.odata.Property iPart3 = PartStockTableHolder.partStockTable.T("IPart3");
    public static volatile com.sap.cloud.mobile.odata.Property iPart4 = PartStockTableHolder.partStockTable.T("IPart4");
    public static volatile com.sap.cloud.mobile.odata.Property iPart5 = PartStockTableHolder.partStockTable.T("IPart5");
    public static volatile com.sap.cloud.mobile.odata.Property iSrpid = PartStockTableHolder.partStockTable.T("ISrpid");
    public static volatile com.sap.cloud.mobile.odata.Property iAggregate = PartStockTableHolder.partStockTable.T("IAggregate");
    public static volatile com.sap.cloud.mobile.odata.Property iProduct = PartStockTableHolder.partStockTable.T("IProduct");
    public static volatile com.sap.cloud.mobile.odata.Property mandt = PartStockTableHolder.partStockTable.T("Mandt");
    public static volatile com.sap.cloud.mobile.odata.Property iCusreg = PartStockTableHolder.partStockTable.T("ICusreg");
    public static volatile com.sap.cloud.mobile.odata.Property srpid = PartStockTableHolder.partStockTable.T("Srpid");
    public static volatile com.sap.cloud.mobile.odata.Property cname = PartStockTableHolder.partStockTable.T("Cname");
    public static volatile com.sap.cloud.mobile.odata.Property plant = PartStockTableHolder.partStockTable.T("Plant");
    public static volatile com.sap.cloud.mobile.odata.Property part1 = PartStockTableHolder.partStockTable.T("Part1");
    public static volatile com.sap.cloud.mobile.odata.Property matkl = PartStockTableHolder.partStockTable.T("Matkl");
    public static volatile com.sap.cloud.mobile.odata.Property rate = PartStockTableHolder.partStockTable.T("Rate");
    public static volatile com.sap.cloud.mobile.odata.Property lbkum = PartStockTableHolder.partStockTable.T("Lbkum");
    public static volatile com.sap.cloud.mobile.odata.Property maktx = PartStockTableHolder.partStockTable.T("Maktx");
    public static volatile com.sap.cloud.mobile.odata.Property description = PartStockTableHolder.partStockTable.T("Description");
    public static volatile com.sap.cloud.mobile.odata.Property doulet = PartStockTableHolder.partStockTable.T("Doulet");
    public static volatile com.sap.cloud.mobile.odata.Property area = PartStockTableHolder.partStockTable.T("Area");
    public static volatile com.sap.cloud.mobile.odata.Property count = PartStockTableHolder.partStockTable.T("Count");
    public static volatile com.sap.cloud.mobile.odata.Property branchcode = PartStockTableHolder.partStockTable.T("Branchcode");
    public static volatile com.sap.cloud.mobile.odata.Property branchname = PartStockTableHolder.partStockTable.T("Branchname");
    public static volatile com.sap.cloud.mobile.odata.Property discountgrp = PartStockTableHolder.partStockTable.T("Discountgrp");
    public static volatile com.sap.cloud.mobile.odata.Property discount = PartStockTableHolder.partStockTable.T("Discount");
    public static volatile com.sap.cloud.mobile.odata.Property cgst = PartStockTableHolder.partStockTable.T("CGST");
    public static volatile com.sap.cloud.mobile.odata.Property ugst = PartStockTableHolder.partStockTable.T("UGST");
    public static volatile com.sap.cloud.mobile.odata.Property sgst = PartStockTableHolder.partStockTable.T("SGST");
    public static volatile com.sap.cloud.mobile.odata.Property igst = PartStockTableHolder.partStockTable.T("IGST");
    public static volatile com.sap.cloud.mobile.odata.Property hsn = PartStockTableHolder.partStockTable.T("HSN");
    public static volatile com.sap.cloud.mobile.odata.Property key = PartStockTableHolder.partStockTable.T("Key");
    public static volatile com.sap.cloud.mobile.odata.Property type = PartStockTableHolder.partStockTable.T("Type");
    public static volatile com.sap.cloud.mobile.odata.Property message = PartStockTableHolder.partStockTable.T("Message");

    /**
     * String properties come back through ze.g0. Decimal ones (rate, lbkum, cgst, ugst, sgst,
     * igst) come back through DecimalValue.f0 as BigDecimal.
     */
    public String getPlant() {
        // Each getter reads only through its own static handle, so changing a handle field changes
        // what its getter returns, while renaming a getter changes nothing about which property it
        // reads.
        return com.sap.cloud.mobile.odata.ze.g0(l0(plant));
    }

    public String getPart1() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(part1));
    }

    /**
     * Rate and Lbkum come back as BigDecimal, so callers should compare them with compareTo rather
     * than equals: 1.0 and 1.00 have different scales and are not equal under equals, though
     * compareTo returns 0.
     */
    public BigDecimal getRate() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(rate));
    }

    public BigDecimal getLbkum() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(lbkum));
    }

    public String getMaktx() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(maktx));
    }

    public String getDescription() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(description));
    }

    public String getDoulet() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(doulet));
    }

    public String getArea() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(area));
    }

    /**
     * Count is returned as a String, not a number, so callers that add or compare counts must
     * parse it first and handle text that does not parse.
     */
    public String getCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(count));
    }

    public String getBranchcode() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(branchcode));
    }

    public String getBranchname() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(branchname));
    }

    public String getDiscountgrp() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(discountgrp));
    }

    /**
     * Discount is a String while Rate, Cgst, Ugst, Sgst and Igst are BigDecimal, so arithmetic
     * mixing them needs an explicit conversion of the discount first.
     */
    public String getDiscount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(discount));
    }

    public BigDecimal getCgst() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(cgst));
    }

    public BigDecimal getUgst() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(ugst));
    }

    public BigDecimal getSgst() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(sgst));
    }

    public BigDecimal getIgst() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(igst));
    }

    public String getHsn() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(hsn));
    }

    public String getKey() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(key));
    }

    /**
     * The getter name differs from its handle: it reads the value under the type handle, whose
     * metadata name is Type.
     */
    public String getType32() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(type));
    }

    public String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(message));
    }

    @Override
    public boolean z0() {
        // Returns true for every PartStock; no instance state is consulted.
        return true;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entity goes into the parcel as one string, produced by EntityJsonFormatter.b
        // with the fixed argument 32. createFromParcel reads exactly one string back, so any extra
        // write here must be matched by a read in the same order there.
        String json = com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32);
        dest.writeString(json);
    }

    /**
     * Android locates this field by the name CREATOR, so it must stay public, static, final and
     * named exactly this for unparceling to work.
     */
    public static final Parcelable.Creator<PartStock> CREATOR = new Parcelable.Creator<PartStock>() {
        @Override
        public PartStock createFromParcel(Parcel source) {
            // Reading ServiceRegistry.service forces ServiceRegistry's static setup, including
            // createService, to run first if it has not already.
            com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceRegistry.service);
            // A new PartStockService is built for every parcel read, so its constructor's provider
            // setup is repeated on each unparcel.
            com.sap.cloud.mobile.odata.DataService service = new PartStockService(provider);
            // The string read here is the one writeToParcel wrote; the set and type passed on the
            // next two lines bind the query to part stock.
            com.sap.cloud.mobile.odata.DataQuery dataQuery = com.sap.cloud.mobile.odata.n8_2.B1(source.readString());
            dataQuery.R0(PartStockSetHolder.partStockSet);
            dataQuery.S0(PartStockTableHolder.partStockTable);
            // The cast throws ClassCastException if the value returned is not a PartStock.
            return ((PartStock) service.i(dataQuery).l());
        }

        @Override
        public PartStock[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new PartStock[size];
        }
    };
}
