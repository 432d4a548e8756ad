/*
 * Keeps help and error text for the fields of a form, builds the tree of validation errors, and
 * shows or hides the matching popups on key, mouse and focus events. All state is static:
 * helpMessages and errorMessages map a Key (a component, plus a Cell for a table cell) to text,
 * while nodes and errorRoot hold the reported validation exceptions. addValidationException feeds
 * both sides together: it adds a tree branch per exception and stores messages and highlights on
 * the page that holds each resolved component. The shared Listener turns user input into showHelp,
 * showError, hideHelp and hideError, which find table cells from screen points and look text up by
 * Key.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormViewFactory;
import gr.lannoza.offline.trcl.TrclValidationException;
import gr.lannoza.offline.views.AbstractGridTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * Διαχειρίζεται τα μηνύματα βοήθειας και σφαλμάτων των πεδίων της φόρμας
 * και το δέντρο με τα σφάλματα επικύρωσης.
 */
public class ErrorManager {

    /**
     * Το panel της φόρμας με τις σελίδες της
     */
    private static FormPanel fp;
    /**
     * Keyboard, Mouse και Focus οδηγείται και εδώ
     */
    private static final Listener LISTENER = new Listener();
    /**
     * Οι περιγραφές των πεδίων που απαιτούνται κατά την εισαγωγή δεδομένων
     * στο κάθε container της κάθε φόρμας που εμφανίζεται.
     */
    private static final Map<Key, String> helpMessages = new HashMap<Key, String>();
    /**
     * Error texts per field or table cell; a Set so the same message reported twice for one target
     * is kept once.
     */
    private static final Map<Key, Set<String>> errorMessages = new HashMap<Key, Set<String>>();
    /**
     * Root of the error tree; each child is one ValidationNode, so its child count is the number
     * of errors shown.
     */
    private static final RootNode errorRoot = new RootNode();
    /**
     * The model shares errorRoot, so any change to the root must be followed by a reload of the
     * tree pane to appear on screen.
     */
    private static final ErrorTreeModel TREEMODEL = new ErrorTreeModel( errorRoot);
    /**
     * Told about each new validation exception before its tree branch is built; replaceable
     * through setErrorHandler.
     */
    private static FormErrorHandler errorHandler = new DefaultErrorHandler();
    /**
     * Message pattern for the root label, filled by formatChoiceMessage with the current error
     * count.
     */
    private static final String rootMessage;
    private static final String rootChoiceZero;
    private static final String rootChoiceOne;
    private static final String rootChoiceMany;

    /**
     * Loads the root pattern and its three count variants (zero, one, many) from the global
     * resources once, when the class is first used.
     */
    static
    {
        rootMessage = TaxFormResources.GLOBALS.getString("app.error.tree.root");
        rootChoiceZero = TaxFormResources.GLOBALS.getString("app.error.tree.root.0");
        rootChoiceOne = TaxFormResources.GLOBALS.getString("app.error.tree.root.1");
        rootChoiceMany = TaxFormResources.GLOBALS.getString("app.error.tree.root.many");
    }

    /**
     * Only static members, so no instances are made.
     */
    private ErrorManager()
    {
    }

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------

    public static int errorCount()
    {
        // Counts ValidationNodes under the root, i.e. errors now shown in the tree, not individual
        // field references.
        return errorRoot.getChildCount();
    }

    static void setErrorHandler( FormErrorHandler eh)
    {

        // A null handler is ignored and the current one stays in place, so errorHandler is never
        // null.
        if( eh == null)
            return;

        errorHandler = eh;
    }

    public static TreeModel getTreeModel()
    {
        // The same model instance on every call, so all trees given it show the same errors.
        return TREEMODEL;
    }

    public static MouseListener getMouseListener()
    {

        // All three listener getters return one shared Listener, so a component may register it
        // for every kind of event.
        return LISTENER;
    }

    public static KeyListener getKeyListener()
    {

        return LISTENER;
    }

    public static FocusListener getFocusListener()
    {

        return LISTENER;
    }

    static void setFormPanel( FormPanel ufp)
    {

        // Needed by clearErrors and clearErrorHighlights to reach the pages; while it is null
        // those methods skip the highlight step.
        fp = ufp;
    }

