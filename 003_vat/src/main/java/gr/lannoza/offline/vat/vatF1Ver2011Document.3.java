package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Rule set for one form, run by TrclEvaluator. Calculation steps write totals into fields, and
 * validation steps report a failure code for each rule that does not hold. Steps pass values to
 * each other through a shared locals array, so the order of the calls matters.
 */
public final class vatF1Ver2011Document extends TrclEvaluator {

    private final Object[] enabletableh = new Object[23];

    /**
     * Sets f911 to the sum of f901 through f910, added one at a time in field order.
     */
    private void __calculate102(Object[] locals) {
        Object t308 = field("f901");
        Object t309 = field("f902");
        Object t310 = add(_n(((Element) t308).getValue()), _n(((Element) t309).getValue()));
        Object t311 = field("f903");
        Object t312 = add(_n(t310), _n(((Element) t311).getValue()));
        Object t313 = field("f904");
        Object t314 = add(_n(t312), _n(((Element) t313).getValue()));
        Object t315 = field("f905");
        Object t316 = add(_n(t314), _n(((Element) t315).getValue()));
        Object t317 = field("f906");
        Object t318 = add(_n(t316), _n(((Element) t317).getValue()));
        Object t319 = field("f907");
        Object t320 = add(_n(t318), _n(((Element) t319).getValue()));
        Object t321 = field("f908");
        Object t322 = add(_n(t320), _n(((Element) t321).getValue()));
        Object t323 = field("f909");
        Object t324 = add(_n(t322), _n(((Element) t323).getValue()));
        Object t325 = field("f910");
        Object t326 = add(_n(t324), _n(((Element) t325).getValue()));
        Object t327 = field("f911");
        asgn((Element) t327, t326);
    }

    /**
     * Stores the result of enabletableh for the element in locals[162] into the global "nil". It
     * reads locals[162] as an Element, so that slot must be filled before this runs.
     */
    private void __calculate103(Object[] locals) {
        Object t328 = enabletableh((Element) locals[162]);
        Object t329 = global("nil");
        asgn((Element) t329, t328);
    }

    /**
     * Sets c9t on locals[162] to five c9 values: the one on locals[164] plus those on items 1 to 4
     * of locals[163]. It also caches items 1 to 4 in locals[180]..[183] and the c9t element in
     * locals[184]. The c5 to c10, c4 and c8 totals and f507 all read those slots, so this step
     * must run before them.
     */
    private void __calculate104(Object[] locals) {
        Object t330 = ((Element) locals[164]).field("c9");
        locals[180] = ((Element) locals[163]).item(1);
        Object t331 = ((Element) locals[180]).field("c9");
        Object t332 = add(_n(((Element) t330).getValue()), _n(((Element) t331).getValue()));
        locals[181] = ((Element) locals[163]).item(2);
        Object t333 = ((Element) locals[181]).field("c9");
        Object t334 = add(_n(t332), _n(((Element) t333).getValue()));
        locals[182] = ((Element) locals[163]).item(3);
        Object t335 = ((Element) locals[182]).field("c9");
        Object t336 = add(_n(t334), _n(((Element) t335).getValue()));
        locals[183] = ((Element) locals[163]).item(4);
        Object t337 = ((Element) locals[183]).field("c9");
        Object t338 = add(_n(t336), _n(((Element) t337).getValue()));
        locals[184] = ((Element) locals[162]).field("c9t");
        asgn((Element) locals[184], t338);
    }

    /**
     * Sets f643 to f641 + f642.
     */
    private void __calculate105(Object[] locals) {
        Object t339 = field("f641");
        Object t340 = field("f642");
        Object t341 = add(_n(((Element) t339).getValue()), _n(((Element) t340).getValue()));
        Object t342 = field("f643");
        asgn((Element) t342, t341);
    }

