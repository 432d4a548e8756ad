/*
 * Runs a fixed set of calculation steps over a form's fields and table rows. Each step reads
 * elements through field, item or global, combines their values with the inherited arithmetic
 * helpers, and hands the result to asgn. All steps share one Object[] locals array passed in by
 * the caller. A step often caches an element or value in a slot that later steps read, so slots
 * such as 103, 109, 136, 167, 168, 169, 172, 177 and 181 fix the order the steps must run in.
 * Cached field values are multiplied by factor slots, rounded with the shared slot 2 argument and
 * summed into f637, which then drives f811, f813, f801, f802 and f803.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Every step is a private void method working only through the caller's locals array. A slot that
 * is read before any step fills it holds null, so the Element cast succeeds but the next call on
 * it throws NullPointerException.
 */
public final class vatF1Ver2012Document extends TrclEvaluator {

    private final Object[] calctableh_c2 = new Object[1];

    private final Object[] calctableh_c3 = new Object[0];

    private final Object[] calctableh_c5 = new Object[2];

    private final Object[] calctableh_c7 = new Object[3];

    private final Object[] calctableh_c9 = new Object[3];

    private final Object[] calctableh_defs = new Object[0];

    private final Object[] enabletableh = new Object[26];

    private void __calculate51(Object[] locals) {
        // Sets the c9 cell of the row cached in slot 97 from that row and the elements in slots 99
        // and 98. Slot 101 keeps the cell so __calculate101 can add it into c9t.
        Object res46 = calctableh_c9((Element) locals[97], (Element) locals[99], (Element) locals[98]);
        locals[101] = ((Element) locals[97]).field("c9");
        asgn((Element) locals[101], res46);
    }

    private void __calculate52(Object[] locals) {
        // Slot 102 keeps the number 3 after this step, and __calculate97 reuses it as the bound
        // that f811 is compared against, so this step must run before that one.
        locals[102] = _n("3");
        // Row 3 of the table in slot 69 is cached in slot 103, and __calculate55, 56 and 57 fill
        // in cells of that same row.
        locals[103] = ((Element) locals[69]).item(3);
        Object res48 = calctableh_c3((Element) locals[103]);
        Object res49 = ((Element) locals[103]).field("c3");
        asgn((Element) res49, res48);
    }

    private void __calculate53(Object[] locals) {
        // Item 3 of the table in slot 72 receives the value in slot 92. Slot 104 keeps the item
        // for the c9 call in __calculate57.
        locals[104] = ((Element) locals[72]).item(3);
        asgn((Element) locals[104], locals[92]);
    }

    private void __calculate54(Object[] locals) {
        Object res50 = _n("2.0000000000");
        // Item 3 of the slot 75 table is given a literal, while item 4 in __calculate60 takes the
        // value in slot 74. Slot 105 keeps the element for __calculate57.
        locals[105] = ((Element) locals[75]).item(3);
        asgn((Element) locals[105], res50);
    }

    private void __calculate55(Object[] locals) {
        Object res51 = calctableh_c2((Element) locals[103]);
        Object res52 = ((Element) locals[103]).field("c2");
        asgn((Element) res52, res51);
    }

    private void __calculate56(Object[] locals) {
        Object res53 = calctableh_defs((Element) locals[103]);
        // The c8 cell of row 3 receives what calctableh_defs returns for that row, and slot 106
        // keeps the cell.
        locals[106] = ((Element) locals[103]).field("c8");
        asgn((Element) locals[106], res53);
    }

    private void __calculate57(Object[] locals) {
        // The argument order matches __calculate51: the row, then the slot 75 item, then the slot
        // 72 item. Row 3 is therefore paired with the items 3 that __calculate54 and __calculate53
        // fill.
        Object res54 = calctableh_c9((Element) locals[103], (Element) locals[105], (Element) locals[104]);
        // Slot 107 keeps row 3's c9 cell so it can be added into the c9t total.
        locals[107] = ((Element) locals[103]).field("c9");
        asgn((Element) locals[107], res54);
    }

    private void __calculate58(Object[] locals) {
        locals[108] = _n("4");
        // Row 4 repeats the row 3 pattern using slots 108 to 113.
        locals[109] = ((Element) locals[69]).item(4);
        Object res56 = calctableh_c3((Element) locals[109]);
        Object res57 = ((Element) locals[109]).field("c3");
        asgn((Element) res57, res56);
    }

