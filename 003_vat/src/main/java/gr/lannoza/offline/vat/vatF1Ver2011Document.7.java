package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

public final class vatF1Ver2011Document extends TrclEvaluator {

    /**
     * Requires element 11 plus slot 2 to cover two excesses: the negated value of element 248 when
     * it is below -30, and element 193 when it is above 30. Otherwise slot 2 is used. Example:
     * with 248 = -45 and 193 = 50, element 11 plus slot 2 must reach 45 + 50 = 95.
     */
    private void __validate161(Object[] __t) {
        final Object t1270 = add(_n(((Element)__t[11]).getValue()), __t[2]);
        final Object t1271 = is(((Element)__t[248]).getValue());
        final Object t1272 = _n("-30");
        final Object t1273 = lt(_n(((Element)__t[248]).getValue()), t1272);
        final Object t1274 = and(_t(t1271), _t(t1273));
        final Object t1275 = minus(_n(((Element)__t[248]).getValue()));
        final Object t1276 = cond("_n", _t(t1274), t1275, __t[2], __t[2]);
        final Object t1277 = is(((Element)__t[193]).getValue());
        // The 30 stored in slot 286 is also read by __validate162, which never sets it. This
        // method must therefore run first on the same array.
        __t[286] = _n("30");
        final Object t1278 = gt(_n(((Element)__t[193]).getValue()), __t[286]);
        final Object t1279 = and(_t(t1277), _t(t1278));
        final Object t1280 = cond("_n", _t(t1279), ((Element)__t[193]).getValue(), __t[2], __t[2]);
        final Object t1281 = add(_n(t1276), _n(t1280));
        final Object t1282 = gte(_n(t1270), _n(t1281));
        if (!isTrue(t1282)) {
            failure("k999a");
        }
    }

    /**
     * Mirror of __validate161 with the signs swapped. Element 248 counts when above the 30 left in
     * slot 286, and the negated element 193 counts when it is below slot 2. Element 109 plus slot
     * 2 must cover the sum.
     */
    private void __validate162(Object[] __t) {
        final Object t1283 = add(_n(((Element)__t[109]).getValue()), __t[2]);
        final Object t1284 = is(((Element)__t[248]).getValue());
        final Object t1285 = gt(_n(((Element)__t[248]).getValue()), __t[286]);
        final Object t1286 = and(_t(t1284), _t(t1285));
        final Object t1287 = cond("_n", _t(t1286), ((Element)__t[248]).getValue(), __t[2], __t[2]);
        final Object t1288 = is(((Element)__t[193]).getValue());
        final Object t1289 = lt(_n(((Element)__t[193]).getValue()), __t[2]);
        final Object t1290 = and(_t(t1288), _t(t1289));
        final Object t1291 = minus(_n(((Element)__t[193]).getValue()));
        final Object t1292 = cond("_n", _t(t1290), t1291, __t[2], __t[2]);
        final Object t1293 = add(_n(t1287), _n(t1292));
        final Object t1294 = gte(_n(t1283), _n(t1293));
        if (!isTrue(t1294)) {
            failure("k_999a");
        }
    }