    /**
     * Makes locals[155] read-only while locals[156] has no value, and writable once it has one.
     * The call's result is kept in the global tmpf803.
     */
    private void __calculate106(Object[] locals) {
        Object t343 = is(((Element) locals[156]).getValue());
        Object t344 = not(_t(t343));
        Object t345 = call("setreadonly", new Object[]{locals[155], _t(t344)});
        Object t346 = global("tmpf803");
        asgn((Element) t346, t345);
    }

    /**
     * Sets c5t to the same five-row sum as c9t, using c5. It caches the c5t element in locals[185]
     * for f507. It needs locals[180]..[183] from the c9t step.
     */
    private void __calculate107(Object[] locals) {
        Object t347 = ((Element) locals[164]).field("c5");
        Object t348 = ((Element) locals[180]).field("c5");
        Object t349 = add(_n(((Element) t347).getValue()), _n(((Element) t348).getValue()));
        Object t350 = ((Element) locals[181]).field("c5");
        Object t351 = add(_n(t349), _n(((Element) t350).getValue()));
        Object t352 = ((Element) locals[182]).field("c5");
        Object t353 = add(_n(t351), _n(((Element) t352).getValue()));
        Object t354 = ((Element) locals[183]).field("c5");
        Object t355 = add(_n(t353), _n(((Element) t354).getValue()));
        locals[185] = ((Element) locals[162]).field("c5t");
        asgn((Element) locals[185], t355);
    }

    /**
     * Sets c6t to the five-row sum of c6. It caches nothing, and f507 does not use it.
     */
    private void __calculate108(Object[] locals) {
        Object t356 = ((Element) locals[164]).field("c6");
        Object t357 = ((Element) locals[180]).field("c6");
        Object t358 = add(_n(((Element) t356).getValue()), _n(((Element) t357).getValue()));
        Object t359 = ((Element) locals[181]).field("c6");
        Object t360 = add(_n(t358), _n(((Element) t359).getValue()));
        Object t361 = ((Element) locals[182]).field("c6");
        Object t362 = add(_n(t360), _n(((Element) t361).getValue()));
        Object t363 = ((Element) locals[183]).field("c6");
        Object t364 = add(_n(t362), _n(((Element) t363).getValue()));
        Object t365 = ((Element) locals[162]).field("c6t");
        asgn((Element) t365, t364);
    }

    /**
     * Sets c7t to the five-row sum of c7 and caches its element in locals[186] for f507.
     */
    private void __calculate109(Object[] locals) {
        Object t366 = ((Element) locals[164]).field("c7");
        Object t367 = ((Element) locals[180]).field("c7");
        Object t368 = add(_n(((Element) t366).getValue()), _n(((Element) t367).getValue()));
        Object t369 = ((Element) locals[181]).field("c7");
        Object t370 = add(_n(t368), _n(((Element) t369).getValue()));
        Object t371 = ((Element) locals[182]).field("c7");
        Object t372 = add(_n(t370), _n(((Element) t371).getValue()));
        Object t373 = ((Element) locals[183]).field("c7");
        Object t374 = add(_n(t372), _n(((Element) t373).getValue()));
        locals[186] = ((Element) locals[162]).field("c7t");
        asgn((Element) locals[186], t374);
    }

    /**
     * The first term is the value of locals[166] itself, not a c10 field on locals[164]. The other
     * four terms come from rows 1 to 4, and the c10t element is cached in locals[187].
     */
    private void __calculate110(Object[] locals) {
        Object t375 = ((Element) locals[180]).field("c10");
        Object t376 = add(_n(((Element) locals[166]).getValue()), _n(((Element) t375).getValue()));
        Object t377 = ((Element) locals[181]).field("c10");
        Object t378 = add(_n(t376), _n(((Element) t377).getValue()));
        Object t379 = ((Element) locals[182]).field("c10");
        Object t380 = add(_n(t378), _n(((Element) t379).getValue()));
        Object t381 = ((Element) locals[183]).field("c10");
        Object t382 = add(_n(t380), _n(((Element) t381).getValue()));
        locals[187] = ((Element) locals[162]).field("c10t");
        asgn((Element) locals[187], t382);
    }

