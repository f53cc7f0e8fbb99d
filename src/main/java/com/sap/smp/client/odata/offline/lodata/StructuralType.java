package com.sap.smp.client.odata.offline.lodata;

import java.util.List;
import java.util.Locale;

/**
 * A structural type of the EDM, with properties and a namespace-qualified name.
 */

public class StructuralType  {
	private String qualifiedName;
private long handle;

	StructuralType (long handle) {
	  this.handle = handle;
	  // The handle is assigned first, and only then do the native getNamespace and getName run on
	  // this object. The name is built once and cached, so getQualifiedName makes no native calls.
	  // A null locale in String.format means no localization. For namespace "FlightDemo" and name
	  // "Customer" this gives "FlightDemo.Customer". If getNamespace returns null, construction
	  // throws NullPointerException.
	  qualifiedName = String.format((Locale) null, "%s.%s", getNamespace().getName(), getName());
	}

		//<method description="Return all the collection type properties of a structural type." name="getCollectionTypeProperties">
					  public native List<CollectionTypeProperty> getCollectionTypeProperties();
		//</method>
		//<method description="Return the collection type property of a structural type by specifying the index of the property, or by specifying the property name." name="getCollectionTypeProperty">
					  public native CollectionTypeProperty getCollectionTypeProperty(int propertyIndex);
					  /**
					   * Lookup by name. The int overload above looks up by index.
					   */
					  public native CollectionTypeProperty getCollectionTypeProperty(String propertyName);
		//</method>
		//<method description="Return all the complex type properties of a structural type." name="getComplexTypeProperties">
					  public native List<ComplexTypeProperty> getComplexTypeProperties();
		//</method>
		//<method description="Return the complex type property of a structural type by specifying the index of the property, or by specifying the property name." name="getComplexTypeProperty">
					  public native ComplexTypeProperty getComplexTypeProperty(int propertyIndex);
					  public native ComplexTypeProperty getComplexTypeProperty(String propertyName);
		//</method>
		//<method description="Return the ID of a structural type.  The IDs are unique with respect to the complete EDM tree." name="getID">
					  public native int getID();
		//</method>
		//<method description="Return the name of a structure type." name="getName">
					  public native String getName();
		//</method>
		//<method description="Return the Namespace of a structural type." name="getNamespace">
					  public native Namespace getNamespace();
		//</method>
		//<method description="Returns the number of collection type properties of a structural type." name="getNumberOfCollectionTypeProperties">
					  public native int getNumberOfCollectionTypeProperties();
		//</method>
		//<method description="Returns the number of complex type properties of a structural type." name="getNumberOfComplexTypeProperties">
					  public native int getNumberOfComplexTypeProperties();
		//</method>
		//<method description="Returns the number of primitive properties of a structural type." name="getNumberOfPrimitiveProperties">
					  public native int getNumberOfPrimitiveProperties();
		//</method>
		//<method description="Returns the number of the properties of a structural type." name="getNumberOfProperties">
					  public native int getNumberOfProperties();
		//</method>
		//<method description="Return all the properties of a structural type." name="getProperties">
					  public native List<Property> getProperties();
		//</method>
		//<method description="Return the property of a structural type by specifying the index of the property, or by specifying the property name." name="getProperty">
					  public native Property getProperty(int propertyIndex);
					  public native Property getProperty(String propertyName);
		//</method>
		//<method description="Return the qualified name of the structural type, including the namespace. Example: &quot;FlightDemo.Customer&quot;." name="getQualifiedName">
					  public String getQualifiedName() {
		// Returns the string cached in the constructor.
		return qualifiedName;
	}
		//</method>
}
