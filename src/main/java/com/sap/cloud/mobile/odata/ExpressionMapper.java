/*
 * Rewrites a query expression tree by recursion, replacing property references with the operations
 * held in a name-keyed property map and rebuilding function calls, operator calls and filter
 * wrappers around mapped arguments. Sort items and sort lists go through the same traversal by way
 * of their wrapped values. A bare property with no mapping raises a DataQueryException that names
 * the source and target labels, while a data path with an unmapped root passes through unchanged.
 * The map and labels are plain mutable fields read on every call, so set them before mapping.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ObjectValues;

/**
 * Maps query expressions from 'source' to 'target' properties.
 **/
public class ExpressionMapper
{
    /**
     * The empty default map means any bare property fails to map until setPropertyMapping is
     * called.
     */
    public ExpressionMapper()
    {
        sourceName = "source";
        targetName = "target";
        propertyMapping = PropertyMap4.EMPTY;
    }

    private static FilterExpression wrapInPath(AbstractValue expression)
    {
        FilterExpression path = new FilterExpression();
        path.setValue(expression);
        return path;
    }

    private static SortItem createOrder(ValueWrapper expression, SortOrder order)
    {
        SortItem result = new SortItem();
        result.setValue(expression);
        result.setOrder(order);
        return result;
    }

    /**
     * Calls and filters are rebuilt as new nodes, so the input tree is not altered.
     */
    public AbstractValue mapExpression(AbstractValue value)
    {
        if (value == null) {
            return null;
        }
        else if (value instanceof Property2) {
            Property2 property = (Property2) value;
            OperationBase values = getPropertyMapping().get(property.getName());
            // An unmapped bare property is an error; for a property named Price the message reads
            // Cannot map source property 'Price' to a target property.
            if (values == null) {
                throw DataQueryException.create(CharBufferBase.concat7("Cannot map ", getSourceName(), " property '",
                        property.getName(), "' to a ", getTargetName(), " property."));
            }
            return values;
        }
        else if (value instanceof DataPath) {
            DataPath path = (DataPath) value;
            Property2 property = path.getRootProperty();
            if (property != null) {
                OperationBase values = getPropertyMapping().get(property.getName());
                if (values != null) {
                    // Rebasing onto the mapped operation's result type keeps the rest of the path.
                    path = path.rebase(values.getResultType());
                }
            }
            return path;
        }
        else if (value instanceof FilterExpression) {
            // The mapped inner value must be non-null, so a filter wrapping null fails here.
            return wrapInPath(
                    (AbstractValue) ObjectValues.requireNonNull(mapExpression(((FilterExpression) value).getValue())));
        }
        else if (value instanceof QueryFunctionCall) {
            QueryFunctionCall call = (QueryFunctionCall) value;
            ExpressionCollection source = call.getCallArguments();
            ExpressionCollection target = new ExpressionCollection(source.size2());
            // Arguments are mapped one by one in their original positions.
            for (int i = 0, n = source.size2(); i < n; i++) {
                target.add(mapExpression(source.getAt(i)));
            }
            return new QueryFunctionCall(call.getQueryFunction(), target);
        }
        else if (value instanceof QueryOperatorCall) {
            QueryOperatorCall call = (QueryOperatorCall) value;
            ExpressionCollection source = call.getCallArguments();
            ExpressionCollection target = new ExpressionCollection(source.size2());
            for (int i = 0, n = source.size2(); i < n; i++) {
                target.add(mapExpression(source.getAt(i)));
            }
            return new QueryOperatorCall(call.getQueryOperator(), target);
        }
        else {
            // Literals and any other node kinds are returned as they are.
            return value;
        }
    }

    public FilterExpression mapPath(FilterExpression value)
    {
        return QueryFilterCast.cast(mapExpression(value));
    }

    public ValueWrapper mapPropertyPath(ValueWrapper expression)
    {
        return ValueWrapper
                .ofValue((AbstractValue) ObjectValues.requireNonNull(mapExpression(expression.getWrappedValue())));
    }

    public SortItem mapOrderBy(SortItem value)
    {
        // Maps the sort expression and keeps its direction.
        return createOrder(mapPropertyPath(value.getValue()), value.getOrder());
    }

    public ItemList6 mapOrderByList(ItemList6 list)
    {
        // A null list maps to null; otherwise items keep their order.
        if (list != null) {
            ItemList6 result = new ItemList6();
            for (int i = 0, n = list.size2(); i < n; i++) {
                result.add(mapOrderBy(list.get(i)));
            }
            return result;
        }
        else {
            return null;
        }
    }
    
    public final PropertyMap4 getPropertyMapping()
    {
        return propertyMapping;
    }
    
    public final String getSourceName()
    {
        return sourceName;
    }
    
    public final String getTargetName()
    {
        return targetName;
    }
    
    public final void setPropertyMapping(PropertyMap4 value)
    {
        propertyMapping = value;
    }
    
    public final void setSourceName(String name)
    {
        sourceName = name;
    }
    
    public final void setTargetName(String name)
    {
        targetName = name;
    }

    private PropertyMap4 propertyMapping;
    private String sourceName;
    private String targetName;
}
