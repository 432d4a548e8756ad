package gr.lannoza.offline.views;

import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.offline.DataType;
import gr.lannoza.offline.DefaultErrorHandler;
import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.PagePane;
import gr.lannoza.offline.TaxApp;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementIdentifierFactory;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.Format;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.FormView;
import javax.swing.text.html.HTML;
import javax.swing.text.html.Option;
import javax.swing.text.html.StyleSheet;

/**
 * An implementation of {@link FormView} which provides the HTML client
 * portion of the offline tax form calculator. HTML form elements are given
 * the look and the behavior of native Swing components.
 *
 */
class TaxFormView extends FormView {

    /**
     * Since form elements can appear in tables, we make sure that the focused
	 * component does not escape the visisble pane.
     */
    private static final FocusListener scroller = new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
            Component c = e.getComponent();
            // Only components inside a PagePane are scrolled; anything else is left alone.
            JComponent pp = (JComponent)SwingUtilities.getAncestorOfClass(PagePane.class, c);
            if(pp != null) {
                // scrollRectToVisible takes a rectangle in the pane's coordinate space, so the
                // location is converted before padding.
                Rectangle r = c.getBounds();
                Point p = SwingUtilities.convertPoint(c.getParent(), c.getLocation(), pp);
                r.setLocation(p);
                // The target grows by 50 pixels on every side so neighbouring labels scroll into
                // view too. For example, an 80x20 field at (200,300) yields a 180x120 rectangle at
                // (150,250).
                r.x -= 50; r.y -= 50;
                r.width += 100; r.height += 100;
                pp.scrollRectToVisible(r);
            }
        }
    };

    /**
     * Whether the element is locked against editing.
     */
    private boolean readonly;

    /**
     * A reference to the form model. Weak referencing avoids a circular ref.
     */
    private final WeakReference<Form> frmRef;

    /**
     * Used to initialise an empty form.
     */
    private final Object defVal;

    /**
     * Capture the element attributes once for later reuse.
     */
    private final Map<String, String> attrs;

    /**
     * A reference to the HTML element (field) in the form.
     */
    private final Element elem;

    /**
     * The ID of the element being represented by this instance (i.e. the field
     * name).
     */
    private final ElementIdentifier id;

    /**
     * The field type.
     */
    private final DataType type;

    /**
     * The view controller the created components are registered with.
     */
    private final TaxFormViewEventor ctrl;
    /**
     * -1 means no fixed attribute was given, so the column count comes from length or maxlength.
     */
    private Integer elementSize = -1;

    /**
     * A constructor for TaxFormView
     *
     * @param frm the form model.
     * @param elem the element in the form document.
     * @param ctrl the view controller.
     */
    TaxFormView(Form frm, Element elem, TaxFormViewEventor ctrl) {
        super(elem);
        assert frm != null;
        assert ctrl != null;

        /* we make sure the form does not prevent garbage collection */
        frmRef = new WeakReference<Form>(frm);

        this.elem = elem;
        this.ctrl = ctrl;

        /* We need the form model in order to initialise */
        FormModel model = frm.getModel();
        ElementIdentifierFactory idfac = model.getIdentifierFactory();

        /* get the field name */
        ElementIdentifier eid = null;
        // frmRef is already assigned, so getErrorHandler reaches the form's own handler rather
        // than the default one.
        try {
            eid = idfac.getElementIdentifier(initName(frm, elem));
        }
        catch (ParseException ex) {
            // If the handler returns instead of throwing, id stays null and the assertion below
            // fails when assertions are enabled.
            getErrorHandler().fatal(ex);
        }
        this.id = eid;
        assert id != null;

        /* default value (used only to initialise when form is emtpy) */
        this.defVal = model.getElementValue(id);

        /* element parameters (e.g. type, length etc.) */
        this.attrs = lower(model.getElementAttributes(id));
        // Keys were lower-cased, so lookups here and below must use lower-case names such as
        // "type" and "length".
        this.type = DataType.forString(attrs.get("type"));

        /* element attributes (used to set style) */
        AttributeSet ats = elem.getAttributes();
        // Every element must map to a known DataType; UNK is treated as fatal.
        if(DataType.UNK.equals(type)) {
            getErrorHandler().fatal(new AssertionError("Unknown type"));
        }
        
        /* fixed element size */
        Object fo = ats.getAttribute("fixed");
        if(fo instanceof String) {
           // fixed must be a decimal integer string; anything else throws NumberFormatException
           // from the constructor.
           elementSize = new Integer(fo.toString());
        }
        this.readonly = false;

        // In dev mode nothing is locked. Otherwise any readonly or disabled value except "online"
        // (case-insensitive) locks the field. For example, readonly="readonly" locks it and
        // readonly="online" leaves it editable.
        if(!TaxApp.inDevMode()) { /* outside dev mode, check for readonly */
            Object ro = ats.getAttribute("readonly");
            if(ro instanceof String) {
                readonly = !"online".equalsIgnoreCase(ro.toString());
            }
            // disabled is checked last, so when both attributes are present its value decides.
            ro = ats.getAttribute("disabled");
            if(ro instanceof String) {
                readonly = !"online".equalsIgnoreCase(ro.toString());
            }
        }
    }

    /**
     * A convenience method to map all keys in the given map to lower case.
     *
     * @param map the map whose keys need to change to lower case.
     * @return the map with keys replaced by their lower case representation.
     */
    private static Map<String, String> lower(Map<String, String> map) {
        Map<String, String> m = new HashMap<String, String>();
        for(Map.Entry<String,String> e : map.entrySet()) {
            // Keys that differ only in case collapse into one entry; the one iterated last wins.
            m.put(Strings.lower(e.getKey()), e.getValue());
        }
        return m;
    }

    /**
     * A convenience method to retrieve the callback interface for uniform error
     * handling.
     *
     * @return the FormErrorHandler for the form.
     */
    private FormErrorHandler getErrorHandler() {
        Form frm = form();
        if(frm == null) {
            return new DefaultErrorHandler(); /* go with the default handler */
        }
        return frm.getErrorHandler();
    }

    /**
     * When strong references won't do, we use a weak reference rather than
     * implement our own garbage collection.
     *
     * @return the form model or throws an exception if it does not exist.
     */
    private Form form() {
        Form frm = frmRef.get();
        // This is an Error, not an Exception, so it passes through the catch(Exception) blocks in
        // the listeners below.
        if(frm == null) throw new AssertionError("reference to form garbage collected");
        return frm;
    }

    /**
     * The element value function shortcut.
     *
     * @return the value of the element or {@code null} if no value has been set.
     */
    private Object getElementValue() {
        Form f = form();
        return f.getModel().getElementValue(id);
    }

    /**
     * The element value function shortcut.
     *
     * @param o the value being set to the element.
     * @throws ElementValidationException when the form model rejects the value.
     */
    private void setElementValue(Object o) throws ElementValidationException {
        Form f = form();
        f.getModel().setElementValue(id, o);
    }

    /**
     * Retrieve the field name from the HTML name attribute.
     *
     * @param elem the element representing the field.
     * @return the field name as a string.
     */
    private static String initName(Form frm, Element elem) {
        AttributeSet s = elem.getAttributes();
        String n = (String)s.getAttribute(HTML.Attribute.NAME);
        if(n == null) frm.getErrorHandler().fatal(new NullPointerException("HTML name attribute not set"));
        return n;
    }

    /**
     * Initialise a JComboBox with the selected element value and bind listener.
     *
     * @param combo the combo to initialise
     * @param obj the default value
     * @return the initialised combo box.
     */
    private Component initComponent(JComboBox combo, Object obj) {
        /* turn the given object to a string representation */
        String display = FormatFactory.makeDisplayFormat(attrs).format(obj);

        /* Now search for the item representing the object */
        if(display != null) {
            // The option is matched on its VALUE string against the display-formatted model value.
            // With no match the combo keeps whatever selection it already had.
            int count = combo.getItemCount();
            for(int i=0; i<count; i++) {
                Object item = combo.getItemAt(i);
                if(item instanceof Option) {
                    String optValue = ((Option)item).getValue();
                    if(optValue == null ? display == null : optValue.equals(display)) {
                        combo.setSelectedItem(item);
                        break;
                    }
                }
            }
        }

        /* add a listener that's sensitive to selection change */
        combo.addActionListener(new ComboBoxActionListener(combo));
        return combo;
    }

    /**
     * Logs a user edit of the element.
     *
     * @param id the id.
     * @param nval the new value for the element.
     * @param oval the old value for the element.
     */
    private void logEdit(ElementIdentifier id, Object nval, Object oval) {
        Format f = FormatFactory.makeDisplayFormat(attrs);
        String n = f.format(nval);
        String o = f.format(oval);
        // An empty formatted value is logged as the "nothing" resource text, not as an empty
        // string.
        if("".equals(o)) o = TaxFormResources.GLOBALS.getString("app.log.nothing");
        if("".equals(n)) n = TaxFormResources.GLOBALS.getString("app.log.nothing");

        /* log user change */
        String msg = TaxFormResources.GLOBALS.getString("app.log.usrchg");
        getErrorHandler().info(form(), msg, id.name(), o, n);
    }

    /**
     * Initialise a JCheckBox with the default value and bind listener
     * @param check the check to initialise
     * @param obj the default value (a BigDecimal in [0,1] or a boolean)
     * @return the initialised check box.
     */
    private Component initComponent(JCheckBox check, Object obj) {
        switch(type) {
            case NUMERIC: {
                // intValueExact throws ArithmeticException for a fractional or out-of-range value
                // such as 0.5. Any other non-zero integer, for example 2, ticks the box.
                int v = obj == null ? 0 : ((BigDecimal)obj).intValueExact();
                check.setSelected(v != 0);
                break;
            }
            case BOOLEAN: {
                String v = obj == null ? "false" : obj.toString();
                check.setSelected(Boolean.parseBoolean(v));
                break;
            }
            default:
                throw new AssertionError();
        }
        check.addItemListener(new CheckBoxItemListener());
        return check;
    }

    /*
     * We need a button group per element for the selection logic; each button
     * (in the group) has a value. We map the id to the ButtonGroup and map the
     * button to its value inside a custom ButtonModel.
     */
    private static final Map<ElementIdentifier, ButtonGroup> buttonGroups = new WeakHashMap<ElementIdentifier, ButtonGroup>();

    /**
     * Initialise a JRadioButton.
     * @param radio the radio to initialise
     * @param obj the element value
     * @return the initialised radio button.
     */
    private Component initComponent(JRadioButton radio, Object obj) {
        AttributeSet eAtts = elem.getAttributes();
        Object valueAttr = eAtts.getAttribute(HTML.Attribute.VALUE);
        try {
            // The element must carry a VALUE attribute. A missing one throws NullPointerException
            // here, which the ParseException handler below does not catch.
            Object buttonValue = FormatFactory.makeDisplayFormat(attrs).parseObject(valueAttr.toString());

            // The first radio seen for this id keeps the ButtonGroup the document attached to its
            // default model. Later radios with an equal id are added to that cached group, so all
            // buttons of one field exclude each other.
            if(!buttonGroups.containsKey(id)) { /* first in group */

                /* take over the group of the default button model */
                JToggleButton.ToggleButtonModel bm =
                    (JToggleButton.ToggleButtonModel)radio.getModel();
                ButtonGroup group = bm.getGroup();

                /* now add new group with buttons that have a DataType value */
                ButtonModel newModel = new RadioButtonModel(buttonValue);
                newModel.setGroup(group);

                radio.setModel(newModel);
                group.add(radio);

                /*
                 * a sentinel button is added to the group and selected, so
                 * that no valued button starts out selected.
                 */
                JRadioButton sentinel = new RadioGroupSentinal();
                group.add(sentinel);

                buttonGroups.put(id, group); /* cache the group */

                // The sentinel must already be in the group when it is selected. Selecting it
                // clears every valued button, because a ButtonGroup cannot otherwise return to
                // "nothing selected". Line 411 then selects the matching button, if there is one.
                group.setSelected(sentinel.getModel(), true); /* neutralised */
            }
            else { /* the group contains at least one button with a value */
                ButtonGroup group = buttonGroups.get(id);

                /* replace our model with a concrete model */
                ButtonModel newModel = new RadioButtonModel(buttonValue);
                newModel.setGroup(group);

                radio.setModel(newModel);
                group.add(radio);
            }

            /* select if this is the element's button value */
            if(buttonValue.equals(obj)) radio.setSelected(true);

            /* bind a selection change listener */
            radio.addActionListener(new RadioActionListener(radio, buttonValue));
        }
        catch (ParseException ex) {
            // After a parse failure the radio is returned with its default model and no listener,
            // so it never writes to the model.
            getErrorHandler().error(ex);
        }
        return radio;
    }

    /**
     * Initialise a JFormattedTextField component, incorporating default value,
     * default columns and input document listening.
     *
     * @param field the field for initialisation.
     * @param obj the default value
     * @return the initialised component.
     */
    private Component initComponent(JFormattedTextField field, Object obj) {
        // The initial value is set before the listener is attached, so loading a form neither logs
        // an edit nor writes the value back.
        field.setValue(obj);

        int len = 132;
        // A non-numeric length or maxlength makes toInt throw a RuntimeException, which aborts
        // component creation.
        if(attrs.containsKey("length")) len = toInt(attrs.get("length"));
        else if(attrs.containsKey("maxlength")) len = toInt(attrs.get("maxlength"));
        
        // The fixed attribute wins over length, and length wins over maxlength; with none of them,
        // 132 columns are used. For example, fixed="10" with length="20" gives 10 columns.
        if(elementSize != -1)
            field.setColumns(elementSize);
        else
            field.setColumns(len);

        field.addFocusListener(new TextFocusListener());
        if(attrs.containsKey("afmfield")) {
            field.setInputVerifier(new AFMInputVerifier(form().getModel(), form().getCalculator(), id));
            field.addPropertyChangeListener("value", new FTFPropertyChangeListener());
        }
        else {
            field.addPropertyChangeListener("value", new FTFPropertyChangeListener());
        }
        return field;
    }

    /**
     * Initialise a JTextField component, incorporating default value, default
     * columns and input document filtering.
     *
     * @param field the field for initialisation.
     * @param obj the default value
     * @return the initialised component.
     */
    private Component initComponent(JTextField field, Object obj) {
        String v = obj != null ? obj.toString() : "";
        field.setText(v);
        int len = 132;
        if(attrs.containsKey("length")) len = toInt(attrs.get("length"));
        else if(attrs.containsKey("maxlength")) len = toInt(attrs.get("maxlength"));

        if(elementSize != -1)
            field.setColumns(elementSize);
        else
            field.setColumns(len);

        field.getDocument().addDocumentListener(new TextDocumentListener());
        field.addFocusListener(new TextFocusListener());
        return field;
    }

    /**
     * Parses an integer, wrapping a parse failure in a RuntimeException.
     *
     * @param s a string representation of an integer.
     * @return the int value of the string.
     */
    private static int toInt(String s) {
        try { return Integer.parseInt(s); }
        catch(NumberFormatException e) { throw new RuntimeException(e); }
    }

    /**
     * Initialise a JTextArea by providing a filtered document with default
     * columns, default value filtering and default lines (rows).
     *
     * @param area the text area to initialise
     * @param obj the default value.
     * @return the initialised component.
     */
    private Component initComponent(JTextArea area, Object obj) {
        String v = obj != null ? obj.toString() : "";
        // The limit handed to MaxLengthDocument is length, else maxlength, else 5.
        int len = 5;
        if(attrs.containsKey("length")) len = toInt(attrs.get("length"));
        else if(attrs.containsKey("maxlength")) len = toInt(attrs.get("maxlength"));
        Document doc = new MaxLengthDocument(len);

        // The document is installed before setText so the initial text also goes through
        // MaxLengthDocument. The listener is added only after setText, so loading is not logged as
        // an edit.
        area.setDocument(doc);
        area.setAutoscrolls(false);

        area.setLineWrap(true);
        area.setText(v);
        doc.addDocumentListener(new TextDocumentListener());
        area.addFocusListener(new TextFocusListener());
        return area;
    }

    /**
     * A convenience class to capture all document events in a single handler.
     */
    private static abstract class DocumentListenerAdapter implements DocumentListener {
        abstract void handle(DocumentEvent e);
        /**
         * All three notifications are routed to handle, so inserts, removals and attribute changes
         * all update the model.
         */
        public void removeUpdate(DocumentEvent e) { handle(e); }
        public void insertUpdate(DocumentEvent e) { handle(e); }
        public void changedUpdate(DocumentEvent e) { handle(e); }
    }

    private void setStyleTextArea(JTextArea area) {
    }

    /**
     * Style the combo box according to the CSS rule of the enclosing select HTML tag.
     *
     * @param combo the combo to style
     */
    private void setStyle(JComboBox combo) {
        /*
         * The style rule itself..
         */
        StyleSheet styleSheet = form().getStyleSheet();
        Style style = styleSheet.getRule(HTML.Tag.SELECT, elem);

        /*
         * Now the component itself..
         */
        Font font = styleSheet.getFont(style.copyAttributes());
        combo.setFont(font);

        Color background = Color.WHITE;
        if(style.isDefined(CSS.Attribute.BACKGROUND_COLOR)) {
            Object value = style.getAttribute(CSS.Attribute.BACKGROUND_COLOR);

            /* the attribute value is not a Color; convert from its string form */
            String color = value.toString();
            background = styleSheet.stringToColor(color);
        }

        // The combo renderer defaults to left alignment when the rule defines no text-align.
        String align = "left";
        if(style.isDefined(CSS.Attribute.TEXT_ALIGN)) {
            Object value = style.getAttribute(CSS.Attribute.TEXT_ALIGN);
            align = value.toString();
        }

        combo.setRenderer(ComboFactory.newComboBoxRenderer(background, align, combo));
    }

    /**
     * Style the text field according to the CSS rule of the enclosing input HTML tag.
     *
     * @param field the text field to style.
     */
    private void setStyle(JTextField field) {
        /*
         * The style rule itself..
         */
        StyleSheet styleSheet = form().getStyleSheet();
        Style style = styleSheet.getRule(HTML.Tag.INPUT, elem);

        /*
         * Now the component itself..
         */
        Font font = styleSheet.getFont(style.copyAttributes());
        float fontSize = font.getSize2D();
        // The font is 90% of the CSS size; for example, 12pt becomes 10.8pt.
        font = font.deriveFont(fontSize * 0.9f); /* bit smaller, please */
        field.setFont(font);

        // Alignment applies only to non-STRING types, and only right and center change it. Any
        // other value keeps the field's default alignment.
        if(!type.equals(DataType.STRING) && style.isDefined(CSS.Attribute.TEXT_ALIGN)) {
            Object value = style.getAttribute(CSS.Attribute.TEXT_ALIGN);
            String align = value.toString();
            if("right".equalsIgnoreCase(align)) field.setHorizontalAlignment(SwingConstants.RIGHT);
            if("center".equalsIgnoreCase(align)) field.setHorizontalAlignment(SwingConstants.CENTER);
        }
        if(style.isDefined(CSS.Attribute.BACKGROUND_COLOR)) {
            Object value = style.getAttribute(CSS.Attribute.BACKGROUND_COLOR);

            /* the attribute value is not a Color; convert from its string form */
            String color = value.toString();
            field.setBackground(styleSheet.stringToColor(color));
        }
    }

    /**
     * A no-op.
     *
     * @param check the check box to style.
     */
    private void setStyle(JCheckBox check) {
    }

    /**
     * A no-op.
     * 
     * @param radio the radio button to style.
     */
    private void setStyle(JRadioButton radio) {
    }

    /**
     * Performs basic styling on the component based on its type.
     *
     * @param comp the component to style.
     */
    private void setStyle(Component comp) {
        if(comp instanceof JTextField) setStyle((JTextField)comp);
        else if(comp instanceof JComboBox) setStyle((JComboBox)comp);
        else if(comp instanceof JCheckBox) setStyle((JCheckBox)comp);
        else if(comp instanceof JRadioButton) setStyle((JRadioButton)comp);
        else if(comp instanceof JTextArea) ;
        else if(comp instanceof Box) ;
        else getErrorHandler().fatal(new UnsupportedOperationException(comp + " is not a supported component."));
    }

    /**
     * Turns editing off for read-only elements.
     *
     * @param comp the component dependency.
     */
    private void setReadonly(Component comp) {
        if(readonly && comp instanceof JComponent) {
            if(comp instanceof JTextField) ((JTextField)comp).setEditable(false);
            if(comp instanceof JComboBox) {
                ((JComboBox)comp).setEditable(false);
                ((JComboBox)comp).setEnabled(false);
            }
            if(comp instanceof JCheckBox) ((JCheckBox)comp).setEnabled(false);
            if(comp instanceof JRadioButton) ((JRadioButton)comp).setEnabled(false);
            if(comp instanceof JScrollPane) {
                Component v = ((JScrollPane)comp).getViewport().getView();
                if(v instanceof JTextArea) ((JTextArea)v).setEditable(false);
            }
        }
    }

    /**
     * Initialise the component with the given default value and also bind
     * listeners.
     *
     * @param comp the component to initialise.
     * @param def the default value (model dependent).
     * @return the initialised component.
     */
    private Component initComponent(Component comp, Object def) {
        // JFormattedTextField is a JTextField subclass, so it must be tested first to get its own
        // initialisation.
        if(comp instanceof JFormattedTextField) {
            comp = initComponent((JFormattedTextField)comp, def);
        }
        else if(comp instanceof JTextField) {
            comp = initComponent((JTextField)comp, def);
        }
        else if(comp instanceof JComboBox) comp = initComponent((JComboBox)comp, def);
        else if(comp instanceof JCheckBox) comp = initComponent((JCheckBox)comp, def);
        else if(comp instanceof JTextArea) comp = initComponent((JTextArea)comp, def);
        else if(comp instanceof JRadioButton) comp = initComponent((JRadioButton)comp, def);
        else if(comp instanceof Box) ;
        else {
            getErrorHandler().fatal(new UnsupportedOperationException(comp + " is not a supported component."));
        }
        if(comp instanceof JComponent) {
            JComponent jc = (JComponent)comp;
            // Bottom alignment lines the components up on their lower edge within a text line.
            jc.setAlignmentY(Component.BOTTOM_ALIGNMENT);
            ctrl.addComponent(jc, id);
            jc.addMouseListener(ErrorManager.getMouseListener());
            jc.addKeyListener(ErrorManager.getKeyListener());
            jc.addFocusListener(ErrorManager.getFocusListener());
            // scroller is one stateless static listener shared by every component.
            jc.addFocusListener(scroller);
            // Check boxes and combos get fixed help texts; other components get help built from
            // the element's attributes.
            if(jc instanceof JCheckBox) {
                ErrorManager.addHelpMessage(jc, HelpMessages.makeCheckMessage());
            }
            else if(jc instanceof JComboBox) {
                ErrorManager.addHelpMessage(jc, HelpMessages.makeComboMessage());
            }
            else {
                ErrorManager.addHelpMessage(jc, HelpMessages.makeHelpMessage(attrs));
            }
            return jc;
        }
        return comp;
    }

    /**
     * The maximum span of the view is the same as the preferred span.
     *
     * @param axis the axis along which to return the span.
     * @return the span.
     */
    @Override
    public float getMaximumSpan(int axis) {
        // Capping the maximum at the preferred span stops the view from stretching to fill table
        // cells or boxes.
        return getPreferredSpan(axis);
    }

    /**
     * FormView calls this to get a component to display the HTML element.
     *
     * @return the HTML element component.
     */
    @Override
    protected Component createComponent() {
        Component comp = null;
        AttributeSet attr = getElement().getAttributes();
        HTML.Tag tag = (HTML.Tag)attr.getAttribute(StyleConstants.NameAttribute);

        if(tag == null) throw new AssertionError("name attribute missing");

        if(tag == HTML.Tag.INPUT) {
            String inputType = (String)attr.getAttribute(HTML.Attribute.TYPE);
            Object model = attr.getAttribute(StyleConstants.ModelAttribute);

            /* Now go through the options.. */
            if("text".equalsIgnoreCase(inputType)) {
                comp = createTextInputComponent(attr, model);
                initComponent(comp, defVal);
                setStyle(comp);
            }
            else {
                comp = super.createComponent();
                initComponent(comp, defVal);
                setStyle(comp);
            }
        }
        else if(tag == HTML.Tag.SELECT) {
            comp = super.createComponent();
            initComponent(comp, defVal);
            setStyle(comp);
        }
        else if(tag == HTML.Tag.TEXTAREA) {
            comp = super.createComponent();
            if(comp instanceof JScrollPane == false) {
                throw new AssertionError(comp + " instanceof JScrollPane");
            }
            JScrollPane scrollPane = (JScrollPane)comp;
            scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            // With wheel scrolling off, the scroll pane does not consume wheel events, so they
            // reach the enclosing page. The hidden bars keep the area inside the page layout.
            scrollPane.setWheelScrollingEnabled(false);
            JViewport viewport = scrollPane.getViewport();
            Component view = viewport.getView();
            if(view instanceof JTextArea == false) {
                throw new AssertionError(view + " is unsupported view component");
            }
            JTextArea textArea = (JTextArea)view;
            // The text area starts with the element's value and is handled here directly. It bypasses the
            // generic initComponent, setStyle and ErrorManager binding used for the other tags.
            initComponent(textArea, defVal);
        }
        // Read-only is applied after initialisation, so listeners are already bound but the user
        // cannot edit.
        setReadonly(comp);
        if(comp instanceof JComponent) {
            initTooltip((JComponent)comp, id);
        }
        return comp;
    }

    /**
     * The text shown for an element that has no value.
     */
    private static final String NOTHING =
            TaxFormResources.GLOBALS.getString("app.log.nothing");

    /**
     * Tooltip initialisation.
     *
     * @param comp the component to tag the tooltip to.
     * @param id the element ID.
     */
    private void initTooltip(JComponent comp, ElementIdentifier id) {
        String val = FormatFactory.makeDisplayFormat(attrs).format(form().getModel().getElementValue(id));
        // An empty value shows the "nothing" text; the tooltip is set only in test mode, as
        // id=value.
        val = "".equals(val) ? NOTHING : val;
        if(TaxApp.inTestMode()) comp.setToolTipText(id.name() + "=" + val);
    }

    /**
     * Helper method to construct a reliable bean for the view component.
     *
     * @param attr the attribute used to lookup the type of the element.
     * @param cModel the document model (maybe null).
     * @return the text field created for the element.
     */
    private JComponent createTextInputComponent(AttributeSet attr, Object cModel) {
        JComponent c = null;

		/*
		 * Use the text field factory to construct the bean, and map the 
		 * return value to the appropriate {@link JComponent} for
		 * client initialisation.
		 */
        JTextField field = TextFieldFactory.createTextField(attrs);
        if(null == field) {
            getErrorHandler().fatal(new NullPointerException("field"));
        }
        c = field;

        if(cModel != null) {
            // The document from the HTML model replaces whatever document the factory installed,
            // so the field edits the document's own content.
            field.setDocument((Document)cModel);
        }
        return c;
    }



    /**
     * Used to bind the JComboBox the value change.
     */
    private class ComboBoxActionListener implements ActionListener {
        private JComboBox combo;

        public ComboBoxActionListener(JComboBox combo) {
            this.combo = combo;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                Object o = combo.getSelectedItem();
                Object current = getElementValue();
                // Only Option items carry a value; any other selection is ignored.
                if(!(o instanceof Option)) return;
                String s = ((Option)o).getValue();
                Object parsed = null;
                try {
                    parsed = FormatFactory.makeDisplayFormat(attrs).parseObject(s);
                }
                catch(ParseException ex) {
                    getErrorHandler().error(ex);
                    return;
                }
                // The no-change guard skips logging and writing when the selection maps to the
                // value already stored. A null parse result matches only a null model value.
                if(parsed != null ? parsed.equals(current) : current == null) return; /* no change */
                try {
                    // The edit is logged before the model validates it, so a rejected value still
                    // appears in the log.
                    logEdit(id, parsed, current);
                    setElementValue(parsed);
                }
                catch (ElementValidationException ex) {
                    // Validation failures are only warnings; any other exception in the handler is
                    // escalated to fatal below.
                    getErrorHandler().warn(ex);
                }
            }
            catch(Exception ex) {
                getErrorHandler().fatal(ex);
            }
        }
    }

    /**
     * Used to bind the JCheckBox to value change.
     */
    private class CheckBoxItemListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent e) {
            try {
                boolean state = e.getStateChange() == ItemEvent.SELECTED;
                Object o = getElementValue();
                try {
                    switch(type) {
                        case NUMERIC:
                            // Numeric check boxes store exactly ONE or ZERO.
                            BigDecimal nval = state ? BigDecimal.ONE : BigDecimal.ZERO;
                            BigDecimal oval = (BigDecimal)o;
                            // A null model value counts as zero, so unticking an empty field logs
                            // nothing. compareTo ignores scale, so 1.00 counts as ticked.
                            if(nval.compareTo(oval == null ? BigDecimal.ZERO : oval) != 0) {
                                logEdit(id, nval, oval);
                                setElementValue(nval);
                            }
                            break;
                        case BOOLEAN:
                            // The old value is compared through its string form, so a stored
                            // Boolean and a stored "true" string behave the same.
                            boolean b = Boolean.parseBoolean(o == null ? "false" : o.toString());
                            if(state != b) {
                                logEdit(id, state, b);
                                setElementValue(state);
                            }
                            break;
                        default:
                            throw new AssertionError();
                    }
                }
                catch (ElementValidationException ex) {
                    getErrorHandler().warn(ex);
                }
            }
            catch(Exception ex) {
                getErrorHandler().fatal(ex);
            }
        }
    }

    /**
     * Used to bind the JRadioButton to value change.
     */
    private class RadioActionListener implements ActionListener {
        private JRadioButton button;
        private Object buttonValue;

        public RadioActionListener(JRadioButton button, Object buttonValue) {
            this.button = button;
            this.buttonValue = buttonValue;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            try {
                // Only the newly selected button writes its value; the deselected buttons return
                // here.
                if(!button.isSelected()) return;
                Object oval = getElementValue();
                // Clicking the already-chosen button, or a button whose value is already stored,
                // does not log again.
                if(buttonValue.equals(oval)) return; /* no change */
                try {
                    logEdit(id, buttonValue, oval);
                    setElementValue(buttonValue);
                }
                catch (ElementValidationException ex) {
                    getErrorHandler().warn(ex);
                }
            }
            catch(Exception ex) {
                getErrorHandler().fatal(ex);
            }
        }
    }

    /**
     * Componenentless model for RadioButton.
     */
    private class RadioButtonModel extends JToggleButton.ToggleButtonModel {
        /**
         * Each model holds the (non-formatted) value of its view component.
         */
        private Object buttonValue;

        /**
         * A constructor type.
         *
         * @param buttonValue the button value
         */
        public RadioButtonModel(Object buttonValue) {
            this.buttonValue = buttonValue;
        }

        /**
         * Radio models are always created with a parsed, non-null value, so toString cannot fail
         * here.
         */
        public String toString() {
            return buttonValue.toString();
        }
    }

    /**
     * Bind listener for JFormattedTextField.
     */
    private class FTFPropertyChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            try {
                Object n = evt.getNewValue();
                Object o = getElementValue();
                // The no-change guard avoids logging when the committed value equals the stored
                // one. A null commit matches only a null model value.
                if(o != null ? o.equals(n) : n == null) return; /* no change */

                try {
                    logEdit(id, n, o);
                    setElementValue(n);
                }
                catch (ElementValidationException ex) {
                    getErrorHandler().warn(ex);
                }
            }
            catch(Exception ex) {
                getErrorHandler().fatal(ex);
            }
        }
    }

    /**
     * Bind a focus listener which selects all text when the field focus is set.
     */
    private class TextFocusListener implements FocusListener {
        @Override
        public void focusLost(FocusEvent e) { }

        @Override
        public void focusGained(FocusEvent e) {
            Component c = e.getComponent();
            // Selecting everything on focus lets typing replace the whole previous value.
            if(c instanceof JTextComponent) {
                ((JTextComponent)c).selectAll();
            }
        }
    }

    /**
     * Bind listener for JTextField, JTextArea.
     */
    private class TextDocumentListener extends DocumentListenerAdapter {
        @Override
        void handle(DocumentEvent e) {
            try {
                Document d = e.getDocument();
                String s = d.getText(0, d.getLength());
                Object o = getElementValue();
                // The document text is compared with String.equals. A non-String model value
                // therefore always counts as a change, and each keystroke logs and writes the
                // whole text.
                if(s != null ? s.equals(o) : o == null) return; /* no change */

                try {
                    logEdit(id, s, o);
                    setElementValue(s);
                }
                catch (ElementValidationException ex) {
                    getErrorHandler().warn(ex);
                }
            }
            catch(Exception ex) {
                getErrorHandler().fatal(ex);
            }
        }
    }
}
