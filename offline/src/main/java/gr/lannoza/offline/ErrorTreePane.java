/*
 * Shows the error tree supplied by ErrorManager in a non-editable, single-selection JTree inside a
 * scroll pane, and passes each newly selected node to ErrorManager.processTreeSelection.
 * ErrorManager supplies both the model and the cell renderer when the pane is built. reloadNode
 * fires a structure change for a subtree while the reloading flag is set, so the inner listener
 * ignores any selection events that the reload raises. currentSelection holds the last node passed
 * on, or null once the selection is cleared.
 */
package gr.lannoza.offline;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ErrorTreePane extends JPanel {

    /* suppresses selection handling while the model is being reloaded */
    boolean reloading = false;
    private final JTree errorTree = new JTree();
    /**
     * The last component of the new lead path, set only by the listener outside reloads; null
     * after the selection is cleared.
     */
    private Object currentSelection;

    public ErrorTreePane() {
        errorTree.setEditable(false);
        errorTree.setShowsRootHandles(false);
        errorTree.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        setLayout(new BorderLayout());
        TreeModel tm = ErrorManager.getTreeModel();
        errorTree.setModel(tm);
        // With single selection, getNewLeadSelectionPath in the listener describes the whole
        // selection.
        errorTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        errorTree.addTreeSelectionListener(new ErrorSelectionListener());
        errorTree.setCellRenderer(ErrorManager.getTreeCellRenderer());
        add(makeScrollPane(errorTree));
    }

    /**
     * Only a DefaultTreeModel can be reloaded; any other model leaves the tree untouched.
     * reload(node) can clear the selection, and because reloading is set meanwhile, those
     * selection events neither change currentSelection nor reach ErrorManager.
     */
    void reloadNode(TreeNode node) {
        reloading = true;
        TreeModel tm = errorTree.getModel();
        if (tm instanceof DefaultTreeModel) {
            DefaultTreeModel dtm = (DefaultTreeModel) tm;
            dtm.reload(node);
        }
        reloading = false;
    }

    public JTree getTree() {
        return errorTree;
    }

    private static JComponent makeScrollPane(JComponent c) {
        JScrollPane spane = new JScrollPane(c,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        spane.setAlignmentX(Component.LEFT_ALIGNMENT);
        return spane;
    }

    private class ErrorSelectionListener implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent e) {
            // Events raised inside reloadNode are dropped entirely.
            if (! reloading) {
                TreePath tp = e.getNewLeadSelectionPath();
                // Single selection mode means there is at most one selected path. When the selection
                // is cleared, there is no new path and nothing is passed on.
                if (tp == null) {
                    currentSelection = null;
                    return;
                }
                currentSelection = tp.getLastPathComponent();
                ErrorManager.processTreeSelection(currentSelection);
            }
        }
    }

}
