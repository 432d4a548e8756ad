/*
 * Defines a VAT form evaluator. It builds an element tree of header fields f001A..f023B, three
 * form-wide virtual totals and up to 200 grids of 25 rows each, and it implements the
 * precalculate, calculate, postcalculate and validate hooks over that tree. Precalculation stores
 * two global validity flags from runtime calls. Calculation first fills each grid's bc7t, bc6t and
 * bc5t column totals and the form totals summed from them, then sets each row's bc1. Validation
 * checks header fields, row contents and grid totals, and reports failures by check code with
 * zero-based grid and row indexes. Each phase keeps its scratch values in its own Object array
 * field, read and written by fixed slot numbers that its loops and checks share.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementFactory;
import gr.lannoza.calc.runtime.TrclEvaluator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All element access, arithmetic, comparison and logic go through helpers reached from
 * TrclEvaluator, such as field, global, asgn, call, failure, _n, _s, _t, is, imp and cond. None of
 * the methods below touch element values directly.
 */
public final class vatF4Ver2009Document extends TrclEvaluator {

    /**
     * Returns a fixed namespace URI. This accessor and the two below return constants and hold no
     * state.
     */
    public final String namespace() {
        return "http://www.lannoza.gr/vat";
    }

    public final String batchElementName() {
        return "vatF4Ver2009Batch";
    }
    
    /**
     * Returns the same string that generateForm passes to vatF4Form as the form id, so the version
     * name and the root id match.
     */
    public final String formVersion() {
        return "vatF4Ver2009Document";
    }

    /**
     * Creates and returns the form DOM tree
     *
     * @return The form DOM tree
     */
    protected final Element generateForm() {
        trace("generateForm");
        // Builds a new tree on every call, because vatF4Form and each helper it uses allocate
        // fresh elements.
        return vatF4Form("vatF4Ver2009Document");
    }

    /**
     * Creates and returns the globals DOM tree
     *
     * @return The globals DOM tree
     */
    protected final Element generateGlobals() {
        trace("generateGlobals");
        // Declares two ternary globals without properties. _precalculate fills gridsvalid from
        // processvatgrid and afmvalid from validateafm.
        List<Element> gs = new ArrayList<Element>();
        
        /* Declare global: gridsValid */
        gs.add(globalTernaryDatum("gridsvalid"));

        /* Declare global: afmValid */
        gs.add(globalTernaryDatum("afmvalid"));
        
        // The globals record has an empty id and an empty property list.
        return ElementFactory.newRecord("", gs, new ArrayList<Element>());
    }

    /**
     * Executes the form calculations.
     */
    protected void _calculate() {
        trace("_calculate");
        // Slot map: 0 and 1 hold the numeric constants 0 and 1, and 4 holds the grids element. 13
        // holds the current grid's rows. The pairs 2/3, 5/6, 7/8, 9/10 and 11/12 are the counter
        // and continue flag of each loop.
        final Object[] slot = calculateSlots;
        slot[0] = _n("0");
        // The constant 1 in slot[1] turns a length into the last valid index, length - 1, in every
        // bound test of this method.
        slot[1] = _n("1");

        /* ***** Grid Bc7T Totals BEGIN ***** */

        slot[2] = 0; // i

        // The counter runs from 0 to 199 whatever the grids length, matching the 200-entry grids
        // array. Indexes past length - 1 are skipped, but the loop does not stop at them.
        slot[3] = true; // true, while iterating
        while ((Boolean) slot[3]) {
            // Once the counter passes 199 the flag is cleared. continue then re-tests the flag and
            // the loop ends.
            if (isTrue(gt(_n(slot[2]), _n("199")))) {
                slot[3] = false;
                continue;
            }
            // Grids and its length are re-read on each pass. slot[4] must hold grids before
            // setGridBc7Totals runs, because that method takes the target grid from it.
            slot[4] = field("grids");
            Object length = ((Element) slot[4]).prop("length");
            // Example: with length 3 the bound is 2, so grids 0, 1 and 2 get totals and passes
            // 3..199 do nothing.
            if (!isTrue(gt(_n(slot[2]), _n(sub(_n(((Element) length).getValue()), slot[1]))))) {
                setGridBc7Totals(slot);
            }

            // The counter is a boxed Integer. It is unboxed, incremented and stored back.
            slot[2] = ((Integer)(slot[2])).intValue() + 1;
        }

        /* ***** Grid Bc7T Totals END ***** */

        /* ***** V: grid_c7t BEGIN ***** */
        setSumBc7(slot);
        /* ***** V: grid_c7t END ***** */

        /* ***** Grid Bc6T Totals BEGIN ***** */

        slot[5] = 0; // i

        // The form-wide c7 sum has just been taken from the bc7t values written above. A grid pass
        // must therefore run before its sum. This bc6 pass repeats the pattern with counter
        // slot[5] and flag slot[6], and it reuses slot[4].
        slot[6] = true; // true, while iterating
        while ((Boolean) slot[6]) {
            if (isTrue(gt(_n(slot[5]), _n("199")))) {
                slot[6] = false;
                continue;
            }
            slot[4] = field("grids");
            Object length = ((Element) slot[4]).prop("length");
            if (!isTrue(gt(_n(slot[5]), _n(sub(_n(((Element) length).getValue()), slot[1]))))) {
                setGridBc6Totals(slot);
            }

            slot[5] = ((Integer)(slot[5])).intValue() + 1;
        }

        /* ***** Grid Bc6T Totals END ***** */

        /* ***** V: grid_c6t BEGIN ***** */
        setSumBc6(slot);
        /* ***** V: grid_c6t END ***** */

        /* ***** Grid Bc5T Totals BEGIN ***** */

        slot[7] = 0; // i

        // Same pattern for bc5, with counter slot[7] and flag slot[8]. Its per-grid totals are
        // written before setSumBc5 reads them.
        slot[8] = true; // true, while iterating
        while ((Boolean) slot[8]) {
            if (isTrue(gt(_n(slot[7]), _n("199")))) {
                slot[8] = false;
                continue;
            }
            slot[4] = field("grids");
            Object length = ((Element) slot[4]).prop("length");
            if (!isTrue(gt(_n(slot[7]), _n(sub(_n(((Element) length).getValue()), slot[1]))))) {
                setGridBc5Totals(slot);
            }

            slot[7] = ((Integer)(slot[7])).intValue() + 1;
        }

        /* ***** Grid Bc5T Totals END ***** */

        /* ***** V: grid_c5t BEGIN ***** */
        setSumBc5(slot);
        /* ***** V: grid_c5t END ***** */

        /* ***** Row Bc1 BEGIN (autocalc) ***** */

        slot[9] = 0; // i

        // Row pass: for every grid index 0..199 and row index 0..24 that fall inside the grid
        // count and that grid's rows length, bc1 is recomputed.
        slot[10] = true; // true, while iterating
        while ((Boolean) slot[10]) {
            if (isTrue(gt(_n(slot[9]), _n("199")))) {
                slot[10] = false;
                continue;
            }
            // j restarts at 0 for each grid index.
            slot[11] = 0; // j

            slot[12] = true; // true, while iterating
            while ((Boolean) slot[12]) {
                // 24 is the last index of the 25-entry rows array built by rowsArray.
                if (isTrue(gt(_n(slot[11]), _n("24")))) {
                    slot[12] = false;
                    continue;
                }
                slot[4] = field("grids");
                Object length = ((Element) slot[4]).prop("length");
                // Rows are looked up only when grid index i is inside the grids length, so item(i)
                // is never read for an index past the end.
                if (!isTrue(gt(_n(slot[9]), _n(sub(_n(((Element) length).getValue()), slot[1]))))) {
                    // Grid i is fetched again for every j. Its rows go into slot[13], which
                    // setRowBc1 reads.
                    Object grid = ((Element) slot[4]).item(((Number) slot[9]).intValue());
                    slot[13] = ((Element) grid).field("rows");
                    Object rowsLength = ((Element) slot[13]).prop("length");
                    if (!isTrue(gt(_n(slot[11]), _n(sub(_n(((Element) rowsLength).getValue()), slot[1]))))) {
                        // setRowBc1 uses slot[11] as the row index into slot[13].
                        setRowBc1(slot);
                    }
                }

                slot[11] = ((Integer)(slot[11])).intValue() + 1;
            }

            slot[9] = ((Integer)(slot[9])).intValue() + 1;
        }

        /* ***** Row Bc1 END ***** */

        return;
    }

