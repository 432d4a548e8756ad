/*
 * Computes derived form fields in one fixed pass. Each private step reads named fields and globals
 * through the inherited evaluator helpers, combines their values and writes the result back with
 * asgn. All steps share one scratch array, _calculate, passed around as v. In it a step caches
 * Elements, constants and intermediate sums, and later steps read them back by index, so the call
 * order in _calculate is a hard requirement. The early steps scale input fields by fixed factors
 * and total them; later steps derive a clamped percentage and fill the first rows of the tableh
 * table along with the h1 and h2 globals. Three counted loops then run further steps once per row,
 * bounded by the value held in v[108].
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

// Evaluates the calculation rules of the VAT F1 2012 form.
public final class vatF1Ver2012Document extends TrclEvaluator {

    /** Local slots of the calctableh_* calculations */
    private final Object[] calctableh_c2 = new Object[1];
    /**
     * These arrays share their names with the calctableh_* methods called below, but no step shown
     * here reads or writes them.
     */
    private final Object[] calctableh_c2_first = new Object[2];
    private final Object[] calctableh_c3 = new Object[0];
    private final Object[] calctableh_c9 = new Object[3];
    private final Object[] calctableh_defs = new Object[0];

    /**
     * Runs every step exactly once, in this order. A step that reads a slot of v expects an
     * earlier step to have filled it. For example, __calculate1 rounds with v[2], which only
     * __calculate0 sets, so moving or skipping a step leaves a null where an Element or constant
     * is expected.
     */
    protected void _calculate() {
        // Uses the instance array, not a fresh one, so slots keep the values left by earlier steps
        // within this pass and by any previous pass.
        final Object[] v = _calculate;
        trace("_calculate");
        __calculate0(v);
        __calculate1(v);
        __calculate2(v);
        __calculate3(v);
        __calculate4(v);
        __calculate5(v);
        __calculate6(v);
        __calculate7(v);
        __calculate8(v);
        __calculate9(v);
        __calculate10(v);
        __calculate11(v);
        __calculate12(v);
        __calculate13(v);
        __calculate14(v);
        __calculate15(v);
        __calculate16(v);
        __calculate17(v);
        __calculate18(v);
        __calculate19(v);
        __calculate20(v);
        __calculate21(v);
        __calculate22(v);
        __calculate23(v);
        __calculate24(v);
        __calculate25(v);
        __calculate26(v);
        __calculate27(v);
        __calculate28(v);
        __calculate29(v);
        __calculate30(v);
        __calculate31(v);
        __calculate32(v);
        __calculate33(v);
        __calculate34(v);
        __calculate35(v);
        __calculate36(v);
        __calculate37(v);
        __calculate38(v);
        __calculate39(v);
        __calculate40(v);
        __calculate41(v);
        __calculate42(v);
        __calculate43(v);
        __calculate44(v);
        __calculate45(v);
        __calculate46(v);
        __calculate47(v);
        __calculate48(v);
        __calculate49(v);
        __calculate50(v);
        __calculate51(v);
        __calculate52(v);
        __calculate53(v);
        __calculate54(v);
        __calculate55(v);
        __calculate56(v);
        __calculate57(v);
        __calculate58(v);
        __calculate59(v);
        __calculate60(v);
        __calculate61(v);
        __calculate62(v);
        __calculate63(v);
        __calculate64(v);
        __calculate65(v);
        __calculate66(v);
        // loop over the table rows, starting at 0, up to the count in slot 108
        v[138] = 0;
        v[139] = true;
        while ((Boolean) v[139]) {
            // v[108] is read again on every pass rather than copied once, so the bound is whatever
            // that slot holds when each test runs.
            final Object part177 = gt(_n(v[138]), v[108]);
            if (isTrue(part177)) {
                // Clearing the flag and continuing ends the loop at the next condition check,
                // which skips the steps and the increment for the out-of-range counter.
                v[139] = false;
                continue;
            }
            __calculate67(v);
            __calculate68(v);
            v[138] = ((Integer) v[138]).intValue() + 1;
        }
        __calculate69(v);
        // loop over the table rows, starting at 1, up to the count in slot 108
        v[142] = 1;
        v[143] = true;
        while ((Boolean) v[143]) {
            final Object part186 = gt(_n(v[142]), v[108]);
            if (isTrue(part186)) {
                v[143] = false;
                continue;
            }
            __calculate70(v);
            __calculate71(v);
            v[142] = ((Integer) v[142]).intValue() + 1;
        }
        __calculate72(v);
        __calculate73(v);
        __calculate74(v);
        __calculate75(v);
        __calculate76(v);
        __calculate77(v);
        __calculate78(v);
        __calculate79(v);
        __calculate80(v);
        __calculate81(v);
        __calculate82(v);
        __calculate83(v);
        __calculate84(v);
        __calculate85(v);
        __calculate86(v);
        __calculate87(v);
        __calculate88(v);
        __calculate89(v);
        __calculate90(v);
        __calculate91(v);
        __calculate92(v);
        __calculate93(v);
        __calculate94(v);
        __calculate95(v);
        __calculate96(v);
        __calculate97(v);
        // loop over the table rows, starting at 1, up to the count in slot 108
        v[170] = 1;
        v[171] = true;
        while ((Boolean) v[171]) {
            final Object part283 = gt(_n(v[170]), v[108]);
            if (isTrue(part283)) {
                v[171] = false;
                continue;
            }
            __calculate98(v);
            v[170] = ((Integer) v[170]).intValue() + 1;
        }
        __calculate99(v);
        __calculate100(v);
        __calculate101(v);
        __calculate102(v);
        __calculate103(v);
        __calculate104(v);
        __calculate105(v);
        __calculate106(v);
        __calculate107(v);
        __calculate108(v);
        __calculate109(v);
        __calculate110(v);
        __calculate111(v);
        __calculate112(v);
        __calculate113(v);
        __calculate114(v);
        __calculate115(v);
        __calculate116(v);
        __calculate117(v);
        __calculate118(v);
        __calculate119(v);
        __calculate120(v);
        final Object part409 = VOID;
    }

    /**
     * This is the shared scratch store behind v. Its 187 slots cover every index used by the
     * steps, the highest being v[186].
     */
    private final Object[] _calculate = new Object[187];


    /**
     * Sets f177 to f157 times 0.06, passed through round with precision argument 2. For example,
     * 1000 gives a product of 60. This step also stores the constant 2 in v[2], which every later
     * rounding step reuses, so it must run first.
     */
    private void __calculate0(Object v[]) {
      v[0] = field("f157");
      v[1] = _n("0.06");
      final Object part0 = mul(_n(((Element)v[0]).getValue()),v[1]);
      v[2] = _n("2");
      final Object part1 = round(_n(part0),v[2]);
      v[3] = field("f177");
      asgn((Element)v[3],part1);
    }

    private void __calculate1(Object v[]) {
      // The Element is cached in v[4] so that __calculate22 can read f179 again without another
      // lookup.
      v[4] = field("f159");
      v[5] = _n("0.13");
      final Object part2 = mul(_n(((Element)v[4]).getValue()),v[5]);
      final Object part3 = round(_n(part2),v[2]);
      v[6] = field("f179");
      asgn((Element)v[6],part3);
    }

    private void __calculate2(Object v[]) {
      v[7] = field("f368");
      // v[8] holds 0.05 for reuse. __calculate9 applies it to f252 and __calculate25 applies it to
      // f668.
      v[8] = _n("0.05");
      final Object part4 = mul(_n(((Element)v[7]).getValue()),v[8]);
      final Object part5 = round(_n(part4),v[2]);
      v[9] = field("f378");
      asgn((Element)v[9],part5);
    }

    private void __calculate3(Object v[]) {
      v[10] = field("f657");
      v[11] = _n("0.08");
      final Object part6 = mul(_n(((Element)v[10]).getValue()),v[11]);
      final Object part7 = round(_n(part6),v[2]);
      v[12] = field("f677");
      asgn((Element)v[12],part7);
    }

    private void __calculate4(Object v[]) {
      v[13] = field("f651");
      v[14] = _n("0.11");
      final Object part8 = mul(_n(((Element)v[13]).getValue()),v[14]);
      final Object part9 = round(_n(part8),v[2]);
      v[15] = field("f671");
      asgn((Element)v[15],part9);
    }

    private void __calculate5(Object v[]) {
      v[16] = field("f367");
      // v[17] is reused by __calculate12 for f151, so this step must run before that one.
      v[17] = _n("0.09");
      final Object part10 = mul(_n(((Element)v[16]).getValue()),v[17]);
      final Object part11 = round(_n(part10),v[2]);
      v[18] = field("f377");
      asgn((Element)v[18],part11);
    }

    private void __calculate6(Object v[]) {
      v[19] = field("f652");
      v[20] = _n("0.055");
      final Object part12 = mul(_n(((Element)v[19]).getValue()),v[20]);
      final Object part13 = round(_n(part12),v[2]);
      v[21] = field("f672");
      asgn((Element)v[21],part13);
    }

    private void __calculate7(Object v[]) {
      v[22] = field("f251");
      v[23] = _n("0.1");
      final Object part14 = mul(_n(((Element)v[22]).getValue()),v[23]);
      final Object part15 = round(_n(part14),v[2]);
      v[24] = field("f271");
      asgn((Element)v[24],part15);
    }

    private void __calculate8(Object v[]) {
      v[25] = field("f253");
      v[26] = _n("0.21");
      final Object part16 = mul(_n(((Element)v[25]).getValue()),v[26]);
      final Object part17 = round(_n(part16),v[2]);
      v[27] = field("f273");
      asgn((Element)v[27],part17);
    }

    private void __calculate9(Object v[]) {
      v[28] = field("f252");
      // Reuses the 0.05 factor cached in v[8] by __calculate2, not a new constant.
      final Object part18 = mul(_n(((Element)v[28]).getValue()),v[8]);
      final Object part19 = round(_n(part18),v[2]);
      v[29] = field("f272");
      asgn((Element)v[29],part19);
    }

    private void __calculate10(Object v[]) {
      v[30] = field("f659");
      v[31] = _n("0.16");
      final Object part20 = mul(_n(((Element)v[30]).getValue()),v[31]);
      final Object part21 = round(_n(part20),v[2]);
      v[32] = field("f679");
      asgn((Element)v[32],part21);
    }

    private void __calculate11(Object v[]) {
      v[33] = field("f158");
      v[34] = _n("0.03");
      final Object part22 = mul(_n(((Element)v[33]).getValue()),v[34]);
      final Object part23 = round(_n(part22),v[2]);
      v[35] = field("f178");
      asgn((Element)v[35],part23);
    }

    private void __calculate12(Object v[]) {
      v[36] = field("f151");
      // Reuses 0.09 from v[17], set in __calculate5. For example, f151 = 200 gives f171 = 18.
      final Object part24 = mul(_n(((Element)v[36]).getValue()),v[17]);
      final Object part25 = round(_n(part24),v[2]);
      v[37] = field("f171");
      asgn((Element)v[37],part25);
    }

    private void __calculate13(Object v[]) {
      v[38] = field("f152");
      v[39] = _n("0.045");
      final Object part26 = mul(_n(((Element)v[38]).getValue()),v[39]);
      final Object part27 = round(_n(part26),v[2]);
      v[40] = field("f172");
      asgn((Element)v[40],part27);
    }

    private void __calculate14(Object v[]) {
      v[41] = field("f361");
      // Reuses 0.13 from v[5], set in __calculate1.
      final Object part28 = mul(_n(((Element)v[41]).getValue()),v[5]);
      final Object part29 = round(_n(part28),v[2]);
      v[42] = field("f371");
      asgn((Element)v[42],part29);
    }

    private void __calculate15(Object v[]) {
      v[43] = field("f658");
      // v[44] holds 0.04 and is reused by __calculate17 for f258.
      v[44] = _n("0.04");
      final Object part30 = mul(_n(((Element)v[43]).getValue()),v[44]);
      final Object part31 = round(_n(part30),v[2]);
      v[45] = field("f678");
      asgn((Element)v[45],part31);
    }

    private void __calculate16(Object v[]) {
      v[46] = field("f362");
      v[47] = _n("0.065");
      final Object part32 = mul(_n(((Element)v[46]).getValue()),v[47]);
      final Object part33 = round(_n(part32),v[2]);
      v[48] = field("f372");
      asgn((Element)v[48],part33);
    }

    private void __calculate17(Object v[]) {
      v[49] = field("f258");
      // Depends on v[44] from __calculate15 having run first.
      final Object part34 = mul(_n(((Element)v[49]).getValue()),v[44]);
      final Object part35 = round(_n(part34),v[2]);
      v[50] = field("f278");
      asgn((Element)v[50],part35);
    }

    private void __calculate18(Object v[]) {
      v[51] = field("f257");
      v[52] = _n("0.07");
      final Object part36 = mul(_n(((Element)v[51]).getValue()),v[52]);
      final Object part37 = round(_n(part36),v[2]);
      v[53] = field("f277");
      asgn((Element)v[53],part37);
    }

    private void __calculate19(Object v[]) {
      v[54] = field("f259");
      v[55] = _n("0.15");
      final Object part38 = mul(_n(((Element)v[54]).getValue()),v[55]);
      final Object part39 = round(_n(part38),v[2]);
      v[56] = field("f279");
      asgn((Element)v[56],part39);
    }

    private void __calculate20(Object v[]) {
      v[57] = field("f653");
      v[58] = _n("0.23");
      final Object part40 = mul(_n(((Element)v[57]).getValue()),v[58]);
      final Object part41 = round(_n(part40),v[2]);
      v[59] = field("f673");
      asgn((Element)v[59],part41);
    }

    private void __calculate21(Object v[]) {
      v[60] = field("f153");
      v[61] = _n("0.19");
      final Object part42 = mul(_n(((Element)v[60]).getValue()),v[61]);
      final Object part43 = round(_n(part42),v[2]);
      v[62] = field("f173");
      asgn((Element)v[62],part43);
    }

    private void __calculate22(Object v[]) {
      // Builds f684 as a running sum of the 21 results cached by steps 0 to 21, plus f683. Every
      // slot read here must already hold an Element, so this step can only run after all of those
      // steps.
      final Object part44 = add(_n(((Element)v[37]).getValue()),_n(((Element)v[40]).getValue()));
      final Object part45 = add(_n(part44),_n(((Element)v[62]).getValue()));
      final Object part46 = add(_n(part45),_n(((Element)v[3]).getValue()));
      final Object part47 = add(_n(part46),_n(((Element)v[35]).getValue()));
      final Object part48 = add(_n(part47),_n(((Element)v[6]).getValue()));
      final Object part49 = add(_n(part48),_n(((Element)v[53]).getValue()));
      final Object part50 = add(_n(part49),_n(((Element)v[50]).getValue()));
      final Object part51 = add(_n(part50),_n(((Element)v[56]).getValue()));
      final Object part52 = add(_n(part51),_n(((Element)v[24]).getValue()));
      final Object part53 = add(_n(part52),_n(((Element)v[29]).getValue()));
      final Object part54 = add(_n(part53),_n(((Element)v[27]).getValue()));
      final Object part55 = add(_n(part54),_n(((Element)v[15]).getValue()));
      final Object part56 = add(_n(part55),_n(((Element)v[21]).getValue()));
      final Object part57 = add(_n(part56),_n(((Element)v[59]).getValue()));
      final Object part58 = add(_n(part57),_n(((Element)v[12]).getValue()));
      final Object part59 = add(_n(part58),_n(((Element)v[45]).getValue()));
      final Object part60 = add(_n(part59),_n(((Element)v[32]).getValue()));
      // f683 is not set by any earlier step. It is looked up here and its current value is added
      // as it stands.
      final Object part61 = field("f683");
      final Object part62 = add(_n(part60),_n(((Element)part61).getValue()));
      final Object part63 = add(_n(part62),_n(((Element)v[42]).getValue()));
      final Object part64 = add(_n(part63),_n(((Element)v[48]).getValue()));
      final Object part65 = add(_n(part64),_n(((Element)v[18]).getValue()));
      final Object part66 = add(_n(part65),_n(((Element)v[9]).getValue()));
      v[63] = field("f684");
      asgn((Element)v[63],part66);
    }

    private void __calculate23(Object v[]) {
      // Sets f709 to f706 + f707 + f708. For example, 100 + 150 + 50 gives 300. The result is
      // cached in v[64] for __calculate26.
      final Object part67 = field("f706");
      final Object part68 = field("f707");
      final Object part69 = add(_n(((Element)part67).getValue()),_n(((Element)part68).getValue()));
      final Object part70 = field("f708");
      final Object part71 = add(_n(part69),_n(((Element)part70).getValue()));
      v[64] = field("f709");
      asgn((Element)v[64],part71);
    }

    private void __calculate24(Object v[]) {
      // Sets f705 to the sum of f701 through f704. The Element is cached in v[65] for
      // __calculate26.
      final Object part72 = field("f701");
      final Object part73 = field("f702");
      final Object part74 = add(_n(((Element)part72).getValue()),_n(((Element)part73).getValue()));
      final Object part75 = field("f703");
      final Object part76 = add(_n(part74),_n(((Element)part75).getValue()));
      final Object part77 = field("f704");
      final Object part78 = add(_n(part76),_n(((Element)part77).getValue()));
      v[65] = field("f705");
      asgn((Element)v[65],part78);
    }

    private void __calculate25(Object v[]) {
      final Object part79 = field("f668");
      // f688 is f668 scaled by the 0.05 factor in v[8] and rounded with v[2], following the same
      // pattern as the first steps.
      final Object part80 = mul(_n(((Element)part79).getValue()),v[8]);
      final Object part81 = round(_n(part80),v[2]);
      v[66] = field("f688");
      asgn((Element)v[66],part81);
    }

    private void __calculate26(Object v[]) {
      // f710 = f684 + f688 + f705 - f709. For example, 1000 + 50 + 200 - 300 = 950. The step needs
      // steps 22 to 25 to have cached their Elements in v[63] to v[66].
      final Object part82 = add(_n(((Element)v[63]).getValue()),_n(((Element)v[66]).getValue()));
      final Object part83 = add(_n(part82),_n(((Element)v[65]).getValue()));
      final Object part84 = sub(_n(part83),_n(((Element)v[64]).getValue()));
      v[67] = field("f710");
      asgn((Element)v[67],part84);
    }

    private void __calculate27(Object v[]) {
      // Caches the tableh rows in v[69] and row 0 in v[71]. Later steps address rows through these
      // slots. v[70] holds the constant 0, which steps 34 to 36 reuse as the lower bound and zero
      // test.
      v[68] = field("tableh");
      v[69] = ((Element)v[68]).field("rows");
      v[70] = _n("0");
      v[71] = ((Element)v[69]).item(0);
      final Object part85 = calctableh_c3((Element)v[71]);
      final Object part86 = ((Element)v[71]).field("c3");
      asgn((Element)part86,part85);
    }

    private void __calculate28(Object v[]) {
      // Sets the first entry of global h2 to 100. Rows 1 and 2 get 500 later. v[72] keeps the
      // global so later steps can reach its other items.
      final Object part87 = _n("100.0000000000");
      v[72] = global("h2");
      v[73] = ((Element)v[72]).item(0);
      asgn((Element)v[73],part87);
    }

    private void __calculate29(Object v[]) {
      // Sets the first entry of global h1 to 1. The item Element stays in v[76] so __calculate39
      // can pass it for row 0.
      v[74] = _n("1.0000000000");
      v[75] = global("h1");
      v[76] = ((Element)v[75]).item(0);
      asgn((Element)v[76],v[74]);
    }

    private void __calculate30(Object v[]) {
      final Object part88 = field("f401");
      final Object part89 = field("f402");
      // The raw sum f401 + f402 is kept in v[77] as a value, not an Element. __calculate31 then
      // adds f403 to it without reading f405 back.
      v[77] = add(_n(((Element)part88).getValue()),_n(((Element)part89).getValue()));
      v[78] = field("f405");
      asgn((Element)v[78],v[77]);
    }

    private void __calculate31(Object v[]) {
      final Object part90 = field("f403");
      // f404 = f401 + f402 + f403. For example, 30 + 20 + 50 = 100.
      final Object part91 = add(_n(v[77]),_n(((Element)part90).getValue()));
      v[79] = field("f404");
      asgn((Element)v[79],part91);
    }

    private void __calculate32(Object v[]) {
      v[80] = field("f406");
      // f406 takes the value of f404 just computed, so it depends on __calculate31 running first.
      asgn((Element)v[80],((Element)v[79]).getValue());
    }

    private void __calculate33(Object v[]) {
      // tmpcalc1 is f405 * 100 / f406, rounded with v[2], but only when is() holds for both
      // values; otherwise it is null. With f405 = 50 and f406 = 100 it is 50. Java evaluates every
      // argument first, so the product, quotient and rounding are all computed before cond picks a
      // branch.
      final Object part92 = is(((Element)v[78]).getValue());
      final Object part93 = is(((Element)v[80]).getValue());
      final Object part94 = and(_t(part92),_t(part93));
      v[81] = _n("100");
      final Object part95 = mul(_n(((Element)v[78]).getValue()),v[81]);
      final Object part96 = div(_n(part95),_n(((Element)v[80]).getValue()));
      final Object part97 = round(_n(part96),v[2]);
      v[82] = null;
      final Object part98 = cond("_n",_t(part94),part97,v[82],VOID);
      v[83] = global("tmpcalc1");
      asgn((Element)v[83],part98);
    }

    private void __calculate34(Object v[]) {
      // Clamps tmpcalc1 into 0..100 and stores the result in tmpcalc2. Below 0 gives 0, above 100
      // gives 100, and anything else keeps its value. For example, 120 becomes 100 and -5 becomes
      // 0.
      final Object part99 = lt(_n(((Element)v[83]).getValue()),v[70]);
      final Object part100 = gt(_n(((Element)v[83]).getValue()),v[81]);
      final Object part101 = cond("_n",_t(part100),v[81],((Element)v[83]).getValue(),VOID);
      final Object part102 = cond("_n",_t(part99),v[70],part101,((Element)v[83]).getValue());
      v[84] = global("tmpcalc2");
      asgn((Element)v[84],part102);
    }

    private void __calculate35(Object v[]) {
      // f407 chooses among three outcomes. It gets the clamped tmpcalc2 when both f405 and f406
      // pass is(). It gets 0 when f405 fails is() and f406 passes. Otherwise it gets null, held in
      // v[82].
      final Object part103 = is(((Element)v[78]).getValue());
      final Object part104 = is(((Element)v[80]).getValue());
      final Object part105 = and(_t(part103),_t(part104));
      final Object part106 = is(((Element)v[78]).getValue());
      final Object part107 = not(_t(part106));
      final Object part108 = is(((Element)v[80]).getValue());
      final Object part109 = and(_t(part107),_t(part108));
      final Object part110 = cond("_n",_t(part109),v[70],v[82],VOID);
      final Object part111 = cond("_n",_t(part105),((Element)v[84]).getValue(),part110,v[82]);
      v[85] = field("f407");
      asgn((Element)v[85],part111);
    }

    private void __calculate36(Object v[]) {
      // f408 is 0 when f407 equals 0; otherwise it is ceil of f407. For example, 37.2 gives 38.
      final Object part112 = eq(_n(((Element)v[85]).getValue()),v[70]);
      final Object part113 = ceil(_n(((Element)v[85]).getValue()));
      final Object part114 = cond("_n",_t(part112),v[70],part113,VOID);
      v[86] = field("f408");
      asgn((Element)v[86],part114);
    }

    private void __calculate37(Object v[]) {
      // Row 0's c2 comes from calctableh_c2_first, while rows 1 and 2 use calctableh_c2.
      final Object part115 = calctableh_c2_first((Element)v[71]);
      final Object part116 = ((Element)v[71]).field("c2");
      asgn((Element)part116,part115);
    }

    private void __calculate38(Object v[]) {
      v[87] = calctableh_defs((Element)v[71]);
      v[88] = ((Element)v[71]).field("c8");
      asgn((Element)v[88],v[87]);
    }

    private void __calculate39(Object v[]) {
      // Passes row 0 together with the first items of h1 and h2, which __calculate29 and
      // __calculate28 cached in v[76] and v[73]. Those steps must run before this one.
      final Object part117 = calctableh_c9((Element)v[71],(Element)v[76],(Element)v[73]);
      v[89] = ((Element)v[71]).field("c9");
      asgn((Element)v[89],part117);
    }

    private void __calculate40(Object v[]) {
      // Caches row 1 in v[91] for steps 43 to 45. v[90] keeps the constant 1.
      v[90] = _n("1");
      v[91] = ((Element)v[69]).item(1);
      final Object part118 = calctableh_c3((Element)v[91]);
      final Object part119 = ((Element)v[91]).field("c3");
      asgn((Element)part119,part118);
    }

    private void __calculate41(Object v[]) {
      // Sets h2 item 1 to 500. The constant in v[92] is reused for item 2 in __calculate47.
      v[92] = _n("500.0000000000");
      v[93] = ((Element)v[72]).item(1);
      asgn((Element)v[93],v[92]);
    }

    private void __calculate42(Object v[]) {
      final Object part120 = _n("4.0000000000");
      // h1 item 1 becomes 4. The item Element in v[94] is paired with h2 item 1 in __calculate45.
      v[94] = ((Element)v[75]).item(1);
      asgn((Element)v[94],part120);
    }

    private void __calculate43(Object v[]) {
      final Object part121 = calctableh_c2((Element)v[91]);
      final Object part122 = ((Element)v[91]).field("c2");
      asgn((Element)part122,part121);
    }

    private void __calculate44(Object v[]) {
      final Object part123 = calctableh_defs((Element)v[91]);
      v[95] = ((Element)v[91]).field("c8");
      asgn((Element)v[95],part123);
    }

    private void __calculate45(Object v[]) {
      // Row 1's c9 is computed with item 1 of h1 and item 1 of h2, keeping row and item indexes
      // aligned.
      final Object part124 = calctableh_c9((Element)v[91],(Element)v[94],(Element)v[93]);
      v[96] = ((Element)v[91]).field("c9");
      asgn((Element)v[96],part124);
    }

    private void __calculate46(Object v[]) {
      // Caches row 2 in v[97] for the steps that fill its columns.
      v[97] = ((Element)v[69]).item(2);
      final Object part125 = calctableh_c3((Element)v[97]);
      final Object part126 = ((Element)v[97]).field("c3");
      asgn((Element)part126,part125);
    }

    private void __calculate47(Object v[]) {
      v[98] = ((Element)v[72]).item(2);
      // Reuses the 500 constant stored in v[92] by __calculate41.
      asgn((Element)v[98],v[92]);
    }

    private void __calculate48(Object v[]) {
      final Object part127 = _n("3.0000000000");
      // h1 item 2 is set to 3, unlike the 4 used for item 1.
      v[99] = ((Element)v[75]).item(2);
      asgn((Element)v[99],part127);
    }

    private void __calculate49(Object v[]) {
      final Object part128 = calctableh_c2((Element)v[97]);
      final Object part129 = ((Element)v[97]).field("c2");
      asgn((Element)part129,part128);
    }

    private void __calculate50(Object v[]) {
      final Object part130 = calctableh_defs((Element)v[97]);
      v[100] = ((Element)v[97]).field("c8");
      asgn((Element)v[100],part130);
    }

}
