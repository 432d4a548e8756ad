package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Each __validateN method checks one rule of the form and calls failure with that rule's code when
 * the rule does not hold. The methods share one locals array. A method stores each field it reads
 * in a fixed slot, and later methods read those slots instead of calling field again, so the
 * methods must run in ascending order. If a slot is read before the method that fills it has run,
 * the Element cast or the getValue call fails.
 */
public final class vatF1Ver2011Document extends TrclEvaluator {

    /**
     * Fills slots 40 and 41. __validate10 adds locals[40] to its total, and __validate18 and
     * __validate21 reuse the 4% rate in locals[41].
     */
    private void __validate8(Object[] locals) {
        // k006: f635 must equal the amount in locals[29] at 4%, rounded
        locals[40] = field("f635");
        locals[41] = _n("0.04");
        Object product = mul(_n(((Element) locals[29]).getValue()), locals[41]);
        // Only the computed product is rounded, using locals[33], and every rate check in this
        // class rounds with that same slot. For example, locals[29] at 1000 gives 40, so f635 must
        // hold 40.
        Object rounded = round(_n(product), locals[33]);
        // The declared field is compared as entered, without rounding.
        Object condition = eq(_n(((Element) locals[40]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k006");
        }
    }

    /**
     * Fills slots 42 and 43. __validate10 adds locals[42] to its total, and __validate19 and
     * __validate22 reuse the 16% rate in locals[43].
     */
    private void __validate9(Object[] locals) {
        // k007: f636 must equal the amount in locals[30] at 16%, rounded
        locals[42] = field("f636");
        locals[43] = _n("0.16");
        // For example, locals[30] at 1250.50 gives 200.08.
        Object product = mul(_n(((Element) locals[30]).getValue()), locals[43]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[42]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k007");
        }
    }

    /**
     * Depends on __validate8 and __validate9 having filled locals[40] and locals[42]. Slots 31,
     * 34, 36 and 38 are only read in this class. locals[44] keeps f637 for __validate29.
     */
    private void __validate10(Object[] locals) {
        // k008: f637 must equal the sum of the listed fields and earlier values
        locals[44] = field("f637");
        locals[45] = field("f131");
        locals[46] = field("f132");
        Object sum1 = add(_n(((Element) locals[45]).getValue()), _n(((Element) locals[46]).getValue()));
        locals[47] = field("f133");
        Object sum2 = add(_n(sum1), _n(((Element) locals[47]).getValue()));
        locals[48] = field("f134");
        Object sum3 = add(_n(sum2), _n(((Element) locals[48]).getValue()));
        locals[49] = field("f135");
        Object sum4 = add(_n(sum3), _n(((Element) locals[49]).getValue()));
        locals[50] = field("f136");
        Object sum5 = add(_n(sum4), _n(((Element) locals[50]).getValue()));
        locals[51] = field("f231");
        Object sum6 = add(_n(sum5), _n(((Element) locals[51]).getValue()));
        locals[52] = field("f232");
        Object sum7 = add(_n(sum6), _n(((Element) locals[52]).getValue()));
        locals[53] = field("f233");
        Object sum8 = add(_n(sum7), _n(((Element) locals[53]).getValue()));
        locals[54] = field("f234");
        Object sum9 = add(_n(sum8), _n(((Element) locals[54]).getValue()));
        locals[55] = field("f235");
        Object sum10 = add(_n(sum9), _n(((Element) locals[55]).getValue()));
        locals[56] = field("f236");
        Object sum11 = add(_n(sum10), _n(((Element) locals[56]).getValue()));
        // The last six terms come from slots rather than fresh field reads. f635 and f636 enter
        // here through locals[40] and locals[42].
        Object sum12 = add(_n(sum11), _n(((Element) locals[31]).getValue()));
        Object sum13 = add(_n(sum12), _n(((Element) locals[34]).getValue()));
        Object sum14 = add(_n(sum13), _n(((Element) locals[36]).getValue()));
        Object sum15 = add(_n(sum14), _n(((Element) locals[38]).getValue()));
        Object sum16 = add(_n(sum15), _n(((Element) locals[40]).getValue()));
        Object sum17 = add(_n(sum16), _n(((Element) locals[42]).getValue()));
        Object condition = eq(_n(((Element) locals[44]).getValue()), _n(sum17));
        if (!isTrue(condition)) {
            failure("k008");
        }
    }

    /**
     * Like __validate12 to __validate22, this stores the declared tax in an odd slot (57, 59, up
     * to 79) for the total in __validate23, and stores the base in the following even slot. Rate
     * slots 32, 35, 37 and 39 are only read in this class.
     */
    private void __validate11(Object[] locals) {
        // k009: f671 must equal f651 at the rate in locals[32], rounded
        locals[57] = field("f671");
        locals[58] = field("f651");
        Object product = mul(_n(((Element) locals[58]).getValue()), locals[32]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[57]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k009");
        }
    }

    private void __validate12(Object[] locals) {
        // k010: f672 must equal f652 at the rate in locals[35], rounded
        locals[59] = field("f672");
        locals[60] = field("f652");
        Object product = mul(_n(((Element) locals[60]).getValue()), locals[35]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[59]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k010");
        }
    }

    private void __validate13(Object[] locals) {
        // k011: f673 must equal f653 at the rate in locals[37], rounded
        locals[61] = field("f673");
        locals[62] = field("f653");
        Object product = mul(_n(((Element) locals[62]).getValue()), locals[37]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[61]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k011");
        }
    }

    private void __validate14(Object[] locals) {
        // k012: f674 must equal f654 at the rate in locals[32], rounded
        locals[63] = field("f674");
        locals[64] = field("f654");
        Object product = mul(_n(((Element) locals[64]).getValue()), locals[32]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[63]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k012");
        }
    }

    private void __validate15(Object[] locals) {
        // k013: f675 must equal f655 at the rate in locals[35], rounded
        locals[65] = field("f675");
        locals[66] = field("f655");
        Object product = mul(_n(((Element) locals[66]).getValue()), locals[35]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[65]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k013");
        }
    }

    private void __validate16(Object[] locals) {
        // k014: f676 must equal f656 at the rate in locals[37], rounded
        locals[67] = field("f676");
        locals[68] = field("f656");
        Object product = mul(_n(((Element) locals[68]).getValue()), locals[37]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[67]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k014");
        }
    }

    private void __validate17(Object[] locals) {
        // k015: f677 must equal f657 at the rate in locals[39], rounded
        locals[69] = field("f677");
        locals[70] = field("f657");
        Object product = mul(_n(((Element) locals[70]).getValue()), locals[39]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[69]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k015");
        }
    }

    /**
     * Uses the 4% rate stored in locals[41] by __validate8, so it cannot run before that method.
     */
    private void __validate18(Object[] locals) {
        // k016: f678 must equal f658 at 4%, rounded
        locals[71] = field("f678");
        locals[72] = field("f658");
        Object product = mul(_n(((Element) locals[72]).getValue()), locals[41]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[71]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k016");
        }
    }

    /**
     * Uses the 16% rate stored in locals[43] by __validate9.
     */
    private void __validate19(Object[] locals) {
        // k017: f679 must equal f659 at 16%, rounded
        locals[73] = field("f679");
        locals[74] = field("f659");
        Object product = mul(_n(((Element) locals[74]).getValue()), locals[43]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[73]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k017");
        }
    }

    private void __validate20(Object[] locals) {
        // k018: f680 must equal f660 at the rate in locals[39], rounded
        locals[75] = field("f680");
        locals[76] = field("f660");
        Object product = mul(_n(((Element) locals[76]).getValue()), locals[39]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[75]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k018");
        }
    }

    /**
     * Uses locals[41] from __validate8.
     */
    private void __validate21(Object[] locals) {
        // k019: f681 must equal f661 at 4%, rounded
        locals[77] = field("f681");
        locals[78] = field("f661");
        Object product = mul(_n(((Element) locals[78]).getValue()), locals[41]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[77]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k019");
        }
    }

    /**
     * Uses locals[43] from __validate9.
     */
    private void __validate22(Object[] locals) {
        // k020: f682 must equal f662 at 16%, rounded
        locals[79] = field("f682");
        locals[80] = field("f662");
        Object product = mul(_n(((Element) locals[80]).getValue()), locals[43]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[79]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k020");
        }
    }

    /**
     * The twelve declared taxes f671 to f682 come from the slots filled by __validate11 to
     * __validate22, and f683 is added last. locals[81] keeps f684 for __validate26.
     */
    private void __validate23(Object[] locals) {
        // k021: f684 must equal the sum of the listed fields, the computed tax fields and f683
        locals[81] = field("f684");
        locals[82] = field("f171");
        locals[83] = field("f172");
        Object sum1 = add(_n(((Element) locals[82]).getValue()), _n(((Element) locals[83]).getValue()));
        locals[84] = field("f173");
        Object sum2 = add(_n(sum1), _n(((Element) locals[84]).getValue()));
        locals[85] = field("f174");
        Object sum3 = add(_n(sum2), _n(((Element) locals[85]).getValue()));
        locals[86] = field("f175");
        Object sum4 = add(_n(sum3), _n(((Element) locals[86]).getValue()));
        locals[87] = field("f176");
        Object sum5 = add(_n(sum4), _n(((Element) locals[87]).getValue()));
        locals[88] = field("f177");
        Object sum6 = add(_n(sum5), _n(((Element) locals[88]).getValue()));
        locals[89] = field("f178");
        Object sum7 = add(_n(sum6), _n(((Element) locals[89]).getValue()));
        locals[90] = field("f179");
        Object sum8 = add(_n(sum7), _n(((Element) locals[90]).getValue()));
        locals[91] = field("f277");
        Object sum9 = add(_n(sum8), _n(((Element) locals[91]).getValue()));
        locals[92] = field("f278");
        Object sum10 = add(_n(sum9), _n(((Element) locals[92]).getValue()));
        locals[93] = field("f279");
        Object sum11 = add(_n(sum10), _n(((Element) locals[93]).getValue()));
        locals[94] = field("f271");
        Object sum12 = add(_n(sum11), _n(((Element) locals[94]).getValue()));
        locals[95] = field("f272");
        Object sum13 = add(_n(sum12), _n(((Element) locals[95]).getValue()));
        locals[96] = field("f273");
        Object sum14 = add(_n(sum13), _n(((Element) locals[96]).getValue()));
        locals[97] = field("f274");
        Object sum15 = add(_n(sum14), _n(((Element) locals[97]).getValue()));
        locals[98] = field("f275");
        Object sum16 = add(_n(sum15), _n(((Element) locals[98]).getValue()));
        locals[99] = field("f276");
        Object sum17 = add(_n(sum16), _n(((Element) locals[99]).getValue()));
        locals[100] = field("f180");
        Object sum18 = add(_n(sum17), _n(((Element) locals[100]).getValue()));
        locals[101] = field("f181");
        Object sum19 = add(_n(sum18), _n(((Element) locals[101]).getValue()));
        locals[102] = field("f182");
        Object sum20 = add(_n(sum19), _n(((Element) locals[102]).getValue()));
        locals[103] = field("f280");
        Object sum21 = add(_n(sum20), _n(((Element) locals[103]).getValue()));
        locals[104] = field("f281");
        Object sum22 = add(_n(sum21), _n(((Element) locals[104]).getValue()));
        locals[105] = field("f282");
        Object sum23 = add(_n(sum22), _n(((Element) locals[105]).getValue()));
        // From here on, slots 57 to 79 are summed in field order, f671 through f682.
        Object sum24 = add(_n(sum23), _n(((Element) locals[57]).getValue()));
        Object sum25 = add(_n(sum24), _n(((Element) locals[59]).getValue()));
        Object sum26 = add(_n(sum25), _n(((Element) locals[61]).getValue()));
        Object sum27 = add(_n(sum26), _n(((Element) locals[63]).getValue()));
        Object sum28 = add(_n(sum27), _n(((Element) locals[65]).getValue()));
        Object sum29 = add(_n(sum28), _n(((Element) locals[67]).getValue()));
        Object sum30 = add(_n(sum29), _n(((Element) locals[69]).getValue()));
        Object sum31 = add(_n(sum30), _n(((Element) locals[71]).getValue()));
        Object sum32 = add(_n(sum31), _n(((Element) locals[73]).getValue()));
        Object sum33 = add(_n(sum32), _n(((Element) locals[75]).getValue()));
        Object sum34 = add(_n(sum33), _n(((Element) locals[77]).getValue()));
        Object sum35 = add(_n(sum34), _n(((Element) locals[79]).getValue()));
        locals[106] = field("f683");
        Object sum36 = add(_n(sum35), _n(((Element) locals[106]).getValue()));
        Object condition = eq(_n(((Element) locals[81]).getValue()), _n(sum36));
        if (!isTrue(condition)) {
            failure("k021");
        }
    }

    /**
     * locals[107] keeps f705 for __validate26. For example, 10 + 20 + 30 + 40 requires f705 = 100.
     */
    private void __validate24(Object[] locals) {
        // k022: f705 = f701 + f702 + f703 + f704
        locals[107] = field("f705");
        locals[108] = field("f701");
        locals[109] = field("f702");
        Object sum1 = add(_n(((Element) locals[108]).getValue()), _n(((Element) locals[109]).getValue()));
        locals[110] = field("f703");
        Object sum2 = add(_n(sum1), _n(((Element) locals[110]).getValue()));
        locals[111] = field("f704");
        Object sum3 = add(_n(sum2), _n(((Element) locals[111]).getValue()));
        Object condition = eq(_n(((Element) locals[107]).getValue()), _n(sum3));
        if (!isTrue(condition)) {
            failure("k022");
        }
    }

    /**
     * locals[11] is only read in this class. locals[112] keeps f709 for __validate26.
     */
    private void __validate25(Object[] locals) {
        // k023: f709 = locals[11] + f707 + f708
        locals[112] = field("f709");
        locals[113] = field("f707");
        Object sum1 = add(_n(((Element) locals[11]).getValue()), _n(((Element) locals[113]).getValue()));
        locals[114] = field("f708");
        Object sum2 = add(_n(sum1), _n(((Element) locals[114]).getValue()));
        Object condition = eq(_n(((Element) locals[112]).getValue()), _n(sum2));
        if (!isTrue(condition)) {
            failure("k023");
        }
    }

    /**
     * Takes f684, f705 and f709 from slots 81, 107 and 112, so __validate23 to __validate25 must
     * already have run. For example, f684 1000, f688 50, f705 200 and f709 300 require f710 = 950.
     * locals[115] keeps f710 for __validate29.
     */
    private void __validate26(Object[] locals) {
        // k024: f710 = f684 + f688 + f705 - f709
        locals[115] = field("f710");
        locals[116] = field("f688");
        Object sum1 = add(_n(((Element) locals[81]).getValue()), _n(((Element) locals[116]).getValue()));
        Object sum2 = add(_n(sum1), _n(((Element) locals[107]).getValue()));
        Object difference = sub(_n(sum2), _n(((Element) locals[112]).getValue()));
        Object condition = eq(_n(((Element) locals[115]).getValue()), _n(difference));
        if (!isTrue(condition)) {
            failure("k024");
        }
    }

    /**
     * Unlike the other checks, f401 to f403 are held in plain variables, and only their partial
     * sum f401 + f402 is kept in locals[118]. For example, 100 + 20 + 3 requires f404 = 123.
     */
    private void __validate27(Object[] locals) {
        // k046: f404 = f401 + f402 + f403
        locals[117] = field("f404");
        Object first = field("f401");
        Object second = field("f402");
        locals[118] = add(_n(((Element) first).getValue()), _n(((Element) second).getValue()));
        Object third = field("f403");
        Object sum = add(_n(locals[118]), _n(((Element) third).getValue()));
        Object condition = eq(_n(((Element) locals[117]).getValue()), _n(sum));
        if (!isTrue(condition)) {
            failure("k046");
        }
    }

    /**
     * A field counts as filled only when is() holds for its value and the value differs from
     * locals[2]. A field that is absent is therefore never filled, whatever ne returns.
     */
    private void __validate28(Object[] locals) {
        // k047: if any of the listed fields is filled with a non-zero value,
        // then one of f641, f644 or f645 must be filled with a non-zero value too
        locals[119] = field("f154");
        Object present1 = is(((Element) locals[119]).getValue());
        locals[120] = ne(_n(((Element) locals[119]).getValue()), locals[2]);
        Object filled1 = and(_t(present1), _t(locals[120]));
        locals[121] = field("f155");
        Object present2 = is(((Element) locals[121]).getValue());
        locals[122] = ne(_n(((Element) locals[121]).getValue()), locals[2]);
        Object filled2 = and(_t(present2), _t(locals[122]));
        Object any2 = or(_t(filled1), _t(filled2));
        locals[123] = field("f156");
        Object present3 = is(((Element) locals[123]).getValue());
        locals[124] = ne(_n(((Element) locals[123]).getValue()), locals[2]);
        Object filled3 = and(_t(present3), _t(locals[124]));
        Object any3 = or(_t(any2), _t(filled3));
        locals[125] = field("f254");
        Object present4 = is(((Element) locals[125]).getValue());
        locals[126] = ne(_n(((Element) locals[125]).getValue()), locals[2]);
        Object filled4 = and(_t(present4), _t(locals[126]));
        Object any4 = or(_t(any3), _t(filled4));
        locals[127] = field("f255");
        Object present5 = is(((Element) locals[127]).getValue());
        locals[128] = ne(_n(((Element) locals[127]).getValue()), locals[2]);
        Object filled5 = and(_t(present5), _t(locals[128]));
        Object any5 = or(_t(any4), _t(filled5));
        locals[129] = field("f256");
        Object present6 = is(((Element) locals[129]).getValue());
        locals[130] = ne(_n(((Element) locals[129]).getValue()), locals[2]);
        Object filled6 = and(_t(present6), _t(locals[130]));
        Object any6 = or(_t(any5), _t(filled6));
        locals[131] = field("f160");
        Object present7 = is(((Element) locals[131]).getValue());
        locals[132] = ne(_n(((Element) locals[131]).getValue()), locals[2]);
        Object filled7 = and(_t(present7), _t(locals[132]));
        Object any7 = or(_t(any6), _t(filled7));
        locals[133] = field("f161");
        Object present8 = is(((Element) locals[133]).getValue());
        locals[134] = ne(_n(((Element) locals[133]).getValue()), locals[2]);
        Object filled8 = and(_t(present8), _t(locals[134]));
        Object any8 = or(_t(any7), _t(filled8));
        locals[135] = field("f162");
        Object present9 = is(((Element) locals[135]).getValue());
        locals[136] = ne(_n(((Element) locals[135]).getValue()), locals[2]);
        Object filled9 = and(_t(present9), _t(locals[136]));
        Object any9 = or(_t(any8), _t(filled9));
        locals[137] = field("f260");
        Object present10 = is(((Element) locals[137]).getValue());
        locals[138] = ne(_n(((Element) locals[137]).getValue()), locals[2]);
        Object filled10 = and(_t(present10), _t(locals[138]));
        Object any10 = or(_t(any9), _t(filled10));
        locals[139] = field("f261");
        Object present11 = is(((Element) locals[139]).getValue());
        locals[140] = ne(_n(((Element) locals[139]).getValue()), locals[2]);
        Object filled11 = and(_t(present11), _t(locals[140]));
        Object any11 = or(_t(any10), _t(filled11));
        locals[141] = field("f262");
        Object present12 = is(((Element) locals[141]).getValue());
        locals[142] = ne(_n(((Element) locals[141]).getValue()), locals[2]);
        Object filled12 = and(_t(present12), _t(locals[142]));
        Object any12 = or(_t(any11), _t(filled12));
        // The last six sources are not read again here. f660, f661 and f662 come from slots 76, 78
        // and 80, filled by __validate20 to __validate22, and f654, f655 and f656 come from slots
        // 64, 66 and 68, filled by __validate14 to __validate16.
        Object present13 = is(((Element) locals[76]).getValue());
        locals[143] = ne(_n(((Element) locals[76]).getValue()), locals[2]);
        Object filled13 = and(_t(present13), _t(locals[143]));
        Object any13 = or(_t(any12), _t(filled13));
        Object present14 = is(((Element) locals[78]).getValue());
        locals[144] = ne(_n(((Element) locals[78]).getValue()), locals[2]);
        Object filled14 = and(_t(present14), _t(locals[144]));
        Object any14 = or(_t(any13), _t(filled14));
        Object present15 = is(((Element) locals[80]).getValue());
        locals[145] = ne(_n(((Element) locals[80]).getValue()), locals[2]);
        Object filled15 = and(_t(present15), _t(locals[145]));
        Object any15 = or(_t(any14), _t(filled15));
        Object present16 = is(((Element) locals[64]).getValue());
        locals[146] = ne(_n(((Element) locals[64]).getValue()), locals[2]);
        Object filled16 = and(_t(present16), _t(locals[146]));
        Object any16 = or(_t(any15), _t(filled16));
        Object present17 = is(((Element) locals[66]).getValue());
        locals[147] = ne(_n(((Element) locals[66]).getValue()), locals[2]);
        Object filled17 = and(_t(present17), _t(locals[147]));
        Object any17 = or(_t(any16), _t(filled17));
        Object present18 = is(((Element) locals[68]).getValue());
        locals[148] = ne(_n(((Element) locals[68]).getValue()), locals[2]);
        Object filled18 = and(_t(present18), _t(locals[148]));
        Object any18 = or(_t(any17), _t(filled18));
        // locals[149] keeps f641 for __validate30.
        locals[149] = field("f641");
        Object present19 = is(((Element) locals[149]).getValue());
        locals[150] = ne(_n(((Element) locals[149]).getValue()), locals[2]);
        Object filled19 = and(_t(present19), _t(locals[150]));
        locals[151] = field("f644");
        Object present20 = is(((Element) locals[151]).getValue());
        locals[152] = ne(_n(((Element) locals[151]).getValue()), locals[2]);
        Object filled20 = and(_t(present20), _t(locals[152]));
        Object anyTarget2 = or(_t(filled19), _t(filled20));
        locals[153] = field("f645");
        Object present21 = is(((Element) locals[153]).getValue());
        locals[154] = ne(_n(((Element) locals[153]).getValue()), locals[2]);
        Object filled21 = and(_t(present21), _t(locals[154]));
        Object anyTarget3 = or(_t(anyTarget2), _t(filled21));
        // The any-filled flag of the sources is the premise, and the any-filled flag of f641, f644
        // and f645 is the conclusion.
        Object implication = imp(_t(any18), _t(anyTarget3));
        if (!isTrue(implication)) {
            failure("k047");
        }
    }

    /**
     * Needs f637 from locals[44] and f710 from locals[115], so __validate10 and __validate26 must
     * already have run. The difference is stored once in locals[156] and used by both halves.
     */
    private void __validate29(Object[] locals) {
        // k054: f811 holds the difference f637 - f710 when positive,
        // f801 holds its negation when negative, otherwise both are empty
        locals[155] = field("f811");
        locals[156] = sub(_n(((Element) locals[44]).getValue()), _n(((Element) locals[115]).getValue()));
        Object positive = gt(_n(locals[156]), locals[2]);
        // The null in locals[157] is the value used whenever the branch does not apply. The field
        // on the other side must then compare equal to it.
        locals[157] = null;
        // For example, f637 500 and f710 300 give a difference of 200, so f811 must hold 200 and
        // f801 is checked against null. When the two totals are equal, both fields are checked
        // against null.
        Object positivePart = cond("_n", _t(positive), locals[156], locals[157], locals[157]);
        Object condition = eq(_n(((Element) locals[155]).getValue()), _n(positivePart));
        if (!isTrue(condition)) {
            failure("k054");
        }
        // Both halves report k054, so the code alone does not show whether f811 or f801 was wrong.
        locals[158] = field("f801");
        Object negative = lt(_n(locals[156]), locals[2]);
        // The negation makes f801 a positive amount. For example, a difference of -200 expects
        // 200.
        Object negated = minus(_n(locals[156]));
        Object negativePart = cond("_n", _t(negative), negated, locals[157], locals[157]);
        Object condition1 = eq(_n(((Element) locals[158]).getValue()), _n(negativePart));
        if (!isTrue(condition1)) {
            failure("k054");
        }
    }

    /**
     * Reads f641 from locals[149], so __validate28 must have run first. For example, f641 30 and
     * f642 12 require f643 = 42.
     */
    private void __validate30(Object[] locals) {
        // k055: f643 = f641 + f642
        Object total = field("f643");
        locals[159] = field("f642");
        Object sum = add(_n(((Element) locals[149]).getValue()), _n(((Element) locals[159]).getValue()));
        Object condition = eq(_n(((Element) total).getValue()), _n(sum));
        if (!isTrue(condition)) {
            failure("k055");
        }
    }
}
