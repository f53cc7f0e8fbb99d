/*
 * Defines the OData filter operators as shared descriptors (code, name, arity, precedence) and
 * static factories that wrap their operands in a QueryOperatorCall and turn it into a
 * FilterExpression. Class initialization fills two lookup tables through buildNameTable: a list
 * indexed by numeric code and an ExpressionMap keyed by operator name, both holding the same
 * instances. The factories fetch their operator with getOperator, so they depend on that
 * initialization having completed. The static fields are ordered so that codeTable exists before
 * nameTable fills it, and operatorsByCode is assigned only afterwards.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.UndefinedException;

public class QueryOperator
{
  /**
   * The lambda path and predicate become the second and third operands, matching the arity of 3
   * that code 17 is registered with; both pass through DataValueCast first.
   */
  public static FilterExpression all(final AbstractValue collection, final DataPath path, final FilterExpression predicate)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(17), new ExpressionCollection().append(collection).append(DataValueCast.cast(path)).append(DataValueCast.cast(predicate))));
  }

  public static FilterExpression and(final AbstractValue left, final AbstractValue right)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(7), new ExpressionCollection().append(left).append(right)));
  }

  /**
   * Same three-operand layout as all, but looked up under code 16.
   */
  public static FilterExpression any(final AbstractValue collection, final DataPath path, final FilterExpression predicate)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(16), new ExpressionCollection().append(collection).append(DataValueCast.cast(path)).append(DataValueCast.cast(predicate))));
  }

  public static FilterExpression eq(final AbstractValue left, final AbstractValue right)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(1), new ExpressionCollection().add(left).add(right)));
  }

  public static QueryOperator getOperator(final int code)
  {
    // Codes outside 1..19 are rejected before any indexing, so both 0 and 20 throw; the null check
    // also covers an empty slot. Example: getOperator(20) fails with "Unknown query operator code:
    // 20".
    QueryOperator operator = (code >= 1 && code <= 19) ? operatorsByCode.getItem(code) : null;
    if (operator == null)
      throw UndefinedException.of(CharBufferBase.concat("Unknown query operator code: ", IntegerFormat.toDecimalString(code)));
    return operator;
  }

  public static FilterExpression ge(final AbstractValue left, final AbstractValue right)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(4), new ExpressionCollection().append(left).append(right)));
  }

  public static FilterExpression not(final AbstractValue operand)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(9), new ExpressionCollection().append(operand)));
  }

  public static FilterExpression ne(final AbstractValue left, final AbstractValue right)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(2), new ExpressionCollection().add(left).add(right)));
  }

  public static FilterExpression or(final AbstractValue left, final AbstractValue right)
  {
    return FilterExpression.from(new QueryOperatorCall(QueryOperator.getOperator(8), new ExpressionCollection().append(left).append(right)));
  }

  // must be initialized before the name table, which fills it
  private static ItemList8 codeTable = new ItemList8(20);
  /**
   * Built during class initialization; as a side effect it fills codeTable with the same instances
   * it maps by name, so "eq" maps to the operator stored at code 1.
   */
  public static final ExpressionMap nameTable = QueryOperator.buildNameTable(QueryOperator.codeTable);
  /**
   * Only logs the name table through NoOpLog and returns the code list it was given; taking
   * nameTable as an argument makes operatorsByCode's initializer read it after it has been built.
   */
  private static ItemList8 checkNameTable(final ItemList8 codes, final ExpressionMap names)
  {
    NoOpLog.logObject(names);
    return codes;
  }
  /**
   * The same list object as codeTable, read by getOperator; it is declared after nameTable, so the
   * static initializer has already filled it.
   */
  private static ItemList8 operatorsByCode = QueryOperator.checkNameTable(QueryOperator.codeTable, QueryOperator.nameTable);
  /**
   * Registers 19 operators. Arity is 1 for "-" and not, 3 for any and all, and 2 for the rest.
   * Precedence is 3 for unary, 4 for mul/div/mod, 5 for add/sub, 6 for the comparisons plus in and
   * has, 7 for and, 8 for or, and 0 for any and all.
   */
  private static ExpressionMap buildNameTable(final ItemList8 codes)
  {
    // reserve one slot per operator code (0..19)
    for (int code = 0; code <= 19; code += 1)
    {      
      // Twenty null placeholders give setItem an index for every code from 0 through 19; code 0 is
      // never registered, so its slot stays null.
      codes.getStore().add(null);
    }
    ExpressionMap names;
    final ExpressionMap result = names = new ExpressionMap();
    QueryOperator.register(codes, names, 10, "-", 1, 3);
    QueryOperator.register(codes, names, 9, "not", 1, 3);
    QueryOperator.register(codes, names, 13, "mul", 2, 4);
    QueryOperator.register(codes, names, 14, "div", 2, 4);
    QueryOperator.register(codes, names, 15, "mod", 2, 4);
    QueryOperator.register(codes, names, 11, "add", 2, 5);
    QueryOperator.register(codes, names, 12, "sub", 2, 5);
    QueryOperator.register(codes, names, 5, "lt", 2, 6);
    QueryOperator.register(codes, names, 6, "le", 2, 6);
    QueryOperator.register(codes, names, 3, "gt", 2, 6);
    QueryOperator.register(codes, names, 4, "ge", 2, 6);
    QueryOperator.register(codes, names, 1, "eq", 2, 6);
    QueryOperator.register(codes, names, 2, "ne", 2, 6);
    QueryOperator.register(codes, names, 19, "in", 2, 6);
    QueryOperator.register(codes, names, 18, "has", 2, 6);
    QueryOperator.register(codes, names, 7, "and", 2, 7);
    QueryOperator.register(codes, names, 8, "or", 2, 8);
    QueryOperator.register(codes, names, 16, "any", 3, 0);
    QueryOperator.register(codes, names, 17, "all", 3, 0);
    return result;
  }

  private static QueryOperator create(final int code, final int arity, final int precedence, final String name)
  {
    final QueryOperator operator = new QueryOperator();
    operator.code = code;
    operator.arity = arity;
    operator.precedence = precedence;
    operator.name = name;
    return operator;
  }

  /**
   * One instance is stored in both tables, so looking up "or" by name and code 8 by number yield
   * the same object.
   */
  private static void register(final ItemList8 codes, final ExpressionMap names, final int code, final String name, final int arity, final int precedence)
  {
    final QueryOperator operator = QueryOperator.create(code, arity, precedence, name);
    names.putExpression(name, operator);
    codes.setItem(code, operator);
  }

  private int arity = 0;
  public final int getArity()
  {
    return this.arity;
  }

  private int code = 0;
  public final int getCode()
  {
    return this.code;
  }

  private String name = "";
  public final String getName()
  {
    return this.name;
  }

  private int precedence = 0;
  public final int getPrecedence()
  {
    return this.precedence;
  }

  @Override
  public String toString()
  {
    // Produces text such as operator 'eq'.
    return CharBufferBase.concat3("operator '", this.getName(), "'");
  }
}
