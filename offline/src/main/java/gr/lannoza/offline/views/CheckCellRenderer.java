package gr.lannoza.offline.views;

import gr.lannoza.offline.DataType;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a boolean or numeric grid cell as a check box, by the rules of the check-box
 * {@link GridCellEditor}: null is unchecked, a number is checked unless it is zero.
 */
class CheckCellRenderer implements TableCellRenderer {

    private final JCheckBox box = new JCheckBox();
    private final DataType type;

    CheckCellRenderer(DataType type) {
        this.type = type;
        box.setHorizontalAlignment(SwingConstants.CENTER);
        box.setBorderPainted(false);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        if (value == null) {
            box.setSelected(false);
        } else switch (type) {
        case NUMERIC:
            box.setSelected(BigDecimal.ZERO.compareTo((BigDecimal) value) != 0);
            break;
        case BOOLEAN:
            box.setSelected((Boolean) value);
            break;
        default:
            break;
        }
        box.setEnabled(table.getModel().isCellEditable(row, column));
        box.setBackground(Color.WHITE);
        return box;
    }
}
