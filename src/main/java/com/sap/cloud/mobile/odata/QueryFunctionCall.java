/*
 * Pairs a QueryFunction with its argument expressions and rejects an argument count outside the
 * function's range when constructed. toString renders the pair as JSON text with the function name
 * and the described arguments. Both fields are read through ValueRequire.requireValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

public class QueryFunctionCall extends AbstractValue
{
  public static abstract class CallResult
  {
  }

  public final CallResult getResult()
  {
    return null;
  }

  public final ExpressionCollection getCallArguments()
  {
    return (ExpressionCollection) ValueRequire.requireValue(this, "callArguments", this.callArguments);
  }

  private ExpressionCollection callArguments;

  @Override
  public DataType getType()
  {
    return QueryKinds.FUNCTION_CALL;
  }

  private QueryFunction queryFunction;

  @Override
  public String toString()
  {
    return CharBufferBase.concat2(
      CharBufferBase.concat4(
        "{\"@type\":\"QueryFunctionCall\",\"queryFunction\":\"",
        this.getQueryFunction().getName(),
        "\",\"callArguments\":",
        ErrorMessages.describe(this.getCallArguments())
      ),
      "}"
    );
  }

  public final QueryFunction getQueryFunction()
  {
    return (QueryFunction) ValueRequire.requireValue(this, "queryFunction", this.queryFunction);
  }

  public QueryFunctionCall(final QueryFunction queryFunction, final ExpressionCollection callArguments)
  {
    // Both fields are set before the check, because the error message describes the function
    // through getQueryFunction.
    this.setQueryFunction(queryFunction);
    this.setCallArguments(callArguments);
    int minArgs = queryFunction.getMinArgs();
    int maxArgs = queryFunction.getMaxArgs();
    int argCount = callArguments.size2();
    // The range is inclusive at both ends. For min 1 and max 2, a count of 3 fails with "Bad
    // argument count (3) for ... (expected 1..2)".
    if ((argCount < minArgs) || (argCount > maxArgs))
    {
      throw UsageException.of(
        CharBufferBase.concat2(
          CharBufferBase.concat3(
            CharBufferBase.concat3(
              CharBufferBase.concat3(
                CharBufferBase.concat2("Bad argument count (", IntegerFormat.toDecimalString(argCount)),
                ") for ",
                ErrorMessages.describe(this.getQueryFunction())
              ),
              " (expected ",
              IntegerFormat.toDecimalString(minArgs)
            ),
            "..",
            IntegerFormat.toDecimalString(maxArgs)
          ),
          ")"
        )
      );
    }
  }

  public final void setCallArguments(ExpressionCollection callArguments)
  {
    this.callArguments = callArguments;
  }

  public final void setQueryFunction(QueryFunction queryFunction)
  {
    this.queryFunction = queryFunction;
  }
}
