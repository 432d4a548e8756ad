/*
 * Shows one repeating form group as a Swing table: each row of GridTableModel maps to one grid row
 * of the form model, and each cell maps to one form element or to a constant, index or control
 * column. GridTableModel names each element from the grid, row and column fields, keeps a
 * per-identifier cell position and read-only flag, and reads and writes values through FormModel.
 * Form model and view events find the cell by identifier and refresh the table. Tab key traversal
 * walks editable cells, and initColumns picks each column's editor, renderer and width from its
 * type.
 */
package gr.lannoza.offline.views;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.offline.DataType;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.formatting.TaxFormat;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementIdentifierFactory;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormModelEvent;
import gr.lannoza.offline.forms.FormViewEvent;
import gr.lannoza.offline.trcl.TrclFormModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;
import java.text.Format;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.Style;
import javax.swing.text.html.StyleSheet;

public class GridTable extends AbstractGridTable {

	private final GridTableModel tmodel;
	private final GridModel gmodel;
	private final GridModel.ColumnModel[] columns;
	private final String[] headerTexts;
	private final String[] columnIds;
	private final Style[] headerStyles;
	private final Style[] cellStyles;

	GridTable(Form frm, GridModel gm) {
		super(frm);

		gmodel = gm;
		// The order of this array fixes the column index used by every per-column array, by the
		// table model and by initColumns.
		columns = gm.rmodel.columns.toArray(new GridModel.ColumnModel[] {});
		headerTexts = new String[columns.length];
		columnIds = new String[columns.length];
		headerStyles = new Style[columns.length];
		cellStyles = new Style[columns.length];
		for(int j = 0; j < columns.length; j++) {
			headerTexts[j] = columns[j].header;
			columnIds[j] = columns[j].columnId;
			headerStyles[j] = headerStyle(columns[j]);
			cellStyles[j] = cellStyle(columns[j]);
		}
		// The header and column arrays must be filled before this model exists, because its
		// getColumnName and getValueAt read headerTexts and columns.
		tmodel = new GridTableModel(frmModel, gm);
		setModel(tmodel);
		// Runs after setModel, because that is when JTable creates the TableColumns that
		// initColumns walks in the same order as columns.
		initColumns(frmModel);
		setCellSelectionEnabled(false);
		setSurrendersFocusOnKeystroke(true);
		setEnabled(true);
		setBackground(Color.WHITE);
		setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
		getTableHeader().setReorderingAllowed(false);
		setAutoscrolls(true);
		Dimension d = getIntercellSpacing();
		d.setSize(5, 5);
		setIntercellSpacing(d);
	}

	/**
	 * The row and column are filled only when the identifier belongs to this table; otherwise the
	 * Cell is returned as newly built.
	 */
	public Cell getCell(ElementIdentifier eid) {
		Cell cell = new Cell();

		if(tmodel.cells.containsKey(eid)) {
			GridTableModel.Cell c = tmodel.cells.get(eid);
			cell.row = c.r;
			cell.col = c.c;
		}
		return cell;
	}

	public Set<ElementIdentifier> getElementIdentifiers() {
		return Collections.unmodifiableSet(tmodel.cells.keySet());
	}

	/**
	 * Identifiers not mapped to a cell, such as those of other grids, are ignored; a changed value
	 * is written into the table model, and then a full table event repaints it.
	 */
	public void elementValueChanged(FormModelEvent e) {

		ElementIdentifier eid = e.id();
		GridTableModel.Cell c = tmodel.cells.get(eid);

		if(c == null) {
			return;
		}

		Object o = tmodel.getValueAt(c.r, c.c);
		Object n = e.newValue();

		if(!valueChanged(n, o)) {
			return;
		}

		tmodel.setValueAt(n, c.r, c.c);
		tmodel.fireTableChanged(new TableModelEvent(tmodel));
	}

	/**
	 * Only the readonly property is handled, in any letter case; a non-Boolean value leaves the
	 * flag alone but still refreshes the table.
	 */
	public void elementPropertyChanged(FormViewEvent evt) {

		ElementIdentifier eid = evt.id();
		GridTableModel.Cell c = tmodel.cells.get(eid);

		if(c != null) {
			if("readonly".equalsIgnoreCase(evt.propertyName())) {
				Object o = evt.newValue();

				if(o instanceof Boolean) {
					c.ro = (Boolean) o;
				}
				tmodel.fireTableChanged(new TableModelEvent(tmodel));
			}
		}
	}