    /**
     * 14 entries for slots 0..13. The array is a field, so its entries stay between calls and are
     * overwritten at the start of each run.
     */
    private final Object[] calculateSlots = new Object[14];

    /**
     * grid_bc7T autoCalcs
     */
    private void setGridBc7Totals(final Object[] slot) {
        // colsumbc7 expects a numeric grid index, so the Integer counter is wrapped with _n. The
        // grid that receives the total comes from slot[4].
        Object total = colsumbc7(_n(slot[2]));
        Object grid = ((Element) slot[4]).item(((Number) slot[2]).intValue());
        // Overwrites this grid's bc7t with the sum of its rows' bc7 values.
        asgn((Element) ((Element) grid).field("bc7t"), total);
    }

    /**
     * V: grid_c7t field autoCalc
     */
    private void setSumBc7(final Object[] slot) {
        // sum_grid_bc7 adds the bc7t values already stored in each grid, so it gives a current
        // result only after the bc7 grid pass.
        Object sum = sum_grid_bc7();
        asgn((Element) field("v_grid_c7t"), sum);
    }

    /**
     * grid_bc6T autoCalcs
     */
    private void setGridBc6Totals(final Object[] slot) {
        // Uses counter slot[5] from the bc6 pass both to sum and to pick the grid.
        Object total = colsumbc6(_n(slot[5]));
        Object grid = ((Element) slot[4]).item(((Number) slot[5]).intValue());
        // The bc6 column total replaces the grid's previous bc6t.
        asgn((Element) ((Element) grid).field("bc6t"), total);
    }

    /**
     * V: grid_c6t field autoCalc
     */
    private void setSumBc6(final Object[] slot) {
        // Writes the sum of all grids' bc6t into the virtual v_grid_c6t.
        Object sum = sum_grid_bc6();
        asgn((Element) field("v_grid_c6t"), sum);
    }

    /**
     * grid_bc5T autoCalcs
     */
    private void setGridBc5Totals(final Object[] slot) {
        // Uses counter slot[7] from the bc5 pass.
        Object total = colsumbc5(_n(slot[7]));
        Object grid = ((Element) slot[4]).item(((Number) slot[7]).intValue());
        // The bc5 column total replaces the grid's previous bc5t.
        asgn((Element) ((Element) grid).field("bc5t"), total);
    }

    /**
     * V: grid_c5t field autoCalc
     */
    private void setSumBc5(final Object[] slot) {
        // Writes the sum of all grids' bc5t into the virtual v_grid_c5t.
        Object sum = sum_grid_bc5();
        asgn((Element) field("v_grid_c5t"), sum);
    }

    /**
     * row_bc1 autoCalcs
     */
    private void setRowBc1(final Object[] slot) {
        // Row j of the grid whose rows _calculate left in slot[13].
        Object row = ((Element) slot[13]).item(((Number) slot[11]).intValue());
        Object bc4 = ((Element) row).field("bc4");
        // bc4 counts as present when its string length is greater than slot[0], which holds zero.
        Object hasBc4 = gt(_n(strlen(_s(((Element) bc4).getValue()))), slot[0]);
        Object hasBc6 = is(((Element) ((Element) row).field("bc6")).getValue());
        Object hasBc5 = is(((Element) ((Element) row).field("bc5")).getValue());
        // The row is filled only if bc4 is present and at least one of bc6, bc5 or bc7 passes is.
        Object anyAmount = or(_t(hasBc6), _t(hasBc5));
        Object hasBc7 = is(((Element) ((Element) row).field("bc7")).getValue());
        anyAmount = or(_t(anyAmount), _t(hasBc7));
        Object filled = and(_t(hasBc4), _t(anyAmount));
        Object bc3 = ((Element) row).field("bc3");
        // checkeurovat gets bc3 and bc4 as strings. Only a result equal to 1 counts as valid.
        Object euroVat = call("checkeurovat", new Object[]{_s(((Element) bc3).getValue()), _s(((Element) bc4).getValue())});
        Object validEuroVat = eq(slot[1], _n(euroVat));
        Object applies = and(_t(filled), _t(validEuroVat));
        Object bc2 = ((Element) row).field("bc2");
        // Both branches give j + 1. For j = 0 the first branch returns slot[1] = 1, and for j = 3
        // nextIndex is 4. The result is a 1-based row number inside bc1's 1..25 range.
        Object firstRow = eq(_n(slot[11]), slot[0]);
        Object nextIndex = add(_n(slot[11]), slot[1]);
        Object position = cond("_n", _t(firstRow), slot[1], nextIndex, VOID);
        // seteurocty receives the bc3 and bc2 elements themselves, not their values, plus the
        // 1-based position.
        Object country = call("seteurocty", new Object[]{bc3, bc2, _n(position)});
        Object none = null;
        // bc1 gets the seteurocty result only for a filled row whose bc3/bc4 pair checks as 1.
        // Otherwise null is passed for both remaining cond arguments.
        Object value = cond("_n", _t(applies), country, none, none);
        asgn((Element) ((Element) row).field("bc1"), value);
    }

