/*
 * Builds the combo-box parts used for select columns in form grids. One renderer shows an option's
 * text for a stored value, and another controls highlight colours while the popup is open. A cell
 * editor converts between stored values and GridModel.Option items. The editor installs ComboUI so
 * it can read the popup list directly. On Tab or Enter it commits the popup's selection, checks
 * the box's input verifier, stops editing, and asks the enclosing AbstractGridTable to move
 * forward or backward.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.ErrorManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ComboFactory {

    static <T> JComboBox newComboBox(List<T> opts) {
        // The list's elements themselves become the combo items.
        return new JComboBox(opts.toArray());
    }

    static TableCellEditor newComboCellEditor(JComboBox c, AttributedTableModel tm, List<GridModel.Option> opts) {
        // ComboUI is installed so keyPressed can read the popup list's selected value.
        c.setUI(new ComboUI());
        ComboCellEditor cce = new ComboCellEditor(c, tm, opts);
        return cce;
    }

    static TableCellRenderer newComboCellRenderer(List<GridModel.Option> opts) {
        return new ComboCellRenderer(opts);
    }

    static ComboBoxRenderer newComboBoxRenderer(Color bg, String align, JComboBox jcb) {
        return new ComboBoxRenderer(bg, align, jcb);
    }

    static ComboBoxRenderer newComboBoxRenderer(Color bg, JComboBox jcb) {
        return new ComboBoxRenderer(bg, jcb);
    }

    private static class ComboCellRenderer extends DefaultTableCellRenderer {

        List<GridModel.Option> opts;

        ComboCellRenderer(List<GridModel.Option> opts) {
            this.opts = opts;
            setHorizontalAlignment(LEADING);
            setFocusable(true);
        }

        @Override
        protected void setValue(Object value) {
            // Matched against each option's value, so option values must not be null. If no option
            // matches, the text is cleared.
            for (GridModel.Option o : opts) {
                // Option values are compared with equals, so each option value must be non-null.
                if (o.value.equals(value)) {
                    setText(o.text);
                    return;
                }
            }
            setText("");
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            Component c =
                    super.getTableCellRendererComponent(table,
                    value,
                    isSelected,
                    hasFocus,
                    row,
                    column);

            TableModel tm = table.getModel();
            // Background reflects editability: light grey for read-only cells, white otherwise,
            // replacing whatever colour the superclass chose for selection.
            if (!tm.isCellEditable(row, column)) {
                c.setBackground(Color.LIGHT_GRAY);
            } else {
                c.setBackground(Color.WHITE);
            }
            return c;
        }
    }

    /**
     * Paints combo list rows; as a popup listener it sets showHighlight only while the popup is
     * visible.
     */
    private static class ComboBoxRenderer
            extends BasicComboBoxRenderer
            implements PopupMenuListener {

        private Color bg;
        private Color defBg;
        private boolean showHighlight;

        public ComboBoxRenderer(Color bg, String align, JComboBox jcb) {
            // A null background falls back to white; defBg is the look-and-feel combo background.
            this.bg = bg == null ? Color.WHITE : bg;
            this.defBg = UIManager.getColor("ComboBox.background");
            // Only "right" and "center" (any case) change the alignment; any other value keeps the
            // inherited one.
            if ("right".equalsIgnoreCase(align)) {
                setHorizontalAlignment(RIGHT);
            }
            if ("center".equalsIgnoreCase(align)) {
                setHorizontalAlignment(CENTER);
            }
            this.setFont(jcb.getFont());
            jcb.addPopupMenuListener(this);
            setFocusable(true);
        }

        public ComboBoxRenderer(Color bg, JComboBox jcb) {
            this(bg, "left", jcb);
        }

        private void setColors(JList list, boolean isSelected) {
            Color cbg = getBackground();
            Color sbg = list.getSelectionBackground();
            Color cfg = getForeground();
            Color sfg = list.getSelectionForeground();

            // While the popup is open, the selected row gets the look-and-feel background and the
            // list's selection foreground. Otherwise the configured background is used for both
            // the row and the list selection, so the chosen item is not highlighted when the popup
            // is closed.
            if (showHighlight && isSelected) {
                if (!defBg.equals(cbg)) {
                    setBackground(defBg);
                }
                if (!defBg.equals(sbg)) {
                    list.setSelectionBackground(defBg);
                }
                if (!cfg.equals(sfg)) {
                    setForeground(sfg);
                }
            } else {
                if (!cbg.equals(bg)) {
                    setBackground(bg);
                }
                if (!sbg.equals(bg)) {
                    setBackground(bg);
                }
                list.setSelectionBackground(bg);
                if (!cfg.equals(list.getForeground())) {
                    setForeground(list.getForeground());
                }
            }
        }

        @Override
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {

            Component c = super.getListCellRendererComponent(list,
                    value,
                    index,
                    isSelected,
                    cellHasFocus);

            setColors(list, isSelected);

            String x = getText();
            // A null value is shown as empty text, so y is never null here; the text is only set
            // again when it differs.
            String y = value == null ? "" : value.toString();
            if (y == null) {
                if ("".equals(x)) {
                    return this;
                }
            } else {
                if (y.equals(x)) {
                    return this;
                }
            }
            setText(y);
            return c;
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            showHighlight = false;
        }

        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            showHighlight = true;
        }
    }

    /**
     * Edits a select cell with a combo box, listening to that box's own key and focus events.
     */
    private static class ComboCellEditor extends AbstractCellEditor implements TableCellEditor, KeyListener, FocusListener {

        private final JComboBox box;
        private final AttributedTableModel tm;
        private final List<GridModel.Option> opts;
        /**
         * Guards the ErrorManager listeners so they are added once, although initComponent runs on
         * every edit.
         */
        private boolean init;

        ComboCellEditor(JComboBox c, AttributedTableModel tm, List<GridModel.Option> opts) {
            this.box = c;
            this.tm = tm;
            this.opts = opts;
            c.addFocusListener(this);
            c.addKeyListener(this);

        }

        @Override
        public Component getTableCellEditorComponent(JTable table,
                Object value,
                boolean isSelected,
                int row,
                int column) {
            initComponent(table, box, row, column);
            // The first option is preselected, so opts must not be empty. It is then replaced by
            // any option whose value equals the model's value; if several match, the last one
            // wins.
            box.setSelectedItem(opts.get(0));
            // The value is read from the attributed model, not from the value argument.
            Object o = tm.getValueAt(row, column);
            for (GridModel.Option opt : opts) {
                if (opt.value.equals(o)) {
                    box.setSelectedItem(opt);
                }
            }
            return box;
        }

        private void initComponent(JTable table, Component c, int row, int column) {
            // A combo help message is registered for every cell that starts editing.
            ErrorManager.addHelpMessage(table, row, column, HelpMessages.makeComboMessage());
            if (!init) {
                c.addFocusListener(ErrorManager.getFocusListener());
                c.addKeyListener(ErrorManager.getKeyListener());
                c.addMouseListener(ErrorManager.getMouseListener());
                init = true;
            }
        }

        @Override
        public void cancelCellEditing() {
            super.cancelCellEditing();
        }

        @Override
        public Object getCellEditorValue() {
            // Returns the selected option's value, or null with no selection; any item that is not
            // an Option raises AssertionError.
            Object o = box.getSelectedItem();
            if (o == null) {
                return null;
            }
            if (o instanceof GridModel.Option) {
                return ((GridModel.Option) o).value;
            }
            throw new AssertionError("option instanceof Option");
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            boolean s = super.isCellEditable(anEvent);
            return s;
        }

        @Override
        public boolean shouldSelectCell(EventObject anEvent) {
            boolean s = super.shouldSelectCell(anEvent);
            return s;
        }

        @Override
        public boolean stopCellEditing() {
            boolean s = super.stopCellEditing();
            return s;
        }

        // -- KeyListener --------------------------------------------------------------------
        @Override
        public void keyPressed(KeyEvent e) {
            int k = e.getKeyCode();
            if (k == KeyEvent.VK_TAB || k == KeyEvent.VK_ENTER) {
                // Set it here, because in some cases, when Enter is pressed,
                // the box has not changed selectedItem, just closed its sublist.
                ComboBoxUI ui = box.getUI();
                if (ui instanceof ComboUI) {
                    Object o = ((ComboUI) ui).getList().getSelectedValue();
                    box.setSelectedItem(o);
                }

                // Find if a parent is of class AbstractGridTable
                Component parent = SwingUtilities.getAncestorOfClass(AbstractGridTable.class, box);
                // Only a box inside an AbstractGridTable triggers navigation; elsewhere the key is
                // handled by the combo alone.
                if (parent instanceof AbstractGridTable) {
                    AbstractGridTable tab = (AbstractGridTable) parent;
                    // Row and column are captured before editing stops, so traversal starts from
                    // the edited cell.
                    int rowIdx = tab.getSelectedRow();
                    int colIdx = tab.getSelectedColumn();
                    // A rejecting verifier keeps the editor open and ignores the key.
                    if (box.getInputVerifier() != null && !box.getInputVerifier().verify(box)) {
                        // InputVerifier does not allow this traversal
                        return;
                    }
                    KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
                    stopCellEditing();
                    // Only Shift alone, matched exactly, moves backward; all other modifier
                    // combinations move forward.
                    if (e.getModifiers() == KeyEvent.SHIFT_MASK) {
                        tab.traverseSelectionBackward(rowIdx, colIdx);
                    } else {
                        tab.traverseSelectionForward(rowIdx, colIdx);
                    }
                }
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {
        }

        @Override
        public void keyTyped(KeyEvent e) {
        }

        // -- FocusListener ----------------------------------------------------------
        @Override
        public void focusGained(FocusEvent e) {
        }

        @Override
        public void focusLost(FocusEvent e) {
            // Losing focus commits the current selection rather than cancelling the edit.
            stopCellEditing();
        }
    }

    static class ComboUI extends MetalComboBoxUI {

        public JList getList() {
            // Exposes the popup list, which MetalComboBoxUI keeps protected.
            return listBox;
        }
    }
}