	/**
	 * Steps one cell right, wrapping to column 0 of the next row: with 4 columns, (2,3) becomes
	 * (3,0). The loop then skips ctrl columns and non-editable cells, and it moves focus out of
	 * the table once it passes the current row count.
	 */
	public void traverseSelectionForward(int r, int c) {

		c = (c + 1) % columns.length;
		if(c == 0) {
			r++;
		}
		if(r >= tmodel.getCurRowCount()) {
			transferFocus();
			return;
		}
		do {
			if(!"ctrl".equals(columns[c].type)) {

				if(tmodel.isCellEditable(r, c)) {
					changeSelection(r, c, false, false);
					return;
				}
			}
			c = (c + 1) % columns.length;
			if(c == 0) {
				r++;
			}
		}
		while(r < tmodel.getCurRowCount());
		transferFocus();
	}

	/**
	 * Mirror of traverseSelectionForward: with 4 columns, (2,0) steps to (1,3), and focus leaves
	 * backward once the row goes below 0.
	 */
	public void traverseSelectionBackward(int r, int c) {

		c = (c + columns.length - 1) % columns.length;
		if(c == columns.length - 1) {
			r--;
		}
		if(r < 0) {
			transferFocusBackward();
			return;
		}
		do {
			if(!"ctrl".equals(columns[c].type)) {
				if(tmodel.isCellEditable(r, c)) {
					changeSelection(r, c, false, false);
					return;
				}
			}
			c = (columns.length + c - 1) % columns.length;
			if(c == columns.length - 1) {
				r--;
			}
		}
		while(r >= 0);
		transferFocusBackward();
	}

	int[] getColumnWidths() {

		int cnt = getColumnModel().getColumnCount();
		int[] widths = new int[cnt];

		for(int j = 0; j < cnt; j++) {
			widths[j] = getColumnModel().getColumn(j).getWidth();
		}
		return widths;
	}