    private void __calculate59(Object[] locals) {
        // Item 4 of the slot 72 table receives the same slot 92 value as item 3.
        locals[110] = ((Element) locals[72]).item(4);
        asgn((Element) locals[110], locals[92]);
    }

    private void __calculate60(Object[] locals) {
        locals[111] = ((Element) locals[75]).item(4);
        asgn((Element) locals[111], locals[74]);
    }

    private void __calculate61(Object[] locals) {
        Object res58 = calctableh_c2((Element) locals[109]);
        Object res59 = ((Element) locals[109]).field("c2");
        asgn((Element) res59, res58);
    }

    private void __calculate62(Object[] locals) {
        Object res60 = calctableh_defs((Element) locals[109]);
        locals[112] = ((Element) locals[109]).field("c8");
        asgn((Element) locals[112], res60);
    }

    private void __calculate63(Object[] locals) {
        // Row 4 is paired with the items filled by __calculate60 and __calculate59. Slot 113 keeps
        // the c9 cell for c9t.
        Object res61 = calctableh_c9((Element) locals[109], (Element) locals[111], (Element) locals[110]);
        locals[113] = ((Element) locals[109]).field("c9");
        asgn((Element) locals[113], res61);
    }

    private void __calculate64(Object[] locals) {
        // Sums twenty-one fields in a fixed order into f607, reading each through _n of its value.
        // Each field element is also cached in slots 114 to 135 because the product steps from
        // __calculate69 onward multiply those same elements, so this step must come first. With
        // f101 = 10, f102 = 5 and every other field 0, f607 receives 15.
        locals[114] = field("f101");
        locals[115] = field("f102");
        Object res62 = add(_n(((Element) locals[114]).getValue()), _n(((Element) locals[115]).getValue()));
        locals[116] = field("f103");
        Object res63 = add(_n(res62), _n(((Element) locals[116]).getValue()));
        locals[117] = field("f104");
        Object res64 = add(_n(res63), _n(((Element) locals[117]).getValue()));
        locals[118] = field("f105");
        Object res65 = add(_n(res64), _n(((Element) locals[118]).getValue()));
        locals[119] = field("f106");
        Object res66 = add(_n(res65), _n(((Element) locals[119]).getValue()));
        locals[120] = field("f201");
        Object res67 = add(_n(res66), _n(((Element) locals[120]).getValue()));
        locals[121] = field("f202");
        Object res68 = add(_n(res67), _n(((Element) locals[121]).getValue()));
        locals[122] = field("f203");
        Object res69 = add(_n(res68), _n(((Element) locals[122]).getValue()));
        locals[123] = field("f204");
        Object res70 = add(_n(res69), _n(((Element) locals[123]).getValue()));
        locals[124] = field("f205");
        Object res71 = add(_n(res70), _n(((Element) locals[124]).getValue()));
        locals[125] = field("f206");
        Object res72 = add(_n(res71), _n(((Element) locals[125]).getValue()));
        locals[126] = field("f601");
        Object res73 = add(_n(res72), _n(((Element) locals[126]).getValue()));
        locals[127] = field("f602");
        Object res74 = add(_n(res73), _n(((Element) locals[127]).getValue()));
        locals[128] = field("f603");
        Object res75 = add(_n(res74), _n(((Element) locals[128]).getValue()));
        locals[129] = field("f604");
        Object res76 = add(_n(res75), _n(((Element) locals[129]).getValue()));
        locals[130] = field("f605");
        Object res77 = add(_n(res76), _n(((Element) locals[130]).getValue()));
        locals[131] = field("f606");
        Object res78 = add(_n(res77), _n(((Element) locals[131]).getValue()));
        locals[132] = field("f301");
        Object res79 = add(_n(res78), _n(((Element) locals[132]).getValue()));
        locals[133] = field("f302");
        Object res80 = add(_n(res79), _n(((Element) locals[133]).getValue()));
        locals[134] = field("f304");
        Object res81 = add(_n(res80), _n(((Element) locals[134]).getValue()));
        locals[135] = field("f305");
        Object res82 = add(_n(res81), _n(((Element) locals[135]).getValue()));
        // Slot 136 keeps f607 so that __calculate65 can start its running total from the value
        // just assigned.
        locals[136] = field("f607");
        asgn((Element) locals[136], res82);
    }

