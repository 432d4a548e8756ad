/*
 * Base JTable for form grids, wiring a Form's model and calculator to keyboard and focus
 * navigation. Tab, Shift+Tab and focus gain all route through the abstract
 * traverseSelectionForward/Backward that subclasses implement. changeSelection starts editing the
 * target cell, selects it, scrolls it into view in both the table and an enclosing PagePane, and
 * focuses its editor. Helpers resolve header and cell styles from the form's style sheet, give
 * column default values, compare old and new values, and log user edits.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.PagePane;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormModelListener;
import gr.lannoza.offline.forms.FormViewListener;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.Format;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.html.StyleSheet;

public abstract class AbstractGridTable extends JTable implements FormViewListener, FormModelListener {

    public static class Cell {

        /**
         * Both indices start at -1, which is not a valid table index.
         */
        public int row = -1;
        public int col = -1;
    }
    protected final Form frm;
    protected final FormModel frmModel;
    protected final FormCalculator calc;

    protected abstract class GridAction extends AbstractAction {

        GridAction(String label, String mneumonic) {
            super(TaxFormResources.GLOBALS.getString(label));
            if (mneumonic != null && mneumonic.length() > 0) {
                // Both arguments are resource keys; the mnemonic is the key code of the first
                // character of the resolved string, and a null or empty mnemonic key sets none.
                int keyCode = (int) TaxFormResources.GLOBALS.getString(mneumonic).charAt(0);
                putValue(MNEMONIC_KEY, keyCode);
            }
        }
    }

    protected AbstractGridTable(Form form) {
        this.frm = form;
        this.frmModel = form.getModel();
        this.calc = form.getCalculator();
        addMouseListener(ErrorManager.getMouseListener());
        initActionMap();
        initFocusListener();
    }

    public abstract Cell getCell(ElementIdentifier eid);

    public abstract Set<ElementIdentifier> getElementIdentifiers();

    public abstract void traverseSelectionBackward(int row, int col);

    public abstract void traverseSelectionForward(int row, int col);

    @Override
    public void changeSelection(int r, int c, boolean toggle, boolean extend) {
        // Selection only moves when editing can start on the target cell; if editCellAt returns
        // false, nothing changes.
        if (editCellAt(r, c)) {
            ListSelectionModel rsm = getSelectionModel();
            ListSelectionModel csm = getColumnModel().getSelectionModel();
            rsm.setSelectionInterval(r, r);
            csm.setSelectionInterval(c, c);
            if (getAutoscrolls()) {
                Rectangle cellRect = getCellRect(r, c, true);
                if (cellRect != null) {
                    scrollRectToVisible(cellRect);
                }
                // Also scroll the enclosing PagePane to the cell
                JComponent pp = (JComponent) SwingUtilities.getAncestorOfClass(PagePane.class, this);
                if (pp != null) {
                    // The rectangle is moved from table to PagePane coordinates so the outer pane
                    // scrolls to the same cell.
                    Point p = SwingUtilities.convertPoint(this, cellRect.getLocation(), pp);
                    cellRect.setLocation(p);
                    pp.scrollRectToVisible(cellRect);
                }
            }
            Component editor = getEditorComponent();
            if (editor != null) {
                // Focusing the editor lets typing go straight into the cell.
                editor.requestFocusInWindow();
            }
        }
    }

    private void initFocusListener() {
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                int r = getSelectedRow();
                int c = getSelectedColumn();
                // With no selection at all, navigation starts from row 0, column 0.
                if (r < 0 && c < 0) {
                    traverseSelectionForward(0, 0);
                    return;
                }
                Component opp = e.getOppositeComponent();
                if (opp != null) {
                    // There is opposite component if table is focused
                    // from another component of the same window
                    traverseSelectionForward(r, c - 1);
                }
            }
        });
    }

    private void initActionMap() {
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "clearSelection");
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "forwardCell");
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK), "backCell");
        // Shift+Tab is bound under both the extended and the older Shift modifier constants.
        getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "backCell");
        // One Action serves both Tab bindings; direction comes from the event's modifiers, not
        // from which binding fired. Its property methods are no-ops, so it has no name and cannot
        // be disabled.
        Action a = new Action() {
            /** 
             * Does nothing 
             * @param listener 
             */
            @Override
            public void addPropertyChangeListener(PropertyChangeListener listener) {
            }

            /**
             * Does nothing
             * @param key
             * @return null 
             */
            @Override
            public Object getValue(String key) {
                return null;
            }

            /**
             * Returns true always
             * @return true always 
             */
            @Override
            public boolean isEnabled() {
                return true;
            }

            /** 
             * Does nothing 
             * @param key 
             * @param value 
             */
            @Override
            public void putValue(String key, Object value) {
            }

            /**
             * Does nothing
             * @param listener 
             */
            @Override
            public void removePropertyChangeListener(PropertyChangeListener listener) {
            }

            /**
             * Does nothing
             * @param b 
             */
            @Override
            public void setEnabled(boolean b) {
            }

            /**
             * Makes forward or backward traverse
             * @param e The action event
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                int r = getSelectedRow();
                int c = getSelectedColumn();
                // An exact match on SHIFT_MASK is needed, so Shift combined with any other
                // modifier moves forward.
                if (e.getModifiers() == ActionEvent.SHIFT_MASK) {
                    traverseSelectionBackward(r, c);
                } else {
                    traverseSelectionForward(r, c);
                }
            }
        };
        getActionMap().put("forwardCell", a);
        getActionMap().put("backCell", a);
    }

    /**
     * Used instead of Object.equals for comparing TextBox values. In some
     * cases, BigDecimal.equals returns false; and compareTo for two 0 BigDecimals 
     * seems to return 0, which means equality. 
     * @param n New value
     * @param o Old value
     * @return false if n and o are equal.
     */
    protected static boolean valueChanged(Object n, Object o) {
        // Example: BigDecimal 1.0 and 1.00 give compareTo 0, so this returns false even though
        // equals would report them different. Two nulls are unchanged; exactly one null is a
        // change.
        if (n == null && o == null) {
            return false;
        }
        if (n == null || o == null) {
            return true;
        }
        if (n instanceof BigDecimal && o instanceof BigDecimal) {
            return ((BigDecimal) n).compareTo((BigDecimal) o) != 0;
        }
        return !n.equals(o);
    }

    final Style headerStyle(GridModel.ColumnModel cm) {
        StyleSheet ss = frm.getStyleSheet();
        if (ss != null) {
            // The column's own rule name wins; otherwise the shared "grid header" rule is used,
            // and with no style sheet the result is null.
            return cm.headStyle != null ? ss.getRule(cm.headStyle) : ss.getRule("grid header");
        }
        return null;
    }

    final Style cellStyle(GridModel.ColumnModel cm) {
        StyleSheet ss = frm.getStyleSheet();
        if (ss != null) {
            // Same lookup as headerStyle, falling back to the "grid cell" rule.
            return cm.cellStyle != null ? ss.getRule(cm.cellStyle) : ss.getRule("grid cell");
        }
        return null;
    }

    final String defaultValue(GridModel.ColumnModel cm) {
        if (cm instanceof GridModel.InputColumnModel) {
            // Input columns give their value attribute; select columns give their first option's
            // value, so the option list must not be empty.
            return ((GridModel.InputColumnModel) cm).value;
        }
        if (cm instanceof GridModel.SelectColumnModel) {
            return ((GridModel.Option) ((GridModel.SelectColumnModel) cm).getOptions().get(0)).value;
        }
        // Any other column model is reported as fatal and yields null.
        frmModel.getErrorHandler().fatal(new AssertionError("Invalid grid model"));
        return null;
    }

    protected void logEdit(ElementIdentifier id, Object nval, Object oval, Map<String, String> attrs) {
        // Both values go through the element's display format; an empty result is replaced by the
        // "nothing" resource text before the change is logged with the element name.
        Format f = FormatFactory.makeDisplayFormat(attrs);
        String n = f.format(nval);
        String o = f.format(oval);
        if ("".equals(o)) {
            o = TaxFormResources.GLOBALS.getString("app.log.nothing");
        }
        if ("".equals(n)) {
            n = TaxFormResources.GLOBALS.getString("app.log.nothing");
        }
        String msg = TaxFormResources.GLOBALS.getString("app.log.usrchg");
        frmModel.getErrorHandler().info(msg, id.name(), o, n);
    }
}
