package gr.lannoza.offline.trcl;

import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormViewFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Retrieves messages and validation fields from resource bundles
 *
 */
public class TrclValidationHelper {
  
    /** Cache for field property files indexed by form name. Currently there is no invalidation */
    private static final Map<String, Properties> fieldCache = new HashMap<String, Properties>();
    /** Cache for message property files indexed by form name. Currently there is no invalidation */
    private static final Map<String, Properties> messageCache = new HashMap<String, Properties>();

    /**
     * Retrieves and loads the field property file for this form.
     * The field property file contains property keys corresponding to validation rules and their associated field(s)
     * @param fname the form name
     * @return The loaded properties
     */
    private static Properties fieldProperties(String fname) throws MissingResourceException, IOException {
        // Cached per form name for the life of the class. Later changes to the resource are not
        // seen.
        if(fieldCache.containsKey(fname)) {
            return fieldCache.get(fname);
        }
        TaxFormResources res = TaxFormResources.getInstance(fname);       
        String k = res.getString(fname + ".fld");
        Properties p = new Properties();
        InputStream in = null;
        try {
            in = res.getResourceAsStream(k);
            p.load(in);
        }
        finally {
            try { if(in != null) in.close(); }
            catch(Exception x) {
               // ignore
            };
        }
        fieldCache.put(fname, p);
        return p;
    }

    /**
     * Retrieves and loads the message property file for this form.
     * The message property file contains property keys corresponding to validation rule messages
     * @param fname the form name
     * @return The loaded properties
     */
    private static Properties messageProperties(String fname) throws MissingResourceException,IOException {
        // Cached per form name for the life of the class, like the field properties.
        if(messageCache.containsKey(fname)) {
            return messageCache.get(fname);
        }
        TaxFormResources res = TaxFormResources.getInstance(fname);
        String k = res.getString(fname + ".msgs");
        Properties p = new Properties();
        InputStream in = null;
        try {
            in = res.getResourceAsStream(k);
            p.load(in);
        }
        finally {
            try { if(in != null) in.close(); }
            catch(Exception x) {
                // ignore
            };
        }
        messageCache.put(fname, p);
        return p;
    }

    /**
     * Retrieves the fields that the validation rule corresponds to. May be one or more
     * @param form
     * @param ruleID
     * @return the field names, empty if the rule has none
     */
    public static List<String> getValidationFields(Form form, String ruleID) {
        Set<String> result = new HashSet<String>();
        String fname = form.getName();
        // The rule id is lower-cased for the field lookup. For example, version 3 and rule "R7"
        // look up the key "3.r7".
        ruleID = ruleID.toLowerCase();
        FormModel model = form.getModel();
        FormViewFactory vfac = form.getViewFactory();
        // fatal is expected to stop processing. If it returns, the later lookups fail.
        if(model == null) {
          form.getErrorHandler().fatal(new AssertionError("Form model is null"));
        }
        if(vfac == null) {
          form.getErrorHandler().fatal(new AssertionError("Form view factory is null"));
        }    
        Properties p = null;
        try {
            p = fieldProperties(fname);
        }
        catch(MissingResourceException x) {
          form.getErrorHandler().fatal(x);
        }
        catch(IOException x) {
          form.getErrorHandler().fatal(x);
        }
        // Reached only if fatal returned after a load failure.
        if(p == null) {
           throw new AssertionError();
        }
       
        String ename = (String)p.get(form.getVersion() + "." + ruleID);
        if(ename != null) {
            // The value is a comma-separated list, trimmed and de-duplicated. For example, "a,
            // b,a" gives a and b in no fixed order.
            StringTokenizer toks = new StringTokenizer(ename, ",");
            while(toks.hasMoreTokens()) {
                result.add(toks.nextToken().trim());
            }
        }
        return new ArrayList<String>(result);
    }
    
    public static String getValidationMessage(Form form, String ruleID) {
        return getValidationMessage(form, ruleID, new Object[]{});
    }
    /**
     * Lookup order: the form-specific message for the version and rule, then the global format for
     * the rule id, then "rule.unknown".
     */
    public static String getValidationMessage(Form form, String ruleID, Object... params) {
        String fname = form.getName();
        Properties p = null;
        try {
            p = messageProperties(fname);
        }
        catch(MissingResourceException e) {
            form.getErrorHandler().fatal(e);
        }
        catch(IOException e) {
            form.getErrorHandler().fatal(e);
        }
        if(p == null) {
            throw new AssertionError();
        }
        // Unlike the field lookup, the rule id is not lower-cased here.
        String s = (String)p.get(form.getVersion() + "." + ruleID);      
        if(s != null) {
            // A form-specific message is returned as is. params are applied only to the global
            // formats.
            return s;
        }
        try {
            String fmt = TaxFormResources.GLOBALS.getString(ruleID);
            return MessageFormat.format(fmt, params);
        }
        catch(MissingResourceException e) {
            // ignore
        }        
        String fmt = TaxFormResources.GLOBALS.getString("rule.unknown");
        // The rule id is passed as {0} to the "rule.unknown" format.
        return MessageFormat.format(fmt, ruleID);
    }
}
