/*
 * Builds log records whose message text is looked up in the global bundle or, for a form with a
 * model, in that form's own bundle. The shorter constructors pass no form or no parameters.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.Form;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A LogRecord initialized from the form's resource bundle assigned to the
 * log severity levels.
 */
class TaxLog extends LogRecord {

    private boolean fatal;


    TaxLog(Form frm, Level l, String msg, Object...params) {
        super(l, msg);
        if (params.length != 0) {
            setParameters(params);
        }
        // Forms without a model, such as the welcome form, fall back to the global bundle.
        if (frm == null || frm.getModel() == null) {
            setResourceBundle(TaxFormResources.GLOBALS.getResourceBundle());
        } else {
            setResourceBundle(TaxFormResources.getInstance(frm.getName()).getResourceBundle());
        }
    } //constructor

    TaxLog(Level l, String msg, Object...params) {
        this(null, l, msg, params);
    }

    TaxLog(Level l, String msg) {
        this(null, l, msg, new Object[0]);
    }
    TaxLog(Form frm, Level l, String msg) {
        this(frm, l, msg, new Object[0]);
    }

    boolean isFatal() {
        return fatal;
    }

    void setFatal(boolean fatal) {
        // Only SEVERE records can be marked fatal; at any other level the call is ignored.
        if (Level.SEVERE.equals(getLevel())) {
            this.fatal = fatal;
        }
    }
}