    /**
     * Sets f507 to c5t + c7t - c9t + c10t; c4t, c6t and c8t take no part. Example: c5t 100, c7t
     * 20, c9t 30 and c10t 5 give f507 = 95. Every term is read back from the cached slots, so the
     * four total steps must run first.
     */
    private void __calculate111(Object[] locals) {
        Object t383 = add(_n(((Element) locals[185]).getValue()), _n(((Element) locals[186]).getValue()));
        Object t384 = sub(_n(t383), _n(((Element) locals[184]).getValue()));
        Object t385 = add(_n(t384), _n(((Element) locals[187]).getValue()));
        Object t386 = ((Element) locals[162]).field("f507");
        asgn((Element) t386, t385);
    }

    /**
     * Sets f664 to the sum of 36 preloaded slot values plus f663. The f664 element is kept in
     * locals[188] for the f667 step.
     */
    private void __calculate112(Object[] locals) {
        Object t387 = add(_n(((Element) locals[62]).getValue()), _n(((Element) locals[110]).getValue()));
        Object t388 = add(_n(t387), _n(((Element) locals[77]).getValue()));
        Object t389 = add(_n(t388), _n(((Element) locals[66]).getValue()));
        Object t390 = add(_n(t389), _n(((Element) locals[106]).getValue()));
        Object t391 = add(_n(t390), _n(((Element) locals[46]).getValue()));
        Object t392 = add(_n(t391), _n(((Element) locals[93]).getValue()));
        Object t393 = add(_n(t392), _n(((Element) locals[48]).getValue()));
        Object t394 = add(_n(t393), _n(((Element) locals[91]).getValue()));
        Object t395 = add(_n(t394), _n(((Element) locals[84]).getValue()));
        Object t396 = add(_n(t395), _n(((Element) locals[35]).getValue()));
        Object t397 = add(_n(t396), _n(((Element) locals[74]).getValue()));
        Object t398 = add(_n(t397), _n(((Element) locals[102]).getValue()));
        Object t399 = add(_n(t398), _n(((Element) locals[79]).getValue()));
        Object t400 = add(_n(t399), _n(((Element) locals[29]).getValue()));
        Object t401 = add(_n(t400), _n(((Element) locals[95]).getValue()));
        Object t402 = add(_n(t401), _n(((Element) locals[98]).getValue()));
        Object t403 = add(_n(t402), _n(((Element) locals[44]).getValue()));
        Object t404 = add(_n(t403), _n(((Element) locals[72]).getValue()));
        Object t405 = add(_n(t404), _n(((Element) locals[38]).getValue()));
        Object t406 = add(_n(t405), _n(((Element) locals[56]).getValue()));
        Object t407 = add(_n(t406), _n(((Element) locals[53]).getValue()));
        Object t408 = add(_n(t407), _n(((Element) locals[87]).getValue()));
        Object t409 = add(_n(t408), _n(((Element) locals[108]).getValue()));
        Object t410 = add(_n(t409), _n(((Element) locals[89]).getValue()));
        Object t411 = add(_n(t410), _n(((Element) locals[50]).getValue()));
        Object t412 = add(_n(t411), _n(((Element) locals[81]).getValue()));
        Object t413 = add(_n(t412), _n(((Element) locals[32]).getValue()));
        Object t414 = add(_n(t413), _n(((Element) locals[64]).getValue()));
        Object t415 = add(_n(t414), _n(((Element) locals[112]).getValue()));
        Object t416 = add(_n(t415), _n(((Element) locals[68]).getValue()));
        Object t417 = add(_n(t416), _n(((Element) locals[70]).getValue()));
        Object t418 = add(_n(t417), _n(((Element) locals[104]).getValue()));
        Object t419 = add(_n(t418), _n(((Element) locals[59]).getValue()));
        Object t420 = add(_n(t419), _n(((Element) locals[100]).getValue()));
        Object t421 = add(_n(t420), _n(((Element) locals[41]).getValue()));
        Object t422 = field("f663");
        Object t423 = add(_n(t421), _n(((Element) t422).getValue()));
        locals[188] = field("f664");
        asgn((Element) locals[188], t423);
    }

