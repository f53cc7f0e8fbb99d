package com.sap.cloud.mobile.odata;

/**
 * Group by clause.
 */
public class GroupByClause extends gf {

  private ic groupingPaths;

  private hf currentGroup;

  private GroupByClause() {
  }

  /**
   * Stores the given list as is; callers pass in a freshly built one.
   */
  private static GroupByClause create(ic paths) {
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
  private GroupByClause appendPath(gf path) {
    // The first path appended starts a new hf group; every later path goes into that same group.
    final hf group = getCurrentGroup();

    if (group == null) {
      setCurrentGroup(new hf());
      getCurrentGroup().m0(path);
    } else {
      group.m0(path);
    }
    return this;
  }

  /**
   * Paths are copied into an ic and then copied again by fromList.
   */
  public static GroupByClause ofPaths(hc... paths) {
    final ic list = new ic(paths.length);
    for (hc element : paths) {
      list.m0(element);
    }
    return fromList(list);
  }

  public static GroupByClause fromList(ic items) {
    // Items are copied into a new ic, so the argument list itself is never shared with the clause.
    final GroupByClause result = GroupByClause.create(new ic());
    final int count = items.d0();
    for (int i = 0; i < count; i++) {
      final hc item = items.n0(i);
      result.getGroupingPaths().m0(item);
    }
    return result;
  }

  public final ic getGroupingPaths() {
    // The grouping paths are returned through u_2.a together with the field name.
    return (ic) com.sap.cloud.mobile.odata.core.u_2.a(this, "groupingPaths", groupingPaths);
  }

  public final hf getCurrentGroup() {
    return this.currentGroup;
  }

  public final void setCurrentGroup(hf value) {
    this.currentGroup = value;
  }

  /**
   * Appends a collection of child expressions to the group clause.
   *
   * @param path the paths to add
   */
  public GroupByClause withExpressions(gf... path) {
    final hf list = new hf(path.length);
    for (gf element : path) {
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
  public GroupByClause appendExpressions(hf entries) {
    final int n = entries.d0();
    for (int i = 0; i < n; i++) {
      // Paths are appended in index order, each one through appendPath.
      this.appendPath(entries.o0(i));
    }
    return this;
  }
}
