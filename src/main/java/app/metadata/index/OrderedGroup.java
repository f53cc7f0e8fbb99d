/*
 * Names an ordered group of Column entries belonging to a SchemaType and keeps its ascending flag;
 * each entry carries its own flag, and iterator returns the entries in the order they were added.
 */
package app.metadata.index;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OrderedGroup {
	private String name;
	private SchemaType owner;
	private boolean ascending;

	public static class Entry {
		private Column target;
		private boolean flag;

		private Entry(Column target, boolean flag) {
			this.target = target;
			this.flag = flag;
		}

		public Column getTarget() {
			return target;
		}

		public boolean isFlagged() {
			return flag;
		}
	}

	private List<Entry> entries;

	public OrderedGroup(String name, SchemaType owner, boolean ascending) {
		this.name = name;
		this.owner = owner;
		this.ascending = ascending;
		entries = new LinkedList<>();
	}

	/**
	 * add always flags the entry, while addEntry lets the caller choose the flag.
	 */
	public void add(Column target) {
		addEntry(target, true);
	}

	public void addEntry(Column target, boolean flag) {
		entries.add(new Entry(target, flag));
	}

	public Iterator<Entry> iterator() {
		return entries.iterator();
	}

	public boolean isAscending() {
		return ascending;
	}

	public String getName() {
		return name;
	}
}
