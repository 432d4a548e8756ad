/*
 * Turns an HTML document element that carries a GridModel into a Swing panel holding a GridTable
 * in a scroll pane, plus a GridFooter when the model has a footer model. Every element identifier
 * of the table and footer is registered with the view eventor so that form events reach them.
 * Wheel scrolling in the grid is turned off, and the wheel events are passed on to the enclosing
 * scroll pane.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;

class GridView extends ComponentView {

	private final Form frm;
	private final TaxFormViewEventor ctrl;
	private final GridModel gmodel;

	public GridView(Form frm, Element elem, TaxFormViewEventor ctrl) {

		super(elem);

		this.ctrl = ctrl;
		this.frm = frm;

		gmodel = (GridModel)elem.getAttributes().getAttribute(TaxHtmlDocument.GridModelAttribute);

		// A missing grid model is reported as fatal; createComponent reads gmodel without a
		// further check.
		if(gmodel == null) {
			frm.getErrorHandler().fatal(new AssertionError("Null grid model"));
		}
	}

	protected Component createComponent() {

		final JPanel p = new JPanel();
		BorderLayout bl = new BorderLayout(1, 1);

		p.setLayout(bl);
		final GridTable table = new GridTable(frm, gmodel);

		for(ElementIdentifier eid : table.getElementIdentifiers()) {
			ctrl.addComponent(table, eid);
		}
		final JScrollPane sp = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		sp.addMouseWheelListener(new MouseWheelListener() {

			public void mouseWheelMoved(MouseWheelEvent e) {

				// Wheel scrolling is disabled further down, so this early return is skipped and
				// the event is forwarded.
				if(sp.isWheelScrollingEnabled()) {
					return;
				}

				// pass wheel events on to the enclosing scroll pane
				Component c = SwingUtilities.getAncestorOfClass(JScrollPane.class, sp);

				if(c == null) {
					return;
				}
				c.dispatchEvent(e);
			}
		});

		sp.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				// Clicking the scroll pane area moves keyboard focus up one focus cycle, away from
				// the table cells.
				KeyboardFocusManager.getCurrentKeyboardFocusManager().upFocusCycle();
			}
		});

		sp.setWheelScrollingEnabled(false);

		p.add(sp, BorderLayout.CENTER);

		if(gmodel.fmodel != null) {

			GridFooter footer = new GridFooter(table, gmodel, frm);

			for(ElementIdentifier eid : footer.getElementIdentifiers()) {
				ctrl.addComponent(footer, eid);
			}
			p.add(footer, BorderLayout.SOUTH);
			// The footer listens to the panel's resize events.
			p.addComponentListener(footer);
		}
		p.validate();
		return p;
	}
}