    public static void clearErrors()
    {

        // Page highlights are cleared first; the rest of the state is reset even when no panel has
        // been set.
        if( fp != null)
        {
            for( PagePane pp: fp.getPages())
                pp.clearHighlights();
        }

        // Emptying nodes lets the same exceptions be reported again afterwards, since
        // addValidationException skips any already in this set.
        nodes.clear();
        errorMessages.clear();
        errorRoot.removeAllChildren();
        // Recomputed after removeAllChildren so the label reflects a count of zero, then the pane
        // reload shows the emptied tree.
        setRootMessage();
        TaxAppFrame.getErrorTreePane().reloadNode( errorRoot);
    }

    private static void setRootMessage()
    {
        // For example 3 errors picks the "many" variant of the pattern; 0 picks the "zero"
        // variant.
        int cnt = errorRoot.getChildCount();
        String msg;
        msg = formatChoiceMessage( cnt, rootMessage, rootChoiceZero, rootChoiceOne, rootChoiceMany);
        errorRoot.setUserObject( msg);
    }

    public static void clearErrorHighlights()
    {

        if( fp != null)
        {
            for( PagePane pp: fp.getPages())
                pp.clearHighlights();
        }
    }

    public static void clearHelpMessages()
    {

        // Also drops cell-level help, so later addHelpMessage calls for table cells are accepted
        // again.
        helpMessages.clear();
    }

    public static void addHelpMessage( JComponent field, String msg)
    {

        Key k;

        k = new Key();
        k.component = field;

        // For a plain field the latest message replaces any earlier one under the same Key.
        helpMessages.put( k, msg);
    }

    public static void addHelpMessage( JComponent table, int r, int c, String msg)
    {

        Key k;

        k = new Key();
        k.component = table;
        k.cell = new Cell( r, c);

        // Unlike the field variant, the first message for a cell wins and later ones for the same
        // row and column are ignored.
        if( !helpMessages.containsKey( k))
            helpMessages.put( k, msg);
    }

    public static void clearErrorMessages()
    {

        // Leaves the tree and the nodes set untouched; only the popup texts are dropped.
        errorMessages.clear();
    }

    private static void _addErrorMessage( Key k, String msg)
    {

        Set<String> s;

        // Appends to the existing set for this target or starts a new one, so texts for one target
        // accumulate across exceptions.
        if( errorMessages.containsKey( k))
            errorMessages.get( k).add( msg);
        else
        {
            s = new HashSet<String>();
            s.add( msg);
            errorMessages.put( k, s);
        }
    }

    public static void addErrorMessage( JComponent field, String msg)
    {

        Key k;

        k = new Key();
        k.component = field;
        _addErrorMessage( k, msg);
    }

    public static void addErrorMessage( JComponent table, int r, int c, String msg)
    {

        Key k;

        k = new Key();
        k.component = table;
        k.cell = new Cell( r, c);
        _addErrorMessage( k, msg);
    }

    public static boolean hasErrors()
    {
        // Based on the set of reported exceptions rather than on the tree, unlike errorCount.
        return 0 < nodes.size();
    }
    /**
     * Exceptions already shown; membership uses the exception's equals and hashCode to detect
     * repeats.
     */
    private static Set<TrclValidationException> nodes = new HashSet<TrclValidationException>();

    public static void addValidationException( TrclValidationException ex)
    {

        // A repeated exception is ignored completely: no handler call, no new branch, no extra
        // highlight.
        if( nodes.contains( ex))
            return;

        nodes.add( ex);
        errorHandler.error(ex);

        Form frm = ex.getForm();
        String errMsg = ex.getMessage();

        // One branch per exception, labelled with its message; its children name the elements the
        // exception refers to.
        ValidationNode vn = new ValidationNode(errMsg);

        for( ElementIdentifier eid: ex.getIdentifiers())
        {
            ReferenceNode rn = new ReferenceNode( frm, eid);
            vn.add( rn);

            // The component is looked up by the ReferenceNode constructor and may be null, in
            // which case the element still appears in the tree but gets no message or highlight.
            JComponent c = rn.comp;
            if (c != null) {

                // Every resolved component must sit inside a PagePane, since the message and
                // highlight live on that page; otherwise an AssertionError is thrown.
                PagePane pp = (PagePane) SwingUtilities.getAncestorOfClass(PagePane.class, c);
                if (pp == null) {
                    throw new AssertionError();
                }
                // Grid tables get a cell-level message and highlight, using the row and column the
                // table reports for this identifier.
                if (c instanceof AbstractGridTable) {
                    AbstractGridTable agt = (AbstractGridTable) c;
                    AbstractGridTable.Cell cell = agt.getCell(eid);
                    addErrorMessage(agt, cell.row, cell.col, errMsg);
                    pp.addErrorHighlight(agt, cell.row, cell.col);
                } else {
                    if (c != null) {
                        addErrorMessage(c, errMsg);
                        pp.addErrorHighlight(c);
                    }
                }
            }
        }

        // The tree is changed only after all references are processed, then the root label and the
        // pane are refreshed together.
        errorRoot.add( vn);
        setRootMessage();
        TaxAppFrame.getErrorTreePane().reloadNode( errorRoot);
    }

