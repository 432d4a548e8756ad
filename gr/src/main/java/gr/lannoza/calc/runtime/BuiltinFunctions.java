/*
 * Registers the calculator's named built-in functions in one static map keyed by lowercase alias,
 * and hands them out through a lazily created shared instance. Each function is a nested class
 * whose exec receives the evaluator and the script arguments, and whose returnClass reports
 * BigDecimal, with null standing for an empty result. Many functions read and write form fields
 * through TrclEvaluator.getFormElement by dotted path, so they need those blocks and fields in the
 * form, and several return a status number while their real output is a field they set. Date
 * helpers turn Element dates into Calendar values in the default time zone, the VAT checks
 * delegate to VATValidation, and country names and labels come from the strings bundle in the el
 * locale.
 */
package gr.lannoza.calc.runtime;

import cec.taxud.fiscalis.vies.common.VATValidation;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Final with a private constructor, so callers reach the function table only through getInstance,
 * the Functions interface methods or getFuncs.
 */
public final class BuiltinFunctions implements Functions {
    /**
     * Filled once by the static block below. Every key is lowercase because getFunction lowercases
     * the alias before the lookup, so a key added in mixed case could never be found. Some
     * instances are registered under more than one alias.
     */
    private static final Map<String, Function> funcs = new HashMap<String, Function>();

    static {
        // The map is keyed by name, so registration order does not matter, but a repeated key
        // would replace the earlier entry.
        funcs.put("compareyear", new compareYear());
        funcs.put("comparedates", new compareDates());
        funcs.put("setreadonly", new setReadonly());
        funcs.put("checkeurovat", new checkEuroVat());
        funcs.put("seteurocty", new setEuroCty());
        funcs.put("checkgreekvat", new checkGreekVat());
        funcs.put("seta6dtl1", new setA6Dtl1());
        funcs.put("subdates", new subDates());
        funcs.put("setbool", new setBool());
        funcs.put("getadminyear", new getAdminYear());
        funcs.put("getf1010048448", new getF1010_048_448());
        funcs.put("getf1010isforeign", new getF1010IsForeign());
        funcs.put("gete5bookcategory", new getE5bookCategory());
        funcs.put("getfirmtype", new getFirmType());
        funcs.put("getprev449", new getPrev449());
        funcs.put("getdeposit", new getDeposit());
        funcs.put("getfield950", new getField950());
        funcs.put("getf11bookcategory", new getf11bookCategory());
        funcs.put("gete5coefficient", new getE5Coefficient());
        funcs.put("gete5449field", new getE5449Field());
        funcs.put("getrentalindiv", new getRentalIsIndividual());
        funcs.put("getrentalbooks", new getRentalBooks());
        funcs.put("getf1010isepe", new getF1010IsEpe());
        funcs.put("getf1010previousdeposit", new getF1010PreviousDeposit());
        funcs.put("getf1010_449a", new getf1010_449a());
        funcs.put("getf1012_049", new getf1012_049());
        funcs.put("getf1012_024", new getf1012_024());
        // The f1012 and f1013 aliases on this and the following lines reuse the f1010 classes, so
        // they take the same arguments and give the same results as their f1010 counterparts.
        funcs.put("getf1012previousdeposit", new getF1010PreviousDeposit());
        funcs.put("getf1013previousdeposit", new getF1010PreviousDeposit());
        funcs.put("getf1013isforeign", new getF1010IsForeign());
        funcs.put("getf1013isepe", new getF1010IsEpe());
        funcs.put("getf1013048448", new getF1010_048_448());
        funcs.put("getf1013_449a", new getf1010_449a());
        funcs.put("getc7a6", new getC7A6());
        funcs.put("getc7a7", new getC7A7());
        funcs.put("comparecurrentdate", new compareCurrentDate());
        funcs.put("compareperiodates", new comparePeriodDates());
        funcs.put("gete2submitted", new getE2Submitted());
        funcs.put("gete2ammounts", new getE2Ammounts());
        funcs.put("gete2propertiesof2006and2007", new getE2PropertiesOf2006And2007());
        funcs.put("gete3submitted", new getE3Submitted());
        funcs.put("gete3ammounts", new getE3Ammounts());
        funcs.put("getf4f5duplicateafm", new getF4F5DuplicateAFM());
        funcs.put("gete5014", new gete5014());
        funcs.put("getf11600", new getf11600());
        funcs.put("getxe", new getxe());
        funcs.put("get410", new get410());
        funcs.put("getf10600", new getf10600());
        funcs.put("getf12051", new getf12051());
        funcs.put("setincomedates", new setIncomeDates());
        funcs.put("getallform014", new getallform014());
        funcs.put("setincomedatesf1010", new setIncomeDatesF1010());
        funcs.put("strcpy", new strcpy());
        funcs.put("colsum", new colsum());
        funcs.put("comparemonth", new compareMonth());
        funcs.put("compareexactdate", new compareExactDate());
    }

    /**
     * Instances come only from getInstance. The function table is static, so it is shared no
     * matter how many instances exist.
     */
    private BuiltinFunctions() {
        // singleton
    }

    private static Functions instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Functions getInstance() {
        if (instance == null)
            instance = new BuiltinFunctions();
        return instance;
    }

    @Override
    public Set<String> names() {
        // Returns a read-only view of the lowercase aliases. It is a view of the live key set
        // rather than a snapshot.
        return Collections.unmodifiableSet(funcs.keySet());
    }

    @Override
    public Function getFunction(String alias) {
        // Lowercasing makes lookups case-insensitive, so CompareYear and COMPAREYEAR both find
        // compareyear. A null alias throws NullPointerException here, and an unknown name gives
        // null rather than an exception.
        alias = alias.toLowerCase();
        if (funcs.containsKey(alias))
            return funcs.get(alias);
        else
            return null;
    }

    public Map<String, Function> getFuncs() {
        // Hands out the backing map itself, so a caller that puts or removes entries changes what
        // getFunction and names return for every user of the class.
        return funcs;
    }

    /**
     * Base for the registered names whose classes below add no members. They report BigDecimal as
     * their return type, but calling exec on any of them throws UnsupportedOperationException.
     */
    private static class BigDecimalStub implements Function {

        public Object exec(TrclEvaluator e, Object... args)
                throws EvalException {
            throw new UnsupportedOperationException("Must be overridden.");
        }

        public Class<?> returnClass() {
            return BigDecimal.class;
        }
    }

    private static class getf12051 extends BigDecimalStub {
    }

    private static class getf11600 extends BigDecimalStub {
    }

    private static class getf10600 extends BigDecimalStub {
    }

    private static class get410 extends BigDecimalStub {
    }

    private static class getF1010IsEpe extends BigDecimalStub {
    }

    private static class getRentalBooks extends BigDecimalStub {
    }

    private static class getRentalIsIndividual extends BigDecimalStub {
    }

