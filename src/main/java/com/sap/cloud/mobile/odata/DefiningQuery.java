/*
 * Describes a named query with an optional parent entity, a streams flag and a delta link, and
 * renders them as an ordered JSON object, which toString prints. The keys come in the order name,
 * query, parent, streams, deltaLink; each of the last three appears only when present.
 */
package com.sap.cloud.mobile.odata;

import app.json.JsonBoolean;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.OrderedJsonObject;

public class DefiningQuery
{
	private EntityValue parent;
	
	final String a() {
		return this.deltaLink;
	}
	
	private String deltaLink;
	
	private int b;
	
	private boolean c;
	
	private boolean d;
	
	private String name;
	
	private DataQuery query;
	
	private boolean streams;
	
	public DefiningQuery() {
		this.b = 0;
		this.c = false;
		this.d = false;
		this.name = "";
		this.streams = false;
	}
	
	public final String b() {
		return this.name;
	}
	
	public final DataQuery c() {
		// The query is read through RequiredField.a, given this object and the field name.
		return (DataQuery)com.sap.cloud.mobile.odata.core.RequiredField.a(this, "query", this.query);
	}
	
	public final boolean d() {
		return this.streams;
	}
	
	@Override
	public String toString() {
		return this.e().toString();
	}
	
	JsonObject e() {
		final DataContext context = DataContext.g();
		final OrderedJsonObject builtValue = new OrderedJsonObject();
		builtValue.put("name", JsonString.of(this.b()));
		// The query is rendered with the current DataContext.g() context.
		builtValue.put("query", JsonString.of(QueryFormatter.b(this.c(), context)));
		
		{
			final EntityValue parent = this.parent;
			
			// parent is written only when there is a parent entity and P0 of its ParentName entry
			// gives a non-null name.
			if (parent != null) {
				final String parentName = parent.p1().T("ParentName").P0(parent);
				
				if (parentName != null) {
					builtValue.put("parent", JsonString.of(parentName));
				}
			}
		}
		
		// Example: with streams false and no delta link, only name, query and possibly parent are
		// written.
		if (this.d()) {
			builtValue.put("streams", JsonBoolean.TRUE);
		}
		
		{
			final String deltaLink = this.a();
			
			if (deltaLink != null) {
				builtValue.put("deltaLink", JsonString.of(deltaLink));
			}
		}
		
		return builtValue;
	}
}
