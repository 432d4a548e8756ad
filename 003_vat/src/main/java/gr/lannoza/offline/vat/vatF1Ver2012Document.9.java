/*
 * Computes derived values for table H and decides which of its cells are read-only. It does all of
 * this through helper calls inherited from TrclEvaluator. Each calctableh_* method first reads the
 * form-level tableh element and its isenabled flag; when that flag is not true, it returns null or
 * a cond(...) result without touching any row values. enabletableh drives the cell locking: it
 * fills one Object[] frame with holders, the rows element and per-row cells, then runs numbered
 * helpers in a fixed order, because later helpers read slots that earlier ones write. Every method
 * keeps its temporaries in a per-instance array field, so the slot contents always belong to the
 * latest call on that instance.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

public final class vatF1Ver2012Document extends TrclEvaluator {

    /**
     * Reads f408 only when table H is enabled: if is(...) holds for its value, that value is
     * returned; otherwise the result comes from cond with the source row's c3 value, null and
     * VOID. A disabled table yields null without reading f408 or the row.
     */
    protected Object calctableh_c2_first(Element source) {
        trace("calctableh_c2_first");
        Object[] locals = calctableh_c2_first;
        locals[0] = source;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            // Slot 1 keeps the f408 element because its value is read twice, once for the test and
            // once for the return.
            locals[1] = field("f408");
            Object t2 = is(((Element) locals[1]).getValue());
            if (isTrue(t2)) {
                return ((Element) locals[1]).getValue();
            }
            Object t3 = ((Element) locals[0]).field("c3");
            Object t4 = null;
            Object t5 = VOID;
            Object t6 = cond("", _t(((Element) t3).getValue()), t4, t5, t5);
            return t6;
        }
        Object t4 = null;
        return t4;
    }

    /**
     * Frame for calctableh_c2_first: slot 0 holds the source row and slot 1 the f408 element.
     */
    private final Object[] calctableh_c2_first = new Object[2];

    /**
     * Needs no row data: source is copied into a temporary but never read. The cond condition
     * joins not(isenabled) and not(is(isenabled)) through or, with _t(false) as the second
     * argument and VOID for the rest, so the result does not depend on any row.
     */
    protected Object calctableh_c3(Element source) {
        trace("calctableh_c3");
        Object[] locals = calctableh_c3;
        Object t0 = source;
        Object t1 = field("tableh");
        Object t2 = ((Element) t1).field("isenabled");
        Object t3 = not(_t(((Element) t2).getValue()));
        Object t4 = is(((Element) t2).getValue());
        Object t5 = not(_t(t4));
        Object t6 = or(_t(t3), _t(t5));
        Object t7 = _t(false);
        Object t8 = cond("_t", _t(t6), t7, VOID, VOID);
        return t8;
    }

    private final Object[] calctableh_c3 = new Object[0];

    /**
     * With table H enabled, builds c4 × (row 0's c2 − this row's c2) ÷ 500 through sub, mul and
     * div, and passes it to cond under not(c3), with VOID as the other values. For example, c4 =
     * 50, row-0 c2 = 24 and own c2 = 14 give 50 × 10 ÷ 500 = 1, if the helpers do plain
     * arithmetic. A disabled table returns null.
     */
    protected Object calctableh_c5(Element source) {
        trace("calctableh_c5");
        Object[] locals = calctableh_c5;
        locals[0] = source;
        // Slot 1 keeps tableh because both isenabled and rows are read from it.
        locals[1] = field("tableh");
        Object t0 = ((Element) locals[1]).field("isenabled");
        if (isTrue(((Element) t0).getValue())) {
            Object t1 = ((Element) locals[0]).field("c3");
            Object t2 = not(_t(((Element) t1).getValue()));
            Object t3 = ((Element) locals[0]).field("c4");
            Object t4 = ((Element) locals[1]).field("rows");
            _n("0");
            // Row 0 is the reference row; a row whose c2 equals row 0's c2 gets a zero difference
            // and so a zero numerator.
            Object t6 = ((Element) t4).item(0);
            Object t7 = ((Element) t6).field("c2");
            Object t8 = ((Element) locals[0]).field("c2");
            Object t9 = sub(_n(((Element) t7).getValue()), _n(((Element) t8).getValue()));
            Object t10 = mul(_n(((Element) t3).getValue()), _n(t9));
            Object t11 = _n("500");
            Object t12 = div(_n(t10), t11);
            Object t13 = VOID;
            Object t14 = cond("_n", _t(t2), t12, t13, t13);
            return t14;
        }
        Object t15 = null;
        return t15;
    }

    private final Object[] calctableh_c5 = new Object[2];

    /**
     * hn and hd come from the caller; the value is c6 × hn × (100 − c2) ÷ hd, taken under not(c3)
     * in cond. Example: c6 = 200, hn = 2, c2 = 25, hd = 100 gives 200 × 2 × 75 ÷ 100 = 300.
     * calctableh_c9 uses c2 where this uses 100 − c2, so in plain arithmetic, with equal c6 and
     * c8, the two results add up to c6 × hn × 100 ÷ hd.
     */
    protected Object calctableh_c7(Element source, Element hn, Element hd) {
        trace("calctableh_c7");
        Object[] locals = calctableh_c7;
        locals[0] = source;
        locals[1] = hn;
        locals[2] = hd;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            Object t2 = ((Element) locals[0]).field("c3");
            Object t3 = not(_t(((Element) t2).getValue()));
            Object t4 = ((Element) locals[0]).field("c6");
            Object t5 = mul(_n(((Element) t4).getValue()), _n(((Element) locals[1]).getValue()));
            Object t6 = _n("100");
            Object t7 = ((Element) locals[0]).field("c2");
            // The complement 100 − c2 is formed before multiplying, so a c2 of 100 makes the whole
            // product zero.
            Object t8 = sub(t6, _n(((Element) t7).getValue()));
            Object t9 = mul(_n(t5), _n(t8));
            Object t10 = div(_n(t9), _n(((Element) locals[2]).getValue()));
            Object t11 = VOID;
            Object t12 = cond("_n", _t(t3), t10, t11, t11);
            return t12;
        }
        Object t13 = null;
        return t13;
    }

    private final Object[] calctableh_c7 = new Object[3];

    /**
     * Same shape as calctableh_c7 but with c8 and a plain c2 factor: c8 × hn × c2 ÷ hd under
     * not(c3). With c8 = 200, hn = 2, c2 = 25, hd = 100 the result is 100, the complement of the
     * 300 from the c7 example.
     */
    protected Object calctableh_c9(Element source, Element hn, Element hd) {
        trace("calctableh_c9");
        Object[] locals = calctableh_c9;
        locals[0] = source;
        locals[1] = hn;
        locals[2] = hd;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            Object t2 = ((Element) locals[0]).field("c3");
            Object t3 = not(_t(((Element) t2).getValue()));
            Object t4 = ((Element) locals[0]).field("c8");
            Object t5 = mul(_n(((Element) t4).getValue()), _n(((Element) locals[1]).getValue()));
            Object t6 = ((Element) locals[0]).field("c2");
            Object t7 = mul(_n(t5), _n(((Element) t6).getValue()));
            Object t8 = div(_n(t7), _n(((Element) locals[2]).getValue()));
            Object t9 = VOID;
            Object t10 = cond("_n", _t(t3), t8, t9, t9);
            return t10;
        }
        Object t11 = null;
        return t11;
    }

    private final Object[] calctableh_c9 = new Object[3];

    /**
     * Builds one condition: not(isenabled), or else not(is(c2)) together with either not(is(c3))
     * or not(c3). It passes this to cond with null as the second and fourth arguments and VOID as
     * the third; the other cond calls here repeat VOID instead.
     */
    protected Object calctableh_defs(Element source) {
        trace("calctableh_defs");
        Object[] locals = calctableh_defs;
        Object t0 = source;
        Object t1 = field("tableh");
        Object t2 = ((Element) t1).field("isenabled");
        Object t3 = not(_t(((Element) t2).getValue()));
        Object t4 = ((Element) t0).field("c2");
        Object t5 = is(((Element) t4).getValue());
        Object t6 = not(_t(t5));
        Object t7 = ((Element) t0).field("c3");
        Object t8 = is(((Element) t7).getValue());
        Object t9 = not(_t(t8));
        Object t10 = not(_t(((Element) t7).getValue()));
        Object t11 = or(_t(t9), _t(t10));
        Object t12 = and(_t(t6), _t(t11));
        Object t13 = or(_t(t3), _t(t12));
        Object t14 = null;
        Object t15 = VOID;
        Object t16 = cond("", _t(t13), t14, t15, t14);
        return t16;
    }

    private final Object[] calctableh_defs = new Object[0];

    // Sets the read-only state of the table H cells, summing the results of setreadonly in x.
    protected Object enabletableh(Element table) {
        // Frame layout: slot 0 is the table, slots 1–5 the holders from vk73 for d, b, e, c and a,
        // and slot 6 the x holder from vk72 that collects the sum. Slots 7–21 are filled by the
        // enabled-branch helpers and slots 22–25 by the disabled branch.
        trace("enabletableh");
        Object[] locals = enabletableh;
        locals[0] = table;
        locals[1] = vk73("d");
        locals[2] = vk73("b");
        locals[3] = vk73("e");
        locals[4] = vk73("c");
        locals[5] = vk73("a");
        locals[6] = vk72("x");
        // Must run first: it zeroes x and stores that zero in slot 7, which _enabletableh11 later
        // compares row 0's c2 against.
        _enabletableh0(locals);
        Object t0 = ((Element) locals[0]).field("isenabled");
        // The enabled branch handles row 0 once, then loops over rows 1 to 4; the disabled branch
        // handles every cell of rows 0 to 4.
        if (isTrue(((Element) t0).getValue())) {
            // Helpers 1 and 2 fill the row-0 slots and the c and d holders that helpers 3–10 and
            // the loop read. Helpers 5 and 7 must precede 6, 8, 10 and 9, because they write slots
            // 13 and 14.
            _enabletableh1(locals);
            _enabletableh2(locals);
            _enabletableh3(locals);
            _enabletableh4(locals);
            _enabletableh5(locals);
            _enabletableh6(locals);
            _enabletableh7(locals);
            _enabletableh8(locals);
            _enabletableh9(locals);
            _enabletableh10(locals);
            _n("1");
            // Slot 15 is the row index, an Integer starting at 1; with the limit 4 the body runs
            // for rows 1, 2, 3 and 4, four passes.
            locals[15] = 1;
            locals[16] = true;
            // Slot 16 is the loop flag: a failed lte test clears it, and continue returns to the
            // while check, which then exits.
            while ((Boolean) locals[16]) {
                Object t27 = _n("4");
                Object t28 = lte(_n(locals[15]), t27);
                if (!isTrue(t28)) {
                    locals[16] = false;
                    continue;
                }
                // Helpers 11 and 12 don't depend on the row index, so each pass recomputes the
                // same a and e holder values. Helper 13 must run before 14–22, since it loads row
                // i, its c2 and c3 slots and the b holder.
                _enabletableh11(locals);
                _enabletableh12(locals);
                _enabletableh13(locals);
                _enabletableh14(locals);
                _enabletableh15(locals);
                _enabletableh16(locals);
                _enabletableh17(locals);
                _enabletableh18(locals);
                _enabletableh19(locals);
                _enabletableh20(locals);
                _enabletableh21(locals);
                _enabletableh22(locals);
                locals[15] = ((Integer) locals[15]).intValue() + 1;
            }
        } else {
            // Here the index starts at 0, so rows 0 through 4 are visited, five passes against
            // four in the enabled branch.
            locals[22] = 0;
            locals[23] = true;
            while ((Boolean) locals[23]) {
                Object t27 = _n("4");
                Object t67 = lte(_n(locals[22]), t27);
                if (!isTrue(t67)) {
                    locals[23] = false;
                    continue;
                }
                // _enabletableh23 loads row i into slot 24 and the _t(true) flag into slot 25,
                // which helpers 24–31 reuse.
                _enabletableh23(locals);
                _enabletableh24(locals);
                _enabletableh25(locals);
                _enabletableh26(locals);
                _enabletableh27(locals);
                _enabletableh28(locals);
                _enabletableh29(locals);
                _enabletableh30(locals);
                _enabletableh31(locals);
                locals[22] = ((Integer) locals[22]).intValue() + 1;
            }
        }
        // With table H enabled, 8 setreadonly calls cover row 0 and 9 each cover rows 1–4, 44 in
        // all; with it disabled, 5 rows × 9 cells make 45.
        return ((Element) locals[6]).getValue();
    }

    /**
     * Sized for indices 0–25 as laid out in enabletableh; adding a slot means growing this size.
     */
    private final Object[] enabletableh = new Object[26];

    private void _enabletableh0(Object[] locals) {
        // Zero is kept in slot 7 as well as written to x, so _enabletableh11 reuses the same
        // numeric zero.
        locals[7] = _n("0");
        asgn((Element) locals[6], locals[7]);
    }

    private void _enabletableh1(Object[] locals) {
        // Row 0 and its c3 element are cached in slots 9 and 10 for every later row-0 helper and
        // for _enabletableh12; the c holder takes row 0's c3 value.
        locals[8] = ((Element) locals[0]).field("rows");
        locals[9] = ((Element) locals[8]).item(0);
        locals[10] = ((Element) locals[9]).field("c3");
        asgn((Element) locals[4], ((Element) locals[10]).getValue());
    }

    private void _enabletableh2(Object[] locals) {
        // The d holder gets and(is(row 0 c2), slot 12), where slot 12 keeps the eq comparison of
        // row 0's c2 with f408 for reuse by _enabletableh11.
        locals[11] = ((Element) locals[9]).field("c2");
        Object t1 = is(((Element) locals[11]).getValue());
        Object t2 = field("f408");
        locals[12] = eq(_n(((Element) locals[11]).getValue()), _n(((Element) t2).getValue()));
        Object t3 = and(_t(t1), _t(locals[12]));
        asgn((Element) locals[1], t3);
    }

    private void _enabletableh3(Object[] locals) {
        // Row 0's c2 gets the c holder's value as its flag, so its setting follows row 0's c3;
        // each result is added onto x.
        Object t4 = call("setreadonly", new Object[]{locals[11], _t(((Element) locals[4]).getValue())});
        Object t5 = add(_n(((Element) locals[6]).getValue()), _n(t4));
        asgn((Element) locals[6], t5);
    }

    private void _enabletableh4(Object[] locals) {
        // Row 0's c3 is flagged with the d holder value from _enabletableh2.
        Object t6 = call("setreadonly", new Object[]{locals[10], _t(((Element) locals[1]).getValue())});
        Object t7 = add(_n(((Element) locals[6]).getValue()), _n(t6));
        asgn((Element) locals[6], t7);
    }

    private void _enabletableh5(Object[] locals) {
        Object t8 = ((Element) locals[9]).field("c4");
        // Slot 13 holds _t(false); c4 here and c6, c8 and c10 after it all get this same flag. Row
        // 0's c5 is never passed to setreadonly in the enabled branch.
        locals[13] = _t(false);
        Object t9 = call("setreadonly", new Object[]{t8, locals[13]});
        Object t10 = add(_n(((Element) locals[6]).getValue()), _n(t9));
        asgn((Element) locals[6], t10);
    }

    private void _enabletableh6(Object[] locals) {
        Object t11 = ((Element) locals[9]).field("c6");
        Object t12 = call("setreadonly", new Object[]{t11, locals[13]});
        Object t13 = add(_n(((Element) locals[6]).getValue()), _n(t12));
        asgn((Element) locals[6], t13);
    }

    private void _enabletableh7(Object[] locals) {
        Object t14 = ((Element) locals[9]).field("c7");
        // Slot 14 holds not(...) of the flag used for row 0's c2, and it is shared with c9 in
        // _enabletableh9.
        locals[14] = not(_t(((Element) locals[4]).getValue()));
        Object t15 = call("setreadonly", new Object[]{t14, _t(locals[14])});
        Object t16 = add(_n(((Element) locals[6]).getValue()), _n(t15));
        asgn((Element) locals[6], t16);
    }

    private void _enabletableh8(Object[] locals) {
        Object t17 = ((Element) locals[9]).field("c8");
        Object t18 = call("setreadonly", new Object[]{t17, locals[13]});
        Object t19 = add(_n(((Element) locals[6]).getValue()), _n(t18));
        asgn((Element) locals[6], t19);
    }

    private void _enabletableh9(Object[] locals) {
        Object t20 = ((Element) locals[9]).field("c9");
        // Reads slot 14, so _enabletableh7 must run first.
        Object t21 = call("setreadonly", new Object[]{t20, _t(locals[14])});
        Object t22 = add(_n(((Element) locals[6]).getValue()), _n(t21));
        asgn((Element) locals[6], t22);
    }

    private void _enabletableh10(Object[] locals) {
        Object t23 = ((Element) locals[9]).field("c10");
        Object t24 = call("setreadonly", new Object[]{t23, locals[13]});
        Object t25 = add(_n(((Element) locals[6]).getValue()), _n(t24));
        asgn((Element) locals[6], t25);
    }

    private void _enabletableh11(Object[] locals) {
        // The a holder gets not(and(is(row 0 c2), or(or(eq(c2, 0), eq(c2, 100)), slot 12))). It
        // reads only row-0 slots, so its value is the same on every pass.
        Object t29 = is(((Element) locals[11]).getValue());
        Object t30 = eq(_n(((Element) locals[11]).getValue()), locals[7]);
        Object t31 = _n("100");
        Object t32 = eq(_n(((Element) locals[11]).getValue()), t31);
        Object t33 = or(_t(t30), _t(t32));
        Object t34 = or(_t(t33), _t(locals[12]));
        Object t35 = and(_t(t29), _t(t34));
        Object t36 = not(_t(t35));
        asgn((Element) locals[5], t36);
    }

    private void _enabletableh12(Object[] locals) {
        // The e holder gets row 0's c3 value again, not the current row's.
        asgn((Element) locals[2], ((Element) locals[10]).getValue());
    }

    private void _enabletableh13(Object[] locals) {
        // Loads row i using the index in slot 15. Slot 20 keeps not(c3) of that row for c5, c7 and
        // c9, and the b holder gets and(not(is(c2)), slot 20).
        locals[17] = ((Element) locals[8]).item(((Number) locals[15]).intValue());
        locals[18] = ((Element) locals[17]).field("c2");
        Object t37 = is(((Element) locals[18]).getValue());
        Object t38 = not(_t(t37));
        locals[19] = ((Element) locals[17]).field("c3");
        locals[20] = not(_t(((Element) locals[19]).getValue()));
        Object t39 = and(_t(t38), _t(locals[20]));
        asgn((Element) locals[3], t39);
    }

    private void _enabletableh14(Object[] locals) {
        Object t40 = not(_t(((Element) locals[2]).getValue()));
        // Slot 21, and(a, not(e)), becomes the c3 flag in _enabletableh15; c2's flag additionally
        // takes or with the row's own c3 value.
        locals[21] = and(_t(((Element) locals[5]).getValue()), _t(t40));
        Object t41 = or(_t(locals[21]), _t(((Element) locals[19]).getValue()));
        Object t42 = call("setreadonly", new Object[]{locals[18], _t(t41)});
        Object t43 = add(_n(((Element) locals[6]).getValue()), _n(t42));
        asgn((Element) locals[6], t43);
    }

    private void _enabletableh15(Object[] locals) {
        Object t44 = call("setreadonly", new Object[]{locals[19], _t(locals[21])});
        Object t45 = add(_n(((Element) locals[6]).getValue()), _n(t44));
        asgn((Element) locals[6], t45);
    }

    private void _enabletableh16(Object[] locals) {
        // c5, c7 and c9 of row i all share the slot 20 flag from _enabletableh13.
        Object t46 = ((Element) locals[17]).field("c5");
        Object t47 = call("setreadonly", new Object[]{t46, _t(locals[20])});
        Object t48 = add(_n(((Element) locals[6]).getValue()), _n(t47));
        asgn((Element) locals[6], t48);
    }

    private void _enabletableh17(Object[] locals) {
        Object t49 = ((Element) locals[17]).field("c7");
        Object t50 = call("setreadonly", new Object[]{t49, _t(locals[20])});
        Object t51 = add(_n(((Element) locals[6]).getValue()), _n(t50));
        asgn((Element) locals[6], t51);
    }

    private void _enabletableh18(Object[] locals) {
        Object t52 = ((Element) locals[17]).field("c9");
        Object t53 = call("setreadonly", new Object[]{t52, _t(locals[20])});
        Object t54 = add(_n(((Element) locals[6]).getValue()), _n(t53));
        asgn((Element) locals[6], t54);
    }

    private void _enabletableh19(Object[] locals) {
        // c4, c6, c8 and c10 of row i all use the b holder set in _enabletableh13.
        Object t55 = ((Element) locals[17]).field("c4");
        Object t56 = call("setreadonly", new Object[]{t55, _t(((Element) locals[3]).getValue())});
        Object t57 = add(_n(((Element) locals[6]).getValue()), _n(t56));
        asgn((Element) locals[6], t57);
    }

    private void _enabletableh20(Object[] locals) {
        Object t58 = ((Element) locals[17]).field("c6");
        Object t59 = call("setreadonly", new Object[]{t58, _t(((Element) locals[3]).getValue())});
        Object t60 = add(_n(((Element) locals[6]).getValue()), _n(t59));
        asgn((Element) locals[6], t60);
    }

    private void _enabletableh21(Object[] locals) {
        Object t61 = ((Element) locals[17]).field("c8");
        Object t62 = call("setreadonly", new Object[]{t61, _t(((Element) locals[3]).getValue())});
        Object t63 = add(_n(((Element) locals[6]).getValue()), _n(t62));
        asgn((Element) locals[6], t63);
    }

    private void _enabletableh22(Object[] locals) {
        Object t64 = ((Element) locals[17]).field("c10");
        Object t65 = call("setreadonly", new Object[]{t64, _t(((Element) locals[3]).getValue())});
        Object t66 = add(_n(((Element) locals[6]).getValue()), _n(t65));
        asgn((Element) locals[6], t66);
    }

    private void _enabletableh23(Object[] locals) {
        // Reads rows from the table in slot 0 directly, since slots 8 and 9 are filled only in the
        // enabled branch.
        Object t68 = ((Element) locals[0]).field("rows");
        locals[24] = ((Element) t68).item(((Number) locals[22]).intValue());
        Object t69 = ((Element) locals[24]).field("c2");
        // Slot 25's _t(true) is the flag for all nine cells of row i, c2 through c10.
        locals[25] = _t(true);
        Object t70 = call("setreadonly", new Object[]{t69, locals[25]});
        Object t71 = add(_n(((Element) locals[6]).getValue()), _n(t70));
        asgn((Element) locals[6], t71);
    }

    private void _enabletableh24(Object[] locals) {
        Object t72 = ((Element) locals[24]).field("c3");
        Object t73 = call("setreadonly", new Object[]{t72, locals[25]});
        Object t74 = add(_n(((Element) locals[6]).getValue()), _n(t73));
        asgn((Element) locals[6], t74);
    }

    private void _enabletableh25(Object[] locals) {
        Object t75 = ((Element) locals[24]).field("c4");
        Object t76 = call("setreadonly", new Object[]{t75, locals[25]});
        Object t77 = add(_n(((Element) locals[6]).getValue()), _n(t76));
        asgn((Element) locals[6], t77);
    }

    private void _enabletableh26(Object[] locals) {
        Object t78 = ((Element) locals[24]).field("c5");
        Object t79 = call("setreadonly", new Object[]{t78, locals[25]});
        Object t80 = add(_n(((Element) locals[6]).getValue()), _n(t79));
        asgn((Element) locals[6], t80);
    }

    private void _enabletableh27(Object[] locals) {
        Object t81 = ((Element) locals[24]).field("c6");
        Object t82 = call("setreadonly", new Object[]{t81, locals[25]});
        Object t83 = add(_n(((Element) locals[6]).getValue()), _n(t82));
        asgn((Element) locals[6], t83);
    }

    private void _enabletableh28(Object[] locals) {
        Object t84 = ((Element) locals[24]).field("c7");
        Object t85 = call("setreadonly", new Object[]{t84, locals[25]});
        Object t86 = add(_n(((Element) locals[6]).getValue()), _n(t85));
        asgn((Element) locals[6], t86);
    }

    private void _enabletableh29(Object[] locals) {
        Object t87 = ((Element) locals[24]).field("c8");
        Object t88 = call("setreadonly", new Object[]{t87, locals[25]});
        Object t89 = add(_n(((Element) locals[6]).getValue()), _n(t88));
        asgn((Element) locals[6], t89);
    }

    private void _enabletableh30(Object[] locals) {
        Object t90 = ((Element) locals[24]).field("c9");
        Object t91 = call("setreadonly", new Object[]{t90, locals[25]});
        Object t92 = add(_n(((Element) locals[6]).getValue()), _n(t91));
        asgn((Element) locals[6], t92);
    }

    private void _enabletableh31(Object[] locals) {
        // Last cell of the disabled pass; the loop then advances slot 22.
        Object t93 = ((Element) locals[24]).field("c10");
        Object t94 = call("setreadonly", new Object[]{t93, locals[25]});
        Object t95 = add(_n(((Element) locals[6]).getValue()), _n(t94));
        asgn((Element) locals[6], t95);
    }
}