    private static class getF1010PreviousDeposit extends BigDecimalStub {
    }

    private static class getE5449Field extends BigDecimalStub {
    }

    private static class getE5Coefficient extends BigDecimalStub {
    }

    private static class getFirmType extends BigDecimalStub {
    }

    private static class getField950 extends BigDecimalStub {
    }

    private static class getxe extends BigDecimalStub {
    }

    private static class getDeposit extends BigDecimalStub {
    }

    private static class getPrev449 extends BigDecimalStub {
    }

    private static class getE5bookCategory extends BigDecimalStub {
    }

    private static class getf11bookCategory extends BigDecimalStub {
    }

    private static class getF1010IsForeign extends BigDecimalStub {
    }

    private static class getE2Submitted extends BigDecimalStub {
    }

    private static class getE2Ammounts extends BigDecimalStub {
    }

    private static class getE2PropertiesOf2006And2007 extends BigDecimalStub {
    }

    private static class getE3Submitted extends BigDecimalStub {
    }

    private static class getE3Ammounts extends BigDecimalStub {
    }

//////////////////////// #strcpy ///////////////////////

    private static class strcpy implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Needs exactly two arguments, the first a form Element. The second argument is turned
         * into text with toString, and a null second argument writes null into the field. A
         * failure inside setValue becomes an EvalException carrying the original exception's text.
         * The return value is always zero, so the useful effect is the field write.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("strcpy.args");
            }

            if (args[0] instanceof Element) {
                Element r = (Element) args[0];
                String s = args[1] == null ? null : args[1].toString();

                try {
                    r.setValue(s);
                } catch (Exception e) {
                    throw new EvalException(e.toString());
                }
            } else {
                throw new EvalException("strcpy.args");
            }

            return BigDecimal.ZERO;
        }
    }
    ///////////////////////// #colsum //////////////////////

    private static class colsum implements Function {

        /**
         * Sums one named column over rows start (inclusive) to end (exclusive) of an array
         * Element. The arguments are the array, the column name as a String, and an optional start
         * and end parsed from their text. A BigDecimal 2 and the string 2 both work, but text such
         * as 2.0 makes Integer.parseInt throw NumberFormatException.
         */
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if (args.length < 2) {
                throw new EvalException("colsum.args");
            }

            Element array = null;
            String column = null;
            int start = 0;
            int end = -1;

            if (args[0] instanceof Element) {
                array = (Element) args[0];
            } else {
                throw new EvalException("colsum.args");
            }

            if (args[1] instanceof String) {
                column = (String) args[1];
            } else {
                throw new EvalException("colsum.args");
            }

            if (args.length > 2) {
                Object o = args[2];
                start = Integer.parseInt(o.toString());
            }

            if (args.length > 3) {
                Object o = args[3];
                end = Integer.parseInt(o.toString());
            }

            if (!array.isArray()) {
                throw new EvalException("colsum.args");
            }

            // An end of -1, whether omitted or passed, means the array's length property. Example:
            // with three rows and start 1, rows 1 and 2 are summed.
            if (end == -1)
                end = array.prop("length").asNumeric().intValue();

            // intValueExact throws ArithmeticException if extent has a fraction or does not fit an
            // int. Start and end are then checked against extent, not against length.
            int extent = array.prop("extent").asNumeric().intValueExact();

            if (start >= extent) {
                throw new EvalException("colsum.args");
            }

            if (end > extent) {
                throw new EvalException("colsum.args");
            }

            BigDecimal sum = BigDecimal.ZERO;

            // A row with no such column, or with a non-numeric column, stops the whole sum with
            // colsum.args. Numeric fields with no value count as zero, so the values 5, empty and
            // 7 give 12.
            for (int j = start; j < end; j++) {
                Element item = array.item(j);
                Element f = item.field(column);

                if (f == null) {
                    throw new EvalException("colsum.args");
                }

                if (!f.isNumeric())
                    throw new EvalException("colsum.args");

                BigDecimal val = f.asNumeric();

                if (val == null)
                    val = BigDecimal.ZERO;

                sum = sum.add(val);
            }

            return sum;
        }

        public Class<?> returnClass() {
            return BigDecimal.class;
        }
    }
    ///////////////////////// setIncomeDates //////////////////////

    private static class setIncomeDates implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Writes a start date into blockV.fld1 and an end date into blockV.fld2, chosen by a
         * period index in the first argument. That argument must be a BigDecimal or null, since
         * any other type throws ClassCastException. A null index writes nothing and still returns
         * one.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            // NOTE: tax year is from 1 to 12 while the GregorianCalendar wants 0 to 11
            BigDecimal dateIndex1 = (BigDecimal) args[0];
            // Month 12 lies one past the zero-based December, and GregorianCalendar is lenient by
            // default, so apo1 resolves to 1 January 2006. eos1 is 31 December 2006.
            GregorianCalendar apo1 = new GregorianCalendar(2005, 12, 1);
            GregorianCalendar eos1 = new GregorianCalendar(2006, 11, 31);

            // Month 6 is July, so period 2 runs from 1 July 2006 to 31 December 2007.
            GregorianCalendar apo2 = new GregorianCalendar(2006, 6, 1);
            GregorianCalendar eos2 = new GregorianCalendar(2007, 11, 31);

            if (dateIndex1 != null) {
                String dateIndex = dateIndex1.toString();
                Element blockV = eval.getFormElement("blockV");

                if (blockV == null)
                    throw new EvalException("Form does not have blockV");

                // The match is on the BigDecimal's text, so only a value that prints as 2 selects
                // period 2. A value such as 2.0 prints as 2.0 and falls to period 1, as does every
                // other number.
                boolean case2 = dateIndex.equalsIgnoreCase("2");

                GregorianCalendar apo = case2 ? apo2 : apo1;
                GregorianCalendar eos = case2 ? eos2 : eos1;

                blockV.field("fld1").setValue(apo.getTime());
                blockV.field("fld2").setValue(eos.getTime());
            }

            return BigDecimal.ONE;
        }
    }
    ///////////////////////// setIncomeDatesF1010 //////////////////////

    private static class setIncomeDatesF1010 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Uses the same two periods and the same index rules as setIncomeDates. Here the dates go
         * into block0.vl1C1 and block0.vl1C2, and the form must have block0.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            // NOTE: tax year is from 1 to 12 while the GregorianCalendar wants 0 to 11
            BigDecimal dateIndex1 = (BigDecimal) args[0];
            GregorianCalendar apo1 = new GregorianCalendar(2005, 12, 1);
            GregorianCalendar eos1 = new GregorianCalendar(2006, 11, 31);

            GregorianCalendar apo2 = new GregorianCalendar(2006, 6, 1);
            GregorianCalendar eos2 = new GregorianCalendar(2007, 11, 31);

            if (dateIndex1 != null) {
                String dateIndex = dateIndex1.toString();
                Element block0 = eval.getFormElement("block0");

                if (block0 == null)
                    throw new EvalException("Form does not have block0");

                boolean case2 = dateIndex.equalsIgnoreCase("2");

                GregorianCalendar apo = case2 ? apo2 : apo1;
                GregorianCalendar eos = case2 ? eos2 : eos1;

                block0.field("vl1C1").setValue(apo.getTime());
                block0.field("vl1C2").setValue(eos.getTime());
            }

            return BigDecimal.ONE;
        }
    }
    ///////////////////////// getF4F5DuplicateAFM //////////////////////

    private static class getF4F5DuplicateAFM implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Scans every row of every grid in the form's grids element and counts each bc3 and bc4
         * pair, joined with an underscore. It returns zero as soon as any pair occurs more than
         * once, and -1 when all pairs are unique, so here zero signals a duplicate. Rows with no
         * bc3 are skipped. A missing bc4 joins as the text null, so two rows with the same bc3 and
         * no bc4 count as duplicates.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            HashSet<String> usedAFMs = new HashSet<String>();

            HashMap<String, BigDecimal> usedAFMsCounters = new HashMap<String, BigDecimal>();
            BigDecimal tmpCounterOfAFM = null;

            try {
                Element grids = eval.getFormElement("grids");

                int glen = grids.prop("length").asNumeric().intValue();

                for (int g = 0; g < glen; g++) {
                    Element grid = grids.item(g);
                    Element rows = grid.field("rows");

                    int rlen = rows.prop("length").asNumeric().intValue();

                    for (int r = 0; r < rlen; r++) {
                        Element row = rows.item(r);

                        String bc3 = row.field("bc3").asString();
                        String bc4 = row.field("bc4").asString();

                        if (bc3 == null)
                            continue;

                        // HashSet.add returns false only for a key seen before. Such a key already
                        // got a counter at its first sighting, so the increment never meets a
                        // missing entry.
                        if (!usedAFMs.add(bc3 + "_" + bc4)) {
                            tmpCounterOfAFM = usedAFMsCounters.get(bc3 + "_" + bc4);
                            usedAFMsCounters.put(bc3 + "_" + bc4, tmpCounterOfAFM.add(BigDecimal.ONE));
                        } else
                            usedAFMsCounters.put(bc3 + "_" + bc4, BigDecimal.ONE);
                    }
                }

                // Only a count above one matters, so the order of iteration does not change the
                // result.
                Iterator afms = usedAFMsCounters.keySet().iterator();

                while (afms.hasNext()) {
                    String afm = (String) afms.next();
                    if (usedAFMsCounters.get(afm).intValue() > 1)
                        return BigDecimal.ZERO;
                }

            } catch (Exception e) {
                // Any failure, such as a missing grids element or rows field, is printed and
                // reported as -1. That is the same value as the no-duplicate case.
                e.printStackTrace();
                return new BigDecimal(-1);
            }

            return new BigDecimal(-1);
        }
    }

    private static class getC7A6 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Computes a row's share for table tabledtl4 and keeps that row's c7, c7a and ctotal
         * fields in step across repeated evaluations. The first argument is the row's c6a element,
         * args[1] is c6b and args[2] is a sum. The table and row numbers come from the element's
         * full name. Every exception, including a zero c6b, is printed and turns into a null
         * result.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            try {
                if (!(args[0] instanceof Element))
                    return null;
                //get reference to table and row of array
                Element r1 = (Element) args[0];

                String reference = r1.toFullName();
                // The first bracket pair gives the table index and the last pair gives the row
                // index. A name such as tabledtl4[2].rows[5].c6a gives 2 and 5, and a name with
                // only one pair uses it for both.
                String tableIndex = reference.substring(reference.indexOf("[") + 1, reference.indexOf("]"));
                String rowIndex = reference.substring(reference.lastIndexOf("[") + 1, reference.lastIndexOf("]"));

                BigDecimal c6b = (BigDecimal) args[1];
                BigDecimal sumab = (BigDecimal) args[2];
                BigDecimal c6a = r1.asNumeric();
                BigDecimal c7 = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7").asNumeric();

                //need all fields to have value
                if (((c6b != null ? 1 : 0) & (c6a != null ? 1 : 0) & (sumab != null ? 1 : 0)) == 0)
                    return null;

                // Each null check yields 0 or 1, and their bitwise and is zero when any input is
                // absent, so all three inputs must be present to reach this point.
                BigDecimal total = BigDecimal.ZERO;
                // total is sumab times c6a over c6b, with the quotient rounded to 16 significant
                // digits by DECIMAL64. Example: sumab 1000, c6a 1 and c6b 4 give 250.
                total = total.add(sumab.multiply(c6a.divide(c6b, java.math.MathContext.DECIMAL64)));

                //get prev values of c7a and ctotal
                BigDecimal curr_prev_c7 = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").asNumeric();

                //if nothing is printed in c7a, init it to 0
                if (curr_prev_c7 == null) {
                    curr_prev_c7 = BigDecimal.ZERO;
                    Element elC7a = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a");
                    elC7a.setValue(BigDecimal.ZERO);
                }
                // ctotal holds the total stored by an earlier run. Like c7a it is written as zero
                // when empty, so the comparisons below and the next evaluation always see numbers.
                BigDecimal prev_total = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal").asNumeric();
                if (prev_total == null) {
                    prev_total = BigDecimal.ZERO;
                    Element elCtotal = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal");
                    elCtotal.setValue(prev_total);
                }

                //if c7=null calc is made for the first time
                if (c7 == null) {
                    // With no c7 yet, c7a takes the computed total and that total is returned.
                    // ctotal keeps the value read above, so the next run that has a c7 sees a
                    // changed total unless ctotal already matches it.
                    Element elC7a = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a");
                    elC7a.setValue(total);
                    return total;
                }
                //total changed since the last run: store it in ctotal
                if (prev_total.compareTo(total) != 0) {
                    // Example: ctotal 200 and a new total of 250 store 250 in ctotal and return
                    // 250 without touching c7a, so a changed input wins over whatever c7 holds.
                    Element elCtotal = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal");
                    elCtotal.setValue(total);
                    return total;
                }
                //total unchanged: copy c7 into c7a if they differ
                if (curr_prev_c7.compareTo(c7) != 0) {
                    // Reached only when the total matches ctotal. A c7 that differs from c7a is
                    // the value kept: it is copied into c7a and returned.
                    Element elC7a = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a");
                    elC7a.setValue(c7);
                    return c7;
                }
                //here c7=prev_c7 and passes from field to field
                Element elC7a = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a");
                elC7a.setValue(c7);

                Element elCtotal = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal");
                elCtotal.setValue(total);

                return c7;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private static class getC7A7 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Uses the same state handling for table tabledtl4 as getC7A6. The table and row numbers
         * are parsed from the element's toString text instead of its full name, and the form
         * element is fetched again for each write.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            try {
                if (!(args[0] instanceof Element))
                    return null;
                //get reference to table and row of array
                Element r1 = (Element) args[0];
                String reference = r1.toString();
                String tableIndex = reference.substring(reference.indexOf("[") + 1, reference.indexOf("]"));
                String rowIndex = reference.substring(reference.lastIndexOf("[") + 1, reference.lastIndexOf("]"));

                BigDecimal c6b = (BigDecimal) args[1];
                BigDecimal sumab = (BigDecimal) args[2];
                BigDecimal c6a = r1.asNumeric();
                BigDecimal c7 = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7").asNumeric();

                //need all fields to have value
                if (((c6b != null ? 1 : 0) & (c6a != null ? 1 : 0) & (sumab != null ? 1 : 0)) == 0)
                    return null;

                BigDecimal total = BigDecimal.ZERO;
                total = total.add(sumab.multiply(c6a.divide(c6b, java.math.MathContext.DECIMAL64)));

                //get prev values of c7a and ctotal
                BigDecimal curr_prev_c7 = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").asNumeric();

                //if nothing is printed in c7a, init it to 0
                if (curr_prev_c7 == null) {
                    curr_prev_c7 = BigDecimal.ZERO;
                    eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").setValue(BigDecimal.ZERO);
                }
                BigDecimal prev_total = eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal").asNumeric();
                if (prev_total == null) {
                    eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal").setValue(BigDecimal.ZERO);
                    prev_total = BigDecimal.ZERO;
                }

                //if c7=null calc is made for the first time
                if (c7 == null) {
                    eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").setValue(total);
                    return total;
                }
                //total changed since the last run: store it in ctotal
                if (prev_total.compareTo(total) != 0) {
                    eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal").setValue(total);
                    return total;
                }
                //total unchanged: copy c7 into c7a if they differ
                if (curr_prev_c7.compareTo(c7) != 0) {
                    eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").setValue(c7);
                    return c7;
                }
                //here c7=prev_c7 and passes from field to field
                eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".c7a").setValue(c7);

                eval.getFormElement("tabledtl4[" + tableIndex + "]" + ".rows[" + rowIndex + "]" + ".ctotal").setValue(total);

                return c7;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private static class getf1010_449a implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Adds up to four amounts into f449a from fifteen arguments in a fixed order. Any null or
         * non-BigDecimal argument gives null, and a total of zero is also returned as null.
         * diafora1 comes from f024a, A and f026 or from f224a, diafora2 from f038a and f039a,
         * diafora3 is f448a and diafora4 is f338a, each under its own condition.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 15) {
                throw new EvalException("getf1010_449a.args");
            }
            for (int i = 0; i < 15; i++) {
                if (args[i] == null)
                    return null;

                if (!(args[i] instanceof BigDecimal))
                    return null;
            }

            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal A = (BigDecimal) args[0];
            BigDecimal B = (BigDecimal) args[1];
            BigDecimal f024a = (BigDecimal) args[2];
            BigDecimal f030a = (BigDecimal) args[3];
            BigDecimal f029a = (BigDecimal) args[4];
            BigDecimal f026 = (BigDecimal) args[5];
            BigDecimal f224a = (BigDecimal) args[6];
            BigDecimal f802a = (BigDecimal) args[7];
            BigDecimal f801 = (BigDecimal) args[8];
            BigDecimal f038a = (BigDecimal) args[9];
            BigDecimal f039a = (BigDecimal) args[10];
            BigDecimal f338a = (BigDecimal) args[11];
            BigDecimal f448a = (BigDecimal) args[12];
            BigDecimal f060 = (BigDecimal) args[13];
            BigDecimal f040a = (BigDecimal) args[14];

            BigDecimal f449a = zero;
            BigDecimal diafora1 = zero;
            BigDecimal diafora2 = zero;
            BigDecimal diafora3 = zero;
            BigDecimal diafora4 = zero;

            try {
                // Example for this branch: f024a 500, f030a 1, f029a 0, A 400 and f026 100 give
                // 500 - 300 = 200. Because f026 is positive, the result becomes the gap between
                // 200 and 100, that is 100. A negative first result is raised to zero before that
                // step.
                if (f024a.compareTo(zero) > 0 && f030a.compareTo(zero) > 0 && f029a.compareTo(zero) == 0) {
                    diafora1 = f024a.subtract(A.subtract(f026));
                    if (diafora1.compareTo(zero) < 0)
                        diafora1 = zero;

                    if (f026.compareTo(zero) > 0) {
                        // absolute difference between diafora1 and f026
                        if (f026.compareTo(diafora1) > 0)
                            diafora1 = f026.subtract(diafora1);
                        else
                            diafora1 = diafora1.subtract(f026);
                    }
                } else if (f224a.compareTo(zero) > 0) {
                    // With f224a positive and both f801 and f802a zero, diafora1 is f224a plus
                    // f026; otherwise it stays zero.
                    if (f801.compareTo(zero) == 0 && f802a.compareTo(zero) == 0)
                        diafora1 = f224a.add(f026);
                    else
                        diafora1 = zero;
                }

                // This check runs after both branches. A positive f802a or f801, together with a
                // positive f026 and a zero B, clears diafora1 whatever was computed above. B is
                // read nowhere else.
                if ((f802a.compareTo(zero) > 0 || f801.compareTo(zero) > 0) && f026.compareTo(zero) > 0 && B.compareTo(zero) == 0)
                    diafora1 = zero;

                // With f038a positive, only the excess of f039a over f038a counts, so f038a 300
                // and f039a 500 give 200 and the reverse gives 0. With f038a zero or negative, the
                // whole f039a is taken, even if it is negative.
                if (f038a.compareTo(zero) > 0) {
                    if (f038a.compareTo(f039a) < 0)
                        diafora2 = f039a.subtract(f038a);
                } else
                    diafora2 = f039a;

                if ((f802a.compareTo(zero) > 0 || f801.compareTo(zero) > 0) && f338a.compareTo(zero) > 0)
                    diafora4 = f338a;

                // diafora3 needs all three of f448a, f060 and f040a positive. diafora4 needs f338a
                // positive and one of f802a or f801 positive.
                if (f448a.compareTo(zero) > 0 && f060.compareTo(zero) > 0 && f040a.compareTo(zero) > 0)
                    diafora3 = f448a;

                f449a = diafora1.add(diafora2.add(diafora3.add(diafora4)));

            } catch (Exception e) {
                throw new EvalException(e.toString());
            }

            return (f449a.compareTo(zero) == 0 ? null : f449a);
        }

    }

    private static class getf1012_024 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Computes f024 from six arguments: f015, f016, f020 and f051 as BigDecimals, a Boolean
         * f950 where null counts as false, and the D1 date element. A D1 with no date throws an
         * EvalException. A zero or negative result is returned as null.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 6) {
                throw new EvalException("getf1012_024.args");
            }


            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal f015 = (BigDecimal) args[0];
            BigDecimal f016 = (BigDecimal) args[1];
            BigDecimal f020 = (BigDecimal) args[2];
            BigDecimal f051 = (BigDecimal) args[3];
            Boolean arg4 = (Boolean) args[4];
            boolean f950 = (arg4 == null ? false : arg4.booleanValue());
            Element r1 = (Element) args[5]; //D1

            Date d1 = r1.asDate();

            if (d1 == null)
                throw new EvalException("D1 is null.");


            // cal copies D1's year and day but moves the month one ahead. from is year 2006 with
            // month 1, which Calendar counts as February. Comparing the two shifted values sends a
            // D1 in January 2006 or later to the f051 branch; for example, 15 January 2006 becomes
            // 15 February 2006, which is not before the cutoff. A December date rolls into January
            // of the next year through lenient handling.
            Calendar cal = Calendar.getInstance();
            cal.clear();

            Calendar tmp = Calendar.getInstance();
            tmp.clear();
            tmp.setTime(d1);

            cal.set(Calendar.YEAR, tmp.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, (tmp.get(Calendar.MONTH) + 1));
            cal.set(Calendar.DATE, tmp.get(Calendar.DATE));


            BigDecimal f024 = zero;

            Calendar from = Calendar.getInstance();
            from.clear();
            from.set(Calendar.YEAR, 2006);
            from.set(Calendar.MONTH, 1);
            from.set(Calendar.DATE, 1);


            BigDecimal temp = null;

            try {
                if (cal.compareTo(from) >= 0) {
                    // From the cutoff on, the result is f051 alone. A null f051 therefore fails at
                    // the clamp below, and the failure is reported as an EvalException.
                    f024 = f051;
                } else {
                    // Before the cutoff the figure is f016 × 0.55, or × 0.275 when f950 is set,
                    // less f020. Example: f016 1000, f020 200 and f950 false give 350.
                    if (f950)
                        temp = f016.multiply(new BigDecimal("0.275"));
                    else
                        temp = f016.multiply(new BigDecimal("0.55"));

                    f024 = temp.subtract(f020);
                }

                // Negative results are clamped to zero, which the return then turns into null.
                if (f024.compareTo(zero) < 0)
                    f024 = zero;

            } catch (Exception e) {
                throw new EvalException(e.toString());
            }

            return (f024.compareTo(zero) == 0 ? null : f024);
        }

    }

    private static class getf1012_049 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Computes f049 from f014, with the rate chosen by f950 (args[3], null counting as false)
         * and by the D1 date in args[4]. The date is shifted and compared exactly as in
         * getf1012_024. A zero or negative f014 leaves f049 at zero, which is returned as null.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 5) {
                throw new EvalException("getf1012_049.args");
            }


            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal f014 = (BigDecimal) args[0]; //c14
            BigDecimal f015 = (BigDecimal) args[1]; //c15

            Boolean arg3 = (Boolean) args[3]; //c8		
            boolean f950 = (arg3 == null ? false : arg3.booleanValue());

            Element r1 = (Element) args[4]; //D1

            Date d1 = r1.asDate();

            if (d1 == null)
                throw new EvalException("D1 is null.");


            Calendar cal = Calendar.getInstance();
            cal.clear();
            Calendar tmp = Calendar.getInstance();
            tmp.clear();
            tmp.setTime(d1);
            cal.set(Calendar.YEAR, tmp.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, (tmp.get(Calendar.MONTH) + 1));
            cal.set(Calendar.DATE, tmp.get(Calendar.DATE));


            BigDecimal f049 = zero;

            Calendar from = Calendar.getInstance();
            from.clear();
            from.set(Calendar.YEAR, 2006);
            from.set(Calendar.MONTH, 1);
            from.set(Calendar.DATE, 1);


            BigDecimal temp = null;

            try {

                // Only a positive f014 gives a result. The 0.275 rate needs both a date on or
                // after the shifted cutoff and f950; every other case uses 0.55, so f014 1000
                // gives 550.
                if (f014.compareTo(zero) > 0) {
                    if ((cal.compareTo(from) >= 0) && f950)
                        f049 = f014.multiply(new BigDecimal("0.275"));

                    else

                        f049 = f014.multiply(new BigDecimal("0.55"));
                }

            } catch (Exception e) {
                throw new EvalException(e.toString());
            }

            return (f049.compareTo(zero) == 0 ? null : f049);
        }

    }

    //f1013_449a is served by getf1010_449a

    private static class getF1010_048_448 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Runs one computation that yields two results, chosen by the seventh argument: 1 returns
         * f048a, 2 returns f448a, each as null when zero, and any other selector returns null. All
         * seven arguments must be non-null BigDecimals, or null comes back before any field is
         * written. Every run that passes that check writes the adjusted f060 into tablei.f060,
         * whichever result is selected.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 7) {
                throw new EvalException("getf1010_048_448.args");
            }
            for (int i = 0; i < 7; i++) {
                if (args[i] == null)
                    return null;

                if (!(args[i] instanceof BigDecimal))
                    return null;
            }

            BigDecimal zero = BigDecimal.ZERO;
            BigDecimal A = (BigDecimal) args[0];
            BigDecimal f040a = (BigDecimal) args[1];
            BigDecimal f400a = (BigDecimal) args[2]; //epistr.foro an arnitiko abs vazete sto 449
            BigDecimal f801 = (BigDecimal) args[3];
            BigDecimal f802a = (BigDecimal) args[4];
            BigDecimal f060 = (BigDecimal) args[5]; //ereyna 1 eis
            BigDecimal f048a = zero;
            BigDecimal f448a = zero;


            // Example: f040a 1000, A 1200, f802a 300, f801 0 and f060 100 cap A at 700, giving
            // f048a 300. Since that does not exceed f802a, f060 drops to 0, so f048a stays 300 and
            // f448a stays 0.
            if (f040a.compareTo(zero) > 0) {
                if (A.compareTo(f040a.subtract(f802a)) > 0 && f040a.compareTo(f802a) >= 0 && (f802a.compareTo(zero) > 0 || f801.compareTo(zero) > 0))

                    A = f040a.subtract(f802a);
                else if (f040a.compareTo(f802a) < 0 && (f802a.compareTo(zero) > 0 || f801.compareTo(zero) > 0)) {
                    A = zero;

                }
                // f048a is f040a less the possibly capped A, floored at zero before f060 is taken
                // off.
                f048a = f040a.subtract(A);

                if (f048a.compareTo(zero) < 0)
                    f048a = zero;

                // When f802a or f801 is positive, f060 may not exceed the amount by which f048a is
                // above f802a. It becomes zero if there is no such excess, and it is cut down to
                // the excess if that is smaller.
                if (f802a.compareTo(zero) > 0 || f801.compareTo(zero) > 0) {
                    if (f048a.compareTo(f802a) <= 0)
                        f060 = zero;
                    else if (f048a.subtract(f802a).compareTo(f060) < 0) {
                        f060 = f048a.subtract(f802a);
                    }
                }


                f048a = f048a.subtract(f060);

                // A result of zero or below moves into f448a as its absolute value. Example: f048a
                // floored to 0 and f060 50 give -50, so f448a is 50 and f048a is 0.
                if (f048a.compareTo(zero) <= 0) {
                    f448a = f048a.abs();
                    f048a = zero;
                }


            } else {
                // With no positive f040a, a positive f400a goes straight to f448a and f048a stays
                // zero. f060 is then written unchanged.
                if (f400a.compareTo(zero) > 0) {
                    f048a = zero;
                    // Exov kai xreomena pou exoyn arnitiko C ex anagwgis.Auta pernyn sto Xe gia na yfalisyoyn to 449a

                    f448a = f400a;
                }

            }

            try {

                Element r = eval.getFormElement("tablei.f060");
                r.setValue(f060.compareTo(zero) == 0 ? null : f060);

                // intValue drops any fraction of the selector, so 1.9 selects the f048a result.
                switch (((BigDecimal) args[6]).intValue()) {
                    case 1:
                        return (f048a.compareTo(zero) == 0 ? null : f048a);
                    case 2:

                        return (f448a.compareTo(zero) == 0 ? null : f448a);

                    default:
                        return null;
                }
            } catch (Exception e) {
                throw new EvalException(e.toString());
            }
        }

    }

    private static class compareDates implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Compares two date elements by instant. An earlier first date gives -1 and an equal or
         * later one gives 1, so zero is never returned. A null argument gives -1 and an element
         * with no date gives null. A non-date element, or any other argument type, throws
         * compdates.args.
         */
        public Object exec(TrclEvaluator e, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("compdates.args");
            }

            if (args[0] == null)
                return new BigDecimal(-1);

            if (args[1] == null)
                return new BigDecimal(-1);

            if (args[0] instanceof Element && args[1] instanceof Element) {
                Element r1 = (Element) args[0];
                Element r2 = (Element) args[1];

                if (!r1.isDate()) {
                    throw new EvalException("compdates.args");
                }
                if (!r2.isDate()) {
                    throw new EvalException("compdates.args");
                }

                Date d1 = r1.asDate();
                Date d2 = r2.asDate();
                if (d1 == null)
                    return null;
                if (d2 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);

                Calendar c2 = Calendar.getInstance();
                c2.clear();
                c2.setTime(d2);

                int val = c1.compareTo(c2);
                if (val < 0)
                    return new BigDecimal(-1);
                else if (val >= 0)
                    return new BigDecimal(1);
                else
                    return new BigDecimal(0);

            } else {
                throw new EvalException("compdates.args");
            }

        }
    }

    private static class comparePeriodDates implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Unlike compareDates, this does not check isDate. A null argument gives -1, an element
         * with no date gives null, and a non-element argument throws compdates.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("compdates.args");
            }

            if (args[0] == null)
                return new BigDecimal(-1);

            if (args[1] == null)
                return new BigDecimal(-1);

            if (args[0] instanceof Element && args[1] instanceof Element) {
                Element r1 = (Element) args[0];
                Element r2 = (Element) args[1];

                Date d1 = r1.asDate();
                Date d2 = r2.asDate();
                if (d1 == null)
                    return null;
                if (d2 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);

                Calendar c2 = Calendar.getInstance();
                c2.clear();
                c2.setTime(d2);

                // Gives 1 only within one calendar year when the second month is less than three
                // past the first, as with March and May (2). An earlier second month does not
                // count, so May and January (-4) give -1.
                int yearDiff = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
                // MONTH is zero-based in both calendars, so the difference equals the difference
                // of the 1-based months.
                int monthDiff = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);

                c1.add(Calendar.MONTH, 3); //add 3 months
                c1.add(Calendar.DATE, -1); //subtract one day

                // NOTE: returns 1 if in the same period, -1 otherwise
                if (yearDiff == 0 && monthDiff >= 0 && monthDiff < 3)
                    return BigDecimal.ONE;
                else
                    return new BigDecimal(-1);

            } else {
                throw new EvalException("compdates.args");
            }

        }
    }

    private static class compareExactDate implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Returns null when the arguments have other types, the element has no date or the text
         * does not parse. Otherwise it returns the result of Calendar.compareTo as a BigDecimal:
         * negative, zero or positive.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            // The pattern in args[2] is applied in the default locale and time zone to the text in
            // args[1]. Unparseable text returns null, but a pattern that SimpleDateFormat rejects
            // throws IllegalArgumentException, which is not caught here. parse reads from the
            // start of the text, so characters after a valid date do not stop it.
            if (args.length != 3) {
                throw new EvalException("compareexactdate.args");
            }
            if (!(args[0] instanceof Element && args[1] instanceof String && args[2] instanceof String))
                return null;

            Element r1 = (Element) args[0];
            Date d1 = r1.asDate();
            if (d1 == null)
                return null;

            String exactDate = (String) args[1];
            String format = (String) args[2];

            Calendar c1 = Calendar.getInstance();
            c1.clear();
            c1.setTime(d1);

            Calendar c2 = Calendar.getInstance();
            Date t;
            try {
                SimpleDateFormat form = new SimpleDateFormat(format);
                t = form.parse(exactDate);
                c2.clear();
                c2.setTime(t);

            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

            // A date-only pattern parses to midnight, so an element date that carries a later time
            // on the same day compares as after.
            return new BigDecimal(c1.compareTo(c2));
        }
    }

    private static class compareCurrentDate implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Compares a date element with the current moment, time of day included. An earlier date
         * gives -1, and the same instant or later gives 1, so a date stored at midnight of today
         * gives -1 for the rest of that day. A null argument gives -1, no date gives null, and a
         * non-element throws compdates.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("compdates.args");
            }

            if (args[0] == null)
                return new BigDecimal(-1);

            if (args[0] instanceof Element) {
                Element r1 = (Element) args[0];

                Date d1 = r1.asDate();
                if (d1 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);

                Calendar currentCalendar = Calendar.getInstance();

                int val = c1.compareTo(currentCalendar);
                if (val < 0)
                    return new BigDecimal(-1);
                else if (val >= 0)
                    return BigDecimal.ONE;
                else
                    return BigDecimal.ZERO;
            } else {
                throw new EvalException("compdates.args");
            }

        }
    }

    private static class gete5014 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Besides returning the status number, this sets the form flag blockC.F014D: true before
         * the deadline and false from it on. A null argument returns -1, and a missing date
         * returns null, both without touching the flag. A non-element argument throws
         * compdates.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("compdates.args");
            }

            if (args[0] == null)
                return new BigDecimal(-1);

            if (args[0] instanceof Element) {
                Element r1 = (Element) args[0];

                Date d1 = r1.asDate();
                if (d1 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);
                // The deadline is the end of 31 December of the year after the date, so a date in
                // March 2006 allows up to 31 December 2007 inclusive. From 1 January 2008 00:00
                // on, F014D is set false and -1 is returned.
                c1.add(Calendar.YEAR, 1);

                // NOTE: First month is 0, so this is 1 January after the deadline year
                Calendar compareTo_calendar = new GregorianCalendar(c1.get(Calendar.YEAR) + 1, 0, 1);
                // The deadline is checked against the clock at each evaluation, so the same form
                // can change result as time passes.
                Calendar currentCalendar = Calendar.getInstance();

                int val = currentCalendar.compareTo(compareTo_calendar);
                if (val < 0) {
                    // Before end of year
                    eval.getFormElement("blockC.F014D").setValue(Boolean.TRUE);
                    return BigDecimal.ONE;
                } else if (val >= 0) {
                    // After end of year
                    eval.getFormElement("blockC.F014D").setValue(Boolean.FALSE);
                    return new BigDecimal(-1);
                } else {
                    eval.getFormElement("blockC.F014D").setValue(Boolean.FALSE);
                    return new BigDecimal(-1);
                }
            } else {
                throw new EvalException("compdates.args");
            }

        }
    }

    private static class getallform014 implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Uses the same deadline as gete5014, so a date in 2006 gives 1 until the end of 31
         * December 2007. The flag set here is blockD.US4, with the same return values and the same
         * null and type handling.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("compdates.args");
            }

            if (args[0] == null)
                return new BigDecimal(-1);

            if (args[0] instanceof Element) {
                Element r1 = (Element) args[0];

                Date d1 = r1.asDate();
                if (d1 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);
                c1.add(Calendar.YEAR, 1);

                // NOTE: First month is 0, so this is 1 January after the deadline year
                Calendar compareTo_calendar = new GregorianCalendar(c1.get(Calendar.YEAR) + 1, 0, 1);
                Calendar currentCalendar = Calendar.getInstance();

                int val = currentCalendar.compareTo(compareTo_calendar);
                if (val < 0) {
                    // Before end of year
                    eval.getFormElement("blockD.US4").setValue(Boolean.TRUE);
                    return BigDecimal.ONE;
                } else if (val >= 0) {
                    // After end of year
                    eval.getFormElement("blockD.US4").setValue(Boolean.FALSE);
                    return new BigDecimal(-1);
                } else {
                    eval.getFormElement("blockD.US4").setValue(Boolean.FALSE);
                    return new BigDecimal(-1);
                }
            } else {
                throw new EvalException("compdates.args");
            }

        }
    }

    private static class getAdminYear implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Maps a date to a year: January to June keep the date's own year, and July to December
         * give the next year. So 30 June 2006 gives 2006 and 15 August 2006 gives 2007. A null
         * argument or an element with no date gives null, and any other type throws
         * getadminyear.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("getadminyear.args");
            }

            if (args[0] == null)
                return null;

            if (args[0] instanceof Element) {
                Element r1 = (Element) args[0];
                Date d1 = r1.asDate();

                if (d1 == null)
                    return null;

                Calendar c1 = Calendar.getInstance();
                c1.clear();
                c1.setTime(d1);

                // NOTE: Getmonth returns 0 for January
                int month = c1.get(Calendar.MONTH) + 1;

                if (month >= 1 && month <= 6) {
                    return new BigDecimal(c1.get(Calendar.YEAR));
                } else {
                    return new BigDecimal(c1.get(Calendar.YEAR) + 1);
                }

            } else {
                throw new EvalException("getadminyear.args");
            }

        }
    }

    private static class subDates implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Takes a date element, then either a second date element or a number, then a mode: 3 for
         * days, 2 for years, 1 for months, and anything else gives null. With a second date it
         * measures from the first date to the second. With a number it subtracts that number from
         * the first date's day of year, year or 1-based month. Any null argument, or an element
         * with no date, gives null.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 3) {
                throw new EvalException("subdates.args");
            }

            if (args[0] == null || args[1] == null || args[2] == null)
                return null;

            Element r1 = (Element) args[0];
            Date d1 = r1.asDate();
            if (d1 == null)
                return null;

            Calendar c1 = Calendar.getInstance();
            c1.clear();
            c1.setTime(d1);

            if (args[1] instanceof Element) {
                // operates on two calendar dates
                Element r2 = (Element) args[1];
                Date d2 = r2.asDate();
                if (d2 == null)
                    return null;

                Calendar c2 = Calendar.getInstance();
                c2.clear();
                c2.setTime(d2);

                // Whole days come from integer division of the local-time millisecond gap (zone
                // and daylight offsets included), truncated toward zero, so a 23-hour gap counts
                // as 0 days and an earlier second date gives a negative count.
                long differenceInSeconds = (d2.getTime() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET)
                        - d1.getTime() - c1.get(Calendar.ZONE_OFFSET) - c1.get(Calendar.DST_OFFSET)) / 1000;

                switch (((BigDecimal) args[2]).intValue()) {
                    case 3:
                        return new BigDecimal(differenceInSeconds / 3600 / 24);   // days

                    case 2:
                        // Only calendar years are compared, so 31 December 2005 to 1 January 2006
                        // counts as 1.
                        return new BigDecimal(c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)); // years

                    case 1:
                        // find months between the two dates
                        if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
                            return new BigDecimal(c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH));
                        } else {
                            // Across years months are counted as in the same-year branch: November
                            // 2005 to February 2006 gives 2 + 1 + 0 = 3, while within one year
                            // March to May gives 2.
                            int monthsBefore = 11 - c1.get(Calendar.MONTH) + 1;
                            int monthsAfter = c2.get(Calendar.MONTH);
                            int monthsInBetween = (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR) - 1) * 12;

                            return new BigDecimal(monthsBefore + monthsAfter + monthsInBetween);
                        }

                    default:
                        return null;
                }
            } else {
                // The second argument must be a BigDecimal here, and intValue drops its fraction.
                int date2 = ((BigDecimal) args[1]).intValue();

                switch (((BigDecimal) args[2]).intValue()) {
                    // Example: 1 February is day 32 of the year, so subtracting 10 gives 22. The
                    // result can go negative.
                    case 3:
                        // date_days - integer
                        return new BigDecimal(c1.get(Calendar.DAY_OF_YEAR) - date2);

                    case 2:
                        // date_years - integer
                        return new BigDecimal(c1.get(Calendar.YEAR) - date2);

                    case 1:
                        // date_months - integer
                        return new BigDecimal((c1.get(Calendar.MONTH) + 1) - date2);

                    default:
                        return null;
                }

            }

        }
    }

    private static class compareMonth implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Compares the date's 1-based month with the given number, ignoring the year. A March date
         * against 3 gives 0 and against 5 gives -1. Wrong argument types throw compyear.args, and
         * an element with no date gives null.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("compyear.args");
            }

            if (!(args[0] instanceof Element && args[1] instanceof BigDecimal))
                throw new EvalException("compyear.args");

            Element r1 = (Element) args[0];
            Date d1 = r1.asDate();
            if (d1 == null)
                return null;

            BigDecimal m = (BigDecimal) args[1];
            int month = m.intValue();

            Calendar c1 = Calendar.getInstance();
            c1.clear();
            c1.setTime(d1);

            int val = c1.get(Calendar.MONTH) + 1 - month;
            if (val < 0)
                return new BigDecimal(-1);
            else if (val > 0)
                return BigDecimal.ONE;
            else
                return BigDecimal.ZERO;
        }
    }


    private static class compareYear implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Compares the date's calendar year with the given number, giving -1, 0 or 1. intValue
         * truncates a fractional year, so 2006.7 compares as 2006.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("compyear.args");
            }

            if (!(args[0] instanceof Element && args[1] instanceof BigDecimal))
                throw new EvalException("compyear.args");

            Element r1 = (Element) args[0];
            Date d1 = r1.asDate();
            if (d1 == null)
                return null;

            BigDecimal yr = (BigDecimal) args[1];
            int year = yr.intValue();

            Calendar c1 = Calendar.getInstance();
            c1.clear();
            c1.setTime(d1);

            int val = c1.get(Calendar.YEAR) - year;
            if (val < 0)
                return new BigDecimal(-1);
            else if (val > 0)
                return BigDecimal.ONE;
            else
                return BigDecimal.ZERO;
        }
    }

    private static class setReadonly implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Returns zero whenever the two arguments have the expected types. A wrong count or type
         * throws setro.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("setro.args");
            }

            if (args[0] instanceof Element && args[1] instanceof Boolean) {
                // arguments are validated only; the read-only flag is not applied
            } else {
                throw new EvalException("setro.args");
            }

            return BigDecimal.ZERO;
        }
    }

    private static class setBool implements Function {
        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Writes the second argument into the element when it is a Boolean, and writes null for
         * anything else, including a number or string, which clears the field. A non-element first
         * argument throws setbool.args. The return value is zero.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("setbool.args");
            }

            if (args[0] instanceof Element) {

                Element r = (Element) args[0];
                Boolean b = (args[1] instanceof Boolean) ? (Boolean) args[1] : null;

                try {
                    r.setValue(b);
                } catch (Exception e) {
                    throw new EvalException(e.toString());
                }

            } else {
                throw new EvalException("setbool.args");
            }

            return BigDecimal.ZERO;
        }
    }