    private static void hideHelp( ComponentEvent e)
    {

        try
        {
            Component c = e.getComponent();

            // A focus event from a component with no parent uses the opposite component (the one
            // on the other side of the focus change) instead; if that is null nothing is hidden.
            if( c.getParent() == null && e instanceof FocusEvent)
            {
                FocusEvent fe = (FocusEvent)e;
                c = fe.getOppositeComponent();
            }

            Component original = c;

            // A cell editor or renderer inside a table is mapped to the table, so the table's page
            // is used.
            Component table = SwingUtilities.getAncestorOfClass( JTable.class, c);

            if( table != null)
                c = table;

            if( c instanceof JTable)
            {
                JTable jt = (JTable)c;
                Point p = original.getLocationOnScreen();
                SwingUtilities.convertPointFromScreen( p, jt);
                // Hides every help popup on the page holding the component, not just one for this
                // cell.
                hideHelpPopup( jt);                
            }
            else if( c instanceof JComponent)
                hideHelpPopup( (JComponent)c);
        }
        catch( java.awt.IllegalComponentStateException x)
        {
            // Thrown when a component is not showing on screen; logged and otherwise ignored.
            System.err.println( "hideHelp: " + x);
        }
    }

    private static void showHelp( ComponentEvent e)
    {

        try
        {
            // Help is looked up by Key; a component with no registered help shows nothing.
            Component c = e.getComponent();
            Component original = c;

            Component table = SwingUtilities.getAncestorOfClass( JTable.class, c);

            if( table != null)
                c = table;

            if( c instanceof JTable)
            {
                JTable jt = (JTable)c;
                Point p;
                // Mouse events use the pointer position; key events use the top-left of the
                // component that got the key, e.g. a cell editor, to find the cell.
                if( e instanceof MouseEvent)
                {
                    MouseEvent me = (MouseEvent)e;
                    p = me.getLocationOnScreen();
                }
                else
                    p = original.getLocationOnScreen();
                SwingUtilities.convertPointFromScreen( p, jt);

                // columnAtPoint and rowAtPoint give -1 outside the table, which yields a Key that
                // matches no registered cell, so nothing is shown.
                int col = jt.columnAtPoint( p);
                int row = jt.rowAtPoint( p);

                Key k;

                k = new Key();
                k.component = jt;
                k.cell = new Cell( row, col);

                if( !helpMessages.containsKey( k))
                    return;

                String text = helpMessages.get( k);

                showHelpPopup( jt, row, col, text);
                // Returning here keeps the table from also being looked up as a plain field below.
                return;
            }

            Key k;
            k = new Key();
            k.component = c;

            if( helpMessages.containsKey( k))
            {
                String text = helpMessages.get( k);

                // The cast relies on help being registered only for JComponents, through
                // addHelpMessage.
                showHelpPopup( (JComponent)c, text);
            }
        }
        catch( IllegalComponentStateException x)
        {}
    }

    private static void hideError( ComponentEvent e)
    {

        try
        {
            Component c = e.getComponent();

            // Same parentless focus-event handling as hideHelp, so the popup of the other side of
            // the focus change is hidden.
            if( c.getParent() == null && e instanceof FocusEvent)
            {
                FocusEvent fe = (FocusEvent)e;
                c = fe.getOppositeComponent();
            }

            Component table = SwingUtilities.getAncestorOfClass( JTable.class, c);

            if( table != null)
                c = table;

            // Both branches hide every error popup on the enclosing page.
            if( c instanceof JTable)
                hideErrorPopup( (JTable)c);
            else if( c instanceof JComponent)
                hideErrorPopup( (JComponent)c);
        }
        catch( java.awt.IllegalComponentStateException x)
        {}
    }

