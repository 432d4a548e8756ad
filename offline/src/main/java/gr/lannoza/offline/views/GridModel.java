/*
 * Holds the parsed layout of a grid as plain package-private data: a row model and a footer model,
 * each with an ordered list of column models, plus the options of select columns. The views read
 * these fields directly; GridFooter copies the footer's column list and sums grid widths according
 * to each column's breadth.
 */
package gr.lannoza.offline.views;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class GridModel {

	//
	// grid representation
	//
	int size;
	String field;
	RowModel rmodel;
	FooterModel fmodel;

	/*
	 * model for each grid row
	 */
	class RowModel {
		int size;
		String field;
		final List<ColumnModel> columns = new ArrayList<ColumnModel>();
	}

	/*
	 * model for each grid column
	 */
	class ColumnModel {
		/**
		 * -1 marks index and size as unset; breadth is how many grid columns this column spans,
		 * one by default.
		 */
		int index = -1;
		int size = -1;
		int breadth = 1;
		String type;
		String header;
		String columnId;
		String field;
		String headStyle;
		String cellStyle;
		boolean readonly = false;
	}

	/*
	 * Standard input column model
	 */
	class InputColumnModel extends ColumnModel {
		String value;
	}

	/*
	 * Select input column model; options are returned sorted by text
	 */
	class SelectColumnModel extends ColumnModel {

		private final List<Option> options = new ArrayList<Option>();

		void addOption(Option o) {
			options.add(o);
		}

		List<Option> getOptions() {
			// The TreeSet sorts by text and drops options whose text compares equal, keeping the
			// one added first; two options with text "A" and values 1 and 2 yield only value 1. A
			// fresh list is returned on each call.
			TreeSet<Option> opts = new TreeSet<Option>(options);
			return new ArrayList<Option>(opts);
		}
	}

	/*
	 * Options corresponding to &lt;option&gt; elements
	 */
	public class Option implements Comparable<Option> {
		String text;
		String value;

		public Option() {
		}

		public Option(String value, String text) {
			this();
			this.text = text;
			this.value = value;
		}

		/**
		 * A null text sorts before any non-null text, and a null argument sorts before this
		 * option.
		 */
		private int _comp(Option o) {
			if (o == null)
				return 1;
			if (text == null && o.text == null)
				return 0;
			if (text == null)
				return -1;
			if (o.text == null)
				return 1;
			return text.compareTo(o.text);
		}

		@Override
		public int compareTo(Option o) {
			return _comp(o);
		}

		@Override
		public String toString() {
			// Combo boxes display the text, while GridFooter's setValueAt stores the value.
			return text;
		}
	}

	class FooterModel {
		final List<ColumnModel> columns = new ArrayList<ColumnModel>();
	}

}