    /**
     * Executes the form postcalculations.
     */
    protected void _postcalculate() {
        trace("_postcalculate");
        // No postcalculation steps exist, and the slot array has zero length.
        final Object[] slot = postcalculateSlots;
        return;
    }

    private final Object[] postcalculateSlots = new Object[0];

    /**
     * Precalculations for the form.
     */
    protected void _precalculate() {
        trace("_precalculate");
        final Object[] slot = precalculateSlots;
        // gridsvalid is computed before afmvalid. Neither call reads the other's global here.
        computeGridsValidity(slot);
        computeAfmValidity(slot);
        return;
    }

    private final Object[] precalculateSlots = new Object[0];

    /**
     * Delegate precalculation to compute grids validity
     */
    private void computeGridsValidity(final Object[] slot) {
        // processvatgrid receives the whole grids element, and its result is stored in the
        // gridsvalid global as returned.
        Object valid = call("processvatgrid", new Object[]{field("grids")});
        asgn((Element) global("gridsvalid"), valid);
    }

    /**
     * Delegate precalculate afmValid global
     */
    private void computeAfmValidity(final Object[] slot) {
        // validateafm receives the f020 element, and its result is stored in afmvalid.
        Object valid = call("validateafm", new Object[]{field("f020")});
        asgn((Element) global("afmvalid"), valid);
    }

