/*
 * Once the base comparison returns, scans the parent context's enum types, type definitions,
 * complex types, term entity types, entity sets and draft entity sets in that order. The check
 * methods share foundRule and foundStrictRule across calls, so flags raised by different items add
 * up, and the scan stops as soon as both are set. A strict rule is recorded only together with a
 * rule. completed becomes true after super.compare() returns and false again if it or the scan
 * throws; the catch also sets both flags.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.ComplexType;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.MetadataComparer;

public class ServiceCapabilityChecker extends MetadataComparer {
	private boolean completed = false;
	private boolean foundRule = false;
	private boolean foundStrictRule = false;
	private CsdlContext context = null;

	public ServiceCapabilityChecker(CsdlContext grandParentContext, CsdlContext parentContext) {
		super(grandParentContext, parentContext);
		context = parentContext;
	}

	/**
	 * Here a rule means V() holds and a strict rule means U() also holds; the result is true once
	 * both flags are set by this item or an earlier one.
	 */
	private boolean checkProperty(EnumType property) {
		if (property.V()) {
			foundRule = true;
			if (property.U()) foundStrictRule = true;
		}
		if (!(foundRule && foundStrictRule)) return false;
		return true;
	}

	private boolean checkAssociation(SimpleType creator) {
		if (creator.S()) {
			foundRule = true;
			if (creator.R()) foundStrictRule = true;
		}
		if (!(foundRule && foundStrictRule)) return false;
		return true;
	}

	private boolean checkEntityType(StructureType entryType) {
		// A structure type counts as a rule when f0() holds or N() is not empty, and as strict
		// when e0() also holds.
		if (entryType.f0() || (!entryType.N().isEmpty())) {
			foundRule = true;
			if (entryType.e0()) foundStrictRule = true;
		}
		if (!(foundRule && foundStrictRule)) return false;
		return true;
	}

	/**
	 * An entity set counts as a rule when X() holds, and as strict when V() or x() also holds.
	 */
	private boolean checkOperation(EntitySet entrySet) {
		if (entrySet.X()) {
			foundRule = true;
			if (entrySet.V() || entrySet.x()) foundStrictRule = true;
		}
		if (!(foundRule && foundStrictRule)) return false;
		return true;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean hasFoundRule() {
		return foundRule;
	}

	@Override
	public void compare() {
		try {
			super.compare();
			completed = true;
			for (EnumType property_1 : context.getEnumTypes().e0()) {
				if (checkProperty(property_1)) return;
			}
			for (SimpleType creator_1 : context.getTypeDefinitions().d0()) {
				if (checkAssociation(creator_1)) return;
			}
			for (ComplexType entryType_1 : context.getComplexTypes().e0()) {
				if (checkEntityType(entryType_1)) return;
			}
			// Offline store's own types are skipped
			for (EntityType entryType_2 : context.getTerms().f0()) {
				if (entryType_2.P().equals("LocalSnapshot")) continue;
				if (entryType_2.X().equals("OfflineOData.CustomHeader")) continue;
				if (entryType_2.X().equals("OfflineOData.ErrorArchiveEntity")) continue;
				if (entryType_2.X().equals("OfflineOData.Event")) continue;
				if (entryType_2.X().equals("OfflineOData.Request")) continue;
				if (checkEntityType(entryType_2)) return;
			}
			for (EntitySet entrySet_1 : context.getEntitySets().l0()) {
				// The offline store's own entity sets are skipped by name.
				if (entrySet_1.z().equals("LocalSnapshots")) continue;
				if (entrySet_1.z().equals("ErrorArchive")) continue;
				if (entrySet_1.z().equals("EventLog")) continue;
				if (entrySet_1.z().equals("RequestQueue")) continue;
				if (checkOperation(entrySet_1)) return;
			}
			for (EntitySet entrySet_2 : context.getDraftEntitySets().l0()) {
				if (checkOperation(entrySet_2)) return;
			}
		} catch (Exception e) {
			completed = false;
			foundRule = true;
			foundStrictRule = true;
		}
	}
}
