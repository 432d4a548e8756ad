/*
 * Edits one table cell with a single shared text field or check box, and the same component is
 * reused for every cell it edits. When an edit starts, it registers a help message for the cell
 * from the model's attributes. On the first edit only, it also adds the table-model, mouse, focus
 * and key listeners. Editing ends through stopCellEditing, which checks the input verifier and
 * formatted-field validity before committing. Tab, Enter, a check-box toggle or a lost focus then
 * ends the edit, and all but focus loss move the selection to the neighbouring cell. For check
 * boxes, the cell value is read and written as BigDecimal one or zero or as Boolean, depending on
 * type.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.DataType;
import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.forms.ElementIdentifier;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;

class GridCellEditor extends DefaultCellEditor implements TableCellEditor, KeyListener, TableModelListener, ActionListener, FocusListener {
	/**
	 * Only the check-box path reads type; the text-field constructor sets UNK.
	 */
	final DataType type;
	final JComponent comp;
	final AttributedTableModel tm;
	/**
	 * Set after the first initComponent call so the shared component does not collect a duplicate
	 * set of listeners on every edit.
	 */
	boolean init;
	
	GridCellEditor( JTextField c, AttributedTableModel tm ) {
		super(c);
		type = DataType.UNK;
		comp = c;
		this.tm = tm;
		
		c.setRequestFocusEnabled(true);
		c.addFocusListener(this);
	}
	
	GridCellEditor( JCheckBox c, AttributedTableModel tm, DataType type ) {
		super( c );
		this.type = type;
		comp = c;
		this.tm = tm;

		c.setRequestFocusEnabled(true);
		c.setHorizontalAlignment( SwingConstants.CENTER );
		c.addActionListener(this);
		c.addFocusListener(this);
	}

	/**
	 * Runs on every edit start; the help message is registered only when the cell has an
	 * ElementIdentifier. Check boxes get a fixed message, and other components get one built from
	 * the cell attributes.
	 */
	private void initComponent( JTable table, Component c, int row, int column, ElementIdentifier eid ) {
		Map<String,String> attrs = new HashMap<String,String>();
		if( eid != null ) {
			attrs = tm.getAttributesAt(row, column);
			String ht = "";
			if( c instanceof JCheckBox ) {
				ht = HelpMessages.makeCheckMessage();
			} else {
				ht = HelpMessages.makeHelpMessage( attrs );
			}
			ErrorManager.addHelpMessage(table, row, column, ht );
		}

		if( !init ) {
			table.getModel().addTableModelListener(this);
			c.addMouseListener(ErrorManager.getMouseListener());
			c.addFocusListener( ErrorManager.getFocusListener() );
			c.addKeyListener( ErrorManager.getKeyListener() );
			c.addKeyListener( this );
			init = true;
		}		
	}
	
	/**
	 * Returning false keeps the editor open. Order matters: the input verifier runs first, then an
	 * invalid formatted edit is refused, and only then is commitEdit called so the formatted value
	 * is current before the superclass reads it.
	 */
	public boolean stopCellEditing() {
		Component c = comp;
		if( c instanceof JTextField ) {
			JTextField jtf = (JTextField) c;
			InputVerifier iv = jtf.getInputVerifier();
			if( iv!=null && !iv.verify( jtf ) ) {
				return false;
			} else if( jtf instanceof JFormattedTextField ) {
				JFormattedTextField ftf = (JFormattedTextField) jtf;
				if( !ftf.isEditValid() ) {
					return false;
				} else try {
					ftf.commitEdit();
				} catch( ParseException exc ) {
					return false;
				}
			}		
		}
		return super.stopCellEditing();
	}
	
	@Override
	public void tableChanged( TableModelEvent e ) {
		// 2111 is the type of the event that GridTable's deleteRow fires before it moves rows up.
		if( e.getType() == 2111 ) {
			super.stopCellEditing();
		}
	}

	@Override
	public Object getCellEditorValue() {
		Component c = comp;
		if( c instanceof JTextField ) {
			JTextField jtf = (JTextField) c;
			Object o = null;
			// Formatted fields return their committed value object, and plain fields return raw
			// text.
			if( jtf instanceof JFormattedTextField ) {
				JFormattedTextField jftf = (JFormattedTextField) jtf; 
				o = jftf.getValue();
			} else {
				o = jtf.getText();
			}
			return o;
		} else if( c instanceof JCheckBox ) {
			JCheckBox jcb = (JCheckBox) c;
			boolean b = jcb.isSelected();
			switch( type ) {
			case NUMERIC:
				// A NUMERIC check box stores a BigDecimal, so a checked box becomes 1 and an
				// unchecked one 0.
				return b ? BigDecimal.ONE : BigDecimal.ZERO;
			case BOOLEAN:
				return b;
			default:
				throw new AssertionError();
			}
		} else {
			throw new AssertionError(c + " is an unsupported Component for " + this );
		}
	}

	@Override
	public Component getTableCellEditorComponent(final JTable table, Object value,
			boolean isSelected, final int row, final int column) {
		Component c = comp;
		ElementIdentifier eid = tm.getElementIdentifierAt(row, column);
		initComponent( table, c, row, column, eid );

		if( c instanceof JTextField ) {
			JTextField jtf = (JTextField) c;
			if( jtf instanceof JFormattedTextField ) {
				JFormattedTextField jftf = (JFormattedTextField) jtf;
				jftf.setValue(value);
			} else {
				jtf.setText( value==null ? "" : value.toString() );
			}
			return jtf;
		} else if( c instanceof JCheckBox ) {
			JCheckBox jcb = (JCheckBox) c;
			// A null value always shows unchecked.
			if( value == null ) {
				jcb.setSelected( false );
			} else switch( type ) {
			case NUMERIC:
				// compareTo ignores scale, so 0.00 also shows unchecked, while any other number,
				// such as 2, shows checked.
				if( BigDecimal.ZERO.compareTo( (BigDecimal)value ) == 0 )
					jcb.setSelected( false );
				else
					jcb.setSelected( true );
				break;
			case BOOLEAN:
				jcb.setSelected( (Boolean) value );
				break;
			}
			return jcb;
		} else {
			throw new AssertionError(c + " is an unsupported Component for " + this );
		}
	}

	/**
	 * Tab and Enter end the edit and move the selection. If the verifier rejects the content, the
	 * key press returns early and the editor stays open.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		int k = e.getKeyCode();
		if( k == KeyEvent.VK_TAB || k == KeyEvent.VK_ENTER ) {
			Component parent = SwingUtilities.getAncestorOfClass(AbstractGridTable.class, comp);
			if( parent instanceof AbstractGridTable ) {
				AbstractGridTable tab = (AbstractGridTable) parent;
				if( tab instanceof AbstractGridTable ) {
					// The selected row and column are read before focus is cleared and editing
					// stops, and they serve as the start for traversal.
					final int rowIdx = tab.getSelectedRow();
					final int colIdx = tab.getSelectedColumn();
					if( comp.getInputVerifier() != null && !comp.getInputVerifier().verify( comp ) )
						return;

					KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();		
					stopCellEditing();			

					// Shift moves backward; every other modifier state moves forward.
					if( e.getModifiers()==KeyEvent.SHIFT_MASK )
						tab.traverseSelectionBackward( rowIdx, colIdx );
					else 
						tab.traverseSelectionForward( rowIdx, colIdx );
				}
			}
		}
	}
	@Override
	public void keyReleased(KeyEvent e) {}
	@Override
	public void keyTyped(KeyEvent e) {}

	@Override
	public void actionPerformed(ActionEvent e) {
		Component parent = SwingUtilities.getAncestorOfClass(AbstractGridTable.class, comp);
		if( parent instanceof AbstractGridTable ) {
			AbstractGridTable tab = (AbstractGridTable) parent;
			if( tab instanceof AbstractGridTable ) {
				final int rowIdx = tab.getSelectedRow();
				final int colIdx = tab.getSelectedColumn();

				KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();					

				if( e.getModifiers()==ActionEvent.SHIFT_MASK )
					tab.traverseSelectionBackward( rowIdx, colIdx );
				else 
					tab.traverseSelectionForward( rowIdx, colIdx );
			}
		}
	}

	@Override
	public void focusGained(FocusEvent e) {}

	@Override
	public void focusLost(FocusEvent e) {
		stopCellEditing();
	}
}
