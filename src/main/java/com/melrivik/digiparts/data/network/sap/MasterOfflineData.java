/*
 * A single in-memory holder for master lists, created on the first getInstance call. Each setter
 * replaces the list reference, and each getter returns the held list itself, not a copy. A caller
 * that changes a returned list therefore changes what every other reader of that getter sees.
 */
package com.melrivik.digiparts.data.network.sap;

import app.belrara.model.Customer;
import app.entity.Description;
import app.entity.PartEntity;
import app.odata.entities.PricingItem;
import app.odata.entities.TypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The master data kept after the first sync, read by the calls and MIS screens: customer types,
 * LCV customer types, customers and parts. Each list is empty until it is set.
 */
public class MasterOfflineData {

    private static MasterOfflineData instance;

    private List<Description> bItems = new ArrayList<>();
    private List<Description> customerTypes = new ArrayList<>();
    private List<TypeEntity> dItems = new ArrayList<>();
    private List<Customer> fItems = new ArrayList<>();
    private List<PricingItem> gItems = new ArrayList<>();
    private List<PartEntity> partItems = new ArrayList<>();

    /**
     * Synchronized so that concurrent first calls still produce one instance.
     */
    public static synchronized MasterOfflineData getInstance() {
        if (instance == null) {
            instance = new MasterOfflineData();
        }
        return instance;
    }

    public List<Description> getBItems() {
        return bItems;
    }

    /**
     * Replaces the list outright. Passing null makes the getter return null, because nothing here
     * substitutes an empty list; the same holds for every setter below.
     */
    public void setBItems(List<Description> bItems) {
        this.bItems = bItems;
    }

    public List<Description> getCustomerTypes() {
        return customerTypes;
    }

    public void setCustomerTypes(List<Description> customerTypes) {
        this.customerTypes = customerTypes;
    }

    public List<TypeEntity> getDItems() {
        return dItems;
    }

    public void setDItems(List<TypeEntity> dItems) {
        // Both getDItems and getCustomerTypeList read this field, so one call here changes what
        // both return.
        this.dItems = dItems;
    }

    /** The LCV customer types: the same list as getDItems. */
    public List<TypeEntity> getCustomerTypeList() {
        return dItems;
    }

    public List<Customer> getFItems() {
        return fItems;
    }

    public void setFItems(List<Customer> fItems) {
        this.fItems = fItems;
    }

    public List<PricingItem> getGItems() {
        return gItems;
    }

    public void setGItems(List<PricingItem> gItems) {
        this.gItems = gItems;
    }

    public List<PartEntity> getPartItems() {
        return partItems;
    }

    public void setPartItems(List<PartEntity> partItems) {
        this.partItems = partItems;
    }
}
