/*
 * Defines one form for the TrclEvaluator runtime and supplies its calculation and validation
 * rules. The static builders assemble an Element tree made of header fields, three virtual totals
 * and a Grids array of up to 200 grid records, each holding a Rows array of up to 25 row records.
 * generateForm and generateGlobals hand that tree, and a record of two global flags, to the base
 * class. _precalculate stores the results of processvatgrid and validateafm in those globals.
 * _calculate fills each grid's column totals, then the form-wide totals taken from them, then each
 * row's bc1, and _validate reports coded failures. Data moves through field, global and asgn on
 * the evaluator's elements, and each rule method keeps its intermediate values in its own
 * fixed-size Object[] field.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementFactory;
import gr.lannoza.calc.runtime.TrclEvaluator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The scratch arrays below are instance fields, so two instances never share them, but repeated
 * calls on one instance overwrite the same slots.
 */
public final class vatF5Ver2009Document
    extends TrclEvaluator
{
    /**
     * Ternary property virtual=TRUE, attached to the three form totals v_grid_c5t/c6t/c7t and to
     * each row's isValid flag.
     */
    private static Element virtualProperty() {
        return ElementFactory.newTernaryProperty("virtual",Boolean.TRUE);
    }

    /**
     * Scale 2 is shared by the virtual totals and by the row and grid amount columns built by
     * numeric14Datum and numeric15Datum.
     */
    private static Element scale2Property() {
        return ElementFactory.newNumericProperty("scale",_n("2"));
    }

    private static Element precision15Property() {
        return ElementFactory.newNumericProperty("precision",_n("15"));
    }

    /**
     * Numeric datum with virtual, scale 2 and precision 15 and no optional property; _calculate
     * overwrites the three form totals built from it with sums of the grid totals.
     */
    private static Element virtualNumericDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(virtualProperty());
        ps.add(scale2Property());
        ps.add(precision15Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element maxLength30Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("30"));
    }

    /**
     * Data built without this property (Bc1 to Bc4, f023B, the virtual totals, the globals) carry
     * no optional flag at all.
     */
    private static Element optionalProperty() {
        return ElementFactory.newTernaryProperty("optional",Boolean.TRUE);
    }

    /**
     * Each stringNDatum in this class pairs a maxLength property of N with optional=TRUE, except
     * string25Datum and string2Datum, which leave optional out.
     */
    private static Element string30Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength30Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength4Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("4"));
    }

    private static Element string4Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength4Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength6Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("6"));
    }

    private static Element string6Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength6Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    /**
     * Optional date with no other constraint, used for f004, f005, f006A and f006B; _validate
     * still requires f006a and f006b to have a value (k0457, k0458).
     */
    private static Element dateDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(optionalProperty());
        return ElementFactory.newDateDatum(id,ps);
    }

    /**
     * Optional ternary with no other property; only f007 uses it.
     */
    private static Element ternaryDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(optionalProperty());
        return ElementFactory.newTernaryDatum(id,ps);
    }

    private static Element scale0Property() {
        return ElementFactory.newNumericProperty("scale",_n("0"));
    }

    private static Element precision1Property() {
        return ElementFactory.newNumericProperty("precision",_n("1"));
    }

    /**
     * Whole number (scale 0) with precision 1, optional; used only for f008A.
     */
    private static Element numericDigit1Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision1Property());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element maxLength12Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("12"));
    }

    private static Element string12Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element precision30Property() {
        return ElementFactory.newNumericProperty("precision",_n("30"));
    }

    private static Element minInclusive1Property() {
        return ElementFactory.newNumericProperty("minInclusive",_n("1"));
    }

    private static Element maxInclusive12Property() {
        return ElementFactory.newNumericProperty("maxInclusive",_n("12"));
    }

    /**
     * Scale 0 and precision 30, but bounded to 1..12 inclusive by minInclusive and maxInclusive;
     * used only for f010.
     */
    private static Element numeric30Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision30Property());
        ps.add(minInclusive1Property());
        ps.add(optionalProperty());
        ps.add(maxInclusive12Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element maxLength120Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("120"));
    }

    private static Element string120Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength120Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength20Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("20"));
    }

    private static Element string20Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength20Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength80Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("80"));
    }

    private static Element string80Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength80Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength70Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("70"));
    }

    private static Element string70Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength70Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength40Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("40"));
    }

    private static Element string40Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength40Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element precision5Property() {
        return ElementFactory.newNumericProperty("precision",_n("5"));
    }

    /**
     * Whole number with precision 5, optional; used only for f017.
     */
    private static Element numeric5Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision5Property());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element maxLength10Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("10"));
    }

    private static Element string10Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength10Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element afmFieldProperty() {
        return ElementFactory.newTernaryProperty("afmField",Boolean.TRUE);
    }

    /**
     * isValid starts FALSE on every afm-flagged string datum.
     */
    private static Element isValidProperty() {
        return ElementFactory.newTernaryProperty("isValid",Boolean.FALSE);
    }

    /**
     * Twelve-character string flagged afmField and optional, with isValid FALSE; used for f020,
     * which _validate nonetheless requires to be non-empty (k0456) and to pass checkgreekvat
     * (k123).
     */
    private static Element afmStringDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(afmFieldProperty());
        ps.add(optionalProperty());
        ps.add(isValidProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxInclusive200Property() {
        return ElementFactory.newNumericProperty("maxInclusive",_n("200"));
    }

    /**
     * Whole number bounded 1..200 and optional; f023A uses it, and _validate accepts only the
     * value 1 (k006).
     */
    private static Element numeric200Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision30Property());
        ps.add(minInclusive1Property());
        ps.add(optionalProperty());
        ps.add(maxInclusive200Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    /**
     * Same bounds as numeric200Datum without the optional property; f023B uses it and must also
     * equal 1 (k111).
     */
    private static Element numeric200RequiredDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision30Property());
        ps.add(minInclusive1Property());
        ps.add(maxInclusive200Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element extent200Property() {
        return ElementFactory.newNumericProperty("extent",_n("200"));
    }

    /**
     * Both arrays start with length 0; every loop over Grids or Rows in this class stops at
     * length-1, so with length 0 none of their entries is visited by those loops.
     */
    private static Element length0Property() {
        return ElementFactory.newNumericProperty("length",_n("0"));
    }

    /**
     * Properties group named CurrentPage holding a whole number bounded 1..200, the same bounds as
     * the 200-entry Grids array; each grid record carries it.
     */
    private static Element currentPageProperties() {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(minInclusive1Property());
        ps.add(maxInclusive200Property());
        return ElementFactory.newProperties("CurrentPage",ps);
    }

    private static Element extent25Property() {
        return ElementFactory.newNumericProperty("extent",_n("25"));
    }

    private static Element toBeDeletedProperty() {
        return ElementFactory.newTernaryProperty("toBeDeleted",Boolean.FALSE);
    }

    private static Element ctryDescProperty() {
        return ElementFactory.newStringProperty("ctryDesc","");
    }

    private static Element maxInclusive25Property() {
        return ElementFactory.newNumericProperty("maxInclusive",_n("25"));
    }

    /**
     * Required whole number 1..25 used for a row's Bc1; __calculate6 writes either the seteurocty
     * result or null into it.
     */
    private static Element numeric25Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale0Property());
        ps.add(precision30Property());
        ps.add(minInclusive1Property());
        ps.add(maxInclusive25Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    private static Element maxLength25Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("25"));
    }

    /**
     * Required 25-character string used for Bc2; _validate's k001 check demands a value in the
     * first row's bc2.
     */
    private static Element string25Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength25Property());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element maxLength2Property() {
        return ElementFactory.newNumericProperty("maxLength",_n("2"));
    }

    /**
     * Required two-character string used for Bc3, which is passed to checkeurovat and seteurocty.
     */
    private static Element string2Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength2Property());
        return ElementFactory.newStringDatum(id,ps);
    }

    /**
     * Same as afmStringDatum but without optional; used for each row's Bc4.
     */
    private static Element afmStringNonOptionalDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(afmFieldProperty());
        ps.add(isValidProperty());
        return ElementFactory.newStringDatum(id,ps);
    }

    private static Element precision14Property() {
        return ElementFactory.newNumericProperty("precision",_n("14"));
    }

    /**
     * Amount with scale 2 and precision 14, optional; used for Bc5, Bc6 and the grid totals Bc5T
     * and Bc6T.
     */
    private static Element numeric14Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale2Property());
        ps.add(precision14Property());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id,ps);
    }

    /**
     * Same as numeric14Datum with precision 15; used for Bc7 and the grid total Bc7T.
     */
    private static Element numeric15Datum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale2Property());
        ps.add(precision15Property());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id,ps);
    }

    /**
     * Row-level isValid flag: virtual and not optional.
     */
    private static Element virtualTernaryDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(virtualProperty());
        return ElementFactory.newTernaryDatum(id,ps);
    }

    /**
     * Template for one grid row; the element order Bc1..Bc7 then isValid sets the record layout,
     * while the rules look fields up by name (bc1..bc7), so renaming an id here must be matched in
     * every field lookup.
     */
    private static Element rowRecord(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(toBeDeletedProperty());
        ps.add(ctryDescProperty());
        final List<Element> elems = new ArrayList<Element>();
        elems.add(numeric25Datum("Bc1"));
        elems.add(string25Datum("Bc2"));
        elems.add(string2Datum("Bc3"));
        elems.add(afmStringNonOptionalDatum("Bc4"));
        elems.add(numeric14Datum("Bc5"));
        elems.add(numeric14Datum("Bc6"));
        elems.add(numeric15Datum("Bc7"));
        elems.add(virtualTernaryDatum("isValid"));
        return ElementFactory.newRecord(id,elems,ps);
    }

    /**
     * Rows array built from a blank-id row template with capacity 25, extent 25 and length 0; the
     * k003 to k005 checks read items 0..24 directly and depend on that capacity.
     */
    private static Element rowsArray(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(extent25Property());
        ps.add(length0Property());
        return ElementFactory.newArray(id,25,rowRecord(""),ps);
    }

    /**
     * One grid page: its rows plus the three column totals that __calculate0, __calculate2 and
     * __calculate4 fill and that _validate compares with the row sums.
     */
    private static Element gridRecord(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(currentPageProperties());
        final List<Element> elems = new ArrayList<Element>();
        elems.add(rowsArray("Rows"));
        elems.add(numeric14Datum("Bc5T"));
        elems.add(numeric14Datum("Bc6T"));
        elems.add(numeric15Datum("Bc7T"));
        return ElementFactory.newRecord(id,elems,ps);
    }

    /**
     * Grids array with capacity 200; the literal 199 bounding the loops in _calculate is this 200
     * minus one, so both have to change together.
     */
    private static Element gridsArray(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(extent200Property());
        ps.add(length0Property());
        return ElementFactory.newArray(id,200,gridRecord(""),ps);
    }

    /**
     * The id becomes the form's name; the three virtual totals come first, then the header fields
     * f001A to f023B, then the Grids array.
     */
    private static Element buildForm(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        final List<Element> elems = new ArrayList<Element>();
        elems.add(virtualNumericDatum("v_grid_c5t"));
        elems.add(virtualNumericDatum("v_grid_c6t"));
        elems.add(virtualNumericDatum("v_grid_c7t"));
        elems.add(string30Datum("f001A"));
        elems.add(string4Datum("f001B"));
        elems.add(string30Datum("f002A"));
        elems.add(string4Datum("f002B"));
        elems.add(string6Datum("f003A"));
        elems.add(string4Datum("f003B"));
        elems.add(dateDatum("f004"));
        elems.add(dateDatum("f005"));
        elems.add(dateDatum("f006A"));
        elems.add(dateDatum("f006B"));
        elems.add(ternaryDatum("f007"));
        elems.add(numericDigit1Datum("f008A"));
        elems.add(string4Datum("f008B"));
        elems.add(string12Datum("f009"));
        elems.add(numeric30Datum("f010"));
        elems.add(string120Datum("f011"));
        elems.add(string20Datum("f012"));
        elems.add(string20Datum("f013"));
        elems.add(string80Datum("f014"));
        elems.add(string70Datum("f015"));
        elems.add(string40Datum("f016"));
        elems.add(numeric5Datum("f017"));
        elems.add(string10Datum("f018"));
        elems.add(string10Datum("f019"));
        elems.add(afmStringDatum("f020"));
        elems.add(string10Datum("f021"));
        elems.add(numeric200Datum("f023A"));
        elems.add(numeric200RequiredDatum("f023B"));
        elems.add(gridsArray("Grids"));
        return ElementFactory.newForm(id,elems);
    }

    /**
     * Ternary datum with no properties, so the two globals built from it are neither optional nor
     * virtual.
     */
    private static Element globalTernaryDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        return ElementFactory.newTernaryDatum(id,ps);
    }

    private static Element scale10Property() {
        return ElementFactory.newNumericProperty("scale",_n("10"));
    }

    /**
     * Fresh accumulator with scale 10 and precision 30, wider than any column it sums; each
     * summing method creates a new one per call, so a total never carries over from an earlier
     * call.
     */
    private static Element sumDatum(final String id) {
        final List<Element> ps = new ArrayList<Element>();
        ps.add(scale10Property());
        ps.add(precision30Property());
        return ElementFactory.newNumericDatum(id,ps);
    }

    @Override
    public final String namespace() {
        return "http://www.lannoza.gr/vat";
    }

    @Override
    public final String batchElementName() {
        return "vatF5Ver2009Batch";
    }

    /**
     * This string is also the id of the form element, since generateForm passes it to buildForm.
     */
    @Override
    public final String formVersion() {
        return "vatF5Ver2009Document";
    }

    /**
     * Builds a new element tree on every call from the static builders.
     */
    @Override
    protected final Element generateForm() {
        trace("generateForm");
        return buildForm(formVersion());
    }

    /**
     * Record with an empty id and no properties holding gridsvalid and afmvalid, which
     * _precalculate reaches through global(...).
     */
    @Override
    protected final Element generateGlobals() {
        trace("generateGlobals");
        final List<Element> gs = new ArrayList<Element>();
        gs.add(globalTernaryDatum("gridsvalid"));
        gs.add(globalTernaryDatum("afmvalid"));
        return ElementFactory.newRecord("",gs,new ArrayList<Element>());
    }

    /**
     * Slots: 0 and 1 hold the numbers 0 and 1, 4 holds grids, 13 holds the current grid's rows,
     * and the pairs 2/3, 5/6, 7/8, 9/10 and 11/12 are a loop index and its continue flag; the
     * __calculateN helpers read these slots by number, so renumbering one side breaks the other.
     */
    private final Object[] _calculate = new Object[14];

    /**
     * Runs the three column-total passes in the order bc7, bc6, bc5, each followed by its
     * form-wide sum, and ends with the row-by-row bc1 pass.
     */
    @Override
    protected void _calculate() {
        trace("_calculate");
        final Object[] _cvs = _calculate;
        // Slots 0 and 1 keep numeric 0 and 1 for the whole pass; __calculate6 compares and adds
        // with them.
        _cvs[0] = _n("0");
        _cvs[1] = _n("1");
        // each loop walks all 200 possible grids and only handles those within grids.length
        _cvs[2] = 0;
        _cvs[3] = Boolean.TRUE;
        while((Boolean)_cvs[3]) {
            // 199 is the last index of the 200-entry Grids array; once the index passes it the
            // flag is cleared and continue skips the increment.
            if(isTrue(gt(_n(_cvs[2]),_n("199")))) {
                _cvs[3] = Boolean.FALSE;
                continue;
            } else {
                // grids is re-read on each pass and left in slot 4, where __calculate0 looks up
                // the grid record.
                _cvs[4] = field("grids");
                // Handles the index only when it is at most length-1; with length 3 the bound is
                // 2, so indexes 0, 1 and 2 run and 3 to 199 are skipped, and with length 0 the
                // bound is -1 and nothing runs.
                if(!isTrue(gt(_n(_cvs[2]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_cvs[1]))))) {
                    vatF5Ver2009Document.this.__calculate0(_cvs);
                }
            }
            // Runs whether or not the helper ran, so the loop makes 200 passes whatever the
            // length.
            _cvs[2] = (((Integer)_cvs[2]).intValue() + 1);
        }
        // Must come after the loop: sum_grid_bc7 adds the bc7t values that __calculate0 has just
        // written, so calling it earlier would sum old totals.
        vatF5Ver2009Document.this.__calculate1(_cvs);
        _cvs[5] = 0;
        _cvs[6] = Boolean.TRUE;
        while((Boolean)_cvs[6]) {
            if(isTrue(gt(_n(_cvs[5]),_n("199")))) {
                _cvs[6] = Boolean.FALSE;
                continue;
            } else {
                _cvs[4] = field("grids");
                if(!isTrue(gt(_n(_cvs[5]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_cvs[1]))))) {
                    vatF5Ver2009Document.this.__calculate2(_cvs);
                }
            }
            _cvs[5] = (((Integer)_cvs[5]).intValue() + 1);
        }
        vatF5Ver2009Document.this.__calculate3(_cvs);
        // Same pattern for bc6t, using slots 5 and 6 as index and flag.
        _cvs[7] = 0;
        _cvs[8] = Boolean.TRUE;
        while((Boolean)_cvs[8]) {
            if(isTrue(gt(_n(_cvs[7]),_n("199")))) {
                _cvs[8] = Boolean.FALSE;
                continue;
            } else {
                _cvs[4] = field("grids");
                if(!isTrue(gt(_n(_cvs[7]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_cvs[1]))))) {
                    vatF5Ver2009Document.this.__calculate4(_cvs);
                }
            }
            _cvs[7] = (((Integer)_cvs[7]).intValue() + 1);
        }
        // Likewise placed after the bc5t loop, since sum_grid_bc5 reads the freshly written bc5t
        // values.
        vatF5Ver2009Document.this.__calculate5(_cvs);
        // Nested pass: slots 9/10 walk the 200 grid indexes and slots 11/12 walk 25 row indexes
        // inside each.
        _cvs[9] = 0;
        _cvs[10] = Boolean.TRUE;
        while((Boolean)_cvs[10]) {
            if(isTrue(gt(_n(_cvs[9]),_n("199")))) {
                _cvs[10] = Boolean.FALSE;
                continue;
            } else {
                // The row index restarts at 0 for every grid.
                _cvs[11] = 0;
                _cvs[12] = Boolean.TRUE;
                while((Boolean)_cvs[12]) {
                    // 24 is the last index of the 25-entry Rows array.
                    if(isTrue(gt(_n(_cvs[11]),_n("24")))) {
                        _cvs[12] = Boolean.FALSE;
                        continue;
                    } else {
                        _cvs[4] = field("grids");
                        // The grid index is checked first, so rows of grids beyond the grids
                        // length are never read.
                        if(!isTrue(gt(_n(_cvs[9]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_cvs[1]))))) {
                            // The current grid's rows go to slot 13, where __calculate6 finds them
                            // together with the row index in slot 11.
                            _cvs[13] = ((Element)((Element)_cvs[4]).item(((Number)_cvs[9]).intValue())).field("rows");
                            // Same bound as for grids: rows 0..length-1 of this grid are handled;
                            // rows length 0 handles none.
                            if(!isTrue(gt(_n(_cvs[11]),_n(sub(_n(((Element)((Element)_cvs[13]).prop("length")).getValue()),_cvs[1]))))) {
                                vatF5Ver2009Document.this.__calculate6(_cvs);
                            }
                        }
                    }
                    _cvs[11] = (((Integer)_cvs[11]).intValue() + 1);
                }
            }
            _cvs[9] = (((Integer)_cvs[9]).intValue() + 1);
        }
    }

    /**
     * Reads the grid index from slot 2 and the grids element from slot 4, both left there by
     * _calculate's first loop.
     */
    private void __calculate0(final Object[] _cvs) {
        // 1:grid.bc7t = colsumbc7(grid)
        final Object _nd0 = _cvs[2];
        // The index is passed as a BigDecimal through _n; colsumbc7 reads grids and the rows
        // itself.
        final Object _nd1 = colsumbc7(_n(_nd0));
        final Object _nd2 = _cvs[4];
        final Object _nd3 = ((Element)_nd2).item(((Number)_nd0).intValue());
        final Object _nd4 = ((Element)_nd3).field("bc7t");
        final Object _nd5 = _nd1;
        // asgn writes into the bc7t element of the form tree, which is where sum_grid_bc7 later
        // reads it.
        asgn((Element)_nd4,_nd5);
    }

    /**
     * Uses no slot of the shared array; the total over all grids goes into the virtual field
     * v_grid_c7t.
     */
    private void __calculate1(final Object[] _cvs) {
        // 1:v_grid_c7t = sum_grid_bc7()
        final Object _nd0 = sum_grid_bc7();
        final Object _nd1 = field("v_grid_c7t");
        final Object _nd2 = _nd0;
        asgn((Element)_nd1,_nd2);
    }

    private void __calculate2(final Object[] _cvs) {
        // 1:grid.bc6t = colsumbc6(grid)
        final Object _nd0 = _cvs[5];
        // Same as __calculate0 but with the index from slot 5 and the bc6 column.
        final Object _nd1 = colsumbc6(_n(_nd0));
        final Object _nd2 = _cvs[4];
        final Object _nd3 = ((Element)_nd2).item(((Number)_nd0).intValue());
        final Object _nd4 = ((Element)_nd3).field("bc6t");
        final Object _nd5 = _nd1;
        asgn((Element)_nd4,_nd5);
    }

    private void __calculate3(final Object[] _cvs) {
        // 1:v_grid_c6t = sum_grid_bc6()
        final Object _nd0 = sum_grid_bc6();
        // Target is the virtual field v_grid_c6t.
        final Object _nd1 = field("v_grid_c6t");
        final Object _nd2 = _nd0;
        asgn((Element)_nd1,_nd2);
    }

    private void __calculate4(final Object[] _cvs) {
        // 1:grid.bc5t = colsumbc5(grid)
        final Object _nd0 = _cvs[7];
        // Same as __calculate0 but with the index from slot 7 and the bc5 column.
        final Object _nd1 = colsumbc5(_n(_nd0));
        final Object _nd2 = _cvs[4];
        final Object _nd3 = ((Element)_nd2).item(((Number)_nd0).intValue());
        final Object _nd4 = ((Element)_nd3).field("bc5t");
        final Object _nd5 = _nd1;
        asgn((Element)_nd4,_nd5);
    }

    private void __calculate5(final Object[] _cvs) {
        // 1:v_grid_c5t = sum_grid_bc5()
        final Object _nd0 = sum_grid_bc5();
        // Target is the virtual field v_grid_c5t.
        final Object _nd1 = field("v_grid_c5t");
        final Object _nd2 = _nd0;
        asgn((Element)_nd1,_nd2);
    }

    /**
     * Sets one row's bc1 from its bc2 to bc7 fields, using the rows in slot 13, the row index in
     * slot 11 and the constants 0 and 1 in slots 0 and 1.
     */
    private void __calculate6(final Object[] _cvs) {
        // 1:row.bc1 = ((row.bc4.length() > 0) & (row.bc6.is() | row.bc5.is() | row.bc7.is()) & (checkeurovat(row.bc3,row.bc4) == 1)) ? seteurocty(row.bc3,row.bc2,row + 1) : empty
        final Object _nd0 = ((Element)_cvs[13]).item(((Number)_cvs[11]).intValue());
        final Object _nd1 = ((Element)_nd0).field("bc4");
        // bc4 counts as filled when the length of its string value exceeds slot 0, which holds
        // zero.
        final Object _nd2 = strlen(_s(((Element)_nd1).getValue()));
        final Object _nd3 = gt(_n(_nd2),_cvs[0]);
        // is() is applied to the raw values of bc6, bc5 and bc7, and the results are or-ed in that
        // order, so any one amount with a value is enough.
        final Object _nd4 = is(((Element)((Element)_nd0).field("bc6")).getValue());
        final Object _nd5 = is(((Element)((Element)_nd0).field("bc5")).getValue());
        final Object _nd6 = or(_t(_nd4),_t(_nd5));
        final Object _nd7 = is(((Element)((Element)_nd0).field("bc7")).getValue());
        final Object _nd8 = or(_t(_nd6),_t(_nd7));
        final Object _nd9 = and(_t(_nd3),_t(_nd8));
        final Object _nd10 = ((Element)_nd0).field("bc3");
        // checkeurovat receives the string values of bc3 and bc4.
        final Object _nd11 = call("checkeurovat",new Object[]{_s(((Element)_nd10).getValue()),_s(((Element)_nd1).getValue())});
        // Only a return value equal to 1 satisfies the rule; any other result makes bc1 null.
        final Object _nd12 = eq(_cvs[1],_n(_nd11));
        final Object _nd13 = and(_t(_nd9),_t(_nd12));
        final Object _nd14 = ((Element)_nd0).field("bc2");
        final Object _nd15 = eq(_n(_cvs[11]),_cvs[0]);
        final Object _nd16 = add(_n(_cvs[11]),_cvs[1]);
        // Picks 1 for row index 0 and index+1 otherwise; both branches give 1 at index 0, so index
        // 4 yields 5: a 1-based row number in the 1..25 range Bc1 allows.
        final Object _nd17 = cond("_n",_t(_nd15),_cvs[1],_nd16,VOID);
        // seteurocty receives the bc3 and bc2 elements themselves, not their values, and is called
        // before the test is applied, so it runs for every visited row even when bc1 ends up null.
        final Object _nd18 = call("seteurocty",new Object[]{_nd10,_nd14,_n(_nd17)});
        final Object _nd19 = null;
        // Yields the seteurocty result when all three conditions hold, and null otherwise.
        final Object _nd20 = cond("_n",_t(_nd13),_nd18,_nd19,_nd19);
        final Object _nd21 = ((Element)_nd0).field("bc1");
        // Overwrites bc1 on every visited row, so an earlier value is replaced by null whenever
        // the conditions fail.
        asgn((Element)_nd21,_nd20);
    }

    private final Object[] _postcalculate = new Object[0];

    /**
     * Only traces; no rule runs after calculation.
     */
    @Override
    protected void _postcalculate() {
        trace("_postcalculate");
        final Object[] _cvs = _postcalculate;
    }

    private final Object[] _precalculate = new Object[0];

    /**
     * Passes whole elements, the grids array and f020, to the two functions and writes their
     * results into the globals declared in generateGlobals.
     */
    @Override
    protected void _precalculate() {
        trace("_precalculate");
        final Object[] _cvs = _precalculate;
        // 1:gridsvalid = processvatgrid(grids)
        final Object _nd0 = field("grids");
        // processvatgrid gets the grids element itself, so it sees every grid and row, not a
        // value.
        final Object _nd1 = call("processvatgrid",new Object[]{_nd0,});
        // gridsvalid is found through global(), not field(), because it lives in the globals
        // record.
        final Object _nd2 = global("gridsvalid");
        final Object _nd3 = _nd1;
        asgn((Element)_nd2,_nd3);
        // 1:afmvalid = validateafm(f020)
        final Object _nd4 = field("f020");
        // validateafm likewise gets the f020 element, and its result lands in afmvalid.
        final Object _nd5 = call("validateafm",new Object[]{_nd4,});
        final Object _nd6 = global("afmvalid");
        final Object _nd7 = _nd5;
        asgn((Element)_nd6,_nd7);
    }

    /**
     * Slots: 0 holds grids, 1 holds zero, 4 holds one, 9 holds f020, 10 holds false, 11 and 12
     * hold f006a and f006b, and the remaining pairs are a loop index and its flag.
     */
    private final Object[] _validate = new Object[24];

    /**
     * Checks run in the order written; grid and row failures pass $1 and $2 bound to zero-based
     * grid and row indexes.
     */
    @Override
    protected void _validate() {
        trace("_validate");
        final Object[] _cvs = _validate;
        _cvs[0] = field("grids");
        _cvs[1] = _n("0");
        // 1:failureIf(!grids.item(0).rows.item(0).bc2.is(), "k001")
        final Object _nd0 = ((Element)((Element)((Element)_cvs[0]).item(0)).field("rows")).item(0);
        final Object _nd1 = ((Element)_nd0).field("bc2");
        // k001 is raised when the first row's bc2 has no value.
        if(!isTrue(is(((Element)_nd1).getValue()))) {
            failure("k001");
        }
        // 1:for each gridPage, for each row: failureIf(!validatevatrow("k096",row), "k096",#gridPage,gridPage,#row,row)
        // 2:failureIf(!(row.bc4.is() => (row.bc5.is() | row.bc6.is() | row.bc7.is())), "k096",#gridPage,gridPage,#row,row)
        _cvs[2] = 0;
        // Outer loop over grids; unlike _calculate it tests index <= length-1 up front, so with
        // length 0 it stops at once.
        _cvs[3] = Boolean.TRUE;
        while((Boolean)_cvs[3]) {
            final Object _nd2 = ((Element)_cvs[0]).prop("length");
            // Slot 4 is set to one on each pass, before the bound test, so it holds one even when
            // no grid exists.
            _cvs[4] = _n("1");
            if(!isTrue(lte(_n(_cvs[2]),_n(sub(_n(((Element)_nd2).getValue()),_cvs[4]))))) {
                _cvs[3] = Boolean.FALSE;
                continue;
            }
            _cvs[5] = 0;
            _cvs[6] = Boolean.TRUE;
            while((Boolean)_cvs[6]) {
                // The current grid's rows are re-read on each row pass and kept in slot 7.
                _cvs[7] = ((Element)((Element)_cvs[0]).item(((Number)_cvs[2]).intValue())).field("rows");
                if(!isTrue(lte(_n(_cvs[5]),_n(sub(_n(((Element)((Element)_cvs[7]).prop("length")).getValue()),_cvs[4]))))) {
                    _cvs[6] = Boolean.FALSE;
                    continue;
                }
                final Object _nd3 = _s("k096");
                // The current row is kept in slot 8 for both k096 checks.
                _cvs[8] = ((Element)_cvs[7]).item(((Number)_cvs[5]).intValue());
                // validatevatrow gets the code string and the row element; a false result raises
                // k096 for that grid and row.
                if(!isTrue(call("validatevatrow",new Object[]{_nd3,_cvs[8]}))) {
                    failure("k096",new Object[]{"$1",_cvs[2],"$2",_cvs[5]});
                }
                // Second k096 check: a row with bc4 filled must have a value in bc5, bc6 or bc7,
                // e.g. bc4 set and all three empty gives imp(true,false) = false and a failure; a
                // row with bc4 empty always passes.
                final Object _nd4 = is(((Element)((Element)_cvs[8]).field("bc4")).getValue());
                final Object _nd5 = is(((Element)((Element)_cvs[8]).field("bc5")).getValue());
                final Object _nd6 = is(((Element)((Element)_cvs[8]).field("bc6")).getValue());
                final Object _nd7 = or(_t(_nd5),_t(_nd6));
                final Object _nd8 = is(((Element)((Element)_cvs[8]).field("bc7")).getValue());
                final Object _nd9 = or(_t(_nd7),_t(_nd8));
                // Both k096 checks run for every row, so one row can report k096 twice.
                if(!isTrue(imp(_t(_nd4),_t(_nd9)))) {
                    failure("k096",new Object[]{"$1",_cvs[2],"$2",_cvs[5]});
                }
                _cvs[5] = (((Integer)_cvs[5]).intValue() + 1);
            }
            _cvs[2] = (((Integer)_cvs[2]).intValue() + 1);
        }
        // 1:failureIf(!(f020.length() > 0),"k0456")
        _cvs[9] = field("f020");
        // f020 stays in slot 9 so checkgreekvat can reuse it below.
        final Object _nd10 = gt(_n(strlen(_s(((Element)_cvs[9]).getValue()))),_cvs[1]);
        final Object _nd11 = not(_t(_nd10));
        // Slot 10 holds false, and imp(x,false) is true only when x is false, so each check of
        // this shape fails exactly when x holds; here an empty f020 gives length 0, not(false) =
        // true, imp(true,false) = false, and k0456.
        _cvs[10] = _t(false);
        if(!isTrue(imp(_t(_nd11),_cvs[10]))) {
            failure("k0456");
        }
        // 1:failureIf(!f006a.is(),"k0457")
        _cvs[11] = field("f006a");
        // f006a stays in slot 11 for comparecurrentdate and compareperiodates; k0457 fires when it
        // has no value.
        if(!isTrue(imp(_t(not(_t(is(((Element)_cvs[11]).getValue())))),_cvs[10]))) {
            failure("k0457");
        }
        // 1:failureIf(!f006b.is(),"k0458")
        _cvs[12] = field("f006b");
        // f006b stays in slot 12 for the same later calls; k0458 fires when it has no value.
        if(!isTrue(imp(_t(not(_t(is(((Element)_cvs[12]).getValue())))),_cvs[10]))) {
            failure("k0458");
        }
        // 1:failureIf(!(f023a == 1),"k006")
        final Object _nd12 = field("f023a");
        // Slot 4 is reloaded with one and reused by every later comparison with 1.
        _cvs[4] = _n("1");
        // f023a must equal exactly 1 even though the layout allows 1..200; any other value, or one
        // that is not numeric, raises k006.
        if(!isTrue(eq(_n(((Element)_nd12).getValue()),_cvs[4]))) {
            failure("k006");
        }
        // 1:failureIf(!(f023b == 1),"k111")
        final Object _nd13 = field("f023b");
        // Same test against 1 for f023b, raising k111.
        if(!isTrue(eq(_n(((Element)_nd13).getValue()),_cvs[4]))) {
            failure("k111");
        }
        // 1:for each gridPage, for each row: failureIf(!(row.bc4.length() > 0 => checkeurovat(row.bc3,row.bc4) == 1), "k002a",#grids,gridPage,#rows,row)
        _cvs[13] = 0;
        // Loop pair 13/14 over grids and 15/16 over rows, bounded by the length properties like
        // the k096 loops.
        _cvs[14] = Boolean.TRUE;
        while((Boolean)_cvs[14]) {
            if(!isTrue(lte(_n(_cvs[13]),_n(sub(_n(((Element)((Element)_cvs[0]).prop("length")).getValue()),_cvs[4]))))) {
                _cvs[14] = Boolean.FALSE;
                continue;
            }
            _cvs[15] = 0;
            _cvs[16] = Boolean.TRUE;
            while((Boolean)_cvs[16]) {
                _cvs[17] = ((Element)((Element)_cvs[0]).item(((Number)_cvs[13]).intValue())).field("rows");
                if(!isTrue(lte(_n(_cvs[15]),_n(sub(_n(((Element)((Element)_cvs[17]).prop("length")).getValue()),_cvs[4]))))) {
                    _cvs[16] = Boolean.FALSE;
                    continue;
                }
                final Object _nd14 = ((Element)_cvs[17]).item(((Number)_cvs[15]).intValue());
                final Object _nd15 = ((Element)_nd14).field("bc4");
                // bc4 counts as filled when its string length exceeds zero.
                final Object _nd16 = gt(_n(strlen(_s(((Element)_nd15).getValue()))),_cvs[1]);
                final Object _nd17 = ((Element)_nd14).field("bc3");
                // checkeurovat is called for every row, even when bc4 is empty and its result
                // cannot cause a failure.
                final Object _nd18 = call("checkeurovat",new Object[]{_s(((Element)_nd17).getValue()),_s(((Element)_nd15).getValue())});
                // A filled bc4 requires checkeurovat(bc3,bc4) to return 1; otherwise k002a is
                // raised for that grid and row.
                if(!isTrue(imp(_t(_nd16),_t(eq(_cvs[4],_n(_nd18)))))) {
                    failure("k002a",new Object[]{"$1",_cvs[13],"$2",_cvs[15]});
                }
                _cvs[15] = (((Integer)_cvs[15]).intValue() + 1);
            }
            _cvs[13] = (((Integer)_cvs[13]).intValue() + 1);
        }
        // 1:failureIf(checkgreekvat(f020) != 1,"k123")
        final Object _nd19 = call("checkgreekvat",new Object[]{_s(((Element)_cvs[9]).getValue())});
        // Any checkgreekvat result other than 1 for the f020 string raises k123.
        if(!isTrue(imp(_t(ne(_n(_nd19),_cvs[4])),_cvs[10]))) {
            failure("k123");
        }
        // 1:failureIf(comparecurrentdate(f006a) == 1,"k124")
        final Object _nd20 = call("comparecurrentdate",new Object[]{_cvs[11]});
        // comparecurrentdate receives the f006a element, not its value; a result of 1 raises k124
        // and any other result passes.
        if(!isTrue(imp(_t(eq(_n(_nd20),_cvs[4])),_cvs[10]))) {
            failure("k124");
        }
        // 1:failureIf(comparecurrentdate(f006b) == 1,"k125")
        final Object _nd21 = call("comparecurrentdate",new Object[]{_cvs[12]});
        // Same test for the f006b element, raising k125.
        if(!isTrue(imp(_t(eq(_n(_nd21),_cvs[4])),_cvs[10]))) {
            failure("k125");
        }
        // 1:failureIf(compareperiodates(f006a,f006b,1) == -1,"k126")
        final Object _nd22 = call("compareperiodates",new Object[]{_cvs[11],_cvs[12],_cvs[4]});
        // compareperiodates gets f006a, f006b and the number 1 from slot 4; only a result of -1
        // raises k126.
        if(!isTrue(imp(_t(eq(_n(_nd22),_n("-1"))),_cvs[10]))) {
            failure("k126");
        }
        // 1:failureIf(getf4f5duplicateafm(0) == 0,"k234")
        final Object _nd23 = call("getf4f5duplicateafm",new Object[]{_cvs[1]});
        // getf4f5duplicateafm is called with zero, and a zero result raises k234.
        if(!isTrue(imp(_t(eq(_n(_nd23),_cvs[1])),_cvs[10]))) {
            failure("k234");
        }
        // 1:for each gridPage: failureIf(grid.bc5t != sum of the 25 rows' bc5, "k003",#gridPage,gridPage)
        _cvs[18] = 0;
        // Per-grid check that bc5t equals the sum of the row bc5 values, bounded by the grids
        // length.
        _cvs[19] = Boolean.TRUE;
        while((Boolean)_cvs[19]) {
            if(!isTrue(lte(_n(_cvs[18]),_n(sub(_n(((Element)((Element)_cvs[0]).prop("length")).getValue()),_cvs[4]))))) {
                _cvs[19] = Boolean.FALSE;
                continue;
            }
            // The grid record is read once per pass for both its total and its rows.
            final Object _nd24 = ((Element)_cvs[0]).item(((Number)_cvs[18]).intValue());
            final Object _nd25 = ((Element)_nd24).field("bc5t");
            final Object _nd26 = ((Element)_nd24).field("rows");
            // Starts from items 0 and 1 and adds items 2 to 24 below, so all 25 rows of the array
            // are summed whatever the rows length says; e.g. rows holding 10.50 and 4.25 with the
            // rest adding nothing require bc5t = 14.75.
            Object _nd27 = add(_n(((Element)((Element)((Element)_nd26).item(0)).field("bc5")).getValue()),_n(((Element)((Element)((Element)_nd26).item(1)).field("bc5")).getValue()));
            for(int _row = 2; _row < 25; _row++) {
                _nd27 = add(_n(_nd27),_n(((Element)((Element)((Element)_nd26).item(_row)).field("bc5")).getValue()));
            }
            // The stored total and the recomputed sum are compared as numbers through eq, and a
            // mismatch raises k003 with the grid index.
            if(!isTrue(eq(_n(((Element)_nd25).getValue()),_n(_nd27)))) {
                failure("k003",new Object[]{"$1",_cvs[18]});
            }
            _cvs[18] = (((Integer)_cvs[18]).intValue() + 1);
        }
        // 1:for each gridPage: failureIf(grid.bc6t != sum of the 25 rows' bc6, "k004",#gridPage,gridPage)
        _cvs[20] = 0;
        // Same check for bc6t against the 25 bc6 values, raising k004.
        _cvs[21] = Boolean.TRUE;
        while((Boolean)_cvs[21]) {
            if(!isTrue(lte(_n(_cvs[20]),_n(sub(_n(((Element)((Element)_cvs[0]).prop("length")).getValue()),_cvs[4]))))) {
                _cvs[21] = Boolean.FALSE;
                continue;
            }
            final Object _nd24 = ((Element)_cvs[0]).item(((Number)_cvs[20]).intValue());
            final Object _nd25 = ((Element)_nd24).field("bc6t");
            final Object _nd26 = ((Element)_nd24).field("rows");
            Object _nd27 = add(_n(((Element)((Element)((Element)_nd26).item(0)).field("bc6")).getValue()),_n(((Element)((Element)((Element)_nd26).item(1)).field("bc6")).getValue()));
            for(int _row = 2; _row < 25; _row++) {
                _nd27 = add(_n(_nd27),_n(((Element)((Element)((Element)_nd26).item(_row)).field("bc6")).getValue()));
            }
            if(!isTrue(eq(_n(((Element)_nd25).getValue()),_n(_nd27)))) {
                failure("k004",new Object[]{"$1",_cvs[20]});
            }
            _cvs[20] = (((Integer)_cvs[20]).intValue() + 1);
        }
        // 1:for each gridPage: failureIf(grid.bc7t != sum of the 25 rows' bc7, "k005",#gridPage,gridPage)
        _cvs[22] = 0;
        // Same check for bc7t against the 25 bc7 values, raising k005.
        _cvs[23] = Boolean.TRUE;
        while((Boolean)_cvs[23]) {
            if(!isTrue(lte(_n(_cvs[22]),_n(sub(_n(((Element)((Element)_cvs[0]).prop("length")).getValue()),_cvs[4]))))) {
                _cvs[23] = Boolean.FALSE;
                continue;
            }
            final Object _nd24 = ((Element)_cvs[0]).item(((Number)_cvs[22]).intValue());
            final Object _nd25 = ((Element)_nd24).field("bc7t");
            final Object _nd26 = ((Element)_nd24).field("rows");
            Object _nd27 = add(_n(((Element)((Element)((Element)_nd26).item(0)).field("bc7")).getValue()),_n(((Element)((Element)((Element)_nd26).item(1)).field("bc7")).getValue()));
            for(int _row = 2; _row < 25; _row++) {
                _nd27 = add(_n(_nd27),_n(((Element)((Element)((Element)_nd26).item(_row)).field("bc7")).getValue()));
            }
            if(!isTrue(eq(_n(((Element)_nd25).getValue()),_n(_nd27)))) {
                failure("k005",new Object[]{"$1",_cvs[22]});
            }
            _cvs[22] = (((Integer)_cvs[22]).intValue() + 1);
        }
    }

    /**
     * Slots: 0 is the sum datum, 1 the grid index, 2 the continue flag, 3 the grids element.
     */
    private final Object[] sum_grid_bc5 = new Object[4];

    /**
     * Adds bc5t of grids 0..length-1 into a fresh sum datum and returns its value; three grids
     * with 100.00, 20.50 and 0.25 give 120.75, and with length 0 the loop body never runs, so the
     * datum's initial value is returned.
     */
    protected Object sum_grid_bc5() {
        trace("sum_grid_bc5");
        final Object[] _cvs = sum_grid_bc5;
        _cvs[0] = sumDatum("sum");
        _n("0");
        _cvs[1] = 0;
        _cvs[2] = Boolean.TRUE;
        while((Boolean)_cvs[2]) {
            // grids is re-read on each pass, so the length bound follows the current array.
            _cvs[3] = field("grids");
            if(isTrue(lte(_n(_cvs[1]),_n(sub(_n(((Element)((Element)_cvs[3]).prop("length")).getValue()),_n("1")))))) {
                // The running total is kept in the datum through asgn rather than in a Java local,
                // and the index advances only in this branch, so the else branch is the only exit.
                asgn((Element)_cvs[0],add(_n(((Element)_cvs[0]).getValue()),_n(((Element)((Element)((Element)_cvs[3]).item(((Number)_cvs[1]).intValue())).field("bc5t")).getValue())));
                _cvs[1] = (((Integer)_cvs[1]).intValue() + 1);
            } else {
                _cvs[2] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[0]).getValue();
    }

    private final Object[] sum_grid_bc6 = new Object[4];

    /**
     * Same as sum_grid_bc5 over the grids' bc6t values.
     */
    protected Object sum_grid_bc6() {
        trace("sum_grid_bc6");
        final Object[] _cvs = sum_grid_bc6;
        _cvs[0] = sumDatum("sum");
        _n("0");
        _cvs[1] = 0;
        _cvs[2] = Boolean.TRUE;
        while((Boolean)_cvs[2]) {
            _cvs[3] = field("grids");
            if(isTrue(lte(_n(_cvs[1]),_n(sub(_n(((Element)((Element)_cvs[3]).prop("length")).getValue()),_n("1")))))) {
                asgn((Element)_cvs[0],add(_n(((Element)_cvs[0]).getValue()),_n(((Element)((Element)((Element)_cvs[3]).item(((Number)_cvs[1]).intValue())).field("bc6t")).getValue())));
                _cvs[1] = (((Integer)_cvs[1]).intValue() + 1);
            } else {
                _cvs[2] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[0]).getValue();
    }

    private final Object[] sum_grid_bc7 = new Object[4];

    /**
     * Same as sum_grid_bc5 over the grids' bc7t values.
     */
    protected Object sum_grid_bc7() {
        trace("sum_grid_bc7");
        final Object[] _cvs = sum_grid_bc7;
        _cvs[0] = sumDatum("sum");
        _n("0");
        _cvs[1] = 0;
        _cvs[2] = Boolean.TRUE;
        while((Boolean)_cvs[2]) {
            _cvs[3] = field("grids");
            if(isTrue(lte(_n(_cvs[1]),_n(sub(_n(((Element)((Element)_cvs[3]).prop("length")).getValue()),_n("1")))))) {
                asgn((Element)_cvs[0],add(_n(((Element)_cvs[0]).getValue()),_n(((Element)((Element)((Element)_cvs[3]).item(((Number)_cvs[1]).intValue())).field("bc7t")).getValue())));
                _cvs[1] = (((Integer)_cvs[1]).intValue() + 1);
            } else {
                _cvs[2] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[0]).getValue();
    }

    /**
     * Slots: 0 is the grid index, 1 the sum datum, 2 the row index, 3 the continue flag, 4 the
     * grid's rows.
     */
    private final Object[] colsumbc5 = new Object[5];

    /**
     * Adds bc5 of rows 0..length-1 of one grid and returns the total; rows holding 3.10 and 1.90
     * with length 2 give 5.00; it stops at the rows length, while the k003 check in _validate adds
     * all 25 items.
     */
    protected Object colsumbc5(final BigDecimal grid) {
        trace("colsumbc5");
        final Object[] _cvs = colsumbc5;
        _cvs[0] = grid;
        _cvs[1] = sumDatum("sum");
        _n("0");
        _cvs[2] = 0;
        _cvs[3] = Boolean.TRUE;
        while((Boolean)_cvs[3]) {
            // intValue drops any fractional part of the BigDecimal index; the grid and its rows
            // are looked up again on each pass.
            _cvs[4] = ((Element)((Element)field("grids")).item(((Number)_cvs[0]).intValue())).field("rows");
            // With rows length 0 the bound is -1, so the first test fails and the datum's initial
            // value is returned.
            if(isTrue(lte(_n(_cvs[2]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_n("1")))))) {
                asgn((Element)_cvs[1],add(_n(((Element)_cvs[1]).getValue()),_n(((Element)((Element)((Element)_cvs[4]).item(((Number)_cvs[2]).intValue())).field("bc5")).getValue())));
                _cvs[2] = (((Integer)_cvs[2]).intValue() + 1);
            } else {
                _cvs[3] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[1]).getValue();
    }

    private final Object[] colsumbc6 = new Object[5];

    /**
     * Same as colsumbc5 over the bc6 column.
     */
    protected Object colsumbc6(final BigDecimal grid) {
        trace("colsumbc6");
        final Object[] _cvs = colsumbc6;
        _cvs[0] = grid;
        _cvs[1] = sumDatum("sum");
        _n("0");
        _cvs[2] = 0;
        _cvs[3] = Boolean.TRUE;
        while((Boolean)_cvs[3]) {
            _cvs[4] = ((Element)((Element)field("grids")).item(((Number)_cvs[0]).intValue())).field("rows");
            if(isTrue(lte(_n(_cvs[2]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_n("1")))))) {
                asgn((Element)_cvs[1],add(_n(((Element)_cvs[1]).getValue()),_n(((Element)((Element)((Element)_cvs[4]).item(((Number)_cvs[2]).intValue())).field("bc6")).getValue())));
                _cvs[2] = (((Integer)_cvs[2]).intValue() + 1);
            } else {
                _cvs[3] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[1]).getValue();
    }

    private final Object[] colsumbc7 = new Object[5];

    /**
     * Same as colsumbc5 over the bc7 column.
     */
    protected Object colsumbc7(final BigDecimal grid) {
        trace("colsumbc7");
        final Object[] _cvs = colsumbc7;
        _cvs[0] = grid;
        _cvs[1] = sumDatum("sum");
        _n("0");
        _cvs[2] = 0;
        _cvs[3] = Boolean.TRUE;
        while((Boolean)_cvs[3]) {
            _cvs[4] = ((Element)((Element)field("grids")).item(((Number)_cvs[0]).intValue())).field("rows");
            if(isTrue(lte(_n(_cvs[2]),_n(sub(_n(((Element)((Element)_cvs[4]).prop("length")).getValue()),_n("1")))))) {
                asgn((Element)_cvs[1],add(_n(((Element)_cvs[1]).getValue()),_n(((Element)((Element)((Element)_cvs[4]).item(((Number)_cvs[2]).intValue())).field("bc7")).getValue())));
                _cvs[2] = (((Integer)_cvs[2]).intValue() + 1);
            } else {
                _cvs[3] = Boolean.FALSE;
            }
        }
        return ((Element)_cvs[1]).getValue();
    }

}
