/*
 * Keeps Swing form controls in step with a form model: it registers itself as a model listener,
 * maps element identifiers to the components passed to addComponent, and on each value change
 * finds the element's component and updates its state and tooltip according to the component's
 * type. Grid tables receive the raw events and handle them themselves. Read-only property events
 * make text fields non-editable and recolor them from the form's style sheet, or disable other
 * components. The form and model are held weakly, so the accessors throw an AssertionError once
 * either has been collected, and errors in the update handlers go to the error handler.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.DataType;
import gr.lannoza.offline.DefaultErrorHandler;
import gr.lannoza.offline.TaxApp;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormModelEvent;
import gr.lannoza.offline.forms.FormModelListener;
import gr.lannoza.offline.forms.FormViewEvent;
import gr.lannoza.offline.forms.FormViewListener;

import java.awt.Color;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.Style;
import javax.swing.text.html.Option;
import javax.swing.text.html.StyleSheet;

/**
 * Dispatches events in response to events fired by the model.
 */

public class TaxFormViewEventor 
implements FormModelListener, FormViewListener
{
    /**
     * Held weakly so this listener does not keep the form or its model reachable; form() and
     * model() turn a cleared reference into an AssertionError.
     */
    private final WeakReference<Form> frmRef;
    private final WeakReference<FormModel> mdlRef;
    private final FormErrorHandler errorHandler;
    /**
     * Keys are held weakly, so an entry disappears once its identifier is no longer reachable
     * elsewhere; a later put for the same identifier replaces the earlier component.
     */
    private final Map<ElementIdentifier, JComponent> map = new WeakHashMap<ElementIdentifier, JComponent>();

    /**
     * Registers as a model listener during construction; when the form supplies no error handler,
     * a DefaultErrorHandler receives the errors caught by the update methods.
     */
    public TaxFormViewEventor(final Form frm) {
        final FormModel model = frm.getModel();
        final FormErrorHandler eh = frm.getErrorHandler();
        this.errorHandler = eh != null ? eh : new DefaultErrorHandler();
        model.addFormModelListener(this);
        this.mdlRef = new WeakReference<FormModel>(model);
        this.frmRef = new WeakReference<Form>(frm);
        
    }
    
    FormModel model() {
        final FormModel model = this.mdlRef.get();
        if (null == model) {
            throw new AssertionError("form model garbaged collected");
        }
        return model;
    }
    
    Form form() {
        final Form form = this.frmRef.get();
        if (null == form) {
            throw new AssertionError("form garbaged collected");
        }
        return form;
    }
    
    /**
     * Null arguments are reported through the model's error handler rather than this eventor's own
     * handler.
     */
    public void addComponent(final JComponent c, final ElementIdentifier id) {
        if (null == id) {
            this.model().getErrorHandler().fatal(new NullPointerException("id"));
        }
        if (null == c) {
            this.model().getErrorHandler().fatal(new NullPointerException("c"));
        }
        this.map.put(id, c);
    }

    /**
     * Returns null for an identifier that was never registered or whose entry the weak map has
     * dropped.
     */
    public JComponent getComponentByID(final ElementIdentifier id) {
        final JComponent c = this.map.get(id);
        return c;
    }
    
    /**
     * An empty display string is shown as the NOTHING resource text; in test mode the element name
     * is prefixed, so an element named X with empty text shows "X=" followed by that text.
     */
    private static void setTooltip(final JComponent c, final ElementIdentifier id, final String text) {
        final String x = "".equals(text) ? NOTHING : text;
        if (TaxApp.inTestMode())
            c.setToolTipText(id.name() + "=" + x);
        else 
            c.setToolTipText(x);
    }
    /**
     * Grid tables work out the affected cell themselves, so they get the whole event; any
     * exception goes to the error handler instead of propagating back to the model.
     */
    private void handleEvent(final AbstractGridTable grid, final FormModelEvent evt) {
        try {
            grid.elementValueChanged(evt);
        }
        catch (Exception ex) {
            this.errorHandler.error(ex);
        }
    }
    /**
     * The tooltip is set from the formatted value before the null check, so a cleared element
     * still updates it; the element's "type" attribute decides how a non-null value becomes a
     * tick.
     */
    private void handleEvent(final JCheckBox checkBox, final Object newValue, final ElementIdentifier id) {
        try {
            final boolean isSelected = checkBox.isSelected();
            final Map<String, String> attrs = this.model().getElementAttributes(id);
            final String display = FormatFactory.makeDisplayFormat(attrs).format(newValue);
            setTooltip(checkBox, id, display);
            if (null == newValue) {
                checkBox.setSelected(false);
                return;
            }
            final String typeName = attrs.get("type").toUpperCase();
            final DataType type = DataType.valueOf(typeName);
            switch (type) {
                case NUMERIC: {
                    // compareTo ignores scale, so 1 and 1.00 both tick the box while 0 or 2 clear
                    // it; a value that is not a BigDecimal fails the cast and lands in the catch.
                    checkBox.setSelected(BigDecimal.ONE.compareTo((BigDecimal) newValue) == 0);
                    break;
                }
                case BOOLEAN: {
                    checkBox.setSelected(Boolean.TRUE.equals(newValue));
                    break;
                }
                // Any type other than NUMERIC or BOOLEAN reaches this AssertionError, which the
                // catch below hands to the error handler.
                default: {
                    throw new AssertionError();
                }
            }
        }
        catch (Exception ex) {
            this.errorHandler.error(ex);
        }
    }
    /**
     * Options are matched by their value against the formatted display string, not by index or
     * label.
     */
    private void handleEvent(final JComboBox comboBox, final Object newValue, final ElementIdentifier id) {
            try {
                final String display = FormatFactory.makeDisplayFormat(this.model().getElementAttributes(id)).format(newValue);
                setTooltip(comboBox, id, display);
                // An empty display string clears the selection.
                if ("".equals(display)) {
                    comboBox.setSelectedIndex(-1);
                    return;
                }
                final Option o = (Option) comboBox.getSelectedItem();
                final String s = o == null ? null : o.getValue();
                // Skips the search when the currently selected option already matches the display
                // string.
                if (s == null ? display == null : s.equals(display)) {
                    return;
                }
                // Selects the first option whose value equals the display string; if none matches,
                // the current selection is left unchanged.
                final int cnt = comboBox.getItemCount();
                for (int i = 0; i < cnt; i++) {
                    final Option io = (Option) comboBox.getItemAt(i);
                    final String z = io.getValue();
                    if (z == null ? display == null : z.equals(display)) {
                        comboBox.setSelectedItem(io);
                        return;
                    }
                }
            }
            catch (Exception ex) {
                this.errorHandler.error(ex);
            }
        }
    private void handleEvent(final JFormattedTextField textField, final Object newValue, final ElementIdentifier id) {
        try {
                final String display = FormatFactory.makeDisplayFormat(this.model().getElementAttributes(id)).format(newValue);
                setTooltip(textField, id, display);
                // Equal values leave the field untouched, and a null field value is only replaced
                // by a non-null one.
                final Object o = textField.getValue();
                if (o == null ? newValue != null : !o.equals(newValue)) {
                    textField.setValue(newValue);
                }
            }
        catch (Exception ex) {
            this.errorHandler.error(ex);
        }
    }
    /**
     * The radio button stands for its whole ButtonGroup: each button whose model's string form
     * equals the value's string form is selected, and a null value selects the group's
     * RadioGroupSentinal button.
     */
    private void handleEvent(final JRadioButton radioButton, final Object newValue, final ElementIdentifier id) {
        try {
            final ButtonModel bm = radioButton.getModel();
            if (bm instanceof DefaultButtonModel) {
                final DefaultButtonModel dbm = (DefaultButtonModel) bm;
                final ButtonGroup group = dbm.getGroup();
                Enumeration<AbstractButton> buttons = group.getElements();
                // Stays empty when no button matches, so the group's tooltips then show the
                // NOTHING text.
                String text = "";
                while (buttons.hasMoreElements()) {
                    final AbstractButton b = buttons.nextElement();
                    final ButtonModel otherModel = b.getModel();
                    if (newValue != null && newValue.toString().equals(otherModel.toString())) {
                        text = newValue.toString();
                        otherModel.setSelected(true);
                    }
                    else if (newValue == null && b instanceof RadioGroupSentinal) {
                        b.setSelected(true);
                    }
                }
    
                // A second pass over the group is needed because the tooltip text is known only
                // after the first pass; every button in the group gets the same tooltip.
                buttons = group.getElements();
                while (buttons.hasMoreElements()) {
                    final AbstractButton b = buttons.nextElement();
                    if (b instanceof JComponent) {
                        setTooltip((JComponent) b, id, text);
                    }
                }
            }
            else {
                this.errorHandler.fatal(new AssertionError("bm instanceof DefaultButtonModel"));
            }
        }
        catch (Exception ex) {
            this.errorHandler.error(ex);
        }
    }
    /**
     * Routes by concrete component type to the matching overload; a component of any other type is
     * reported as fatal with its class name.
     */
    private void handleEvent(final JComponent c, final Object newValue, final ElementIdentifier id) {
        if (c instanceof JCheckBox) {
            handleEvent((JCheckBox) c, newValue, id);
        }
        else if (c instanceof JComboBox) {
            handleEvent((JComboBox) c, newValue, id);
        }
        else if (c instanceof JFormattedTextField) {
            // A calculation may have changed the element again before this event arrives, so
            // the field gets what the element holds now, not the event's older value.
            handleEvent((JFormattedTextField) c, this.model().getElementValue(id), id);
        }
        else if (c instanceof JRadioButton) {
            handleEvent((JRadioButton) c, newValue, id);
        }
        else {
            this.errorHandler.fatal(new UnsupportedOperationException(c.getClass() + " is not supported."));
        }
    }
    
    /**
     * Resource text shown in tooltips in place of an empty display value.
     */
    private static final String NOTHING = TaxFormResources.GLOBALS.getString("app.log.nothing");
    
    /**
     * Events for elements with no registered component are ignored; an event from a model other
     * than the one this eventor listens to is reported as fatal before any component is touched.
     */
    @Override
    public void elementValueChanged(final FormModelEvent e) {
        assert e != null;
        final ElementIdentifier eid = e.id();
        final JComponent c = this.map.get(eid);
        if (c == null) {
            return;
        }
        if (!this.model().equals(e.formModel())) {
            this.errorHandler.fatal(new AssertionError("model().equals(e.formModel()"));
        }
        if (c instanceof AbstractGridTable) {
            this.handleEvent((AbstractGridTable) c, e);
        }
        else {
            final Object newValue = e.newValue();
            this.handleEvent(c, newValue, eid);
        }
    }
    
    /**
     * Reacts only to the "readonly" property; its Boolean value is negated into editability, so
     * true makes the control read-only.
     */
    @Override
    public void elementPropertyChanged(FormViewEvent evt) {
        assert evt != null;
        if (!this.model().equals(evt.formModel())) {
            this.errorHandler.fatal(new AssertionError("model().equals(evt.formModel())"));
        }
        if ("readonly".equals(evt.propertyName())) {
            ElementIdentifier eid = evt.id();
            JComponent c = this.map.get(eid);
            if (c == null) {
                return;
            }
            if (c instanceof AbstractGridTable) {
                ((AbstractGridTable) c).elementPropertyChanged(evt);
            }
            else {
                Boolean editable = ! (Boolean) evt.newValue();
                // Text fields stay enabled but become non-editable, taking colors from the style
                // sheet's "input" rule when editable or its ".readonlyField" rule when not;
                // without a style sheet their colors are left as they are.
                if (c instanceof JTextField) {
                    ((JTextField) c).setEditable(editable);
                    Form form = form();
                    StyleSheet styleSheet = form.getStyleSheet();
                    if (editable) {
                        if (styleSheet != null) {
                            final Style s = styleSheet.getRule("input");
                            final Color background = styleSheet.getBackground(s);
                            final Color foreground = styleSheet.getForeground(s);
                            c.setBackground(background);
                            c.setForeground(foreground);
                        }
                    }
                    else 
                        if (styleSheet != null) {
                            final Style s = styleSheet.getRule(".readonlyField");
                            final Color background = styleSheet.getBackground(s);
                            final Color foreground = styleSheet.getForeground(s);
                            c.setBackground(background);
                            c.setForeground(foreground);
                        }
                }
                else 
                    c.setEnabled(editable);
            }
        }
    }
}