    /**
     * Sets f667 to f664 + f665 + f666. It reads f664 through locals[188], so the f664 step must
     * run first.
     */
    private void __calculate113(Object[] locals) {
        Object t424 = field("f665");
        Object t425 = add(_n(((Element) locals[188]).getValue()), _n(((Element) t424).getValue()));
        Object t426 = field("f666");
        Object t427 = add(_n(t425), _n(((Element) t426).getValue()));
        Object t428 = field("f667");
        asgn((Element) t428, t427);
    }

    /**
     * Sets c4t like the other column totals, except that the first term is the value of
     * locals[179] rather than a field on locals[164].
     */
    private void __calculate114(Object[] locals) {
        Object t429 = ((Element) locals[180]).field("c4");
        Object t430 = add(_n(((Element) locals[179]).getValue()), _n(((Element) t429).getValue()));
        Object t431 = ((Element) locals[181]).field("c4");
        Object t432 = add(_n(t430), _n(((Element) t431).getValue()));
        Object t433 = ((Element) locals[182]).field("c4");
        Object t434 = add(_n(t432), _n(((Element) t433).getValue()));
        Object t435 = ((Element) locals[183]).field("c4");
        Object t436 = add(_n(t434), _n(((Element) t435).getValue()));
        Object t437 = ((Element) locals[162]).field("c4t");
        asgn((Element) t437, t436);
    }

    /**
     * Sets c8t to the five-row sum of c8.
     */
    private void __calculate115(Object[] locals) {
        Object t438 = ((Element) locals[164]).field("c8");
        Object t439 = ((Element) locals[180]).field("c8");
        Object t440 = add(_n(((Element) t438).getValue()), _n(((Element) t439).getValue()));
        Object t441 = ((Element) locals[181]).field("c8");
        Object t442 = add(_n(t440), _n(((Element) t441).getValue()));
        Object t443 = ((Element) locals[182]).field("c8");
        Object t444 = add(_n(t442), _n(((Element) t443).getValue()));
        Object t445 = ((Element) locals[183]).field("c8");
        Object t446 = add(_n(t444), _n(((Element) t445).getValue()));
        Object t447 = ((Element) locals[162]).field("c8t");
        asgn((Element) t447, t446);
    }

    /**
     * Has no post-calculation rules; it only traces the call.
     */
    @Override
    protected void _postcalculate() {
        trace("_postcalculate");
        Object[] locals = _postcalculate;
        Object t0 = VOID;
    }
    private final Object[] _postcalculate = {
    };

    /**
     * Runs before the calculation steps, so validafms is set before anything reads it.
     */
    @Override
    protected void _precalculate() {
        trace("_precalculate");
        Object[] locals = _precalculate;
        __precalculate0(locals);
        Object t7 = VOID;
    }
    private final Object[] _precalculate = {
    };

    /**
     * Sets validafms true only when both f031 and blockb.bl1c2 pass validateafm. Both checks run
     * before they are combined, so the second is evaluated even when the first fails.
     */
    private void __precalculate0(Object[] locals) {
        Object t0 = field("f031");
        Object t1 = call("validateafm", new Object[]{t0});
        Object t2 = field("blockb");
        Object t3 = ((Element) t2).field("bl1c2");
        Object t4 = call("validateafm", new Object[]{t3});
        Object t5 = and(_t(t1), _t(t4));
        Object t6 = global("validafms");
        asgn((Element) t6, t5);
    }

