package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

/*
Fetches the app configuration and retries once with the flag enabled if the first attempt fails
 */
internal suspend fun DiscoveryService.retrieveAppConfigWithFallback(applicationId: String, reference: String): ServiceResult<AppConfig> =
        fetchAppConfig(applicationId, reference)
                .let { result ->
                    if (result is ServiceResult.Failure) {
                        // Only a Failure triggers the second attempt, and that result is returned
                        // as is, even when it fails too.
                        fetchAppConfig(applicationId, reference, true)
                    } else {
                        result
                    }
                }
