package gr.lannoza.offline;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormReader;
import gr.lannoza.offline.forms.FormValidator;
import gr.lannoza.offline.forms.FormViewFactory;
import gr.lannoza.offline.forms.FormWriter;
import gr.lannoza.offline.forms.Page;
import gr.lannoza.offline.views.TaxImageView;

import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * This class is solely used to display static HTML text seeded with dynamic
 * invariants e.g. application version or similar.  It will not be
 * possible to make submissions out of the form.
 *
 * Since it is not a real Form most of its accessors simply return null.
 */
class WelcomeForm extends FormAdapter {

    /**
     * The title of this form, taken from the resources.
     */
    private final String title = res.getString(id + ".title");
    private final List<Page> pages;
    private final StyleSheet css;
    /**
     * Field initialisers run after the super constructor and before the body below, so id, res and
     * pageCnt are ready when loadPages runs.
     */
    private final int pageCnt = loadPageCount();

    WelcomeForm(FormErrorHandler handler) {
        // The name passed up comes from the global app.welcome entry. The title key above is built
        // from the resulting id.
        super(TaxFormResources.GLOBALS.getString("app.welcome"), handler);
        this.pages = loadPages(pageCnt);
        this.css = loadStyleSheet();
    } //constructor

    /**
     * The revision of this form is stuck to 'welcome'.
     */
    @Override
    public String getVersion() {
        // A constant, not read from resources.
        return "welcome";
    }

    @Override
    public void clear() {
        // noop
    }

    @Override
    public void loadDefaultData() {
        // noop
    }

    /**
     * The pages loaded for this form.
     */
    @Override
    public Iterable<Page> pages() {
        return pages;
    }

    @Override
    public int pageCount() {
        return pageCnt;
    }

    @Override
    public FormViewFactory getViewFactory() {
        // A new factory is created on every call.
        return new FormViewFactory() {

            /**
             * Render images with a TaxImageView, everything else with
             * the default views.
             */
            @Override
            public View create(Element elem) {
                View v = null;
                final AttributeSet as = elem.getAttributes();
                final Object o = as.getAttribute(StyleConstants.NameAttribute);
                // Only IMG elements get a TaxImageView; every other element goes to the default
                // view creation.
                if (javax.swing.text.html.HTML.Tag.IMG.equals(o)) {
                    v = new TaxImageView(elem);
                } else {
                    v = super.create(elem);
                }
                return v;
            } //create()
        };
    }

    @Override
    public FormCalculator getCalculator() {
        // This and the other null accessors below (validators, parser, model, readers and writers)
        // leave nothing to calculate, validate or write, so no submission can be made from this
        // form. Callers must check for null.
        return null;
    }

    @Override
    public FormValidator getValidator() {
        return null;
    }

    @Override
    public FormValidator getXmlValidator() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public StyleSheet getStyleSheet() {
        return css;
    }

    @Override
    public HTMLEditorKit.Parser getParser() {
        return null;
    }

    /**
     * Returns the form's id.
     */
    @Override
    public String getName() {
        return id;
    }

    @Override
    public FormModel getModel() {
        // With a null model, TaxLog records for this form use the global resource bundle.
        return null;
    }

    @Override
    public FormWriter getSerializer() {
        return null;
    }

    @Override
    public FormReader getXmlReader() {
        return null;
    }

    @Override
    public FormWriter getXmlWriter() {
        return null;
    }

    @Override
    public String getNiceName(ElementIdentifier eid) {
        return null;
    }


}