    /**
     * Executes the form validations.
     */
    protected void _validate() {
        trace("_validate");
        // Slot map: 0 grids, 1 zero, 4 one, 10 constant false, and 9, 11 and 12 the f020, f006a
        // and f006b elements. The pairs 2/3, 5/6, 13/14, 15/16, 18/19, 20/21 and 22/23 are loop
        // counters and flags. Later checks read slots set by earlier ones, so the check order must
        // be kept.
        final Object[] slot = validateSlots;

        /* ***** Check k001: first row field "bc2" must be set BEGIN ***** */
        {
            // slot[0] and slot[1] are set here and read by the checks that follow.
            slot[0] = field("grids");
            slot[1] = _n("0");
            // The first grid and its first row are read directly, with no length test.
            Object firstRows = ((Element) ((Element) slot[0]).item(0)).field("rows");
            Object firstRow = ((Element) firstRows).item(0);
            // If bc2 of that row fails is, k001 is reported once.
            if (!isTrue(is(((Element) ((Element) firstRow).field("bc2")).getValue()))) {
                failure("k001");
            }
        }
        /* ***** Check k001 END ***** */

        /* ***** Check k096: each row must pass validatevatrow, and a set bc4 needs an amount BEGIN ***** */
        {
            slot[2] = 0; // i

            slot[3] = true; // true, while iterating
            while ((Boolean) slot[3]) {
                Object length = ((Element) slot[0]).prop("length");
                // slot[4] holds 1. It serves both for length - 1 and, later, as the expected
                // result of several runtime calls.
                slot[4] = _n("1");
                // The grid loop runs while i <= length - 1. With length 2 it visits 0 and 1, then
                // clears the flag. The increment still runs once on that last pass.
                if (isTrue(lte(_n(slot[2]), _n(sub(_n(((Element) length).getValue()), slot[4]))))) {
                    {
                        slot[5] = 0; // j

                        slot[6] = true; // true, while iterating
                        while ((Boolean) slot[6]) {
                            Object grid = ((Element) slot[0]).item(((Number) slot[2]).intValue());
                            slot[7] = ((Element) grid).field("rows");
                            Object rowsLength = ((Element) slot[7]).prop("length");
                            // The row bound uses grid i's own rows length. The j increment sits
                            // inside the in-range branch, so the inner loop ends only through the
                            // else.
                            if (isTrue(lte(_n(slot[5]), _n(sub(_n(((Element) rowsLength).getValue()), slot[4]))))) {
                                {
                                    Object code = _s("k096");
                                    slot[8] = ((Element) slot[7]).item(((Number) slot[5]).intValue());
                                    // validatevatrow gets the code string and the row element. A
                                    // false result reports k096 with $1 as the grid index and $2
                                    // as the row index, both zero-based.
                                    if (!isTrue(call("validatevatrow", new Object[]{code, slot[8]}))) {
                                        failure("k096", new Object[] {"$1", slot[2], "$2", slot[5]});
                                    }
                                    Object hasBc4 = is(((Element) ((Element) slot[8]).field("bc4")).getValue());
                                    Object hasBc5 = is(((Element) ((Element) slot[8]).field("bc5")).getValue());
                                    Object hasBc6 = is(((Element) ((Element) slot[8]).field("bc6")).getValue());
                                    Object anyAmount = or(_t(hasBc5), _t(hasBc6));
                                    Object hasBc7 = is(((Element) ((Element) slot[8]).field("bc7")).getValue());
                                    anyAmount = or(_t(anyAmount), _t(hasBc7));
                                    // Read as implication, this fails only when bc4 is set and
                                    // none of bc5, bc6 or bc7 is. One row can therefore report
                                    // k096 twice, once for each test.
                                    if (!isTrue(imp(_t(hasBc4), _t(anyAmount)))) {
                                        failure("k096", new Object[] {"$1", slot[2], "$2", slot[5]});
                                    }

                                    slot[5] = ((Integer)(slot[5])).intValue() + 1;
                                }
                            } else {
                                slot[6] = false;
                            }
                        }

                    }
                } else {
                    slot[3] = false;
                }

                slot[2] = ((Integer)(slot[2])).intValue() + 1;
            }

        }
        /* ***** Check k096 END ***** */

        /* ***** Check k0456: Κενό το πεδίο Α.Φ.Μ. BEGIN ***** */
        {
            slot[9] = field("f020");
            // f020 counts as filled when its string length is greater than slot[1], which holds
            // zero.
            Object filled = gt(_n(strlen(_s(((Element) slot[9]).getValue()))), slot[1]);
            Object empty = not(_t(filled));
            // slot[10] holds constant false, so each imp(x, slot[10]) below holds only when x is
            // false.
            slot[10] = _t(false);
            // Reports k0456 when f020 is empty.
            if (!isTrue(imp(_t(empty), slot[10]))) failure("k0456");
        }
        /* ***** Check k0456 END ***** */

        /* ***** Check k0457: f006a must be set BEGIN ***** */
        {
            // The f006a element stays in slot[11] for the date checks k124 and k126.
            slot[11] = field("f006a");
            Object empty = not(_t(is(((Element) slot[11]).getValue())));
            if (!isTrue(imp(_t(empty), slot[10]))) failure("k0457");
        }
        /* ***** Check k0457 END ***** */

        /* ***** Check k0458: f006b must be set BEGIN ***** */
        {
            // The f006b element stays in slot[12] for k125 and k126.
            slot[12] = field("f006b");
            Object empty = not(_t(is(((Element) slot[12]).getValue())));
            if (!isTrue(imp(_t(empty), slot[10]))) failure("k0458");
        }
        /* ***** Check k0458 END ***** */

        /* ***** Check k006: f023a must be 1 BEGIN ***** */
        {
            Object f023a = field("f023a");
            // slot[4] is set to 1 again before the f023a and f023b equality tests.
            slot[4] = _n("1");
            // f023a must equal 1, even though its datum allows 1..200.
            if (!isTrue(eq(_n(((Element) f023a).getValue()), slot[4]))) failure("k006");
        }
        /* ***** Check k006 END ***** */

        /* ***** Check k111: f023b must be 1 BEGIN ***** */
        {
            Object f023b = field("f023b");
            // f023b is compared with the 1 still in slot[4].
            if (!isTrue(eq(_n(((Element) f023b).getValue()), slot[4]))) failure("k111");
        }
        /* ***** Check k111 END ***** */

        /* ***** Check k002a: a set bc4 must pass checkeurovat with bc3 BEGIN ***** */
        {
            slot[13] = 0; // i

            slot[14] = true; // true, while iterating
            while ((Boolean) slot[14]) {
                Object length = ((Element) slot[0]).prop("length");
                // The grid bound works as in k096, but the row loop below ends through continue
                // once j passes the rows length.
                if (isTrue(lte(_n(slot[13]), _n(sub(_n(((Element) length).getValue()), slot[4])))))

                {
                    {
                        slot[15] = 0; // j

                        slot[16] = true; // true, while iterating
                        while ((Boolean) slot[16]) {
                            Object grid = ((Element) slot[0]).item(((Number) slot[13]).intValue());
                            slot[17] = ((Element) grid).field("rows");
                            Object rowsLength = ((Element) slot[17]).prop("length");
                            if (!isTrue(lte(_n(slot[15]), _n(sub(_n(((Element) rowsLength).getValue()), slot[4]))))) {
                                slot[16] = false;

                                continue;
                            }

                            Object row = ((Element) slot[17]).item(((Number) slot[15]).intValue());
                            Object bc4 = ((Element) row).field("bc4");
                            // bc4 presence is judged by string length, as in setRowBc1, not by is.
                            Object hasBc4 = gt(_n(strlen(_s(((Element) bc4).getValue()))), slot[1]);
                            Object bc3 = ((Element) row).field("bc3");
                            Object euroVat = call("checkeurovat",
                                    new Object[]{_s(((Element) bc3).getValue()), _s(((Element) bc4).getValue())});
                            // The row passes when bc4 is empty or checkeurovat returns 1. This is
                            // the same validity test that setRowBc1 uses before filling bc1.
                            Object validEuroVat = eq(slot[4], _n(euroVat));
                            // The failure carries the zero-based grid and row indexes.
                            if (!isTrue(imp(_t(hasBc4), _t(validEuroVat)))) failure("k002a", new Object[] {"$1", slot[13], "$2", slot[15]});

                            slot[15] = ((Integer)(slot[15])).intValue() + 1;
                        }
                    }
                } else {
                    slot[14] = false;
                }

                slot[13] = ((Integer)(slot[13])).intValue() + 1;
            }

        }
        /* ***** Check k002a END ***** */

        /* ***** Check k123: f020 must pass checkgreekvat BEGIN ***** */
        {
            // checkgreekvat gets f020's value as a string. Any result other than 1 reports k123.
            Object greekVat = call("checkgreekvat", new Object[]{_s(((Element) slot[9]).getValue())});
            if (!isTrue(imp(_t(ne(_n(greekVat), slot[4])), slot[10]))) failure("k123");
        }
        /* ***** Check k123 END ***** */

        /* ***** Check k124: comparecurrentdate of f006a must not be 1 BEGIN ***** */
        {
            // comparecurrentdate receives the f006a element, not its value. A result of 1 reports
            // k124.
            Object compared = call("comparecurrentdate", new Object[]{slot[11]});
            if (!isTrue(imp(_t(eq(_n(compared), slot[4])), slot[10]))) failure("k124");
        }
        /* ***** Check k124 END ***** */

        /* ***** Check k125: comparecurrentdate of f006b must not be 1 BEGIN ***** */
        {
            // Same test on the f006b element, which reports k125.
            Object compared = call("comparecurrentdate", new Object[]{slot[12]});
            if (!isTrue(imp(_t(eq(_n(compared), slot[4])), slot[10]))) failure("k125");
        }
        /* ***** Check k125 END ***** */

        /* ***** Check k126: compareperiodates of f006a and f006b must not be -1 BEGIN ***** */
        {
            // compareperiodates gets both date elements and the constant 1. A result of -1 reports
            // k126.
            Object compared = call("compareperiodates", new Object[]{slot[11], slot[12], slot[4]});
            if (!isTrue(imp(_t(eq(_n(compared), _n("-1"))), slot[10]))) failure("k126");
        }
        /* ***** Check k126 END ***** */

        /* ***** Check k234: getf4f5duplicateafm must not return 0 BEGIN ***** */
        {
            // getf4f5duplicateafm is called with 0, and k234 is reported when it returns 0.
            Object duplicate = call("getf4f5duplicateafm", new Object[]{slot[1]});
            if (!isTrue(imp(_t(eq(_n(duplicate), slot[1])), slot[10]))) failure("k234");
        }
        /* ***** Check k234 END ***** */

        /* ***** Check k003: grid_c5t BEGIN ***** */
        {
            slot[18] = 0; // i

            slot[19] = true; // true, while iterating
            while ((Boolean) slot[19]) {
                Object length = ((Element) slot[0]).prop("length");
                // For each grid inside the length, bc5t is compared with a sum of the grid's bc5
                // values.
                if (isTrue(lte(_n(slot[18]), _n(sub(_n(((Element) length).getValue()), slot[4]))))) {
                    {
                        Object grid = ((Element) slot[0]).item(((Number) slot[18]).intValue());
                        // Reads the stored total that colsumbc5 wrote during calculation.
                        Object total = ((Element) grid).field("bc5t");
                        Object rows = ((Element) grid).field("rows");
                        // sums bc5 over all 25 row slots of the grid
                        Object sum = add(_n(((Element) ((Element) ((Element) rows).item(0)).field("bc5")).getValue()),
                                _n(((Element) ((Element) ((Element) rows).item(1)).field("bc5")).getValue()));
                        // Adds row entries 2 through 24 to the first two, covering all 25 entries.
                        // colsumbc5 instead stops at the rows length - 1.
                        for (int r = 2; r <= 24; r++) {
                            sum = add(_n(sum), _n(((Element) ((Element) ((Element) rows).item(r)).field("bc5")).getValue()));
                        }
                        // Both sides pass through _n before the equality test. A mismatch reports
                        // k003 with the zero-based grid index.
                        if (!isTrue(eq(_n(((Element) total).getValue()), _n(sum)))) {
                            failure("k003", new Object[] {"$1", slot[18]});
                        }
                    }
                } else {
                    slot[19] = false;
                }

                slot[18] = ((Integer)(slot[18])).intValue() + 1;
            }

        }
        /* ***** Check k003 END ***** */

        /* ***** Check k004: grid_c6t BEGIN ***** */
        {
            slot[20] = 0; // i

            slot[21] = true; // true, while iterating
            while ((Boolean) slot[21]) {
                Object length = ((Element) slot[0]).prop("length");
                if (isTrue(lte(_n(slot[20]), _n(sub(_n(((Element) length).getValue()), slot[4]))))) {
                    {
                        Object grid = ((Element) slot[0]).item(((Number) slot[20]).intValue());
                        // Reads the bc6t that colsumbc6 wrote during calculation.
                        Object total = ((Element) grid).field("bc6t");
                        Object rows = ((Element) grid).field("rows");
                        // sums bc6 over all 25 row slots of the grid
                        Object sum = add(_n(((Element) ((Element) ((Element) rows).item(0)).field("bc6")).getValue()),
                                _n(((Element) ((Element) ((Element) rows).item(1)).field("bc6")).getValue()));
                        // As in k003, all 25 row entries are added, not just those below the rows
                        // length.
                        for (int r = 2; r <= 24; r++) {
                            sum = add(_n(sum), _n(((Element) ((Element) ((Element) rows).item(r)).field("bc6")).getValue()));
                        }
                        // A mismatch reports k004 with the zero-based grid index.
                        if (!isTrue(eq(_n(((Element) total).getValue()), _n(sum)))) {
                            failure("k004", new Object[] {"$1", slot[20]});
                        }
                    }
                } else {
                    slot[21] = false;
                }

                slot[20] = ((Integer)(slot[20])).intValue() + 1;
            }

        }
        /* ***** Check k004 END ***** */

        /* ***** Check k005: grid_c7t BEGIN ***** */
        {
            slot[22] = 0; // i

            slot[23] = true; // true, while iterating
            while ((Boolean) slot[23]) {
                Object length = ((Element) slot[0]).prop("length");
                if (isTrue(lte(_n(slot[22]), _n(sub(_n(((Element) length).getValue()), slot[4]))))) {
                    {
                        Object grid = ((Element) slot[0]).item(((Number) slot[22]).intValue());
                        // Reads the bc7t that colsumbc7 wrote during calculation.
                        Object total = ((Element) grid).field("bc7t");
                        Object rows = ((Element) grid).field("rows");
                        // sums bc7 over all 25 row slots of the grid
                        Object sum = add(_n(((Element) ((Element) ((Element) rows).item(0)).field("bc7")).getValue()),
                                _n(((Element) ((Element) ((Element) rows).item(1)).field("bc7")).getValue()));
                        // All 25 row entries are added here as well.
                        for (int r = 2; r <= 24; r++) {
                            sum = add(_n(sum), _n(((Element) ((Element) ((Element) rows).item(r)).field("bc7")).getValue()));
                        }
                        // A mismatch reports k005 with the zero-based grid index.
                        if (!isTrue(eq(_n(((Element) total).getValue()), _n(sum)))) {
                            failure("k005", new Object[] {"$1", slot[22]});
                        }
                    }
                } else {
                    slot[23] = false;
                }

                slot[22] = ((Integer)(slot[22])).intValue() + 1;
            }

        }
        /* ***** Check k005 END ***** */

    }

