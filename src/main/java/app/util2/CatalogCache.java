/*
 * Shares three in-memory lists across screens through one lazily created instance: market parts,
 * customer profiles and report details.
 */
package app.util2;

import com.melrivik.digiparts.models.CustomerProfile;
import com.melrivik.digiparts.models.MarketPart;
import com.melrivik.digiparts.models.ReportDetail;

import java.util.List;

/**
 * Holds cached lists of MarketPart, CustomerProfile and ReportDetail entries.
 */
public class CatalogCache {

    private static CatalogCache instance = null;

    /**
     * Setters store the given list and getters return it as is, so every reader sees the same
     * list; each stays null until its setter runs.
     */
    List<MarketPart> partItems;
    /**
     * orderItems holds CustomerProfile entries and invoiceItems holds ReportDetail entries.
     */
    List<CustomerProfile> orderItems;
    List<ReportDetail> invoiceItems;

    public static CatalogCache getInstance() {
        if(instance == null) {
            instance = new CatalogCache();
        }
        return instance;
    }

    public List<MarketPart> getPartItems() {
        return partItems;
    }

    public List<CustomerProfile> getOrderItems() {
        return orderItems;
    }

    public List<ReportDetail> getInvoiceItems() {
        return invoiceItems;
    }

    public void setPartItems(List<MarketPart> items) {
        this.partItems = items;
    }

    public void setOrderItems(List<CustomerProfile> items) {
        this.orderItems = items;
    }

    public void setInvoiceItems(List<ReportDetail> items) {
        this.invoiceItems = items;
    }
}
