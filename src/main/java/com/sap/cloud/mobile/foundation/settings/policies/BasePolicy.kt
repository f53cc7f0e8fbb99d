package com.sap.cloud.mobile.foundation.settings.policies

import kotlin.reflect.KClass

/**
 * The base class of policies.  All the sub policies extend this base class, e.g. `UsagePolicy`
 */
abstract class BasePolicy internal constructor() : AbstractSettingsEntity() {
    /**
     * Get the policy type name.
     *
     * @return the policy type name.
     */
    final override val policyType: String
        // Looks up the runtime class, so a subclass of a listed policy finds no match and throws.
        get() = pathFor(this::class as KClass<out AbstractSettingsEntity>)

    companion object {
        /** Maps a settings entity class to its key path in the settings exchange. */
        fun <T : AbstractSettingsEntity> pathFor(clazz: KClass<T>): String {
            // Matches only the exact classes listed. Each new policy type needs its own branch
            // here, or the lookup throws IllegalStateException.
            return when (clazz) {
                LogPolicy::class -> "mobileservices/settingsExchange/logSettings"
                PasscodePolicy::class -> "mobileservices/settingsExchange/passwordPolicy"
                UsagePolicy::class -> "mobileservices/settingsExchange/usagePolicy"
                FeatureRestrictionPolicy::class -> "mobileservices/settingsExchange/featureVectorPolicies"
                BlockWipingPolicy::class -> "mobileservices/settingsExchange/blockWipingPolicy"
                NetworkPolicy::class -> "mobileservices/settingsExchange/networkPolicy"
                SecurityPolicy::class -> "mobileservices/settingsExchange/securityPolicy"
                AttestationPolicy::class -> "mobileservices/settingsExchange/attestationSettings"
                // ClientPolicies maps to the root path that every other entry extends.
                ClientPolicies::class -> "mobileservices/settingsExchange"
                else -> throw IllegalStateException("key path of ${clazz.simpleName} is missed")
            }
        }
    }
}
