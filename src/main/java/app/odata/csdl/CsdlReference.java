/*
 * Holds one reference entry made of a uri, a version number and a list of Include records, each
 * pairing a namespace with an alias. Only uri and version have setters; the includes list is
 * created once, and callers add to the list that getIncludes returns. IncludeList follows the
 * other typed lists here, checking each element with IncludeCast on get.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;

public class CsdlReference {
	private String uri;

	private int version;

	private IncludeList includes;

	public CsdlReference() {
		version = 0;
		uri = "";
		// No setter replaces includes, so getIncludes returns the same list for the life of the
		// instance, and it starts empty.
		includes = new IncludeList();
	}

	public final IncludeList getIncludes() {
		return includes;
	}

	public final void setUri(String value) {
		uri = value;
	}

	public final void setVersion(int value) {
		version = value;
	}

	public static class Include {
		private String namespace;

		private String alias;

		public Include() {
			// namespace stays null until setNamespace is called, while alias starts as an empty
			// string.
			alias = "";
		}

		public final String getNamespace() {
			return namespace;
		}

		public final String getAlias() {
			return alias;
		}

		public final void setNamespace(String value) {
			namespace = value;
		}

		public final void setAlias(String value) {
			alias = value;
		}
	}

	public static class IncludeList extends ListBase implements Iterable<Include> {
		public static final IncludeList SENTINEL = new IncludeList(Integer.MIN_VALUE);

		public IncludeList() {
			this(4);
		}

		public IncludeList(int initialCapacity) {
			super(initialCapacity);
		}

		@Override
		public Iterator<Include> iterator() {
			return toList().iterator();
		}

		public final void add(Include the) {
			Y().a(the);
		}

		public final Include get(int index) {
			Object value = Y().h(index);
			return IncludeCast.cast(value);
		}

		public java.util.List<Include> toList() {
			return new DataListView<>(this);
		}
	}
}
