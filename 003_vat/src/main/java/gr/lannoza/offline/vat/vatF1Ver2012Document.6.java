/*
 * Checks a set of cross-field rules over a form's values and reports each broken rule by calling
 * failure with its own code. Every method takes the shared slot array l. It reads Element values
 * and fields from l, or from this evaluator's own field lookup, and combines them with the
 * inherited arithmetic and logic helpers. Most rules are written as imp(condition, check), so they
 * only apply when their condition holds. The array is also a scratch store: earlier methods cache
 * fields and flags into slots 176 and up, and later methods read them, so the methods must run in
 * ascending order. Five row elements (l[3], l[154], l[160], l[165], l[171]) are checked one row at
 * a time, and their columns are then totalled against l[0].
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * CALCULATION sheet for @<code>vat.f1.Ver2012.Document</code>.
 */
public final class vatF1Ver2012Document extends TrclEvaluator
{
    /**
     * For the row in l[3], checks that c7 equals c6 scaled by the part of l[6] left after taking
     * away v, the value of l[4]: round(c6 × (l[6] − v) / l[6], l[37]). The check applies only when
     * is holds for v and c3 is not true.
     */
    private void __validate42(Object[] l)
    {
        Object t = (Object) is(((Element) l[4]).getValue())
                ;
        Object _DEP = ((Element) l[3]).field("c3")
                ;
        // The negated c3 flag is kept in l[176] because __validate47 reuses it as the guard for
        // the same row instead of reading c3 again.
        l[176] = not(_t(((Element) _DEP).getValue()))
                ;
        Object t3 = _t(t);
        Object t4 = _t(l[176]);
        Object __tcond = (Object) and(t3, t4)
                ;
        // c7 and c6 are cached in l[177] and l[178] so that the column totals in __validate55 and
        // __validate54 can sum them without fetching them again; if this method does not run,
        // those slots stay unset.
        l[177] = ((Element) l[3]).field("c7")
                ;
        l[178] = ((Element) l[3]).field("c6")
                ;
        // The steps go subtraction, multiplication, division, then rounding. Only the final
        // quotient is rounded, so anyone reordering these steps must keep round last.
        Object _EXP_1 = sub(l[6], _n(((Element) l[4]).getValue()))
                ;
        Object _EXP_2 = mul(_n(((Element) l[178]).getValue()), _n(_EXP_1))
                ;
        Object _EXP_3 = div(_n(_EXP_2), l[6])
                ;
        Object _EXP_4 = round(_n(_EXP_3), l[37])
                ;
        // The comparison is exact equality after rounding, so a c7 that differs from the rounded
        // figure by any amount breaks the rule.
        Object c5 = (Object) eq(_n(((Element) l[177]).getValue()), _n(_EXP_4))
                ;
        // Only a true guard together with an unequal c7 reaches failure. Every row rule below has
        // this same guard-then-check shape.
        Object __imply1 = (Object) imp(_t(__tcond), _t(c5))
                ;
        if (!isTrue(__imply1))
            failure("k091")
                ;
    }
    /**
     * The same c7 rule for the row in l[154], with l[155] supplying v and l[156] as the ready-made
     * guard flag. This formula adds a factor l[170] and divides by l[159] instead of l[6]:
     * round(c6 × l[170] × (l[6] − v) / l[159], l[37]).
     */
    private void __validate43(Object[] l)
    {
        Object t = (Object) is(((Element) l[155]).getValue())
                ;
        Object t5 = _t(t);
        Object t6 = _t(l[156]);
        Object __tcond = (Object) and(t5, t6)
                ;
        // l[179] and l[180] receive this row's c7 and c6 for the column totals later on.
        l[179] = ((Element) l[154]).field("c7")
                ;
        l[180] = ((Element) l[154]).field("c6")
                ;
        Object _EXP_1 = mul(_n(((Element) l[180]).getValue()), l[170])
                ;
        Object _EXP_2 = sub(l[6], _n(((Element) l[155]).getValue()))
                ;
        Object _EXP_3 = mul(_n(_EXP_1), _n(_EXP_2))
                ;
        Object _EXP_4 = div(_n(_EXP_3), l[159])
                ;
        Object _EXP_5 = round(_n(_EXP_4), l[37])
                ;
        Object c7 = (Object) eq(_n(((Element) l[179]).getValue()), _n(_EXP_5))
                ;
        Object __imply2 = (Object) imp(_t(__tcond), _t(c7))
                ;
        if (!isTrue(__imply2))
            failure("k092")
                ;
    }
    /**
     * The row l[160] version of the c7 rule. The extra factor here is l[138], the guard is l[162]
     * and v comes from l[161]. Its c7 and c6 are cached in l[181] and l[182].
     */
    private void __validate44(Object[] l)
    {
        Object t = (Object) is(((Element) l[161]).getValue())
                ;
        Object t7 = _t(t);
        Object t8 = _t(l[162]);
        Object __tcond = (Object) and(t7, t8)
                ;
        l[181] = ((Element) l[160]).field("c7")
                ;
        l[182] = ((Element) l[160]).field("c6")
                ;
        Object _EXP_5 = mul(_n(((Element) l[182]).getValue()), l[138])
                ;
        Object _EXP_6 = sub(l[6], _n(((Element) l[161]).getValue()))
                ;
        Object _EXP_7 = mul(_n(_EXP_5), _n(_EXP_6))
                ;
        Object _EXP_8 = div(_n(_EXP_7), l[159])
                ;
        Object _EXP_9 = round(_n(_EXP_8), l[37])
                ;
        Object c9 = (Object) eq(_n(((Element) l[181]).getValue()), _n(_EXP_9))
                ;
        Object __imply3 = (Object) imp(_t(__tcond), _t(c9))
                ;
        if (!isTrue(__imply3))
            failure("k093")
                ;
    }
    /**
     * The row l[165] version of the c7 rule. Its extra factor is l[37], the same slot that sets
     * the rounding in every rule here. v comes from l[166] under guard l[167], and the fields are
     * cached in l[183] and l[184].
     */
    private void __validate45(Object[] l)
    {
        Object t = (Object) is(((Element) l[166]).getValue())
                ;
        Object t9 = _t(t);
        Object t10 = _t(l[167]);
        Object __tcond = (Object) and(t9, t10)
                ;
        l[183] = ((Element) l[165]).field("c7")
                ;
        l[184] = ((Element) l[165]).field("c6")
                ;
        Object _EXP_9 = mul(_n(((Element) l[184]).getValue()), l[37])
                ;
        Object _EXP_10 = sub(l[6], _n(((Element) l[166]).getValue()))
                ;
        Object _EXP_11 = mul(_n(_EXP_9), _n(_EXP_10))
                ;
        Object _EXP_12 = div(_n(_EXP_11), l[159])
                ;
        Object _EXP_13 = round(_n(_EXP_12), l[37])
                ;
        Object c11 = (Object) eq(_n(((Element) l[183]).getValue()), _n(_EXP_13))
                ;
        Object __imply4 = (Object) imp(_t(__tcond), _t(c11))
                ;
        if (!isTrue(__imply4))
            failure("k094")
                ;
    }
    /**
     * The row l[171] version with no extra factor: round(c6 × (l[6] − v) / l[159], l[37]), with v
     * from l[172] and guard l[173]. It caches l[185] and l[186], the last inputs for the c6 and c7
     * totals.
     */
    private void __validate46(Object[] l)
    {
        Object t = (Object) is(((Element) l[172]).getValue())
                ;
        Object t11 = _t(t);
        Object t12 = _t(l[173]);
        Object __tcond = (Object) and(t11, t12)
                ;
        l[185] = ((Element) l[171]).field("c7")
                ;
        l[186] = ((Element) l[171]).field("c6")
                ;
        Object _EXP_12 = sub(l[6], _n(((Element) l[172]).getValue()))
                ;
        Object _EXP_13 = mul(_n(((Element) l[186]).getValue()), _n(_EXP_12))
                ;
        Object _EXP_14 = div(_n(_EXP_13), l[159])
                ;
        Object _EXP_15 = round(_n(_EXP_14), l[37])
                ;
        Object c13 = (Object) eq(_n(((Element) l[185]).getValue()), _n(_EXP_15))
                ;
        Object __imply5 = (Object) imp(_t(__tcond), _t(c13))
                ;
        if (!isTrue(__imply5))
            failure("k095")
                ;
    }
    /**
     * The companion c9 rule for row l[3]: c9 must equal round(c8 × v / l[6], l[37]), with v from
     * l[4]. The c7 rule uses the remainder l[6] − v, while this one uses v itself. The guard
     * reuses l[176], so __validate42 must already have run or that slot is unset.
     */
    private void __validate47(Object[] l)
    {
        Object t = (Object) is(((Element) l[4]).getValue())
                ;
        Object t13 = _t(t);
        Object t14 = _t(l[176]);
        Object __tcond = (Object) and(t13, t14)
                ;
        // c9 and c8 go to l[187] and l[188] for __validate57 and __validate56.
        l[187] = ((Element) l[3]).field("c9")
                ;
        l[188] = ((Element) l[3]).field("c8")
                ;
        Object _EXP_14 = mul(_n(((Element) l[188]).getValue()), _n(((Element) l[4]).getValue()))
                ;
        Object _EXP_15 = div(_n(_EXP_14), l[6])
                ;
        Object _EXP_16 = round(_n(_EXP_15), l[37])
                ;
        Object c7 = (Object) eq(_n(((Element) l[187]).getValue()), _n(_EXP_16))
                ;
        Object __imply6 = (Object) imp(_t(__tcond), _t(c7))
                ;
        if (!isTrue(__imply6))
            failure("k096")
                ;
    }
    /**
     * The c9 rule for row l[154]: round(c8 × l[170] × v / l[159], l[37]), with v from l[155] and
     * guard l[156]. It caches l[189] and l[190].
     */
    private void __validate48(Object[] l)
    {
        Object t = (Object) is(((Element) l[155]).getValue())
                ;
        Object t15 = _t(t);
        Object t16 = _t(l[156]);
        Object __tcond = (Object) and(t15, t16)
                ;
        l[189] = ((Element) l[154]).field("c9")
                ;
        l[190] = ((Element) l[154]).field("c8")
                ;
        Object _EXP_17 = mul(_n(((Element) l[190]).getValue()), l[170])
                ;
        Object _EXP_18 = mul(_n(_EXP_17), _n(((Element) l[155]).getValue()))
                ;
        Object _EXP_19 = div(_n(_EXP_18), l[159])
                ;
        Object _EXP_20 = round(_n(_EXP_19), l[37])
                ;
        Object c9 = (Object) eq(_n(((Element) l[189]).getValue()), _n(_EXP_20))
                ;
        Object __imply7 = (Object) imp(_t(__tcond), _t(c9))
                ;
        if (!isTrue(__imply7))
            failure("k097")
                ;
    }
    /**
     * The c9 rule for row l[160], with factor l[138], v from l[161] and guard l[162]. It caches
     * l[191] and l[192].
     */
    private void __validate49(Object[] l)
    {
        Object t = (Object) is(((Element) l[161]).getValue())
                ;
        Object t17 = _t(t);
        Object t18 = _t(l[162]);
        Object __tcond = (Object) and(t17, t18)
                ;
        l[191] = ((Element) l[160]).field("c9")
                ;
        l[192] = ((Element) l[160]).field("c8")
                ;
        Object _EXP_20 = mul(_n(((Element) l[192]).getValue()), l[138])
                ;
        Object _EXP_21 = mul(_n(_EXP_20), _n(((Element) l[161]).getValue()))
                ;
        Object _EXP_22 = div(_n(_EXP_21), l[159])
                ;
        Object _EXP_23 = round(_n(_EXP_22), l[37])
                ;
        Object c9 = (Object) eq(_n(((Element) l[191]).getValue()), _n(_EXP_23))
                ;
        Object __imply8 = (Object) imp(_t(__tcond), _t(c9))
                ;
        if (!isTrue(__imply8))
            failure("k098")
                ;
    }
    /**
     * The c9 rule for row l[165], with factor l[37], v from l[166] and guard l[167]. It caches
     * l[193] and l[194].
     */
    private void __validate50(Object[] l)
    {
        Object t = (Object) is(((Element) l[166]).getValue())
                ;
        Object t19 = _t(t);
        Object t20 = _t(l[167]);
        Object __tcond = (Object) and(t19, t20)
                ;
        l[193] = ((Element) l[165]).field("c9")
                ;
        l[194] = ((Element) l[165]).field("c8")
                ;
        Object _EXP_22 = mul(_n(((Element) l[194]).getValue()), l[37])
                ;
        Object _EXP_23 = mul(_n(_EXP_22), _n(((Element) l[166]).getValue()))
                ;
        Object _EXP_24 = div(_n(_EXP_23), l[159])
                ;
        Object _EXP_25 = round(_n(_EXP_24), l[37])
                ;
        Object c11 = (Object) eq(_n(((Element) l[193]).getValue()), _n(_EXP_25))
                ;
        Object __imply9 = (Object) imp(_t(__tcond), _t(c11))
                ;
        if (!isTrue(__imply9))
            failure("k099")
                ;
    }
    /**
     * The c9 rule for row l[171] with no extra factor: round(c8 × v / l[159], l[37]). It caches
     * l[195] and l[196].
     */
    private void __validate51(Object[] l)
    {
        Object t = (Object) is(((Element) l[172]).getValue())
                ;
        Object t21 = _t(t);
        Object t22 = _t(l[173]);
        Object __tcond = (Object) and(t21, t22)
                ;
        l[195] = ((Element) l[171]).field("c9")
                ;
        l[196] = ((Element) l[171]).field("c8")
                ;
        Object _EXP_25 = mul(_n(((Element) l[196]).getValue()), _n(((Element) l[172]).getValue()))
                ;
        Object _EXP_26 = div(_n(_EXP_25), l[159])
                ;
        Object _EXP_27 = round(_n(_EXP_26), l[37])
                ;
        Object c13 = (Object) eq(_n(((Element) l[195]).getValue()), _n(_EXP_27))
                ;
        Object __imply10 = (Object) imp(_t(__tcond), _t(c13))
                ;
        if (!isTrue(__imply10))
            failure("k100")
                ;
    }
    /**
     * Checks that the total c4t on l[0] equals row l[3]'s c4 plus the values of l[158], l[164],
     * l[169] and l[175]. This is a plain equality, not an implication, so no flag can switch it
     * off. For example, parts 10, 20, 0, 5 and 5 need a c4t of 40.
     */
    private void __validate52(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c4t")
                ;
        Object _EXP_27 = ((Element) l[3]).field("c4")
                ;
        Object _EXP_28 = add(_n(((Element) _EXP_27).getValue()), _n(((Element) l[158]).getValue()))
                ;
        Object _EXP_29 = add(_n(_EXP_28), _n(((Element) l[164]).getValue()))
                ;
        Object _EXP_30 = add(_n(_EXP_29), _n(((Element) l[169]).getValue()))
                ;
        Object _EXP_31 = add(_n(_EXP_30), _n(((Element) l[175]).getValue()))
                ;
        Object __check11 = eq(_n(((Element) _DEP).getValue()), _n(_EXP_31))
                ;
        if (!isTrue(__check11))
            failure("k101")
                ;
    }
    /**
     * The same sum rule for c5t, using row l[3]'s c5 and l[157], l[163], l[168] and l[174]. c5t is
     * kept in l[197] for the balance check in __validate59.
     */
    private void __validate53(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c5t")
                ;
        l[197] = _DEP
                ;
        Object _EXP_30 = ((Element) l[3]).field("c5")
                ;
        Object _EXP_31 = add(_n(((Element) _EXP_30).getValue()), _n(((Element) l[157]).getValue()))
                ;
        Object _EXP_32 = add(_n(_EXP_31), _n(((Element) l[163]).getValue()))
                ;
        Object _EXP_33 = add(_n(_EXP_32), _n(((Element) l[168]).getValue()))
                ;
        Object _EXP_34 = add(_n(_EXP_33), _n(((Element) l[174]).getValue()))
                ;
        Object __check12 = eq(_n(((Element) l[197]).getValue()), _n(_EXP_34))
                ;
        if (!isTrue(__check12))
            failure("k102")
                ;
    }
    /**
     * c6t must equal the sum of the five cached c6 fields in the even slots l[178] to l[186]. This
     * relies on all five c7 row rules having stored them first.
     */
    private void __validate54(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c6t")
                ;
        Object _EXP_36 = add(_n(((Element) l[178]).getValue()), _n(((Element) l[180]).getValue()))
                ;
        Object _EXP_37 = add(_n(_EXP_36), _n(((Element) l[182]).getValue()))
                ;
        Object _EXP_38 = add(_n(_EXP_37), _n(((Element) l[184]).getValue()))
                ;
        Object _EXP_39 = add(_n(_EXP_38), _n(((Element) l[186]).getValue()))
                ;
        Object __check13 = eq(_n(((Element) _DEP).getValue()), _n(_EXP_39))
                ;
        if (!isTrue(__check13))
            failure("k103")
                ;
    }
    /**
     * c7t is checked against the five cached c7 fields in the odd slots l[177] to l[185]. c7t
     * itself goes to l[198] for __validate59.
     */
    private void __validate55(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c7t")
                ;
        l[198] = _DEP
                ;
        Object _EXP_38 = add(_n(((Element) l[177]).getValue()), _n(((Element) l[179]).getValue()))
                ;
        Object _EXP_39 = add(_n(_EXP_38), _n(((Element) l[181]).getValue()))
                ;
        Object _EXP_40 = add(_n(_EXP_39), _n(((Element) l[183]).getValue()))
                ;
        Object _EXP_41 = add(_n(_EXP_40), _n(((Element) l[185]).getValue()))
                ;
        Object __check14 = eq(_n(((Element) l[198]).getValue()), _n(_EXP_41))
                ;
        if (!isTrue(__check14))
            failure("k104")
                ;
    }
    /**
     * c8t is checked against the cached c8 fields in l[188] to l[196], which the c9 row rules
     * filled.
     */
    private void __validate56(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c8t")
                ;
        Object _EXP_41 = add(_n(((Element) l[188]).getValue()), _n(((Element) l[190]).getValue()))
                ;
        Object _EXP_42 = add(_n(_EXP_41), _n(((Element) l[192]).getValue()))
                ;
        Object _EXP_43 = add(_n(_EXP_42), _n(((Element) l[194]).getValue()))
                ;
        Object _EXP_44 = add(_n(_EXP_43), _n(((Element) l[196]).getValue()))
                ;
        Object __check15 = eq(_n(((Element) _DEP).getValue()), _n(_EXP_44))
                ;
        if (!isTrue(__check15))
            failure("k105")
                ;
    }
    /**
     * c9t is checked against the cached c9 fields in l[187] to l[195], and c9t is stored in
     * l[199].
     */
    private void __validate57(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c9t")
                ;
        l[199] = _DEP
                ;
        Object _EXP_44 = add(_n(((Element) l[187]).getValue()), _n(((Element) l[189]).getValue()))
                ;
        Object _EXP_45 = add(_n(_EXP_44), _n(((Element) l[191]).getValue()))
                ;
        Object _EXP_46 = add(_n(_EXP_45), _n(((Element) l[193]).getValue()))
                ;
        Object _EXP_47 = add(_n(_EXP_46), _n(((Element) l[195]).getValue()))
                ;
        Object __check16 = eq(_n(((Element) l[199]).getValue()), _n(_EXP_47))
                ;
        if (!isTrue(__check16))
            failure("k106")
                ;
    }
    /**
     * c10t must equal the sum of c10 across all five rows. Unlike the other columns, c10 is read
     * here rather than in a row rule. Each row's c10 is cached in l[201] to l[205], and c10t in
     * l[200].
     */
    private void __validate58(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("c10t")
                ;
        l[200] = _DEP
                ;
        Object _EXP_47 = ((Element) l[3]).field("c10")
                ;
        l[201] = _EXP_47
                ;
        Object _EXP_48 = ((Element) l[154]).field("c10")
                ;
        l[202] = _EXP_48
                ;
        Object _EXP_49 = add(_n(((Element) _EXP_47).getValue()), _n(((Element) _EXP_48).getValue()))
                ;
        Object _EXP_50 = ((Element) l[160]).field("c10")
                ;
        l[203] = _EXP_50
                ;
        Object _EXP_51 = add(_n(_EXP_49), _n(((Element) _EXP_50).getValue()))
                ;
        Object _EXP_52 = ((Element) l[165]).field("c10")
                ;
        l[204] = _EXP_52
                ;
        Object _EXP_53 = add(_n(_EXP_51), _n(((Element) _EXP_52).getValue()))
                ;
        Object _EXP_54 = ((Element) l[171]).field("c10")
                ;
        l[205] = _EXP_54
                ;
        Object _EXP_55 = add(_n(_EXP_53), _n(((Element) _EXP_54).getValue()))
                ;
        Object __check17 = eq(_n(((Element) l[200]).getValue()), _n(_EXP_55))
                ;
        if (!isTrue(__check17))
            failure("k107")
                ;
    }
    /**
     * f507 must equal c5t + c7t − c9t + c10t, read from the slots the total rules filled. With c5t
     * 100, c7t 30, c9t 20 and c10t 5, the expected f507 is 115. All four of those methods must run
     * before this one.
     */
    private void __validate59(Object[] l)
    {
        Object _DEP = ((Element) l[0]).field("f507")
                ;
        l[206] = _DEP
                ;
        Object _EXP_55 = add(_n(((Element) l[197]).getValue()), _n(((Element) l[198]).getValue()))
                ;
        Object _EXP_56 = sub(_n(_EXP_55), _n(((Element) l[199]).getValue()))
                ;
        Object _EXP_57 = add(_n(_EXP_56), _n(((Element) l[200]).getValue()))
                ;
        Object __check18 = eq(_n(((Element) _DEP).getValue()), _n(_EXP_57))
                ;
        if (!isTrue(__check18))
            failure("k108")
                ;
    }
    /**
     * f911 must equal the plain sum f901 + … + f910. All of these are taken from this evaluator's
     * own field lookup rather than from an Element in l. Only f905 and f910 are also cached, in
     * l[207] and l[208].
     */
    private void __validate60(Object[] l)
    {
        Object _DEP = field("f911")
                ;
        Object _EXP_58 = field("f901")
                ;
        Object _EXP_59 = add(_n(((Element) _EXP_58).getValue()), _n(((Element) field("f902")).getValue()))
                ;
        Object _EXP_60 = add(_n(_EXP_59), _n(((Element) field("f903")).getValue()))
                ;
        Object _EXP_61 = add(_n(_EXP_60), _n(((Element) field("f904")).getValue()))
                ;
        Object _EXP_62 = field("f905")
                ;
        l[207] = _EXP_62
                ;
        Object _EXP_63 = add(_n(_EXP_61), _n(((Element) _EXP_62).getValue()))
                ;
        Object _EXP_64 = field("f906")
                ;
        Object _EXP_65 = add(_n(_EXP_63), _n(((Element) _EXP_64).getValue()))
                ;
        Object _EXP_66 = field("f907")
                ;
        Object _EXP_67 = add(_n(_EXP_65), _n(((Element) _EXP_66).getValue()))
                ;
        Object _EXP_68 = field("f908")
                ;
        Object _EXP_69 = add(_n(_EXP_67), _n(((Element) _EXP_68).getValue()))
                ;
        Object _EXP_70 = field("f909")
                ;
        Object _EXP_71 = add(_n(_EXP_69), _n(((Element) _EXP_70).getValue()))
                ;
        Object _EXP_72 = field("f910")
                ;
        l[208] = _EXP_72
                ;
        Object _EXP_73 = add(_n(_EXP_71), _n(((Element) _EXP_72).getValue()))
                ;
        Object __check19 = eq(_n(((Element) _DEP).getValue()), _n(_EXP_73))
                ;
        if (!isTrue(__check19))
            failure("k109")
                ;
    }
    /**
     * f802 is compared with a chosen value. When is holds for l[110], the value is l[110] − f803;
     * otherwise it is l[109], with cond making the choice. f802, f803 and the difference are
     * cached in l[209], l[210] and l[211] for __validate64 to __validate67.
     */
    private void __validate61(Object[] l)
    {
        Object _DEP = field("f802")
                ;
        l[209] = _DEP
                ;
        Object t23 = (Object) is(((Element) l[110]).getValue())
                ;
        Object _DEP_74 = field("f803")
                ;
        l[210] = _DEP_74
                ;
        // The difference is worked out before the branch is chosen, so l[211] is filled for
        // __validate64 whichever branch cond takes.
        Object _EXP_75 = sub(_n(((Element) l[110]).getValue()), _n(((Element) _DEP_74).getValue()))
                ;
        l[211] = _EXP_75
                ;
        Object _IF_76 = cond("_n", _t(t23), _EXP_75, l[109], VOID)
                ;
        Object __check20 = eq(_n(((Element) _DEP).getValue()), _n(_IF_76))
                ;
        if (!isTrue(__check20))
            failure("k803")
                ;
    }
    /**
     * When is holds for l[107] and flag l[140] holds, flag l[141] must hold as well.
     */
    private void __validate62(Object[] l)
    {
        Object t = (Object) is(((Element) l[107]).getValue())
                ;
        Object t24 = _t(t);
        Object t25 = _t(l[140]);
        Object c4 = (Object) and(t24, t25)
                ;
        Object __imply21 = (Object) imp(_t(c4), _t(l[141]))
                ;
        if (!isTrue(__imply21))
            failure("k813a")
                ;
    }
    /**
     * When is holds for l[107] and flag l[139] holds, l[10] must equal l[107] + f812. f812 is
     * cached in l[212].
     */
    private void __validate63(Object[] l)
    {
        Object t = (Object) is(((Element) l[107]).getValue())
                ;
        Object t26 = _t(t);
        Object t27 = _t(l[139]);
        Object c4 = (Object) and(t26, t27)
                ;
        Object _DEP = field("f812")
                ;
        l[212] = _DEP
                ;
        Object _EXP_77 = add(_n(((Element) l[107]).getValue()), _n(((Element) _DEP).getValue()))
                ;
        Object _EXP_78 = eq(_n(((Element) l[10]).getValue()), _n(_EXP_77))
                ;
        Object __imply22 = (Object) imp(_t(c4), _t(_EXP_78))
                ;
        if (!isTrue(__imply22))
            failure("k813b")
                ;
    }
    /**
     * Repeats the f802 comparison with both sides rounded by l[37], but only when is holds for
     * both f803 (l[210]) and l[110]. In that case it checks the subtraction branch of __validate61
     * after rounding, so __validate61 must have run first.
     */
    private void __validate64(Object[] l)
    {
        Object t = (Object) is(((Element) l[210]).getValue())
                ;
        Object t28 = _t(t);
        Object t29 = _t(is(((Element) l[110]).getValue()));
        Object _EXP_79 = and(t28, t29)
                ;
        Object _EXP_80 = round(_n(((Element) l[209]).getValue()), l[37])
                ;
        Object _EXP_81 = round(_n(l[211]), l[37])
                ;
        Object _EXP_82 = eq(_n(_EXP_80), _n(_EXP_81))
                ;
        Object __imply23 = (Object) imp(_t(_EXP_79), _t(_EXP_82))
                ;
        if (!isTrue(__imply23))
            failure("k803v")
                ;
    }
    /**
     * is holding for l[107] requires is to be false for f803. The rule breaks when both hold.
     */
    private void __validate65(Object[] l)
    {
        Object t = (Object) is(((Element) l[107]).getValue())
                ;
        Object _DEP = is(((Element) l[210]).getValue())
                ;
        Object _EXP_83 = not(_t(_DEP))
                ;
        Object __imply24 = (Object) imp(_t(t), _t(_EXP_83))
                ;
        if (!isTrue(__imply24))
            failure("k803811v")
                ;
    }
    /**
     * Tracing the logic: when l[12] is true the conclusion holds and nothing fails. When l[12] is
     * false, the premise reduces to is holding for f803 and f803 < l[2], and that is the case that
     * fails. When is is false for f803, every premise is false and the rule passes.
     */
    private void __validate66(Object[] l)
    {
        Object t = (Object) is(((Element) l[210]).getValue())
                ;
        Object t30 = is(((Element) l[210]).getValue())
                ;
        // l[213] holds a constant truth value. The loop in __validate68 also reads it, so this
        // method must run before that one.
        l[213] = _t(true)
                ;
        Object t31 = _t(t30);
        Object t32 = l[213];
        Object _DEP_84 = and(t31, t32)
                ;
        Object t33 = _t(_DEP_84);
        Object t34 = _t(lt(_n(((Element) l[210]).getValue()), l[2]));
        Object _EXP_85 = and(t33, t34)
                ;
        Object _EXP_86 = or(_t(_EXP_85), l[12])
                ;
        Object c8 = (Object) and(_t(t), _t(_EXP_86))
                ;
        Object __imply25 = (Object) imp(_t(c8), l[12])
                ;
        if (!isTrue(__imply25))
            failure("k803a")
                ;
    }
    /**
     * The same pattern as __validate66, but the failing case is is holding for both f803 and
     * l[110] with f803 greater than l[110]. It is again waived when l[12] is true.
     */
    private void __validate67(Object[] l)
    {
        Object t = (Object) is(((Element) l[210]).getValue())
                ;
        Object t35 = is(((Element) l[210]).getValue())
                ;
        Object t36 = _t(t35);
        Object t37 = _t(is(((Element) l[110]).getValue()));
        Object _EXP_87 = and(t36, t37)
                ;
        Object t38 = _t(_EXP_87);
        Object t39 = _t(gt(_n(((Element) l[210]).getValue()), _n(((Element) l[110]).getValue())));
        Object _EXP_88 = and(t38, t39)
                ;
        Object _EXP_89 = or(_t(_EXP_88), l[12])
                ;
        Object c8 = (Object) and(_t(t), _t(_EXP_89))
                ;
        Object __imply26 = (Object) imp(_t(c8), l[12])
                ;
        if (!isTrue(__imply26))
            failure("k803b")
                ;
    }
    /**
     * Walks the items of the list element l[1] from index 0 up to and including l[170], with
     * l[214] as the index and l[215] as the loop flag. If l[170] held 3, items 0, 1, 2 and 3 would
     * be checked, in four passes.
     */
    private void __validate68(Object[] l)
    {
        l[214] = 0
                ;
        l[215] = true
                ;
        while ((Boolean) l[215]) {
            Object c6 = lte(_n(l[214]), l[170])
                    ;
            // Once the bound is passed, the flag is cleared and continue sends control back to the
            // while test, which then exits. The index is not advanced on that pass.
            if (!isTrue(c6)) {
                l[215] = false;
                continue;
            }
            Object _CT = ((Element) l[1]).item(((Number) l[214]).intValue())
                    ;
            Object _DEP_90 = ((Element) _CT).field("c2")
                    ;
            Object c2 = is(((Element) _DEP_90).getValue())
                    ;
            Object _DEP_91 = is(((Element) _DEP_90).getValue())
                    ;
            Object t40 = _DEP_91
                    ;
            Object t41 = l[213]
                    ;
            // l[213] is constant truth here, so this conjunction reduces to is holding for the
            // item's c2.
            Object _EXP_92 = and(_t(t40), t41)
                    ;
            Object _EXP_93 = lte(_n(((Element) _DEP_90).getValue()), l[6])
                    ;
            Object t42 = _EXP_92
                    ;
            Object t43 = _EXP_93
                    ;
            Object _EXP_94 = and(_t(t42), _t(t43))
                    ;
            Object _EXP_95 = or(_t(_EXP_94), l[12])
                    ;
            // Every item whose c2 passes is must have c2 no greater than l[6], unless l[12] is
            // true.
            Object __imply27 = (Object) imp(_t(c2), _t(_EXP_95))
                    ;
            // The failure carries the item index under "$1", so each report names the item that
            // broke the rule.
            if (!isTrue(__imply27))
                failure("k0c2", new Object[] {"$1", l[214]})
                    ;
            // The increment casts to Integer, while the read above accepts any Number. In this
            // method l[214] is only ever given int values.
            l[214] = ((Integer) l[214]).intValue() + 1
                    ;
        }
    }
    /**
     * Two rules share code k704v and both constrain l[99]. Whether f009 passes is and equals
     * l[37], or passes is and equals l[2], l[99] must either fail is or equal l[2]. f009 is cached
     * in l[216].
     */
    private void __validate69(Object[] l)
    {
        Object _DEP = field("f009")
                ;
        l[216] = _DEP
                ;
        Object t44 = _t(is(((Element) _DEP).getValue()));
        Object t45 = _t(eq(_n(((Element) _DEP).getValue()), l[37]));
        Object c1 = (Object) and(t44, t45)
                ;
        Object _DEP_96 = is(((Element) l[99]).getValue())
                ;
        Object _EXP_97 = not(_t(_DEP_96))
                ;
        Object _DEP_98 = is(((Element) l[99]).getValue())
                ;
        // The comparison of l[99] with l[2] is made once and stored in l[217], and the second rule
        // below reuses it.
        Object _EXP_99 = eq(_n(((Element) l[99]).getValue()), l[2])
                ;
        l[217] = _EXP_99
                ;
        Object t47 = _t(_DEP_98)
                ;
        Object t48 = _t(_EXP_99)
                ;
        Object _EXP_100 = and(t47, t48)
                ;
        Object _EXP_101 = or(_t(_EXP_97), _t(_EXP_100))
                ;
        Object __imply28 = (Object) imp(_t(c1), _t(_EXP_101))
                ;
        if (!isTrue(__imply28))
            failure("k704v")
                ;
        // The second rule has the same conclusion as the first; only its premise compares f009
        // with l[2] instead of l[37].
        Object t49 = _t(is(((Element) _DEP).getValue()));
        Object t50 = _t(eq(_n(((Element) _DEP).getValue()), l[2]));
        Object _EXP_102 = and(t49, t50)
                ;
        Object t54 = not(_t(is(((Element) l[99]).getValue())));
        Object _EXP_103 = is(((Element) l[99]).getValue())
                ;
        Object t51 = _t(_EXP_103)
                ;
        Object t52 = _t(l[217])
                ;
        Object _DEP_104 = and(t51, t52)
                ;
        Object _EXP_105 = or(_t(t54), _t(_DEP_104))
                ;
        Object __imply29 = (Object) imp(_t(_EXP_102), _t(_EXP_105))
                ;
        if (!isTrue(__imply29))
            failure("k704v")
                ;
    }
    /**
     * If is holds for l[96] and its value is below l[2], the rule fails unless l[12] holds.
     */
    private void __validate70(Object[] l)
    {
        Object t = (Object) is(((Element) l[96]).getValue())
                ;
        Object t55 = _t(t);
        Object t56 = _t(lt(_n(((Element) l[96]).getValue()), l[2]));
        Object c2 = (Object) and(t55, t56)
                ;
        Object __imply30 = (Object) imp(_t(c2), l[12])
                ;
        if (!isTrue(__imply30))
            failure("k701a")
                ;
    }
    /**
     * The same lower-bound rule for l[97].
     */
    private void __validate71(Object[] l)
    {
        Object t = (Object) is(((Element) l[97]).getValue())
                ;
        Object t57 = _t(t);
        Object t58 = _t(lt(_n(((Element) l[97]).getValue()), l[2]));
        Object c2 = (Object) and(t57, t58)
                ;
        Object __imply31 = (Object) imp(_t(c2), l[12])
                ;
        if (!isTrue(__imply31))
            failure("k702a")
                ;
    }
    /**
     * The same lower-bound rule for l[98].
     */
    private void __validate72(Object[] l)
    {
        Object t = (Object) is(((Element) l[98]).getValue())
                ;
        Object t59 = _t(t);
        Object t60 = _t(lt(_n(((Element) l[98]).getValue()), l[2]));
        Object c2 = (Object) and(t59, t60)
                ;
        Object __imply32 = (Object) imp(_t(c2), l[12])
                ;
        if (!isTrue(__imply32))
            failure("k703a")
                ;
    }
    /**
     * The same lower-bound rule for l[99], which __validate69 also constrains.
     */
    private void __validate73(Object[] l)
    {
        Object t = (Object) is(((Element) l[99]).getValue())
                ;
        Object t61 = _t(t);
        Object t62 = _t(lt(_n(((Element) l[99]).getValue()), l[2]));
        Object c2 = (Object) and(t61, t62)
                ;
        Object __imply33 = (Object) imp(_t(c2), l[12])
                ;
        if (!isTrue(__imply33))
            failure("k704a")
                ;
    }
    /**
     * The same lower-bound rule for l[107], the slot that also guards __validate62, __validate63
     * and __validate65.
     */
    private void __validate74(Object[] l)
    {
        Object t = (Object) is(((Element) l[107]).getValue())
                ;
        Object t63 = _t(t);
        Object t64 = _t(lt(_n(((Element) l[107]).getValue()), l[2]));
        Object c3 = (Object) and(t63, t64)
                ;
        Object __imply34 = (Object) imp(_t(c3), l[12])
                ;
        if (!isTrue(__imply34))
            failure("k811c")
                ;
    }
}