    private void __calculate65(Object[] locals) {
        // Continues from f607 through slot 136 and adds f608 to f611. For f607 = 15 and those four
        // fields at 1 each, f612 receives 19. Slot 137 keeps f612 for __calculate66.
        Object res83 = field("f608");
        Object res84 = add(_n(((Element) locals[136]).getValue()), _n(((Element) res83).getValue()));
        Object res85 = field("f609");
        Object res86 = add(_n(res84), _n(((Element) res85).getValue()));
        Object res87 = field("f610");
        Object res88 = add(_n(res86), _n(((Element) res87).getValue()));
        Object res89 = field("f611");
        Object res90 = add(_n(res88), _n(((Element) res89).getValue()));
        locals[137] = field("f612");
        asgn((Element) locals[137], res90);
    }

    private void __calculate66(Object[] locals) {
        Object res91 = field("f613");
        // f614 is f612 minus f613, so it goes negative when f613 is larger; for example 19 - 25
        // gives -6.
        Object res92 = sub(_n(((Element) locals[137]).getValue()), _n(((Element) res91).getValue()));
        Object res93 = field("f614");
        asgn((Element) res93, res92);
    }

    private void __calculate67(Object[] locals) {
        // The row index comes from slot 138 as a Number truncated by intValue, so a non-Number
        // there throws ClassCastException. The row is cached in slot 140 for __calculate68.
        locals[140] = ((Element) locals[69]).item(((Number) locals[138]).intValue());
        Object res95 = calctableh_defs((Element) locals[140]);
        Object res96 = ((Element) locals[140]).field("c6");
        asgn((Element) res96, res95);
    }

    private void __calculate68(Object[] locals) {
        // Items of the slot 75 and slot 72 tables at the same index as the row in slot 140 are
        // passed together with that row, so the three tables are matched by position.
        Object res97 = ((Element) locals[75]).item(((Number) locals[138]).intValue());
        Object res98 = ((Element) locals[72]).item(((Number) locals[138]).intValue());
        Object res99 = calctableh_c7((Element) locals[140], (Element) res97, (Element) res98);
        Object res100 = ((Element) locals[140]).field("c7");
        asgn((Element) res100, res99);
    }

    private void __calculate69(Object[] locals) {
        // f132 is f102 (slot 115) times the value in slot 39, rounded with slot 2. For example,
        // f102 = 250 and slot 39 = 2 give 500 before rounding.
        Object res101 = mul(_n(((Element) locals[115]).getValue()), locals[39]);
        Object res102 = round(_n(res101), locals[2]);
        locals[141] = field("f132");
        asgn((Element) locals[141], res102);
    }

    private void __calculate70(Object[] locals) {
        // The index here comes from slot 142, and the row is cached in slot 144 so __calculate71
        // can fill its c5 cell.
        locals[144] = ((Element) locals[69]).item(((Number) locals[142]).intValue());
        Object res104 = calctableh_defs((Element) locals[144]);
        Object res105 = ((Element) locals[144]).field("c4");
        asgn((Element) res105, res104);
    }

    private void __calculate71(Object[] locals) {
        Object res106 = calctableh_c5((Element) locals[144]);
        Object res107 = ((Element) locals[144]).field("c5");
        asgn((Element) res107, res106);
    }

    private void __calculate72(Object[] locals) {
        // f133 is f103 (slot 116) times the value in slot 61, rounded the same way.
        Object res108 = mul(_n(((Element) locals[116]).getValue()), locals[61]);
        Object res109 = round(_n(res108), locals[2]);
        locals[145] = field("f133");
        asgn((Element) locals[145], res109);
    }

    private void __calculate73(Object[] locals) {
        // The c4 cell of the element in slot 71 is set directly from slot 87 with no calculation.
        locals[146] = ((Element) locals[71]).field("c4");
        asgn((Element) locals[146], locals[87]);
    }

    private void __calculate74(Object[] locals) {
        // f131 is f101 (slot 114) scaled by slot 17. The same factor scales f304 for f334 in
        // __calculate83.
        Object res110 = mul(_n(((Element) locals[114]).getValue()), locals[17]);
        Object res111 = round(_n(res110), locals[2]);
        locals[147] = field("f131");
        asgn((Element) locals[147], res111);
    }

