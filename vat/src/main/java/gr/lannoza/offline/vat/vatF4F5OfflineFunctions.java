/*
 * Adds four form functions for the VAT grids to the inherited registry. They cover a period check
 * on two dates, a rule that a valid number row carries at least one amount, a duplicate-number
 * check across all grids, and a pass that locks, unlocks and clears row cells. The row functions
 * read the same fields: bc3 as code, bc4 as number and bc5 to bc7 as amounts. They judge the
 * number with the checkeurovat function, where only a result of one means valid. Failures go to
 * the shared validator, and lock changes go to the view listener as events.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.BuiltinFunctions;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class vatF4F5OfflineFunctions extends TrclOfflineFunctions {

    public vatF4F5OfflineFunctions(TaxFormViewEventor eventor, FormModel model, FormViewListener viewListener, TrclValidator validator) {
        super(model, viewListener, validator);
        // Each put must return null; a name already present in the registry raises AssertionError
        // instead of silently replacing the existing function.
        if (null != funcs.put("processvatgrid", new processVatGrid()))
            throw new AssertionError();
        if (null != funcs.put("validatevatrow", new validateVatRow()))
            throw new AssertionError();
        if (null != funcs.put("getf4f5duplicateafm", new getF4F5DuplicateAFM()))
            throw new AssertionError();

        if (null != funcs.put("compareperiodates", new comparePeriodDates()))
            throw new AssertionError();
    }

    /**
     * Args are two date elements and an optional positive delta, default 3. With delta 1 the
     * result is 1 when start is strictly before end, both fall in the same month and year, and
     * start is the first day or end is the last day of that month. For example, the 1st to the
     * 10th, or the 12th to the 30th of a 30-day month, gives 1. With delta 3 it is 1 when start
     * is strictly before end in the same year and end's month is less than three months after
     * start's, as the built-in two-argument form decides. Otherwise the result is -1. Any other
     * delta throws UnsupportedOperationException.
     */
    private static class comparePeriodDates implements Function {
        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        @Override
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2 && args.length != 3) {
                throw new EvalException("compdates.args");
            }
            // A null in either date slot yields -1 before the delta is read.
            if (args[0] == null) return new BigDecimal(-1);
            if (args[1] == null) return new BigDecimal(-1);

            int delta = 3;
            // A third argument that is not a BigDecimal leaves the default of 3 in place; a zero
            // or negative value fails the assertion below.
            if (args.length == 3 && args[2] instanceof BigDecimal)
                delta = ((BigDecimal) args[2]).intValue();
            if (delta <= 0)
                throw new AssertionError();

            if (args[0] instanceof Element && args[1] instanceof Element) {
                Element r1 = (Element) args[0];
                Element r2 = (Element) args[1];

                Date d1 = r1.asDate();
                Date d2 = r2.asDate();

                // An element that yields no date returns null rather than -1, so callers can see
                // three outcomes.
                if (d1 == null) return null;
                if (d2 == null) return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);
                Calendar c2 = Calendar.getInstance();
                c2.clear();
                c2.setTime(d2);

                // Equal dates do not count as before: the 5th to the 5th gives -1, as does any end
                // earlier than its start.
                if (c1.compareTo(c2) >= 0) return new BigDecimal(-1);

                if (delta == 1) {
                    if (c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH) && c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
                        int domStart = c1.get(Calendar.DAY_OF_MONTH);
                        int domEnd = c2.get(Calendar.DAY_OF_MONTH);

                        // The month's actual first and last day are used, so the 12th to the 29th
                        // of a 30-day month returns -1, because neither end touches a month edge.
                        if (domStart == c1.getActualMinimum(Calendar.DAY_OF_MONTH) || domEnd == c2.getActualMaximum(Calendar.DAY_OF_MONTH))
                            return BigDecimal.ONE;
                    }
                    return new BigDecimal(-1);
                } else if (delta == 3) {
                    // Calls the builtin instance's function of the same name rather than this
                    // registry's entry, so the call does not loop back into this class.
                    return BuiltinFunctions.getInstance().getFunction("compareperiodates").exec(eval, r1, r2);
                } else {
                    throw new UnsupportedOperationException();
                }

            }

            throw new EvalException("compdates.args");
        }

    }

    private class validateVatRow implements Function {
        @Override
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("valvatrow.args");
            }

            // The first argument is the rule id under which a failure is registered, and the
            // second is the row element.
            if (args[0] instanceof String && args[1] instanceof Element) {
                Element row = (Element) args[1];

                Element bc3 = row.field("bc3");
                String code = bc3.asString();

                Element bc4 = row.field("bc4");
                String vat = bc4.asString();

                Function check = getFunction("checkeurovat");
                if (check == null) {
                    throw new EvalException("Missing function: checkeurovat");
                }

                // The check gets the code and the number in that order; any result other than one
                // counts as invalid.
                BigDecimal valid = (BigDecimal) check.exec(e, new Object[]{code, vat});
                boolean rVat = (BigDecimal.ONE.compareTo(valid) == 0);

                Element bc5 = row.field("bc5");
                Element bc6 = row.field("bc6");
                Element bc7 = row.field("bc7");

                // A failure is recorded only for a valid number with all three amounts null; one
                // filled amount is enough to pass.
                if (rVat && bc5.getValue() == null && bc6.getValue() == null && bc7.getValue() == null) {
                    // valid VAT number but no amounts filled in
                    String ruleId = (String) args[0];
                    String[] fields = new String[]{bc5.toFullName(), bc6.toFullName(), bc7.toFullName()};
                    validator.registerValidationFailure(ruleId, Arrays.asList(fields), new Object[]{});
                }

                // Returns true whether or not a failure was registered, so the outcome is visible
                // only through the validator.
                return true;
            }
            throw new EvalException("valvatrow.args");
        }

        public Class<?> returnClass() {
            return Boolean.class;
        }
    }

    private class getF4F5DuplicateAFM implements Function {
        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Groups rows by the number followed by the code and collects the full name of each row's
         * bc4. For number 123 and code X the key is 123X, and a null code becomes the text null in
         * the key.
         */
        private void uniqueRowAFM(Element row, Map<String, Set<String>> seen) throws EvalException {
            // A row without a number has nothing to repeat.
            if (row.field("bc4").asString() == null) return;
            String code = row.field("bc3").asString();
            String afm = row.field("bc4").asString() + code;
            if (seen.containsKey(afm)) {
                seen.get(afm).add(row.field("bc4").toFullName());
            } else {
                Set<String> se = new HashSet<String>();
                se.add(row.field("bc4").toFullName());
                seen.put(afm, se);
            }
        }

        @Override
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            Map<String, Set<String>> seen = new HashMap<String, Set<String>>();

            Element grids = eval.getFormElement("grids");
            int glen = grids.prop("length").asNumeric().intValue();
            boolean isvalid = true;

            for (int g = 0; g < glen; g++) {
                Element grid = grids.item(g);
                Element rows = grid.field("rows");

                // Only rows up to each grid's filled length are scanned, so empty trailing slots
                // never collide.
                int rlen = rows.prop("length").asNumeric().intValue();
                for (int r = 0; r < rlen; r++) {
                    uniqueRowAFM(rows.item(r), seen);
                }
            }

            // Each full name appears once per set, so a set of two or more means at least two rows
            // share a key; all of them are reported together under rule k234.
            for (Map.Entry<String, Set<String>> ent : seen.entrySet()) {
                Set<String> dups = ent.getValue();
                if (dups.size() > 1) {
                    //there is a duplicate, register error!
                    validator.registerValidationFailure("k234", new ArrayList<String>(dups), new Object[]{});
                }
            }


            // The result is always one here; duplicates show up only through the registered
            // failures.
            return (isvalid ? BigDecimal.ONE : BigDecimal.ZERO);
        }
    }


    private class processVatGrid implements Function {


        /**
         * Converts the element's full name into a view identifier and sends a read-only change. A
         * name that fails to parse goes to the model's fatal error handler, and no event is sent.
         */
        private void fireEvent(Element e, boolean ro) {
            try {
                ElementIdentifier id = model.getIdentifierFactory().getElementIdentifier(e.toFullName());
                viewListener.elementPropertyChanged(new SetReadonlyEvent(id, ro));
            } catch (ParseException x) {
                model.getErrorHandler().fatal(x);
            }
        }

        private void processVatRow(TrclEvaluator e, Element row, Set<String> seen) throws EvalException {
            Element bc3 = row.field("bc3");
            String code = bc3.asString();

            Element bc4 = row.field("bc4");
            String afm = bc4.asString();

            Function check = getFunction("checkeurovat");
            if (check == null) {
                throw new EvalException("Missing function: checkeurovat");
            }

            // The check runs on the number as read above, before bc4 may be cleared below.
            BigDecimal valid = (BigDecimal) check.exec(e, new Object[]{code, afm});
            boolean invalidAFM = BigDecimal.ONE.compareTo(valid) != 0;

            seen.add(afm);

            // An invalid number locks the three amounts, while a valid one locks the code, so the
            // code cannot change once it has produced a valid number.
            fireEvent(row.field("bc5"), invalidAFM);
            fireEvent(row.field("bc6"), invalidAFM);
            fireEvent(row.field("bc7"), invalidAFM);

            fireEvent(bc3, !invalidAFM);
            // A blank or whitespace-only code locks the number field and empties it; any other
            // code makes it editable.
            if (code == null || "".equals(code.trim())) {
                fireEvent(bc4, true);
                bc4.clear();
            } else {
                fireEvent(bc4, false);
            }

            // The amounts are cleared on every invalid row, so old amounts never stay beside a
            // rejected number.
            if (invalidAFM) {
                row.field("bc4").prop("isvalid").setValue(Boolean.FALSE);
                row.field("bc5").clear();
                row.field("bc6").clear();
                row.field("bc7").clear();
            } else {
                row.field("bc4").prop("isvalid").setValue(Boolean.TRUE);
            }

            Element isValid = row.field("isvalid");
            // The row-level flag is optional and is written only when the row declares it.
            if (isValid != null) {
                isValid.setValue(!invalidAFM);
            }

        }

        @Override
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("processVatGrid.args");
            }

            HashSet<String> seenAFM = new HashSet<String>();

            if (args[0] instanceof Element) {
                Element grid = (Element) args[0];

                BigDecimal _glen = grid.prop("length").asNumeric();
                BigDecimal _gext = grid.prop("extent").asNumeric();
                int glen = _glen.intValue();
                int gext = _gext.intValue();
                // one past the filled length, capped at the extent
                glen = (glen + 1 >= gext ? gext : glen + 1);
                for (int j = 0; j < glen; j++) {
                    Element rows = grid.item(j).field("rows");
                    BigDecimal _rlen = rows.prop("length").asNumeric();
                    BigDecimal _rext = rows.prop("extent").asNumeric();
                    int rlen = _rlen.intValue();
                    int rext = _rext.intValue();
                    // Rows use the same cap, so with length 0 the first row is still processed and
                    // a fresh grid gets its cells locked or unlocked before any input.
                    rlen = rlen + 1 > rext ? rext : rlen + 1;
                    for (int k = 0; k < rlen; k++) {
                        Element row = rows.item(k);
                        processVatRow(e, row, seenAFM);
                    }
                }
                return true;
            } else {
                throw new EvalException("processVatGrid.args");
            }
        }

        public Class<?> returnClass() {
            return Boolean.class;
        }
    }

}
