/*
 * Holds a run of private checks over a form's element array and one table-cell calculation, all
 * built on helpers inherited from TrclEvaluator. Each __validateNNN method reads values from the
 * shared el array and combines them through the inherited operators. It calls failure with its own
 * code when isTrue rejects the final result, and none returns a value. Several validators also
 * write constants or looked-up fields into high el slots, 228 to 248, that later validators read
 * without setting, so they must run in ascending order over the same array.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Final, so none of these checks can be overridden; every validator takes the shared element array
 * as its only input and reports only through failure.
 */
public final class vatF1Ver2012Document extends TrclEvaluator {

    /**
     * __validate104 to __validate108 share one pattern for slots 201 to 205: is and lt are applied
     * to the same element's value, lt against el[2]. Their and feeds imp together with el[12], and
     * the method's kc10h code is raised when isTrue rejects the result. Only the slot index and
     * failure code differ between the five methods.
     */
    private void __validate104(Object[] el) {
        Object t805 = is(((Element) el[201]).getValue());
        // The value passes through _n before lt, while is receives it unconverted.
        Object t806 = lt(_n(((Element) el[201]).getValue()), el[2]);
        Object t807 = and(_t(t805), _t(t806));
        Object t808 = imp(_t(t807), el[12]);
        if (!isTrue(t808)) failure("kc10h1");
    }
    private void __validate105(Object[] el) {
        Object t809 = is(((Element) el[202]).getValue());
        Object t810 = lt(_n(((Element) el[202]).getValue()), el[2]);
        Object t811 = and(_t(t809), _t(t810));
        Object t812 = imp(_t(t811), el[12]);
        if (!isTrue(t812)) failure("kc10h2");
    }
    private void __validate106(Object[] el) {
        Object t813 = is(((Element) el[203]).getValue());
        Object t814 = lt(_n(((Element) el[203]).getValue()), el[2]);
        Object t815 = and(_t(t813), _t(t814));
        Object t816 = imp(_t(t815), el[12]);
        if (!isTrue(t816)) failure("kc10h3");
    }
    private void __validate107(Object[] el) {
        Object t817 = is(((Element) el[204]).getValue());
        Object t818 = lt(_n(((Element) el[204]).getValue()), el[2]);
        Object t819 = and(_t(t817), _t(t818));
        Object t820 = imp(_t(t819), el[12]);
        if (!isTrue(t820)) failure("kc10h4");
    }
    private void __validate108(Object[] el) {
        Object t821 = is(((Element) el[205]).getValue());
        Object t822 = lt(_n(((Element) el[205]).getValue()), el[2]);
        Object t823 = and(_t(t821), _t(t822));
        Object t824 = imp(_t(t823), el[12]);
        if (!isTrue(t824)) failure("kc10h5");
    }
    private void __validate109(Object[] el) {
        // el[153] is an Element whose sub-fields c3, c4 and c5 are each checked as in
        // __validate104; field returns Object, so the cast to Element is needed before getValue.
        Object t825 = ((Element) el[153]).field("c3");
        Object t826 = is(((Element) t825).getValue());
        Object t827 = lt(_n(((Element) t825).getValue()), el[2]);
        Object t828 = and(_t(t826), _t(t827));
        Object t829 = imp(_t(t828), el[12]);
        if (!isTrue(t829)) failure("k422a");
    }
    private void __validate110(Object[] el) {
        Object t830 = ((Element) el[153]).field("c4");
        Object t831 = is(((Element) t830).getValue());
        Object t832 = lt(_n(((Element) t830).getValue()), el[2]);
        Object t833 = and(_t(t831), _t(t832));
        Object t834 = imp(_t(t833), el[12]);
        if (!isTrue(t834)) failure("k422b");
    }
    private void __validate111(Object[] el) {
        Object t835 = ((Element) el[153]).field("c5");
        Object t836 = is(((Element) t835).getValue());
        Object t837 = lt(_n(((Element) t835).getValue()), el[2]);
        Object t838 = and(_t(t836), _t(t837));
        Object t839 = imp(_t(t838), el[12]);
        if (!isTrue(t839)) failure("k422g");
    }
    private void __validate112(Object[] el) {
        // Writes the constant 0.09 into el[228] before using it; __validate124, __validate146 and
        // __validate150 read el[228] without setting it, so they depend on this method having run
        // first on the same array.
        el[228] = _n("0.09");
        // The product of the el[13] value and el[228] is rounded with el[37], the same rounding
        // argument every product check in this class uses, and compared with the el[49] value; a
        // mismatch raises k76.
        Object t840 = mul(_n(((Element) el[13]).getValue()), el[228]);
        Object t841 = round(_n(t840), el[37]);
        Object t842 = eq(_n(((Element) el[49]).getValue()), _n(t841));
        if (!isTrue(t842)) failure("k76");
    }
    private void __validate113(Object[] el) {
        // el[229] is set here and read again by __validate125.
        el[229] = _n("0.045");
        Object t843 = mul(_n(((Element) el[14]).getValue()), el[229]);
        Object t844 = round(_n(t843), el[37]);
        Object t845 = eq(_n(((Element) el[50]).getValue()), _n(t844));
        if (!isTrue(t845)) failure("k77");
    }
    private void __validate114(Object[] el) {
        // el[230] is set here and read again by __validate126.
        el[230] = _n("0.19");
        Object t846 = mul(_n(((Element) el[15]).getValue()), el[230]);
        Object t847 = round(_n(t846), el[37]);
        Object t848 = eq(_n(((Element) el[51]).getValue()), _n(t847));
        if (!isTrue(t848)) failure("k78");
    }
    private void __validate115(Object[] el) {
        // el[231] is set here and read again by __validate130.
        el[231] = _n("0.06");
        Object t849 = mul(_n(((Element) el[16]).getValue()), el[231]);
        Object t850 = round(_n(t849), el[37]);
        Object t851 = eq(_n(((Element) el[52]).getValue()), _n(t850));
        if (!isTrue(t851)) failure("k79");
    }
    private void __validate116(Object[] el) {
        // el[232] is set here and read again by __validate131.
        el[232] = _n("0.03");
        Object t852 = mul(_n(((Element) el[17]).getValue()), el[232]);
        Object t853 = round(_n(t852), el[37]);
        Object t854 = eq(_n(((Element) el[53]).getValue()), _n(t853));
        if (!isTrue(t854)) failure("k80");
    }
    private void __validate117(Object[] el) {
        // el[233] is set here and read again by __validate132, __validate144 and __validate148.
        el[233] = _n("0.13");
        Object t855 = mul(_n(((Element) el[18]).getValue()), el[233]);
        Object t856 = round(_n(t855), el[37]);
        Object t857 = eq(_n(((Element) el[54]).getValue()), _n(t856));
        if (!isTrue(t857)) failure("k81");
    }
    private void __validate118(Object[] el) {
        // el[234] is set here and read again by __validate127.
        el[234] = _n("0.1");
        Object t858 = mul(_n(((Element) el[19]).getValue()), el[234]);
        Object t859 = round(_n(t858), el[37]);
        Object t860 = eq(_n(((Element) el[55]).getValue()), _n(t859));
        if (!isTrue(t860)) failure("k82");
    }
    private void __validate119(Object[] el) {
        // el[235] is set here and read again by __validate128, __validate138, __validate147 and
        // __validate151.
        el[235] = _n("0.05");
        Object t861 = mul(_n(((Element) el[20]).getValue()), el[235]);
        Object t862 = round(_n(t861), el[37]);
        Object t863 = eq(_n(((Element) el[56]).getValue()), _n(t862));
        if (!isTrue(t863)) failure("k83");
    }
    private void __validate120(Object[] el) {
        // el[236] is set here and read again by __validate129.
        el[236] = _n("0.21");
        Object t864 = mul(_n(((Element) el[21]).getValue()), el[236]);
        Object t865 = round(_n(t864), el[37]);
        Object t866 = eq(_n(((Element) el[57]).getValue()), _n(t865));
        if (!isTrue(t866)) failure("k84");
    }
    private void __validate121(Object[] el) {
        // el[237] is set here and read again by __validate133.
        el[237] = _n("0.07");
        Object t867 = mul(_n(((Element) el[22]).getValue()), el[237]);
        Object t868 = round(_n(t867), el[37]);
        Object t869 = eq(_n(((Element) el[58]).getValue()), _n(t868));
        if (!isTrue(t869)) failure("k85");
    }
    private void __validate122(Object[] el) {
        // No constant is written here; the multiplier is read from el[45], which none of these
        // methods sets, and __validate134 uses the same slot.
        Object t870 = mul(_n(((Element) el[23]).getValue()), el[45]);
        Object t871 = round(_n(t870), el[37]);
        Object t872 = eq(_n(((Element) el[59]).getValue()), _n(t871));
        if (!isTrue(t872)) failure("k86");
    }
    private void __validate123(Object[] el) {
        // el[238] is set here and read again by __validate135.
        el[238] = _n("0.15");
        Object t873 = mul(_n(((Element) el[24]).getValue()), el[238]);
        Object t874 = round(_n(t873), el[37]);
        Object t875 = eq(_n(((Element) el[60]).getValue()), _n(t874));
        if (!isTrue(t875)) failure("k87");
    }
    private void __validate124(Object[] el) {
        // __validate124 to __validate135 repeat the product check for source slots 115 to 126
        // using multipliers stored by the earlier methods. Calling one before its matching setter
        // leaves the multiplier slot holding whatever it held before.
        Object t876 = mul(_n(((Element) el[115]).getValue()), el[228]);
        Object t877 = round(_n(t876), el[37]);
        Object t878 = eq(_n(((Element) el[78]).getValue()), _n(t877));
        if (!isTrue(t878)) failure("k88");
    }
    private void __validate125(Object[] el) {
        Object t879 = mul(_n(((Element) el[116]).getValue()), el[229]);
        Object t880 = round(_n(t879), el[37]);
        Object t881 = eq(_n(((Element) el[79]).getValue()), _n(t880));
        if (!isTrue(t881)) failure("k89");
    }
    private void __validate126(Object[] el) {
        Object t882 = mul(_n(((Element) el[117]).getValue()), el[230]);
        Object t883 = round(_n(t882), el[37]);
        Object t884 = eq(_n(((Element) el[80]).getValue()), _n(t883));
        if (!isTrue(t884)) failure("k90");
    }
    private void __validate127(Object[] el) {
        Object t885 = mul(_n(((Element) el[121]).getValue()), el[234]);
        Object t886 = round(_n(t885), el[37]);
        Object t887 = eq(_n(((Element) el[87]).getValue()), _n(t886));
        if (!isTrue(t887)) failure("k94");
    }
    private void __validate128(Object[] el) {
        Object t888 = mul(_n(((Element) el[122]).getValue()), el[235]);
        Object t889 = round(_n(t888), el[37]);
        Object t890 = eq(_n(((Element) el[88]).getValue()), _n(t889));
        if (!isTrue(t890)) failure("k95");
    }
    private void __validate129(Object[] el) {
        Object t891 = mul(_n(((Element) el[123]).getValue()), el[236]);
        Object t892 = round(_n(t891), el[37]);
        Object t893 = eq(_n(((Element) el[89]).getValue()), _n(t892));
        if (!isTrue(t893)) failure("k96");
    }
    private void __validate130(Object[] el) {
        Object t894 = mul(_n(((Element) el[118]).getValue()), el[231]);
        Object t895 = round(_n(t894), el[37]);
        Object t896 = eq(_n(((Element) el[81]).getValue()), _n(t895));
        if (!isTrue(t896)) failure("k_100");
    }
    private void __validate131(Object[] el) {
        Object t897 = mul(_n(((Element) el[119]).getValue()), el[232]);
        Object t898 = round(_n(t897), el[37]);
        Object t899 = eq(_n(((Element) el[82]).getValue()), _n(t898));
        if (!isTrue(t899)) failure("k_101");
    }
    private void __validate132(Object[] el) {
        Object t900 = mul(_n(((Element) el[120]).getValue()), el[233]);
        Object t901 = round(_n(t900), el[37]);
        Object t902 = eq(_n(((Element) el[83]).getValue()), _n(t901));
        if (!isTrue(t902)) failure("k_102");
    }
    private void __validate133(Object[] el) {
        Object t903 = mul(_n(((Element) el[124]).getValue()), el[237]);
        Object t904 = round(_n(t903), el[37]);
        Object t905 = eq(_n(((Element) el[84]).getValue()), _n(t904));
        if (!isTrue(t905)) failure("k_103");
    }
    private void __validate134(Object[] el) {
        Object t906 = mul(_n(((Element) el[125]).getValue()), el[45]);
        Object t907 = round(_n(t906), el[37]);
        Object t908 = eq(_n(((Element) el[85]).getValue()), _n(t907));
        if (!isTrue(t908)) failure("k_104");
    }
    private void __validate135(Object[] el) {
        Object t909 = mul(_n(((Element) el[126]).getValue()), el[238]);
        Object t910 = round(_n(t909), el[37]);
        Object t911 = eq(_n(((Element) el[86]).getValue()), _n(t910));
        if (!isTrue(t911)) failure("k_105");
    }
    private void __validate136(Object[] el) {
        Object t912 = is(((Element) el[210]).getValue());
        // Each f808 field is looked up by name through the inherited field method and kept in
        // el[239] to el[243]. __validate137 reads those slots without looking them up again, so it
        // must follow this method.
        el[239] = field("f808c1");
        // All five stored values are compared with el[2] and chained through and after the is test
        // on el[210]; the chain becomes the first operand of imp with el[12].
        Object t913 = eq(_n(((Element) el[239]).getValue()), el[2]);
        Object t914 = and(_t(t912), _t(t913));
        el[240] = field("f808c2");
        Object t915 = eq(_n(((Element) el[240]).getValue()), el[2]);
        Object t916 = and(_t(t914), _t(t915));
        el[241] = field("f808c3");
        Object t917 = eq(_n(((Element) el[241]).getValue()), el[2]);
        Object t918 = and(_t(t916), _t(t917));
        el[242] = field("f808c4");
        Object t919 = eq(_n(((Element) el[242]).getValue()), el[2]);
        Object t920 = and(_t(t918), _t(t919));
        el[243] = field("f808c5");
        Object t921 = eq(_n(((Element) el[243]).getValue()), el[2]);
        Object t922 = and(_t(t920), _t(t921));
        Object t923 = imp(_t(t922), el[12]);
        if (!isTrue(t923)) failure("k_112a");
    }
    private void __validate137(Object[] el) {
        Object t924 = is(((Element) el[210]).getValue());
        // Mirrors __validate136 from the other side: the is result on el[210] goes through not,
        // and the five stored f808 values are each compared with el[152] and joined with or before
        // the final and.
        Object t925 = not(_t(t924));
        Object t926 = eq(_n(((Element) el[239]).getValue()), el[152]);
        Object t927 = eq(_n(((Element) el[240]).getValue()), el[152]);
        Object t928 = or(_t(t926), _t(t927));
        Object t929 = eq(_n(((Element) el[241]).getValue()), el[152]);
        Object t930 = or(_t(t928), _t(t929));
        Object t931 = eq(_n(((Element) el[242]).getValue()), el[152]);
        Object t932 = or(_t(t930), _t(t931));
        Object t933 = eq(_n(((Element) el[243]).getValue()), el[152]);
        Object t934 = or(_t(t932), _t(t933));
        Object t935 = and(_t(t925), _t(t934));
        Object t936 = imp(_t(t935), el[12]);
        if (!isTrue(t936)) failure("k_112b");
    }
    private void __validate138(Object[] el) {
        Object t937 = mul(_n(((Element) el[7]).getValue()), el[235]);
        Object t938 = round(_n(t937), el[37]);
        Object t939 = eq(_n(((Element) el[104]).getValue()), _n(t938));
        if (!isTrue(t939)) failure("k_113");
    }
    private void __validate139(Object[] el) {
        Object t940 = is(((Element) el[112]).getValue());
        // f646 is kept in el[244] and read again by __validate143.
        el[244] = field("f646");
        Object t941 = is(((Element) el[244]).getValue());
        Object t942 = or(_t(t940), _t(t941));
        Object t943 = is(((Element) el[9]).getValue());
        Object t944 = not(_t(t943));
        Object t945 = is(((Element) el[135]).getValue());
        Object t946 = not(_t(t945));
        Object t947 = and(_t(t944), _t(t946));
        Object t948 = and(_t(t942), _t(t947));
        Object t949 = imp(_t(t948), el[12]);
        if (!isTrue(t949)) failure("k_114");
    }
    private void __validate140(Object[] el) {
        Object t950 = is(((Element) el[111]).getValue());
        Object t951 = ne(_n(((Element) el[111]).getValue()), el[2]);
        Object t952 = and(_t(t950), _t(t951));
        // f644 and f645 go into el[245] and el[246], which __validate143 also reads, so this
        // method and __validate139 must both precede it.
        el[245] = field("f644");
        Object t953 = is(((Element) el[245]).getValue());
        Object t954 = ne(_n(((Element) el[245]).getValue()), el[2]);
        Object t955 = and(_t(t953), _t(t954));
        Object t956 = or(_t(t952), _t(t955));
        el[246] = field("f645");
        Object t957 = is(((Element) el[246]).getValue());
        Object t958 = ne(_n(((Element) el[246]).getValue()), el[2]);
        Object t959 = and(_t(t957), _t(t958));
        Object t960 = or(_t(t956), _t(t959));
        Object t961 = is(((Element) el[221]).getValue());
        Object t962 = ne(_n(((Element) el[221]).getValue()), el[2]);
        Object t963 = and(_t(t961), _t(t962));
        // Here imp takes its second operand from the el[221] test instead of el[12]. Its first
        // operand is the or of three is-and-ne pairs, on el[111], f644 and f645, each compared
        // with el[2].
        Object t964 = imp(_t(t960), _t(t963));
        if (!isTrue(t964)) failure("k_999");
    }
    private void __validate141(Object[] el) {
        // The left side is the el[11] value passed through add with el[2]; the right side, built
        // below, is the sum of two terms produced by cond.
        Object t965 = add(_n(((Element) el[11]).getValue()), el[2]);
        Object t966 = is(((Element) el[206]).getValue());
        Object t967 = _n("-30");
        Object t968 = lt(_n(((Element) el[206]).getValue()), t967);
        Object t969 = and(_t(t966), _t(t968));
        Object t970 = minus(_n(((Element) el[206]).getValue()));
        // cond receives the _n tag, the test on el[206] (is, and lt against -30), the negated
        // el[206] value from minus, and el[2] for both remaining arguments.
        Object t971 = cond("_n", _t(t969), t970, el[2], el[2]);
        Object t972 = is(((Element) el[151]).getValue());
        // el[247] holds 30 for the gt test on el[151] and is reused by __validate142 against
        // el[206], so __validate141 must run first.
        el[247] = _n("30");
        Object t973 = gt(_n(((Element) el[151]).getValue()), el[247]);
        Object t974 = and(_t(t972), _t(t973));
        // Unlike the first term, this cond is given the raw el[151] value with no minus applied.
        Object t975 = cond("_n", _t(t974), ((Element) el[151]).getValue(), el[2], el[2]);
        Object t976 = add(_n(t971), _n(t975));
        Object t977 = gte(_n(t965), _n(t976));
        if (!isTrue(t977)) failure("k999a");
    }
    private void __validate142(Object[] el) {
        Object t978 = add(_n(((Element) el[97]).getValue()), el[2]);
        // Counterpart of __validate141 with the roles swapped: el[206] is tested with gt against
        // el[247] and el[151] with lt against el[2], and the el[97] value forms the left side of
        // gte.
        Object t979 = is(((Element) el[206]).getValue());
        Object t980 = gt(_n(((Element) el[206]).getValue()), el[247]);
        Object t981 = and(_t(t979), _t(t980));
        Object t982 = cond("_n", _t(t981), ((Element) el[206]).getValue(), el[2], el[2]);
        Object t983 = is(((Element) el[151]).getValue());
        Object t984 = lt(_n(((Element) el[151]).getValue()), el[2]);
        Object t985 = and(_t(t983), _t(t984));
        Object t986 = minus(_n(((Element) el[151]).getValue()));
        Object t987 = cond("_n", _t(t985), t986, el[2], el[2]);
        Object t988 = add(_n(t982), _n(t987));
        Object t989 = gte(_n(t978), _n(t988));
        if (!isTrue(t989)) failure("k_999a");
    }
    private void __validate143(Object[] el) {
        // f647 is the only field looked up locally; its value is compared with the running sum of
        // el[113] and then the stored f644, f645 and f646 values, in that order.
        Object t990 = field("f647");
        // el[113] goes to _n directly, not through an Element cast and getValue as the other three
        // addends do.
        Object t991 = add(_n(el[113]), _n(((Element) el[245]).getValue()));
        Object t992 = add(_n(t991), _n(((Element) el[246]).getValue()));
        Object t993 = add(_n(t992), _n(((Element) el[244]).getValue()));
        Object t994 = eq(_n(((Element) t990).getValue()), _n(t993));
        if (!isTrue(t994)) failure("k93");
    }
    private void __validate144(Object[] el) {
        // __validate144 to __validate151 repeat the product check for slots 31 to 34 and 128 to
        // 131, reusing el[233], el[228] and el[235] as well as the el[248] constant written in
        // __validate145.
        Object t995 = mul(_n(((Element) el[31]).getValue()), el[233]);
        Object t996 = round(_n(t995), el[37]);
        Object t997 = eq(_n(((Element) el[61]).getValue()), _n(t996));
        if (!isTrue(t997)) failure("k_1000");
    }
    private void __validate145(Object[] el) {
        // el[248] is set only here and read again by __validate149.
        el[248] = _n("0.065");
        Object t998 = mul(_n(((Element) el[32]).getValue()), el[248]);
        Object t999 = round(_n(t998), el[37]);
        Object t1000 = eq(_n(((Element) el[62]).getValue()), _n(t999));
        if (!isTrue(t1000)) failure("k_1001");
    }
    private void __validate146(Object[] el) {
        Object t1001 = mul(_n(((Element) el[33]).getValue()), el[228]);
        Object t1002 = round(_n(t1001), el[37]);
        Object t1003 = eq(_n(((Element) el[63]).getValue()), _n(t1002));
        if (!isTrue(t1003)) failure("k_1002");
    }
    private void __validate147(Object[] el) {
        Object t1004 = mul(_n(((Element) el[34]).getValue()), el[235]);
        Object t1005 = round(_n(t1004), el[37]);
        Object t1006 = eq(_n(((Element) el[64]).getValue()), _n(t1005));
        if (!isTrue(t1006)) failure("k_1003");
    }
    private void __validate148(Object[] el) {
        Object t1007 = mul(_n(((Element) el[128]).getValue()), el[233]);
        Object t1008 = round(_n(t1007), el[37]);
        Object t1009 = eq(_n(((Element) el[91]).getValue()), _n(t1008));
        if (!isTrue(t1009)) failure("k_1004");
    }
    private void __validate149(Object[] el) {
        Object t1010 = mul(_n(((Element) el[129]).getValue()), el[248]);
        Object t1011 = round(_n(t1010), el[37]);
        Object t1012 = eq(_n(((Element) el[92]).getValue()), _n(t1011));
        if (!isTrue(t1012)) failure("k_1005");
    }
    private void __validate150(Object[] el) {
        Object t1013 = mul(_n(((Element) el[130]).getValue()), el[228]);
        Object t1014 = round(_n(t1013), el[37]);
        Object t1015 = eq(_n(((Element) el[93]).getValue()), _n(t1014));
        if (!isTrue(t1015)) failure("k_1006");
    }
    private void __validate151(Object[] el) {
        Object t1016 = mul(_n(((Element) el[131]).getValue()), el[235]);
        Object t1017 = round(_n(t1016), el[37]);
        Object t1018 = eq(_n(((Element) el[94]).getValue()), _n(t1017));
        if (!isTrue(t1018)) failure("k_1007");
    }

    /**
     * One-slot holder for calctableh_c2's argument, shared by every call on this instance; each
     * call overwrites slot 0 before it reads it.
     */
    private final Object[] calctableh_c2 = new Object[1];
    protected Object calctableh_c2(Element el) {
        // trace receives the method name first, and then the argument is stored so that the cond
        // below reads c3 from calctableh_c2[0].
        trace("calctableh_c2"); calctableh_c2[0] = el;
        // only evaluated while table h is enabled
        if (isTrue(((Element) ((Element) field("tableh")).field("isenabled")).getValue())) {
            // cond gets an empty tag, the value of the stored element's c3 sub-field, null, and
            // VOID for both remaining arguments.
            return cond("",
                    _t(((Element) ((Element) calctableh_c2[0]).field("c3")).getValue()),
                    null,
                    VOID,
                    VOID
            );
        }
        // Reached when isTrue rejects the isenabled value of tableh; the method then returns null
        // without calling cond.
        return null;
    }
}
