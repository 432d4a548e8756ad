/*
 * Builds the formatted text fields used for tax form inputs from a map of attributes, choosing a
 * numeric, text or date field by the "type" attribute. Each variant wraps formats from
 * FormatFactory and an optional filter from DocumentFilterFactory in JFormattedTextField
 * formatters, sizes the field from its attributes, selects all text on focus, and reports the
 * "eid" attribute as its toString. Numeric fields, and text fields with an "afmfield" attribute,
 * bind Enter to a check that commits the edit and moves focus; numeric and date fields also get
 * input verifiers.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.DataType;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.formatting.TaxFormat;

import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;
import javax.swing.text.NumberFormatter;

/**
 * <p>TextFieldFactory class.</p>
 */
final class TextFieldFactory {
  
  /**
   * <p>createTextField.</p>
   *
   * @param attrs a {@link java.util.Map} object.
   * @return a {@link javax.swing.JTextField} object.
   */
  public static JTextField createTextField(final Map<String, String> attrs) {
    JFormattedTextField textField = null;
    // Types other than the three handled below throw AssertionError.
    DataType dataType = DataType.forString(attrs.get("type"));
    switch (dataType) {
      case NUMERIC:
        textField = makeNumericTextComponent(attrs);
        break;
      case STRING:
        textField = makeStringTextComponent(attrs);
        break;
      case DATE:
        textField = makeDateTextComponent(attrs);
        break;
      default:
        throw new AssertionError("Unknown data type: " + dataType);
    }
    assert textField != null;
    // Every field starts without a value, whatever its type.
    textField.setValue(null);
    return textField;
  }
  
  private static JFormattedTextField makeNumericTextComponent(final Map<String, String> attrs) {
    // A null filter from DocumentFilterFactory means each formatter keeps its own.
    final DocumentFilter filter = DocumentFilterFactory.makeFilter(attrs);
    final TaxFormat displayFormat = FormatFactory.makeDisplayFormat(attrs);
    final TaxFormat editFormat = FormatFactory.makeEditFormat(attrs);
    // The factory below uses this while the field is unfocused and defaultFormatter as fallback;
    // both wrap the same display NumberFormat, while editFormatter wraps the edit format and
    // applies while the field has focus.
    DefaultFormatter displayFormatter = new NumberFormatter(
        (NumberFormat)displayFormat.getBackingFormat()) {

      // DefaultFormatter applies its overwrite and allows-invalid settings through the filter it
      // would return here, so a non-null filter from the factory takes over that job.
      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
      // Any failure to format, such as the IllegalArgumentException NumberFormat throws for a null
      // value, is shown as empty text instead of propagating.
      public String valueToString(Object value) throws ParseException {
        String retValue;
        try {
          retValue = getFormat().format(value);
        } catch (Exception e) {
          retValue = "";
        }
        return retValue;
      }
      
      // Text that does not parse throws ParseException, which JFormattedTextField treats as an
      // invalid edit.
      public Object stringToValue(String text) throws ParseException {
        Object retValue = getFormat().parseObject(text);
        return retValue;
      }
    };
    displayFormatter.setOverwriteMode(true);
    displayFormatter.setAllowsInvalid(false);

    DefaultFormatter defaultFormatter = new NumberFormatter(
        (NumberFormat)displayFormat.getBackingFormat()) {

      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
      public String valueToString(Object value) throws ParseException {
        String retValue;
        try {
          retValue = getFormat().format(value);
        } catch (Exception e) {
          retValue = "";
        }
        return retValue;
      }
      
      public Object stringToValue(String text) throws ParseException {
        Object retValue = getFormat().parseObject(text);
        return retValue;
      }
    };
    defaultFormatter.setOverwriteMode(true);
    defaultFormatter.setAllowsInvalid(false);

    DefaultFormatter editFormatter = new NumberFormatter(
        (NumberFormat)editFormat.getBackingFormat()) {
      
      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
      public String valueToString(Object value) throws ParseException {
        String retValue;
        try {
          retValue = getFormat().format(value);
        } catch (Exception e) {
          retValue = "";
        }
        return retValue;
      }
      
      public Object stringToValue(String text) throws ParseException {
        Object retValue = getFormat().parseObject(text);
        return retValue;
      }
    };
    editFormatter.setOverwriteMode(true);
    editFormatter.setAllowsInvalid(false);

    // JFormattedTextField picks the display formatter when unfocused, the edit one when focused,
    // and the default when one of those is null.
    DefaultFormatterFactory formatterFactory = new DefaultFormatterFactory(
        defaultFormatter, displayFormatter, editFormatter);

    final JFormattedTextField textField = new JFormattedTextField(formatterFactory) {

      @Override
      public String toString() {
        String s = attrs.get("eid");
        return s != null ? s : super.toString();
      }
      
      // Caches the width of '9' so setColumns sizes the field for digits; 0 means not yet
      // measured.
      private int colWidth = 0;
      
      @Override
      protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        // Selecting all on focus gain lets typing replace the whole value.
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
          selectAll();
        }
      }
      