    /**
     * 24 entries for slots 0..23, shared across all checks of _validate.
     */
    private final Object[] validateSlots = new Object[24];

    /**
     * @param i The grid index, numeric
     * @return Sum of the bc5 field values of the rows in the given grid
     */
    protected Object colsumbc5(final BigDecimal i) {
        trace("colsumbc5");
        final Object[] slot = colsumbc5Slots;
        
        // slot[0] holds the grid index, converted to int each time the grid is fetched.
        slot[0] = i;

        // A new accumulator datum with scale 10 and precision 30 is made on each call, and the sum
        // is built by assigning into it.
        slot[1] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[2] = 0, slot[3] = true; ((Boolean) slot[3]).booleanValue(); ) {
            // The grid and its rows are fetched anew on each pass, and slot[4] keeps the rows
            // element.
            Object grid = ((Element) field("grids")).item(((Number) slot[0]).intValue());
            slot[4] = ((Element) grid).field("rows");
            Object length = ((Element) slot[4]).prop("length");
            // Rows up to length - 1 are added. With length 2, rows 0 and 1 are summed, then the
            // next pass clears the flag.
            if (isTrue(lte(_n(slot[2]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object row = ((Element) slot[4]).item(((Number) slot[2]).intValue());
                Object value = ((Element) row).field("bc5");
                // Adds this row's bc5 to the accumulator's value and writes the result back
                // through asgn.
                asgn((Element) slot[1], add(_n(((Element) slot[1]).getValue()), _n(((Element) value).getValue())));
            } else {
                slot[3] = false;
            }

            // The counter still increments on the ending pass. The for condition then sees the
            // cleared flag.
            slot[2] = ((Integer) (slot[2])).intValue() + 1;
        }

        // Returns the accumulator's value, not the element.
        return ((Element)(slot[1])).getValue();
    }

    /**
     * Five slots: index, accumulator, counter, flag and rows.
     */
    private final Object[] colsumbc5Slots = new Object[0 + 5];

    /**
     * @param i The grid index, numeric
     * @return Sum of the bc6 field values of the rows in the given grid
     */
    protected Object colsumbc6(final BigDecimal i) {
        trace("colsumbc6");
        final Object[] slot = colsumbc6Slots;
        
        // Same layout as colsumbc5, summing bc6 instead.
        slot[0] = i;

        slot[1] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[2] = 0, slot[3] = true; ((Boolean) slot[3]).booleanValue(); ) {
            Object grid = ((Element) field("grids")).item(((Number) slot[0]).intValue());
            slot[4] = ((Element) grid).field("rows");
            Object length = ((Element) slot[4]).prop("length");
            // Only rows 0..length - 1 of grid i contribute.
            if (isTrue(lte(_n(slot[2]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object row = ((Element) slot[4]).item(((Number) slot[2]).intValue());
                Object value = ((Element) row).field("bc6");
                // Running sum plus the row's bc6, stored back into the accumulator.
                asgn((Element) slot[1], add(_n(((Element) slot[1]).getValue()), _n(((Element) value).getValue())));
            } else {
                slot[3] = false;
            }

            slot[2] = ((Integer) (slot[2])).intValue() + 1;
        }

        return ((Element)(slot[1])).getValue();
    }

    private final Object[] colsumbc6Slots = new Object[0 + 5];

    /**
     * @param i The grid index, numeric
     * @return Sum of the bc7 field values of the rows in the given grid
     */
    protected Object colsumbc7(final BigDecimal i) {
        trace("colsumbc7");
        final Object[] slot = colsumbc7Slots;
        
        // Same layout as colsumbc5, summing bc7.
        slot[0] = i;

        slot[1] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[2] = 0, slot[3] = true; ((Boolean) slot[3]).booleanValue(); ) {
            Object grid = ((Element) field("grids")).item(((Number) slot[0]).intValue());
            slot[4] = ((Element) grid).field("rows");
            Object length = ((Element) slot[4]).prop("length");
            // Only rows 0..length - 1 of grid i contribute.
            if (isTrue(lte(_n(slot[2]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object row = ((Element) slot[4]).item(((Number) slot[2]).intValue());
                Object value = ((Element) row).field("bc7");
                // Running sum plus the row's bc7, stored back into the accumulator.
                asgn((Element) slot[1], add(_n(((Element) slot[1]).getValue()), _n(((Element) value).getValue())));
            } else {
                slot[3] = false;
            }

            slot[2] = ((Integer) (slot[2])).intValue() + 1;
        }

        return ((Element)(slot[1])).getValue();
    }

    private final Object[] colsumbc7Slots = new Object[0 + 5];

    /**
     * @return Sum of the bc5t totals of all grids
     */
    protected Object sum_grid_bc5() {
        trace("sum_grid_bc5");
        final Object[] slot = sum_grid_bc5Slots;
        
        // The accumulator has scale 10 and precision 30 and is created per call.
        slot[0] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[1] = 0, slot[2] = true; ((Boolean) slot[2]).booleanValue(); ) {
            slot[3] = field("grids");
            Object length = ((Element) slot[3]).prop("length");
            // Only grids up to length - 1 contribute, so entries of the 200-entry array past the
            // length add nothing.
            if (isTrue(lte(_n(slot[1]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object grid = ((Element) slot[3]).item(((Number) slot[1]).intValue());
                Object total = ((Element) grid).field("bc5t");
                // Adds the grid's stored bc5t, which the bc5 grid pass in _calculate sets before
                // setSumBc5 calls this.
                asgn((Element) slot[0], add(_n(((Element) slot[0]).getValue()), _n(((Element) total).getValue())));
            } else {
                slot[2] = false;
            }

            slot[1] = ((Integer) (slot[1])).intValue() + 1;
        }

        return ((Element)(slot[0])).getValue();
    }

    /**
     * Four slots: accumulator, counter, flag and grids.
     */
    private final Object[] sum_grid_bc5Slots = new Object[3 + 1];

    /**
     * @return Sum of the bc6t totals of all grids
     */
    protected Object sum_grid_bc6() {
        trace("sum_grid_bc6");
        final Object[] slot = sum_grid_bc6Slots;
        
        slot[0] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[1] = 0, slot[2] = true; ((Boolean) slot[2]).booleanValue(); ) {
            slot[3] = field("grids");
            Object length = ((Element) slot[3]).prop("length");
            if (isTrue(lte(_n(slot[1]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object grid = ((Element) slot[3]).item(((Number) slot[1]).intValue());
                // Adds the stored bc6t of each grid in range.
                Object total = ((Element) grid).field("bc6t");
                asgn((Element) slot[0], add(_n(((Element) slot[0]).getValue()), _n(((Element) total).getValue())));
            } else {
                slot[2] = false;
            }

            slot[1] = ((Integer) (slot[1])).intValue() + 1;
        }

        return ((Element)(slot[0])).getValue();
    }

    private final Object[] sum_grid_bc6Slots = new Object[3 + 1];

    /**
     * @return Sum of the bc7t totals of all grids
     */
    protected Object sum_grid_bc7() {
        trace("sum_grid_bc7");
        final Object[] slot = sum_grid_bc7Slots;
        
        slot[0] = sumNumericDatum("sum");
        _n("0");
        
        /* While repetition body */
        for (slot[1] = 0, slot[2] = true; ((Boolean) slot[2]).booleanValue(); ) {
            slot[3] = field("grids");
            Object length = ((Element) slot[3]).prop("length");
            if (isTrue(lte(_n(slot[1]), _n(sub(_n(((Element) length).getValue()), _n("1")))))) {
                Object grid = ((Element) slot[3]).item(((Number) slot[1]).intValue());
                // Adds the stored bc7t of each grid in range.
                Object total = ((Element) grid).field("bc7t");
                asgn((Element) slot[0], add(_n(((Element) slot[0]).getValue()), _n(((Element) total).getValue())));
            } else {
                slot[2] = false;
            }

            slot[1] = ((Integer) (slot[1])).intValue() + 1;
        }

        return ((Element)(slot[0])).getValue();
    }

    private final Object[] sum_grid_bc7Slots = new Object[3 + 1];

    /*
     ***** Shorthand functions *****
     */
    private static Element virtualProperty() {
        // Each property and datum factory below builds a new element per call, so no property
        // instance is shared between data.
        return ElementFactory.newTernaryProperty("virtual", Boolean.TRUE);
    }

    private static Element scaleTwoProperty() {
        return ElementFactory.newNumericProperty("scale", _n("2"));
    }

    private static Element precisionFifteenProperty() {
        return ElementFactory.newNumericProperty("precision", _n("15"));
    }

    /**
     * Virtual numeric datum with scale 2 and precision 15, used for the three form-wide v_grid
     * totals.
     */
    private static Element virtualNumericDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(virtualProperty());
        ps.add(scaleTwoProperty());
        ps.add(precisionFifteenProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element maxLength30Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("30"));
    }

    private static Element optionalProperty() {
        return ElementFactory.newTernaryProperty("optional", Boolean.TRUE);
    }

    /**
     * The string datum helpers each pair a maxLength property with optional; only the length
     * differs between them.
     */
    private static Element maxLength30StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength30Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength4Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("4"));
    }

    private static Element maxLength4StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength4Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength6Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("6"));
    }

    private static Element maxLength6StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength6Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    /**
     * Optional date, used for f004, f005, f006A and f006B.
     */
    private static Element optionalDateDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(optionalProperty());
        return ElementFactory.newDateDatum(id, ps);
    }

    private static Element optionalTernaryDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(optionalProperty());
        return ElementFactory.newTernaryDatum(id, ps);
    }

    private static Element scaleZeroProperty() {
        return ElementFactory.newNumericProperty("scale", _n("0"));
    }

    private static Element precisionOneProperty() {
        return ElementFactory.newNumericProperty("precision", _n("1"));
    }

    /**
     * Scale 0, precision 1 and optional; used for f008A.
     */
    private static Element optionalIntegerDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionOneProperty());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element maxLength12Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("12"));
    }