    private void __calculate75(Object[] locals) {
        // Sums f901 to f910 into f911 without caching any element in locals, because no later step
        // reads them.
        Object res112 = field("f901");
        Object res113 = field("f902");
        Object res114 = add(_n(((Element) res112).getValue()), _n(((Element) res113).getValue()));
        Object res115 = field("f903");
        Object res116 = add(_n(res114), _n(((Element) res115).getValue()));
        Object res117 = field("f904");
        Object res118 = add(_n(res116), _n(((Element) res117).getValue()));
        Object res119 = field("f905");
        Object res120 = add(_n(res118), _n(((Element) res119).getValue()));
        Object res121 = field("f906");
        Object res122 = add(_n(res120), _n(((Element) res121).getValue()));
        Object res123 = field("f907");
        Object res124 = add(_n(res122), _n(((Element) res123).getValue()));
        Object res125 = field("f908");
        Object res126 = add(_n(res124), _n(((Element) res125).getValue()));
        Object res127 = field("f909");
        Object res128 = add(_n(res126), _n(((Element) res127).getValue()));
        Object res129 = field("f910");
        Object res130 = add(_n(res128), _n(((Element) res129).getValue()));
        Object res131 = field("f911");
        asgn((Element) res131, res130);
    }

    private void __calculate76(Object[] locals) {
        // f234 is f204 (slot 123) times slot 52.
        Object res132 = mul(_n(((Element) locals[123]).getValue()), locals[52]);
        Object res133 = round(_n(res132), locals[2]);
        locals[148] = field("f234");
        asgn((Element) locals[148], res133);
    }

    private void __calculate77(Object[] locals) {
        // f332 is f302 (slot 133) times slot 47.
        Object res134 = mul(_n(((Element) locals[133]).getValue()), locals[47]);
        Object res135 = round(_n(res134), locals[2]);
        locals[149] = field("f332");
        asgn((Element) locals[149], res135);
    }

    private void __calculate78(Object[] locals) {
        // f205 here and f605 in __calculate80 share the factor in slot 44.
        Object res136 = mul(_n(((Element) locals[124]).getValue()), locals[44]);
        Object res137 = round(_n(res136), locals[2]);
        locals[150] = field("f235");
        asgn((Element) locals[150], res137);
    }

    private void __calculate79(Object[] locals) {
        // f631 is f601 (slot 126) times slot 14.
        Object res138 = mul(_n(((Element) locals[126]).getValue()), locals[14]);
        Object res139 = round(_n(res138), locals[2]);
        locals[151] = field("f631");
        asgn((Element) locals[151], res139);
    }

    private void __calculate80(Object[] locals) {
        Object res140 = mul(_n(((Element) locals[130]).getValue()), locals[44]);
        Object res141 = round(_n(res140), locals[2]);
        locals[152] = field("f635");
        asgn((Element) locals[152], res141);
    }

    private void __calculate81(Object[] locals) {
        // f231 is f201 (slot 120) times slot 23.
        Object res142 = mul(_n(((Element) locals[120]).getValue()), locals[23]);
        Object res143 = round(_n(res142), locals[2]);
        locals[153] = field("f231");
        asgn((Element) locals[153], res143);
    }

    private void __calculate82(Object[] locals) {
        // f232 is f202 (slot 121) times slot 8. Slot 8 also scales f305 for f335.
        Object res144 = mul(_n(((Element) locals[121]).getValue()), locals[8]);
        Object res145 = round(_n(res144), locals[2]);
        locals[154] = field("f232");
        asgn((Element) locals[154], res145);
    }

    private void __calculate83(Object[] locals) {
        Object res146 = mul(_n(((Element) locals[134]).getValue()), locals[17]);
        Object res147 = round(_n(res146), locals[2]);
        locals[155] = field("f334");
        asgn((Element) locals[155], res147);
    }

    private void __calculate84(Object[] locals) {
        // f636 is f606 (slot 131) times slot 31.
        Object res148 = mul(_n(((Element) locals[131]).getValue()), locals[31]);
        Object res149 = round(_n(res148), locals[2]);
        locals[156] = field("f636");
        asgn((Element) locals[156], res149);
    }

    private void __calculate85(Object[] locals) {
        Object res150 = mul(_n(((Element) locals[135]).getValue()), locals[8]);
        Object res151 = round(_n(res150), locals[2]);
        locals[157] = field("f335");
        asgn((Element) locals[157], res151);
    }

    private void __calculate86(Object[] locals) {
        // f634 is f604 (slot 129) times slot 11.
        Object res152 = mul(_n(((Element) locals[129]).getValue()), locals[11]);
        Object res153 = round(_n(res152), locals[2]);
        locals[158] = field("f634");
        asgn((Element) locals[158], res153);
    }

