package com.sap.cloud.mobile.foundation.usage;

import com.sap.cloud.mobile.foundation.mobileservices.ServiceWorker;

/**
 * The AppUsage service.
 */
public final class UsageService extends ServiceWorker {
}
