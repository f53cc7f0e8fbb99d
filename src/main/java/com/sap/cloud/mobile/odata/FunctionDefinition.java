/*
 * Holds the descriptive settings of a callable data method: names, flags, argument counts, return
 * type, owning entity set and two separate parameter stores. Most state is plain fields written by
 * setters and read by getters with no validation, so callers may fill it in any order. Only
 * getParameters and getReturnType go through NullChecks.requireValue, and both of those fields
 * start null. buildSignature reads the parameters ObjectList, while hasMultipleParameters counts
 * the PropertyMap6 from getParameterList instead. The PropertyMap5 list is created lazily under
 * this object's monitor.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NullChecks;

public class FunctionDefinition
{
	/**
	 * Reads and writes of list lock this object, the same monitor getOrCreateList holds, so the
	 * lazily created map is seen consistently across threads.
	 */
	private final void setList(PropertyMap5 value)
	{
		synchronized (this)
		{
			this.list = value;
		}
	}

	private final PropertyMap5 getListOrNull()
	{
		synchronized (this)
		{
			return this.list;
		}
	}

	public final boolean isInline()
	{
		return this.inline;
	}

	public final boolean isComposable()
	{
		return this.composable;
	}

	public final boolean isDeprecated()
	{
		return this.deprecated;
	}

	public final boolean isOverloaded()
	{
		return this.overloaded;
	}

	/**
	 * Counts the PropertyMap6 behind getParameterList, not the parameters ObjectList used by
	 * buildSignature; true only for two or more entries.
	 */
	public boolean hasMultipleParameters()
	{
		return this.getParameterList().size() > 1;
	}

	public final boolean isBound()
	{
		return this.bound;
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	public final void setReadOnly(boolean value)
	{
		this.readOnly = value;
	}

	public final void setSideEffects(boolean value)
	{
		this.sideEffects = value;
	}

	public final void setEntitySet(EntitySet2 value)
	{
		this.entitySet = value;
	}

	public final void setInline(boolean value)
	{
		this.inline = value;
	}

	public final void setComposable(boolean value)
	{
		this.composable = value;
	}

	public final void setQualifiedName(String value)
	{
		this.qualifiedName = value;
	}

	public final void setDeprecated(boolean value)
	{
		this.deprecated = value;
	}

	public final void setPrefix(String value)
	{
		this.prefix = value;
	}

	public final void setMaxArgs(int value)
	{
		this.maxArgs = value;
	}

	public final void setMinArgs(int value)
	{
		this.minArgs = value;
	}

	public final void setOverloaded(boolean value)
	{
		this.overloaded = value;
	}

	public final void setParameters(ObjectList value)
	{
		this.parameters = value;
	}

	public final void setArgCount(int value)
	{
		this.argCount = value;
	}

	public final void setMethodName(String value)
	{
		this.methodName = value;
	}

	public final void setBound(boolean value)
	{
		this.bound = value;
	}

	public final void setTypeName(String value)
	{
		this.typeName = value;
	}

	public final void setReturnType(DataType value)
	{
		this.returnType = value;
	}

	public final void setArgMode(int value)
	{
		this.argMode = value;
	}

	public final void setArity(int value)
	{
		this.arity = value;
	}

	/**
	 * The whole check-and-create runs under this object's monitor, so concurrent first calls share
	 * one PropertyMap5; the synchronized blocks in the helpers re-enter the same monitor.
	 */
	public synchronized PropertyMap5 getOrCreateList()
	{
		PropertyMap5 result = this.getListOrNull();

		if (result == null)
		{
			result = new PropertyMap5();

			this.setList(result);
		}

		return result;
	}

	public final void setOrder(int value)
	{
		this.order = value;
	}

	public final void setContentType(String value)
	{
		this.contentType = value;
	}

	public final void setPackageName(String value)
	{
		this.packageName = value;
	}

	public final void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public final int getArgCount()
	{
		return this.argCount;
	}

	public final boolean isHidden()
	{
		return this.hidden;
	}

	public final EntitySet2 getEntitySet()
	{
		return this.entitySet;
	}

	public final String getQualifiedName()
	{
		return this.qualifiedName;
	}

	public final String getPrefix()
	{
		return this.prefix;
	}

	public final int getMaxArgs()
	{
		return this.maxArgs;
	}

	public final int getMinArgs()
	{
		return this.minArgs;
	}

	public final String getPackageName()
	{
		return this.packageName;
	}

	public final int getArgMode()
	{
		return this.argMode;
	}

	public final int getArity()
	{
		return this.arity;
	}

	public final int getOrder()
	{
		return this.order;
	}

	public final String getContentType()
	{
		return this.contentType;
	}

	public final OnlineMetrics getMetrics()
	{
		return this.metrics;
	}

	public final boolean hasSideEffects()
	{
		return this.sideEffects;
	}

	public final boolean isReadOnly()
	{
		return this.readOnly;
	}

	public final boolean isCacheable()
	{
		return this.cacheable;
	}

	/**
	 * Returns the typeName string set by setTypeName, which is held separately from the returnType
	 * DataType.
	 */
	public String getReturnTypeName()
	{
		return this.getTypeName();
	}

	public String getFunctionName()
	{
		return this.getName();
	}

	public final PropertyMap6 getParameterList()
	{
		return this.propertyMap;
	}

	public final ObjectList getParameters()
	{
		// The parameters field has no initializer and stays null until setParameters is called.
		return (ObjectList)NullChecks.requireValue(this, "parameters", this.parameters);
	}

	public final String getName()
	{
		return this.methodName;
	}

	public final String getTypeName()
	{
		return this.typeName;
	}

	public final DataType getReturnType()
	{
		return (DataType)NullChecks.requireValue(this, "returnType", this.returnType);
	}

	/**
	 * Renders each parameter as name:type inside parentheses. For a plain a of type Int32, a key k
	 * of type String and a key collection ids of Int64, the result is
	 * (a:Int32,k:String?,ids:Int64?*); no parameters yields ().
	 */
	public String buildSignature()
	{
		CharBufferBase buffer = new CharBufferBase();
		ObjectList parameters = this.getParameters();

		String separator = "";

		buffer.append('(');

		// separator is empty on the first pass and becomes a comma in the loop update, so commas
		// fall only between entries.
		for (int i = 0, n = parameters.length(); i < n; i++, separator = ",")
		{
			Parameter2 parameter = parameters.get(i);

			buffer.appendString(separator);
			buffer.appendString(parameter.getName());
			buffer.appendString(":");

			// A key collection is written by its item type's name with ?* appended, not by the
			// collection type's own name.
			if (parameter.getType().isCollection() && parameter.isKey())
			{
				buffer.appendString(parameter.getType().requireItemType().getTypeName());
				buffer.appendString("?*");
			}
			else
			{
				buffer.appendString(parameter.getType().getTypeName());

				if (parameter.isKey())
					buffer.appendString("?");
			}
		}

		buffer.append(')');

		return buffer.toString();
	}

	@Override
	public String toString()
	{
		// Only the @type marker and the function name are written; no other setting appears in the
		// output.
		JsonRecord obj = new JsonRecord();

		obj.put("@type", StringValue2.of("DataMethod"));
		obj.put("name", StringValue2.of(this.getFunctionName()));

		return obj.toString();
	}

	private String packageName;
	private EntitySet2 entitySet;
	private String qualifiedName;
	private PropertyMap5 list;
	private DataType returnType;
	private ObjectList parameters;
	/**
	 * Strings start empty except packageName and qualifiedName, which start null; every flag
	 * starts false except enabled.
	 */
	private boolean inline = false;
	private boolean hidden = false;
	private boolean deprecated = false;
	private boolean composable = false;
	private String contentType = "";
	private boolean bound = false;
	private String prefix = "";
	private String suffix = "";
	private String methodName = "";
	private String typeName = "";
	private int arity = 0;
	private int order = 0;
	private int argCount = 0;
	private int argMode = 0;
	/**
	 * Each instance gets its own OnlineMetrics, and with no setter getMetrics always returns that
	 * one object.
	 */
	private OnlineMetrics metrics = new OnlineMetrics();
	private boolean readOnly = false;
	private boolean sideEffects = false;
	private boolean overloaded = false;
	private boolean cacheable = false;
	private int maxArgs = 0;
	private int minArgs = 0;
	private PropertyMap6 propertyMap = new PropertyMap6();
	private boolean enabled = true;
}