    private static void showError( ComponentEvent e)
    {

        try
        {
            Component c = e.getComponent();

            Component table = SwingUtilities.getAncestorOfClass( JTable.class, c);

            // Handles both a table itself and a component inside one, such as a cell editor.
            if( table instanceof JTable || c instanceof JTable)
            {
                JTable jt = (JTable)(table == null ? c: table);
                // Starts from the component's own position; the pointer position is taken only
                // when the event came straight from the table, so an editor inside the table keeps
                // its own spot.
                Point p = c.getLocationOnScreen();

                if( c instanceof JTable && e instanceof MouseEvent)
                    p = ((MouseEvent)e).getLocationOnScreen();
                
                SwingUtilities.convertPointFromScreen( p, jt);

                int col = jt.columnAtPoint( p);
                int row = jt.rowAtPoint( p);

                // Shows nothing when the cell has no recorded errors; the lookup is done in
                // showErrorPopup.
                showErrorPopup( jt, row, col);
            }
            else if( c instanceof JComponent)
                showErrorPopup( (JComponent)c);
        }
        catch( IllegalComponentStateException x)
        {}
    }

    private static String errorText( Collection<String> errors)
    {

        // Each message is followed by a blank line; the order follows the HashSet and is not
        // defined. An empty collection gives "".
        StringBuilder sb = new StringBuilder();

        for( String s: errors)
            sb.append( s).append( '\n').append( '\n');

        return sb.toString();
    }

    private static void showErrorPopup( JComponent field)
    {

        Key k = new Key();
        k.component = field;

        if( !errorMessages.containsKey( k))
            return;

        // Here the page is used without a null check, so these private variants are reached only
        // for fields that have stored errors, which addValidationException records only for
        // components inside a PagePane.
        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
        pp.displayErrorPopup( field, errorText( errorMessages.get( k)));
    }

    private static void showErrorPopup( JTable field, int r, int c)
    {

        Key k = new Key();
        k.component = field;
        k.cell = new Cell( r, c);

        if( !errorMessages.containsKey( k))
            return;

        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
        pp.displayErrorPopup( field, r, c, errorText( errorMessages.get( k)));
    }

