/*
 * Central contract for one form. It hands out the model, validators, calculator, error handler,
 * readers, writers, HTML parser, view factory and style sheet, which together load, display, check
 * and save the form's pages.
 */
package gr.lannoza.offline.forms;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public interface Form {
    String getTitle();
    void clear();
    void loadDefaultData();
    StyleSheet getStyleSheet();
    int pageCount();
    Iterable<Page> pages();
    FormViewFactory getViewFactory();
    HTMLEditorKit.Parser getParser();
    FormModel getModel();
    FormValidator getValidator();
    FormValidator getXmlValidator();
    FormCalculator getCalculator();
    FormErrorHandler getErrorHandler();
    FormWriter getSerializer();
    FormWriter getXmlWriter();
    FormReader getXmlReader();
    
    /**
     * Sets the currently active error handler
     * @param eh new error handler
     */
    
    void setErrorHandler(FormErrorHandler eh);
    String getName();
    String getVersion();
    String getNiceName(ElementIdentifier id);
}
