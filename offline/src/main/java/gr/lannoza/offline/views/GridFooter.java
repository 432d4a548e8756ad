/*
 * Shows a single-row footer under a grid, binding each footer column to a form element and keeping
 * its column widths aligned with the grid above. GridFooterModel maps columns to element
 * identifiers and reads and writes values through the form model. The outer table listens for
 * form-model value changes and readonly changes to refresh cells and editability flags. The model
 * must be set before initColumns, because editors and renderers are attached to the TableColumns
 * that setModel creates. Widths are copied from the GridTable at construction and on each
 * component event, with each footer column spanning breadth grid columns.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.DataType;
import gr.lannoza.offline.ErrorManager;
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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.text.Format;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class GridFooter extends AbstractGridTable implements ComponentListener {

	/**
	 * Single-row model whose columns and elements arrays run in parallel, indexed by footer
	 * column.
	 */
	private final GridFooterModel gfmodel;
	private final GridTable table;
	

	GridFooter(GridTable table, GridModel gm, Form frm) {
		super(frm);
		this.table = table; // needed to sync column widths
		gfmodel = new GridFooterModel(gm.fmodel);
		// setModel creates the TableColumns that initColumns then fills with editors and
		// renderers, so it has to come first.
		setModel(gfmodel);
		this.initColumns(frmModel);
		setCellSelectionEnabled(false);
		setEnabled(true);
		setBackground(Color.WHITE);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // no auto-resize
		getTableHeader().setReorderingAllowed(false);
		setSurrendersFocusOnKeystroke(true);
		Dimension d = getIntercellSpacing();
		d.setSize(5, 5);
		setIntercellSpacing(d);
		// setting up a mouse listener for proper error handling
		addMouseListener(ErrorManager.getMouseListener());
	}

	@Override
	public Cell getCell(ElementIdentifier eid) {
		// Returns row 0 and the index of the last column bound to eid, since the loop does not
		// stop at a match; if no column matches, the Cell comes back as constructed.
		Cell cell = new Cell();
		for (int j=0; j<gfmodel.elements.length; j++) {
			if (eid.equals(gfmodel.elements[j])) {
				cell.row = 0;
				cell.col = j;
			}
		}
		return cell;
	}

	@Override
	public Set<ElementIdentifier> getElementIdentifiers() {
		// Null entries are skipped: these belong to const, index and ctrl columns or to field
		// names that failed to parse.
		Set<ElementIdentifier> elems = new HashSet<ElementIdentifier>();
		for (ElementIdentifier eid : gfmodel.elements) {
			if (eid != null)
				elems.add(eid);
		}
		return elems;
	}

	@Override
	public void elementValueChanged(FormModelEvent e) {
		ElementIdentifier eid = e.id();
		for (int j=0; j<gfmodel.elements.length; j++) {
			if (eid.equals(gfmodel.elements[j])) {
				// Repaints first, so the cell reflects the form model's current value even when no
				// write follows.
				gfmodel.fireTableChanged(new TableModelEvent(gfmodel));
				Object o = gfmodel.getValueAt(0, j);
				Object n = e.newValue();
				// Returning here ends the whole scan, so a later column bound to the same element
				// is not written.
				if (!valueChanged(n, o))
					return;
				gfmodel.setValueAt(n, 0, j);
			}
		}
	}

	@Override
	public void elementPropertyChanged(FormViewEvent evt) {
		ElementIdentifier eid = evt.id();
		for (int j=0; j<gfmodel.elements.length; j++) {
			// Only the readonly property is handled; a non-Boolean value leaves the flag as it
			// was, and isCellEditable reads that flag directly.
			if (eid.equals(gfmodel.elements[j]) && "readonly".equalsIgnoreCase(evt.propertyName())) {
				gfmodel.fireTableChanged(new TableModelEvent(gfmodel));
				Object o = evt.newValue();
				if (o instanceof Boolean)
					gfmodel.columns[j].readonly = ((Boolean)o).booleanValue();
			}
		}
	}

	@Override
	public void traverseSelectionBackward(int r, int c) {
		GridModel.ColumnModel[] columns = gfmodel.columns;
		// Adding columns.length before the modulo keeps the index non-negative; with 4 columns,
		// c=0 becomes 3, the last column, meaning the move started at column 0 and focus leaves
		// the table.
		c = (c + columns.length - 1) % columns.length;
		if (c == columns.length - 1) {
			transferFocusBackward();
			return;
		}

		// Walks left past ctrl and read-only columns; with 4 columns starting from c=2 it tries 1,
		// then 0, and if both are skipped it reaches 3 and hands focus backward.
		do {
			if (!"ctrl".equals(columns[c].type) && gfmodel.isCellEditable(r, c)) {
				changeSelection(r, c, false, false);
				return;
			}
			c = (columns.length + c - 1) % columns.length;
		} while (c != columns.length - 1);
		transferFocusBackward();
	}

	@Override
	public void traverseSelectionForward(int r, int c) {
		GridModel.ColumnModel[] columns = gfmodel.columns;
		// With 4 columns, c=3 wraps to 0, so moving forward from the last column leaves the table.
		c = (c + 1) % columns.length;
		if (c == 0) {
			transferFocus();
			return;
		}

		// Walks right past ctrl and read-only columns until it wraps to column 0, where focus
		// moves on to the next component.
		do {
			if (!"ctrl".equals(columns[c].type) && gfmodel.isCellEditable(r, c)) {
				changeSelection(r, c, false, false);
				return;
			}
			c = (c + 1) % columns.length;
		} while (c != 0);
		transferFocus();
	}

	private void initColumns(FormModel fm) {
		ElementIdentifier[] elems = gfmodel.elements;
		int ph = 0; // preferred row height
		int c = 0;
		// Table columns and gfmodel.columns are walked in step through c; the model reports
		// columns.length as its column count, so both have the same length.
		for (TableColumn tc : Collections.list(getColumnModel().getColumns())) {
			String type = gfmodel.columns[c].type;
			// Const columns get a renderer with no format and no editor, and add nothing to the
			// row height.
			if ("const".equalsIgnoreCase(type)) {
				tc.setCellRenderer(new GridCellRenderer(null, false, Color.WHITE));
				tc.setResizable(false);
				++c;
				continue;
			}
			else if ("ctrl".equalsIgnoreCase(type)) {
				// Ctrl and index columns are reported as fatal; a type matching no branch gets no
				// editor or renderer and is only made non-resizable.
				frmModel.getErrorHandler().fatal(new AssertionError("Control column not allowed in footer"));
			}
			else if ("index".equalsIgnoreCase(type)) {
				frmModel.getErrorHandler().fatal(new AssertionError("Index column not allowed in footer"));
			}
			else if ("text".equalsIgnoreCase(type)) {
				ElementIdentifier eid = elems[c];
				Map<String, String> attrs = fm.getElementAttributes(eid);
				// Uses the same display format that setValueAt builds to parse typed strings, so
				// rendered text and parsed input agree.
				TaxFormat fmt = FormatFactory.makeDisplayFormat(attrs);
				JTextField fld = TextFieldFactory.createTextField(attrs);
				tc.setCellEditor(new GridCellEditor(fld, gfmodel));
				tc.setCellRenderer(new GridCellRenderer(fmt, false, Color.WHITE));
				// ph ends as the tallest preferred editor height among text, combo and check
				// columns.
				ph = fld.getPreferredSize().height > ph ? fld.getPreferredSize().height : ph;
			}
			else if ("combo".equalsIgnoreCase(type)) {
				// init renderer, editor with a new combo box
				GridModel.SelectColumnModel sm = (GridModel.SelectColumnModel)gfmodel.columns[c];
				List<GridModel.Option> opts = sm.getOptions();
				JComboBox box = ComboFactory.newComboBox(opts);
				box.setRenderer(ComboFactory.newComboBoxRenderer(Color.WHITE, box));
				tc.setCellEditor(ComboFactory.newComboCellEditor(box, gfmodel, opts));
				tc.setCellRenderer(ComboFactory.newComboCellRenderer(opts));
				ph = box.getPreferredSize().height > ph ? box.getPreferredSize().height : ph;
			}
			else if ("check".equalsIgnoreCase(type)) {
				ElementIdentifier eid = elems[c];
				Map<String, String> attrs = fm.getElementAttributes(eid);
				// The element's type attribute selects the DataType passed to both the check
				// editor and the check renderer.
				String t = attrs.get("type");
				DataType dt = DataType.forString(t);
				JCheckBox box = new JCheckBox();
				tc.setCellEditor(new GridCellEditor(box, gfmodel, dt));
				tc.setCellRenderer(new CheckCellRenderer(dt));
				ph = box.getPreferredSize().height > ph ? box.getPreferredSize().height : ph;
			}
			// Widths are pinned by recalcColumnWidths, so no column may be resized by hand.
			tc.setResizable(false);
			++c;
		}

		recalcColumnWidths(); // set up initial column widths of footer so that they match the rest of the grid
		setRowHeight(ph);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		recalcColumnWidths();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		recalcColumnWidths(); // keep column widths of footer matching the rest of the grid
	}

	@Override
	public void componentResized(ComponentEvent e) {
		recalcColumnWidths(); // keep column widths of footer matching the rest of the grid
	}

	@Override
	public void componentShown(ComponentEvent e) {
		recalcColumnWidths(); // keep column widths of footer matching the rest of the grid
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		super.tableChanged(e);
		// Marks the footer's layout invalid after the standard model-change handling.
		invalidate();
	}

	/**
	 * Each footer column spans breadth consecutive grid columns and takes the sum of their widths,
	 * and lastGridColumn marks where the next span starts. With breadths 2 and 1 and grid widths
	 * 40, 60, 30, the footer widths are 100 and 30.
	 */
	private void recalcColumnWidths() {
		int[] widths = table.getColumnWidths();
		int lastGridColumn = 0;
		int last = lastGridColumn;
		int ccnt = getColumnCount();
		for (int k=0; k<ccnt; k++) {
			int width = 0;
			for (int j=0; j<gfmodel.columns[k].breadth; j++) {
				width += widths[j+lastGridColumn];
				++last;
			}
			lastGridColumn = last;
			TableColumn tc = getColumnModel().getColumn(k);
			// Equal min, preferred and max widths pin the column so layout can neither stretch nor
			// shrink it.
			tc.setMinWidth(width);
			tc.setPreferredWidth(width);
			tc.setMaxWidth(width);
		}
		invalidate();
	}

	
	/**
	 * Bridges footer columns to form elements: values, attributes and classes are looked up per
	 * column through its element identifier, and the row index is ignored.
	 */
	class GridFooterModel extends AbstractTableModel implements AttributedTableModel {

		final GridModel.ColumnModel[] columns;
		final ElementIdentifier[] elements;
		final GridModel.FooterModel fm;

		GridFooterModel(GridModel.FooterModel fm) {
			this.fm = fm;
			// Copied once, so columns added to the FooterModel list later do not appear.
			columns = fm.columns.toArray(new GridModel.ColumnModel[0]);
			elements = initElements();
		}

		@Override
		public FormCalculator getFormCalculator() {
			return calc;
		}

		@Override
		public ElementIdentifier getElementIdentifierAt(int row, int column) {
			return elements[column];
		}

		@Override
		public FormModel getFormModel() {
			return frmModel;
		}

		@Override
		public Map<String, String> getAttributesAt(int row, int column) {
			// Columns without an element have no attributes and get an empty map.
			if (elements[column] == null)
				return Collections.<String, String> emptyMap();
			else
				return frmModel.getElementAttributes(elements[column]);
		}

		@Override
		public Object getValueAt(int r, int c) {
			// Columns without an element show defaultValue for their column model instead of a
			// form value.
			if (elements[c] == null)
				return defaultValue(columns[c]);
			else {
				ElementIdentifier eid = elements[c];
				Object o = frmModel.getElementValue(eid); 
				return o;
			}
		}

		@Override
		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public int getRowCount() {
			return 1; // the footer has a single row
		}

		@Override
		public void setValueAt(Object n, int r, int c) {
			Format f;
			// Combo editors hand back an Option, and only its value is stored.
			if (n instanceof GridModel.Option)
				n = ((GridModel.Option)n).value;
			ElementIdentifier eid = elements[c];
			if (eid == null)
				return; // constant columns are not editable
			Object o = frmModel.getElementValue(eid);
			f = FormatFactory.makeDisplayFormat(frmModel.getElementAttributes(eid));
			// Typed text is parsed with the element's display format; a parse failure goes to the
			// fatal handler.
			if (n instanceof String) {
				try {
					n = f.parseObject((String) n);
				}
				catch (ParseException x) {
					frmModel.getErrorHandler().fatal(x);
				}
			}
			// Only a real change is logged and written; a validation failure is reported as a
			// regular error rather than as fatal.
			if (valueChanged(n, o)) {
				try {
					logEdit(eid, n, o, frmModel.getElementAttributes(eid));
					frmModel.setElementValue(eid, n);
				}
				catch (ElementValidationException x) {
					frmModel.getErrorHandler().error(x);
				}
			}
			GridFooter.this.invalidate();
		}

		@Override
		public boolean isCellEditable(int r, int c) {
			// Const columns may report editable here, but setValueAt drops writes to them because
			// their element is null.
			return !columns[c].readonly;
		}

		@Override
		public Class<?> getColumnClass(int c) {
			if (elements[c] != null)
				return frmModel.getElementClass(elements[c]);
			else
				return String.class;
		}

		/**
		 * Builds the element array parallel to columns; const, index and ctrl columns, and fields
		 * that fail to parse, keep a null entry.
		 */
		private ElementIdentifier[] initElements() {
			ElementIdentifier[] elems = new ElementIdentifier[columns.length];
			ElementIdentifierFactory fac = frmModel.getIdentifierFactory();
			for (int c=0; c<columns.length; c++) {
				GridModel.ColumnModel cm = columns[c];
				if ("const".equalsIgnoreCase(cm.type) || "index".equalsIgnoreCase(cm.type) || "ctrl".equalsIgnoreCase(cm.type))
					continue;
				String ename = columns[c].field;
				try {
					elems[c] = fac.getElementIdentifier(ename);
				}
				catch (ParseException x) {
					frmModel.getErrorHandler().fatal(x);
				}
			}
			return elems;
		}
	}
	
}
