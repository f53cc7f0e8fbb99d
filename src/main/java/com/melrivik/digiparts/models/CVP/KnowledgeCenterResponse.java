/*
 * Empty Serializable type: it declares no fields, so instances carry no data.
 */
package com.melrivik.digiparts.models.CVP;

import java.io.Serializable;

public class KnowledgeCenterResponse implements Serializable {
}
