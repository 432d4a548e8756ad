/*
 * Shows message popups next to fields or table cells, coloured by the pane's type: help, warning
 * or error. Each display call creates a Popup whose JTextArea holds the wrapped text, and adds
 * both as children. The pane paints only the Popups, and each Popup works out its position anew on
 * every paint and then paints its own text area there. Error-type panes create ErrorPopups, which
 * open below their anchor; other types open above, and either switches sides when it would leave
 * the visible area. hidePopups removes all children at once.
 */
package gr.lannoza.offline;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

class PopupPane extends JComponent {

    public static enum Type {
        HELP, WARNING, ERROR
    };
    private static final Color HELP_BG = new Color(206, 238, 255);
    private static final Color HELP_FG = Color.BLUE;
    private static final Color WARN_BG = Color.ORANGE;
    private static final Color WARN_FG = Color.RED;
    private static final Color ERROR_BG = new Color(252, 205, 214);
    private static final Color ERROR_FG = Color.RED;
    private final Type type;

    private static final Border BORDER = new LineBorder(Color.BLACK, 1, true) {

        @Override
        public Insets getBorderInsets(java.awt.Component c) {
            return new Insets(5, 5, 5, 5);
        }

    };

    /**
     * Transparent and not focusable, so the overlay never takes keyboard focus; it is visible from
     * the start and holds no popups until displayPopup is called.
     */
    protected PopupPane(Type type) {
        super();
        this.type = type;
        setOpaque(false);
        setVisible(true);
        setAutoscrolls(false);
        setFocusable(false);
    }

    /**
     * Colours the text area by type, adds the popup and its text area as children, sizes both from
     * the text and shows the popup; the text area stays hidden until the popup first paints it.
     */
    private void _displayPopup(final Popup pop, final String text) {
        JComponent ta = pop.getTextArea();
        switch (type) {
            case HELP:
                ta.setBackground(HELP_BG);
                ta.setForeground(HELP_FG);
                break;
            case WARNING:
                ta.setBackground(WARN_BG);
                ta.setForeground(WARN_FG);
                break;
            case ERROR:
                ta.setBackground(ERROR_BG);
                ta.setForeground(ERROR_FG);
                break;
        }
        add(pop);
        add(ta);
        pop.setText(text);
        pop.setVisible(true);
        repaint();

    }

    /**
     * Only an ERROR pane builds an ErrorPopup; every other type builds a plain Popup.
     */
    public void displayPopup(final JComponent c, String text) {
        Popup pop = (type == Type.ERROR) ? new ErrorPopup(c) : new Popup(c);
        _displayPopup(pop, text);
    }

    /**
     * Cell form: row and col are used at paint time only when c is a JTable.
     */
    public void displayPopup(final JComponent c, final int row, final int col, String text) {
        Popup pop = (type == Type.ERROR) ? new ErrorPopup(c, new Cell(row, col)) : new Popup(c, new Cell(row, col));
        _displayPopup(pop, text);

    }