    public static void showHelpPopup( JComponent field, String helpText)
    {
        try
        {
            // A null field returns quietly; the caller needs no check.
            if( field == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
            pp.displayHelpPopup( field, helpText);
        }
        catch( java.awt.IllegalComponentStateException x)
        {}
    }

    public static void showHelpPopup( JTable table, int r, int c, String helpText)
    {

        try
        {
            if( table == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, table);
            // A table outside any PagePane shows no help rather than failing.
            if( pp != null)
                pp.displayHelpPopup( table, r, c, helpText);
        }
        catch( java.awt.IllegalComponentStateException x)
        {
            System.err.println( "showHelpPopup: " + x);
        }
    }

    public static void hideHelpPopup( JComponent field)
    {

        // Hides all help popups on the page that holds the field, not only this field's; a field
        // outside any page does nothing.
        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
        if( pp != null)
            pp.hideHelpPopups();
    }

    ////////////////////////////////////////////////////////////////////////////

    public static void showWarningPopup( JComponent field, String helpText)
    {
        try
        {
            // Same lookup as the help popups but shown as a warning; nothing happens for a null
            // field or one outside a page.
            if( field == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
            if( pp != null)
                pp.displayWarningPopup( field, helpText);
        }
        catch( java.awt.IllegalComponentStateException x)
        {}
    }

    public static void showWarningPopup( JTable table, int r, int c, String helpText)
    {

        try
        {
            // The cell variant passes row and column through unchanged; checking them is left to
            // the page.
            if( table == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, table);
            if( pp != null)
                pp.displayWarningPopup( table, r, c, helpText);
        }
        catch( java.awt.IllegalComponentStateException x)
        {
            System.err.println( "showHelpPopup: " + x);
        }
    }

    public static void hideWarningPopup( JComponent field)
    {

        // Clears every warning popup on the field's page.
        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
        if( pp != null)
            pp.hideWarningPopups();
    }

    ////////////////////////////////////////////////////////////////////////////

    public static void showErrorPopup( JComponent field, String text)
    {
        try
        {
            // Shows the given text directly, without consulting errorMessages.
            if( field == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
            if( pp != null)
                pp.displayErrorPopup( field, text);
        }
        catch( java.awt.IllegalComponentStateException x)
        {}
    }

    public static void showErrorPopup( JTable table, int r, int c, String text)
    {

        try
        {
            // Like showErrorPopup(JComponent, String) but for one table cell; the text comes from
            // the caller, not from the stored errors.
            if( table == null)
                return;
            PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, table);
            if( pp != null)
                pp.displayErrorPopup( table, r, c, text);
        }
        catch( java.awt.IllegalComponentStateException x)
        {
            System.err.println( "showHelpPopup: " + x);
        }
    }

    public static void hideErrorPopup( JComponent field)
    {

        // Clears every error popup on the field's page.
        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, field);
        if( pp != null)
            pp.hideErrorPopups();
    }

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------

    private static class Key
    {

        /**
         * Fields are set directly after construction; equality and hash use all three with
         * null-safe comparison, so two Keys match only if each field matches.
         */
        Object component;
        Object cell;
        /**
         * Left null by every Key built in this class, so it does not affect matching here.
         */
        Object extra;

        @ Override
        public boolean equals( Object obj)
        {

            if ( obj == null)
            {
                return false;
            }
            if ( getClass() != obj.getClass())
            {
                return false;
            }
            final Key other = (Key) obj;
            // Equal when both are the same reference or both non-null and equals agrees; a null on
            // one side only fails.
            if ( this.component != other.component && ( this.component == null || !this.component.equals( other.component)))
            {
                return false;
            }
            if ( this.cell != other.cell && ( this.cell == null || !this.cell.equals( other.cell)))
            {
                return false;
            }
            if ( this.extra != other.extra && ( this.extra == null || !this.extra.equals( other.extra)))
            {
                return false;
            }
            return true;
        }

        @ Override
        public int hashCode()
        {
            // Combines the three hashes with multiplier 41; a null field adds 0.
            int hash = 3;
            hash = 41 * hash + ( this.component != null ? this.component.hashCode(): 0);
            hash = 41 * hash + ( this.cell != null ? this.cell.hashCode(): 0);
            hash = 41 * hash + ( this.extra != null ? this.extra.hashCode(): 0);
            return hash;
        }
    }

    static class Cell
    {

        /**
         * i holds the row and j the column, as passed by every constructor call in this class.
         */
        public final int i;
        public final int j;

        Cell( int i, int j)
        {

            this.i = i;
            this.j = j;
        }

        @ Override
        public boolean equals( Object obj)
        {

            if ( obj == null)
            {
                return false;
            }
            if ( getClass() != obj.getClass())
            {
                return false;
            }
            final Cell other = (Cell) obj;
            if ( this.i != other.i)
            {
                return false;
            }
            if ( this.j != other.j)
            {
                return false;
            }
            return true;
        }

        @ Override
        public int hashCode()
        {
            // For example Cell(2, 3): 97*7 + 2 = 681, then 97*681 + 3 = 66060.
            int hash = 7;
            hash = 97 * hash + this.i;
            hash = 97 * hash + this.j;
            return hash;
        }
    }

    private static class Listener implements
            MouseListener,
            KeyListener,
            FocusListener
    {

        /**
         * Acts only on key presses; the other key and mouse-button callbacks do nothing.
         */
        public void keyPressed( KeyEvent e)
        {

            int kc = e.getKeyCode();
            int km = e.getModifiersEx();
            switch ( kc)
            {
                // Escape closes both the help and the error popups.
                case KeyEvent.VK_ESCAPE:
                    hideHelp( e);
                    hideError( e);
                    break;
                case KeyEvent.VK_F1:
                case KeyEvent.VK_HELP:
                    // Ctrl with F1 or Help shows the errors for the focused field or cell; without
                    // Ctrl it shows the help.
                    if ( ( km & KeyEvent.CTRL_DOWN_MASK) == KeyEvent.CTRL_DOWN_MASK)
                        showError( e);
                    else
                        showHelp( e);
                    break;
            }
        }

        public void keyReleased( KeyEvent e)
        {
        }

        public void keyTyped( KeyEvent e)
        {
        }

        public void mousePressed( MouseEvent e)
        {
        }

        public void mouseReleased( MouseEvent e)
        {
        }

        public void focusGained( FocusEvent e)
        {
            // Gaining focus closes error popups but leaves help open.
            hideError( e);
        }

        public void focusLost( FocusEvent e)
        {
            // Losing focus closes both kinds of popup.
            hideError( e);
            hideHelp( e);
        }

        public void mouseClicked( MouseEvent e)
        {
        }

        public void mouseEntered( MouseEvent e)
        {
            // Entering or leaving a component with the pointer hides error popups.
            hideError( e);
        }

        public void mouseExited( MouseEvent e)
        {
            hideError( e);
        }
    }

    private static void setTabFocus( Component c)
    {

        // Stops quietly when the component is not on a page or the page is not inside a tabbed
        // pane.
        PagePane pp = (PagePane)SwingUtilities.getAncestorOfClass( PagePane.class, c);
        if( pp == null)
            return;

        JTabbedPane tp = (JTabbedPane)SwingUtilities.getAncestorOfClass( JTabbedPane.class, pp);
        if( tp == null)
            return;

        // Selects the direct tab child that contains the page, which may be the page itself or a
        // wrapper around it.
        for( Component z: tp.getComponents())
        {
            if( SwingUtilities.isDescendingFrom( pp, z))
            {
                tp.setSelectedComponent( z);
                break;
            }
        }
    }

    static void processTreeSelection( Object node)
    {

        if( node instanceof RootNode)
        {

        }

        if( node instanceof ValidationNode)
        {

        }

        // Only reference nodes move focus; they point at a field through their component.
        if( node instanceof ReferenceNode)
        {
            ReferenceNode rn = (ReferenceNode)node;

            Component c = rn.comp;
            // Elements with no resolved component cannot be navigated to.
            if( c == null)
                return;

            // The tab is switched first so the component is showing when it asks for focus.
            setTabFocus( c);

            if( c instanceof AbstractGridTable)
            {
                AbstractGridTable agt = (AbstractGridTable)c;
                AbstractGridTable.Cell cell = agt.getCell( rn.eid);

                agt.requestFocus();
                // Passes the column before the target, or 0 for the first column: cell (4,3) gives
                // (4,2), cell (4,0) gives (4,0).
                agt.traverseSelectionForward( cell.row, cell.col > 0 ? cell.col - 1: 0);
            }
            else
            {
                // Moves focus up one focus cycle before asking for it on the component.
                c.transferFocusUpCycle();
                c.requestFocus();
            }
        }
    }

    //--------------------------------------------------------------------------

    private static class ErrorTreeCellRenderer extends DefaultTreeCellRenderer
    {

        /**
         * Both fonts are taken from the first rendered component and reused for every later cell.
         */
        private Font bold;
        private Font plain;

        @ Override
        public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
        {

            // indicates which component will render as
            Component c = super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus);

            if( plain == null)
                plain = c.getFont();

            if( bold == null)
                bold = c.getFont().deriveFont( Font.BOLD);

            // Error messages are drawn in bold red.
            if( value instanceof ValidationNode)
            {
                c.setForeground( Color.RED);
                c.setFont( bold);
            }

            if( value instanceof ReferenceNode)
            {

                ReferenceNode rn = (ReferenceNode)value;

                if( rn.comp != null)
                {
                    // Focusable targets, which can be navigated to, are bold blue; others are
                    // plain black, and entries with no component are light gray.
                    if( rn.comp.isFocusable())
                    {
                        c.setFont( bold);
                        c.setForeground( Color.BLUE);
                    }
                    else
                    {
                        c.setFont( plain);
                        c.setForeground( Color.BLACK);
                    }
                }
                else
                {
                    c.setFont( plain);
                    c.setForeground( Color.LIGHT_GRAY);
                }
            }

            if( value instanceof RootNode)
            {

                RootNode rn = (RootNode)value;

                c.setFont( bold);

                // The root is red while there are errors and green when the tree is empty.
                if( rn.getChildCount() > 0)
                    c.setForeground( Color.RED);
                else
                {
                    Color green = new Color( 0x1f, 0x6b, 0x14);
                    c.setForeground( green);
                }
            }
            return c;
        }

        @Override
        public Icon getClosedIcon()
        {
            // Each icon getter returns null so tree rows are drawn without icons.
            return null;
        }

        @Override
        public Icon getDefaultClosedIcon()
        {
            return null;
        }

        @Override
        public Icon getDefaultOpenIcon()
        {
            return null;
        }

        @Override
        public Icon getOpenIcon()
        {
            return null;
        }

        @Override
        public Icon getDefaultLeafIcon()
        {
            return null;
        }

        @ Override
        public Icon getLeafIcon()
        {
            return null;
        }
    }