    /**
     * Runs every rule in a fixed order over one shared 287-slot array. Later rules reuse slots
     * that earlier ones fill. For example, slot 2 holds the constant 0, slot 8 holds f607, slots
     * 25 to 28 hold f601 to f604, and slot 33 holds the precision 2. Reordering or removing a rule
     * can leave a later rule reading an empty slot.
     */
    @Override
    protected void _validate() {
        trace("_validate");
        Object[] locals = _validate;
        __validate0(locals);
        __validate1(locals);
        __validate2(locals);
        __validate3(locals);
        __validate4(locals);
        __validate5(locals);
        __validate6(locals);
        __validate7(locals);
        __validate8(locals);
        __validate9(locals);
        __validate10(locals);
        __validate11(locals);
        __validate12(locals);
        __validate13(locals);
        __validate14(locals);
        __validate15(locals);
        __validate16(locals);
        __validate17(locals);
        __validate18(locals);
        __validate19(locals);
        __validate20(locals);
        __validate21(locals);
        __validate22(locals);
        __validate23(locals);
        __validate24(locals);
        __validate25(locals);
        __validate26(locals);
        __validate27(locals);
        __validate28(locals);
        __validate29(locals);
        __validate30(locals);
        __validate31(locals);
        __validate32(locals);
        __validate33(locals);
        __validate34(locals);
        __validate35(locals);
        __validate36(locals);
        __validate37(locals);
        __validate38(locals);
        __validate39(locals);
        __validate40(locals);
        __validate41(locals);
        __validate42(locals);
        __validate43(locals);
        __validate44(locals);
        __validate45(locals);
        __validate46(locals);
        __validate47(locals);
        __validate48(locals);
        __validate49(locals);
        __validate50(locals);
        __validate51(locals);
        __validate52(locals);
        __validate53(locals);
        __validate54(locals);
        __validate55(locals);
        __validate56(locals);
        __validate57(locals);
        __validate58(locals);
        __validate59(locals);
        __validate60(locals);
        __validate61(locals);
        __validate62(locals);
        __validate63(locals);
        __validate64(locals);
        __validate65(locals);
        __validate66(locals);
        __validate67(locals);
        __validate68(locals);
        __validate69(locals);
        __validate70(locals);
        __validate71(locals);
        __validate72(locals);
        __validate73(locals);
        __validate74(locals);
        __validate75(locals);
        __validate76(locals);
        __validate77(locals);
        __validate78(locals);
        __validate79(locals);
        __validate80(locals);
        __validate81(locals);
        __validate82(locals);
        __validate83(locals);
        __validate84(locals);
        __validate85(locals);
        __validate86(locals);
        __validate87(locals);
        __validate88(locals);
        __validate89(locals);
        __validate90(locals);
        __validate91(locals);
        __validate92(locals);
        __validate93(locals);
        __validate94(locals);
        __validate95(locals);
        __validate96(locals);
        __validate97(locals);
        __validate98(locals);
        __validate99(locals);
        __validate100(locals);
        __validate101(locals);
        __validate102(locals);
        __validate103(locals);
        __validate104(locals);
        __validate105(locals);
        __validate106(locals);
        __validate107(locals);
        __validate108(locals);
        __validate109(locals);
        __validate110(locals);
        __validate111(locals);
        __validate112(locals);
        __validate113(locals);
        __validate114(locals);
        __validate115(locals);
        __validate116(locals);
        __validate117(locals);
        __validate118(locals);
        __validate119(locals);
        __validate120(locals);
        __validate121(locals);
        __validate122(locals);
        __validate123(locals);
        __validate124(locals);
        __validate125(locals);
        __validate126(locals);
        __validate127(locals);
        __validate128(locals);
        __validate129(locals);
        __validate130(locals);
        __validate131(locals);
        __validate132(locals);
        __validate133(locals);
        __validate134(locals);
        __validate135(locals);
        __validate136(locals);
        __validate137(locals);
        __validate138(locals);
        __validate139(locals);
        __validate140(locals);
        __validate141(locals);
        __validate142(locals);
        __validate143(locals);
        __validate144(locals);
        __validate145(locals);
        __validate146(locals);
        __validate147(locals);
        __validate148(locals);
        __validate149(locals);
        __validate150(locals);
        __validate151(locals);
        __validate152(locals);
        __validate153(locals);
        __validate154(locals);
        __validate155(locals);
        __validate156(locals);
        __validate157(locals);
        __validate158(locals);
        __validate159(locals);
        __validate160(locals);
        __validate161(locals);
        __validate162(locals);
        Object t1295 = VOID;
    }
    private final Object[] _validate = new Object[287];

