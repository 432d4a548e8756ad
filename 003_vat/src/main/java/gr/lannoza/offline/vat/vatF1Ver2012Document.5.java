/*
 * Checks a filled-in VAT return by recomputing totals, tax amounts, a ratio and table-row amounts
 * from its fields and comparing each result with the value the form holds, calling failure with a
 * code when the comparison is not true. Every check reads fields through field and stores them, or
 * values derived from them, in numbered slots of the shared lcl array. Later checks read those
 * slots instead of looking the fields up again, so the checks must run in ascending order. Slots
 * that are only read here, such as lcl[1], lcl[2], lcl[37] and lcl[65], must already be filled
 * before the first check runs.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * {@code vatF1Ver2012Document}: value checks of the VAT return form.
 * Each private {@code __validate} method runs one check and reports its failure code
 * when the check does not hold. The {@code lcl} array carries looked-up fields and
 * intermediate results from one check to the next.
 */
public final class vatF1Ver2012Document extends TrclEvaluator {

    /**
     * Stores f672 and f652 in slots 67 and 68, and the output-tax and taxable-amount sums read
     * both slots again, so this method must run before __validate17 and __validate24. The
     * multiplier lcl[39] is passed as it stands, without getValue, and lcl[37] is the second
     * argument to round in every rounded check of the class.
     */
    private void __validate12(Object[] lcl) {
        lcl[67] = field("f672");
        lcl[68] = field("f652");
        // f672 == round(f652 * lcl[39])
        Object __t = eq(_n(((Element) lcl[67]).getValue()), _n(round(_n(mul(_n(((Element) lcl[68]).getValue()), lcl[39])), lcl[37])));
        if (!isTrue(__t)) { failure("k010"); }
    }

    /**
     * Same shape as __validate12, with f673 and f653 in slots 69 and 70 and lcl[41] as the
     * multiplier.
     */
    private void __validate13(Object[] lcl) {
        lcl[69] = field("f673");
        lcl[70] = field("f653");
        // f673 == round(f653 * lcl[41])
        Object __t = eq(_n(((Element) lcl[69]).getValue()), _n(round(_n(mul(_n(((Element) lcl[70]).getValue()), lcl[41])), lcl[37])));
        if (!isTrue(__t)) { failure("k011"); }
    }

    /**
     * Slots 71 and 72 feed the later sums in the same way as the earlier pairs, with lcl[43] as
     * the multiplier.
     */
    private void __validate14(Object[] lcl) {
        lcl[71] = field("f677");
        lcl[72] = field("f657");
        // f677 == round(f657 * lcl[43])
        Object __t = eq(_n(((Element) lcl[71]).getValue()), _n(round(_n(mul(_n(((Element) lcl[72]).getValue()), lcl[43])), lcl[37])));
        if (!isTrue(__t)) { failure("k015"); }
    }

    /**
     * Slots 73 and 74 are read again by __validate17 and __validate24, and lcl[45] is the
     * multiplier.
     */
    private void __validate15(Object[] lcl) {
        lcl[73] = field("f678");
        lcl[74] = field("f658");
        // f678 == round(f658 * lcl[45])
        Object __t = eq(_n(((Element) lcl[73]).getValue()), _n(round(_n(mul(_n(((Element) lcl[74]).getValue()), lcl[45])), lcl[37])));
        if (!isTrue(__t)) { failure("k016"); }
    }

    /**
     * Last of the five rate checks: slots 75 and 76 complete the set that __validate17 and
     * __validate24 add up, and lcl[47] is the multiplier.
     */
    private void __validate16(Object[] lcl) {
        lcl[75] = field("f679");
        lcl[76] = field("f659");
        // f679 == round(f659 * lcl[47])
        Object __t = eq(_n(((Element) lcl[75]).getValue()), _n(round(_n(mul(_n(((Element) lcl[76]).getValue()), lcl[47])), lcl[37])));
        if (!isTrue(__t)) { failure("k017"); }
    }

