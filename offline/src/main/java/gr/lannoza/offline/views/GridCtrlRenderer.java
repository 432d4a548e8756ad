/*
 * Returns the same button for every delete cell, whatever the value, selection or focus. The table
 * only paints the button; clicks are handled by GridCtrlEditor.
 */
package gr.lannoza.offline.views;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the delete-row button of a grid row; {@link GridCtrlEditor} handles the click.
 */
class GridCtrlRenderer implements TableCellRenderer {

    private final JButton button;

    GridCtrlRenderer(Icon i) {
        button = new JButton(i);
        button.setBackground(Color.LIGHT_GRAY);
        // The size comes from the icon, so the button is painted at the icon's size.
        button.setSize(i.getIconWidth(), i.getIconHeight());
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return button;
    }
}
