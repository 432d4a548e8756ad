/*
 * Shows a Form as a tabbed pane, with one PagePane per page inside a scroll pane, all sharing one
 * editor kit that uses the form's style sheet and view factory where given. Tabs change by
 * Ctrl+Left/Right through a global KeyEventDispatcher, or by a mouse click through a listener that
 * replaces the tabbed pane's own. Either way, the change happens only if the focused component's
 * InputVerifier, when present, accepts its content. Pages can be looked up by index or by Page.
 * dispose empties the page views and unregisters the dispatcher, which otherwise stays with the
 * global focus manager.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.Page;
import gr.lannoza.offline.views.TaxHtmlDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TextUI;
import javax.swing.text.Document;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

@SuppressWarnings(value = {"serial", "unsafe"})
public class FormPanel extends JPanel {

    private final Form frm;
    private final KeyEventDispatcher keyDisp;
    // pageList keeps tab order and pageMap finds a page's pane; createTabs fills both together, so
    // a page that failed to build is in neither.
    private final List<PagePane> pageList = new LinkedList<PagePane>();
    private final Map<Page, PagePane> pageMap = new HashMap<Page, PagePane>();
    private JTabbedPane jTabbedPane1;

    public FormPanel(Form frm) {
        this.frm = frm;
        // Must run before createTabs and the dispatcher, both of which use jTabbedPane1, which it
        // creates.
        initComponents();
        createTabs();
        keyDisp = new KeyEventDispatcher() {

            public boolean dispatchKeyEvent(KeyEvent e) {
                boolean isValid = true;
                // Keys already handled elsewhere are left alone.
                if (e.isConsumed()) return false;
                int k = e.getKeyCode();
                if (e.getID() == KeyEvent.KEY_PRESSED && (k == KeyEvent.VK_RIGHT || k == KeyEvent.VK_LEFT) && e.isControlDown()
                        && jTabbedPane1.getTabCount() > 0) {
                    // Moving left adds tabCount - 1, which equals -1 modulo the count but keeps
                    // the sum non-negative: with 4 tabs, left from 0 gives (0+3)%4 = 3, and right
                    // from 3 gives 0.
                    int step = k == KeyEvent.VK_RIGHT ? 1 : jTabbedPane1.getTabCount() - 1;
                    Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    if (focusOwner instanceof JComponent) {
                        JComponent jc = (JComponent) focusOwner;
                        if (jc.getInputVerifier() != null) {
                            isValid = jc.getInputVerifier().verify(jc);
                        }
                    }
                    if (isValid) {
                        // Focus is dropped before the switch so it does not stay on a field of the
                        // page being left.
                        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
                        int selectedIndex = jTabbedPane1.getSelectedIndex();
                        selectedIndex = (selectedIndex + step) % jTabbedPane1.getTabCount();
                        jTabbedPane1.setSelectedIndex(selectedIndex);
                        // Consuming the key and returning true tells the focus manager the event
                        // is handled, so the focused component never sees this Ctrl+arrow.
                        e.consume();
                        return true;
                    }
                }
                // Other keys, or a switch the verifier rejected, continue through normal dispatch.
                return false;
            }
        };
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDisp);
    }

    // For each page, clears the text pane's root view children and its components, then removes
    // the dispatcher from the global focus manager.
    public void dispose() {
        for (PagePane p : pageList) {
            ComponentUI cui = p.getTextPane().getUI();
            if (cui instanceof TextUI) {
                View v = ((TextUI) cui).getRootView(p.getTextPane());
                v.removeAll();
            }
            p.removeAll();
            remove(p);
        }
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDisp);
    }

    // Falls back to HTMLEditorKit defaults wherever the form returns a null style sheet or view
    // factory; new documents are TaxHtmlDocument instances built on the chosen style sheet.
    private static class FormEditorKit extends HTMLEditorKit {

        private final StyleSheet ss;
        private final ViewFactory vfac;

        FormEditorKit(Form frm) {
            assert frm != null;
            ss = frm.getStyleSheet();
            vfac = frm.getViewFactory();
        }

        @Override
        public Cursor getLinkCursor() {
            return TaxApp.LINK_CURSOR;
        }

        @Override
        public Document createDefaultDocument() {
            return new TaxHtmlDocument(getStyleSheet());
        }

        @Override
        public StyleSheet getStyleSheet() {
            if (null == ss) {
                return super.getStyleSheet();
            } else {
                return ss;
            }
        }

        @Override
        public ViewFactory getViewFactory() {
            if (null == vfac) {
                return super.getViewFactory();
            } else {
                return vfac;
            }
        }
    }

    public JTabbedPane getTabs() {
        return jTabbedPane1;
    }

    private void createTabs() {
        final Iterable<Page> pages = frm.pages();
        // A single kit is shared by every page of the form.
        FormEditorKit kit = new FormEditorKit(frm);
        for (Page p : pages) {
            try {
                // A failure while building a page goes to the form's error handler, and that page
                // gets no list entry, map entry or tab; if fatal returns, the loop goes on with
                // the next page.
                PagePane fp = new PagePane(kit, p);
                pageMap.put(p, fp);
                pageList.add(fp);
                JScrollPane sp = new JScrollPane(fp,
                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                // One scroll step moves 50 pixels instead of the small default.
                sp.getVerticalScrollBar().setUnitIncrement(50);
                jTabbedPane1.add(p.getTitle(), sp);
            } catch (Exception x) {
                frm.getErrorHandler().fatal(x);
            }
        }


        /* Delete Swing Platform mouse listeners and add our very own. */
        MouseListener[] defaultML = jTabbedPane1.getMouseListeners();
        // After this, the listener added below is the only mouse handling on the tabs, so clicks
        // select a tab only through its verifier check.
        for (int i = 0; i < defaultML.length; i++) {
            jTabbedPane1.removeMouseListener(defaultML[i]);
        }
        MouseListener ml = new MouseAdapter() {

            public @Override
            void mouseClicked(MouseEvent e) {
                boolean isValid = true;
                JTabbedPane jtp = (JTabbedPane) e.getSource();
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                if (focusOwner instanceof JComponent) {
                    JComponent jc = (JComponent) focusOwner;
                    if (jc.getInputVerifier() != null) {
                        isValid = jc.getInputVerifier().verify(jc);
                    }
                }
                if (isValid) {
                    // indexAtLocation returns -1 for a click that misses every tab, and the range
                    // check then ignores it.
                    int selectedIndex = jtp.indexAtLocation(e.getX(), e.getY());
                    if (selectedIndex >= 0 && selectedIndex < jtp.getTabCount()) {
                        jtp.setSelectedIndex(selectedIndex);
                    }
                }
            }
        };
        jTabbedPane1.addMouseListener(ml);
    }

    public int pageCount() {
        return pageList.size();
    }

    public List<PagePane> getPages() {
        return Collections.unmodifiableList(pageList);
    }

    // Indexes follow tab order and run from 0 to pageCount() - 1; anything else throws.
    public PagePane getPage(int idx) {
        if (idx >= 0 && idx < pageList.size()) {
            return pageList.get(idx);
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public PagePane getPage(Page p) {
        if (pageMap.containsKey(p)) {
            return pageMap.get(p);
        }
        // Thrown for a Page that is not shown in this panel, including one whose pane failed to
        // build.
        throw new IllegalArgumentException();
    }

    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        setMaximumSize(new Dimension(1000, 1000));
        setLayout(new BorderLayout(10, 10));
        jTabbedPane1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jTabbedPane1.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane1.setMaximumSize(new Dimension(1000, 1000));
        jTabbedPane1.setMinimumSize(new Dimension(100, 100));
        jTabbedPane1.setPreferredSize(new Dimension(720, 450));
        add(jTabbedPane1, BorderLayout.CENTER);
    }
}