    private static Element maxLength12StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element precisionThirtyProperty() {
        return ElementFactory.newNumericProperty("precision", _n("30"));
    }

    private static Element minInclusiveOneProperty() {
        return ElementFactory.newNumericProperty("minInclusive", _n("1"));
    }

    private static Element maxInclusiveTwelveProperty() {
        return ElementFactory.newNumericProperty("maxInclusive", _n("12"));
    }

    /**
     * Whole number in 1..12 with precision 30, optional; used for f010.
     */
    private static Element optionalRangeNumericDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionThirtyProperty());
        ps.add(minInclusiveOneProperty());
        ps.add(optionalProperty());
        ps.add(maxInclusiveTwelveProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element maxLength120Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("120"));
    }

    private static Element maxLength120StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength120Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength20Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("20"));
    }

    private static Element maxLength20StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength20Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength80Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("80"));
    }

    private static Element maxLength80StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength80Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength70Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("70"));
    }

    private static Element maxLength70StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength70Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength40Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("40"));
    }

    private static Element maxLength40StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength40Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element precisionFiveProperty() {
        return ElementFactory.newNumericProperty("precision", _n("5"));
    }

    private static Element optionalPrecisionFiveDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionFiveProperty());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element maxLength10Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("10"));
    }

    private static Element maxLength10StringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength10Property());
        ps.add(optionalProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element afmFieldProperty() {
        return ElementFactory.newTernaryProperty("afmField", Boolean.TRUE);
    }

    private static Element isValidFalseProperty() {
        return ElementFactory.newTernaryProperty("isValid", Boolean.FALSE);
    }

    /**
     * Like bc4Datum but also optional; used for f020. Both carry afmField and isValid false.
     */
    private static Element afmStringDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(afmFieldProperty());
        ps.add(optionalProperty());
        ps.add(isValidFalseProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxInclusive200Property() {
        return ElementFactory.newNumericProperty("maxInclusive", _n("200"));
    }

    /**
     * Optional whole number 1..200 for f023A. range200NumericDatum below is the same without
     * optional and is used for f023B.
     */
    private static Element optionalRange200NumericDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionThirtyProperty());
        ps.add(minInclusiveOneProperty());
        ps.add(optionalProperty());
        ps.add(maxInclusive200Property());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element range200NumericDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionThirtyProperty());
        ps.add(minInclusiveOneProperty());
        ps.add(maxInclusive200Property());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element extent200Property() {
        return ElementFactory.newNumericProperty("extent", _n("200"));
    }

    private static Element lengthZeroProperty() {
        return ElementFactory.newNumericProperty("length", _n("0"));
    }

    /**
     * The CurrentPage property group allows whole numbers 1..200, the same bound as the grids
     * extent.
     */
    private static Element currentPageProperties() {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(minInclusiveOneProperty());
        ps.add(maxInclusive200Property());
        return ElementFactory.newProperties("CurrentPage", ps);
    }

    private static Element extent25Property() {
        return ElementFactory.newNumericProperty("extent", _n("25"));
    }

    private static Element toBeDeletedProperty() {
        return ElementFactory.newTernaryProperty("toBeDeleted", Boolean.FALSE);
    }

    private static Element ctryDescProperty() {
        return ElementFactory.newStringProperty("ctryDesc", "");
    }

    private static Element maxInclusive25Property() {
        return ElementFactory.newNumericProperty("maxInclusive", _n("25"));
    }

    /**
     * bc1 allows whole numbers 1..25, the range of the 1-based position that setRowBc1 passes to
     * seteurocty.
     */
    private static Element bc1Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleZeroProperty());
        ps.add(precisionThirtyProperty());
        ps.add(minInclusiveOneProperty());
        ps.add(maxInclusive25Property());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element maxLength25Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("25"));
    }

    /**
     * bc2, bc3 and bc4 carry no optional property, unlike the header string fields.
     */
    private static Element bc2Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength25Property());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element maxLength2Property() {
        return ElementFactory.newNumericProperty("maxLength", _n("2"));
    }

    private static Element bc3Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength2Property());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element bc4Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(maxLength12Property());
        ps.add(afmFieldProperty());
        ps.add(isValidFalseProperty());
        return ElementFactory.newStringDatum(id, ps);
    }

    private static Element precisionFourteenProperty() {
        return ElementFactory.newNumericProperty("precision", _n("14"));
    }

    /**
     * Bc5, Bc6, Bc5T and Bc6T use precision 14; Bc7 and Bc7T use precision 15. All have scale 2
     * and are optional.
     */
    private static Element optionalPrecision14Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleTwoProperty());
        ps.add(precisionFourteenProperty());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element optionalPrecision15Datum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleTwoProperty());
        ps.add(precisionFifteenProperty());
        ps.add(optionalProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

    private static Element virtualTernaryDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(virtualProperty());
        return ElementFactory.newTernaryDatum(id, ps);
    }

    /**
     * Row template: Bc1..Bc7 plus a virtual isValid flag, with toBeDeleted false and a ctryDesc
     * property on the record.
     */
    private static Element rowRecord(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(toBeDeletedProperty());
        ps.add(ctryDescProperty());
        List<Element> elems = new ArrayList<Element>();
        elems.add(bc1Datum("Bc1"));
        elems.add(bc2Datum("Bc2"));
        elems.add(bc3Datum("Bc3"));
        elems.add(bc4Datum("Bc4"));
        elems.add(optionalPrecision14Datum("Bc5"));
        elems.add(optionalPrecision14Datum("Bc6"));
        elems.add(optionalPrecision15Datum("Bc7"));
        elems.add(virtualTernaryDatum("isValid"));
        return ElementFactory.newRecord(id, elems, ps);
    }

    private static Element rowsArray(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(extent25Property());
        ps.add(lengthZeroProperty());
        // 25 is both the item count given to newArray and the extent. The length property starts
        // at 0 and is the bound that loops reading rows use.
        return ElementFactory.newArray(id, 25, rowRecord(""), ps);
    }

    /**
     * Grid template: its rows plus the three column totals that _calculate fills and that
     * k003..k005 check.
     */
    private static Element gridRecord(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(currentPageProperties());
        List<Element> elems = new ArrayList<Element>();
        elems.add(rowsArray("Rows"));
        elems.add(optionalPrecision14Datum("Bc5T"));
        elems.add(optionalPrecision14Datum("Bc6T"));
        elems.add(optionalPrecision15Datum("Bc7T"));
        return ElementFactory.newRecord(id, elems, ps);
    }

    private static Element gridsArray(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(extent200Property());
        ps.add(lengthZeroProperty());
        // 200 grids with initial length 0. The calculation loops run to index 199 to cover this
        // extent.
        return ElementFactory.newArray(id, 200, gridRecord(""), ps);
    }

    private static Element vatF4Form(final String id) {
        List<Element> ps = new ArrayList<Element>();
        List<Element> elems = new ArrayList<Element>();
        elems.add(virtualNumericDatum("v_grid_c5t"));
        elems.add(virtualNumericDatum("v_grid_c6t"));
        elems.add(virtualNumericDatum("v_grid_c7t"));
        elems.add(maxLength30StringDatum("f001A"));
        elems.add(maxLength4StringDatum("f001B"));
        elems.add(maxLength30StringDatum("f002A"));
        elems.add(maxLength4StringDatum("f002B"));
        elems.add(maxLength6StringDatum("f003A"));
        elems.add(maxLength4StringDatum("f003B"));
        elems.add(optionalDateDatum("f004"));
        elems.add(optionalDateDatum("f005"));
        elems.add(optionalDateDatum("f006A"));
        elems.add(optionalDateDatum("f006B"));
        elems.add(optionalTernaryDatum("f007"));
        elems.add(optionalIntegerDatum("f008A"));
        elems.add(maxLength4StringDatum("f008B"));
        elems.add(maxLength12StringDatum("f009"));
        elems.add(optionalRangeNumericDatum("f010"));
        elems.add(maxLength120StringDatum("f011"));
        elems.add(maxLength20StringDatum("f012"));
        elems.add(maxLength20StringDatum("f013"));
        elems.add(maxLength80StringDatum("f014"));
        elems.add(maxLength70StringDatum("f015"));
        elems.add(maxLength40StringDatum("f016"));
        elems.add(optionalPrecisionFiveDatum("f017"));
        elems.add(maxLength10StringDatum("f018"));
        elems.add(maxLength10StringDatum("f019"));
        elems.add(afmStringDatum("f020"));
        elems.add(maxLength10StringDatum("f021"));
        elems.add(optionalRange200NumericDatum("f023A"));
        elems.add(range200NumericDatum("f023B"));
        elems.add(gridsArray("Grids"));
        // The root form holds the three virtual totals, the header fields and Grids, and no
        // property list is passed.
        return ElementFactory.newForm(id, elems);
    }

    private static Element globalTernaryDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        return ElementFactory.newTernaryDatum(id, ps);
    }

    private static Element scaleTenProperty() {
        return ElementFactory.newNumericProperty("scale", _n("10"));
    }

    /**
     * Accumulator datum for the summing methods, with scale 10 and precision 30 and no optional
     * flag.
     */
    private static Element sumNumericDatum(final String id) {
        List<Element> ps = new ArrayList<Element>();
        ps.add(scaleTenProperty());
        ps.add(precisionThirtyProperty());
        return ElementFactory.newNumericDatum(id, ps);
    }

}
