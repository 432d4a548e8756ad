/*
 * Provides a table cell editor whose component is a delete button for a grid row. Clicking the
 * button runs the attached action, which asks for confirmation in an internal dialog. On a yes
 * answer, it finds the row under the button and deletes it through the grid's model. The editor
 * also listens to the button itself and stops editing on each click. The stored value and the
 * returned component are always that same button.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.TaxFormResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class GridCtrlEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {
	private final JButton button;
	private final GridTable table;
	private final GridTable.GridTableModel model;
	/**
	 * Cached outermost JPanel ancestor of the table, found on first use and used as the dialog's
	 * parent.
	 */
	private Component parent;
	/**
	 * Row of the last confirmed deletion, taken from the button's position.
	 */
	private int row;

	GridCtrlEditor( Icon i, GridTable table ){
		this.table=table;
		this.model=((GridTable.GridTableModel) table.getModel());
		button=new JButton( i );
		button.setAction(
				new AbstractAction() {

					// Walks from the table up through its parents and keeps the last JPanel seen,
					// so the result is the outermost one. The result is cached, even when it is
					// null.
					private Component getTableParent(){
						if (parent == null) {
							JPanel p = null;
							for (Component c = table; c != null; c = c.getParent())
								if (c instanceof JPanel)
									p = (JPanel) c;
							return parent = p;
						}
						return parent;
					}
					
					// The first format element in the pattern gets the choice format and the
					// second gets a number format. With limits 1 and 2, a count of 1 picks
					// choiceOne and a count of 2 or more picks choiceMany.
					private String formatChoiceMessage(int number, String message, String choiceOne, String choiceMany) {
					    MessageFormat mf = new MessageFormat("");
					    double[] limits = {1, 2};
					    String[] formats = {choiceOne, choiceMany};
					    ChoiceFormat cf = new ChoiceFormat(limits, formats);
					    mf.applyPattern(message);
					    mf.setFormats(new Format[]{cf, NumberFormat.getInstance()});
					    return mf.format(new Object[]{number, number});
					}

					
					public void actionPerformed( ActionEvent e ) {
						String msg= TaxFormResources.GLOBALS.getString("grid.delrow.confirm"); //$NON-NLS-1$
						String ch1 = TaxFormResources.GLOBALS.getString("grid.delrow.confirm.1"); //$NON-NLS-1$
						String chm = TaxFormResources.GLOBALS.getString("grid.delrow.confirm.many"); //$NON-NLS-1$
						msg = formatChoiceMessage(1, msg, ch1, chm);
						
						final String YES = TaxFormResources.GLOBALS.getString( "app.yes" );
						final String NO = TaxFormResources.GLOBALS.getString( "app.no" );
						final String CONFIRM = TaxFormResources.GLOBALS.getString( "app.confirm" );
						
						String[] opts = new String[]{ YES, NO };
						Component c=getTableParent();
						// The dialog returns the index of the chosen option, so 0 means YES; any
						// other answer, including closing the dialog, cancels.
						if( 0 != JOptionPane.showInternalOptionDialog(
								c,
								msg, 								
								CONFIRM,
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,
								opts,
								opts[0] ) )
							return;
						final Point p=button.getLocation();
						// While the button is the active editor it sits inside the table, so its
						// location maps to the row being edited.
						row=table.rowAtPoint(p);
						model.deleteRow( row );
					}
				}
		);
		button.setBackground( Color.LIGHT_GRAY );
		button.setSize( i.getIconWidth(), i.getIconHeight() );
		button.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		fireEditingStopped();
	}

	public boolean isCellEditable(EventObject anEvent) {
		return true;
	}

	/**
	 * Returning false means clicking the button does not change the table selection.
	 */
	public boolean shouldSelectCell(EventObject anEvent) {
		return false;
	}

	public boolean stopCellEditing() {
		return super.stopCellEditing();
	}

	public void cancelCellEditing() {
		super.cancelCellEditing();
	}

	public Object getCellEditorValue() {
		return button;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		return button;
	}
};