///////////////////////// #verification //////////////////////

    private static class checkEuroVat implements Function {
        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Checks a VAT number with VATValidation.check, passing the number from args[1] and the
         * country code from args[0]. Results are 1 for a pass, 3 for a fail and 0 when either
         * argument is null. Non-string arguments throw chkvat.args.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 2) {
                throw new EvalException("chkvat.args");
            }

            if (args[0] == null || args[1] == null)
                return BigDecimal.ZERO;

            if (args[0] instanceof String && args[1] instanceof String) {

                String code = (String) (args[0].toString());
                String vat = (String) args[1].toString();
                boolean vatCheckResult = VATValidation.check(vat, code);
                int ret = vatCheckResult ? 1 : 3;
                return new BigDecimal(ret);

            } else {
                throw new EvalException("chkvat.args");
            }
        }
    }

    private static class checkGreekVat implements Function {

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Gives the same result codes as checkEuroVat, with the country code fixed to EL.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 1) {
                throw new EvalException("chkvat.args");
            }

            if (args[0] == null)
                return BigDecimal.ZERO;

            if ((args[0] instanceof String)) {
                String code = "EL"; // Greek vat
                String vat = ((String) args[0]).toString();
                boolean vatCheckResult = VATValidation.check(vat, code);
                int ret = vatCheckResult ? 1 : 3;
                return new BigDecimal(ret);

            } else {
                throw new EvalException("chkvat.args");
            }
        }
    }

    private static class setEuroCty implements Function {
        /**
         * Maps each of the 28 codes to its Greek country name. The map is built once, when this
         * nested class is first loaded, from keys made of cty. plus the code. A bundle or key that
         * cannot be found makes that class initialisation fail.
         */
        private final static Map<String, String> countries = new HashMap<String, String>();
        private final static String[] codes = {"AT", "BE", "BG", "FR", "DE",
                "DK", "EL", "EE", "IE", "ES", "IT", "CY", "LV", "LT", "LU",
                "MT", "GB", "NL", "HU", "PL", "PT", "RO", "SK", "SI", "SE", "CZ",
                "FI", "HR"};

        static {
            ResourceBundle bundle = ResourceBundle.getBundle("gr.lannoza.calc.runtime.strings",
                    new Locale("el"));
            for (String c : Arrays.asList(codes))
                countries.put(c, bundle.getString("cty." + c));
        }

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Reads a country code from the first element, writes the matching Greek name into the
         * second, and returns the third argument unchanged. An empty or absent code clears the
         * name and returns null. A code not in the table also writes null but still returns the
         * third argument, and the lookup is case-sensitive, so el finds nothing. Wrong argument
         * types return null without writing.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            if (args.length != 3) {
                throw new EvalException("chkvat.args");
            }

            if (args[0] instanceof Element && args[1] instanceof Element && args[2] instanceof BigDecimal) {
                Element e3 = (Element) args[0];
                Element e2 = (Element) args[1];
                String code = e3.asString();

                if (null == code || code.equals("")) {
                    e2.setValue(null);
                    return null;
                }

                e2.setValue(countries.get(code));
                return args[2];
            } else {
                return null;
            }
        }
    }

///////////////////////// setA6Dtl1 /////////////////////

    private static class setA6Dtl1 implements Function {
        /**
         * Loaded once with the class for the el locale. The keys a6dtl1.0 to a6dtl1.8 are looked
         * up only during exec, so a missing key throws MissingResourceException there.
         */
        private final static ResourceBundle strings = ResourceBundle.getBundle("gr.lannoza.calc.runtime.strings",
                new Locale("el"));

        public Class<?> returnClass() {
            return BigDecimal.class;
        }

        /**
         * Ignores its arguments and fills column c2 of rows 0 to 8 of tabledtl1 with the bundle
         * labels, overwriting whatever those rows held. The return value is zero.
         */
        public Object exec(TrclEvaluator eval, Object... args) throws EvalException {
            for (int j = 0; j < 9; j++) {
                eval.getFormElement("tabledtl1.rows[" + j + "].c2").setValue(strings.getString("a6dtl1." + j));
            }

            return BigDecimal.ZERO;
        }
    }

}
