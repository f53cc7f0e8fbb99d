package com.sap.cloud.mobile.foundation.model

/**
 * Base of the authentication models of [AppConfig]; each writes itself as JSON in toString.
 */
abstract class ModelBase {
    abstract override fun toString(): String
}
