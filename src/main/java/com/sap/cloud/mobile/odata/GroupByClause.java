package com.sap.cloud.mobile.odata;

/**
 * Group by clause.
 */
public class GroupByClause extends TransformValue {

  private PropertyPathList groupingPaths;

  private TransformValueList currentGroup;

  private GroupByClause() {
  }

  /**
   * Stores the given list as is; callers pass in a freshly built one.
   */
  private static GroupByClause create(PropertyPathList paths) {
    final GroupByClause target = new GroupByClause();
    target.groupingPaths = paths;
    return target;
  }

  /**
   * Adds a child path <tt>path</tt> to the clause.
   *
   *@param path the child path to add
   *@return a reference to this clause
   */
  private GroupByClause appendPath(TransformValue path) {
    // The first path appended starts a new hf group; every later path goes into that same group.
    final TransformValueList group = getCurrentGroup();

    if (group == null) {
      setCurrentGroup(new TransformValueList());
      getCurrentGroup().m0(path);
    } else {
      group.m0(path);
    }
    return this;
  }

  /**
   * Paths are copied into an ic and then copied again by fromList.
   */
  public static GroupByClause ofPaths(PathExpression... paths) {
    final PropertyPathList list = new PropertyPathList(paths.length);
    for (PathExpression element : paths) {
      list.m0(element);
    }
    return fromList(list);
  }

  public static GroupByClause fromList(PropertyPathList items) {
    // Items are copied into a new ic, so the argument list itself is never shared with the clause.
    final GroupByClause result = GroupByClause.create(new PropertyPathList());
    final int count = items.d0();
    for (int i = 0; i < count; i++) {
      final PathExpression item = items.n0(i);
      result.getGroupingPaths().m0(item);
    }
    return result;
  }

  public final PropertyPathList getGroupingPaths() {
    // The grouping paths are returned through RequiredField.a together with the field name.
    return (PropertyPathList) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "groupingPaths", groupingPaths);
  }

  public final TransformValueList getCurrentGroup() {
    return this.currentGroup;
  }

  public final void setCurrentGroup(TransformValueList value) {
    this.currentGroup = value;
  }

  /**
   * Appends a collection of child expressions to the group clause.
   *
   * @param path the paths to add
   */
  public GroupByClause withExpressions(TransformValue... path) {
    final TransformValueList list = new TransformValueList(path.length);
    for (TransformValue element : path) {
      list.m0(element);
    }
    // The expressions go into the current group, not into the grouping paths.
    return this.appendExpressions(list);
  }

  /**
   * Adds an expression collection to the clause.
   *
   *@param entries to add
   *@return a reference to this clause
   */
  public GroupByClause appendExpressions(TransformValueList entries) {
    final int n = entries.d0();
    for (int i = 0; i < n; i++) {
      // Paths are appended in index order, each one through appendPath.
      this.appendPath(entries.o0(i));
    }
    return this;
  }
}