	/**
	 * Sets each column's width to the larger of its editor's preferred width and its header width
	 * plus 2. The tallest editor sets the row height.
	 */
	private void initColumns(FormModel fm) {

		ElementIdentifier[][] elems = tmodel.getElements();
		StyleSheet ss = frm.getStyleSheet();
		GridHeaderRenderer hRenderer = new GridHeaderRenderer(columnIds, headerTexts, headerStyles, this, ss);
		int ph = 0;
		int c = 0;

		for(TableColumn tc : Collections.list(getColumnModel().getColumns())) {

			String type = columns[c].type;
			String val = defaultValue(columns[c]);
			int fixed = columns[c].size;
			int hw = hRenderer.getHeaderWidth(c) + 2;
			int cw = 0;

			tc.setHeaderRenderer(hRenderer);

			if("const".equalsIgnoreCase(type)) {
				// Constant columns are sized from a label holding the default text and get no
				// minimum width.
				cw = new JLabel(val).getPreferredSize().width;
				tc.setPreferredWidth(cw > hw ? cw : hw);
				tc.setResizable(false);
				c++;
				continue;

			} else if("ctrl".equalsIgnoreCase(type)) {

				tc.setResizable(false);
				// Control columns have no form elements and so no cell entries, so isCellEditable
				// falls back to this flag; leaving it false lets the delete editor start.
				columns[c].readonly = false;

				URL image = TaxFormResources.GLOBALS.getResource(TaxFormResources.GLOBALS.getString("app.grid.del.icon"));
				Icon i = new ImageIcon(image);

				tc.setCellEditor(new GridCtrlEditor(i, this));
				tc.setCellRenderer(new GridCtrlRenderer(i));
				c++;
				continue;

			} else if("index".equalsIgnoreCase(type)) {

				columns[c].readonly = true;
				tc.setCellRenderer(new GridCellRenderer());
				JTextField fld = new JTextField();
				fld.setColumns(fixed);
				cw = fld.getPreferredSize().width;
				ph = fld.getPreferredSize().height > ph ? fld.getPreferredSize().height : ph;

			} else if("text".equalsIgnoreCase(type)) {

				// The editor and display format come from the row 0 element's attributes, so every
				// row of a column shares them.
				ElementIdentifier eid = elems[0][c];
				Map<String, String> attrs = fm.getElementAttributes(eid);
				TaxFormat fmt = FormatFactory.makeDisplayFormat(attrs);
				JTextField fld = TextFieldFactory.createTextField(attrs);
				tc.setCellEditor(new GridCellEditor(fld, tmodel));
				tc.setCellRenderer(new GridCellRenderer(fmt));
				fld.setColumns(fixed);
				cw = fld.getPreferredSize().width;
				ph = fld.getPreferredSize().height > ph ? fld.getPreferredSize().height : ph;

			} else if("combo".equalsIgnoreCase(type)) {

				GridModel.SelectColumnModel sm = (GridModel.SelectColumnModel) columns[c];
				List<GridModel.Option> opts = sm.getOptions();
				JComboBox box = ComboFactory.newComboBox(opts);

				box.setRenderer(ComboFactory.newComboBoxRenderer(Color.WHITE, box));
				tc.setCellEditor(ComboFactory.newComboCellEditor(box, tmodel, opts));
				tc.setCellRenderer(ComboFactory.newComboCellRenderer(opts));

				cw = box.getPreferredSize().width;
				ph = box.getPreferredSize().height > ph ? box.getPreferredSize().height : ph;

			} else if("check".equalsIgnoreCase(type)) {

				ElementIdentifier eid = elems[0][c];
				Map<String, String> attrs = fm.getElementAttributes(eid);
				String t = attrs.get("type");
				DataType dt = DataType.forString(t);
				JCheckBox box = new JCheckBox();

				tc.setCellEditor(new GridCellEditor(box, tmodel, dt));
				tc.setCellRenderer(new CheckCellRenderer(dt));

				cw = box.getPreferredSize().width;
				ph = box.getPreferredSize().height > ph ? box.getPreferredSize().height : ph;
			}
			tc.setPreferredWidth(cw > hw ? cw : hw);
			tc.setMinWidth(tc.getPreferredWidth());
			tc.setResizable(false);
			c++;
		}
		// ph stays 0 if no column is of type index, text, combo or check.
		setRowHeight(ph);
	}

	/**
	 * Matches the column field without regard to case and returns -1 when none matches.
	 */
	public int getColumnByName(String columnName) {

		for(int i = 0; i < columns.length; i++) {
			if(columns[i].field.equalsIgnoreCase(columnName)) {
				return i;
			}
		}
		return -1;
	}

	public String getGridName() {
		return gmodel.field;
	}

	public int getGridRowCount() {
		// Rows per tab, not the total over all tabs.
		return gmodel.rmodel.size;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		super.tableChanged(e);
		// Row count changes alter the preferred size, so the layout is marked invalid.
		invalidate();
	}

	protected void paintComponent(Graphics g) {

		super.paintComponent(g);
		g.setColor(Color.LIGHT_GRAY);

		int rowCnt = tmodel.getCurRowCount();

		// Paints the area below the last current row light gray, so unused rows appear disabled.
		g.fillRect(0, rowCnt * getRowHeight(), getWidth(), getHeight());
	}

	/**
	 * Elements are laid out flat: tab t, row r becomes table row t * tabrows + r, giving maxrows
	 * rows.
	 */
	class GridTableModel extends AbstractTableModel implements AttributedTableModel {

		/**
		 * Null entries stand for const and ctrl columns, and for names that failed to parse.
		 */
		final ElementIdentifier[][] elements;
		/**
		 * One identifier per flat row for its isValid field.
		 */
		final ElementIdentifier[] isValid;
		final GridModel gmodel;
		final FormModel model;
		final Element rootElement;
		final int tabrows;
		final int tabs;
		final int maxrows;
		final int colcnt;

		class Cell {

			final int r;
			final int c;
			/**
			 * Copied from the column at build time; elementPropertyChanged can change it later.
			 */
			boolean ro = false;

			Cell(int r, int c) {
				this.r = r;
				this.c = c;
			}

			@Override
			public String toString() {
				return "Cell(" + r + "," + c + ")ro=" + ro;
			}
		}

