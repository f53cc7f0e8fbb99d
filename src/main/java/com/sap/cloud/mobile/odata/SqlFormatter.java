/*
 * Splits SQL text into a list of tokens and single-space entries that concatenate into a one-line
 * statement. The first pass keeps quoted literals and bracketed names whole, drops -- and //
 * comments to end of line, gathers runs of name characters, and makes every other punctuation
 * character its own token. The second pass trims tokens, removes empty ones, lowercases keywords
 * when asked, and adds a space only between pairs that need one. The bracket variants add no
 * spaces at all.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.CharCheck;
import com.sap.cloud.mobile.odata.core.CharClasses;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;

public class SqlFormatter
{
	public static StringList format(String sql)
	{
		return format(sql, true);
	}

	public static StringList format(String sql, boolean formatKeywords)
	{
		return formatTokens(sql, false, false, formatKeywords);
	}

	public static StringList formatWithBrackets(String sql)
	{
		return formatWithBrackets(sql, true);
	}

	public static StringList formatWithBrackets(String sql, boolean formatKeywords)
	{
		return formatTokens(sql, false, true, formatKeywords);
	}

	/**
	 * Every public overload passes compact as false; withBrackets true makes add false from the
	 * start of each step.
	 */
	private static StringList formatTokens(String sql, boolean compact, boolean withBrackets, boolean formatKeywords)
	{
		String source = StringFunctions.trim(sql);
		CharBufferBase buffer = new CharBufferBase();
		StringList tokens = new StringList();

		char delim = 0;

		boolean inLiteral = false;
		boolean add = false;

		int i = 0;
		int n = source.length();

		while (i < n)
		{
			char c = source.charAt(i);

			// Inside a literal each character is appended until the closing delimiter, which ends
			// the token; for a bracketed name that delimiter is ].
			if (inLiteral)
			{
				buffer.append(c);

				inLiteral = c != delim;

				if (!inLiteral)
				{
					tokens.add(buffer.toString());
					buffer.clear();
				}
			}
			else if (c == '-' && i + 1 < n && source.charAt(i+1) == '-')
			{
				if (buffer.length() != 0)
				{
					tokens.add(buffer.toString());
					buffer.clear();
				}

				while (i < n)
				{
					c = source.charAt(i);

					if (c == '\n')
						break;

					i++;
				}
			}
			else if (c == '/' && i + 1 < n && source.charAt(i+1) == '/')
			{
				if (buffer.length() != 0)
				{
					tokens.add(buffer.toString());
					buffer.clear();
				}

				while (i < n)
				{
					c = source.charAt(i);

					if (c == '\n')
						break;

					i++;
				}
			}
			else
			{
				// Opening a quote first flushes pending text, so the literal starts a fresh token.
				if (c == '\'')
				{
					add = buffer.length() != 0;
					delim = c;
					inLiteral = true;
				}
				else if (c == '"')
				{
					add = buffer.length() != 0;
					delim = c;
					inLiteral = true;
				}
				else if (c == '[')
				{
					add = buffer.length() != 0;

					// '[' opens a quoted name unless it is followed by whitespace or '{'
					char next = i + 1 < n ? source.charAt(i+1) : 0;

					if (next != ' ' && next != '\r' && next != '\n' && next != '{')
					{
						delim = ']';
						inLiteral = true;
					}
				}
				else if (c <= 0x20)
				{
					if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != 0x20)
					{
						tokens.add(buffer.toString());
						buffer.clear();
					}

					buffer.append(' ');

					i++;

					continue;
				}
				else if (isSeparatorChar(c))
					add = buffer.length() != 0 && !isSeparatorChar(buffer.charAt(buffer.length() - 1));
				else
					add = buffer.length() != 0;

				if (add)
				{
					tokens.add(buffer.toString());
					buffer.clear();
				}

				buffer.append(c);
			}

			i++;
		}

		if (buffer.length() != 0)
			tokens.add(buffer.toString());

		StringList result = new StringList(tokens.length());

		// Second phase: join tokens, inserting single spaces where needed
		tokens = tokens.trimmedCopy().withoutEmpty();

		// The charAt(0) calls below expect every token to have at least one character.
		for (i = 0, n = tokens.length(); i < n; i++)
		{
			String token = tokens.get(i);
			boolean isWordToken = isWordChar(token.charAt(0));

			add = !result.isEmpty() && !withBrackets;

			if (isWordToken)
			{
				String keyword = StringFunctions.lowerCase(token);

				// With formatKeywords set, GROUP BY becomes group by, but group or order not
				// followed by by, ignoring case, keeps its case.
				if (keywords.contains(keyword) && formatKeywords)
				{
					boolean isGroupOrderBy = StringComparisons.equal(keyword, "group") || StringComparisons.equal(keyword, "order");
					boolean next = isGroupOrderBy;

					if (next)
					{
						next = i + 1 < n;

						if (next)
							next = StringFunctions.equalsIgnoreCase(tokens.get(i+1), "by");
					}

					if (!isGroupOrderBy || next)
						token = keyword;
				}
			}

			if (add)
			{
				// Decide whether the previous token and this one need a separating space
				boolean tokenIsWord = isWordToken || isQuoted(token);

				String last = result.getLast();

				boolean lastIsWord = isWordChar(last.charAt(0)) || isQuoted(last);

				// Example: max(a) as m gives max ( a ) as m; ( after the word max gets a space, a
				// and ) get none, and as and m each get one, yielding max (a) as m.
				add = (StringComparisons.equal(last, ")") || StringComparisons.equal(last, "*")) && tokenIsWord;
				add = add || StringComparisons.equal(last, "?") && StringComparisons.differs(token, ",") && StringComparisons.differs(token, ")");
				add = add || compact && StringComparisons.equal(last, ",");
				add = add || (StringComparisons.equal(token, "(") || StringComparisons.equal(token, ":")) && lastIsWord;
				add = add || tokenIsWord && lastIsWord;
			}

			if (add)
				result.add(" ");

			result.add(token);
		}

		return result;
	}

	/**
	 * Only the first and last characters are compared, so a lone ' counts as quoted; the value
	 * must be non-empty.
	 */
	private static boolean isQuoted(String value)
	{
		char a = value.charAt(0);
		char b = value.charAt(value.length() - 1);

		return a == '\'' && b == '\'' ||
			   a == '"' && b == '"' ||
			   a == '[' && b == ']';
	}

	private static boolean isSeparatorChar(char c)
	{
		return CharClasses.isNameChar(c) || c == '@' || c == '"' || c == '[' || c == ']';
	}

	private static boolean isWordChar(char c)
	{
		return CharClasses.isNameStartChar(c) || c == '@' || c == '"' || c == '[' || CharCheck.matches(c);
	}

	/**
	 * Matched against the lowercased token, so entries must stay lowercase.
	 */
	private static StringCollection keywords = new StringCollection(21).
			with("and").with("as").with("by").with("delete").
			with("distinct").with("exists").with("from").
			with("group").with("having").with("in").with("insert").with("into").with("not").with("or").with("order").with("select").
			with("set").with("union").with("update").with("values").with("where");
}