    private void __calculate87(Object[] locals) {
        // f632 is f602 (slot 127) times slot 20.
        Object res154 = mul(_n(((Element) locals[127]).getValue()), locals[20]);
        Object res155 = round(_n(res154), locals[2]);
        locals[159] = field("f632");
        asgn((Element) locals[159], res155);
    }

    private void __calculate88(Object[] locals) {
        // f136 is f106 (slot 119) times slot 5. Slot 5 also scales f301 for f331.
        Object res156 = mul(_n(((Element) locals[119]).getValue()), locals[5]);
        Object res157 = round(_n(res156), locals[2]);
        locals[160] = field("f136");
        asgn((Element) locals[160], res157);
    }

    private void __calculate89(Object[] locals) {
        // f233 is f203 (slot 122) times slot 26.
        Object res158 = mul(_n(((Element) locals[122]).getValue()), locals[26]);
        Object res159 = round(_n(res158), locals[2]);
        locals[161] = field("f233");
        asgn((Element) locals[161], res159);
    }

    private void __calculate90(Object[] locals) {
        // f135 is f105 (slot 118) times slot 34.
        Object res160 = mul(_n(((Element) locals[118]).getValue()), locals[34]);
        Object res161 = round(_n(res160), locals[2]);
        locals[162] = field("f135");
        asgn((Element) locals[162], res161);
    }

    private void __calculate91(Object[] locals) {
        // f134 is f104 (slot 117) times slot 1.
        Object res162 = mul(_n(((Element) locals[117]).getValue()), locals[1]);
        Object res163 = round(_n(res162), locals[2]);
        locals[163] = field("f134");
        asgn((Element) locals[163], res163);
    }

    private void __calculate92(Object[] locals) {
        // f633 is f603 (slot 128) times slot 58.
        Object res164 = mul(_n(((Element) locals[128]).getValue()), locals[58]);
        Object res165 = round(_n(res164), locals[2]);
        locals[164] = field("f633");
        asgn((Element) locals[164], res165);
    }

    private void __calculate93(Object[] locals) {
        Object res166 = mul(_n(((Element) locals[132]).getValue()), locals[5]);
        Object res167 = round(_n(res166), locals[2]);
        locals[165] = field("f331");
        asgn((Element) locals[165], res167);
    }

    private void __calculate94(Object[] locals) {
        // f236 is f206 (slot 125) times slot 55.
        Object res168 = mul(_n(((Element) locals[125]).getValue()), locals[55]);
        Object res169 = round(_n(res168), locals[2]);
        locals[166] = field("f236");
        asgn((Element) locals[166], res169);
    }

    private void __calculate95(Object[] locals) {
        // Adds the twenty-one rounded products cached in slots 141 to 166 into f637. Every step
        // from __calculate69 to __calculate94 must run first, or a slot is still null. Because
        // each term is rounded before it is added, f637 can differ from rounding the unrounded
        // total.
        Object res170 = add(_n(((Element) locals[147]).getValue()), _n(((Element) locals[141]).getValue()));
        Object res171 = add(_n(res170), _n(((Element) locals[145]).getValue()));
        Object res172 = add(_n(res171), _n(((Element) locals[163]).getValue()));
        Object res173 = add(_n(res172), _n(((Element) locals[162]).getValue()));
        Object res174 = add(_n(res173), _n(((Element) locals[160]).getValue()));
        Object res175 = add(_n(res174), _n(((Element) locals[153]).getValue()));
        Object res176 = add(_n(res175), _n(((Element) locals[154]).getValue()));
        Object res177 = add(_n(res176), _n(((Element) locals[161]).getValue()));
        Object res178 = add(_n(res177), _n(((Element) locals[148]).getValue()));
        Object res179 = add(_n(res178), _n(((Element) locals[150]).getValue()));
        Object res180 = add(_n(res179), _n(((Element) locals[166]).getValue()));
        Object res181 = add(_n(res180), _n(((Element) locals[151]).getValue()));
        Object res182 = add(_n(res181), _n(((Element) locals[159]).getValue()));
        Object res183 = add(_n(res182), _n(((Element) locals[164]).getValue()));
        Object res184 = add(_n(res183), _n(((Element) locals[158]).getValue()));
        Object res185 = add(_n(res184), _n(((Element) locals[152]).getValue()));
        Object res186 = add(_n(res185), _n(((Element) locals[156]).getValue()));
        Object res187 = add(_n(res186), _n(((Element) locals[165]).getValue()));
        Object res188 = add(_n(res187), _n(((Element) locals[149]).getValue()));
        Object res189 = add(_n(res188), _n(((Element) locals[155]).getValue()));
        Object res190 = add(_n(res189), _n(((Element) locals[157]).getValue()));
        // Slot 167 keeps f637 for __calculate96.
        locals[167] = field("f637");
        asgn((Element) locals[167], res190);
    }

