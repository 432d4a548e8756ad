package gr.lannoza.offline.vat;

/**
 * Evaluator for the VAT F1 2011 document.
 */
public final class vatF1Ver2011Document extends gr.lannoza.calc.runtime.TrclEvaluator {
  private final Object[] calctableh_c2 = new Object[1];
  private final Object[] calctableh_c2_first = new Object[2];
  private final Object[] calctableh_c3 = new Object[0];
  private final Object[] calctableh_c5 = new Object[2];
  private final Object[] calctableh_c7 = new Object[3];
  private final Object[] calctableh_c9 = new Object[3];
  private final Object[] calctableh_defs = new Object[0];

  /**
   * The steps share one locals array. A step stores a field element or a constant in a slot, and
   * later steps read that slot without looking it up again, so the numbered order has to be kept.
   * This step leaves the f684 element in slot 114 for __calculate46. Every slot summed here must
   * already hold an element, since each is cast and read through getValue.
   */
  private void __calculate43(final Object[] locals) { //f684 = sum of the collected field values and f683
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)locals[63]).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[111]).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)locals[78]).getValue()));
    var sum3 = add(_n(sum2), _n(((gr.lannoza.calc.runtime.Element)locals[67]).getValue()));
    var sum4 = add(_n(sum3), _n(((gr.lannoza.calc.runtime.Element)locals[107]).getValue()));
    var sum5 = add(_n(sum4), _n(((gr.lannoza.calc.runtime.Element)locals[47]).getValue()));
    var sum6 = add(_n(sum5), _n(((gr.lannoza.calc.runtime.Element)locals[94]).getValue()));
    var sum7 = add(_n(sum6), _n(((gr.lannoza.calc.runtime.Element)locals[49]).getValue()));
    var sum8 = add(_n(sum7), _n(((gr.lannoza.calc.runtime.Element)locals[92]).getValue()));
    var sum9 = add(_n(sum8), _n(((gr.lannoza.calc.runtime.Element)locals[73]).getValue()));
    var sum10 = add(_n(sum9), _n(((gr.lannoza.calc.runtime.Element)locals[40]).getValue()));
    var sum11 = add(_n(sum10), _n(((gr.lannoza.calc.runtime.Element)locals[58]).getValue()));
    var sum12 = add(_n(sum11), _n(((gr.lannoza.calc.runtime.Element)locals[103]).getValue()));
    var sum13 = add(_n(sum12), _n(((gr.lannoza.calc.runtime.Element)locals[80]).getValue()));
    var sum14 = add(_n(sum13), _n(((gr.lannoza.calc.runtime.Element)locals[31]).getValue()));
    var sum15 = add(_n(sum14), _n(((gr.lannoza.calc.runtime.Element)locals[97]).getValue()));
    var sum16 = add(_n(sum15), _n(((gr.lannoza.calc.runtime.Element)locals[99]).getValue()));
    var sum17 = add(_n(sum16), _n(((gr.lannoza.calc.runtime.Element)locals[45]).getValue()));
    var sum18 = add(_n(sum17), _n(((gr.lannoza.calc.runtime.Element)locals[86]).getValue()));
    var sum19 = add(_n(sum18), _n(((gr.lannoza.calc.runtime.Element)locals[37]).getValue()));
    var sum20 = add(_n(sum19), _n(((gr.lannoza.calc.runtime.Element)locals[76]).getValue()));
    var sum21 = add(_n(sum20), _n(((gr.lannoza.calc.runtime.Element)locals[55]).getValue()));
    var sum22 = add(_n(sum21), _n(((gr.lannoza.calc.runtime.Element)locals[88]).getValue()));
    var sum23 = add(_n(sum22), _n(((gr.lannoza.calc.runtime.Element)locals[109]).getValue()));
    var sum24 = add(_n(sum23), _n(((gr.lannoza.calc.runtime.Element)locals[90]).getValue()));
    var sum25 = add(_n(sum24), _n(((gr.lannoza.calc.runtime.Element)locals[52]).getValue()));
    var sum26 = add(_n(sum25), _n(((gr.lannoza.calc.runtime.Element)locals[83]).getValue()));
    var sum27 = add(_n(sum26), _n(((gr.lannoza.calc.runtime.Element)locals[34]).getValue()));
    var sum28 = add(_n(sum27), _n(((gr.lannoza.calc.runtime.Element)locals[65]).getValue()));
    var sum29 = add(_n(sum28), _n(((gr.lannoza.calc.runtime.Element)locals[113]).getValue()));
    var sum30 = add(_n(sum29), _n(((gr.lannoza.calc.runtime.Element)locals[69]).getValue()));
    var sum31 = add(_n(sum30), _n(((gr.lannoza.calc.runtime.Element)locals[71]).getValue()));
    var sum32 = add(_n(sum31), _n(((gr.lannoza.calc.runtime.Element)locals[105]).getValue()));
    var sum33 = add(_n(sum32), _n(((gr.lannoza.calc.runtime.Element)locals[61]).getValue()));
    var sum34 = add(_n(sum33), _n(((gr.lannoza.calc.runtime.Element)locals[101]).getValue()));
    var sum35 = add(_n(sum34), _n(((gr.lannoza.calc.runtime.Element)locals[43]).getValue()));
    var sum36 = add(_n(sum35), _n(((gr.lannoza.calc.runtime.Element)field("f683")).getValue()));
    locals[114] = field("f684");
    asgn((gr.lannoza.calc.runtime.Element)locals[114],sum36);
  }

  private void __calculate44(final Object[] locals) { //f705 = f701 + f702 + f703 + f704
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)field("f701")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f702")).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)field("f703")).getValue()));
    var sum3 = add(_n(sum2), _n(((gr.lannoza.calc.runtime.Element)field("f704")).getValue()));
    locals[115] = field("f705");
    asgn((gr.lannoza.calc.runtime.Element)locals[115],sum3);
  }

  private void __calculate45(final Object[] locals) { //f709 = f706 + f707 + f708
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)field("f706")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f707")).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)field("f708")).getValue()));
    locals[116] = field("f709");
    asgn((gr.lannoza.calc.runtime.Element)locals[116],sum2);
  }

  private void __calculate46(final Object[] locals) { //f710 = f684 + (slot 28) + f705 - f709
    // Reads slots 114, 115 and 116, which the three steps above fill, and slot 28 from an earlier
    // step. For example, f684 1000, slot 28 value 50, f705 200 and f709 100 give f710 1150.
    var sum1 = add(_n(/*field: f684 */((gr.lannoza.calc.runtime.Element)locals[114]).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[28]).getValue()));
    var sum2 = add(_n(sum1), _n(/*field: f705 */((gr.lannoza.calc.runtime.Element)locals[115]).getValue()));
    var difference = sub(_n(sum2), _n(/*field: f709 */((gr.lannoza.calc.runtime.Element)locals[116]).getValue()));
    locals[117] = field("f710");
    asgn((gr.lannoza.calc.runtime.Element)locals[117],difference);
  }
  
  /**
   * Leaves f135 in slot 118 for the total in __calculate62. The steps down to __calculate61 follow
   * the same pattern, each with its own result slot.
   */
  private void __calculate47(final Object[] locals) { //f135 = round(value * rate)
    // The rate slot goes to mul as it stands, without getValue, so it must already hold a number,
    // not an element. The same holds for slot 21, the rounding argument that every round call here
    // shares. For example, a value of 1000 at a rate of 0.13 gives 130 before rounding.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[4]).getValue()), locals[36]);
    var rounded = round(_n(product), locals[21]);
    locals[118] = field("f135");
    asgn((gr.lannoza.calc.runtime.Element)locals[118],rounded);
  }

  private void __calculate48(final Object[] locals) { //f636 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[17]).getValue()), locals[42]);
    var rounded = round(_n(product), locals[21]);
    locals[119] = field("f636");
    asgn((gr.lannoza.calc.runtime.Element)locals[119],rounded);
  }

  private void __calculate49(final Object[] locals) { //f631 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[12]).getValue()), locals[33]);
    var rounded = round(_n(product), locals[21]);
    locals[120] = field("f631");
    asgn((gr.lannoza.calc.runtime.Element)locals[120],rounded);
  }

  private void __calculate50(final Object[] locals) { //f231 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[6]).getValue()), locals[96]);
    var rounded = round(_n(product), locals[21]);
    locals[121] = field("f231");
    asgn((gr.lannoza.calc.runtime.Element)locals[121],rounded);
  }

  private void __calculate51(final Object[] locals) { //f136 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[5]).getValue()), locals[75]);
    var rounded = round(_n(product), locals[21]);
    locals[122] = field("f136");
    asgn((gr.lannoza.calc.runtime.Element)locals[122],rounded);
  }

  private void __calculate52(final Object[] locals) { //f632 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[13]).getValue()), locals[51]);
    var rounded = round(_n(product), locals[21]);
    locals[123] = field("f632");
    asgn((gr.lannoza.calc.runtime.Element)locals[123],rounded);
  }

  private void __calculate53(final Object[] locals) { //f234 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[9]).getValue()), locals[54]);
    var rounded = round(_n(product), locals[21]);
    locals[124] = field("f234");
    asgn((gr.lannoza.calc.runtime.Element)locals[124],rounded);
  }

  private void __calculate54(final Object[] locals) { //f236 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[11]).getValue()), locals[57]);
    var rounded = round(_n(product), locals[21]);
    locals[125] = field("f236");
    asgn((gr.lannoza.calc.runtime.Element)locals[125],rounded);
  }

  private void __calculate55(final Object[] locals) { //f232 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[7]).getValue()), locals[27]);
    var rounded = round(_n(product), locals[21]);
    locals[126] = field("f232");
    asgn((gr.lannoza.calc.runtime.Element)locals[126],rounded);
  }

  private void __calculate56(final Object[] locals) { //f235 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[10]).getValue()), locals[39]);
    var rounded = round(_n(product), locals[21]);
    locals[127] = field("f235");
    asgn((gr.lannoza.calc.runtime.Element)locals[127],rounded);
  }

  private void __calculate57(final Object[] locals) { //f233 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[8]).getValue()), locals[30]);
    var rounded = round(_n(product), locals[21]);
    locals[128] = field("f233");
    asgn((gr.lannoza.calc.runtime.Element)locals[128],rounded);
  }

  private void __calculate58(final Object[] locals) { //f633 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[14]).getValue()), locals[82]);
    var rounded = round(_n(product), locals[21]);
    locals[129] = field("f633");
    asgn((gr.lannoza.calc.runtime.Element)locals[129],rounded);
  }

  private void __calculate59(final Object[] locals) { //f635 = round(value * rate)
    // Uses rate slot 39, the same one as __calculate56 for f235.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[16]).getValue()), locals[39]);
    var rounded = round(_n(product), locals[21]);
    locals[130] = field("f635");
    asgn((gr.lannoza.calc.runtime.Element)locals[130],rounded);
  }

  private void __calculate60(final Object[] locals) { //f134 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[3]).getValue()), locals[85]);
    var rounded = round(_n(product), locals[21]);
    locals[131] = field("f134");
    asgn((gr.lannoza.calc.runtime.Element)locals[131],rounded);
  }

  private void __calculate61(final Object[] locals) { //f634 = round(value * rate)
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[15]).getValue()), locals[60]);
    var rounded = round(_n(product), locals[21]);
    locals[132] = field("f634");
    asgn((gr.lannoza.calc.runtime.Element)locals[132],rounded);
  }

  private void __calculate62(final Object[] locals) { //f637 = sum of the base values and the computed amounts
    // Reads slots 118 to 132, which __calculate47 to __calculate61 write, so all of those steps
    // must run first. Slots 22, 24 and 26 come from earlier steps.
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)locals[26]).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[22]).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)locals[24]).getValue()));
    var sum3 = add(_n(sum2), _n(/*field: f134 */((gr.lannoza.calc.runtime.Element)locals[131]).getValue()));
    var sum4 = add(_n(sum3), _n(/*field: f135 */((gr.lannoza.calc.runtime.Element)locals[118]).getValue()));
    var sum5 = add(_n(sum4), _n(/*field: f136 */((gr.lannoza.calc.runtime.Element)locals[122]).getValue()));
    var sum6 = add(_n(sum5), _n(/*field: f231 */((gr.lannoza.calc.runtime.Element)locals[121]).getValue()));
    var sum7 = add(_n(sum6), _n(/*field: f232 */((gr.lannoza.calc.runtime.Element)locals[126]).getValue()));
    var sum8 = add(_n(sum7), _n(/*field: f233 */((gr.lannoza.calc.runtime.Element)locals[128]).getValue()));
    var sum9 = add(_n(sum8), _n(/*field: f234 */((gr.lannoza.calc.runtime.Element)locals[124]).getValue()));
    var sum10 = add(_n(sum9), _n(/*field: f235 */((gr.lannoza.calc.runtime.Element)locals[127]).getValue()));
    var sum11 = add(_n(sum10), _n(/*field: f236 */((gr.lannoza.calc.runtime.Element)locals[125]).getValue()));
    var sum12 = add(_n(sum11), _n(/*field: f631 */((gr.lannoza.calc.runtime.Element)locals[120]).getValue()));
    var sum13 = add(_n(sum12), _n(/*field: f632 */((gr.lannoza.calc.runtime.Element)locals[123]).getValue()));
    var sum14 = add(_n(sum13), _n(/*field: f633 */((gr.lannoza.calc.runtime.Element)locals[129]).getValue()));
    var sum15 = add(_n(sum14), _n(/*field: f634 */((gr.lannoza.calc.runtime.Element)locals[132]).getValue()));
    var sum16 = add(_n(sum15), _n(/*field: f635 */((gr.lannoza.calc.runtime.Element)locals[130]).getValue()));
    var sum17 = add(_n(sum16), _n(/*field: f636 */((gr.lannoza.calc.runtime.Element)locals[119]).getValue()));
    locals[133] = field("f637");
    asgn((gr.lannoza.calc.runtime.Element)locals[133],sum17);
  }

  private void __calculate63(final Object[] locals) { //f811 = f637 - f710 when positive, otherwise null
    // Slot 134 keeps this difference because __calculate77 builds f801 from the same value without
    // computing it again. For example, f637 1000 and f710 400 give 600, so f811 is 600 and f801 is
    // null. f637 400 and f710 1000 give -600, so f811 is null and f801 is 600. When the two are
    // equal, neither is set.
    locals[134] = sub(_n(/*field: f637 */((gr.lannoza.calc.runtime.Element)locals[133]).getValue()), _n(/*field: f710 */((gr.lannoza.calc.runtime.Element)locals[117]).getValue()));
    // Slots 135 (zero) and 136 (null) serve as shared constants in most later steps, so this step
    // has to run before them.
    locals[135] = _n("0");
    var positive = gt(_n(locals[134]), locals[135]);
    locals[136] = null;
    var result = cond("_n", _t(positive), locals[134], locals[136], locals[136]);
    locals[137] = field("f811");
    asgn((gr.lannoza.calc.runtime.Element)locals[137],result);
  }

  private void __calculate64(final Object[] locals) { //f813 = 0 when f811 <= 3, else f811 + f812; null when f811 is not set
    var isSet = is(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue());
    locals[138] = _n("3");
    // f811 as written by __calculate63 is either positive or null, so the zero branch covers
    // values above 0 up to 3. A value of exactly 3 still gives 0, because the test is
    // less-or-equal. For example, f811 2 gives f813 0, and f811 10 with f812 5 gives 15.
    var withinLimit = lte(_n(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue()), locals[138]);
    // Java evaluates every argument before cond picks one, so this sum is computed even when f811
    // is unset or within the limit.
    var sum = add(_n(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f812")).getValue()));
    var limited = cond("_n", _t(withinLimit), locals[135], sum, VOID);
    var result = cond("_n", _t(isSet), limited, locals[136], locals[136]);
    asgn((gr.lannoza.calc.runtime.Element)field("f813"),result);
  }

  private void __calculate65(final Object[] locals) { //f405 = f401 + f402
    // Slot 139 keeps f401 + f402 so that __calculate66 can build f404 on it, which means this step
    // must run first. For example, f401 10, f402 20 and f403 5 give f405 30 and f404 35.
    locals[139] = add(_n(((gr.lannoza.calc.runtime.Element)field("f401")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f402")).getValue()));
    locals[140] = field("f405");
    asgn((gr.lannoza.calc.runtime.Element)locals[140],locals[139]);
  }

  private void __calculate66(final Object[] locals) { //f404 = f401 + f402 + f403
    var sum = add(_n(locals[139]), _n(((gr.lannoza.calc.runtime.Element)field("f403")).getValue()));
    locals[141] = field("f404");
    asgn((gr.lannoza.calc.runtime.Element)locals[141],sum);
  }

  private void __calculate67(final Object[] locals) { //f406 = f404
    locals[142] = field("f406");
    // f406 copies the f404 value, so tmpcalc1 becomes the share of f405 in f404 as a percentage.
    asgn((gr.lannoza.calc.runtime.Element)locals[142],/*f404 */((gr.lannoza.calc.runtime.Element)locals[141]).getValue());
  }

  private void __calculate68(final Object[] locals) { //tmpcalc1 = round(f405 * 100 / f406) when both are set
    var firstSet = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var secondSet = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var bothSet = and(_t(firstSet), _t(secondSet));
    // Slot 143 holds 100 for the later clamping, f409 and tablezb steps.
    locals[143] = _n("100");
    // For example, f405 30 and f406 35 give 30 * 100 / 35 = 85.71..., which is then rounded with
    // slot 21. The product and quotient are evaluated before bothSet is consulted, and the result
    // is kept only when both fields are set.
    var product = mul(_n(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue()), locals[143]);
    var quotient = div(_n(product), _n(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue()));
    var rounded = round(_n(quotient), locals[21]);
    var result = cond("_n", _t(bothSet), rounded, locals[136], VOID);
    locals[144] = global("tmpcalc1");
    asgn((gr.lannoza.calc.runtime.Element)locals[144],result);
  }

  private void __calculate69(final Object[] locals) { //tmpcalc2 = tmpcalc1 limited to 0..100
    // For example, -5 becomes 0, 120 becomes 100, and 85.71 passes through unchanged. The bounds
    // are the shared constants in slots 135 and 143.
    var belowZero = lt(_n(/*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue()), locals[135]);
    var aboveHundred = gt(_n(/*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue()), locals[143]);
    var upperLimited = cond("_n", _t(aboveHundred), locals[143], /*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue(), VOID);
    var result = cond("_n", _t(belowZero), locals[135], upperLimited, /*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue());
    locals[145] = global("tmpcalc2");
    asgn((gr.lannoza.calc.runtime.Element)locals[145],result);
  }

  /**
   * There are three outcomes. It is tmpcalc2 when both fields are set, and 0 when f406 is set but
   * f405 is not. Otherwise it is null from slot 136, which includes the case where f405 is set but
   * f406 is not.
   */
  private void __calculate70(final Object[] locals) { //f407 = tmpcalc2 when f405 and f406 are set, 0 when only f406 is set
    var firstSet = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var secondSet = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var bothSet = and(_t(firstSet), _t(secondSet));
    var firstSetAgain = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var firstNotSet = not(_t(firstSetAgain));
    var secondSetAgain = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var onlySecondSet = and(_t(firstNotSet), _t(secondSetAgain));
    var fallback = cond("_n", _t(onlySecondSet), locals[135], locals[136], VOID);
    var result = cond("_n", _t(bothSet), /*tmpcalc2 */((gr.lannoza.calc.runtime.Element)locals[145]).getValue(), fallback, locals[136]);
    locals[146] = field("f407");
    asgn((gr.lannoza.calc.runtime.Element)locals[146],result);
  }

  private void __calculate71(final Object[] locals) { //f408 = f407 rounded up, 0 stays 0
    var isZero = eq(_n(/*f407 */((gr.lannoza.calc.runtime.Element)locals[146]).getValue()), locals[135]);
    // For example, 85.71 becomes 86, and an exact 40 stays 40.
    var roundedUp = ceil(_n(/*f407 */((gr.lannoza.calc.runtime.Element)locals[146]).getValue()));
    var result = cond("_n", _t(isZero), locals[135], roundedUp, VOID);
    locals[147] = field("f408");
    asgn((gr.lannoza.calc.runtime.Element)locals[147],result);
  }

  private void __calculate72(final Object[] locals) { //f409 = 100 - f408 when f408 is set
    var isSet = is(/*f408 */((gr.lannoza.calc.runtime.Element)locals[147]).getValue());
    // For example, f408 86 gives f409 14. Slot 143 holds the constant 100 from __calculate68.
    var difference = sub(locals[143], _n(/*f408 */((gr.lannoza.calc.runtime.Element)locals[147]).getValue()));
    var result = cond("_n", _t(isSet), difference, locals[136], VOID);
    locals[148] = field("f409");
    asgn((gr.lannoza.calc.runtime.Element)locals[148],result);
  }

  private void __calculate73(final Object[] locals) { //tablezb.rows[0].c2 = f409
    // Slots 149 to 152 cache the table, its rows, row 0 and its c2 element, and the next two steps
    // read them without another lookup.
    locals[149] = field("tablezb");
    locals[150] = /*Table: tablezb */((gr.lannoza.calc.runtime.Element)locals[149]).field("rows");
    locals[151] = ((gr.lannoza.calc.runtime.Element)locals[150]).item(0);
    locals[152] = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c2");
    asgn((gr.lannoza.calc.runtime.Element)locals[152],/*f409 */((gr.lannoza.calc.runtime.Element)locals[148]).getValue());
  }

  private void __calculate74(final Object[] locals) { //tablezb.rows[0].c6 = round(c1 * c2 / 100)
    var firstColumn = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c1");
    // For example, c1 2000 with c2 14 gives 2000 * 14 / 100 = 280 before rounding with slot 21.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)firstColumn).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[152]).getValue()));
    var quotient = div(_n(product), locals[143]);
    var rounded = round(_n(quotient), locals[21]);
    locals[153] = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c6");
    asgn((gr.lannoza.calc.runtime.Element)locals[153],rounded);
  }

  private void __calculate75(final Object[] locals) { //tablezb.f423 = c6 of row 0 + c6 of row 1
    locals[154] = _n("1");
    // Row 1's c6 is read as it stands; none of these steps computes it.
    var secondRow = ((gr.lannoza.calc.runtime.Element)locals[150]).item(1);
    var secondRowSixthColumn = ((gr.lannoza.calc.runtime.Element)secondRow).field("c6");
    var sum = add(_n(((gr.lannoza.calc.runtime.Element)locals[153]).getValue()), _n(((gr.lannoza.calc.runtime.Element)secondRowSixthColumn).getValue()));
    var total = ((gr.lannoza.calc.runtime.Element)locals[149]).field("f423");
    asgn((gr.lannoza.calc.runtime.Element)total,sum);
  }

  private void __calculate76(final Object[] locals) { //f803 = null when f811 is set
    var isSet = is(/*f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue());
    var result = cond("", _t(isSet), locals[136], VOID, VOID);
    locals[155] = field("f803");
    asgn((gr.lannoza.calc.runtime.Element)locals[155],result);
  }

  private void __calculate77(final Object[] locals) { //f801 = -(f637 - f710) when negative, otherwise null
    // Reads the f637 - f710 difference that __calculate63 leaves in slot 134, so that step must
    // run first. For example, -600 gives f801 600.
    var negative = lt(_n(locals[134]), locals[135]);
    var negated = minus(_n(locals[134]));
    var result = cond("_n", _t(negative), negated, locals[136], locals[136]);
    locals[156] = field("f801");
    asgn((gr.lannoza.calc.runtime.Element)locals[156],result);
  }

  private void __calculate78(final Object[] locals) { //f802 = f801 - f803 when f801 is set
    var isSet = is(/*f801 */((gr.lannoza.calc.runtime.Element)locals[156]).getValue());
    // For example, f801 600 and f803 100 give f802 500.
    var difference = sub(_n(/*f801 */((gr.lannoza.calc.runtime.Element)locals[156]).getValue()), _n(/*f803 */((gr.lannoza.calc.runtime.Element)locals[155]).getValue()));
    var result = cond("_n", _t(isSet), difference, locals[136], VOID);
    asgn((gr.lannoza.calc.runtime.Element)field("f802"),result);
  }

  private void __calculate79(final Object[] locals) { //h1[0] = 1
    // h1 ends up as 1, 4, 3, 2, 1 across entries 0 to 4. Slot 157 (the value 1) and slot 158 (the
    // h1 element) are reused by __calculate83 and by the c7 and c9 steps.
    locals[157] = _n("1.0000000000");
    locals[158] = global("h1");
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(0);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[157]);
  }

  private void __calculate80(final Object[] locals) { //h1[1] = 4
    var value = _n("4.0000000000");
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(1);
    asgn((gr.lannoza.calc.runtime.Element)item,value);
  }

  private void __calculate81(final Object[] locals) { //h1[2] = 3
    var value = _n("3.0000000000");
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(2);
    asgn((gr.lannoza.calc.runtime.Element)item,value);
  }

  private void __calculate82(final Object[] locals) { //h1[3] = 2
    var value = _n("2.0000000000");
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(3);
    asgn((gr.lannoza.calc.runtime.Element)item,value);
  }

  private void __calculate83(final Object[] locals) { //h1[4] = 1
    locals[159] = _n("4");
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(4);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[157]);
  }

  private void __calculate84(final Object[] locals) { //h2[0] = 100
    var value = _n("100.0000000000");
    locals[160] = global("h2");
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(0);
    asgn((gr.lannoza.calc.runtime.Element)item,value);
  }

  private void __calculate85(final Object[] locals) { //h2[1] = 500
    // Slot 161 holds 500, which entries 1 to 4 of h2 share, so h2 ends up as 100, 500, 500, 500,
    // 500.
    locals[161] = _n("500.0000000000");
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(1);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[161]);
  }

  private void __calculate86(final Object[] locals) { //h2[2] = 500
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(2);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[161]);
  }

  private void __calculate87(final Object[] locals) { //h2[3] = 500
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(3);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[161]);
  }

  private void __calculate88(final Object[] locals) { //h2[4] = 500
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(4);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[161]);
  }

  private void __calculate89(final Object[] locals) { //tableh.rows[0].c3
    // Slots 162 to 164 cache tableh, its rows and row 0 for the steps that follow.
    locals[162] = field("tableh");
    locals[163] = /*Table: tableh */((gr.lannoza.calc.runtime.Element)locals[162]).field("rows");
    locals[164] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(0);
    var value = calctableh_c3((gr.lannoza.calc.runtime.Element)locals[164]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c3");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate90(final Object[] locals) { //tableh.rows[0].c2
    var value = calctableh_c2_first((gr.lannoza.calc.runtime.Element)locals[164]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c2");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate91(final Object[] locals) { //tableh.rows[0].c10 = defaults of the row
    // Slot 165 keeps the row-0 defaults, and __calculate101 writes them again to c4, so that step
    // has to run after this one.
    locals[165] = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[164]);
    locals[166] = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c10");
    asgn((gr.lannoza.calc.runtime.Element)locals[166],locals[165]);
  }

  private void __calculate92(final Object[] locals) { //c3 of the tableh row at the index in slot 167
    // The index in slot 167 must be a Number. intValue drops any fraction, so 2.7 selects row 2.
    // Slot 169 keeps the row for __calculate93 and __calculate94.
    locals[169] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[167]).intValue());
    var value = calctableh_c3((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c3");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate93(final Object[] locals) {
    var value = calctableh_c2((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c2");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate94(final Object[] locals) {
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c10");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate95(final Object[] locals) { //c8 of the tableh row at the index in slot 170
    // Slot 172 keeps the row for __calculate96, which must use the same index.
    locals[172] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[170]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[172]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[172]).field("c8");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate96(final Object[] locals) { //c9 from the matching h1 and h2 entries
    // One index picks both the row and the h1 and h2 entries. It must therefore stay within 0 to
    // 4, the entries that __calculate79 to __calculate88 write. For example, index 1 passes h1
    // value 4 and h2 value 500.
    var weight = ((gr.lannoza.calc.runtime.Element)locals[158]).item(((Number)locals[170]).intValue());
    var base = ((gr.lannoza.calc.runtime.Element)locals[160]).item(((Number)locals[170]).intValue());
    var value = calctableh_c9((gr.lannoza.calc.runtime.Element)locals[172], (gr.lannoza.calc.runtime.Element)weight, (gr.lannoza.calc.runtime.Element)base);
    var column = ((gr.lannoza.calc.runtime.Element)locals[172]).field("c9");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate97(final Object[] locals) { //c6 of the tableh row at the index in slot 173
    locals[175] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[173]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[175]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[175]).field("c6");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate98(final Object[] locals) { //c7 from the matching h1 and h2 entries
    // The same rule applies to the index in slot 173. For example, index 0 passes 1 and 100.
    var weight = ((gr.lannoza.calc.runtime.Element)locals[158]).item(((Number)locals[173]).intValue());
    var base = ((gr.lannoza.calc.runtime.Element)locals[160]).item(((Number)locals[173]).intValue());
    var value = calctableh_c7((gr.lannoza.calc.runtime.Element)locals[175], (gr.lannoza.calc.runtime.Element)weight, (gr.lannoza.calc.runtime.Element)base);
    var column = ((gr.lannoza.calc.runtime.Element)locals[175]).field("c7");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate99(final Object[] locals) { //c4 of the tableh row at the index in slot 176
    // Slot 178 keeps the row for __calculate100.
    locals[178] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[176]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[178]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[178]).field("c4");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate100(final Object[] locals) {
    var value = calctableh_c5((gr.lannoza.calc.runtime.Element)locals[178]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[178]).field("c5");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate101(final Object[] locals) { //tableh.rows[0].c4 = defaults of the row
    locals[179] = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c4");
    // Reuses the defaults computed for row 0 in __calculate91 instead of calling calctableh_defs
    // again, so c4 and c10 of row 0 get the same value.
    asgn((gr.lannoza.calc.runtime.Element)locals[179],locals[165]);
  }

}
