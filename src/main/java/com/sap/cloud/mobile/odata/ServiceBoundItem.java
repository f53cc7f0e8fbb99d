package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

class ServiceBoundItem extends DataContext {
  /**
   * Java requires super to run first, so the metadata is read from dataService before the data
   * service is stored on this item.
   */
  public ServiceBoundItem(BatchProcessor dataService) {
    super(dataService.getMetadata());
    setDataService(dataService);
    U(dataService.getODataVersion());
  }

  public final String getName() {
    return name;
  }
  
  public final BatchProcessor getDataService() {
    return (BatchProcessor) ValueRequire.requireValue(this, "dataService", dataService);
  }
  
  public final void setName(String value) {
    name = value;
  }
  
  public final void setDataService(BatchProcessor value) {
    dataService = value;
  }

  /**
   * Falls back to the data service's URL when no name is set,
   * and keeps that URL as the name.
   * 
   * @return service name
   */
  @Override
  public String getDefaultUri() {
    // After the first fallback, later calls return the stored name without reading the data
    // service; setName(null) restores the fallback.
    String result = getName();
    if (result == null) {
      result = getDataService().getServiceUrl();
      setName(result);
    }
    return result;
  }

  private String name;
  private BatchProcessor dataService;
}