    private void __calculate96(Object[] locals) {
        // Slot 168 keeps f637 minus the value of the element in slot 67. Both f811 here and f801
        // in __calculate108 are derived from it.
        locals[168] = sub(_n(((Element) locals[167]).getValue()), _n(((Element) locals[67]).getValue()));
        Object res191 = gt(_n(locals[168]), locals[70]);
        // cond gets the difference for a passing gt test and slot 82 for both other arguments.
        // With f637 = 1500 and the slot 67 element at 400, slot 168 is 1100, and f811 receives
        // 1100 when 1100 exceeds slot 70.
        Object res192 = cond("_n", _t(res191), locals[168], locals[82], locals[82]);
        locals[169] = field("f811");
        asgn((Element) locals[169], res192);
    }

    private void __calculate97(Object[] locals) {
        // f813 is built only from f811 having a value per is; otherwise the outer cond gets slot
        // 82.
        Object res193 = is(((Element) locals[169]).getValue());
        Object res194 = lte(_n(((Element) locals[169]).getValue()), locals[102]);
        Object res195 = field("f812");
        Object res196 = add(_n(((Element) locals[169]).getValue()), _n(((Element) res195).getValue()));
        // With slot 102 holding 3, an f811 of 2 passes lte and slot 70 is the first value
        // argument. An f811 of 10 with f812 = 5 gives 15 as the second argument. VOID is the
        // third.
        Object res197 = cond("_n", _t(res194), locals[70], res196, VOID);
        Object res198 = cond("_n", _t(res193), res197, locals[82], locals[82]);
        Object res199 = field("f813");
        asgn((Element) res199, res198);
    }

    private void __calculate98(Object[] locals) {
        // The index comes from slot 170, and the row is used immediately rather than cached.
        Object res201 = ((Element) locals[69]).item(((Number) locals[170]).intValue());
        Object res202 = calctableh_defs((Element) res201);
        Object res203 = ((Element) res201).field("c10");
        asgn((Element) res203, res202);
    }

    private void __calculate99(Object[] locals) {
        // enabletableh is called on the element in slot 68, the same element whose c9t
        // __calculate101 sets. The result goes to the element returned by global("nil").
        Object res204 = enabletableh((Element) locals[68]);
        Object res205 = global("nil");
        asgn((Element) res205, res204);
    }

    private void __calculate100(Object[] locals) {
        Object res206 = field("f641");
        Object res207 = field("f642");
        // Slot 172 keeps f641 + f642 so __calculate106 can copy it into f643 without adding again.
        // For 30 + 12, f643 gets 42 while f647 keeps adding f644 to f646.
        locals[172] = add(_n(((Element) res206).getValue()), _n(((Element) res207).getValue()));
        Object res208 = field("f644");
        Object res209 = add(_n(locals[172]), _n(((Element) res208).getValue()));
        Object res210 = field("f645");
        Object res211 = add(_n(res209), _n(((Element) res210).getValue()));
        Object res212 = field("f646");
        Object res213 = add(_n(res211), _n(((Element) res212).getValue()));
        Object res214 = field("f647");
        asgn((Element) res214, res213);
    }

    private void __calculate101(Object[] locals) {
        // c9t is the sum of the c9 cells in slots 89, 96, 101, 107 and 113. The last three come
        // from __calculate51, 57 and 63, so those steps must run first.
        Object res215 = add(_n(((Element) locals[89]).getValue()), _n(((Element) locals[96]).getValue()));
        Object res216 = add(_n(res215), _n(((Element) locals[101]).getValue()));
        Object res217 = add(_n(res216), _n(((Element) locals[107]).getValue()));
        Object res218 = add(_n(res217), _n(((Element) locals[113]).getValue()));
        locals[173] = ((Element) locals[68]).field("c9t");
        asgn((Element) locals[173], res218);
    }

