/*
 * Supplies the function table used when TRCL scripts run offline. Three local functions are
 * registered in a map under lower-case names, and any other name is looked up in the shared
 * builtin table. Lookup lower-cases the alias and checks the local map first, so a local name
 * hides a builtin with the same name. setreadonly turns an element and a flag into a readonly
 * event for the view listener, using the model's identifier factory. validateafm checks an
 * element's value with the checkgreekvat function and stores the result on the element's isvalid
 * property.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.BuiltinFunctions;
import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.EvalException;
import gr.lannoza.calc.runtime.Function;
import gr.lannoza.calc.runtime.Functions;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormViewEvent;
import gr.lannoza.offline.forms.FormViewListener;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Functions implementation; adds the functions needed during off line
 * execution on top of the builtin functions
 *
 */
public class TrclOfflineFunctions implements Functions {

    /**
     * Takes an element and a flag, resolves the element's full name to an identifier and sends the
     * listener a readonly event carrying the flag. It returns zero in every case; a first argument
     * that is not an element, or a null flag, just skips the event.
     */
    private final class setReadonly implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            // A wrong argument count is the only failure this function reports to the evaluator.
            if (args.length != 2) {
                throw new EvalException("setro.args");
            }
            if (args[0] instanceof Element) {
                Element f = (Element) args[0];
                if (args[1] != null) {
                    try {
                        // Any failure from here on is swallowed by the catch below, so the script
                        // keeps running. That includes a name that does not resolve, a second
                        // argument that is not a Boolean, and an exception thrown by the listener.
                        ElementIdentifier id = model.getIdentifierFactory().getElementIdentifier(f.toFullName());
                        viewListener.elementPropertyChanged(new SetReadonlyEvent(id, (Boolean)args[1]));
                    }
                    catch(Exception x) { 
                        // ignored
                    }
                }
            }
            return new BigDecimal(0);
        }
    }
    
    
    /**
     * Event passed to the view listener; its property name is fixed as "readonly" and its form
     * model is the enclosing instance's model.
     */
    protected final class SetReadonlyEvent implements FormViewEvent {

        private final ElementIdentifier eid;
        private final Boolean nval;

        public SetReadonlyEvent(ElementIdentifier eid, Boolean nval) {
            this.eid = eid;
            this.nval = nval;
        }

        public String propertyName() {
            return "readonly";
        }

        public FormModel formModel() {
            return model;
        }

        public ElementIdentifier id() {
            return eid;
        }

        public Object newValue() {
            return nval;
        }

        public Object oldValue() {
            return nval;
        }
    }

    /**
     * Keys must stay lower case, because getFunction lower-cases every alias before looking it up.
     */
    protected final Map<String, Function> funcs = new HashMap<String, Function>();
    protected final FormModel model;
    protected final FormViewListener viewListener;
    protected final TrclValidator validator;

    public TrclOfflineFunctions(FormModel model, FormViewListener viewListener, TrclValidator validator) {
        this.model = model;
        this.validator = validator;
        this.funcs.put("setreadonly", new setReadonly());
        this.funcs.put("validateafm", new validateAFM());
        this.funcs.put("checkstring", new checkString());
        this.viewListener = viewListener;
    }

   
    /**
     * Builds a new set on each call that joins local and builtin names, so a name found in both
     * appears once; callers cannot modify the returned set.
     */
    public final Set<String> names() {        
        Set<String> names = new HashSet<String>();
        names.addAll(funcs.keySet());
        names.addAll(BuiltinFunctions.getInstance().names());
        return Collections.unmodifiableSet(names);
    }

    public final Function getFunction(String alias) {
        // This makes lookup case-insensitive; for example "SetReadOnly" finds the "setreadonly"
        // entry.
        alias = alias.toLowerCase();
        if(funcs.containsKey(alias)) {
            return funcs.get(alias);
        }
        return BuiltinFunctions.getInstance().getFunction(alias);
    }
    
    
    
    /**
     * Takes one element, validates its string value with checkgreekvat, writes the outcome to the
     * element's isvalid property when it exists, and returns it as a Boolean.
     */
    private class validateAFM implements Function{
        
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if(args.length != 1) {
                throw new EvalException("validateAFM.args");
            }
            // Resolved through getFunction, so a local entry of that name would win over the
            // builtin; if neither exists, an error is raised before the argument is examined.
            Function check = getFunction("checkgreekvat");
            if(check == null) {
                throw new EvalException("Missing function: checkgreekvat");
            }
                        
            if(args[0] instanceof Element) {
                Element vat = (Element)args[0];
                Element p = vat.prop("isvalid");
                String v = vat.asString();
                boolean valid = false;
                // A null or empty value counts as valid, so checkgreekvat is never called for a
                // blank field.
                if(v == null || "".equals(v)) {
                    valid = true;
                }
                else {
                    Object val = check.exec(e, v);
                    // Valid only when the checker returns a number equal to one; compareTo ignores
                    // scale, so 1.00 also counts and 0 means invalid.
                    valid = BigDecimal.ONE.compareTo((BigDecimal)val) == 0;
                }  
                if(p != null) {
                    p.setValue(valid);
                }
                return valid;
            }
            else {
                throw new EvalException("validateAFM.args");
            }
        }

        public Class<?> returnClass() {
            return Boolean.class;
        }        
    }
    
    /**
     * Returns whether the element's string value starts with the second argument, or false when
     * the element has no value; for example "EL123" with "EL" gives true.
     */
    private class checkString implements Function{
        
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if(args.length != 2) {
                throw new EvalException("checkString.args");
            }
            Function check = getFunction("checkString");
            if(check == null) {
                throw new EvalException("Missing function: checkString");
            }
                        
            if(args[0] instanceof Element) {
                Element vat = (Element)args[0];                
                String v = vat.asString();
                String val = (String)args[1];                
                return v == null ? false : v.startsWith(val);                
            }
            else {
                throw new EvalException("checkString.args");
            }
        }

        public Class<?> returnClass() {
            return Boolean.class;
        }        
    }

}
