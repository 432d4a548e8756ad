/*
 * Shows a help window with a table-of-contents tree on the left and, on the right, a read-only
 * text pane for the selected tree node, split by a movable divider. During construction every node
 * of the tree model gets its own text pane, so switching topics through setCurrentPane only swaps
 * which pane is shown. displayElement and the back and forward actions share a fixed-size history
 * of tree path and element pairs, indexed by pos. Navigating through that history selects the
 * recorded tree path and scrolls the current pane to the recorded element. Outside code attaches
 * its tree selection listeners through setTreeSelectionListener.
 */
package gr.lannoza.offline.help;

import gr.lannoza.offline.FormChangeEvent;
import gr.lannoza.offline.FormChangeListener;
import gr.lannoza.offline.TaxFormResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class HelpFrame extends JFrame implements FormChangeListener {
    private final JTree toc;
    private JTextPane currentTextPane;
    private JComponent currentHelpPane;
    private final JSplitPane splitPane;
    private final JComponent panel;
    /**
     * Holds one text pane per tree node, keyed by node. initTreeNode fills it for the whole tree,
     * and setCurrentPane reads from it.
     */
    private final Map<TreeNode, JTextPane> panes = new HashMap<TreeNode, JTextPane>();
    
    /** Creates a new instance of HelpFrame */
    public HelpFrame(TreeModel tm) {
        initFrame();
        // Must run before setCurrentPane, because it creates the panes that setCurrentPane looks
        // up.
        toc = initToc(tm);
        toc.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        
        panel = initRootPane();
        panel.setOpaque(true);
        
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        panel.add(toolBar, BorderLayout.PAGE_START);
        
        // The right side starts empty. setCurrentPane then installs the root node's pane, which
        // requires splitPane to be assigned already.
        splitPane = initSplitPane(decorateToc(toc), null);
        setCurrentPane((TreeNode) tm.getRoot());
                
        panel.add(splitPane);
        
        getContentPane().add(panel, BorderLayout.CENTER);
        
        Action back = new BackAction();
        Action forward = new ForwardAction();
        
        toolBar.add(back);
        toolBar.add(forward);
        
        // Alt+Left and Alt+Right fire the same actions as the toolbar buttons while focus is
        // anywhere inside the panel.
        panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.ALT_DOWN_MASK), "back");
        panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.ALT_DOWN_MASK), "forward");
        panel.getActionMap().put("back", back);
        panel.getActionMap().put("forward", forward);
        
        pack();
    }
    
    private static JPanel initRootPane() {
        JPanel rp = new JPanel();
        rp.setLayout(new BorderLayout(5, 5));
        return rp;
    }
    
    void setTreeSelectionListener(TreeSelectionListener tl) {
        toc.getSelectionModel().addTreeSelectionListener(tl);
    }
    
    private void initFrame() {
        setTitle(getText("app.help.title"));
        setIconImage(getImage("images/Help16.gif"));
    }
    
    /**
     * Loads an image from the application's global resources by relative path; this is used for
     * the frame icon and the toolbar icons.
     */
    Image getImage(String path) {
        URL u = TaxFormResources.GLOBALS.getResource(path);
        Image img = Toolkit.getDefaultToolkit().createImage(u);
        return img;
    }
    
    private class BackAction extends AbstractAction {
        public BackAction() {
            // Both the button label and the tooltip come from the same resource text.
            super(getText("app.help.back"), new ImageIcon(getImage("images/Back24.gif")));
            putValue(SHORT_DESCRIPTION, getValue(NAME));
        }
        
        public void actionPerformed(ActionEvent e) {
            navBackward();
        }
    }
    
    private class ForwardAction extends AbstractAction {
        public ForwardAction() {
            super(getText("app.help.forward"), new ImageIcon(getImage("images/Forward24.gif")));
            putValue(SHORT_DESCRIPTION, getValue(NAME));
        }
        
        public void actionPerformed(ActionEvent e) {
            navForward();
        }
    }
    
    private static String getText(String k) {
        return TaxFormResources.GLOBALS.getString(k);
    }
    
    /**
     * Always shows the vertical scrollbar and shows the horizontal one only when the content is
     * too wide.
     */
    private static JComponent addScroll(JComponent c) {
        JScrollPane sp = new JScrollPane(c,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        return sp;
    }
    
    private static JComponent decorateToc(JTree j) {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        j.setAutoscrolls(true);
        p.add(addScroll(j));
        // The minimum size stops the divider from squeezing the tree narrower than 150 pixels.
        p.setMinimumSize(new Dimension(150, 400));
        return p;
    }
    
    private JTree initToc(TreeModel model) {
        initTreeNode((TreeNode) model.getRoot());
        JTree t = new JTree(model);
        t.setVisible(true);
        return t;
    }
    
    /**
     * Recurses depth-first so that every descendant gets a pane. Each node must be a
     * HelpManager.HelpTreeNode, whose spec supplies the document and editor kit.
     */
    private void initTreeNode(TreeNode node) {
        HelpManager.HelpTreeNode n = (HelpManager.HelpTreeNode) node;
        JTextPane p = initTextPane(n.spec.doc, n.spec.kit);
        panes.put(n, p);
        for (int j = 0; j < node.getChildCount(); j++) {
            initTreeNode(node.getChildAt(j));
        }
    }
    
    private JTextPane initTextPane(Document d, EditorKit k) {
        JTextPane p = new JTextPane();
        p.setEditorKit(k);
        p.setEditable(false);
        // Makes the HTML kit size CSS lengths such as pt by W3C rules instead of Swing's default
        // interpretation.
        p.putClientProperty("JEditorPane.w3cLengthUnits", Boolean.TRUE); //NOI18N
        p.setDocument(d);
        p.setPreferredSize(new Dimension(700, 400));
        p.addHyperlinkListener(HelpManager.getHyperlinkListener());
        return p;
    }
    
    private static JSplitPane initSplitPane(JComponent toc, JComponent panel) {
        JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        sp.setLeftComponent(toc);
        if (panel != null) sp.setRightComponent(panel);
        sp.setVisible(true);
        return sp;
    }
    
    /**
     * Swaps the right side to the node's pane inside a new scroll pane. It reads the divider
     * location first and restores it afterwards, because replacing the right component can move
     * the divider.
     */
    void setCurrentPane(TreeNode node) {
        JTextPane p = panes.get(node);
        if (currentHelpPane != null) splitPane.remove(currentHelpPane);
        currentTextPane = p;
        currentHelpPane = addScroll(p);
        int pos = splitPane.getDividerLocation();
        splitPane.setRightComponent(currentHelpPane);
        splitPane.setDividerLocation(pos);
        splitPane.invalidate();
    }
    
    /**
     * Scrolling is deferred with invokeLater so that it runs on the event thread after pending
     * layout. It uses whichever pane is current when it runs, not when it was scheduled. A null
     * element is ignored.
     */
    public void scrollToReference(final Element e) {
        if (e == null) {
            return;
        }
        final Element fe = e;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    Rectangle r = currentTextPane.modelToView(fe.getStartOffset());
                    if (r != null) {
                        Rectangle vis = currentTextPane.getVisibleRect();
                        // Widening the target rectangle to the viewport's size makes
                        // scrollRectToVisible place the element at the top of the view where
                        // possible, rather than just barely in view.
                        r.height = vis.height;
                        r.width = vis.width;
                        currentTextPane.scrollRectToVisible(r);
                    }
                } catch (Exception x) {
                    System.err.println(x);
                }
            }
        });
    }
    
    public void formChanged(FormChangeEvent e) {
    }
    
    /**
     * One history entry: a tree path and the element scrolled to. Two entries are equal when both
     * fields are equal, treating two nulls as equal; hashCode combines the same two fields so it
     * agrees with equals.
     */
    static class HistRec {
        TreePath tp;
        Element elem;
        
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final HistRec other = (HistRec) obj;
            if (this.tp != other.tp && (this.tp == null || !this.tp.equals(other.tp))) {
                return false;
            }
            if (this.elem != other.elem && (this.elem == null || !this.elem.equals(other.elem))) {
                return false;
            }
            return true;
        }
        
        public int hashCode() {
            int hash = 5;
            hash = 29 * hash + (this.tp != null ? this.tp.hashCode() : 0);
            hash = 29 * hash + (this.elem != null ? this.elem.hashCode() : 0);
            return hash;
        }
    }
    
    /**
     * Holds up to 100 entries. pos is the index of the current entry and is -1 while the history
     * is empty; the non-null slots after pos form the forward history.
     */
    private final HistRec[] history = new HistRec[100];
    private int pos = -1;
    
    /**
     * Records a visit. A visit equal to the current entry is ignored. When pos is already on the
     * last slot (99), every entry shifts down one, which drops the oldest, and pos becomes 98
     * before advancing.
     */
    private void addLink(TreePath tp, Element e) {
        HistRec r = new HistRec();
        r.tp = tp;
        r.elem = e;
        if (pos >= 0 && r.equals(history[pos])) {
            return;
        }
        if (pos == history.length - 1) {
            System.arraycopy(history, 1, history, 0, history.length - 1);
            history[pos] = null;
            pos--;
        }
        pos++;
        // Forward history survives only when the new visit matches the next entry. Example:
        // history A, B, C with pos 0; adding B moves pos to 1 and keeps C, while adding D instead
        // clears C and stores D at slot 1.
        if (!r.equals(history[pos])) {
            for (int j = pos + 1; j < history.length; j++) {
                HistRec thr = history[j];
                if (thr == null) {
                    break;
                }
                history[j] = null;
            }
        }
        history[pos] = r;
    }
    
    /**
     * Works only when an earlier entry exists (pos > 0); it moves pos back one step, then
     * reselects that entry's path and scrolls to its element.
     */
    void navBackward() {
        if (pos > 0) {
            HistRec hr = history[--pos];
            TreePath tp = hr.tp;
            Element e = hr.elem;
            setSelectedPath(tp);
            scrollToReference(e);
        }
    }
    
    /**
     * Advances only if the next slot holds an entry, so it stops at the end of the forward
     * history.
     */
    void navForward() {
        if (pos >= 0 && pos < (history.length - 1)) {
            int k = pos + 1;
            HistRec hr = history[k];
            if (hr != null) {
                pos = k;
                TreePath tp = hr.tp;
                Element e = hr.elem;
                setSelectedPath(tp);
                scrollToReference(e);
            }
        }
    }
    
    /**
     * Always shows the frame, but records history and scrolls only when rel names an element id
     * that the HTML document can find. Lookup failures are printed to stderr and the frame stays
     * open.
     */
    void displayElement(TreePath tp, Document doc, String rel) {
        setVisible(true);
        if (rel != null && doc instanceof HTMLDocument) {
            try {
                HTMLDocument hdoc = (HTMLDocument) doc;
                Element re = hdoc.getElement(rel);
                if (re != null) {
                    addLink(tp, re);
                    scrollToReference(re);
                }
            } catch (Exception x) {
                System.err.println(x);
            }
        }
    }
    
    /**
     * Selects the path in the tree, which notifies the selection listeners, and scrolls the tree
     * so that the path is visible.
     */
    public void setSelectedPath(TreePath tp) {
        toc.getSelectionModel().setSelectionPath(tp);
        toc.scrollPathToVisible(tp);
    }
}
