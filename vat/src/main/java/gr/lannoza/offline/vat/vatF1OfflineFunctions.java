/*
 * Adds a table lock toggle to the shared offline function set. On construction it also looks up
 * the view component bound to element f031 and prints it, or the lookup failure, to standard
 * error. The nested function walks a table element recursively and sets the lock state through the
 * inherited setreadonly function, one data leaf at a time.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.EvalException;
import gr.lannoza.calc.runtime.Function;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormViewListener;
import gr.lannoza.offline.trcl.TrclOfflineFunctions;
import gr.lannoza.offline.trcl.TrclValidator;
import gr.lannoza.offline.views.TaxFormViewEventor;

import java.math.BigDecimal;

import javax.swing.JComponent;

public final class vatF1OfflineFunctions extends TrclOfflineFunctions {
    final TaxFormViewEventor eventor;

    public vatF1OfflineFunctions(TaxFormViewEventor eventor, FormModel model, FormViewListener viewListener, TrclValidator validator) {
        super(model, viewListener, validator);
        // The lookup below only prints its result, so any exception from it is written out and
        // construction still completes.
        this.eventor = eventor;

        try {
            ElementIdentifier ei = model.getIdentifierFactory().getElementIdentifier("f031");
            JComponent c = eventor.getComponentByID(ei);
            System.err.println(c);
        } catch (Exception x) {
            System.err.println(x);
        }

    }

    private class enableTableH implements Function {
        /**
         * Resolved once, when this function object is created, and reused for every leaf on every
         * call.
         */
        final Function setReadonly = getFunction("setreadonly");

        @Override
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("enableTableH.args");
            }
            Element tableh = (Element) args[0];
            // A null flag counts as false, so a missing value locks the table.
            Boolean isEnabled = args[1] == null ? false : (Boolean) args[1];

            if (!isEnabled) disable(tableh, e);
            else enable(tableh, e);

            // This runs after either branch, so cells c2 and c3 of the first row stay editable
            // even when the rest of the table is locked.
            setReadonly.exec(e, new Object[]{tableh.field("rows").item(0).field("c2"), false});
            setReadonly.exec(e, new Object[]{tableh.field("rows").item(0).field("c3"), false});

            return BigDecimal.ZERO;
        }

        /**
         * Records recurse into each field, and arrays into every slot up to extent, including
         * slots past the filled length; only non-virtual data leaves are marked read-only.
         */
        private void disable(Element e, TrclEvaluator eval) throws EvalException {
            if (e.isRecord()) {
                for (Element x : e.elements()) {
                    disable(x, eval);
                }
            }
            if (e.isArray()) {
                int len = e.prop("extent").asNumeric().intValue();
                for (int j = 0; j < len; j++) {
                    disable(e.item(j), eval);
                }
            }
            if (e.isDatum()) {
                if (e.isVirtual()) return;
                setReadonly.exec(eval, new Object[]{e, true});
            }
        }

        /**
         * Uses the same traversal as disable, but makes each non-virtual leaf editable.
         */
        private void enable(Element e, TrclEvaluator eval) throws EvalException {
            if (e.isRecord()) {
                for (Element x : e.elements()) {
                    enable(x, eval);
                }
            }
            if (e.isArray()) {
                int len = e.prop("extent").asNumeric().intValue();
                for (int j = 0; j < len; j++) {
                    enable(e.item(j), eval);
                }
            }
            if (e.isDatum()) {
                if (e.isVirtual()) return;
                setReadonly.exec(eval, new Object[]{e, false});
            }
        }

        public Class<?> returnClass() {
            return BigDecimal.class;
        }
    }

}
