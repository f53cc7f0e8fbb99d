package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.mobileservices.ResponseCallback
import com.sap.cloud.mobile.foundation.settings.policies.CustomSettingsEntity
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget

/**
 * Fetch the custom settings with the given [target] and [key] using [service], and pass the result to [callback].
 *
 * [parser] is used to parse the json string to custom entity.
 */
suspend fun loadCustomSettings(
  callback: ResponseCallback<CustomSettingsEntity>,
  service: CustomSettingsService<CustomSettingsEntity>,
  target: SettingsTarget,
  key: String,
  parser: (String) -> CustomSettingsEntity
) {
  // Load failures arrive through the callback as a Failure; this load path has no built-in policy
  // check.
  callback.onResult(service.loadCustomSettings(target, key, parser))
}

/**
 * Create or update the custom settings [entity] to the given [target] using [service], and pass the result to [callback].
 */
suspend inline fun storeCustomPolicy(callback: ResponseCallback<CustomSettingsEntity>,
                                     service: CustomSettingsService<CustomSettingsEntity>,
                                     entity: CustomSettingsEntity,
                                     target: SettingsTarget) {
  // For built-in policy types, storePolicy throws before returning, so the callback is not called
  // and the exception reaches the caller.
  callback.onResult(service.storePolicy(entity, target))
}

/**
 * Delete the custom settings with the [key] from the given [target] using [service], and pass the result to [callback].
 */
suspend inline fun deleteCustomPolicy(callback: ResponseCallback<CustomSettingsEntity>,
                                      service: CustomSettingsService<CustomSettingsEntity>,
                                      key: String,
                                      target: SettingsTarget) {
  // The key is checked as a policy type. A built-in key throws, and the callback is not called.
  callback.onResult(service.deletePolicy(key, target))
}