    /**
     * If row 0 of tableh has a c2 value, it must equal f408, 0 or 100. An empty c2 passes, since
     * imp is true whenever its premise is false.
     */
    private void __validate0(Object[] locals) {
        locals[0] = field("tableh");
        locals[1] = ((Element) locals[0]).field("rows");
        // Slot 2 keeps the numeric 0 for the zero checks in the rules that follow.
        locals[2] = _n("0");
        locals[3] = ((Element) locals[1]).item(0);
        locals[4] = ((Element) locals[3]).field("c2");
        Object t0 = is(((Element) locals[4]).getValue());
        locals[5] = field("f408");
        Object t1 = eq(_n(((Element) locals[4]).getValue()), _n(((Element) locals[5]).getValue()));
        Object t2 = eq(_n(((Element) locals[4]).getValue()), locals[2]);
        Object t3 = or(_t(t1), _t(t2));
        locals[6] = _n("100");
        Object t4 = eq(_n(((Element) locals[4]).getValue()), locals[6]);
        Object t5 = or(_t(t3), _t(t4));
        Object t6 = imp(_t(t0), _t(t5));
        if (!isTrue(t6)) failure("k000");
    }

    /**
     * If f668 is filled in and not zero, it may not exceed f607 + f610. Example: f607 1000 and
     * f610 200 allow f668 up to 1200.
     */
    private void __validate1(Object[] locals) {
        locals[7] = field("f668");
        Object t7 = is(((Element) locals[7]).getValue());
        Object t8 = ne(_n(((Element) locals[7]).getValue()), locals[2]);
        Object t9 = and(_t(t7), _t(t8));
        // f607 stays in slot 8 because the f607 total check compares against it.
        locals[8] = field("f607");
        locals[9] = field("f610");
        Object t10 = add(_n(((Element) locals[8]).getValue()), _n(((Element) locals[9]).getValue()));
        Object t11 = lte(_n(((Element) locals[7]).getValue()), _n(t10));
        Object t12 = imp(_t(t9), _t(t11));
        if (!isTrue(t12)) failure("k_1_1");
    }

    /**
     * Fails when f813 is positive while f706 is blank, zero or negative. A blank or non-positive
     * f813 always passes.
     */
    private void __validate2(Object[] locals) {
        locals[10] = field("f813");
        Object t13 = is(((Element) locals[10]).getValue());
        Object t14 = gt(_n(((Element) locals[10]).getValue()), locals[2]);
        Object t15 = and(_t(t13), _t(t14));
        locals[11] = field("f706");
        Object t16 = is(((Element) locals[11]).getValue());
        Object t17 = not(_t(t16));
        Object t18 = is(((Element) locals[11]).getValue());
        Object t19 = lte(_n(((Element) locals[11]).getValue()), locals[2]);
        Object t20 = and(_t(t18), _t(t19));
        Object t21 = or(_t(t17), _t(t20));
        Object t22 = and(_t(t15), _t(t21));
        // implies false: the rule fails whenever its condition holds
        locals[12] = _t(false);
        Object t23 = imp(_t(t22), locals[12]);
        if (!isTrue(t23)) failure("k_01");
    }

