/*
 * Shows a form page as read-only HTML in a text pane and, on a layered pane, stacks red outlines
 * around fields or table cells and three popup panes for help, warning and error messages above
 * it. The constructor reads the page's HTML through the given editor kit into a new document and
 * installs it in the text pane. Callers then add or clear highlights and show or hide popups
 * through the public methods, which pass popup work to the matching popup pane. Layer order
 * decides what covers what: the form is at the bottom, outlines above it, then help, warning and
 * error popups, with errors on top. Focus moves among the controls embedded in the page by a
 * custom policy that passes over disabled controls and read-only text fields.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.Page;
import gr.lannoza.offline.help.HelpManager;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;

public class PagePane extends JLayeredPane {

    /**
     * Three-pixel pen for the red outlines; both highlight painters widen their clip so this width
     * is not cut off at the edges.
     */
    private static final Stroke HIGHLIGHT_STROKE = new BasicStroke(3);
    /**
     * Errors sit 30 above the popup layer and warnings 15 above it, so where popups overlap,
     * errors cover warnings and warnings cover help.
     */
    private static final Integer ERROR_POPUP_LAYER = JLayeredPane.POPUP_LAYER + 30;
    private static final Integer WARNING_POPUP_LAYER = JLayeredPane.POPUP_LAYER + 15;
    private static final Integer HELP_POPUP_LAYER = JLayeredPane.POPUP_LAYER;
    private static final Integer HIGHLIGHT_LAYER = JLayeredPane.PALETTE_LAYER;
    private static final Integer FORM_LAYER = JLayeredPane.DEFAULT_LAYER;
    private final JTextPane textPane;
    private final PopupPane helpPopupPane;
    private final PopupPane errorPopupPane;
    private final PopupPane warningPopupPane;
    private final Page pg;
    /**
     * One outline overlay per field, keyed by the field itself; addErrorHighlight checks this key
     * to ignore a repeated request.
     */
    private final Map<JComponent, FieldHighlight> fieldHighlights = new WeakHashMap<>();
    /**
     * Outlined cells grouped by table; each set holds at most one CellHighlight per row and
     * column, because CellHighlight equality compares the table instance, row and column.
     */
    private final Map<JTable, Set<CellHighlight>> cellHighlights = new WeakHashMap<>();

    /**
     * Throws NullPointerException for a null kit, a null page, or a page that returns no HTML
     * reader; an exception from reading propagates, and then no document is set.
     */
    public PagePane(final EditorKit kit, Page page) throws Exception {
        super();
        if (null == kit) {
            throw new NullPointerException("null kit");
        }
        if (null == page) {
            throw new NullPointerException("null page");
        }
        setDoubleBuffered(true);
        // OverlayLayout places every child over the same area, so the text pane and the
        // transparent overlays all cover the page and only the layer decides which paints on top.
        OverlayLayout layout = new OverlayLayout(this);
        setLayout(layout);
        textPane = new JTextPane() {

            @Override
            public void setCursor(Cursor cursor) {
                // Cursor changes requested on the text pane are applied to its whole window once
                // it has one; before it is placed in a window, the pane sets its own cursor.
                Component c = getTopLevelAncestor();
                if (c != null) {
                    c.setCursor(cursor);
                } else {
                    super.setCursor(cursor);
                }
            }
        };
        // focus traversal
        textPane.setFocusTraversalPolicy(new PageFocusTraversalPolicy());
        // Making the text pane a focus cycle root that supplies its own policy keeps Tab and
        // Shift-Tab among the controls embedded in the page, in the order PageFocusTraversalPolicy
        // gives.
        textPane.setFocusTraversalPolicyProvider(true);
        textPane.setFocusCycleRoot(true);

        textPane.addHyperlinkListener(HelpManager.getHyperlinkListener());
        // Read-only, so the page text cannot be changed; input goes only to the embedded controls.
        textPane.setEditable(false);
        // Makes CSS length units in the page follow W3C sizes instead of Swing's default
        // treatment.
        textPane.putClientProperty("JEditorPane.w3cLengthUnits", Boolean.TRUE);
        textPane.setEditorKit(kit);

        helpPopupPane = new HelpPopupPane();
        warningPopupPane = new WarningPopupPane();
        errorPopupPane = new ErrorPopupPane();

        add(textPane, FORM_LAYER);
        add(helpPopupPane, HELP_POPUP_LAYER);
        add(warningPopupPane, WARNING_POPUP_LAYER);
        add(errorPopupPane, ERROR_POPUP_LAYER);

        pg = page;
        // load the page HTML into a fresh document
        Document d = kit.createDefaultDocument();
        // With this property set, a charset declaration inside the HTML is ignored instead of
        // stopping the read with a charset-change exception, so the reader's own decoding stands.
        d.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        Reader r = pg.getHTML();
        if (r == null) {
            throw new NullPointerException("reader is null");
        }
        try {
            // Reads the whole HTML into the empty document from offset 0; the document is attached
            // to the text pane only after this returns.
            kit.read(r, d, 0);
        } finally {
            // The reader is closed whether or not reading failed; an error while closing is
            // ignored, so it cannot mask a reading error or fail a load that succeeded.
            try {
                r.close();
            } catch (Exception e) {
            }
        }
        if (TaxApp.inDevMode()) {
        }
        textPane.setDocument(d);
    }

    public JTextPane getTextPane() {
        return textPane;
    }

    /**
     * Hides, validates and removes every outline overlay, then empties both maps so the same field
     * or cell can be outlined again later. Popups are not touched; they are removed through the
     * hide methods.
     */
    public void clearHighlights() {
        for (FieldHighlight fh : fieldHighlights.values()) {
            fh.setVisible(false);
            fh.validate();
            remove(fh);
        }
        fieldHighlights.clear();
        for (Set<CellHighlight> chs : cellHighlights.values()) {
            for (CellHighlight ch : chs) {
                ch.setVisible(false);
                ch.validate();
                remove(ch);
            }
        }
        cellHighlights.clear();
    }

    /**
     * Adds one red outline overlay for the field on the highlight layer; a second call for the
     * same field returns at once, so repeated checks do not stack outlines.
     */
    public void addErrorHighlight(final JComponent field) {
        if (fieldHighlights.containsKey(field)) {
            return;
        }
        FieldHighlight eh = new FieldHighlight(field);
        fieldHighlights.put(field, eh);
        add(eh, HIGHLIGHT_LAYER);
        eh.setVisible(true);
        eh.repaint();
    }

    /**
     * The table's set is created on first use. A new CellHighlight is built and compared with the
     * set; if one for the same table, row and column is already there, nothing is added.
     */
    public void addErrorHighlight(JTable table, int row, int col) {
        Set<CellHighlight> chs;
        if (cellHighlights.containsKey(table)) {
            chs = cellHighlights.get(table);
        } else {
            chs = new HashSet<>();
            cellHighlights.put(table, chs);
        }
        CellHighlight ch = new CellHighlight(table, row, col);
        if (chs.contains(ch)) {
            return;           
        }
        chs.add(ch);
        add(ch, HIGHLIGHT_LAYER);
        ch.setVisible(true);
        ch.repaint();
    }

    /**
     * A null component is ignored; otherwise the help pane adds a new popup anchored to c, leaving
     * any earlier popups in place.
     */
    public void displayHelpPopup(final JComponent c, String text) {
        if (null == c) {
            return;
        }
        helpPopupPane.displayPopup(c, text);
    }

    /**
     * Table form: the popup is anchored to the cell at row r, column c of the table.
     */
    public void displayHelpPopup(JTable table, final int r, final int c, String text) {
        if (null == table) {
            return;
        }
        helpPopupPane.displayPopup(table, r, c, text);
    }

    /**
     * Same as the help form but on the warning pane, whose layer lies above help popups.
     */
    public void displayWarningPopup(final JComponent c, String text) {
        if (null == c) {
            return;
        }
        warningPopupPane.displayPopup(c, text);
    }

    public void displayWarningPopup(JTable table, final int r, final int c, String text) {
        if (null == table) {
            return;
        }
        warningPopupPane.displayPopup(table, r, c, text);
    }

    /**
     * Same as the help form but on the error pane, the topmost popup layer.
     */
    public void displayErrorPopup(final JComponent c, String text) {
        if (null == c) {
            return;
        }
        errorPopupPane.displayPopup(c, text);
    }

    public void displayErrorPopup(JTable table, final int r, final int c, String text) {
        if (null == table) {
            return;
        }
        errorPopupPane.displayPopup(table, r, c, text);
    }

    /**
     * Removes every help popup; warning and error popups stay until their own hide method is
     * called.
     */
    public void hideHelpPopups() {
        helpPopupPane.hidePopups();
    }

    public void hideWarningPopups() {
        warningPopupPane.hidePopups();
    }

    public void hideErrorPopups() {
        errorPopupPane.hidePopups();
    }

    private static class Key {

        Object k1;
        Object k2;
        Object k3;

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Key other = (Key) obj;
            if (this.k1 != other.k1 && (this.k1 == null || !this.k1.equals(other.k1))) {
                return false;
            }
            if (this.k2 != other.k2 && (this.k2 == null || !this.k2.equals(other.k2))) {
                return false;
            }
            if (this.k3 != other.k3 && (this.k3 == null || !this.k3.equals(other.k3))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            hash = 41 * hash + (this.k1 != null ? this.k1.hashCode() : 0);
            hash = 41 * hash + (this.k2 != null ? this.k2.hashCode() : 0);
            hash = 41 * hash + (this.k3 != null ? this.k3.hashCode() : 0);
            return hash;
        }
    }

    private static class Cell {

        public final int i;
        public final int j;

        Cell(int i, int j) {
            this.i = i;
            this.j = j;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Cell other = (Cell) obj;
            if (this.i != other.i) {
                return false;
            }
            if (this.j != other.j) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 97 * hash + this.i;
            hash = 97 * hash + this.j;
            return hash;
        }
    }

    /**
     * Transparent overlay that paints a red rectangle around one field; equality and hash use only
     * the field, so two overlays for the same field are equal.
     */
    private class FieldHighlight extends JComponent {

        final JComponent field;

        public FieldHighlight(final JComponent field) {
            this.field = field;
            setOpaque(false);
            // Sized to the field when created; painting finds the field's current position and
            // size anew each time.
            setSize(field.getSize());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final FieldHighlight other = (FieldHighlight) obj;
            if (this.field != other.field && (this.field == null || !this.field.equals(other.field))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 3;
            hash = 29 * hash + (this.field != null ? this.field.hashCode() : 0);
            return hash;
        }

        @Override
        protected void paintComponent(Graphics g) {
            // Drawing needs a viewport above this overlay; without one nothing is painted.
            JViewport jvp = (JViewport) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JViewport.class, this);
            if (jvp == null) {
                return;
            }
            Rectangle rp = jvp.getViewRect();
            Rectangle r = field.getBounds();
            // The field's bounds are moved into this pane's coordinates and intersected with the
            // viewport's visible rectangle, so only the part in view is outlined and nothing is
            // drawn when they do not overlap.
            Point p = SwingUtilities.convertPoint(field.getParent(), field.getLocation(), PagePane.this);
            r.setLocation(p);
            Rectangle inter = rp.intersection(r);
            if (!inter.isEmpty()) {
                // Drawing uses a copy of the graphics so the clip, colour and stroke set here do
                // not affect later painting; the copy is released in finally.
                Graphics gc = g.create();
                try {
                    // The clip grows by 2 pixels on each side so the 3-pixel stroke is not cut.
                    // For a fully visible field at (50, 80) sized 100 by 20, the clip is (48, 78,
                    // 104, 24) and the rectangle is drawn at (49, 79) with size 100 by 20.
                    inter.x -= 2;
                    inter.y -= 2;
                    inter.width += 4;
                    inter.height += 4;
                    gc.setClip(inter);
                    Graphics2D g2d = (Graphics2D) gc;
                    g2d.setPaint(Color.red);
                    g2d.setStroke(HIGHLIGHT_STROKE);
                    g2d.drawRect(r.x - 1, r.y - 1, (int) r.getWidth(), (int) r.getHeight());
                } finally {
                    gc.dispose();
                }
            }
        }
    }

    /**
     * Transparent overlay that outlines one table cell; it equals another only for the same table
     * instance, row and column, which is what the duplicate check in addErrorHighlight relies on.
     */
    private class CellHighlight extends JComponent {

        final JTable comp;
        final JTabbedPane tabbedPane;
        final int row;
        final int col;

        public CellHighlight(JTable table, int row, int col) {
            this.comp = table;
            this.row = row;
            this.col = col;
            setOpaque(false);
            Rectangle r = table.getCellRect(row, col, true);
            setSize(r.getSize());
            // The nearest tabbed pane above the table, looked up once here; painting uses its
            // selected tab to decide whether the cell can be seen.
            tabbedPane = (JTabbedPane) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, table);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final CellHighlight other = (CellHighlight) obj;
            return this.comp == other.comp && this.row == other.row && this.col == other.col;
        }

        @Override
        public int hashCode() {
            int hash = 5;
            hash = 31 * hash + (this.comp != null ? this.comp.hashCode() : 0);
            hash = 31 * hash + this.row;
            hash = 31 * hash + this.col;
            return hash;
        }

        /**
         * True only when the field lies inside the component of the currently selected tab; false
         * for null.
         */
        private boolean isInSelectedTab(JComponent field) {
            if (field == null) {
                return false;
            }
            return ((JComponent) tabbedPane.getSelectedComponent()).isAncestorOf(field);
        }

        /**
         * Draws only for a table in the selected tab. Three rectangles are brought through screen
         * coordinates into this overlay's coordinates: the selected tab's area, the cell rectangle
         * shifted by the table's position, and the table's visible part placed at its parent's
         * position.
         */
        @Override
        protected void paintComponent(Graphics g) {
            if (!isInSelectedTab(comp)) {
                return;
            }
            Rectangle formArea = tabbedPane.getSelectedComponent().getBounds();
            Point formLoc = tabbedPane.getSelectedComponent().getLocationOnScreen();
            javax.swing.SwingUtilities.convertPointFromScreen(formLoc, this);
            formArea.setLocation(formLoc);
            try {

                // getLocationOnScreen throws IllegalComponentStateException while the table is not
                // showing; the outer catch then skips drawing for this paint.
                Point jtLoc = comp.getLocationOnScreen();
                javax.swing.SwingUtilities.convertPointFromScreen(jtLoc, this);

                Rectangle cArea = comp.getCellRect(row, col, true);
                Point cLoc = new Point(cArea.getLocation().x + (int) jtLoc.x, cArea.getLocation().y + (int) jtLoc.y);
                cArea.setLocation(cLoc);

                Rectangle jtVisArea = comp.getVisibleRect();
                Point jtVisLoc = comp.getParent().getLocationOnScreen();
                javax.swing.SwingUtilities.convertPointFromScreen(jtVisLoc, this);
                jtVisArea.setLocation(jtVisLoc);

                // The outline is drawn only when the cell lies wholly inside both the tab area and
                // the visible part of the table, so a cell partly scrolled or clipped out gets
                // none.
                boolean isInTabVisible = javax.swing.SwingUtilities.isRectangleContainingRectangle(formArea, cArea);
                boolean isInGridVisible = javax.swing.SwingUtilities.isRectangleContainingRectangle(jtVisArea, cArea);
                boolean isInvalidVisible = isInTabVisible && isInGridVisible;
                if (isInvalidVisible) {
                    Graphics gc = g.create();
                    try {
                        // The clip starts 5 pixels before the cell and reaches 15 past its width
                        // and height, leaving room for the 3-pixel stroke; a cell at (200, 40)
                        // sized 80 by 18 gets the clip (195, 35, 95, 33).
                        gc.setClip(cArea.x - 5, cArea.y - 5, (int) cArea.getWidth() + 15, (int) cArea.getHeight() + 15);
                        Graphics2D g2d = (Graphics2D) gc;
                        g2d.setPaint(Color.red);
                        g2d.setStroke(HIGHLIGHT_STROKE);
                        g2d.drawRect(cArea.x, cArea.y, cArea.width, cArea.height);
                    } catch (IllegalComponentStateException icse) {
                        return;
                    } finally {
                        gc.dispose();
                    }
                }
            } catch (IllegalComponentStateException icse) {
                // swallow jtLoc not on Screen
            }
        }
    }

    private static final String TABS = "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";

    private static void pr(int t, String s) {

        System.out.print(TABS.substring(0, t));
        System.out.println(s);

    }

    private static void dumpElement(Element e, int t) {
        int s = e.getStartOffset();
        int f = e.getEndOffset();
        try {
            pr(t, (e.getName() + " (" + s + "," + f + "): " + e.getDocument().getText(s, f - s)));
        } catch (Exception x) {
            pr(t, (e.getName() + " (" + s + "," + f + "): " + "Bad Location"));
        }
        int cnt = e.getElementCount();
        for (int j = 0; j < cnt; j++) {
            dumpElement(e.getElement(j), t + 1);
        }
    }

    private static void dumpDoc(Document d) {
        Element r = d.getDefaultRootElement();
        dumpElement(r, 0);
    }

    /**
     * Takes its order from a LayoutFocusTraversalPolicy over the text pane, records that order
     * once, and steps through the recorded list, passing over components that skip rejects.
     */
    private class PageFocusTraversalPolicy extends FocusTraversalPolicy {

        private final FocusTraversalPolicy delegate;

        public PageFocusTraversalPolicy() {
            delegate = new javax.swing.LayoutFocusTraversalPolicy();
        }

        /**
         * Passes over disabled components and text fields that are not editable; the container
         * argument is not used.
         */
        private boolean skip(Component c, Container a) {
            if (!c.isEnabled()) {
                return true;
            }
            if (c instanceof JTextField) {
                if (!((JTextField) c).isEditable()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Component getComponentAfter(Container aContainer, Component aComponent) {
            init();
            if (!comps.isEmpty()) {
                int idx = 0;
                int size = comps.size();
                while (idx < size && !aComponent.equals(comps.get(idx))) {
                    idx++;
                }
                while (++idx < size) {
                    Component c = comps.get(idx);
                    if (!skip(c, aContainer)) {
                        return c;
                    }
                }
            }
            return getFirstComponent(aContainer);

        }

        @Override
        public Component getComponentBefore(Container aContainer, Component aComponent) {
            init();
            if (!comps.isEmpty()) {
                int size = comps.size() - 1;
                int idx = size;
                while (idx >= 0 && !aComponent.equals(comps.get(idx))) {
                    idx--;
                }
                while (--idx >= 0) {
                    Component c = comps.get(idx);
                    if (!skip(c, aContainer)) {
                        return c;
                    }
                }
            }
            return getLastComponent(aContainer);
        }

        @Override
        public Component getDefaultComponent(Container aContainer) {
            return getFirstComponent(aContainer);
        }

        @Override
        public Component getFirstComponent(Container aContainer) {
            init();
            if (!comps.isEmpty()) {
                int idx = 0;
                Component c = comps.get(idx);
                Component c0 = c;
                if (skip(c, aContainer)) {
                    do {
                        if (++idx < comps.size()) {
                            c = comps.get(idx);
                        } else {
                            return c0;
                        }
                    } while (skip(c, aContainer) && c0 != c);
                }
                return c;
            }
            return aContainer;
        }

        @Override
        public Component getLastComponent(Container aContainer) {
            init();
            if (!comps.isEmpty()) {
                int idx = comps.size() - 1;
                Component c = comps.get(idx);
                Component c0 = c;
                if (skip(c, aContainer)) {
                    do {
                        if (--idx >= 0) {
                            c = comps.get(idx);
                        } else {
                            return c0;
                        }
                    } while (skip(c, aContainer) && c0 != c);
                }
                return c;
            }
            return aContainer;
        }
        /**
         * Recorded traversal order, filled on the first call to init and never refreshed, so
         * controls added to the text pane later are not in it.
         */
        private List<Component> comps = new ArrayList<>();
        private boolean init = false;

        private void init() {
            if (!init) {
                init = true;
                // Walks back from the delegate's last component, inserting each at the front so
                // the list ends in forward order, and stops at the text pane itself or null.
                Component c = delegate.getLastComponent(textPane);
                while (c != textPane && c != null) {
                    comps.add(0, c);
                    c = delegate.getComponentBefore(textPane, c);
                }
            }
        }
    }
}
