/*
 * Builds the relative request URLs of OData queries: b joins the resource path, the system query
 * options and the context's parameter aliases, and formatEntityWithOptions with its wrappers
 * builds entity URLs from the entity set text and the key. Each option formatter returns either an
 * empty string or text that begins with the separator it is given, '&' at the top level and ';'
 * inside an expand item, so callers concatenate results without checking for blanks. formatValue
 * turns data values, properties, paths, function calls and operators into URL literals, and every
 * other formatter reaches it for values. Methods read the version from ctx.x(), where values below
 * 400 select the older forms, and set bit 0x100 of the context flags while key or argument values
 * are formatted, clearing it afterwards; formatValue reads that bit.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Support class that provides methods to format various parts in an OData request URL.
 */
public abstract class QueryFormatter {

    /**
     * Writes one $apply transformation as text, recursing for nested and chained transformations.
     * The branch picked by the transformation's class writes its own call, then every
     * transformation in query.o0() is appended after a '/', so a chain reads like
     * filter(...)/groupby(...). A class that matches none of the branches contributes only its
     * chained part.
     */
    static String formatQuery(TransformValue query, DataContext ctx) {
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        // first stays true until an aggregate expression has been written; it decides the opening
        // aggregate( and the commas between expressions, and in the groupby branch whether a
        // nested transformation is preceded by ',' or '/'.
        boolean first = true;

        if (query instanceof AggregateTransform) {
            AggregateTransform agg = (AggregateTransform) query;
            if (agg.r0().d0() > 0) {
                AggregateExpressionList valueBuilderList = agg.r0();
                int count = valueBuilderList.d0();
                for (int i = 0; i < count; i++) {
                    AggregateExpression vb = valueBuilderList.n0(i);
                    if (first) {
                        buf.b("aggregate(");
                    }
                    // A count expression k() is written as $count%20as%20 followed by its alias,
                    // so alias n gives $count%20as%20n.
                    if (vb.k()) {
                        if (!first) {
                            buf.b(",");
                        }
                        buf.b("$count%20");
                        buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i("as%20", vb.g()));
                        first = false;
                    } else {
                        // An expression whose value j() is null writes nothing itself, but its
                        // from clauses below are still written.
                        DataValue v = vb.j();
                        if (v != null) {
                            if (!first) {
                                buf.b(",");
                            }
                            // With a path i() the value is written inside path(...): path Sales,
                            // value V, function text f and alias t give
                            // Sales(V%20with%20f%20as%20t).
                            PathExpression operationBase = vb.i();
                            if (operationBase != null) {
                                buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i(operationBase.o0().toString(), "("));
                            }
                            buf.b(formatValue(v, ctx));
                            AggregateFunction function = vb.h();
                            if (function != null) {
                                buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i("%20with%20", function.c()));
                            }
                            String alias = vb.g();
                            if (alias != null) {
                                buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i("%20as%20", alias));
                            }
                            if (operationBase != null) {
                                buf.b(")");
                            }
                            first = false;
                        }
                    }
                    // Each from clause follows its expression as %20from%20, the formatted value
                    // d() and, when a function is given, %20with%20 and the function's c() text.
                    AggregateFromList items = vb.f();
                    int itemCount = items.d0();
                    for (int c = 0; c < itemCount; c++) {
                        AggregateFrom filterItem = items.n0(c);
                        buf.b("%20from%20");
                        buf.b(formatValue(filterItem.d(), ctx));
                        AggregateFunction function = filterItem.c();
                        if (function != null) {
                            buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i("%20with%20", function.c()));
                        }
                    }
                }
                // Closes the aggregate( call; this is reached only when the expression list is
                // non-empty.
                buf.b(")");
            }
        } else if (query instanceof GroupByTransform) {
            GroupByTransform groupBy = (GroupByTransform) query;
            // The grouping paths go in their own parentheses, so paths A and B give groupby((A,B)
            // before any nested transformation.
            buf.b("groupby(");
            buf.b("(");
            PropertyPathList paths = groupBy.r0();
            int count = paths.d0();
            boolean firstPath = true;
            for (int i = 0; i < count; i++) {
                PathExpression path = paths.n0(i);
                if (!firstPath) {
                    buf.b(",");
                }
                buf.b(formatValue(path, ctx));
                firstPath = false;
            }
            buf.b(")");
            TransformValueList group = groupBy.s0();
            if (group != null) {
                count = group.d0();
                for (int i = 0; i < count; i++) {
                    TransformValue transform = group.o0(i);
                    // the first transformation follows the grouping paths, further ones are chained
                    if (first) {
                        buf.b(",");
                        first = false;
                    } else {
                        buf.b("/");
                    }
                    buf.b(formatQuery(transform, ctx));
                }
            }
            // Closes groupby(, so one nested transformation T gives groupby((A,B),T) and a second
            // one is chained as groupby((A,B),T/U).
            buf.b(")");
        } else if (query instanceof AmountTransform) {
            AmountTransform compare = (AmountTransform) query;
            // Written as name(first,second), with both operands p0() and q0() formatted by
            // formatValue.
            buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i(compare.getName(), "("));
            buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i(formatValue(compare.p0(), ctx), ","));
            String string = com.sap.cloud.mobile.odata.core.CharBuffer.i(formatValue(compare.q0(), ctx), ")");
            buf.b(string);
        } else if (query instanceof FilterTransform) {
            FilterTransform filterOption = (FilterTransform) query;
            // The condition is wrapped in parentheses unless p2_2.M finds it already starting with
            // '(', so an operator text such as (a%20op%201) is not wrapped twice and the result
            // reads filter(...).
            String filter = formatValue(filterOption.q0(), ctx);
            filter = com.sap.cloud.mobile.odata.core.CharBuffer.i("filter",
                    !com.sap.cloud.mobile.odata.core.p2_2.M(filter, "(")
                    ? com.sap.cloud.mobile.odata.core.CharBuffer.j("(", filter, ")") : filter);
            buf.b(filter);
        } else if (query instanceof ExpandTransform) {
            ExpandTransform chain = (ExpandTransform) query;
            // The expand path comes first; a nested expand t0() takes precedence over a filter
            // u0(), and at most one of them is written after the comma before the closing ')'.
            buf.b(com.sap.cloud.mobile.odata.core.CharBuffer.i("expand(", formatValue(chain.v0(), ctx)));
            if (chain.t0() != null || chain.u0() != null) {
                buf.b(",");
                ExpandTransform next = chain.t0();
                if (next != null) {
                    String path = formatQuery(next, ctx);
                    buf.b(path);
                } else {
                    FilterTransform suffix = chain.u0();
                    if (suffix != null) {
                        String option = formatQuery(suffix, ctx);
                        buf.b(option);
                    }
                }
            }
            buf.b(")");
        }

        // Chained transformations of every kind follow the main text, each after '/', formatted by
        // recursion.
        TransformValueList transforms = query.o0();
        int n = transforms.d0();
        for (int i = 0; i < n; i++) {
            TransformValue transform = transforms.o0(i);
            buf.b("/");
            buf.b(formatQuery(transform, ctx));
        }

        return buf.toString();
    }

    /**
     * Used for type codes 43, 49 and 50: the value is written as JSON by JsonValueConverter with
     * the same context, and that text is passed through p2_2.C.
     */
    private static String encodeValue(DataValue value, DataContext ctx) {

        String valueString = app.json.JsonValueConverter.writeValue(value, ctx).toString();
        return com.sap.cloud.mobile.odata.core.p2_2.C(valueString);
    }

    /**
     * Wraps text as a quoted literal: after p2_2.C, each %27 in the result is replaced by two
     * apostrophes, so a result O%27Neil becomes 'O''Neil'.
     */
    private static String quoteString(String valueAsString) {
        return com.sap.cloud.mobile.odata.core.CharBuffer.j("'",
                com.sap.cloud.mobile.odata.core.p2_2.H(com.sap.cloud.mobile.odata.core.p2_2.C(valueAsString), "%27", "''"), "'");
    }

    /**
     * Always throws, with a message naming the property through W0() as owner and name, so the
     * else branches at its call sites run only for non-null values.
     */
    private static void throwUndefinedProperty(Property key) {
        throw UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.j("Undefined value for property ", key.W0(),
                " - cannot format entity key!"));
    }


    /**
     * Flattens an expand item and its nested expands into slash paths for versions below 400,
     * depth first with each parent before its children: Orders with nested Items and Customer adds
     * Orders, Orders/Items and Orders/Customer to list. prefix is the parent's full path and is
     * empty at the top level.
     */
    private static void collectExpandPaths(ExpandItem expandItem, StringList list, String prefix) {
        // These paths are formatted with DataContext.g(), not with the caller's context.
        String path = h(expandItem.b(), DataContext.g());
        if (prefix.length() != 0) {
            path = com.sap.cloud.mobile.odata.core.CharBuffer.j(prefix, "/", path);
        }
        list.m0(path);
        DataQuery subquery = expandItem.c();
        if (subquery != null) {
            // Nested items come from the subquery's expand list through ExpandItemListDefaults.a;
            // an empty list ends the recursion.
            ExpandItemList items = ExpandItemListDefaults.a(subquery.O());
            if (items.d0() != 0) {
                int n = items.d0();

                for (int i = 0; i < n; i++) {
                    collectExpandPaths(items.o0(i), list, path);
                }
            }
        }
    }

    /**
     * Appends the key part of an entity URL to buf. Nothing is written when the entity set's Z()
     * is true. A positive system key H1() takes precedence over the key properties, so 17 gives
     * ($17). Otherwise the key properties R0() of the entity's type are written from the entity's
     * own values, in the same two shapes as formatKeyPredicate.
     */
    private static void appendKey(com.sap.cloud.mobile.odata.core.CharBuffer buf, EntityValue entity, DataContext ctx) {
        if (!entity.n1().Z()) {
            long systemKey = entity.H1();
            if (systemKey > 0L) {
                buf.a('(');
                buf.a('$');
                buf.b(com.sap.cloud.mobile.odata.core.LongText.a(systemKey));
                buf.a(')');
            } else {
                fc keys = entity.p1().R0();
                // With flag 4194304 each key value is written as /value through toString instead
                // of formatValue, so keys 1 and 2 give /1/2.
                if (ctx.j(4194304)) {
                    int n = keys.d0();
                    for (int i = 0; i < n; i++) {
                        Property key = keys.q0(i);
                        buf.a('/');
                        DataValue item = entity.n0(key);
                        if (item == null) {
                            throwUndefinedProperty(key);
                        } else {
                            buf.b(item.toString());
                        }
                    }
                } else {
                    buf.a('(');
                    int n = keys.d0();
                    for (int i = 0; i < n; i++) {
                        Property key = keys.q0(i);
                        if (i > 0) {
                            buf.a(',');
                        }
                        DataValue item = entity.n0(key);
                        if (item == null) {
                            throwUndefinedProperty(key);
                        } else {
                            // Names are written only for compound keys: a single key 5 gives (5),
                            // two keys give (A=1,B='x').
                            if (n != 1) {
                                buf.b(key.B0());
                                buf.a('=');
                            }
                            buf.b(formatValue(item, ctx));
                        }
                    }
                    buf.a(')');
                }
            }
        }
    }

    /**
     * Builds the relative request URL of the query: the resource path, followed by the query options and the
     * parameter aliases of the context. If the query already carries a URL, that URL is returned.
     *
     * @param query
     *            Query object to render.
     * @param ctx
     *            Parser context to use.
     * @return Query URL.
     */
    public static String b(DataQuery query, DataContext ctx) {

        // A query that already carries a URL is returned as it is, and none of the options or
        // aliases below are added.
        String url = query.v0();
        if (url != null) {
            return url;
        }

        int version = ctx.x();

        // Options are joined in a fixed order: select, expand, filter, search, custom options,
        // orderby, skip and top, count, apply; each non-empty part starts with '&'.
        String options = com.sap.cloud.mobile.odata.core.CharBuffer.p(
                formatSelect(query, ctx, '&'),
                formatExpand(query, ctx, '&'),
                formatFilter(query, ctx, '&'),
                formatSearch(query, ctx, '&'),
                formatCustomOptions(query, ctx, '&'),
                formatOrderBy(query, ctx, '&'),
                formatSkipTop(query, ctx, '&'),
                formatCount(query, ctx, '&'),
                formatApply(query, ctx, '&')
        );

        // The first option's '&' becomes '?': &$skip=2&$top=5 turns into ?$skip=2&$top=5.
        if (com.sap.cloud.mobile.odata.core.p2_2.M(options, "&")) {
            options = com.sap.cloud.mobile.odata.core.CharBuffer.i("?", com.sap.cloud.mobile.odata.core.p2_2.Q(options, 1));
        }

        String custom = "";

        String request;

        EntitySet es = query.M();

        DataMethodCall mc = query.T();

        if (mc != null) {

            request = formatFunctionCall(query, mc, ctx);

            // Below 400 formatFunctionCall writes '?' before the first argument, so when the call
            // has parameters, options that would start with '?' continue with '&' instead.
            if ((version < 400) && (mc.b().d0() != 0) && com.sap.cloud.mobile.odata.core.p2_2.M(options, "?")) {
                options = com.sap.cloud.mobile.odata.core.CharBuffer.i("&", com.sap.cloud.mobile.odata.core.p2_2.Q(options, 1));
            }

        } else if (es != null) {
            EntityKey key = query.L();
            String suffix;

            // Bit 0x100 of the context flags is on only while the key predicate is formatted;
            // formatValue reads it for the key values.
            if (key != null && !es.Z()) {
                ctx.O(ctx.k() | 0x100);
                suffix = formatKeyPredicate(key, es.q(), ctx);
                ctx.O(ctx.k() & ~0x100);
            } else {
                suffix = "";
            }

            // For example es.p() giving Products and key 5 produce Products(5).
            request = com.sap.cloud.mobile.odata.core.CharBuffer.i(es.p(), suffix);

            PropertyPath feed = query.Y();
            if (feed != null) {
                EntityType ept = es.q();
                // When the entity type's X0() holds and the path matches its T0(), /$value is
                // appended instead of the formatted path.
                if (ept.X0() && feed.L0(ept.T0())) {
                    request = com.sap.cloud.mobile.odata.core.CharBuffer.i(request, "/$value");
                } else {
                    request = com.sap.cloud.mobile.odata.core.CharBuffer.j(request, "/", h(feed, ctx));
                }
            }

            StructureType rt = query.J();
            // A type from J() adds its X() name, passed through p2_2.C, as a further segment after
            // '/'.
            if (rt != null) {
                request = com.sap.cloud.mobile.odata.core.CharBuffer.j(request, "/", com.sap.cloud.mobile.odata.core.p2_2.C(rt.X()));
            }

            // $count is appended as the last path segment, for example Products/$count.
            if (query.F()) {
                request = com.sap.cloud.mobile.odata.core.CharBuffer.i(request, "/$count");
            }
        } else {
            // With neither a method call nor an entity set the path is empty, and only options and
            // aliases remain.
            request = "";
        }

        // Parameter aliases from the context's map follow the options, each written as @name=value
        // with the value formatted by formatValue.
        DataValueMap expressions = ctx.h();
        if (expressions != null) {
            com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
            DataValueMap.b_2 be = expressions.Y();

            int n = be.d0();
            for (int i = 0; i < n; i++) {
                DataValueMap.a_2 e = be.n0(i);
                String k = e.a();
                DataValue v = e.b();

                // The first alias takes '?' only when there are no options, otherwise '&': with no
                // options, aliases p1=5 and p2='a' give ?@p1=5&@p2='a'.
                if (buf.f() == 0 && options.length() == 0) {
                    buf.a('?');
                } else {
                    buf.a('&');
                }
                buf.a('@');
                buf.b(k);
                buf.a('=');
                buf.b(formatValue(v, ctx));
            }

            custom = buf.toString();
        }

        // The result is the path, then the options, then the aliases.
        return com.sap.cloud.mobile.odata.core.CharBuffer.j(request, options, custom);
    }

    /**
     * Builds the $apply option for version 400 and above; older versions, and queries with neither
     * transformations nor a groupby, give ''. With a groupby, its paths are copied into a new
     * GroupByTransform, its own nested transformations and then the query's transformations are
     * added through w0, and the merged groupby is formatted as one transformation. Otherwise the
     * query's transformations are joined by '/'.
     */
    static String formatApply(DataQuery query, DataContext ctx, char prefix) {

        // early exit, if this is no OData 4.0 service
        if (ctx.x() < 400) {
            return "";
        }

        TransformValueList transformations = TransformationListDefaults.a(query.s0());
        GroupByTransform groupBy = query.Q();

        if (transformations.d0() == 0 && groupBy == null) {
            return "";
        }

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$apply=");

        if (groupBy != null) {
            PropertyPathList paths = groupBy.r0();
            int count = paths.d0();
            boolean first = true;
            GroupByTransform merged = null;
            for (int i = 0; i < count; i++) {
                PathExpression path = paths.n0(i);
                if (first) {
                    // The merged groupby starts from the first path, and every later path goes
                    // into its path list r0().
                    merged = GroupByTransform.t0(path);
                    first = false;
                } else {
                    ((GroupByTransform) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(merged)).r0().m0(path);
                }
            }

            if (merged != null) {
                TransformValueList group = groupBy.s0();
                if (group != null) {
                    count = group.d0();
                    for (int i = 0; i < count; i++) {
                        merged.w0(group.o0(i));
                    }
                }
                count = transformations.d0();
                for (int i = 0; i < count; i++) {
                    merged.w0(transformations.o0(i));
                }
                buf.b(formatQuery(merged, ctx));
            }
        } else {

            int n = transformations.d0();
            boolean first = true;
            // Without a groupby, transformations T1 and T2 give $apply=T1/T2.
            for (int i = 0; i < n; i++) {

                TransformValue agg = transformations.o0(i);

                if (!first) {
                    buf.b("/");
                }

                buf.b(formatQuery(agg, ctx));
                first = false;
            }
        }
        return buf.toString();
    }


    /**
     * Writes a function or action call: for a bound method (y()) the binding path first, then the
     * method's o() name through p2_2.C, then the arguments. From version 400 the arguments go in
     * parentheses separated by commas, (a=1,b='x'), with () for none; below 400 they are query
     * parameters, ?a=1&b='x'. The arguments are left out when method.d() equals POST, unless the
     * version is 200 or lower.
     */
    static String formatFunctionCall(DataQuery query, DataMethodCall call, DataContext ctx) {

        int version = ctx.x();

        /* ODATA VERSION FLAG */
        boolean v20 = (version <= 200);
        boolean v40 = (version >= 400);

        /* COLLECT PARTS FROM REQUEST */
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        EntitySet entitySet = query.M();
        EntityKey projection = query.L();
        DataMethod method = call.a();
        ParameterValueList parameters = call.b();

        /* FORMAT BOUND FUNCTION BASE URI */
        if (method.y()) {
            // Bound to an entity set: the set's p() text, the key predicate when a key is given,
            // ($n) when a sequence number is given, then '/'; key 5 gives Products(5)/.
            if (entitySet != null) {
                buf.b(entitySet.p());
                if (projection != null) {
                    ctx.O(ctx.k() | 0x100);
                    String predicate = formatKeyPredicate(projection, entitySet.q(), ctx);
                    ctx.O(ctx.k() & ~0x100);
                    buf.b(predicate);
                }

                Long sequenceNumber = query.V();
                if (sequenceNumber != null) {
                    long entityId = com.sap.cloud.mobile.odata.core.LongUnboxing.a(sequenceNumber);
                    buf.b("($");
                    buf.b(com.sap.cloud.mobile.odata.core.LongText.a(entityId));
                    buf.a(')');
                }
                buf.a('/');
            } else {
                // Without an entity set the binding comes from the path of the query's f0()
                // target, and a target without a path still adds '/'.
                od target = query.f0();
                if (target != null) {
                    PropertyPath path = target.a();
                    if (path != null) {
                        buf.b(h(path, ctx));
                    }
                    buf.a('/');
                }
            }
        }

        /*
         * FORMAT FUNCTION NAME ====================================================================================
         */

        buf.b(com.sap.cloud.mobile.odata.core.p2_2.C(method.o()));

        /*
         * FORMAT FUNCTION ARGUMENTS ===============================================================================
         */

        if (!com.sap.cloud.mobile.odata.core.NullableString.c(method.d(), "POST")
            || v20 ) {

            // Both the opening and the closing parenthesis are written only at 400 and above.
            if (v40) {
                buf.a('(');
            }

            // The first argument takes '?' below 400 and nothing at 400 and above, where '(' is
            // already written; later arguments take ',' at 400 and above and '&' below.
            int n = parameters.d0();
            boolean first = true;
            for (int i = 0; i < n; i++) {
                ParameterValue argument = parameters.p0(i);

                if (first) {
                    if (!v40) {
                        buf.b("?");
                    }
                    first = false;
                } else {
                    buf.b(v40 ? "," : "&");
                }
                // Argument names pass through p2_2.C, values through formatValue.
                buf.b(com.sap.cloud.mobile.odata.core.p2_2.C(argument.e()));

                buf.a('=');

                // At 400 and above each argument value is formatted with bit 0x100 set, which is
                // cleared again right after it.
                if (v40) {
                    ctx.O(ctx.k() | 0x100);
                }

                String formattedValue = formatValue(argument.i(), ctx);
                buf.b(formattedValue);

                if (v40) {
                    ctx.O(ctx.k() & ~0x100);
                }

            }

            if (v40) {
                buf.a(')');
            }
        }

        /* COLLECT RESULT */
        return buf.toString();
    }

    /**
     * Renders the specified entity value as a String, without the base URI of the context.
     * <p>
     * This is equivalent to calling {@link #formatEntityWithOptions(EntityValue, DataContext, boolean)} with isEntryUri == false.
     * </p>
     *
     * @param entity
     *            Entity value to render.
     * @param ctx
     *            Parser context to use.
     * @return Relative URL of the entity value.
     */
    public static String e(EntityValue entity, DataContext ctx) {

        return formatEntityWithOptions(entity, ctx, false);
    }

    /**
     * Renders the specified entity value as a String.
     * <p>
     * If a path has already been attached to the entity value, it is returned immediately. Otherwise, the path is
     * computed from the entity set name and the key predicate.
     * </p>
     *
     * @param entity
     *            The entity being formatted.
     * @param ctx
     *            Parser context to use.
     * @param isEntryUri
     *            Flag that indicates whether the base URI of the context is prepended.
     * @return The formatted URI of the entity.
     */
    public static String formatEntityWithOptions(EntityValue entity, DataContext ctx, boolean isEntryUri) {

        /* CHECK IF FULL PATH WAS PRE-COMPUTED */
        String value = entity.K1();
        // A path already attached to the entity through K1() is returned without formatting, even
        // when isEntryUri asks for the context's base.
        if (value != null) {
            return value;
        }

        EntitySet mode = entity.n1();
        StructureType type = entity.p1();

        int previousFlags = ctx.k();

        String relativeUriBase = isEntryUri ? ctx.w() : "";

        // Flag 8 selects the entity set's h() text instead of its p() text as the start of the
        // URL.
        String formattedVersion = ctx.j(8) ? mode.h() : mode.p();

        // Bit 0x100 stays set until the finally block restores previousFlags, which also resets it
        // when appendKey throws for a missing key value.
        ctx.O(previousFlags | 0x100);

        // A new entity should not carry a system key. The inconsistency is passed to DiagnosticConsole.c and
        // Assert.a, and formatting still continues.
        if (entity.Y1() && entity.H1() != 0L) {
            String message = com.sap.cloud.mobile.odata.core.CharBuffer.k(com.sap.cloud.mobile.odata.core.CharBuffer.i("BUG! EntityValue.isNew == true and EntityValue.systemKey == ",
                    com.sap.cloud.mobile.odata.core.LongText.a(entity.H1())), " (", type.h(), ")");
            com.sap.cloud.mobile.odata.core.DiagnosticConsole.c(message);
            com.sap.cloud.mobile.odata.core.Assert.a(message);
        }

        /* FORMAT KEY PREDICATE */
        int prefixLength = relativeUriBase.length(), nameLength = formattedVersion.length();

        // The capacity is only a size hint: base, set text and 12 more characters for the key.
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer(prefixLength + nameLength + 12);

        if (prefixLength != 0) {
            buf.b(relativeUriBase);
        }
        if (nameLength != 0) {
            buf.b(formattedVersion);
        }

        try {
            appendKey(buf, entity, ctx);
        } finally {
            /* RESTORE FLAGS */
            ctx.O(previousFlags);
        }

        String uri = buf.toString();

        return com.sap.cloud.mobile.odata.core.NullableString.b(uri);
    }

    /**
     * Writes each custom option as the prefix followed by key=value, key and value both passed
     * through p2_2.C; with prefix '&', options x=1 and y=2 give &x=1&y=2. A query without options
     * gives ''.
     */
    static String formatCustomOptions(DataQuery query, DataContext ctx, char prefix) {
        com.sap.cloud.mobile.odata.core.q0_2.a(ctx);
        xe options = query.G();
        if( options == null ) {
            return "";
        }
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        xe.b_2 entries = options.Y();
        int n = entries.d0();
        for( int i = 0; i < n; i++ ) {
            xe.a_2 entry = entries.n0(i);
            String k = entry.a();
            String v = entry.b();
            buf.a(prefix);
            buf.b(com.sap.cloud.mobile.odata.core.p2_2.C(k));
            buf.a('=');
            buf.b(com.sap.cloud.mobile.odata.core.p2_2.C(v));
        }
        return buf.toString();
    }

    /**
     * Formats a property path as URL segments, and the first case that applies decides: a path to
     * an entity set gives the set text plus key predicate; a path with explicit segments gives
     * them joined by '/'; otherwise the parent is formatted by recursion as a prefix, and the
     * path's own part is its literal name E0(), its property, or its simple name z0(). A path with
     * none of these throws UndefinedException.
     */
    static String h(PropertyPath path, DataContext ctx) {

        /* CHECK IF PATH REFERS TO AN ENTITY SET */
        EntitySet type = path.B0();
        String predicate = "";
        if (type != null) {
            EntityKey key = path.A0();
            // The key predicate is formatted with bit 0x100 set, as in b.
            if( key != null && !type.Z() ) {
                ctx.O(ctx.k() | 0x100);
                predicate = formatKeyPredicate(key, type.q(), ctx);
                ctx.O(ctx.k() & ~0x100);
            }
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(type.p(), predicate);
        }

        /* CHECK IF PATH CONTAINS SEGMENTS */
        if (path.K0()) {
            StringList segments = path.G0();
            // An empty segment list falls through to the cases below.
            if (segments.d0() != 0) {
                com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
                int n = segments.d0();

                for (int i = 0; i < n; i++) {
                    String item = segments.s0(i);
                    if (buf.f() != 0) {
                        buf.a('/');
                    }
                    buf.b(com.sap.cloud.mobile.odata.core.p2_2.C(item));
                }
                return buf.toString();
            }
        }

        /* RECURSE IF PATH HAS PARENT NODES */
        PropertyPath parent = path.F0();
        String prefix = parent != null ? com.sap.cloud.mobile.odata.core.CharBuffer.i(h(parent, ctx), "/") : "";

        /* CHECK IF PATH HAS A NAME THAT IS USED AS IS */
        String name = path.E0();
        // The literal name E0() is written without passing through p2_2.C.
        if (name != null) {
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(prefix, name);
        }

        /* CHECK IF PATH IS A PROPERTY */
        Property property = path.y0();
        if (property != null) {
            Integer index = path.C0();
            // A collection-typed property with an index C0() gets (index), which takes precedence
            // over a key predicate: parent Orders, property Items and index 2 give
            // Orders/Items(2).
            String count = (index != null && property.c().x())
                    ? com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.CharBuffer.i("(",
                            com.sap.cloud.mobile.odata.core.IntegerBoxing.b(path.C0())), ")")
                    : null;
            // The key predicate applies to a property whose type has t(), against the property's
            // target entity type H0(); predicate is always '' at this point because the entity set
            // case returned earlier.
            String keyPredicate = (path.A0() != null && property.c().t())
                    ? formatKeyPredicate((EntityKey) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(path.A0()), property.H0(), ctx)
                    : null;
            String propertyName = com.sap.cloud.mobile.odata.core.p2_2.C(property.getName());
            return com.sap.cloud.mobile.odata.core.CharBuffer.j(prefix, propertyName,
                    count != null ? count : keyPredicate != null ? keyPredicate : predicate);
        }

        /* USE SIMPLE NAME */
        name = path.z0();
        if (name == null) {
            throw new UndefinedException();
        }
        return com.sap.cloud.mobile.odata.core.CharBuffer.i(prefix, com.sap.cloud.mobile.odata.core.p2_2.C(name));
    }

    /**
     * Maps a type to its Edm name by the type code f(); collections wrap by recursion, so a
     * collection of code 7 gives Collection(Edm.Int32). Codes 1 and 4 both give Edm.String and 9
     * and 10 give Edm.Decimal; codes 19 and 22 depend on the version, and any code not listed uses
     * the type's own h() name.
     */
    static String formatTypeName(a6_2 type, DataContext ctx) {

        if (type.x()) {
            return com.sap.cloud.mobile.odata.core.CharBuffer.j("Collection(", formatTypeName(type.g(), ctx), ")");
        }

        int version = ctx.x();

        switch (type.f()) {

        case 1:
            return "Edm.String";
        case 2:
            return "Edm.Binary";
        case 3:
            return "Edm.Boolean";
        case 4:
            return "Edm.String";
        case 5:
            return "Edm.SByte";
        case 6:
            return "Edm.Int16";
        case 7:
            return "Edm.Int32";
        case 8:
            return "Edm.Int64";
        case 9:
        case 10:
            return "Edm.Decimal";
        case 11:
            return "Edm.Single";
        case 12:
            return "Edm.Double";
        case 13:
            return "Edm.Byte";
        case 17:
            return "Edm.Guid";
        case 18:
            return "Edm.Date";
        case 19:
            return version >= 400 ? "Edm.TimeOfDay" : "Edm.Time";
        case 20:
            return "Edm.DateTime";
        case 21:
            return "Edm.DateTimeOffset";
        case 22:
            return version >= 400 ? "Edm.Duration" : "Edm.Time";
        default:
            return type.h();
        }
    }

    /**
     * Renders the specified value as an OData URL literal.
     *
     * @param value
     *            Value to format, may be null.
     * @param ctx
     *            Parser context to use.
     * @return Formatted literal.
     */
    public static String formatValue(DataValue value, DataContext ctx) {

        int ver = ctx.x();
        boolean found = false;
        // Versions up to 300 use the typed literal forms below: suffixes such as L, M, F and D and
        // prefixes such as guid', X' and datetime'.
        boolean legacyVersion = (ver <= 300);

        if( value == null) {
            return "null";
        } else if( value instanceof Property ) {
            Property property = (Property)value;
            return property.v2();
        } else if( value instanceof PropertyPath ) {
            return h((PropertyPath)value, ctx);
        } else if( value instanceof ParameterAlias ) {
            return com.sap.cloud.mobile.odata.core.CharBuffer.i("@", com.sap.cloud.mobile.odata.core.p2_2.C(((ParameterAlias)value).U()));
        } else if( value instanceof QueryValue ) {
            // Other query values are formatted from the value their m0() returns, by recursion.
            return formatValue(((QueryValue)value).m0(), ctx);
        } else if( value instanceof QueryType ) {
            return formatTypeName(((QueryType)value).c(), ctx);
        }

        // partUri is bit 0x100 of the context flags, set by the key and argument formatters; it
        // decides whether time texts pass through p2_2.C and, together with flag 128, whether the
        // string lookup of case 1 runs.
        boolean partUri = (ctx.k() & 0x100) != 0;
        boolean gentleFormat = partUri && ctx.j(128);

        a6_2 type = value.c();
        int code = type.f();

        // Codes 65, 66 and 67 are handled before the test of flag 16777216, so aliases, functions
        // and operators are never written as quoted text.
        switch( code) {

        /* FORMAT F(X) ======================================================================================== */
        case 65:
            return formatValue(ParameterAliasCast.a(value).b0(), ctx);

        case 66:
            return formatFunction(n2_2.a(value), ctx);

            /* FORMAT OP(X,Y,...) AS INFIX =============================================================================== */
        case 67:
            return formatOperator(p2_2.a(value), ctx);
        }

        // With flag 16777216, every value whose type has neither o() nor z() is written as the
        // quoted string of its toString().
        if (ctx.j(16777216) && !type.o() && !type.z()) {
            return quoteString(value.toString());
        }

        switch( code) {
        case 43:
        case 49:
        case 50:
            return QueryFormatter.encodeValue(value, ctx);

        case 45:
            // Code 45 writes the type's h() text followed by the value in quotes, T'v'.
            return com.sap.cloud.mobile.odata.core.CharBuffer.k(type.h(), "'", value.toString(), "'");

        case 46:
            // Code 46 converts the value through y1_2.a into a DataValueList by z0 and formats
            // that list.
            return formatValue(DataValueList.z0(y1_2.a(value)), ctx);

        case 1: {
            String valueAsString = ze.g0(value);
            if (gentleFormat) {
                String serviceName = ctx.i();
                if (serviceName != null) {
                    found = com.sap.cloud.mobile.odata.core.p2_2.l(valueAsString, serviceName);
                }
            }
            // When the lookup finds the context's i() text in the string, the literal is replaced
            // by '@' and the ctx.c(value) text.
            if (found) {
                return com.sap.cloud.mobile.odata.core.CharBuffer.i("@", ctx.c(value));
            }
            return quoteString(valueAsString);
        }

        case 2: {
            byte[] bytes = BinaryValue.g0(value);
            // Up to 300 the bytes are written as X' plus Hex.b text; above, as binary' plus
            // Base64Codec.a text; both close with '.
            String prefix = legacyVersion ? "X'" : "binary'";
            return com.sap.cloud.mobile.odata.core.CharBuffer.j(prefix, legacyVersion
                    ? com.sap.cloud.mobile.odata.core.Hex.b(bytes)
                    : com.sap.cloud.mobile.odata.core.Base64Codec.a(bytes, true, true), "'");
        }

        case 3:
            return com.sap.cloud.mobile.odata.core.BooleanText.a(BooleanValue.g0(value));

        case 4:
            return quoteString(com.sap.cloud.mobile.odata.core.CharFunctions.f(CharValue.f0(value)));

        case 5:
            return com.sap.cloud.mobile.odata.core.ByteFunctions.a(SByteValue.f0(value));

        case 6:
            return com.sap.cloud.mobile.odata.core.ShortText.a(ke.f0(value));

        case 7: {
            int int32Value = Int32Value.g0(value);
            return com.sap.cloud.mobile.odata.core.IntFunctions.d(int32Value);
        }
        case 8:
            // A value 42 becomes 42L up to version 300 and 42 above.
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.LongText.a(LongValue.g0(value)),
                    legacyVersion ? "L" : "");
        case 9:
            // Codes 9 and 10 both add M up to 300 and nothing above.
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.BigIntegerConverter.m(IntegerValue.f0(value)),
                    legacyVersion ? "M" : "");

        case 10:
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(com.sap.cloud.mobile.odata.core.BigDecimalConverter.n(DecimalValue.f0(value)),
                    legacyVersion ? "M" : "");
        case 11: {
            float fValue = FloatValue.g0(value);
            // NaN and infinity use the literal of the value itself
            if (com.sap.cloud.mobile.odata.core.FloatFunctions.c(fValue) || com.sap.cloud.mobile.odata.core.FloatFunctions.b(fValue))
                return p1_2.a(value).f0();
            String floatStr = com.sap.cloud.mobile.odata.core.p2_2.C(com.sap.cloud.mobile.odata.core.FloatFunctions.g(fValue));
            // Finite floats pass through p2_2.C and get F up to 300; finite doubles below are
            // written the same way with D.
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(floatStr, legacyVersion ? "F" : "");
        }
        case 12: {
            double dValue = e7_2.h0(value);
            // NaN and infinity use the literal of the value itself
            if (com.sap.cloud.mobile.odata.core.DoubleFunctions.c(dValue) || com.sap.cloud.mobile.odata.core.DoubleFunctions.b(dValue))
                return DoubleValueCast.a(value).g0();
            String doubleStr = com.sap.cloud.mobile.odata.core.p2_2.C(com.sap.cloud.mobile.odata.core.DoubleFunctions.g(dValue));
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(doubleStr, legacyVersion ? "D" : "");
        }

        case 13:
            return com.sap.cloud.mobile.odata.core.IntFunctions.d(UnsignedByte.g0(value));

        case 14:
            return com.sap.cloud.mobile.odata.core.IntFunctions.d(lf.g0(value));

        case 17: {
            com.sap.cloud.mobile.odata.core.Guid guid = GuidValueCast.a(value).b0();
            // Up to 300 the g() text of the guid is wrapped in guid'...'; above, it is written
            // bare.
            return legacyVersion ? com.sap.cloud.mobile.odata.core.CharBuffer.j("guid'", guid.g(), "'") : guid.g();
        }

        case 18: {
            LocalDate date = z1_2.a(value);
            return legacyVersion ? com.sap.cloud.mobile.odata.core.CharBuffer.j("date'", date.toString(), "'") : date.toString();
        }

        case 19: {
            LocalTime time = LocalTimeCaster.a(value);
            // Up to 300 the time is written as the text of an n6_2 built by k0 from 1, 0 and the
            // time's e0, f0, h0 and g0 parts, and wrapped in time'...'; above, LocalTime's own
            // text is used bare.
            String timeStr = legacyVersion ? n6_2.k0(1, 0, time.e0(), time.f0(), time.h0(), time.g0())
                    .toString() : time.toString();
            // Inside key predicates and arguments the time text also passes through p2_2.C; codes
            // 20 and 21 below do the same.
            if (partUri) {
                timeStr = com.sap.cloud.mobile.odata.core.p2_2.C(timeStr);
            }
            return legacyVersion ? com.sap.cloud.mobile.odata.core.CharBuffer.j("time'", timeStr, "'") : timeStr;
        }

        case 20: {
            String ldtStr = LocalDateTimeCaster.a(value).toString();
            if (partUri) {
                ldtStr = com.sap.cloud.mobile.odata.core.p2_2.C(ldtStr);
            }
            return legacyVersion ? com.sap.cloud.mobile.odata.core.CharBuffer.j("datetime'", ldtStr, "'") : ldtStr;
        }

        case 21: {
            String gldtStr = s1_2.a(value).toString();
            if (partUri) {
                gldtStr = com.sap.cloud.mobile.odata.core.p2_2.C(gldtStr);
            }
            return legacyVersion ? com.sap.cloud.mobile.odata.core.CharBuffer.j("datetimeoffset'", gldtStr, "'") : gldtStr;
        }

        case 22: {
            n6_2 duration = DayTimeDurationCaster.a(value);
            String prefix = legacyVersion ? "time'" : "duration'";
            String durationStr = duration.toString();
            // Durations are quoted at every version: time' up to 300 and duration' above.
            return com.sap.cloud.mobile.odata.core.CharBuffer.j(prefix, durationStr, "'");
        }

        case 65:
            return formatValue(ParameterAliasCast.a(value).b0(), ctx);

        case 66:
            return formatFunction(n2_2.a(value), ctx);

        case 67:
            return formatOperator(p2_2.a(value), ctx);

        default:
            // Spatial values are written with their type name by W(true) or Y(true), passed
            // through p2_2.C and wrapped in geography'...' or geometry'...'; any other type ends
            // in a DataQueryException naming the type and the value.
            if( value instanceof GeographyValue ) {
                return com.sap.cloud.mobile.odata.core.CharBuffer.j("geography'",
                        com.sap.cloud.mobile.odata.core.p2_2.C(((GeographyValue)value).W(true)), "'");
            }
            if( value instanceof GeometryValue ) {
                return com.sap.cloud.mobile.odata.core.CharBuffer.j("geometry'",
                        com.sap.cloud.mobile.odata.core.p2_2.C(((GeometryValue)value).Y(true)), "'");
            }

            /* THROW EXCEPTION ON TYPE ERROR */
            throw DataQueryException.j(com.sap.cloud.mobile.odata.core.CharBuffer.j(
                    com.sap.cloud.mobile.odata.core.CharBuffer.i("Cannot format: type = ", com.sap.cloud.mobile.odata.core.DebugText.b(type)),
                    ", value = ", com.sap.cloud.mobile.odata.core.DebugText.b(value)));
        }
    }

    /**
     * Returns the edit link of the specified entity value, or its formatted URL if it has none.
     *
     * @param entity
     *            Entity value to render.
     * @param ctx
     *            Parser context to use.
     * @return Relative URL of the entity value.
     */
    public static String formatEditPath(EntityValue entity, DataContext ctx) {

        String location = entity.k1();
        if( location != null ) {
            return location;
        }
        // e() formats without the context's base and still returns an attached K1() path first.
        return e(entity, ctx);
    }

    /**
     * Returns the read link of the specified entity value, or its formatted URL if it has none.
     *
     * @param entity
     *            Entity value to render.
     * @param ctx
     *            Parser context.
     * @return Relative URL of the entry.
     */
    public static String l(EntityValue entity, DataContext ctx) {

        String readLink = entity.l1();
        if (readLink != null) {
            return readLink;
        }
        return e(entity, ctx);
    }


    /**
     * Writes the key predicate of entityType for a key given as a separate EntityKey: values are
     * looked up in projection.a() by each key property's name, in the order of the type's key list
     * R0(). The shapes match appendKey: /1/2 under flag 4194304, otherwise (5) for one key and
     * (A=1,B='x') for several. A missing value throws through throwUndefinedProperty; callers set
     * bit 0x100 around this call.
     */
    public static String formatKeyPredicate(EntityKey projection, EntityType entityType, DataContext ctx) {

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();

        /* FORMAT KEY PREDICATE */
        fc properties = entityType.R0();

        if (ctx.j(4194304)) {
            int n = properties.d0();

            for (int i = 0; i < n; i++) {
                Property property = properties.q0(i);
                buf.a('/');

                // key values are looked up by property name
                DataValue value = projection.a().b0(property.getName());
                if (value == null) {
                    throwUndefinedProperty(property);
                } else {
                    // These values are written by toString, not by formatValue.
                    buf.b(value.toString());
                }
            }
        } else {
            buf.a('(');

            int n = properties.d0();

            for (int i = 0; i < n; i++) {
                Property key = properties.q0(i);
                if (i > 0) {
                    buf.a(',');
                }
                // key values are looked up by property name
                DataValue value = projection.a().b0(key.getName());
                if (value == null) {
                    throwUndefinedProperty(key);
                } else {
                    if (n != 1) {
                        buf.b(key.B0());
                        buf.a('=');
                    }
                    buf.b(formatValue(value, ctx));
                }
            }

            buf.a(')');
        }

        return buf.toString();
    }

    /**
     * Writes the $expand option, items joined by ','. Below 400 each item is flattened to slash
     * paths, so Orders with nested Items gives Orders,Orders/Items; at 400 and above nested
     * options stay inside the item, Orders($expand=Items). A query without expand items gives ''.
     */
    static String formatExpand(DataQuery query, DataContext ctx, char prefix) {

        int version = ctx.x();

        ExpandItemList expandItems = ExpandItemListDefaults.a(query.O());
        if (expandItems.d0() == 0) {
            return "";
        }

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$expand=");

        int n = expandItems.d0();
        boolean first = true;
        for (int i = 0; i < n; i++) {
            ExpandItem expandItem = expandItems.o0(i);
            buf.b(first ? "" : ",");

            if( version < 400 ) {     // before OData 4.0: nested expands are flattened into paths
                StringList paths = new StringList();
                collectExpandPaths(expandItem, paths, "");
                buf.b(paths.w0(","));
            } else {                  // OData 4.0 and further
                buf.b(formatExpandItem(expandItem, ctx));
            }
            first = false;
        }

        return buf.toString();
    }

    /**
     * Formats one expand item for 400 and above: the path, then in parentheses the nested query's
     * options separated by ';'. $select comes first without a separator and every later option
     * starts with ';', so the leading ';' is cut when there is no $select: a nested top of 3 alone
     * gives Orders($top=3), with select Name it gives Orders($select=Name;$top=3). A nested query
     * without options adds no parentheses, and $pagesize is written only here, not in b.
     */
    static String formatExpandItem(ExpandItem expandItem, DataContext ctx) {

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        PropertyPath path = expandItem.b();
        DataQuery query = expandItem.c();

        buf.b(h(path, ctx));

        if (query != null) {
            com.sap.cloud.mobile.odata.core.CharBuffer options = new com.sap.cloud.mobile.odata.core.CharBuffer();
            SelectItemList selectItems = SelectItemListDefaults.a(query.h0());
            if (selectItems.d0() != 0) {
                options.b("$select=");

                int n = selectItems.d0();
                boolean first = true;
                for (int i = 0; i < n; i++) {
                    SelectItem selectItem = selectItems.o0(i);
                    options.b(first ? "" : ",");
                    options.b(formatSelectItem(selectItem, ctx));
                    first = false;
                }
            }

            ExpandItemList expandItems = ExpandItemListDefaults.a(query.O());
            if (expandItems.d0() != 0) {
                options.b(";$expand=");

                int n = expandItems.d0();
                boolean first = true;
                for (int i = 0; i < n; i++) {
                    ExpandItem nestedItem = expandItems.o0(i);
                    options.b(first ? "" : ",");
                    options.b(formatExpandItem(nestedItem, ctx));
                    first = false;
                }
            }

            options.b(formatFilter(query, ctx, ';'));
            options.b(formatSearch(query, ctx, ';'));
            options.b(formatCustomOptions(query, ctx, ';'));
            options.b(formatOrderBy(query, ctx, ';'));
            options.b(formatPageSize(query, ctx, ';'));
            options.b(formatSkipTop(query, ctx, ';'));
            options.b(formatCount(query, ctx, ';'));

            if (options.f() != 0) {
                buf.a('(');
                buf.b(options.e(0) == ';' ? options.g(1, options.f()) : options.toString());
                buf.a(')');
            }
        }

        return buf.toString();
    }

    /**
     * Writes the prefix, $filter= and the query's Z() filter formatted by formatValue; without a
     * filter the result is ''.
     */
    static String formatFilter(DataQuery query, DataContext ctx, char prefix) {

        if (query.Z() == null) {
            return "";
        }

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$filter=");
        buf.b(formatValue(query.Z(), ctx));

        return buf.toString();
    }


    /**
     * When D() is set, below 400 writes the prefix and $inlinecount=allpages, otherwise the prefix
     * and $count=true; CharFunctions.f turns the prefix character into text.
     */
    static String formatCount(DataQuery query, DataContext ctx, char prefix) {
        if (query.D()) {
            String separator;
            String option;
            if (ctx.x() < 400) {
                separator = com.sap.cloud.mobile.odata.core.CharFunctions.f(prefix);
                option = "$inlinecount=allpages";
            } else {
                separator = com.sap.cloud.mobile.odata.core.CharFunctions.f(prefix);
                option = "$count=true";
            }
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(separator, option);
        } else {
            return "";
        }
    }

    /**
     * A null and an empty sort list both give ''. Items are joined by ',', each a formatted value
     * with %20desc for DESCENDING: &$orderby=Name,Price%20desc.
     */
    static String formatOrderBy(DataQuery query, DataContext ctx, char prefix) {

        SortItemList sortExpr = query.k0();
        int n = sortExpr == null ? 0 : ((SortItemList) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(sortExpr)).d0();
        if (n == 0) {
            return "";
        }
        SortItemList sortItems = (SortItemList) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(sortExpr);

        /* FORMAT SORT EXPRESSION */
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$orderby=");

        for (int i = 0; i < n; i++) {

            pe sortItem = sortItems.o0(i);

            QueryValue vw = sortItem.c();
            SortOrder order = sortItem.a();

            if (i > 0) {
                buf.a(',');
            }

            buf.b(formatValue(vw, ctx));

            if (order == SortOrder.DESCENDING) {
                buf.b("%20desc");
            }
        }

        return buf.toString();
    }

    /**
     * Writes the prefix and $pagesize=n when the query's X() page size is set, otherwise ''.
     */
    static String formatPageSize(DataQuery query, DataContext ctx, char prefix) {
        com.sap.cloud.mobile.odata.core.q0_2.a(ctx);
        Integer pageSize = query.X();
        if (pageSize == null) {
            return "";
        }
        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$pagesize=");
        buf.b(com.sap.cloud.mobile.odata.core.IntegerBoxing.b(pageSize));
        return buf.toString();
    }

    /**
     * Writes a query function call as name(arguments), with the shape chosen by the argument count
     * from 0 to 3; any other count throws UndefinedException.
     */
    static String formatFunction(sc call, DataContext ctx) {

        int version = ctx.x();

        rc function = call.Y();

        int code = function.d();
        String name = function.g();

        DataValueList arguments = call.U();
        int argumentCount = arguments.d0();

        switch( argumentCount) {

        /* FUNCTION WITH NO ARGUMENTS */
        case 0:
            return com.sap.cloud.mobile.odata.core.CharBuffer.i(name, "()");

        /* FUNCTION F(X) ======================================================================================== */
        case 1:
            DataValue argument = arguments.q0(0);
            return com.sap.cloud.mobile.odata.core.CharBuffer.k(name, "(", formatValue(argument, ctx), ")");

            /* FUNCTION F(X,Y) ====================================================================================== */
        case 2:
            DataValue arg1 = arguments.q0(0);
            DataValue arg2 = arguments.q0(1);

            // before OData 4.0 the function is substringof with swapped arguments
            if (code == 1 && version < 400) {
                name = "substringof";
                DataValue x = arg1;
                arg1 = arg2;
                arg2 = x;
            }

            String argument1 = formatValue(arg1, ctx);
            String argument2 = formatValue(arg2, ctx);

            // Function code 27 at versions 200 and 300 also wraps its formatted second argument in
            // quotes, f(x,'y').
            return com.sap.cloud.mobile.odata.core.CharBuffer.m(name, "(", argument1, ",",
                    code == 27 && (version == 200 || version == 300)
                    ? com.sap.cloud.mobile.odata.core.CharBuffer.j("'", argument2, "'") : argument2,
                    ")");

            /* FUNCTION F(X,Y,Z) ==================================================================================== */
        case 3:
            DataValue arg11 = arguments.q0(0);
            DataValue arg21 = arguments.q0(1);
            DataValue arg3 = arguments.q0(2);

            return com.sap.cloud.mobile.odata.core.CharBuffer.o(name, "(", formatValue(arg11, ctx), ",", formatValue(arg21, ctx),
                    ",", formatValue(arg3, ctx), ")");
        }

        throw new UndefinedException();
    }

    /**
     * Writes an operator call. Codes 16 and 17 are lambda forms path/name(variable:expression);
     * otherwise one operand gives (name%20x), without the space for code 10, and two operands give
     * the infix form, so name op with Price and 5 gives (Price%20op%205). Any other operand count
     * throws UndefinedException.
     */
    static String formatOperator(yc call, DataContext ctx) {

        xc operator = call.W();
        String name = operator.i();
        DataValueList operands = call.U();

        int code = operator.h();
        switch (code) {

            /* LAMBDA OPERATOR: path/op(variable:expression) ======================================================== */
            case 16:
            case 17:

                DataValue path = operands.q0(0);

                // The second operand goes through u0_2.a as a property path and is formatted by h
                // as the lambda variable; the third is the expression.
                PropertyPath predicate = u0_2.a(operands.q0(1));
                DataValue filter = operands.q0(2);

                return com.sap.cloud.mobile.odata.core.CharBuffer.o(
                        formatValue(path, ctx),
                        "/",
                        operator.i(),
                        "(",
                        h(predicate, ctx),
                        ":",
                        formatValue(filter, ctx),
                        ")"
                );
        }

        int n = operands.d0();

        switch( n) {

        /* UNARY OPERATOR ======================================================================================== */
        case 1:
            DataValue operand = operands.s0(0);
            String argument = formatValue(operand, ctx);
            return com.sap.cloud.mobile.odata.core.CharBuffer.l(
                    "(",
                    name,
                    (operator.h() == 10 ? "" : "%20"),
                    argument,
                    ")");

            /* INFIX OPERATOR ======================================================================================== */
        case 2:
            DataValue operand1 = operands.s0(0);
            DataValue operand2 = operands.s0(1);

            return com.sap.cloud.mobile.odata.core.CharBuffer.n(
                    "(",
                    formatValue(operand1, ctx),
                    "%20",
                    name,
                    "%20",
                    formatValue(operand2, ctx),
                    ")");
        }

        throw new UndefinedException();
    }

    /**
     * Returns the path attached to the specified entity value, or its edit path if it has none.
     *
     * @param entity
     *            Entry descriptor.
     * @param ctx
     *            Parser context.
     * @return Relative URL of the entry.
     */
    public static String formatPath(EntityValue entity, DataContext ctx) {

        // An attached E1() path comes first, then the edit link k1(), then the formatted entity
        // URL.
        String location = entity.E1();
        if (location != null) {
            return location;
        }

        return formatEditPath(entity, ctx);
    }

    /**
     * Writes the prefix and $search=(term), the term passed through p2_2.C; an empty term from
     * StringDefaults.a gives ''.
     */
    static String formatSearch(DataQuery query, DataContext ctx, char prefix) {
        com.sap.cloud.mobile.odata.core.q0_2.a(ctx);
        String searchTerm = com.sap.cloud.mobile.odata.core.StringDefaults.a(query.g0());
        if (searchTerm.length() == 0) {
            return "";
        }
        return com.sap.cloud.mobile.odata.core.CharBuffer.k(com.sap.cloud.mobile.odata.core.CharFunctions.f(prefix), "$search=(",
                com.sap.cloud.mobile.odata.core.p2_2.C(searchTerm), ")");
    }

    /**
     * Writes the prefix and $select= followed by the explicit select items, then, when S() is set,
     * each key property of the e0().q() type, then '*' when B() is set, all joined by ','. Select
     * Name with B() gives &$select=Name,*; with no items and neither flag set the result is ''.
     */
    static String formatSelect(DataQuery query, DataContext ctx, char prefix) {

        SelectItemList selectItems = SelectItemListDefaults.a(query.h0());
        int selectCount = selectItems.d0();

        if (selectCount == 0 &&
                !query.B() &&
                !query.S()) {
            return "";
        }

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();
        buf.a(prefix);
        buf.b("$select=");

        int n = selectItems.d0();
        boolean first = true;

        for (int i = 0; i < n; i++) {
            SelectItem selectItem = selectItems.o0(i);
            buf.b(first ? "" : ",");
            buf.b(formatSelectItem(selectItem, ctx));
            first = false;
        }

        if (query.S()) {
            fc properties = query.e0().q().R0();
            int size = properties.d0();
            for (int i = 0; i < size; i++) {
                Property property = properties.q0(i);
                buf.b(first ? "" : ",");
                buf.b(formatSelectItem(SelectItem.c(property), ctx));
                first = false;
            }
        }

        if (query.B()) {
            buf.b(first ? "" : ",");
            buf.a('*');
        }

        return buf.toString();
    }

    static String formatSelectItem(SelectItem selectItem, DataContext ctx) {
        com.sap.cloud.mobile.odata.core.q0_2.a(ctx);
        return h(selectItem.b(), ctx);
    }

    /**
     * Skip is written before top, each with its own prefix, so skip 10 and top 20 with '&' give
     * &$skip=10&$top=20; either one may be absent.
     */
    static String formatSkipTop(DataQuery query, DataContext ctx, char prefix) {
        com.sap.cloud.mobile.odata.core.q0_2.a(ctx);
        Integer skip = query.i0();
        Integer count = query.q0();

        if (skip == null && count == null) {
            return "";
        }

        com.sap.cloud.mobile.odata.core.CharBuffer buf = new com.sap.cloud.mobile.odata.core.CharBuffer();

        if (skip != null) {
            int skipValue = com.sap.cloud.mobile.odata.core.IntegerBoxing.a(skip);
            buf.a(prefix);
            buf.b("$skip=");
            buf.b(com.sap.cloud.mobile.odata.core.IntFunctions.d(skipValue));
        }

        if (count != null) {
            int countValue = com.sap.cloud.mobile.odata.core.IntegerBoxing.a(count);
            buf.a(prefix);
            buf.b("$top=");
            buf.b(com.sap.cloud.mobile.odata.core.IntFunctions.d(countValue));
        }

        return buf.toString();
    }


}