      @Override
      protected int getColumnWidth() {
        if (colWidth == 0) {
          FontMetrics metrics = getFontMetrics(getFont());
          colWidth = metrics.charWidth( '9' );
        }
        return colWidth;
      }
      
    };
    // Enter runs this check: a rejected value still fires the action and moves focus on, while an
    // accepted one is committed first; if commitEdit throws, the exception is dropped and focus
    // stays put.
    textField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "check");
    textField.getActionMap().put("check", 
        new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          if (!textField.getInputVerifier().verify(textField)) {
            textField.postActionEvent();
            textField.transferFocus();
          } else {
            try {
              textField.commitEdit();
              textField.postActionEvent();
              textField.repaint();
              textField.transferFocus();
            } catch (Exception ex) {}
          }
        }
      }
    );

    NumericInputVerifier numIV = new NumericInputVerifier(attrs);
    
    textField.setInputVerifier(numIV);

    textField.setHorizontalAlignment(JTextField.TRAILING);
    
    // Column count is precision plus 6, e.g. precision 2 gives 8 columns, or 21 without precision;
    // a result of 0 or less leaves the default width.
    String slen = attrs.get("precision");
    int len = 21;
    if (slen != null) {
      len = toInt(slen) + 6;
    }
    if (len > 0) {
      textField.setColumns(len);
    }
    
    return textField;
  }
  
  private static JFormattedTextField makeStringTextComponent(final Map<String, String> attrs) {
    final DocumentFilter filter = DocumentFilterFactory.makeFilter(attrs);
    DefaultFormatter formatter = new InternationalFormatter() {

      @Override
      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
    };
    formatter.setOverwriteMode(true);
    formatter.setAllowsInvalid(false);
    JFormattedTextField textField;
    textField = new JFormattedTextField(formatter) {
      
      @Override
      public String toString() {
        String s = attrs.get("eid");
        return s != null ? s : super.toString();
      }
      
      @Override
      protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
          selectAll();
        }
      }
    };
    // Width comes from length, else maxLength, else 5 columns.
    int len = 5;
    if (attrs.containsKey("length")) {
      len = toInt(attrs.get("length"));
    } else if (attrs.containsKey("maxLength")) {
      len = toInt(attrs.get("maxLength"));
    }
    if (len > 0) {
      textField.setColumns(len);
    }
    // Only fields with an afmfield attribute get the Enter check; this method sets no verifier,
    // hence the null test before verifying.
    if (attrs.containsKey("afmfield")) {
      textField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "check");
      textField.getActionMap().put("check", 
          new AbstractAction() {
          public void actionPerformed(ActionEvent e) {
            if (textField.getInputVerifier() != null && !textField.getInputVerifier().verify(textField)) {
              textField.postActionEvent();
              textField.transferFocus();
            } else {
              try {
                textField.commitEdit();
                textField.postActionEvent();
                textField.repaint();
                textField.transferFocus();
              } catch (Exception ex) {}
            }
          }
        }
      );
    }
    
    return textField;
  }
  
  private static JFormattedTextField makeDateTextComponent(final Map<String, String> attrs) {
    final TaxFormat displayFormat = FormatFactory.makeDisplayFormat(attrs);
    final TaxFormat editFormat = FormatFactory.makeEditFormat(attrs);
    final DocumentFilter filter = DocumentFilterFactory.makeFilter(attrs);
    DefaultFormatter displayFormatter = new InternationalFormatter() {
      
      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
      // Formats with the display TaxFormat, then passes the result to InternationalFormatter,
      // which with no Format set returns its text as is.
      public String valueToString(Object value) throws ParseException {
        Object s = displayFormat.format(value);
        return super.valueToString(s);
      }
      
      public Object stringToValue(String value) throws ParseException {
        return displayFormat.parseObject(value);
      }
      
    };
    displayFormatter.setOverwriteMode(true);
    displayFormatter.setAllowsInvalid(false);
    
    DefaultFormatter editFormatter = new InternationalFormatter() {
      
      protected DocumentFilter getDocumentFilter() {
        if (filter == null)
          return super.getDocumentFilter();
        return filter;
      }
      
      public String valueToString(Object value) throws ParseException {
        Object s = editFormat.format(value);
        return super.valueToString(s);
      }
      
      public Object stringToValue(String value) throws ParseException {
        return editFormat.parseObject(value);
      }
      
    };
    editFormatter.setOverwriteMode(true);
    editFormatter.setAllowsInvalid(false);
    
    // The display formatter doubles as the default; the edit formatter applies while the field is
    // focused.
    DefaultFormatterFactory formatterFactory = new DefaultFormatterFactory(displayFormatter,
        displayFormatter, editFormatter);
    JFormattedTextField textField = new JFormattedTextField(formatterFactory) {
      
      @Override
      public String toString() {
        String s = attrs.get("eid");
        return s != null ? s : super.toString();
      }
      
      @Override
      protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
          selectAll();
        }
      }
    };
    // Verifies input against the edit format's backing Format, the same format that parses text
    // typed while focused.
    textField.setInputVerifier(new DateInputVerifier(editFormat.getBackingFormat()));
    textField.setColumns(10);
    
    return textField;
  }
  
  /**
   * Wraps NumberFormatException in an unchecked RuntimeException, so a non-numeric length,
   * maxLength or precision attribute aborts field creation.
   */
  private static int toInt(String s) {
    int ret;
    try {
      ret = Integer.parseInt(s);
    } catch (NumberFormatException e) {
      throw new RuntimeException(e);
    }
    return ret;
  }
  
}
