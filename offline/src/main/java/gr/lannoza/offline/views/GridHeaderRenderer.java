/*
 * Renders grid header cells from panels built once at construction, one per column. Each panel
 * stacks a centred header label above a parenthesised column-id label. Colours come from each
 * column's Style through the StyleSheet, falling back to the label's default background when none
 * is set. getTableCellRendererComponent ignores the cell value and returns the panel for the
 * column index, so header text is fixed after construction; getHeaderWidth exposes each panel's
 * preferred width.
 */
package gr.lannoza.offline.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.Style;
import javax.swing.text.html.StyleSheet;

class GridHeaderRenderer implements TableCellRenderer {

	/**
	 * Regex for a literal dollar sign, which marks line breaks in header and id text; "Net$Amount"
	 * renders on two lines.
	 */
	private static final String LSEP = "\\$";
	private final JPanel[] headerPanels;

	GridHeaderRenderer(String[] colids, String[] headers, Style[] styles, GridTable table, StyleSheet ss) {
		assert(headers!=null);
		assert(colids!=null);
		assert(table!=null);
		assert(colids.length==headers.length);
		ArrayList<JPanel> panels = new ArrayList<JPanel>();
		for (int k=0; k<headers.length; k++) {
			Color bg = ss.getBackground(styles[k]);
			Color fg = ss.getForeground(styles[k]);
			JPanel jp = new JPanel();
			if (bg != null)
				jp.setBackground(bg);
			if (fg != null)
				jp.setForeground(fg);
			jp.setLayout(new BorderLayout(2, 2));
			JLabel lab = makeHeaderLabel(headers[k], styles[k], ss);
			jp.add(lab, BorderLayout.NORTH);
			JLabel num = makeNumberLabel(colids[k], styles[k], ss);
			jp.add(num, BorderLayout.SOUTH);
			jp.setBorder(BorderFactory.createLineBorder(table.getGridColor()));
			panels.add(jp);
		}
		headerPanels = panels.toArray(new JPanel[0]);
	}

	private JLabel makeHeaderLabel(String s, Style st, StyleSheet ss) {
		if (s == null)
			s = "";
		JLabel jl = new JLabel();
		Color bg = ss.getBackground(st);
		Color fg = ss.getForeground(st);
		if (fg != null)
			jl.setForeground(fg);
		if (bg == null)
			bg = jl.getBackground();
		// Masking drops the alpha byte, so only the RGB part goes into the HTML bgcolor attribute.
		String col = Integer.toHexString(0x00ffffff & bg.getRGB());
		String label = "<html><body bgcolor='" + col + "' align='center'>" + s.replaceAll(LSEP, "<br>") + "</body></html>";
		jl.setHorizontalAlignment(SwingConstants.CENTER);
		jl.setVerticalAlignment(SwingConstants.CENTER);
		jl.setFocusable(false);
		jl.setText(label);
		return jl;
	}

	private JLabel makeNumberLabel(String s, Style st, StyleSheet ss) {
		String label = null;
		JLabel jl = new JLabel();
		Color bg = ss.getBackground(st);
		Color fg = ss.getForeground(st);
		if (fg != null)
			jl.setForeground(fg);
		if (bg == null)
			bg = jl.getBackground();
		String col = Integer.toHexString(0x00ffffff & bg.getRGB());
		// A null id still yields a label with an empty body, so every panel keeps the same
		// two-part layout.
		if (s == null) {
			label = "<html><body align='center' bgcolor='" + col + "'></body></html>";
		}
		else {
			label = "<html><body align='center' bgcolor='" + col + "'>(" + s.replaceAll(LSEP, "<br>")
					+ ")</body></html>";
		}
		jl.setHorizontalAlignment(SwingConstants.CENTER);
		jl.setVerticalAlignment(SwingConstants.BOTTOM);
		jl.setFocusable(false);
		jl.setText(label);
		// Opaque so the label paints its background over its whole area, not only behind the HTML
		// body.
		jl.setOpaque(true);
		jl.setBackground(bg);
		return jl;
	}

	public int getHeaderWidth(int col) {
		return headerPanels[col].getPreferredSize().width;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The column argument indexes headerPanels directly, with no view-to-model conversion.
		return headerPanels[column];
	}

}
