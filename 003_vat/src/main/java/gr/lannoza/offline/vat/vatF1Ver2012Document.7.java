/*
 * Runs a set of form checks, one private method per rule, each ending in a call to failure with a
 * short code when the condition it builds does not pass isTrue. All methods share one locals
 * array, where each slot is either an Element, read through getValue, or a ready-made operand such
 * as locals[2], locals[12], locals[152] or locals[213]. Several methods also store looked-up
 * fields or partial results into locals slots 218 to 227, and later methods read those slots back
 * instead of looking them up again. Calls must therefore follow the order here: 87 before 90, 88
 * before 91, 95 before 96, 98 before 99 to 102, 99 before 102, and 100 before 101.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

// Private validation methods that each check one rule against the values held in the
// locals array and report a failure code when the rule is broken.
public final class vatF1Ver2012Document extends TrclEvaluator {
    /**
     * The value of locals[212] goes through both is and lt against locals[2], the two results are
     * joined by and, and that premise is passed to imp with locals[12]. Failure code k812c is
     * reported only when isTrue rejects the imp result. The methods through __validate86, and
     * __validate92, repeat this exact shape with a different slot and code, so a change to the
     * pattern has to be repeated in each.
     */
    private void __validate75(Object[] locals) {
        // The cast needs locals[212] to hold an Element; a null slot throws NullPointerException
        // at getValue, and any other type throws ClassCastException before any rule code is
        // reported.
        Object t511 = is(((Element) locals[212]).getValue());
        Object t512 = lt(_n(((Element) locals[212]).getValue()), locals[2]);
        Object t513 = and(_t(t511), _t(t512));
        Object t514 = imp(_t(t513), locals[12]);
        if (!isTrue(t514)) failure("k812c");
    }

    /**
     * Same shape as __validate75, applied to the Element in locals[10] and reporting k813c.
     */
    private void __validate76(Object[] locals) {
        Object t515 = is(((Element) locals[10]).getValue());
        Object t516 = lt(_n(((Element) locals[10]).getValue()), locals[2]);
        Object t517 = and(_t(t515), _t(t516));
        Object t518 = imp(_t(t517), locals[12]);
        if (!isTrue(t518)) failure("k813c");
    }

    /**
     * Same shape as __validate75, applied to locals[11] and reporting k706c.
     */
    private void __validate77(Object[] locals) {
        Object t519 = is(((Element) locals[11]).getValue());
        Object t520 = lt(_n(((Element) locals[11]).getValue()), locals[2]);
        Object t521 = and(_t(t519), _t(t520));
        Object t522 = imp(_t(t521), locals[12]);
        if (!isTrue(t522)) failure("k706c");
    }

    /**
     * Same shape as __validate75 on locals[101]; __validate79 does the same for locals[102], next
     * to it.
     */
    private void __validate78(Object[] locals) {
        Object t523 = is(((Element) locals[101]).getValue());
        Object t524 = lt(_n(((Element) locals[101]).getValue()), locals[2]);
        Object t525 = and(_t(t523), _t(t524));
        Object t526 = imp(_t(t525), locals[12]);
        if (!isTrue(t526)) failure("k707c");
    }

    private void __validate79(Object[] locals) {
        Object t527 = is(((Element) locals[102]).getValue());
        Object t528 = lt(_n(((Element) locals[102]).getValue()), locals[2]);
        Object t529 = and(_t(t527), _t(t528));
        Object t530 = imp(_t(t529), locals[12]);
        if (!isTrue(t530)) failure("k708c");
    }

    /**
     * Unlike its neighbours, this rule does not use locals[12]. The premise is the and of the
     * negated is results for locals[110] and locals[107], and the conclusion is the negated is
     * result for locals[210]. Both sides feed imp, and kp2 is reported when isTrue rejects the
     * result.
     */
    private void __validate80(Object[] locals) {
        Object t531 = is(((Element) locals[110]).getValue());
        Object t532 = not(_t(t531));
        Object t533 = is(((Element) locals[107]).getValue());
        Object t534 = not(_t(t533));
        Object t535 = and(_t(t532), _t(t534));
        Object t536 = is(((Element) locals[210]).getValue());
        Object t537 = not(_t(t536));
        Object t538 = imp(_t(t535), _t(t537));
        if (!isTrue(t538)) failure("kp2");
    }

    /**
     * Same shape as __validate75 on locals[208]; the same slot is checked again against a literal
     * in __validate94.
     */
    private void __validate81(Object[] locals) {
        Object t539 = is(((Element) locals[208]).getValue());
        Object t540 = lt(_n(((Element) locals[208]).getValue()), locals[2]);
        Object t541 = and(_t(t539), _t(t540));
        Object t542 = imp(_t(t541), locals[12]);
        if (!isTrue(t542)) failure("k910z");
    }

    /**
     * Same shape as __validate75 on locals[4], reporting k1109; the methods up to __validate86
     * repeat it for locals[155], locals[161], locals[166] and locals[172].
     */
    private void __validate82(Object[] locals) {
        Object t543 = is(((Element) locals[4]).getValue());
        Object t544 = lt(_n(((Element) locals[4]).getValue()), locals[2]);
        Object t545 = and(_t(t543), _t(t544));
        Object t546 = imp(_t(t545), locals[12]);
        if (!isTrue(t546)) failure("k1109");
    }

    private void __validate83(Object[] locals) {
        Object t547 = is(((Element) locals[155]).getValue());
        Object t548 = lt(_n(((Element) locals[155]).getValue()), locals[2]);
        Object t549 = and(_t(t547), _t(t548));
        Object t550 = imp(_t(t549), locals[12]);
        if (!isTrue(t550)) failure("k1509");
    }

    private void __validate84(Object[] locals) {
        Object t551 = is(((Element) locals[161]).getValue());
        Object t552 = lt(_n(((Element) locals[161]).getValue()), locals[2]);
        Object t553 = and(_t(t551), _t(t552));
        Object t554 = imp(_t(t553), locals[12]);
        if (!isTrue(t554)) failure("k1209");
    }

    private void __validate85(Object[] locals) {
        Object t555 = is(((Element) locals[166]).getValue());
        Object t556 = lt(_n(((Element) locals[166]).getValue()), locals[2]);
        Object t557 = and(_t(t555), _t(t556));
        Object t558 = imp(_t(t557), locals[12]);
        if (!isTrue(t558)) failure("k1309");
    }

    private void __validate86(Object[] locals) {
        Object t559 = is(((Element) locals[172]).getValue());
        Object t560 = lt(_n(((Element) locals[172]).getValue()), locals[2]);
        Object t561 = and(_t(t559), _t(t560));
        Object t562 = imp(_t(t561), locals[12]);
        if (!isTrue(t562)) failure("k1409");
    }

    private void __validate87(Object[] locals) {
        // Among the methods here, only this line fills locals[218]. __validate90 reads that slot,
        // so this method has to run first in the same pass.
        locals[218] = field("f031");
        // The value is turned into a string with _s and its length taken with strlen. That length
        // goes through _n and gt against locals[2], and the result is negated before imp with
        // locals[12].
        Object t563 = strlen(_s(((Element) locals[218]).getValue()));
        Object t564 = gt(_n(t563), locals[2]);
        Object t565 = not(_t(t564));
        Object t566 = imp(_t(t565), locals[12]);
        if (!isTrue(t566)) failure("k0456");
    }

    private void __validate88(Object[] locals) {
        // Only this line fills locals[219], which __validate91 hands to comparecurrentdate, so
        // this method must run before that one.
        locals[219] = field("f002a");
        Object t567 = is(((Element) locals[219]).getValue());
        Object t568 = not(_t(t567));
        Object t569 = imp(_t(t568), locals[12]);
        if (!isTrue(t569)) failure("k0457");
    }

    private void __validate89(Object[] locals) {
        // The f002b lookup is kept in a temporary rather than a locals slot, so no other method
        // here can reuse it.
        Object t570 = field("f002b");
        Object t571 = is(((Element) t570).getValue());
        Object t572 = not(_t(t571));
        Object t573 = imp(_t(t572), locals[12]);
        if (!isTrue(t573)) failure("k0458");
    }

    private void __validate90(Object[] locals) {
        // The named call receives a one-element array with the string form of the f031 value
        // stored by __validate87. Its result goes through _n and ne against locals[152], and that
        // result alone is the premise passed to imp.
        Object t574 = call("checkgreekvat", new Object[] { _s(((Element) locals[218]).getValue()) });
        Object t575 = ne(_n(t574), locals[152]);
        Object t576 = imp(_t(t575), locals[12]);
        if (!isTrue(t576)) failure("k123");
    }

    private void __validate91(Object[] locals) {
        // Unlike __validate90, this passes the Element in locals[219] itself, not its value, to
        // the named call. The result is then compared by eq with locals[152].
        Object t577 = call("comparecurrentdate", new Object[] { locals[219] });
        Object t578 = eq(_n(t577), locals[152]);
        Object t579 = imp(_t(t578), locals[12]);
        if (!isTrue(t579)) failure("k124");
    }

    private void __validate92(Object[] locals) {
        Object t580 = is(((Element) locals[207]).getValue());
        Object t581 = lt(_n(((Element) locals[207]).getValue()), locals[2]);
        Object t582 = and(_t(t580), _t(t581));
        Object t583 = imp(_t(t582), locals[12]);
        if (!isTrue(t583)) failure("k950z");
    }

    /**
     * The is result for locals[207] is combined by and with locals[213], which is used directly as
     * an operand. The value itself goes through gt against the literal 40000, built by _n from a
     * string. That conjunction is then joined by or with locals[12], and the whole is passed to
     * imp with locals[12] once more.
     */
    private void __validate93(Object[] locals) {
        Object t584 = is(((Element) locals[207]).getValue());
        Object t585 = and(_t(t584), locals[213]);
        Object t586 = _n("40000");
        Object t587 = gt(_n(((Element) locals[207]).getValue()), t586);
        Object t588 = and(_t(t585), _t(t587));
        Object t589 = or(_t(t588), locals[12]);
        Object t590 = imp(_t(t589), locals[12]);
        if (!isTrue(t590)) failure("k950e");
    }

    /**
     * Same construction as __validate93, but applied to locals[208] with the literal 2000 and
     * reporting k950r.
     */
    private void __validate94(Object[] locals) {
        Object t591 = is(((Element) locals[208]).getValue());
        Object t592 = and(_t(t591), locals[213]);
        Object t593 = _n("2000");
        Object t594 = gt(_n(((Element) locals[208]).getValue()), t593);
        Object t595 = and(_t(t592), _t(t594));
        Object t596 = or(_t(t595), locals[12]);
        Object t597 = imp(_t(t596), locals[12]);
        if (!isTrue(t597)) failure("k950r");
    }

    private void __validate95(Object[] locals) {
        Object t598 = is(((Element) locals[105]).getValue());
        // Only this method fills locals[220], which __validate96 reads, so __validate95 must run
        // before it. The premise of imp is just the is result for locals[105].
        locals[220] = field("f614");
        // Both sides pass through _n before eq, so the comparison works on the converted forms and
        // not on the raw getValue objects.
        Object t599 = eq(_n(((Element) locals[220]).getValue()), _n(((Element) locals[105]).getValue()));
        Object t600 = imp(_t(t598), _t(t599));
        if (!isTrue(t600)) failure("k444");
    }

    private void __validate96(Object[] locals) {
        // Only this method fills locals[221]. This rule has no imp, so k131 is reported whenever
        // eq over locals[220] and the difference fails.
        locals[221] = field("f613");
        // sub takes the value of locals[134] first and the f613 value second, so the difference is
        // locals[134] minus f613, not the reverse.
        Object t601 = sub(_n(((Element) locals[134]).getValue()), _n(((Element) locals[221]).getValue()));
        Object t602 = eq(_n(((Element) locals[220]).getValue()), _n(t601));
        if (!isTrue(t602)) failure("k131");
    }

    private void __validate97(Object[] locals) {
        // Like __validate96, this rule is unconditional, with no premise and no imp: k132 is
        // reported whenever eq over the values of locals[143] and locals[105] fails.
        Object t603 = eq(_n(((Element) locals[143]).getValue()), _n(((Element) locals[105]).getValue()));
        if (!isTrue(t603)) failure("k132");
    }

    private void __validate98(Object[] locals) {
        // This method fills four slots that later rules depend on. locals[222] holds f061,
        // locals[223] its length test, locals[224] the blockb Element, and locals[225] the length
        // test of its bl1c1 field. __validate99 to __validate102 read these slots, so this method
        // has to run before all of them.
        locals[222] = field("f061");
        Object t604 = is(((Element) locals[222]).getValue());
        Object t605 = strlen(_s(((Element) locals[222]).getValue()));
        // The gt result over the f061 length is stored, not just used, so that __validate99,
        // __validate100, __validate101 and __validate102 can reuse it without measuring the string
        // again.
        locals[223] = gt(_n(t605), locals[2]);
        Object t606 = and(_t(t604), _t(locals[223]));
        locals[224] = field("blockb");
        // field is called on the blockb Element itself, so locals[224] must hold an Element for
        // the nested lookup to work. The nested Element stays in a temporary, while only its
        // length test is kept in locals[225].
        Object t607 = ((Element) locals[224]).field("bl1c1");
        Object t608 = is(((Element) t607).getValue());
        Object t609 = strlen(_s(((Element) t607).getValue()));
        locals[225] = gt(_n(t609), locals[2]);
        Object t610 = and(_t(t608), _t(locals[225]));
        Object t611 = imp(_t(t606), _t(t610));
        if (!isTrue(t611)) failure("k127");
    }

    private void __validate99(Object[] locals) {
        // The f061 premise is rebuilt from locals[222] and the stored locals[223] instead of being
        // measured again. This relies on __validate98 having filled both slots earlier in the same
        // pass.
        Object t612 = is(((Element) locals[222]).getValue());
        Object t613 = and(_t(t612), _t(locals[223]));
        // Only this line fills locals[226], the bl1c2 field of blockb. __validate102 passes its
        // value to checkgreekvat, so this method must run before that one.
        locals[226] = ((Element) locals[224]).field("bl1c2");
        Object t614 = is(((Element) locals[226]).getValue());
        Object t615 = strlen(_s(((Element) locals[226]).getValue()));
        Object t616 = gt(_n(t615), locals[2]);
        Object t617 = and(_t(t614), _t(t616));
        Object t618 = imp(_t(t613), _t(t617));
        if (!isTrue(t618)) failure("k128");
    }

    private void __validate100(Object[] locals) {
        Object t619 = is(((Element) locals[222]).getValue());
        Object t620 = and(_t(t619), _t(locals[223]));
        // The bl3c4 Element itself stays temporary, but its length test is stored in locals[227].
        // __validate101 reads that slot, so __validate100 must come first.
        Object t621 = ((Element) locals[224]).field("bl3c4");
        Object t622 = is(((Element) t621).getValue());
        Object t623 = strlen(_s(((Element) t621).getValue()));
        locals[227] = gt(_n(t623), locals[2]);
        Object t624 = and(_t(t622), _t(locals[227]));
        Object t625 = imp(_t(t620), _t(t624));
        if (!isTrue(t625)) failure("k129");
    }

    private void __validate101(Object[] locals) {
        // The premise of this rule uses only the stored length tests, locals[225] from
        // __validate98 and locals[227] from __validate100. It does not re-read the blockb fields,
        // so it depends on both of those methods having already run.
        Object t626 = or(_t(locals[225]), _t(locals[225]));
        Object t627 = or(_t(t626), _t(locals[227]));
        Object t628 = is(((Element) locals[222]).getValue());
        Object t629 = and(_t(t628), _t(locals[223]));
        Object t630 = imp(_t(t627), _t(t629));
        if (!isTrue(t630)) failure("k130");
    }

    private void __validate102(Object[] locals) {
        // The bl1c2 value stored by __validate99 is passed as a string to the named call. Its
        // result, compared by ne with locals[152], is joined by and with the stored f061 length
        // test in locals[223], and that conjunction is the premise passed to imp with locals[12].
        Object t631 = call("checkgreekvat", new Object[] { _s(((Element) locals[226]).getValue()) });
        Object t632 = ne(_n(t631), locals[152]);
        Object t633 = and(_t(locals[223]), _t(t632));
        Object t634 = imp(_t(t633), locals[12]);
        if (!isTrue(t634)) failure("k133");
    }

    private void __validate103(Object[] locals) {
        // The premise of this rule is only the is and ne tests on locals[96]. Everything from here
        // to the last term builds the conclusion, a single running or over many slots.
        Object t635 = is(((Element) locals[96]).getValue());
        Object t636 = ne(_n(((Element) locals[96]).getValue()), locals[2]);
        Object t637 = and(_t(t635), _t(t636));
        // Each group of four lines applies is and ne against locals[2] to one Element slot, joins
        // them by and, and folds the result into the running or. Slots are visited in the listed
        // order, not numeric order. A new slot needs its own group, chained from the latest
        // accumulator, or it will not reach the final result.
        Object t638 = is(((Element) locals[13]).getValue());
        Object t639 = ne(_n(((Element) locals[13]).getValue()), locals[2]);
        Object t640 = and(_t(t638), _t(t639));
        Object t641 = is(((Element) locals[14]).getValue());
        Object t642 = ne(_n(((Element) locals[14]).getValue()), locals[2]);
        Object t643 = and(_t(t641), _t(t642));
        Object t644 = or(_t(t640), _t(t643));
        Object t645 = is(((Element) locals[15]).getValue());
        Object t646 = ne(_n(((Element) locals[15]).getValue()), locals[2]);
        Object t647 = and(_t(t645), _t(t646));
        Object t648 = or(_t(t644), _t(t647));
        Object t649 = is(((Element) locals[19]).getValue());
        Object t650 = ne(_n(((Element) locals[19]).getValue()), locals[2]);
        Object t651 = and(_t(t649), _t(t650));
        Object t652 = or(_t(t648), _t(t651));
        Object t653 = is(((Element) locals[20]).getValue());
        Object t654 = ne(_n(((Element) locals[20]).getValue()), locals[2]);
        Object t655 = and(_t(t653), _t(t654));
        Object t656 = or(_t(t652), _t(t655));
        Object t657 = is(((Element) locals[21]).getValue());
        Object t658 = ne(_n(((Element) locals[21]).getValue()), locals[2]);
        Object t659 = and(_t(t657), _t(t658));
        Object t660 = or(_t(t656), _t(t659));
        Object t661 = is(((Element) locals[25]).getValue());
        Object t662 = ne(_n(((Element) locals[25]).getValue()), locals[2]);
        Object t663 = and(_t(t661), _t(t662));
        Object t664 = or(_t(t660), _t(t663));
        Object t665 = is(((Element) locals[26]).getValue());
        Object t666 = ne(_n(((Element) locals[26]).getValue()), locals[2]);
        Object t667 = and(_t(t665), _t(t666));
        Object t668 = or(_t(t664), _t(t667));
        Object t669 = is(((Element) locals[27]).getValue());
        Object t670 = ne(_n(((Element) locals[27]).getValue()), locals[2]);
        Object t671 = and(_t(t669), _t(t670));
        Object t672 = or(_t(t668), _t(t671));
        Object t673 = is(((Element) locals[16]).getValue());
        Object t674 = ne(_n(((Element) locals[16]).getValue()), locals[2]);
        Object t675 = and(_t(t673), _t(t674));
        Object t676 = or(_t(t672), _t(t675));
        Object t677 = is(((Element) locals[17]).getValue());
        Object t678 = ne(_n(((Element) locals[17]).getValue()), locals[2]);
        Object t679 = and(_t(t677), _t(t678));
        Object t680 = or(_t(t676), _t(t679));
        Object t681 = is(((Element) locals[18]).getValue());
        Object t682 = ne(_n(((Element) locals[18]).getValue()), locals[2]);
        Object t683 = and(_t(t681), _t(t682));
        Object t684 = or(_t(t680), _t(t683));
        Object t685 = is(((Element) locals[22]).getValue());
        Object t686 = ne(_n(((Element) locals[22]).getValue()), locals[2]);
        Object t687 = and(_t(t685), _t(t686));
        Object t688 = or(_t(t684), _t(t687));
        Object t689 = is(((Element) locals[23]).getValue());
        Object t690 = ne(_n(((Element) locals[23]).getValue()), locals[2]);
        Object t691 = and(_t(t689), _t(t690));
        Object t692 = or(_t(t688), _t(t691));
        Object t693 = is(((Element) locals[24]).getValue());
        Object t694 = ne(_n(((Element) locals[24]).getValue()), locals[2]);
        Object t695 = and(_t(t693), _t(t694));
        Object t696 = or(_t(t692), _t(t695));
        Object t697 = is(((Element) locals[28]).getValue());
        Object t698 = ne(_n(((Element) locals[28]).getValue()), locals[2]);
        Object t699 = and(_t(t697), _t(t698));
        Object t700 = or(_t(t696), _t(t699));
        Object t701 = is(((Element) locals[29]).getValue());
        Object t702 = ne(_n(((Element) locals[29]).getValue()), locals[2]);
        Object t703 = and(_t(t701), _t(t702));
        Object t704 = or(_t(t700), _t(t703));
        Object t705 = is(((Element) locals[30]).getValue());
        Object t706 = ne(_n(((Element) locals[30]).getValue()), locals[2]);
        Object t707 = and(_t(t705), _t(t706));
        Object t708 = or(_t(t704), _t(t707));
        Object t709 = is(((Element) locals[8]).getValue());
        Object t710 = ne(_n(((Element) locals[8]).getValue()), locals[2]);
        Object t711 = and(_t(t709), _t(t710));
        Object t712 = or(_t(t708), _t(t711));
        Object t713 = is(((Element) locals[135]).getValue());
        Object t714 = ne(_n(((Element) locals[135]).getValue()), locals[2]);
        Object t715 = and(_t(t713), _t(t714));
        Object t716 = or(_t(t712), _t(t715));
        Object t717 = is(((Element) locals[136]).getValue());
        Object t718 = ne(_n(((Element) locals[136]).getValue()), locals[2]);
        Object t719 = and(_t(t717), _t(t718));
        Object t720 = or(_t(t716), _t(t719));
        Object t721 = is(((Element) locals[9]).getValue());
        Object t722 = ne(_n(((Element) locals[9]).getValue()), locals[2]);
        Object t723 = and(_t(t721), _t(t722));
        Object t724 = or(_t(t720), _t(t723));
        Object t725 = is(((Element) locals[137]).getValue());
        Object t726 = ne(_n(((Element) locals[137]).getValue()), locals[2]);
        Object t727 = and(_t(t725), _t(t726));
        Object t728 = or(_t(t724), _t(t727));
        Object t729 = is(((Element) locals[115]).getValue());
        Object t730 = ne(_n(((Element) locals[115]).getValue()), locals[2]);
        Object t731 = and(_t(t729), _t(t730));
        Object t732 = or(_t(t728), _t(t731));
        Object t733 = is(((Element) locals[116]).getValue());
        Object t734 = ne(_n(((Element) locals[116]).getValue()), locals[2]);
        Object t735 = and(_t(t733), _t(t734));
        Object t736 = or(_t(t732), _t(t735));
        Object t737 = is(((Element) locals[117]).getValue());
        Object t738 = ne(_n(((Element) locals[117]).getValue()), locals[2]);
        Object t739 = and(_t(t737), _t(t738));
        Object t740 = or(_t(t736), _t(t739));
        Object t741 = is(((Element) locals[118]).getValue());
        Object t742 = ne(_n(((Element) locals[118]).getValue()), locals[2]);
        Object t743 = and(_t(t741), _t(t742));
        Object t744 = or(_t(t740), _t(t743));
        Object t745 = is(((Element) locals[119]).getValue());
        Object t746 = ne(_n(((Element) locals[119]).getValue()), locals[2]);
        Object t747 = and(_t(t745), _t(t746));
        Object t748 = or(_t(t744), _t(t747));
        Object t749 = is(((Element) locals[120]).getValue());
        Object t750 = ne(_n(((Element) locals[120]).getValue()), locals[2]);
        Object t751 = and(_t(t749), _t(t750));
        Object t752 = or(_t(t748), _t(t751));
        Object t753 = is(((Element) locals[121]).getValue());
        Object t754 = ne(_n(((Element) locals[121]).getValue()), locals[2]);
        Object t755 = and(_t(t753), _t(t754));
        Object t756 = or(_t(t752), _t(t755));
        Object t757 = is(((Element) locals[122]).getValue());
        Object t758 = ne(_n(((Element) locals[122]).getValue()), locals[2]);
        Object t759 = and(_t(t757), _t(t758));
        Object t760 = or(_t(t756), _t(t759));
        Object t761 = is(((Element) locals[123]).getValue());
        Object t762 = ne(_n(((Element) locals[123]).getValue()), locals[2]);
        Object t763 = and(_t(t761), _t(t762));
        Object t764 = or(_t(t760), _t(t763));
        Object t765 = is(((Element) locals[124]).getValue());
        Object t766 = ne(_n(((Element) locals[124]).getValue()), locals[2]);
        Object t767 = and(_t(t765), _t(t766));
        Object t768 = or(_t(t764), _t(t767));
        Object t769 = is(((Element) locals[125]).getValue());
        Object t770 = ne(_n(((Element) locals[125]).getValue()), locals[2]);
        Object t771 = and(_t(t769), _t(t770));
        Object t772 = or(_t(t768), _t(t771));
        Object t773 = is(((Element) locals[126]).getValue());
        Object t774 = ne(_n(((Element) locals[126]).getValue()), locals[2]);
        Object t775 = and(_t(t773), _t(t774));
        Object t776 = or(_t(t772), _t(t775));
        Object t777 = is(((Element) locals[66]).getValue());
        Object t778 = ne(_n(((Element) locals[66]).getValue()), locals[2]);
        Object t779 = and(_t(t777), _t(t778));
        Object t780 = or(_t(t776), _t(t779));
        Object t781 = is(((Element) locals[68]).getValue());
        Object t782 = ne(_n(((Element) locals[68]).getValue()), locals[2]);
        Object t783 = and(_t(t781), _t(t782));
        Object t784 = or(_t(t780), _t(t783));
        Object t785 = is(((Element) locals[70]).getValue());
        Object t786 = ne(_n(((Element) locals[70]).getValue()), locals[2]);
        Object t787 = and(_t(t785), _t(t786));
        Object t788 = or(_t(t784), _t(t787));
        Object t789 = is(((Element) locals[72]).getValue());
        Object t790 = ne(_n(((Element) locals[72]).getValue()), locals[2]);
        Object t791 = and(_t(t789), _t(t790));
        Object t792 = or(_t(t788), _t(t791));
        Object t793 = is(((Element) locals[74]).getValue());
        Object t794 = ne(_n(((Element) locals[74]).getValue()), locals[2]);
        Object t795 = and(_t(t793), _t(t794));
        Object t796 = or(_t(t792), _t(t795));
        Object t797 = is(((Element) locals[76]).getValue());
        Object t798 = ne(_n(((Element) locals[76]).getValue()), locals[2]);
        Object t799 = and(_t(t797), _t(t798));
        Object t800 = or(_t(t796), _t(t799));
        // The last term breaks the pattern: the is result for locals[127] is joined by and with
        // locals[132], used directly as an operand, and has no ne test against locals[2].
        Object t801 = is(((Element) locals[127]).getValue());
        Object t802 = and(_t(t801), _t(locals[132]));
        Object t803 = or(_t(t800), _t(t802));
        // k701b is reported when isTrue rejects imp over the locals[96] premise and the whole or
        // chain, so adding terms to the chain widens what the conclusion accepts.
        Object t804 = imp(_t(t637), _t(t803));
        if (!isTrue(t804)) failure("k701b");
    }

}