    /**
     * Removes all popups with their text areas, repainting each child's old bounds so it vanishes
     * from the screen.
     */
    public void hidePopups() {
        for (Component c : getComponents()) {
            Rectangle r = c.getBounds();
            remove(c);
            repaint(r);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        for (Component c : getComponents()) {
            if (!(c instanceof JTextArea)) {
                c.paint(g);
            }
        }
    }

    private static class Cell {

        public final int i, j;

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

    private class ErrorPopup extends Popup {

        public ErrorPopup(JComponent comp) {
            this(comp, null);
        }

        public ErrorPopup(JComponent comp, final Cell cell) {
            super(comp, cell);
        }

        @Override
        public boolean isErrorPopup() {
            return true;
        }
    }

    private class Popup extends JComponent {

        protected final JComponent comp;
        protected final JTextArea area;
        protected final Cell cell;
        protected final Font font;
        protected final FontMetrics metrics;

        public Popup(JComponent comp, Cell cell) {
            super();
            this.comp = comp;
            this.cell = cell;
            this.area = new JTextArea();
            this.font = area.getFont().deriveFont(Font.BOLD);
            this.metrics = area.getFontMetrics(font);
            area.setBorder(BORDER);
            area.setFont(font);
            area.setLineWrap(true);
            area.setWrapStyleWord(true);
            area.setColumns(20);
            setOpaque(false);
            setVisible(false);
            area.setOpaque(true);
            area.setVisible(false);
        }

        public Popup(JComponent comp) {
            this(comp, null);
        }

        public boolean isErrorPopup() {
            return false;
        }

        JTextArea getTextArea() {
            return area;
        }

        /**
         * Sizes the popup assuming 20 characters per row: each line ended by a newline, and the
         * text after the last newline, takes (int)((length + 0.5) / 20) + 1 rows. "hello\nworld"
         * gives 1 + 1 = 2 rows and 45 characters without a newline give 3. Width is 20 widths of
         * 'm' in the bold font; height is rows times the line height.
         */
        public void setText(final String msg) {
            int ml = msg.length();
            int rows = 0;
            int nlcnt = 0;
            int j = 0;
            int k = 0;
            for (;;) {
                j = msg.indexOf('\n', j);
                if (0 <= j) {
                    int line = j - k;
                    rows += ((int) ((line + 0.5) / 20.0) + 1);
                    nlcnt++;
                    k = ++j;
                    if (j >= ml) {
                        break;
                    }
                } else {
                    break;
                }
            }
            rows += ((int) (((ml - k) + 0.5) / 20.0) + 1);
            area.setColumns(20);
            area.setText(msg);
            int w = 20 * metrics.charWidth('m');
            int h = rows * metrics.getHeight();
            setSize(w, h);
            area.setSize(w, h);
        }

        /**
         * Places the text area below the anchor: p moves 10 right and down by the anchor height
         * plus 10, and the result is the area's size at p grown by 10 each way. p is changed in
         * place, so callers pass a copy when trying the other side. Anchor (100, 200) with height
         * 20 and a 160 by 48 area gives p (110, 230) and rectangle (110, 230, 170, 58).
         */
        protected final Rectangle calcLowerOffsets(Point p, Rectangle r) {
            p.x += 10;
            p.y += r.height + 10;
            r = area.getBounds();
            r.x = p.x;
            r.y = p.y;
            r.height += 10;
            r.width += 10;
            return r;
        }

        /**
         * Places the text area above the anchor; with the same numbers, p becomes (110, 142) and
         * the rectangle (110, 142, 170, 58).
         */
        protected final Rectangle calcUpperOffsets(Point p, Rectangle r) {
            p.x += 10;
            r = area.getBounds();
            r.x = p.x;
            p.y -= r.height + 10;
            r.y = p.y;
            r.height += 10;
            r.width += 10;
            return r;
        }

        @Override
        protected void paintComponent(Graphics g) {
            Point p;
            Rectangle r;
            if (!(comp instanceof JTable)) {
                try {
                    p = comp.getLocationOnScreen();
                } catch (IllegalComponentStateException icse) {
                    System.err.println(icse);
                    return;
                }
                SwingUtilities.convertPointFromScreen(p, getParent());
                r = comp.getBounds();
            } else {
                JTable jt = (JTable) comp;
                r = jt.getCellRect(cell.i, cell.j, true);
                p = r.getLocation();
                SwingUtilities.convertPointToScreen(p, jt);
                SwingUtilities.convertPointFromScreen(p, this);
            }
            if (p == null || r == null) {
                return;
            }
            final Point pc = new Point(p);
            Rectangle rc = new Rectangle(r);
            rc.x = pc.x;
            rc.y = pc.y;
            // Error popups try below first and others above; each is recomputed on the other side
            // from the saved copy pc when it would pass the bottom or top of the pane's visible
            // area.
            if (isErrorPopup()) {
                r = calcLowerOffsets(p, rc);
            } else {
                r = calcUpperOffsets(p, rc);
            }
            Rectangle vis = PopupPane.this.getVisibleRect();
            if (isErrorPopup() && (r.y + r.height) > (vis.y + vis.height)) {
                p = new Point(pc);
                r = calcUpperOffsets(p, rc);
            } else if (!isErrorPopup() && r.y < vis.y) {
                p = new Point(pc);
                r = calcLowerOffsets(p, rc);
            }
            // Horizontal fit: a popup past the left edge moves 10 pixels inside it, and one past
            // the right edge shifts left by the overflow.
            if (r.x < vis.x) {
                r.x = vis.x + 10;
                p.x = r.x;
            } else if ((r.x + r.width) > (vis.x + vis.width)) {
                r.x -= (r.x + r.width) - (vis.x + vis.width);
                p.x = r.x;
            }
            area.setLocation(p);
            // Only popups for plain components move themselves; popups for table cells move just
            // their text area.
            if (!(comp instanceof JTable)) {
                setLocation(p);
            }
            area.setVisible(true);
            Graphics gc = g.create();
            try {
                gc.setClip(r.x, r.y, r.width, r.height);
                area.paint(gc);
            } catch (IllegalComponentStateException icse) {
                System.err.println(icse);
                return;
            } finally {
                gc.dispose();
            }
        }
    }
}
