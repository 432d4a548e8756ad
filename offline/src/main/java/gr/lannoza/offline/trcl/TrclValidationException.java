/*
 * Reports a failed validation rule for a form. The message is looked up at construction from the
 * rule id and its parameters. The rule's field names are stored lower-cased, so they can later be
 * resolved to element identifiers through the form model's factory. Two instances are equal when
 * they have the same message and the same field set.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementIdentifierFactory;
import gr.lannoza.offline.forms.Form;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An exception indicating a validation error for a Trcl model form
 *
 */
public class TrclValidationException extends Exception {

    /**
     * Read once when the class loads; only toString uses it.
     */
    private static final String msgPrefix = TaxFormResources.GLOBALS.getString("val.prefix");
    private final String ruleId;   
    private final Form form;
    /**
     * The lower-cased names of the rule fields
     */
    private final Set<String> fields;   
    private final String msg;

    TrclValidationException(Form form, String ruleID, List<String> fields) {
        this(form, ruleID, fields, new Object[]{});
    }

    TrclValidationException(Form form, String ruleID, List<String> fields, Object... params) {        
        // The helper tries the form's own message first, then a global format filled with params,
        // then a generic unknown-rule text.
        super(TrclValidationHelper.getValidationMessage(form, ruleID, params));
        if(form == null) {
            throw new NullPointerException();
        }
        if(fields == null) {
            throw new NullPointerException();
        }
        this.form = form;
        this.fields = new HashSet<String>();
        
        // Lower-casing into a set merges duplicates; for example ["AFM","afm"] is stored as
        // {"afm"}.
        for(String f : fields) {
            this.fields.add(f.toLowerCase());
        }
        this.ruleId = ruleID;       
        msg = super.getMessage();
    }

    public Form getForm() {
        return form;
        
    }

    /**
     * Fields that fail to resolve are left out, so this list can be shorter than getFields. Its
     * order follows set iteration, not the order the fields were given in.
     */
    public List<ElementIdentifier> getIdentifiers(){
        ElementIdentifierFactory fac = form.getModel().getIdentifierFactory();
        List<ElementIdentifier> ids = new ArrayList<ElementIdentifier>();
        for(String f : fields) {
            try {
                ElementIdentifier eid = fac.getElementIdentifier(f);
                ids.add(eid);
            }
            catch(Exception x) {
                // unresolvable fields are skipped
            }
        }
        return ids;
    }
    /**
     * Only the message and the field set are compared; the rule id and the form are ignored, so
     * the same text on the same fields from two different rules counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TrclValidationException other = (TrclValidationException) obj;
        if ((this.msg == null) ? (other.msg != null) : !this.msg.equals(other.msg)) {
            return false;
        }
        if (this.fields != other.fields && (this.fields == null || !this.fields.equals(other.fields))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.msg != null ? this.msg.hashCode() : 0);
        hash = 31 * hash + (this.fields != null ? this.fields.hashCode() : 0);
        return hash;
    }

    
    /**
     * Returns a copy, so callers cannot change the stored set; the names come back lower-cased.
     */
    public List<String> getFields() {
        return new ArrayList<String>(this.fields);
    }

    /**
     * The result is the prefix, the rule id, then the message, for example "prefix r12: text".
     */
    public String toString() {
        return msgPrefix + " " + ruleId + ": " + getMessage();
    }    
}