    static TreeCellRenderer getTreeCellRenderer()
    {

        // A new renderer per call, so each tree keeps its own cached fonts.
        return new ErrorTreeCellRenderer();
    }

    //--------------------------------------------------------------------------

    private static class ErrorTreeModel extends DefaultTreeModel
    {

        public ErrorTreeModel( TreeNode root)
        {

            // asksAllowsChildren is true, so a node counts as a leaf by whether it allows
            // children; ReferenceNodes are built with that flag off.
            super( root, true);
        }
    }

    private static class RootNode extends DefaultMutableTreeNode
    {
        /**
         * Mirrors the children so add can reject a node already present; both remove methods keep
         * it in step.
         */
        private Set<Object> childs = new HashSet<Object>();

        @Override
        public void remove( int childIndex)
        {
            // The child is looked up first because the index is no longer valid after
            // super.remove.
            TreeNode tn = getChildAt( childIndex);
            if( childs.contains( tn))
                childs.remove( tn);
            super.remove(  childIndex);
        }

        @Override
        public void remove( MutableTreeNode aChild)
        {
            if( childs.contains( aChild))
                childs.remove( aChild);
            super.remove( aChild);
        }

        @Override
        public void add( MutableTreeNode newChild)
        {
            // A repeated add is ignored rather than moving the node.
            if( childs.contains( newChild))
                return;
            childs.add( newChild);
            super.add(newChild);
        }
    }