		final Map<ElementIdentifier, Cell> cells = new HashMap<ElementIdentifier, Cell>();

		GridTableModel(FormModel fm, GridModel gm) {

			model = fm;
			gmodel = gm;

			colcnt = gm.rmodel.columns.size();
			tabrows = gm.rmodel.size;
			tabs = gm.size;
			maxrows = tabrows * tabs;

			rootElement = initRoot(fm, gm);
			elements = initElements();
			isValid = initValid();
		}

		private Element initRoot(FormModel fm, GridModel gm) {
			try {
				// Any failure here, including a form model that is not a TrclFormModel, becomes an
				// AssertionError.
				return ((TrclFormModel) fm).getElement(fm.getIdentifierFactory().getElementIdentifier(gm.field));
			}
			catch(Exception x) {
				throw new AssertionError();
			}
		}

		public FormCalculator getFormCalculator() {
			return calc;
		}

		ElementIdentifier[][] getElements() {
			return elements;

		}

		public ElementIdentifier getElementIdentifierAt(int row, int column) {
			return elements[row][column];
		}

		public FormModel getFormModel() {
			return model;
		}

		public Map<String, String> getAttributesAt(int row, int column) {

			if(elements[row][column] == null) {
				return Collections.emptyMap();
			}
			return model.getElementAttributes(elements[row][column]);
		}

		/**
		 * Builds the element path: grid G, row R, field f, tab 1, row 2 gives G[1].R[2].f, or
		 * G.R[2].f when there is only one tab.
		 */
		private String ename(String grid, String row, String fld, int t, int r) {

			if(tabs == 1) {
				return grid + "." + row + "[" + r + "]." + fld;
			}
			return grid + "[" + t + "]." + row + "[" + r + "]." + fld;
		}

		private ElementIdentifier[][] initElements() {

			ElementIdentifier[][] elems = new ElementIdentifier[maxrows][colcnt];
			ElementIdentifierFactory fac = model.getIdentifierFactory();
			GridModel.RowModel rm = gmodel.rmodel;

			for(int t = 0; t < tabs; t++) {
				for(int r = 0; r < tabrows; r++) {
					for(int c = 0; c < colcnt; c++) {

						GridModel.ColumnModel cm = rm.columns.get(c);

						if("const".equalsIgnoreCase(cm.type) || "ctrl".equalsIgnoreCase(cm.type)) {
							continue;
						}

						String ename = ename(gmodel.field, gmodel.rmodel.field, cm.field, t, r);
						try {

							int ar = t * tabrows + r;
							ElementIdentifier eid = fac.getElementIdentifier(ename);

							elems[ar][c] = eid;

							Cell cel = new Cell(ar, c);
							cel.ro = cm.readonly;
							cells.put(eid, cel);

						} catch(ParseException e) {
							frm.getErrorHandler().fatal(e);
						}
					}
				}
			}
			return elems;
		}

		private ElementIdentifier[] initValid() {

			ElementIdentifier[] elems = new ElementIdentifier[maxrows];
			ElementIdentifierFactory fac = model.getIdentifierFactory();

			for(int t = 0; t < tabs; t++) {
				for(int r = 0; r < tabrows; r++) {

					int ar = t * tabrows + r;
					String ename = ename(gmodel.field, gmodel.rmodel.field, "isValid", t, r);

					try {

						ElementIdentifier eid = fac.getElementIdentifier(ename);
						elems[ar] = eid;

					} catch(ParseException x) {
						frm.getErrorHandler().fatal(x);
					}
				}
			}
			return elems;
		}

