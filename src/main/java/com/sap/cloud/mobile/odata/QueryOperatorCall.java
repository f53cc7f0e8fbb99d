/*
 * Holds one application of a query operator to a collection of argument expressions. The
 * constructor stores both and rejects the call unless the argument count equals the operator's
 * arity. getType reports the fixed OPERATOR_CALL kind, and toString renders a JSON-like
 * description of the operator name and arguments.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * An invocation of a query operator.
 */
public class QueryOperatorCall extends AbstractValue {
    public QueryOperatorCall(QueryOperator queryOperator, ExpressionCollection callArguments) {
        super();
        // Both fields are stored before the check, so the error message can describe the operator
        // through getQueryOperator.
        this.setQueryOperator(queryOperator);
        this.setCallArguments(callArguments);
        // A null operator or argument collection fails here with a NullPointerException when
        // getArity or size is called.
        int argumentCount = queryOperator.getArity();
        int argCount = callArguments.size();
        if(argCount != argumentCount) {
            // Example: an operator of arity 2 given 3 arguments produces "Bad argument count (3)
            // for <operator description> (expected 2)".
            throw UsageException.of(CharBufferBase.concat(
                    CharBufferBase.concat(
                            CharBufferBase.concat(
                                    CharBufferBase.concat("Bad argument count (",
                                            IntegerFormat.toDecimalString(argCount)),
                                    ") for ",
                                    ErrorMessages.describe(this.getQueryOperator())),
                            " (expected ", IntegerFormat.toDecimalString(argumentCount)),")"));
        }
    }

    /**
     * @return the callArguments
     */
    public final ExpressionCollection getCallArguments() {
        return (ExpressionCollection) ValueRequire.requireValue(this,"callArguments",this.callArguments);
    }

    /**
     * @return the queryOperator
     */
    public final QueryOperator getQueryOperator() {
        return (QueryOperator) ValueRequire.requireValue(this,"queryOperator",this.queryOperator);
    }


    /**
     * @param callArguments the callArguments to set
     */
    public final void setCallArguments(ExpressionCollection callArguments) {
        this.callArguments = callArguments;
    }



    /**
     * @param queryOperator the queryOperator to set
     */
    public final void setQueryOperator(QueryOperator queryOperator) {
        this.queryOperator = queryOperator;
    }



    @Override
    public DataType getType() {
        // The kind is OPERATOR_CALL whatever the operator returns.
        return QueryKinds.OPERATOR_CALL;
    }



    @Override
    public String toString() {
        // The operator name is placed between quotes as-is, and the arguments are rendered by
        // ErrorMessages.describe.
        String result = CharBufferBase.concat(CharBufferBase.concat("{\"@type\":\"QueryOperatorCall\",\"queryOperator\":\""
                , this.getQueryOperator().getName(), "\",\"callArguments\":", ErrorMessages.describe(this
                .getCallArguments())),"}");
        return result;
    }
    

    private ExpressionCollection callArguments;

    private QueryOperator queryOperator;
}