    private void __calculate102(Object[] locals) {
        Object res219 = is(((Element) locals[86]).getValue());
        // f409 is slot 81 minus the slot 86 value when slot 86 passes is, and slot 82 otherwise.
        // The subtraction is evaluated before cond in either case.
        Object res220 = sub(locals[81], _n(((Element) locals[86]).getValue()));
        Object res221 = cond("_n", _t(res219), res220, locals[82], VOID);
        locals[174] = field("f409");
        asgn((Element) locals[174], res221);
    }

    private void __calculate103(Object[] locals) {
        // Walks tablezb to its rows and to row 0, caching each in slots 175 to 177 so
        // __calculate104 and __calculate105 can reuse them. Row 0's c2 takes f409's value from
        // slot 174, so __calculate102 must run first.
        locals[175] = field("tablezb");
        locals[176] = ((Element) locals[175]).field("rows");
        locals[177] = ((Element) locals[176]).item(0);
        locals[178] = ((Element) locals[177]).field("c2");
        asgn((Element) locals[178], ((Element) locals[174]).getValue());
    }

    private void __calculate104(Object[] locals) {
        Object res222 = ((Element) locals[177]).field("c1");
        // Row 0's c6 is c1 times c2, divided by slot 81, then rounded with slot 2. For c1 = 6, c2
        // = 20 and slot 81 = 8, 120 / 8 gives 15.
        Object res223 = mul(_n(((Element) res222).getValue()), _n(((Element) locals[178]).getValue()));
        Object res224 = div(_n(res223), locals[81]);
        Object res225 = round(_n(res224), locals[2]);
        locals[179] = ((Element) locals[177]).field("c6");
        asgn((Element) locals[179], res225);
    }

    private void __calculate105(Object[] locals) {
        // f423 is row 0's c6 from slot 179, which needs __calculate104 first, plus row 1's c6 read
        // as it stands.
        Object res226 = ((Element) locals[176]).item(1);
        Object res227 = ((Element) res226).field("c6");
        Object res228 = add(_n(((Element) locals[179]).getValue()), _n(((Element) res227).getValue()));
        Object res229 = ((Element) locals[175]).field("f423");
        asgn((Element) res229, res228);
    }

    private void __calculate106(Object[] locals) {
        Object res230 = field("f643");
        // f643 takes the f641 + f642 subtotal cached by __calculate100, so that step must run
        // first.
        asgn((Element) res230, locals[172]);
    }

    private void __calculate107(Object[] locals) {
        Object res231 = is(((Element) locals[169]).getValue());
        // f803 gets slot 82 when f811 passes is, and VOID otherwise. Slot 180 keeps f803 for
        // __calculate109 and __calculate110.
        Object res232 = cond("", _t(res231), locals[82], VOID, VOID);
        locals[180] = field("f803");
        asgn((Element) locals[180], res232);
    }

    private void __calculate108(Object[] locals) {
        // f801 gets the negated difference when slot 168 is below slot 70, so a slot 168 of -250
        // gives 250. When slot 168 equals slot 70, neither gt nor lt holds, and f811 and f801 both
        // receive slot 82.
        Object res233 = lt(_n(locals[168]), locals[70]);
        Object res234 = minus(_n(locals[168]));
        Object res235 = cond("_n", _t(res233), res234, locals[82], locals[82]);
        locals[181] = field("f801");
        asgn((Element) locals[181], res235);
    }

    private void __calculate109(Object[] locals) {
        Object res236 = is(((Element) locals[181]).getValue());
        // f802 is f801 minus f803 when f801 has a value; for example, 250 - 40 gives 210.
        Object res237 = sub(_n(((Element) locals[181]).getValue()), _n(((Element) locals[180]).getValue()));
        Object res238 = cond("_n", _t(res236), res237, locals[82], VOID);
        Object res239 = field("f802");
        asgn((Element) res239, res238);
    }

    private void __calculate110(Object[] locals) {
        Object res240 = is(((Element) locals[181]).getValue());
        Object res241 = not(_t(res240));
        // setreadonly is called with the f803 element and the negation of whether f801 has a
        // value, and the result goes to the tmpf803 global. __calculate107 and __calculate108 must
        // run first to fill slots 180 and 181.
        Object res242 = call("setreadonly", new Object[]{locals[180], _t(res241)});
        Object res243 = global("tmpf803");
        asgn((Element) res243, res242);
    }
}