    /**
     * The sum has 23 terms: the fields looked up here, plus lcl[65] and the odd slots 67 through
     * 75 left by the rate checks. If any of those slots is still null or holds something other
     * than an Element, the read throws. f684 stays in lcl[77] for the balance in __validate20, and
     * f683 stays in lcl[90] for the cross checks in __validate26 and __validate27.
     */
    private void __validate17(Object[] lcl) {
        lcl[77] = field("f684");
        lcl[78] = field("f171");
        lcl[79] = field("f172");
        lcl[80] = field("f173");
        lcl[81] = field("f177");
        lcl[82] = field("f178");
        lcl[83] = field("f179");
        lcl[84] = field("f277");
        lcl[85] = field("f278");
        lcl[86] = field("f279");
        lcl[87] = field("f271");
        lcl[88] = field("f272");
        lcl[89] = field("f273");
        lcl[90] = field("f683");
        lcl[91] = field("f371");
        lcl[92] = field("f372");
        lcl[93] = field("f377");
        lcl[94] = field("f378");
        // f684 == sum of the output tax fields
        Object __t = eq(_n(((Element) lcl[77]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[78]).getValue()), _n(((Element) lcl[79]).getValue()))), _n(((Element) lcl[80]).getValue()))), _n(((Element) lcl[81]).getValue()))), _n(((Element) lcl[82]).getValue()))), _n(((Element) lcl[83]).getValue()))), _n(((Element) lcl[84]).getValue()))), _n(((Element) lcl[85]).getValue()))), _n(((Element) lcl[86]).getValue()))), _n(((Element) lcl[87]).getValue()))), _n(((Element) lcl[88]).getValue()))), _n(((Element) lcl[89]).getValue()))), _n(((Element) lcl[65]).getValue()))), _n(((Element) lcl[67]).getValue()))), _n(((Element) lcl[69]).getValue()))), _n(((Element) lcl[71]).getValue()))), _n(((Element) lcl[73]).getValue()))), _n(((Element) lcl[75]).getValue()))), _n(((Element) lcl[90]).getValue()))), _n(((Element) lcl[91]).getValue()))), _n(((Element) lcl[92]).getValue()))), _n(((Element) lcl[93]).getValue()))), _n(((Element) lcl[94]).getValue()))));
        if (!isTrue(__t)) { failure("k021"); }
    }

    /**
     * f705 is kept in lcl[95] because __validate20 adds it into the balance.
     */
    private void __validate18(Object[] lcl) {
        lcl[95] = field("f705");
        lcl[96] = field("f701");
        lcl[97] = field("f702");
        lcl[98] = field("f703");
        lcl[99] = field("f704");
        // f705 == f701 + f702 + f703 + f704
        Object __t = eq(_n(((Element) lcl[95]).getValue()), _n(add(_n(add(_n(add(_n(((Element) lcl[96]).getValue()), _n(((Element) lcl[97]).getValue()))), _n(((Element) lcl[98]).getValue()))), _n(((Element) lcl[99]).getValue()))));
        if (!isTrue(__t)) { failure("k022"); }
    }

    /**
     * lcl[11] is read as an Element that was filled before these checks. f709 stays in lcl[100] as
     * the amount that __validate20 subtracts.
     */
    private void __validate19(Object[] lcl) {
        lcl[100] = field("f709");
        lcl[101] = field("f707");
        lcl[102] = field("f708");
        // f709 == lcl[11] + f707 + f708
        Object __t = eq(_n(((Element) lcl[100]).getValue()), _n(add(_n(add(_n(((Element) lcl[11]).getValue()), _n(((Element) lcl[101]).getValue()))), _n(((Element) lcl[102]).getValue()))));
        if (!isTrue(__t)) { failure("k023"); }
    }

    /**
     * Combines the totals left by the three previous checks: lcl[77] from __validate17, lcl[95]
     * from __validate18 and lcl[100] from __validate19. f710 stays in lcl[103], where __validate22
     * reads it.
     */
    private void __validate20(Object[] lcl) {
        lcl[103] = field("f710");
        lcl[104] = field("f688");
        // f710 == f684 + f688 + f705 - f709
        Object __t = eq(_n(((Element) lcl[103]).getValue()), _n(sub(_n(add(_n(add(_n(((Element) lcl[77]).getValue()), _n(((Element) lcl[104]).getValue()))), _n(((Element) lcl[95]).getValue()))), _n(((Element) lcl[100]).getValue()))));
        if (!isTrue(__t)) { failure("k024"); }
    }

    /**
     * f404 is kept in lcl[105] for __validate31. f403 is looked up inline because only this check
     * uses it.
     */
    private void __validate21(Object[] lcl) {
        lcl[105] = field("f404");
        // f401 + f402 is kept for a later check
        lcl[106] = add(_n(((Element) field("f401")).getValue()), _n(((Element) field("f402")).getValue()));
        // f404 == f401 + f402 + f403
        Object __t = eq(_n(((Element) lcl[105]).getValue()), _n(add(_n(lcl[106]), _n(((Element) field("f403")).getValue()))));
        if (!isTrue(__t)) { failure("k046"); }
    }

    private void __validate22(Object[] lcl) {
        lcl[107] = field("f811");
        // lcl[108] holds the result of sub, not an Element, so later reads pass it to _n without
        // getValue. Example: lcl[48] of 1000 and f710 of 400 give 600. If 600 passes the gt test
        // against lcl[2], f811 must match 600. Otherwise f811 must match lcl[109].
        lcl[108] = sub(_n(((Element) lcl[48]).getValue()), _n(((Element) lcl[103]).getValue()));
        // lcl[109] is set to null here, and later checks reuse it as the value an empty field must
        // match. __validate32, __validate33 and __validate34 therefore depend on this method
        // having run first.
        lcl[109] = null;
        // f811 == difference when it is positive, otherwise empty
        Object __t = eq(_n(((Element) lcl[107]).getValue()), _n(cond("_n", _t(gt(_n(lcl[108]), lcl[2])), lcl[108], lcl[109], lcl[109])));
        if (!isTrue(__t)) { failure("k054"); }
        // f801 and f811 share the failure code k054, so a k054 report does not say which of the
        // two differed. f811 stays in lcl[107] for __validate29.
        lcl[110] = field("f801");
        // f801 == negated difference when it is negative, otherwise empty
        __t = eq(_n(((Element) lcl[110]).getValue()), _n(cond("_n", _t(lt(_n(lcl[108]), lcl[2])), minus(_n(lcl[108])), lcl[109], lcl[109])));
        if (!isTrue(__t)) { failure("k054"); }
    }

    /**
     * The sum in lcl[113] is a raw add result, so it goes to _n directly. f643 is looked up
     * inline.
     */
    private void __validate23(Object[] lcl) {
        lcl[111] = field("f641");
        lcl[112] = field("f642");
        lcl[113] = add(_n(((Element) lcl[111]).getValue()), _n(((Element) lcl[112]).getValue()));
        // f643 == f641 + f642
        Object __t = eq(_n(((Element) field("f643")).getValue()), _n(lcl[113]));
        if (!isTrue(__t)) { failure("k055"); }
    }

    /**
     * Mirrors __validate17 for the taxable amounts: 23 terms, including lcl[66] and the even slots
     * 68 through 76 from the rate checks. f664 stays in lcl[114] for __validate25, and f663 stays
     * in lcl[127] for __validate26.
     */
    private void __validate24(Object[] lcl) {
        lcl[114] = field("f664");
        lcl[115] = field("f151");
        lcl[116] = field("f152");
        lcl[117] = field("f153");
        lcl[118] = field("f157");
        lcl[119] = field("f158");
        lcl[120] = field("f159");
        lcl[121] = field("f251");
        lcl[122] = field("f252");
        lcl[123] = field("f253");
        lcl[124] = field("f257");
        lcl[125] = field("f258");
        lcl[126] = field("f259");
        lcl[127] = field("f663");
        lcl[128] = field("f361");
        lcl[129] = field("f362");
        lcl[130] = field("f367");
        lcl[131] = field("f368");
        // f664 == sum of the taxable amount fields
        Object __t = eq(_n(((Element) lcl[114]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[115]).getValue()), _n(((Element) lcl[116]).getValue()))), _n(((Element) lcl[117]).getValue()))), _n(((Element) lcl[118]).getValue()))), _n(((Element) lcl[119]).getValue()))), _n(((Element) lcl[120]).getValue()))), _n(((Element) lcl[121]).getValue()))), _n(((Element) lcl[122]).getValue()))), _n(((Element) lcl[123]).getValue()))), _n(((Element) lcl[124]).getValue()))), _n(((Element) lcl[125]).getValue()))), _n(((Element) lcl[126]).getValue()))), _n(((Element) lcl[66]).getValue()))), _n(((Element) lcl[68]).getValue()))), _n(((Element) lcl[70]).getValue()))), _n(((Element) lcl[72]).getValue()))), _n(((Element) lcl[74]).getValue()))), _n(((Element) lcl[76]).getValue()))), _n(((Element) lcl[127]).getValue()))), _n(((Element) lcl[128]).getValue()))), _n(((Element) lcl[129]).getValue()))), _n(((Element) lcl[130]).getValue()))), _n(((Element) lcl[131]).getValue()))));
        if (!isTrue(__t)) { failure("k056"); }
    }

    /**
     * Reads f664 from lcl[114], so __validate24 must already have run. f665, f666 and f667 are
     * looked up inline.
     */
    private void __validate25(Object[] lcl) {
        // f667 == f664 + f665 + f666
        Object __t = eq(_n(((Element) field("f667")).getValue()), _n(add(_n(add(_n(((Element) lcl[114]).getValue()), _n(((Element) field("f665")).getValue()))), _n(((Element) field("f666")).getValue()))));
        if (!isTrue(__t)) { failure("k057"); }
    }

    /**
     * The two tests against lcl[2] are computed once into lcl[132] and lcl[133], so that
     * __validate27 can reuse them with the implication reversed. Taken together, the two checks
     * pass only when f663 and f683 give the same result for the combined test.
     */
    private void __validate26(Object[] lcl) {
        lcl[132] = ne(_n(((Element) lcl[127]).getValue()), lcl[2]);
        lcl[133] = ne(_n(((Element) lcl[90]).getValue()), lcl[2]);
        // f663 filled and non-zero implies f683 filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[127]).getValue())), _t(lcl[132]))), _t(and(_t(is(((Element) lcl[90]).getValue())), _t(lcl[133]))));
        if (!isTrue(__t)) { failure("k058a"); }
    }

    /**
     * Must run after __validate26, because it reads that method's results in lcl[132] and lcl[133]
     * without recomputing them.
     */
    private void __validate27(Object[] lcl) {
        // f683 filled and non-zero implies f663 filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[90]).getValue())), _t(lcl[133]))), _t(and(_t(is(((Element) lcl[127]).getValue())), _t(lcl[132]))));
        if (!isTrue(__t)) { failure("k058b"); }
    }

    /**
     * lcl[8] and lcl[9] are Elements filled before these checks. They sit between the fields
     * looked up here in the sum.
     */
    private void __validate28(Object[] lcl) {
        lcl[134] = field("f612");
        lcl[135] = field("f608");
        lcl[136] = field("f609");
        lcl[137] = field("f611");
        // f612 == lcl[8] + f608 + f609 + lcl[9] + f611
        Object __t = eq(_n(((Element) lcl[134]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[8]).getValue()), _n(((Element) lcl[135]).getValue()))), _n(((Element) lcl[136]).getValue()))), _n(((Element) lcl[9]).getValue()))), _n(((Element) lcl[137]).getValue()))));
        if (!isTrue(__t)) { failure("k070"); }
    }

    /**
     * lcl[138] holds the result of _n("3") and is the threshold for both implications. lcl[107] is
     * f811, stored by __validate22.
     */
    private void __validate29(Object[] lcl) {
        lcl[138] = _n("3");
        lcl[139] = gt(_n(((Element) lcl[107]).getValue()), lcl[138]);
        // f811 filled and above 3 implies lcl[10] filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[107]).getValue())), _t(lcl[139]))), _t(and(_t(is(((Element) lcl[10]).getValue())), _t(ne(_n(((Element) lcl[10]).getValue()), lcl[2])))));
        if (!isTrue(__t)) { failure("k073"); }
        // The second implication reads lcl[10] against the same lcl[2] as the first, and reports
        // the same code, k073.
        lcl[140] = lte(_n(((Element) lcl[107]).getValue()), lcl[138]);
        lcl[141] = eq(_n(((Element) lcl[10]).getValue()), lcl[2]);
        // f811 filled and at most 3 implies lcl[10] filled and zero
        __t = imp(_t(and(_t(is(((Element) lcl[107]).getValue())), _t(lcl[140]))), _t(and(_t(is(((Element) lcl[10]).getValue())), _t(lcl[141]))));
        if (!isTrue(__t)) { failure("k073"); }
    }

    /**
     * Reuses the f401 + f402 sum that __validate21 left in lcl[106], so neither field is looked up
     * again. f405 stays in lcl[142] for __validate32.
     */
    private void __validate30(Object[] lcl) {
        lcl[142] = field("f405");
        // f405 == f401 + f402
        Object __t = eq(_n(((Element) lcl[142]).getValue()), _n(lcl[106]));
        if (!isTrue(__t)) { failure("k079"); }
    }

    /**
     * f406 stays in lcl[143]. __validate32 divides by it.
     */
    private void __validate31(Object[] lcl) {
        lcl[143] = field("f406");
        // f404 == f406
        Object __t = eq(_n(((Element) lcl[105]).getValue()), _n(((Element) lcl[143]).getValue()));
        if (!isTrue(__t)) { failure("k080"); }
    }

    /**
     * Needs lcl[142] from __validate30, lcl[143] from __validate31 and lcl[109] from __validate22.
     * Java evaluates every argument before cond chooses a branch, so the division by f406 runs
     * even when clamped is not the value chosen.
     */
    private void __validate32(Object[] lcl) {
        lcl[144] = field("f407");
        // rounded ratio f405 * lcl[6] / f406, clamped to the range lcl[2] .. lcl[6]
        Object ratio = round(_n(div(_n(mul(_n(((Element) lcl[142]).getValue()), lcl[6])), _n(((Element) lcl[143]).getValue()))), lcl[37]);
        // A ratio that fails the lt test against lcl[2] is still checked against lcl[6]. A ratio
        // that passes the lt test becomes lcl[2], one that passes the gt test becomes lcl[6], and
        // any other ratio stays as computed. f407 stays in lcl[144] for __validate33.
        Object clamped = cond("_n", _t(lt(_n(ratio), lcl[2])), lcl[2], cond("_n", _t(gt(_n(ratio), lcl[6])), lcl[6], ratio, VOID), ratio);
        // f407 == clamped ratio when both are filled, lcl[2] when only f406 is filled, otherwise empty
        Object __t = eq(_n(((Element) lcl[144]).getValue()), _n(cond("_n", _t(and(_t(is(((Element) lcl[142]).getValue())), _t(is(((Element) lcl[143]).getValue())))), clamped, cond("_n", _t(and(_t(not(_t(is(((Element) lcl[142]).getValue())))), _t(is(((Element) lcl[143]).getValue())))), lcl[2], lcl[109], VOID), lcl[109])));
        if (!isTrue(__t)) { failure("k081"); }
    }

    /**
     * lcl[5] is an Element filled before these checks, and __validate34 reads it too. ceil of f407
     * is computed even when the lcl[2] branch is chosen.
     */
    private void __validate33(Object[] lcl) {
        // lcl[5] == ceil(f407), or lcl[2] when f407 equals lcl[2]
        Object __t = eq(_n(((Element) lcl[5]).getValue()), _n(cond("_n", _t(eq(_n(((Element) lcl[144]).getValue()), lcl[2])), lcl[2], ceil(_n(((Element) lcl[144]).getValue())), lcl[109])));
        if (!isTrue(__t)) { failure("k082"); }
    }

    /**
     * f409 stays in lcl[145] for __validate35. lcl[6] goes to sub without _n, as it does in every
     * other use, because it is not an Element.
     */
    private void __validate34(Object[] lcl) {
        lcl[145] = field("f409");
        // f409 == lcl[6] - lcl[5] when lcl[5] is filled
        Object __t = eq(_n(((Element) lcl[145]).getValue()), _n(cond("_n", _t(is(((Element) lcl[5]).getValue())), sub(lcl[6], _n(((Element) lcl[5]).getValue())), lcl[109], VOID)));
        if (!isTrue(__t)) { failure("k083"); }
    }

    /**
     * Walks tablezb, then its rows, then item 0, keeping each step in slots 146 through 149.
     * __validate36 and __validate37 reuse the table, the rows and the row from those slots without
     * another lookup.
     */
    private void __validate35(Object[] lcl) {
        lcl[146] = field("tablezb");
        lcl[147] = ((Element) lcl[146]).field("rows");
        lcl[148] = ((Element) lcl[147]).item(0);
        lcl[149] = ((Element) lcl[148]).field("c2");
        // first row c2 == f409
        Object __t = eq(_n(((Element) lcl[149]).getValue()), _n(((Element) lcl[145]).getValue()));
        if (!isTrue(__t)) { failure("k084"); }
    }

    /**
     * Depends on the row in lcl[148] and its c2 in lcl[149], both from __validate35. c6 stays in
     * lcl[150] for __validate37, while c1 is read inline.
     */
    private void __validate36(Object[] lcl) {
        lcl[150] = ((Element) lcl[148]).field("c6");
        // first row c6 == round(c1 * c2 / lcl[6])
        Object __t = eq(_n(((Element) lcl[150]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) ((Element) lcl[148]).field("c1")).getValue()), _n(((Element) lcl[149]).getValue()))), lcl[6])), lcl[37])));
        if (!isTrue(__t)) { failure("k085"); }
    }

    /**
     * f423 is read from the table element in lcl[146], not through field. The second row comes
     * from the rows list in lcl[147].
     */
    private void __validate37(Object[] lcl) {
        lcl[151] = ((Element) lcl[146]).field("f423");
        lcl[152] = _n("1");
        lcl[153] = ((Element) lcl[147]).item(1);
        // f423 == c6 of the first row + c6 of the second row
        Object __t = eq(_n(((Element) lcl[151]).getValue()), _n(add(_n(((Element) lcl[150]).getValue()), _n(((Element) ((Element) lcl[153]).field("c6")).getValue()))));
        if (!isTrue(__t)) { failure("k086"); }
    }

    /**
     * lcl[1] is a list filled before these checks. This method and the next three apply one
     * formula to items 1 through 4, differing only in item index, slots and failure code.
     * lcl[159], set below, is reused by all three, so this method must run first.
     */
    private void __validate38(Object[] lcl) {
        lcl[154] = ((Element) lcl[1]).item(1);
        lcl[155] = ((Element) lcl[154]).field("c2");
        lcl[156] = not(_t(((Element) ((Element) lcl[154]).field("c3")).getValue()));
        lcl[157] = ((Element) lcl[154]).field("c5");
        lcl[158] = ((Element) lcl[154]).field("c4");
        // Example: c4 of 1000 and lcl[4] minus c2 of 100 give 1000 * 100 / 500 = 200 before round
        // with lcl[37]. c3's value is negated into lcl[156], so the check applies only when that
        // negation is true.
        lcl[159] = _n("500");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[155]).getValue())), _t(lcl[156]))), _t(eq(_n(((Element) lcl[157]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[158]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[155]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k087"); }
    }

    /**
     * Reads the divisor lcl[159] left by __validate38 and the same lcl[4], applied to item 2.
     */
    private void __validate39(Object[] lcl) {
        lcl[160] = ((Element) lcl[1]).item(2);
        lcl[161] = ((Element) lcl[160]).field("c2");
        lcl[162] = not(_t(((Element) ((Element) lcl[160]).field("c3")).getValue()));
        lcl[163] = ((Element) lcl[160]).field("c5");
        lcl[164] = ((Element) lcl[160]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[161]).getValue())), _t(lcl[162]))), _t(eq(_n(((Element) lcl[163]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[164]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[161]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k088"); }
    }

    /**
     * Same formula for item 3, again relying on lcl[159] from __validate38.
     */
    private void __validate40(Object[] lcl) {
        lcl[165] = ((Element) lcl[1]).item(3);
        lcl[166] = ((Element) lcl[165]).field("c2");
        lcl[167] = not(_t(((Element) ((Element) lcl[165]).field("c3")).getValue()));
        lcl[168] = ((Element) lcl[165]).field("c5");
        lcl[169] = ((Element) lcl[165]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[166]).getValue())), _t(lcl[167]))), _t(eq(_n(((Element) lcl[168]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[169]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[166]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k089"); }
    }

    /**
     * Same formula for item 4. The divisor still comes from lcl[159], set in __validate38.
     */
    private void __validate41(Object[] lcl) {
        lcl[170] = _n("4");
        lcl[171] = ((Element) lcl[1]).item(4);
        lcl[172] = ((Element) lcl[171]).field("c2");
        lcl[173] = not(_t(((Element) ((Element) lcl[171]).field("c3")).getValue()));
        lcl[174] = ((Element) lcl[171]).field("c5");
        lcl[175] = ((Element) lcl[171]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[172]).getValue())), _t(lcl[173]))), _t(eq(_n(((Element) lcl[174]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[175]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[172]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k090"); }
    }
}