    //--------------------------------------------------------------------------

    private static class ValidationNode extends DefaultMutableTreeNode
    {

        /**
         * The exception's message, also the node's user object and so its label.
         */
        final String msg;
        private Set<Object> childs = new HashSet<Object>();

        public ValidationNode( String msg)
        {
            super( msg);

            this.msg = msg;
        }

        @Override
        public void remove( int childIndex)
        {
            TreeNode tn = getChildAt( childIndex);
            if( childs.contains( tn))
                childs.remove( tn);
            super.remove(  childIndex);
        }

        @Override
        public void remove( MutableTreeNode aChild)
        {
            if( childs.contains( aChild))
                childs.remove( aChild);
            super.remove( aChild);
        }

        @Override
        public void add( MutableTreeNode newChild)
        {
            if( childs.contains( newChild))
                return;
            childs.add( newChild);
            super.add(newChild);
        }
    }

    //--------------------------------------------------------------------------

    private static class ReferenceNode extends DefaultMutableTreeNode
    {

        final Form frm;
        final ElementIdentifier eid;
        final JComponent comp;

        public ReferenceNode( Form frm, ElementIdentifier eid)
        {

            // The label is the form's display name for the element; the node allows no children.
            super( frm.getNiceName( eid), false);

            this.frm = frm;
            this.eid = eid;

            FormViewFactory fvf = frm.getViewFactory();
            // May be null when the view factory has no component for this element; the renderer
            // and processTreeSelection handle that.
            comp = fvf.getComponentByID( eid);
        }

        @ Override
        public boolean isLeaf()
        {
            // Always a leaf, even if children were somehow added.
            return true;
        }
    }

    //--------------------------------------------------------------------------
    
    private static String formatChoiceMessage( int number, String message, String choiceZero, String choiceOne, String choiceMany)
    {
        MessageFormat mf = new MessageFormat( "");
        // ChoiceFormat picks by count: below 1 (including negatives) uses choiceZero, 1 uses
        // choiceOne, 2 or more uses choiceMany.
        double[] limits = {0, 1, 2};
        String[] formats = {choiceZero, choiceOne, choiceMany};
        ChoiceFormat cf = new ChoiceFormat( limits, formats);

        mf.applyPattern( message);
        // setFormats assigns formats by the order the elements appear in the pattern, so the first
        // placeholder gets the choice and the second the plain number.
        mf.setFormats( new Format[] { cf, NumberFormat.getInstance() });

        // The count is passed twice so both placeholders receive it; for 5 the many variant is
        // chosen and the number prints as 5.
        Object[] objs = new Object[] { number, number };
        return mf.format( objs);
    }
}