    /**
     * f607 must equal the sum of the 18 fields f101 to f106, f201 to f206 and f601 to f606. The
     * equality is exact, with no tolerance. Slots 25 to 28 keep f601 to f604 for the four tax
     * checks that follow.
     */
    private void __validate3(Object[] locals) {
        locals[13] = field("f101");
        locals[14] = field("f102");
        Object t24 = add(_n(((Element) locals[13]).getValue()), _n(((Element) locals[14]).getValue()));
        locals[15] = field("f103");
        Object t25 = add(_n(t24), _n(((Element) locals[15]).getValue()));
        locals[16] = field("f104");
        Object t26 = add(_n(t25), _n(((Element) locals[16]).getValue()));
        locals[17] = field("f105");
        Object t27 = add(_n(t26), _n(((Element) locals[17]).getValue()));
        locals[18] = field("f106");
        Object t28 = add(_n(t27), _n(((Element) locals[18]).getValue()));
        locals[19] = field("f201");
        Object t29 = add(_n(t28), _n(((Element) locals[19]).getValue()));
        locals[20] = field("f202");
        Object t30 = add(_n(t29), _n(((Element) locals[20]).getValue()));
        locals[21] = field("f203");
        Object t31 = add(_n(t30), _n(((Element) locals[21]).getValue()));
        locals[22] = field("f204");
        Object t32 = add(_n(t31), _n(((Element) locals[22]).getValue()));
        locals[23] = field("f205");
        Object t33 = add(_n(t32), _n(((Element) locals[23]).getValue()));
        locals[24] = field("f206");
        Object t34 = add(_n(t33), _n(((Element) locals[24]).getValue()));
        locals[25] = field("f601");
        Object t35 = add(_n(t34), _n(((Element) locals[25]).getValue()));
        locals[26] = field("f602");
        Object t36 = add(_n(t35), _n(((Element) locals[26]).getValue()));
        locals[27] = field("f603");
        Object t37 = add(_n(t36), _n(((Element) locals[27]).getValue()));
        locals[28] = field("f604");
        Object t38 = add(_n(t37), _n(((Element) locals[28]).getValue()));
        locals[29] = field("f605");
        Object t39 = add(_n(t38), _n(((Element) locals[29]).getValue()));
        locals[30] = field("f606");
        Object t40 = add(_n(t39), _n(((Element) locals[30]).getValue()));
        Object t41 = eq(_n(((Element) locals[8]).getValue()), _n(t40));
        if (!isTrue(t41)) failure("k001");
    }

    /**
     * f631 must equal f601 x 0.11 rounded to 2 decimals. Example: f601 1000 gives 110.00.
     */
    private void __validate4(Object[] locals) {
        locals[31] = field("f631");
        locals[32] = _n("0.11");
        Object t42 = mul(_n(((Element) locals[25]).getValue()), locals[32]);
        // Slot 33 keeps the precision 2, which the next three rules also use.
        locals[33] = _n("2");
        Object t43 = round(_n(t42), locals[33]);
        Object t44 = eq(_n(((Element) locals[31]).getValue()), _n(t43));
        if (!isTrue(t44)) failure("k002");
    }

    /**
     * f632 must equal f602 x 0.055 rounded to 2 decimals. Example: 123.45 x 0.055 = 6.78975, so
     * f632 must be 6.79.
     */
    private void __validate5(Object[] locals) {
        locals[34] = field("f632");
        locals[35] = _n("0.055");
        Object t45 = mul(_n(((Element) locals[26]).getValue()), locals[35]);
        Object t46 = round(_n(t45), locals[33]);
        Object t47 = eq(_n(((Element) locals[34]).getValue()), _n(t46));
        if (!isTrue(t47)) failure("k003");
    }

    /**
     * f633 must equal f603 x 0.23 rounded to 2 decimals. Example: f603 1000 gives 230.00.
     */
    private void __validate6(Object[] locals) {
        locals[36] = field("f633");
        locals[37] = _n("0.23");
        Object t48 = mul(_n(((Element) locals[27]).getValue()), locals[37]);
        Object t49 = round(_n(t48), locals[33]);
        Object t50 = eq(_n(((Element) locals[36]).getValue()), _n(t49));
        if (!isTrue(t50)) failure("k004");
    }

    /**
     * f634 must equal f604 x 0.08 rounded to 2 decimals. Example: f604 250 gives 20.00.
     */
    private void __validate7(Object[] locals) {
        locals[38] = field("f634");
        locals[39] = _n("0.08");
        Object t51 = mul(_n(((Element) locals[28]).getValue()), locals[39]);
        Object t52 = round(_n(t51), locals[33]);
        Object t53 = eq(_n(((Element) locals[38]).getValue()), _n(t52));
        if (!isTrue(t53)) failure("k005");
    }

}