		/**
		 * Shifts every later row up by one row over the deleted one, copying values into row r0
		 * and clearing row r. Realtime calculation is paused during the shift and then run once,
		 * followed by validation.
		 */
		void deleteRow(int row) {

			int tcnt = 1;
			boolean rt = frm.getCalculator().isRealtimeCalculating();

			if(rt) {
				frm.getCalculator().setRealtimeCalculation(false);
			}
			fireTableChanged(new TableModelEvent(this) {
				@Override
				public int getType() {
					return 2111;
				}
			});
			// Rows are flat, so shifting crosses tab boundaries. Deleting row 2: row 3 moves to
			// row 2, then row 4 moves to row 3, and if row 4 was all null the loop stops. The
			// first copy never ends the loop.
			for(int r = row + 1, r0 = row; r < maxrows; r++, r0++) {

				boolean empty = true;

				for(int c = 0; c < colcnt; c++) {

					if("index".equals(columns[c].type)) {
						continue;
					}
					if(elements[r][c] == null) {
						continue;
					}

					Object o = model.getElementValue(elements[r][c]);

					try {
						model.setElementValue(elements[r0][c], o);
						if(r - row >= tcnt) {
							model.setElementValue(elements[r][c], null);
						}
					} catch(ElementValidationException e) {
						frm.getErrorHandler().fatal(e);
					}
					if(o != null) {
						empty = false;
					}
				}
				if(r0 > row && empty) {
					break;
				}
			}
			fireTableRowsDeleted(row, row);
			if(rt) {
				frm.getCalculator().setRealtimeCalculation(true);
				frm.getCalculator().calculate();
				frm.getValidator().validate();
			}
		}

		/**
		 * Index cells show page/row: with 5 rows per tab, row 7 gives page 7/5+1 = 2, row 7%5+1 =
		 * 3, so 2/3.
		 */
		public Object getValueAt(int r, int c) {

			if("index".equals(columns[c].type)) {

				int row = (r % gmodel.rmodel.size) + 1;
				double page = (r / gmodel.rmodel.size) + 1;

				return (int) page + "/" + row;
			}

			if(elements[r][c] == null) {
				return defaultValue(columns[c]);
			}

			ElementIdentifier eid = elements[r][c];
			Object o = model.getElementValue(eid);

			return o;
		}

		public String getColumnName(int i) {
			return headerTexts[i];
		}

		public int getColumnCount() {
			return colcnt;
		}

		public int getRowCount() {
			return getCurRowCount();
		}

		/**
		 * Combo options are unwrapped to their value and strings are parsed with the element's
		 * display format. The edit is logged and then stored only when it differs from the current
		 * value. A validation error is reported as an error, not as a fatal one.
		 */
		public void setValueAt(Object n, int r, int c) {

			if(n instanceof GridModel.Option) {
				n = ((GridModel.Option) n).value;
			}

			ElementIdentifier eid = elements[r][c];
			if(eid == null) {
				return;
			}

			Object o = model.getElementValue(eid);
			Format f = FormatFactory.makeDisplayFormat(model.getElementAttributes(eid));

			if(n instanceof String) {
				try {
					n = f.parseObject((String) n);
				} catch(ParseException x) {
					frmModel.getErrorHandler().fatal(x);
				}
			}

			if(valueChanged(n, o)) {

				try {
					logEdit(eid, n, o, model.getElementAttributes(eid));
					model.setElementValue(eid, n);
				}
				catch(ElementValidationException x) {
					model.getErrorHandler().error(x);
				}
			}
		}

		public boolean isCellEditable(int r, int c) {

			// Rows past the current row count are never editable. A cell's own flag wins over the
			// column flag, and the column flag applies when no cell entry exists.
			int rowCnt = getCurRowCount();
			ElementIdentifier eid = elements[r][c];
			Cell cell = cells.get(eid);

			boolean ro = (cell == null) ? columns[c].readonly : cell.ro;

			return (r < rowCnt) && !ro;
		}

		public Class<?> getColumnClass(int c) {

			// The class of the row 0 element stands for the whole column; columns without elements
			// report String.
			if(elements[0][c] != null) {
				return model.getElementClass(elements[0][c]);
			}
			else {
				return String.class;
			}
		}

		/**
		 * With several tabs this is the sum of all tabs' row lengths plus one, at most maxrows.
		 * Tabs of 3 and 4 rows give 8.
		 */
		public int getCurRowCount() {

			// With one tab the row list length is returned as is, without the extra row or the
			// maxrows cap.
			if(tabs == 1) {

				Element rows = rootElement.field("rows");

				return rows.prop("length").asNumeric().intValue();

			} else {

				int glen = rootElement.prop("length").asNumeric().intValue();
				int tlen = 0;

				for(int j = 0; j < glen; j++) {
					Element rows = rootElement.item(j).field("rows");
					tlen += rows.prop("length").asNumeric().intValue();
				}
				return Math.min(tlen + 1, maxrows);
			}
		}
	}
}
