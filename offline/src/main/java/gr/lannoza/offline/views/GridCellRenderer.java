package gr.lannoza.offline.views;

import gr.lannoza.offline.formatting.TaxFormat;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a grid cell as text, through the display format when one is given. With
 * <code>shade</code> set, cells that can't be edited are grey, like the combo cells; else every
 * cell takes the background colour.
 */
class GridCellRenderer extends DefaultTableCellRenderer {

    private final TaxFormat format;
    private final boolean shade;
    private final Color background;

    GridCellRenderer() {
        this(null);
    }

    GridCellRenderer(TaxFormat format) {
        this(format, true, Color.WHITE);
    }

    GridCellRenderer(TaxFormat format, boolean shade, Color background) {
        this.format = format;
        this.shade = shade;
        this.background = background;
    }

    @Override
    protected void setValue(Object value) {
        setHorizontalAlignment(value instanceof BigDecimal ? RIGHT : LEADING);
        if (value == null) {
            setText("");
        } else if (format != null) {
            setText(format.format(value));
        } else {
            setText(value.toString());
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (shade && !table.getModel().isCellEditable(row, column)) {
            c.setBackground(Color.LIGHT_GRAY);
        } else {
            c.setBackground(background);
        }
        return c;
    }
}
