package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Runs the validation checks of this form. Each check fails with its own key ("k056", "k057" and
 * so on) when its rule is false. Methods share the __slots array, and a slot written by one check
 * is read by later ones, so the checks must run in ascending order. For example, __validate32
 * reads slot 160 written by __validate31, __validate34 reads slots 174 and 175 written by
 * __validate33, and __validate50 to __validate57 read rows and constants stored by __validate45 to
 * __validate49.
 */
public final class vatF1Ver2011Document extends TrclEvaluator {

    private void __validate31(Object[] __slots) {
        // f664 must equal the sum of 37 values: fields fetched here plus slots 58 to 141 that must
        // already hold Elements. A null slot would throw before any failure key is reported.
        __slots[160] = field("f664");
        __slots[161] = field("f151");
        __slots[162] = field("f152");
        // Fields are stored in slots 160 to 173 rather than locals. Slot 160 (f664) is read by
        // __validate32, and slot 173 (f663) by __validate33 and __validate34.
        Object term_122 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[161]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[162]).getValue()));
        __slots[163] = field("f153");
        Object term_124 = add(_n(term_122), _n(((gr.lannoza.calc.runtime.Element)__slots[163]).getValue()));
        Object term_126 = add(_n(term_124), _n(((gr.lannoza.calc.runtime.Element)__slots[119]).getValue()));
        Object term_128 = add(_n(term_126), _n(((gr.lannoza.calc.runtime.Element)__slots[121]).getValue()));
        Object term_130 = add(_n(term_128), _n(((gr.lannoza.calc.runtime.Element)__slots[123]).getValue()));
        __slots[164] = field("f157");
        Object term_132 = add(_n(term_130), _n(((gr.lannoza.calc.runtime.Element)__slots[164]).getValue()));
        __slots[165] = field("f158");
        Object term_134 = add(_n(term_132), _n(((gr.lannoza.calc.runtime.Element)__slots[165]).getValue()));
        __slots[166] = field("f159");
        Object term_136 = add(_n(term_134), _n(((gr.lannoza.calc.runtime.Element)__slots[166]).getValue()));
        Object term_138 = add(_n(term_136), _n(((gr.lannoza.calc.runtime.Element)__slots[131]).getValue()));
        Object term_140 = add(_n(term_138), _n(((gr.lannoza.calc.runtime.Element)__slots[133]).getValue()));
        Object term_142 = add(_n(term_140), _n(((gr.lannoza.calc.runtime.Element)__slots[135]).getValue()));
        __slots[167] = field("f251");
        Object term_144 = add(_n(term_142), _n(((gr.lannoza.calc.runtime.Element)__slots[167]).getValue()));
        __slots[168] = field("f252");
        Object term_146 = add(_n(term_144), _n(((gr.lannoza.calc.runtime.Element)__slots[168]).getValue()));
        __slots[169] = field("f253");
        Object term_148 = add(_n(term_146), _n(((gr.lannoza.calc.runtime.Element)__slots[169]).getValue()));
        Object term_150 = add(_n(term_148), _n(((gr.lannoza.calc.runtime.Element)__slots[125]).getValue()));
        Object term_152 = add(_n(term_150), _n(((gr.lannoza.calc.runtime.Element)__slots[127]).getValue()));
        Object term_154 = add(_n(term_152), _n(((gr.lannoza.calc.runtime.Element)__slots[129]).getValue()));
        __slots[170] = field("f257");
        Object term_156 = add(_n(term_154), _n(((gr.lannoza.calc.runtime.Element)__slots[170]).getValue()));
        __slots[171] = field("f258");
        Object term_158 = add(_n(term_156), _n(((gr.lannoza.calc.runtime.Element)__slots[171]).getValue()));
        __slots[172] = field("f259");
        Object term_160 = add(_n(term_158), _n(((gr.lannoza.calc.runtime.Element)__slots[172]).getValue()));
        Object term_162 = add(_n(term_160), _n(((gr.lannoza.calc.runtime.Element)__slots[137]).getValue()));
        Object term_164 = add(_n(term_162), _n(((gr.lannoza.calc.runtime.Element)__slots[139]).getValue()));
        Object term_166 = add(_n(term_164), _n(((gr.lannoza.calc.runtime.Element)__slots[141]).getValue()));
        Object term_168 = add(_n(term_166), _n(((gr.lannoza.calc.runtime.Element)__slots[58]).getValue()));
        Object term_170 = add(_n(term_168), _n(((gr.lannoza.calc.runtime.Element)__slots[60]).getValue()));
        Object term_172 = add(_n(term_170), _n(((gr.lannoza.calc.runtime.Element)__slots[62]).getValue()));
        Object term_174 = add(_n(term_172), _n(((gr.lannoza.calc.runtime.Element)__slots[64]).getValue()));
        Object term_176 = add(_n(term_174), _n(((gr.lannoza.calc.runtime.Element)__slots[66]).getValue()));
        Object term_178 = add(_n(term_176), _n(((gr.lannoza.calc.runtime.Element)__slots[68]).getValue()));
        Object term_180 = add(_n(term_178), _n(((gr.lannoza.calc.runtime.Element)__slots[70]).getValue()));
        Object term_182 = add(_n(term_180), _n(((gr.lannoza.calc.runtime.Element)__slots[72]).getValue()));
        Object term_184 = add(_n(term_182), _n(((gr.lannoza.calc.runtime.Element)__slots[74]).getValue()));
        Object term_186 = add(_n(term_184), _n(((gr.lannoza.calc.runtime.Element)__slots[76]).getValue()));
        Object term_188 = add(_n(term_186), _n(((gr.lannoza.calc.runtime.Element)__slots[78]).getValue()));
        Object term_190 = add(_n(term_188), _n(((gr.lannoza.calc.runtime.Element)__slots[80]).getValue()));
        __slots[173] = field("f663");
        Object term_192 = add(_n(term_190), _n(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue()));
        Object term_194 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[160]).getValue()), _n(term_192));
        if (!isTrue(term_194)) {
            failure("k056");
        }
    }

    private void __validate32(Object[] __slots) {
        Object term_196 = field("f667");
        Object term_198 = field("f665");
        // f667 must equal f664 + f665 + f666. f664 is taken from slot 160, so __validate31 must
        // run first.
        Object term_200 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[160]).getValue()), _n(((gr.lannoza.calc.runtime.Element)term_198).getValue()));
        Object term_202 = field("f666");
        Object term_204 = add(_n(term_200), _n(((gr.lannoza.calc.runtime.Element)term_202).getValue()));
        Object term_206 = eq(_n(((gr.lannoza.calc.runtime.Element)term_196).getValue()), _n(term_204));
        if (!isTrue(term_206)) {
            failure("k057");
        }
    }

    private void __validate33(Object[] __slots) {
        Object term_208 = is(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue());
        // Slots 174 and 175 are stored rather than kept local because __validate34 reuses them.
        // Running __validate34 alone would leave them null.
        __slots[174] = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue()), __slots[2]);
        Object term_210 = and(_t(term_208), _t(__slots[174]));
        Object term_212 = is(((gr.lannoza.calc.runtime.Element)__slots[106]).getValue());
        __slots[175] = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[106]).getValue()), __slots[2]);
        Object term_214 = and(_t(term_212), _t(__slots[175]));
        // Together with __validate34 this makes a two-way rule: f663 is present and differs from
        // slot 2 exactly when slot 106 is present and differs from slot 2. Each direction reports
        // its own key, k058a or k058b.
        Object term_216 = imp(_t(term_210), _t(term_214));
        if (!isTrue(term_216)) {
            failure("k058a");
        }
    }

    private void __validate34(Object[] __slots) {
        // Only the presence test is recomputed here. The comparisons come from slots 174 and 175
        // as stored by __validate33.
        Object term_218 = is(((gr.lannoza.calc.runtime.Element)__slots[106]).getValue());
        Object term_220 = and(_t(term_218), _t(__slots[175]));
        Object term_222 = is(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue());
        Object term_224 = and(_t(term_222), _t(__slots[174]));
        Object term_226 = imp(_t(term_220), _t(term_224));
        if (!isTrue(term_226)) {
            failure("k058b");
        }
    }

    private void __validate35(Object[] __slots) {
        // f612 must equal slot8 + f608 + f609 + slot9 + f611. Slots 8 and 9 must already hold
        // Elements.
        __slots[176] = field("f612");
        __slots[177] = field("f608");
        Object term_228 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[8]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[177]).getValue()));
        __slots[178] = field("f609");
        Object term_230 = add(_n(term_228), _n(((gr.lannoza.calc.runtime.Element)__slots[178]).getValue()));
        Object term_232 = add(_n(term_230), _n(((gr.lannoza.calc.runtime.Element)__slots[9]).getValue()));
        __slots[179] = field("f611");
        Object term_234 = add(_n(term_232), _n(((gr.lannoza.calc.runtime.Element)__slots[179]).getValue()));
        Object term_236 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[176]).getValue()), _n(term_234));
        if (!isTrue(term_236)) {
            failure("k070");
        }
    }

    private void __validate36(Object[] __slots) {
        Object term_238 = is(((gr.lannoza.calc.runtime.Element)__slots[155]).getValue());
        __slots[180] = _n("3");
        // If slot 155 is present and above 3, slot 10 must be present and differ from slot 2. The
        // second half below requires that slot 155 at or below 3 forces slot 10 to equal slot 2.
        // Both halves report k073. With slot 155 absent, both guards are false and the check
        // passes.
        __slots[181] = gt(_n(((gr.lannoza.calc.runtime.Element)__slots[155]).getValue()), __slots[180]);
        Object term_240 = and(_t(term_238), _t(__slots[181]));
        Object term_242 = is(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue());
        Object term_244 = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue()), __slots[2]);
        Object term_246 = and(_t(term_242), _t(term_244));
        Object term_248 = imp(_t(term_240), _t(term_246));
        if (!isTrue(term_248)) {
            failure("k073");
        }
        Object term_250 = is(((gr.lannoza.calc.runtime.Element)__slots[155]).getValue());
        __slots[182] = lte(_n(((gr.lannoza.calc.runtime.Element)__slots[155]).getValue()), __slots[180]);
        Object term_252 = and(_t(term_250), _t(__slots[182]));
        Object term_254 = is(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue());
        __slots[183] = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue()), __slots[2]);
        Object term_256 = and(_t(term_254), _t(__slots[183]));
        Object term_258 = imp(_t(term_252), _t(term_256));
        if (!isTrue(term_258)) {
            failure("k073");
        }
    }

    private void __validate37(Object[] __slots) {
        __slots[184] = field("f405");
        // Slot 118 is compared as a plain value, not unwrapped with getValue. By contrast, slot
        // 117 in __validate38 is unwrapped as an Element.
        Object term_260 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue()), _n(__slots[118]));
        if (!isTrue(term_260)) {
            failure("k079");
        }
    }

    private void __validate38(Object[] __slots) {
        __slots[185] = field("f406");
        // f406 must equal the value of the Element in slot 117. f406 is kept in slot 185 for
        // __validate39.
        Object term_262 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[117]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue()));
        if (!isTrue(term_262)) {
            failure("k080");
        }
    }

    private void __validate39(Object[] __slots) {
        __slots[186] = field("f407");
        Object term_264 = is(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue());
        Object term_266 = is(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue());
        Object term_268 = and(_t(term_264), _t(term_266));
        Object term_270 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue()), __slots[6]);
        Object term_272 = div(_n(term_270), _n(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue()));
        Object term_274 = round(_n(term_272), __slots[33]);
        Object term_276 = lt(_n(term_274), __slots[2]);
        Object term_278 = gt(_n(term_274), __slots[6]);
        // Clamps the rounded ratio into the range from slot 2 to slot 6. Values above slot 6
        // become slot 6, and values below slot 2 become slot 2.
        Object term_280 = cond("_n", _t(term_278), __slots[6], term_274, VOID);
        Object term_282 = cond("_n", _t(term_276), __slots[2], term_280, term_274);
        Object term_284 = is(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue());
        Object term_286 = not(_t(term_284));
        Object term_288 = is(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue());
        Object term_290 = and(_t(term_286), _t(term_288));
        // When f405 is absent but f406 is present, f407 is expected to equal slot 2. In the
        // remaining cases the expected value is slot 157.
        Object term_292 = cond("_n", _t(term_290), __slots[2], __slots[157], VOID);
        // When both f405 and f406 are present, f407 must equal round(f405 * slot6 / f406, slot33)
        // after clamping. Slots 184 and 185 come from __validate37 and __validate38, so those must
        // run first.
        Object term_294 = cond("_n", _t(term_268), term_282, term_292, __slots[157]);
        Object term_296 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()), _n(term_294));
        if (!isTrue(term_296)) {
            failure("k081");
        }
    }

    private void __validate40(Object[] __slots) {
        Object term_298 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()), __slots[2]);
        Object term_300 = ceil(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()));
        // A value equal to slot 2 is kept as is; any other value is rounded up. Example: f407 =
        // 37.2 expects slot 5 to be 38.
        Object term_302 = cond("_n", _t(term_298), __slots[2], term_300, __slots[157]);
        Object term_304 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[5]).getValue()), _n(term_302));
        if (!isTrue(term_304)) {
            failure("k082");
        }
    }

    private void __validate41(Object[] __slots) {
        __slots[187] = field("f409");
        Object term_306 = is(((gr.lannoza.calc.runtime.Element)__slots[5]).getValue());
        Object term_308 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[5]).getValue()));
        // With slot 5 present, f409 must equal slot6 - slot5. With slot 5 absent, f409 must equal
        // slot 157.
        Object term_310 = cond("_n", _t(term_306), term_308, __slots[157], VOID);
        Object term_312 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[187]).getValue()), _n(term_310));
        if (!isTrue(term_312)) {
            failure("k083");
        }
    }

    private void __validate42(Object[] __slots) {
        __slots[188] = field("tablezb");
        __slots[189] = ((gr.lannoza.calc.runtime.Element)__slots[188]).field("rows");
        // item(0) is the first row of tablezb. Slots 188 to 191 are kept for __validate43 and
        // __validate44.
        __slots[190] = ((gr.lannoza.calc.runtime.Element)__slots[189]).item(0);
        __slots[191] = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c2");
        // The first row's c2 must repeat f409 from __validate41, so slot 187 must already be set.
        Object term_314 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[191]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[187]).getValue()));
        if (!isTrue(term_314)) {
            failure("k084");
        }
    }

    private void __validate43(Object[] __slots) {
        __slots[192] = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c6");
        Object term_316 = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c1");
        Object term_318 = mul(_n(((gr.lannoza.calc.runtime.Element)term_316).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[191]).getValue()));
        Object term_320 = div(_n(term_318), __slots[6]);
        // The first row's c6 must equal round(c1 * c2 / slot6, slot33).
        Object term_322 = round(_n(term_320), __slots[33]);
        Object term_324 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[192]).getValue()), _n(term_322));
        if (!isTrue(term_324)) {
            failure("k085");
        }
    }

    private void __validate44(Object[] __slots) {
        __slots[193] = ((gr.lannoza.calc.runtime.Element)__slots[188]).field("f423");
        // Slot 194 is set here but is not read in this method.
        __slots[194] = _n("1");
        __slots[195] = ((gr.lannoza.calc.runtime.Element)__slots[189]).item(1);
        Object term_326 = ((gr.lannoza.calc.runtime.Element)__slots[195]).field("c6");
        // tablezb's f423 must equal c6 of the first row plus c6 of the second row. The first row's
        // c6 is reused from slot 192, set by __validate43.
        Object term_328 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[192]).getValue()), _n(((gr.lannoza.calc.runtime.Element)term_326).getValue()));
        Object term_330 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[193]).getValue()), _n(term_328));
        if (!isTrue(term_330)) {
            failure("k086");
        }
    }

    private void __validate45(Object[] __slots) {
        __slots[196] = ((gr.lannoza.calc.runtime.Element)__slots[1]).item(1);
        __slots[197] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c2");
        Object term_332 = is(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue());
        Object term_334 = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c3");
        // A row whose c3 is truthy is skipped. The rule only applies when c2 is present and c3 is
        // false.
        __slots[198] = not(_t(((gr.lannoza.calc.runtime.Element)term_334).getValue()));
        Object term_336 = and(_t(term_332), _t(__slots[198]));
        __slots[199] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c5");
        __slots[200] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c4");
        // The c2 of each row in slot 1 is measured against slot 4. The same pattern repeats for
        // rows 1 to 4 in __validate45 to __validate48.
        Object term_338 = sub(_n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue()));
        Object term_340 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[200]).getValue()), _n(term_338));
        __slots[201] = _n("500");
        // Divides by 500, stored in slot 201 for reuse by __validate46 to __validate57. Example:
        // c4 = 1000 and slot4 - c2 = 5 gives 1000 * 5 / 500 = 10, so c5 must be 10.
        Object term_342 = div(_n(term_340), __slots[201]);
        Object term_344 = round(_n(term_342), __slots[33]);
        Object term_346 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[199]).getValue()), _n(term_344));
        // imp only fails when the guard holds and the equality is false. A row with absent c2 or
        // truthy c3 always passes.
        Object term_348 = imp(_t(term_336), _t(term_346));
        if (!isTrue(term_348)) {
            failure("k087");
        }
    }

    private void __validate46(Object[] __slots) {
        __slots[202] = ((gr.lannoza.calc.runtime.Element)__slots[1]).item(2);
        __slots[203] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c2");
        Object term_350 = is(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue());
        Object term_352 = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c3");
        __slots[204] = not(_t(((gr.lannoza.calc.runtime.Element)term_352).getValue()));
        Object term_354 = and(_t(term_350), _t(__slots[204]));
        __slots[205] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c5");
        __slots[206] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c4");
        Object term_356 = sub(_n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue()));
        Object term_358 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[206]).getValue()), _n(term_356));
        Object term_360 = div(_n(term_358), __slots[201]);
        Object term_362 = round(_n(term_360), __slots[33]);
        Object term_364 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[205]).getValue()), _n(term_362));
        Object term_366 = imp(_t(term_354), _t(term_364));
        if (!isTrue(term_366)) {
            failure("k088");
        }
    }

    private void __validate47(Object[] __slots) {
        __slots[207] = ((gr.lannoza.calc.runtime.Element)__slots[1]).item(3);
        __slots[208] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c2");
        Object term_368 = is(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue());
        Object term_370 = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c3");
        __slots[209] = not(_t(((gr.lannoza.calc.runtime.Element)term_370).getValue()));
        Object term_372 = and(_t(term_368), _t(__slots[209]));
        __slots[210] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c5");
        __slots[211] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c4");
        Object term_374 = sub(_n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue()));
        Object term_376 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[211]).getValue()), _n(term_374));
        Object term_378 = div(_n(term_376), __slots[201]);
        Object term_380 = round(_n(term_378), __slots[33]);
        Object term_382 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[210]).getValue()), _n(term_380));
        Object term_384 = imp(_t(term_372), _t(term_382));
        if (!isTrue(term_384)) {
            failure("k089");
        }
    }

    private void __validate48(Object[] __slots) {
        // Slot 212 holds 4 and is used as the multiplier for row 1 in __validate50 and
        // __validate55.
        __slots[212] = _n("4");
        __slots[213] = ((gr.lannoza.calc.runtime.Element)__slots[1]).item(4);
        __slots[214] = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c2");
        Object term_386 = is(((gr.lannoza.calc.runtime.Element)__slots[214]).getValue());
        Object term_388 = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c3");
        __slots[215] = not(_t(((gr.lannoza.calc.runtime.Element)term_388).getValue()));
        Object term_390 = and(_t(term_386), _t(__slots[215]));
        __slots[216] = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c5");
        __slots[217] = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c4");
        Object term_392 = sub(_n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[214]).getValue()));
        Object term_394 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[217]).getValue()), _n(term_392));
        Object term_396 = div(_n(term_394), __slots[201]);
        Object term_398 = round(_n(term_396), __slots[33]);
        Object term_400 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[216]).getValue()), _n(term_398));
        Object term_402 = imp(_t(term_390), _t(term_400));
        if (!isTrue(term_402)) {
            failure("k090");
        }
    }

    private void __validate49(Object[] __slots) {
        Object term_404 = is(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue());
        Object term_406 = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c3");
        // Slot 218 is stored so that __validate54 can reuse the same c3 test on the row in slot 3.
        __slots[218] = not(_t(((gr.lannoza.calc.runtime.Element)term_406).getValue()));
        Object term_408 = and(_t(term_404), _t(__slots[218]));
        __slots[219] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c7");
        __slots[220] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c6");
        // For the row in slot 3, c7 must equal round(c6 * (slot6 - slot4) / slot6, slot33). The
        // rule applies only when slot 4 is present and c3 is false.
        Object term_410 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()));
        Object term_412 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[220]).getValue()), _n(term_410));
        Object term_414 = div(_n(term_412), __slots[6]);
        Object term_416 = round(_n(term_414), __slots[33]);
        Object term_418 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[219]).getValue()), _n(term_416));
        Object term_420 = imp(_t(term_408), _t(term_418));
        if (!isTrue(term_420)) {
            failure("k091");
        }
    }

    private void __validate50(Object[] __slots) {
        Object term_422 = is(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue());
        Object term_424 = and(_t(term_422), _t(__slots[198]));
        __slots[221] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c7");
        __slots[222] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c6");
        // Row 1 uses multiplier 4 (slot 212). Row 2 uses 3 (slot 180, set in __validate36), row 3
        // uses slot 33, and row 4 uses none. Each result is divided by 500.
        Object term_426 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[222]).getValue()), __slots[212]);
        Object term_428 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue()));
        Object term_430 = mul(_n(term_426), _n(term_428));
        // Example: c6 = 250 and slot6 - c2 = 10 gives 250 * 4 * 10 / 500 = 20, so c7 must be 20.
        // The guard reuses slot 198 from __validate45.
        Object term_432 = div(_n(term_430), __slots[201]);
        Object term_434 = round(_n(term_432), __slots[33]);
        Object term_436 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[221]).getValue()), _n(term_434));
        Object term_438 = imp(_t(term_424), _t(term_436));
        if (!isTrue(term_438)) {
            failure("k092");
        }
    }

    private void __validate51(Object[] __slots) {
        Object term_440 = is(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue());
        Object term_442 = and(_t(term_440), _t(__slots[204]));
        __slots[223] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c7");
        __slots[224] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c6");
        // Slot 180 holds 3, written in __validate36. That check must run before this one.
        Object term_444 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[224]).getValue()), __slots[180]);
        Object term_446 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue()));
        Object term_448 = mul(_n(term_444), _n(term_446));
        Object term_450 = div(_n(term_448), __slots[201]);
        Object term_452 = round(_n(term_450), __slots[33]);
        Object term_454 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[223]).getValue()), _n(term_452));
        Object term_456 = imp(_t(term_442), _t(term_454));
        if (!isTrue(term_456)) {
            failure("k093");
        }
    }

    private void __validate52(Object[] __slots) {
        Object term_458 = is(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue());
        Object term_460 = and(_t(term_458), _t(__slots[209]));
        __slots[225] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c7");
        __slots[226] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c6");
        // Slot 33 serves here both as the multiplier and as the rounding argument.
        Object term_462 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[226]).getValue()), __slots[33]);
        Object term_464 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue()));
        Object term_466 = mul(_n(term_462), _n(term_464));
        Object term_468 = div(_n(term_466), __slots[201]);
        Object term_470 = round(_n(term_468), __slots[33]);
        Object term_472 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[225]).getValue()), _n(term_470));
        Object term_474 = imp(_t(term_460), _t(term_472));
        if (!isTrue(term_474)) {
            failure("k094");
        }
    }

    private void __validate53(Object[] __slots) {
        Object term_476 = is(((gr.lannoza.calc.runtime.Element)__slots[214]).getValue());
        Object term_478 = and(_t(term_476), _t(__slots[215]));
        __slots[227] = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c7");
        __slots[228] = ((gr.lannoza.calc.runtime.Element)__slots[213]).field("c6");
        // Row 4 has no multiplier. c7 must equal round(c6 * (slot6 - c2) / 500, slot33).
        Object term_480 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[214]).getValue()));
        Object term_482 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[228]).getValue()), _n(term_480));
        Object term_484 = div(_n(term_482), __slots[201]);
        Object term_486 = round(_n(term_484), __slots[33]);
        Object term_488 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[227]).getValue()), _n(term_486));
        Object term_490 = imp(_t(term_478), _t(term_488));
        if (!isTrue(term_490)) {
            failure("k095");
        }
    }

    private void __validate54(Object[] __slots) {
        Object term_492 = is(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue());
        Object term_494 = and(_t(term_492), _t(__slots[218]));
        __slots[229] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c9");
        __slots[230] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c8");
        // For the row in slot 3, c9 must equal round(c8 * slot4 / slot6, slot33). The guard reuses
        // slot 218 from __validate49.
        Object term_496 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[230]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()));
        Object term_498 = div(_n(term_496), __slots[6]);
        Object term_500 = round(_n(term_498), __slots[33]);
        Object term_502 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[229]).getValue()), _n(term_500));
        Object term_504 = imp(_t(term_494), _t(term_502));
        if (!isTrue(term_504)) {
            failure("k096");
        }
    }

    private void __validate55(Object[] __slots) {
        Object term_506 = is(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue());
        Object term_508 = and(_t(term_506), _t(__slots[198]));
        __slots[231] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c9");
        __slots[232] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c8");
        Object term_510 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[232]).getValue()), __slots[212]);
        // Row 1: c9 must equal round(c8 * 4 * c2 / 500, slot33). Example: c8 = 125 and c2 = 10
        // gives 125 * 4 * 10 / 500 = 10.
        Object term_512 = mul(_n(term_510), _n(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue()));
        Object term_514 = div(_n(term_512), __slots[201]);
        Object term_516 = round(_n(term_514), __slots[33]);
        Object term_518 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[231]).getValue()), _n(term_516));
        Object term_520 = imp(_t(term_508), _t(term_518));
        if (!isTrue(term_520)) {
            failure("k097");
        }
    }

    private void __validate56(Object[] __slots) {
        Object term_522 = is(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue());
        Object term_524 = and(_t(term_522), _t(__slots[204]));
        __slots[233] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c9");
        __slots[234] = ((gr.lannoza.calc.runtime.Element)__slots[202]).field("c8");
        // Row 2 uses multiplier 3 from slot 180. Example: c8 = 500 and c2 = 2 gives 500 * 3 * 2 /
        // 500 = 6.
        Object term_526 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[234]).getValue()), __slots[180]);
        Object term_528 = mul(_n(term_526), _n(((gr.lannoza.calc.runtime.Element)__slots[203]).getValue()));
        Object term_530 = div(_n(term_528), __slots[201]);
        Object term_532 = round(_n(term_530), __slots[33]);
        Object term_534 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[233]).getValue()), _n(term_532));
        Object term_536 = imp(_t(term_524), _t(term_534));
        if (!isTrue(term_536)) {
            failure("k098");
        }
    }

    private void __validate57(Object[] __slots) {
        Object term_538 = is(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue());
        Object term_540 = and(_t(term_538), _t(__slots[209]));
        __slots[235] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c9");
        __slots[236] = ((gr.lannoza.calc.runtime.Element)__slots[207]).field("c8");
        // Row 3 uses slot 33 as the multiplier, as in __validate52.
        Object term_542 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[236]).getValue()), __slots[33]);
        Object term_544 = mul(_n(term_542), _n(((gr.lannoza.calc.runtime.Element)__slots[208]).getValue()));
        Object term_546 = div(_n(term_544), __slots[201]);
        Object term_548 = round(_n(term_546), __slots[33]);
        Object term_550 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[235]).getValue()), _n(term_548));
        Object term_552 = imp(_t(term_540), _t(term_550));
        if (!isTrue(term_552)) {
            failure("k099");
        }
    }
}