    /**
     * Each method keeps its scratch values in a per-instance array named after it. Calls on one
     * instance are therefore not reentrant, and concurrent calls would overwrite each other's
     * slots. Each array must be sized past the highest slot the method writes.
     */
    protected Object calctableh_c2(final Element row) {
        trace("calctableh_c2");
        final Object[] __t = calctableh_c2;
        __t[0] = row;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        // A disabled table yields null. Otherwise the result is chosen between null and VOID by
        // the row's c3.
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = null;
            final Object t4 = VOID;
            final Object t5 = cond("", _t(((Element)t2).getValue()), t3, t4, t4);
            return t5;
        } else {
            final Object t3 = null;
            return t3;
        }
    }

    private final Object[] calctableh_c2 = new Object[1];

    /**
     * Same as calctableh_c2, except that a valued f408 takes precedence whenever the table is
     * enabled.
     */
    protected Object calctableh_c2_first(final Element row) {
        trace("calctableh_c2_first");
        final Object[] __t = calctableh_c2_first;
        __t[0] = row;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            __t[1] = field("f408");
            final Object t2 = is(((Element)__t[1]).getValue());
            if (isTrue(t2)) {
                return ((Element)__t[1]).getValue();
            } else {
                final Object t3 = ((Element)__t[0]).field("c3");
                final Object t4 = null;
                final Object t5 = VOID;
                final Object t6 = cond("", _t(((Element)t3).getValue()), t4, t5, t5);
                return t6;
            }
        } else {
            final Object t4 = null;
            return t4;
        }
    }

    private final Object[] calctableh_c2_first = new Object[2];

    /**
     * The row argument is not used. The result is false when isenabled is false or has no value,
     * and VOID otherwise.
     */
    protected Object calctableh_c3(final Element row) {
        trace("calctableh_c3");
        final Object[] __t = calctableh_c3;
        final Object t0 = row;
        final Object t1 = field("tableh");
        final Object t2 = ((Element)t1).field("isenabled");
        final Object t3 = not(_t(((Element)t2).getValue()));
        final Object t4 = is(((Element)t2).getValue());
        final Object t5 = not(_t(t4));
        final Object t6 = or(_t(t3), _t(t5));
        final Object t7 = _t(false);
        final Object t8 = cond("_t", _t(t6), t7, VOID, VOID);
        return t8;
    }

    private final Object[] calctableh_c3 = new Object[0];

    /**
     * Computes c4 × (first row's c2 − this row's c2) / 500, only while c3 is false. Example: c4 =
     * 1000 with c2 values 24 and 18 gives 1000 × 6 / 500 = 12.
     */
    protected Object calctableh_c5(final Element row) {
        trace("calctableh_c5");
        final Object[] __t = calctableh_c5;
        __t[0] = row;
        __t[1] = field("tableh");
        final Object t0 = ((Element)__t[1]).field("isenabled");
        if (isTrue(((Element)t0).getValue())) {
            final Object t1 = ((Element)__t[0]).field("c3");
            final Object t2 = not(_t(((Element)t1).getValue()));
            final Object t3 = ((Element)__t[0]).field("c4");
            final Object t4 = ((Element)__t[1]).field("rows");
            _n("0");
            final Object t6 = ((Element)t4).item(0);
            final Object t7 = ((Element)t6).field("c2");
            final Object t8 = ((Element)__t[0]).field("c2");
            final Object t9 = sub(_n(((Element)t7).getValue()), _n(((Element)t8).getValue()));
            final Object t10 = mul(_n(((Element)t3).getValue()), _n(t9));
            final Object t11 = _n("500");
            final Object t12 = div(_n(t10), t11);
            final Object t13 = VOID;
            final Object t14 = cond("_n", _t(t2), t12, t13, t13);
            return t14;
        } else {
            final Object t15 = null;
            return t15;
        }
    }

    private final Object[] calctableh_c5 = new Object[2];

    /**
     * Computes c6 × numerator × (100 − c2) / denominator, only while c3 is false. Example: c6 =
     * 200, numerator = 3, c2 = 24 and denominator = 12 give 200 × 3 × 76 / 12 = 3800.
     */
    protected Object calctableh_c7(final Element row, final Element numerator, final Element denominator) {
        trace("calctableh_c7");
        final Object[] __t = calctableh_c7;
        __t[0] = row;
        __t[1] = numerator;
        __t[2] = denominator;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = not(_t(((Element)t2).getValue()));
            final Object t4 = ((Element)__t[0]).field("c6");
            final Object t5 = mul(_n(((Element)t4).getValue()), _n(((Element)__t[1]).getValue()));
            final Object t6 = _n("100");
            final Object t7 = ((Element)__t[0]).field("c2");
            final Object t8 = sub(t6, _n(((Element)t7).getValue()));
            final Object t9 = mul(_n(t5), _n(t8));
            final Object t10 = div(_n(t9), _n(((Element)__t[2]).getValue()));
            final Object t11 = VOID;
            final Object t12 = cond("_n", _t(t3), t10, t11, t11);
            return t12;
        } else {
            final Object t13 = null;
            return t13;
        }
    }

    private final Object[] calctableh_c7 = new Object[3];

    /**
     * Computes c8 × numerator × c2 / denominator, only while c3 is false. Example: c8 = 500,
     * numerator = 6, c2 = 24 and denominator = 12 give 500 × 6 × 24 / 12 = 6000.
     */
    protected Object calctableh_c9(final Element row, final Element numerator, final Element denominator) {
        trace("calctableh_c9");
        final Object[] __t = calctableh_c9;
        __t[0] = row;
        __t[1] = numerator;
        __t[2] = denominator;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = not(_t(((Element)t2).getValue()));
            final Object t4 = ((Element)__t[0]).field("c8");
            final Object t5 = mul(_n(((Element)t4).getValue()), _n(((Element)__t[1]).getValue()));
            final Object t6 = ((Element)__t[0]).field("c2");
            final Object t7 = mul(_n(t5), _n(((Element)t6).getValue()));
            final Object t8 = div(_n(t7), _n(((Element)__t[2]).getValue()));
            final Object t9 = VOID;
            final Object t10 = cond("_n", _t(t3), t8, t9, t9);
            return t10;
        } else {
            final Object t11 = null;
            return t11;
        }
    }

    private final Object[] calctableh_c9 = new Object[3];

    /**
     * Null when the table is disabled, or when c2 has no value and c3 is either empty or false. In
     * the other branch the result is VOID.
     */
    protected Object calctableh_defs(final Element row) {
        trace("calctableh_defs");
        final Object[] __t = calctableh_defs;
        final Object t0 = row;
        final Object t1 = field("tableh");
        final Object t2 = ((Element)t1).field("isenabled");
        final Object t3 = not(_t(((Element)t2).getValue()));
        final Object t4 = ((Element)t0).field("c2");
        final Object t5 = is(((Element)t4).getValue());
        final Object t6 = not(_t(t5));
        final Object t7 = ((Element)t0).field("c3");
        final Object t8 = is(((Element)t7).getValue());
        final Object t9 = not(_t(t8));
        final Object t10 = not(_t(((Element)t7).getValue()));
        final Object t11 = or(_t(t9), _t(t10));
        final Object t12 = and(_t(t6), _t(t11));
        final Object t13 = or(_t(t3), _t(t12));
        final Object t14 = null;
        final Object t15 = VOID;
        final Object t16 = cond("", _t(t13), t14, t15, t14);
        return t16;
    }

    private final Object[] calctableh_defs = new Object[0];

    /**
     * Sets the read-only state of every cell in rows 0–4 and returns the sum of all setreadonly
     * results. Slots 1–4 hold vk74 elements and slot 5 holds the vk71 running total.
     */
    protected Object enabletableh(final Element tableHeader) {
        trace("enabletableh");
        final Object[] __t = enabletableh;
        __t[0] = tableHeader;
        __t[1] = vk74("d");
        __t[2] = vk74("b");
        __t[3] = vk74("c");
        __t[4] = vk74("a");
        __t[5] = vk71("x");
        // Must run before either branch, so that the total restarts at 0 on every call.
        _enabletableh0(__t);
        final Object t0 = ((Element)__t[0]).field("isenabled");
        if (isTrue(((Element)t0).getValue())) {
            // Steps 1–10 handle row 0. They leave rows in slot 7, row 0 in slot 8, its c3 in slot
            // 9 and its c2 in slot 10. Later steps read these slots, so the order must stay.
            _enabletableh1(__t);
            _enabletableh2(__t);
            _enabletableh3(__t);
            _enabletableh4(__t);
            _enabletableh5(__t);
            _enabletableh6(__t);
            _enabletableh7(__t);
            _enabletableh8(__t);
            _enabletableh9(__t);
            _enabletableh10(__t);
            _n("1");
            // The index is stored as an Integer. The increment below casts it back, so it must not
            // be replaced by another number type. The loop covers rows 1 to 4 inclusive.
            __t[13] = 1;
            __t[14] = true;
            while ((Boolean)__t[14]) {
                final Object t28 = _n("4");
                final Object t29 = lte(_n(__t[13]), t28);
                if (!isTrue(t29)) {
                    __t[14] = false;
                    // The flag is already false, so the while condition ends the loop here.
                    continue;
                }
                _enabletableh11(__t);
                _enabletableh12(__t);
                _enabletableh13(__t);
                _enabletableh14(__t);
                _enabletableh15(__t);
                _enabletableh16(__t);
                _enabletableh17(__t);
                _enabletableh18(__t);
                _enabletableh19(__t);
                _enabletableh20(__t);
                _enabletableh21(__t);
                _enabletableh22(__t);
                __t[13] = ((Integer)__t[13]).intValue() + 1;
            }
        } else {
            // When the table is disabled, rows 0 to 4 inclusive are all made read-only.
            __t[19] = 0;
            __t[20] = true;
            while ((Boolean)__t[20]) {
                final Object t28 = _n("4");
                final Object t58 = lte(_n(__t[19]), t28);
                if (!isTrue(t58)) {
                    __t[20] = false;
                    continue;
                }
                _enabletableh23(__t);
                _enabletableh24(__t);
                _enabletableh25(__t);
                _enabletableh26(__t);
                _enabletableh27(__t);
                _enabletableh28(__t);
                _enabletableh29(__t);
                _enabletableh30(__t);
                _enabletableh31(__t);
                __t[19] = ((Integer)__t[19]).intValue() + 1;
            }
        }
        return ((Element)__t[5]).getValue();
    }

    private final Object[] enabletableh = new Object[23];

    private void _enabletableh0(final Object[] return_t) {
        return_t[6] = _n("0");
        asgn((Element)return_t[5], return_t[6]);
    }

    private void _enabletableh1(final Object[] return_t) {
        return_t[7] = ((Element)return_t[0]).field("rows");
        // Row 0 must exist, because item(0) is taken without any check.
        return_t[8] = ((Element)return_t[7]).item(0);
        return_t[9] = ((Element)return_t[8]).field("c3");
        asgn((Element)return_t[3], ((Element)return_t[9]).getValue());
    }

    private void _enabletableh2(final Object[] return_t) {
        return_t[10] = ((Element)return_t[8]).field("c2");
        final Object t1 = is(((Element)return_t[10]).getValue());
        final Object t2 = field("f408");
        // Row 0's c3 becomes read-only only when its c2 has a value equal to f408.
        final Object t3 = eq(_n(((Element)return_t[10]).getValue()), _n(((Element)t2).getValue()));
        final Object t4 = and(_t(t1), _t(t3));
        asgn((Element)return_t[1], t4);
    }

    private void _enabletableh3(final Object[] return_t) {
        final Object t5 = call("setreadonly", new Object[]{return_t[10], _t(((Element)return_t[3]).getValue())});
        final Object t6 = add(_n(((Element)return_t[5]).getValue()), _n(t5));
        asgn((Element)return_t[5], t6);
    }

    private void _enabletableh4(final Object[] return_t) {
        final Object t7 = call("setreadonly", new Object[]{return_t[9], _t(((Element)return_t[1]).getValue())});
        final Object t8 = add(_n(((Element)return_t[5]).getValue()), _n(t7));
        asgn((Element)return_t[5], t8);
    }

    private void _enabletableh5(final Object[] return_t) {
        final Object t9 = ((Element)return_t[8]).field("c4");
        // Slot 11 holds the false flag. Steps 6, 8, 10 and 15 reuse it, so this step must run
        // before them.
        return_t[11] = _t(false);
        final Object t10 = call("setreadonly", new Object[]{t9, return_t[11]});
        final Object t11 = add(_n(((Element)return_t[5]).getValue()), _n(t10));
        asgn((Element)return_t[5], t11);
    }

    private void _enabletableh6(final Object[] return_t) {
        final Object t12 = ((Element)return_t[8]).field("c6");
        final Object t13 = call("setreadonly", new Object[]{t12, return_t[11]});
        final Object t14 = add(_n(((Element)return_t[5]).getValue()), _n(t13));
        asgn((Element)return_t[5], t14);
    }

    private void _enabletableh7(final Object[] return_t) {
        final Object t15 = ((Element)return_t[8]).field("c7");
        // Slot 12 is computed once, from row 0's c3. Steps 17, 19 and 21 reuse it for rows 1–4, so
        // their c5, c7 and c9 follow row 0 rather than the current row.
        return_t[12] = not(_t(((Element)return_t[3]).getValue()));
        final Object t16 = call("setreadonly", new Object[]{t15, _t(return_t[12])});
        final Object t17 = add(_n(((Element)return_t[5]).getValue()), _n(t16));
        asgn((Element)return_t[5], t17);
    }

    private void _enabletableh8(final Object[] return_t) {
        final Object t18 = ((Element)return_t[8]).field("c8");
        final Object t19 = call("setreadonly", new Object[]{t18, return_t[11]});
        final Object t20 = add(_n(((Element)return_t[5]).getValue()), _n(t19));
        asgn((Element)return_t[5], t20);
    }

    private void _enabletableh9(final Object[] return_t) {
        final Object t21 = ((Element)return_t[8]).field("c9");
        final Object t22 = call("setreadonly", new Object[]{t21, _t(return_t[12])});
        final Object t23 = add(_n(((Element)return_t[5]).getValue()), _n(t22));
        asgn((Element)return_t[5], t23);
    }

    private void _enabletableh10(final Object[] return_t) {
        final Object t24 = ((Element)return_t[8]).field("c10");
        final Object t25 = call("setreadonly", new Object[]{t24, return_t[11]});
        final Object t26 = add(_n(((Element)return_t[5]).getValue()), _n(t25));
        asgn((Element)return_t[5], t26);
    }

    private void _enabletableh11(final Object[] return_t) {
        // Slot 10 still holds row 0's c2, so this assigns the same value on every pass.
        final Object t30 = is(((Element)return_t[10]).getValue());
        asgn((Element)return_t[4], t30);
    }

    private void _enabletableh12(final Object[] return_t) {
        // Depends on the rows list in slot 7 from step 1 and on the loop index in slot 13.
        return_t[15] = ((Element)return_t[7]).item(((Number)return_t[13]).intValue());
        return_t[16] = ((Element)return_t[15]).field("c3");
        // Overwrites the c3 value that step 1 stored from row 0.
        asgn((Element)return_t[3], ((Element)return_t[16]).getValue());
    }

    private void _enabletableh13(final Object[] return_t) {
        return_t[17] = ((Element)return_t[15]).field("c2");
        final Object t31 = is(((Element)return_t[17]).getValue());
        // True when the row's c3 is set or its c2 has a value. Its negation in slot 18 drives c4,
        // c6, c8 and c10 of this row.
        final Object t32 = or(_t(((Element)return_t[3]).getValue()), _t(t31));
        asgn((Element)return_t[2], t32);
    }

    private void _enabletableh14(final Object[] return_t) {
        final Object t33 = call("setreadonly", new Object[]{return_t[17], _t(((Element)return_t[3]).getValue())});
        final Object t34 = add(_n(((Element)return_t[5]).getValue()), _n(t33));
        asgn((Element)return_t[5], t34);
    }

    private void _enabletableh15(final Object[] return_t) {
        final Object t35 = call("setreadonly", new Object[]{return_t[16], return_t[11]});
        final Object t36 = add(_n(((Element)return_t[5]).getValue()), _n(t35));
        asgn((Element)return_t[5], t36);
    }

    private void _enabletableh16(final Object[] return_t) {
        final Object t37 = ((Element)return_t[15]).field("c4");
        return_t[18] = not(_t(((Element)return_t[2]).getValue()));
        final Object t38 = call("setreadonly", new Object[]{t37, _t(return_t[18])});
        final Object t39 = add(_n(((Element)return_t[5]).getValue()), _n(t38));
        asgn((Element)return_t[5], t39);
    }

    private void _enabletableh17(final Object[] return_t) {
        final Object t40 = ((Element)return_t[15]).field("c5");
        final Object t41 = call("setreadonly", new Object[]{t40, _t(return_t[12])});
        final Object t42 = add(_n(((Element)return_t[5]).getValue()), _n(t41));
        asgn((Element)return_t[5], t42);
    }

    private void _enabletableh18(final Object[] return_t) {
        final Object t43 = ((Element)return_t[15]).field("c6");
        final Object t44 = call("setreadonly", new Object[]{t43, _t(return_t[18])});
        final Object t45 = add(_n(((Element)return_t[5]).getValue()), _n(t44));
        asgn((Element)return_t[5], t45);
    }

    private void _enabletableh19(final Object[] return_t) {
        final Object t46 = ((Element)return_t[15]).field("c7");
        final Object t47 = call("setreadonly", new Object[]{t46, _t(return_t[12])});
        final Object t48 = add(_n(((Element)return_t[5]).getValue()), _n(t47));
        asgn((Element)return_t[5], t48);
    }

    private void _enabletableh20(final Object[] return_t) {
        final Object t49 = ((Element)return_t[15]).field("c8");
        final Object t50 = call("setreadonly", new Object[]{t49, _t(return_t[18])});
        final Object t51 = add(_n(((Element)return_t[5]).getValue()), _n(t50));
        asgn((Element)return_t[5], t51);
    }

    private void _enabletableh21(final Object[] return_t) {
        final Object t52 = ((Element)return_t[15]).field("c9");
        final Object t53 = call("setreadonly", new Object[]{t52, _t(return_t[12])});
        final Object t54 = add(_n(((Element)return_t[5]).getValue()), _n(t53));
        asgn((Element)return_t[5], t54);
    }

    private void _enabletableh22(final Object[] return_t) {
        final Object t55 = ((Element)return_t[15]).field("c10");
        final Object t56 = call("setreadonly", new Object[]{t55, _t(return_t[18])});
        final Object t57 = add(_n(((Element)return_t[5]).getValue()), _n(t56));
        asgn((Element)return_t[5], t57);
    }

    private void _enabletableh23(final Object[] return_t) {
        final Object t59 = ((Element)return_t[0]).field("rows");
        return_t[21] = ((Element)t59).item(((Number)return_t[19]).intValue());
        final Object t60 = ((Element)return_t[21]).field("c2");
        // Slot 22 holds the true flag. Steps 24–31 reuse it together with the row in slot 21, so
        // this step must come first in each pass.
        return_t[22] = _t(true);
        final Object t61 = call("setreadonly", new Object[]{t60, return_t[22]});
        final Object t62 = add(_n(((Element)return_t[5]).getValue()), _n(t61));
        asgn((Element)return_t[5], t62);
    }

    private void _enabletableh24(final Object[] return_t) {
        final Object t63 = ((Element)return_t[21]).field("c3");
        final Object t64 = call("setreadonly", new Object[]{t63, return_t[22]});
        final Object t65 = add(_n(((Element)return_t[5]).getValue()), _n(t64));
        asgn((Element)return_t[5], t65);
    }

    private void _enabletableh25(final Object[] return_t) {
        final Object t66 = ((Element)return_t[21]).field("c4");
        final Object t67 = call("setreadonly", new Object[]{t66, return_t[22]});
        final Object t68 = add(_n(((Element)return_t[5]).getValue()), _n(t67));
        asgn((Element)return_t[5], t68);
    }

    private void _enabletableh26(final Object[] return_t) {
        final Object t69 = ((Element)return_t[21]).field("c5");
        final Object t70 = call("setreadonly", new Object[]{t69, return_t[22]});
        final Object t71 = add(_n(((Element)return_t[5]).getValue()), _n(t70));
        asgn((Element)return_t[5], t71);
    }

    private void _enabletableh27(final Object[] return_t) {
        final Object t72 = ((Element)return_t[21]).field("c6");
        final Object t73 = call("setreadonly", new Object[]{t72, return_t[22]});
        final Object t74 = add(_n(((Element)return_t[5]).getValue()), _n(t73));
        asgn((Element)return_t[5], t74);
    }

    private void _enabletableh28(final Object[] return_t) {
        final Object t75 = ((Element)return_t[21]).field("c7");
        final Object t76 = call("setreadonly", new Object[]{t75, return_t[22]});
        final Object t77 = add(_n(((Element)return_t[5]).getValue()), _n(t76));
        asgn((Element)return_t[5], t77);
    }

    private void _enabletableh29(final Object[] return_t) {
        final Object t78 = ((Element)return_t[21]).field("c8");
        final Object t79 = call("setreadonly", new Object[]{t78, return_t[22]});
        final Object t80 = add(_n(((Element)return_t[5]).getValue()), _n(t79));
        asgn((Element)return_t[5], t80);
    }

    private void _enabletableh30(final Object[] return_t) {
        final Object t81 = ((Element)return_t[21]).field("c9");
        final Object t82 = call("setreadonly", new Object[]{t81, return_t[22]});
        final Object t83 = add(_n(((Element)return_t[5]).getValue()), _n(t82));
        asgn((Element)return_t[5], t83);
    }

    private void _enabletableh31(final Object[] return_t) {
        final Object t84 = ((Element)return_t[21]).field("c10");
        final Object t85 = call("setreadonly", new Object[]{t84, return_t[22]});
        final Object t86 = add(_n(((Element)return_t[5]).getValue()), _n(t85));
        asgn((Element)return_t[5], t86);
    }

}
