package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;

/**
 * Each __validate method checks one rule over the shared slot array s and calls failure with that
 * rule's key when the rule does not hold. Several methods write rate or field slots that later
 * methods only read, so the methods must keep their relative call order.
 */
public final class vatF1Ver2011Document extends TrclEvaluator {

    /**
     * Writes the 0.13 rate into s[275]. __validate145 and __validate151 read that slot without
     * setting it, so this method must run before them.
     */
    private void __validate124(Object[] s) {
        s[275] = _n("0.13");
        // The amount in s[50] must equal s[18] times 0.13 after rounding. For example, 200 × 0.13
        // = 26, so s[50] has to be 26.
        Object t1010 = mul(_n(((Element) s[18]).getValue()), s[275]);
        // The comparison uses the product after rounding with s[33], so s[50] has to match the
        // rounded figure, not the raw product.
        Object t1011 = round(_n(t1010), s[33]);
        Object t1012 = eq(_n(((Element) s[50]).getValue()), _n(t1011));
        if (!isTrue(t1012)) failure("k81");
    }

    /**
     * Stores 0.1 in s[276]. __validate137 and __validate140 reuse it. For example, 350 × 0.1 = 35.
     */
    private void __validate125(Object[] s) {
        s[276] = _n("0.1");
        Object t1013 = mul(_n(((Element) s[19]).getValue()), s[276]);
        Object t1014 = round(_n(t1013), s[33]);
        Object t1015 = eq(_n(((Element) s[51]).getValue()), _n(t1014));
        if (!isTrue(t1015)) failure("k82");
    }

    /**
     * Stores 0.05 in s[277]. __validate138, __validate141 and __validate157 reuse it. For example,
     * 80 × 0.05 = 4.
     */
    private void __validate126(Object[] s) {
        s[277] = _n("0.05");
        Object t1016 = mul(_n(((Element) s[20]).getValue()), s[277]);
        Object t1017 = round(_n(t1016), s[33]);
        Object t1018 = eq(_n(((Element) s[52]).getValue()), _n(t1017));
        if (!isTrue(t1018)) failure("k83");
    }

    /**
     * Stores 0.21 in s[278]. __validate139 and __validate142 reuse it. For example, 500 × 0.21 =
     * 105.
     */
    private void __validate127(Object[] s) {
        s[278] = _n("0.21");
        Object t1019 = mul(_n(((Element) s[21]).getValue()), s[278]);
        Object t1020 = round(_n(t1019), s[33]);
        Object t1021 = eq(_n(((Element) s[53]).getValue()), _n(t1020));
        if (!isTrue(t1021)) failure("k84");
    }

    /**
     * Stores 0.07 in s[279]. __validate146 and __validate152 reuse it.
     */
    private void __validate128(Object[] s) {
        s[279] = _n("0.07");
        Object t1022 = mul(_n(((Element) s[22]).getValue()), s[279]);
        Object t1023 = round(_n(t1022), s[33]);
        Object t1024 = eq(_n(((Element) s[54]).getValue()), _n(t1023));
        if (!isTrue(t1024)) failure("k85");
    }

    /**
     * Unlike its neighbours, this method reads its rate from s[41], which no method in this class
     * writes. s[41] must already hold a number when this runs, and the same holds for
     * __validate147 and __validate153.
     */
    private void __validate129(Object[] s) {
        Object t1025 = mul(_n(((Element) s[23]).getValue()), s[41]);
        Object t1026 = round(_n(t1025), s[33]);
        Object t1027 = eq(_n(((Element) s[55]).getValue()), _n(t1026));
        if (!isTrue(t1027)) failure("k86");
    }

    /**
     * Stores 0.15 in s[280]. __validate148 and __validate154 reuse it.
     */
    private void __validate130(Object[] s) {
        s[280] = _n("0.15");
        Object t1028 = mul(_n(((Element) s[24]).getValue()), s[280]);
        Object t1029 = round(_n(t1028), s[33]);
        Object t1030 = eq(_n(((Element) s[56]).getValue()), _n(t1029));
        if (!isTrue(t1030)) failure("k87");
    }

    /**
     * The rates in s[270], s[271] and s[272] are read here and in __validate132 to __validate136
     * but are not written by this class. They must be set before these checks run.
     */
    private void __validate131(Object[] s) {
        Object t1031 = mul(_n(((Element) s[161]).getValue()), s[270]);
        Object t1032 = round(_n(t1031), s[33]);
        Object t1033 = eq(_n(((Element) s[82]).getValue()), _n(t1032));
        if (!isTrue(t1033)) failure("k88");
    }

    private void __validate132(Object[] s) {
        Object t1034 = mul(_n(((Element) s[162]).getValue()), s[271]);
        Object t1035 = round(_n(t1034), s[33]);
        Object t1036 = eq(_n(((Element) s[83]).getValue()), _n(t1035));
        if (!isTrue(t1036)) failure("k89");
    }

    private void __validate133(Object[] s) {
        Object t1037 = mul(_n(((Element) s[163]).getValue()), s[272]);
        Object t1038 = round(_n(t1037), s[33]);
        Object t1039 = eq(_n(((Element) s[84]).getValue()), _n(t1038));
        if (!isTrue(t1039)) failure("k90");
    }

    private void __validate134(Object[] s) {
        Object t1040 = mul(_n(((Element) s[119]).getValue()), s[270]);
        Object t1041 = round(_n(t1040), s[33]);
        Object t1042 = eq(_n(((Element) s[85]).getValue()), _n(t1041));
        if (!isTrue(t1042)) failure("k91");
    }

    private void __validate135(Object[] s) {
        Object t1043 = mul(_n(((Element) s[121]).getValue()), s[271]);
        Object t1044 = round(_n(t1043), s[33]);
        Object t1045 = eq(_n(((Element) s[86]).getValue()), _n(t1044));
        if (!isTrue(t1045)) failure("k92");
    }

    private void __validate136(Object[] s) {
        Object t1046 = mul(_n(((Element) s[123]).getValue()), s[272]);
        Object t1047 = round(_n(t1046), s[33]);
        Object t1048 = eq(_n(((Element) s[87]).getValue()), _n(t1047));
        if (!isTrue(t1048)) failure("k93");
    }

    private void __validate137(Object[] s) {
        // Reads the rate from s[276] instead of writing its own, so __validate125 must have run
        // first. The methods through __validate154 follow the same pattern with the slots written
        // by __validate124 to __validate130.
        Object t1049 = mul(_n(((Element) s[167]).getValue()), s[276]);
        Object t1050 = round(_n(t1049), s[33]);
        Object t1051 = eq(_n(((Element) s[94]).getValue()), _n(t1050));
        if (!isTrue(t1051)) failure("k94");
    }

    private void __validate138(Object[] s) {
        Object t1052 = mul(_n(((Element) s[168]).getValue()), s[277]);
        Object t1053 = round(_n(t1052), s[33]);
        Object t1054 = eq(_n(((Element) s[95]).getValue()), _n(t1053));
        if (!isTrue(t1054)) failure("k95");
    }

    private void __validate139(Object[] s) {
        Object t1055 = mul(_n(((Element) s[169]).getValue()), s[278]);
        Object t1056 = round(_n(t1055), s[33]);
        Object t1057 = eq(_n(((Element) s[96]).getValue()), _n(t1056));
        if (!isTrue(t1057)) failure("k96");
    }

    private void __validate140(Object[] s) {
        Object t1058 = mul(_n(((Element) s[125]).getValue()), s[276]);
        Object t1059 = round(_n(t1058), s[33]);
        Object t1060 = eq(_n(((Element) s[97]).getValue()), _n(t1059));
        if (!isTrue(t1060)) failure("k97");
    }

    private void __validate141(Object[] s) {
        Object t1061 = mul(_n(((Element) s[127]).getValue()), s[277]);
        Object t1062 = round(_n(t1061), s[33]);
        Object t1063 = eq(_n(((Element) s[98]).getValue()), _n(t1062));
        if (!isTrue(t1063)) failure("k98");
    }

    private void __validate142(Object[] s) {
        Object t1064 = mul(_n(((Element) s[129]).getValue()), s[278]);
        Object t1065 = round(_n(t1064), s[33]);
        Object t1066 = eq(_n(((Element) s[99]).getValue()), _n(t1065));
        if (!isTrue(t1066)) failure("k99");
    }

    private void __validate143(Object[] s) {
        // s[273] and s[274] are likewise only read in this class, here and in __validate144,
        // __validate149 and __validate150. They must be filled in beforehand.
        Object t1067 = mul(_n(((Element) s[164]).getValue()), s[273]);
        Object t1068 = round(_n(t1067), s[33]);
        Object t1069 = eq(_n(((Element) s[88]).getValue()), _n(t1068));
        if (!isTrue(t1069)) failure("k_100");
    }

    private void __validate144(Object[] s) {
        Object t1070 = mul(_n(((Element) s[165]).getValue()), s[274]);
        Object t1071 = round(_n(t1070), s[33]);
        Object t1072 = eq(_n(((Element) s[89]).getValue()), _n(t1071));
        if (!isTrue(t1072)) failure("k_101");
    }

    private void __validate145(Object[] s) {
        Object t1073 = mul(_n(((Element) s[166]).getValue()), s[275]);
        Object t1074 = round(_n(t1073), s[33]);
        Object t1075 = eq(_n(((Element) s[90]).getValue()), _n(t1074));
        if (!isTrue(t1075)) failure("k_102");
    }

    private void __validate146(Object[] s) {
        Object t1076 = mul(_n(((Element) s[170]).getValue()), s[279]);
        Object t1077 = round(_n(t1076), s[33]);
        Object t1078 = eq(_n(((Element) s[91]).getValue()), _n(t1077));
        if (!isTrue(t1078)) failure("k_103");
    }

    private void __validate147(Object[] s) {
        Object t1079 = mul(_n(((Element) s[171]).getValue()), s[41]);
        Object t1080 = round(_n(t1079), s[33]);
        Object t1081 = eq(_n(((Element) s[92]).getValue()), _n(t1080));
        if (!isTrue(t1081)) failure("k_104");
    }

    private void __validate148(Object[] s) {
        Object t1082 = mul(_n(((Element) s[172]).getValue()), s[280]);
        Object t1083 = round(_n(t1082), s[33]);
        Object t1084 = eq(_n(((Element) s[93]).getValue()), _n(t1083));
        if (!isTrue(t1084)) failure("k_105");
    }

    private void __validate149(Object[] s) {
        Object t1085 = mul(_n(((Element) s[131]).getValue()), s[273]);
        Object t1086 = round(_n(t1085), s[33]);
        Object t1087 = eq(_n(((Element) s[100]).getValue()), _n(t1086));
        if (!isTrue(t1087)) failure("k_106");
    }

    private void __validate150(Object[] s) {
        Object t1088 = mul(_n(((Element) s[133]).getValue()), s[274]);
        Object t1089 = round(_n(t1088), s[33]);
        Object t1090 = eq(_n(((Element) s[101]).getValue()), _n(t1089));
        if (!isTrue(t1090)) failure("k_107");
    }

    private void __validate151(Object[] s) {
        Object t1091 = mul(_n(((Element) s[135]).getValue()), s[275]);
        Object t1092 = round(_n(t1091), s[33]);
        Object t1093 = eq(_n(((Element) s[102]).getValue()), _n(t1092));
        if (!isTrue(t1093)) failure("k_108");
    }

    private void __validate152(Object[] s) {
        Object t1094 = mul(_n(((Element) s[137]).getValue()), s[279]);
        Object t1095 = round(_n(t1094), s[33]);
        Object t1096 = eq(_n(((Element) s[103]).getValue()), _n(t1095));
        if (!isTrue(t1096)) failure("k_109");
    }

    private void __validate153(Object[] s) {
        Object t1097 = mul(_n(((Element) s[139]).getValue()), s[41]);
        Object t1098 = round(_n(t1097), s[33]);
        Object t1099 = eq(_n(((Element) s[104]).getValue()), _n(t1098));
        if (!isTrue(t1099)) failure("k_110");
    }

    private void __validate154(Object[] s) {
        Object t1100 = mul(_n(((Element) s[141]).getValue()), s[280]);
        Object t1101 = round(_n(t1100), s[33]);
        Object t1102 = eq(_n(((Element) s[105]).getValue()), _n(t1101));
        if (!isTrue(t1102)) failure("k_111");
    }

    /**
     * Fetches the five fields f808c1 to f808c5 into s[281] to s[285]. __validate156 reads those
     * slots without fetching them again, so this method must run first.
     */
    private void __validate155(Object[] s) {
        // The premise holds only when s[252] has a value and all five fields equal s[2]. If any
        // part is false, the premise is false.
        Object t1103 = is(((Element) s[252]).getValue());
        s[281] = field("f808c1");
        Object t1104 = eq(_n(((Element) s[281]).getValue()), s[2]);
        Object t1105 = and(_t(t1103), _t(t1104));
        s[282] = field("f808c2");
        Object t1106 = eq(_n(((Element) s[282]).getValue()), s[2]);
        Object t1107 = and(_t(t1105), _t(t1106));
        s[283] = field("f808c3");
        Object t1108 = eq(_n(((Element) s[283]).getValue()), s[2]);
        Object t1109 = and(_t(t1107), _t(t1108));
        s[284] = field("f808c4");
        Object t1110 = eq(_n(((Element) s[284]).getValue()), s[2]);
        Object t1111 = and(_t(t1109), _t(t1110));
        s[285] = field("f808c5");
        Object t1112 = eq(_n(((Element) s[285]).getValue()), s[2]);
        Object t1113 = and(_t(t1111), _t(t1112));

        // The combined premise goes to imp with s[12] as the conclusion, and failure fires only
        // when imp's result is not true.
        Object t1114 = imp(_t(t1113), s[12]);
        if (!isTrue(t1114)) failure("k_112a");
    }

    /**
     * Covers the case opposite to __validate155 on s[252]. Here s[252] has no value, and it is
     * enough for any one of the five fields to equal s[194].
     */
    private void __validate156(Object[] s) {
        Object t1115 = is(((Element) s[252]).getValue());
        Object t1116 = not(_t(t1115));
        // These reads depend on s[281] to s[285] having been set by __validate155.
        Object t1117 = eq(_n(((Element) s[281]).getValue()), s[194]);
        Object t1118 = eq(_n(((Element) s[282]).getValue()), s[194]);
        Object t1119 = or(_t(t1117), _t(t1118));
        Object t1120 = eq(_n(((Element) s[283]).getValue()), s[194]);
        Object t1121 = or(_t(t1119), _t(t1120));
        Object t1122 = eq(_n(((Element) s[284]).getValue()), s[194]);
        Object t1123 = or(_t(t1121), _t(t1122));
        Object t1124 = eq(_n(((Element) s[285]).getValue()), s[194]);
        Object t1125 = or(_t(t1123), _t(t1124));

        Object t1126 = and(_t(t1116), _t(t1125));
        Object t1127 = imp(_t(t1126), s[12]);
        if (!isTrue(t1127)) failure("k_112b");
    }

    private void __validate157(Object[] s) {
        Object t1128 = mul(_n(((Element) s[7]).getValue()), s[277]);
        Object t1129 = round(_n(t1128), s[33]);
        Object t1130 = eq(_n(((Element) s[116]).getValue()), _n(t1129));
        if (!isTrue(t1130)) failure("k_113");
    }

    private void __validate158(Object[] s) {
        Object t1131 = is(((Element) s[159]).getValue());
        // Unlike the f808 fields, f646 is fetched locally and not kept in s.
        Object t1132 = field("f646");
        Object t1133 = is(((Element) t1132).getValue());
        // The premise needs s[159] or f646 to have a value, and at the same time neither s[9] nor
        // s[177] may have one. The premise is then tied to s[12].
        Object t1134 = or(_t(t1131), _t(t1133));
        Object t1135 = is(((Element) s[9]).getValue());
        Object t1136 = not(_t(t1135));
        Object t1137 = is(((Element) s[177]).getValue());
        Object t1138 = not(_t(t1137));
        Object t1139 = and(_t(t1136), _t(t1138));
        Object t1140 = and(_t(t1134), _t(t1139));
        Object t1141 = imp(_t(t1140), s[12]);
        if (!isTrue(t1141)) failure("k_114");
    }

    private void __validate159(Object[] s) {
        // Each term requires an element to have a value and its paired flag slot to be true. The
        // premise is any of the s[149], s[151] or s[153] terms. The conclusion is any of the
        // remaining terms.
        Object t1142 = is(((Element) s[149]).getValue());
        Object t1143 = and(_t(t1142), _t(s[150]));
        Object t1144 = is(((Element) s[151]).getValue());
        Object t1145 = and(_t(t1144), _t(s[152]));
        Object t1146 = or(_t(t1143), _t(t1145));
        Object t1147 = is(((Element) s[153]).getValue());
        Object t1148 = and(_t(t1147), _t(s[154]));
        Object t1149 = or(_t(t1146), _t(t1148));

        Object t1150 = is(((Element) s[119]).getValue());
        Object t1151 = and(_t(t1150), _t(s[120]));
        Object t1152 = is(((Element) s[121]).getValue());
        Object t1153 = and(_t(t1152), _t(s[122]));
        Object t1154 = or(_t(t1151), _t(t1153));
        Object t1155 = is(((Element) s[123]).getValue());
        Object t1156 = and(_t(t1155), _t(s[124]));
        Object t1157 = or(_t(t1154), _t(t1156));
        Object t1158 = is(((Element) s[125]).getValue());
        Object t1159 = and(_t(t1158), _t(s[126]));
        Object t1160 = or(_t(t1157), _t(t1159));
        Object t1161 = is(((Element) s[127]).getValue());
        Object t1162 = and(_t(t1161), _t(s[128]));
        Object t1163 = or(_t(t1160), _t(t1162));
        Object t1164 = is(((Element) s[129]).getValue());
        Object t1165 = and(_t(t1164), _t(s[130]));
        Object t1166 = or(_t(t1163), _t(t1165));
        Object t1167 = is(((Element) s[131]).getValue());
        Object t1168 = and(_t(t1167), _t(s[132]));
        Object t1169 = or(_t(t1166), _t(t1168));
        Object t1170 = is(((Element) s[133]).getValue());
        Object t1171 = and(_t(t1170), _t(s[134]));
        Object t1172 = or(_t(t1169), _t(t1171));
        Object t1173 = is(((Element) s[135]).getValue());
        Object t1174 = and(_t(t1173), _t(s[136]));
        Object t1175 = or(_t(t1172), _t(t1174));
        Object t1176 = is(((Element) s[137]).getValue());
        Object t1177 = and(_t(t1176), _t(s[138]));
        Object t1178 = or(_t(t1175), _t(t1177));
        Object t1179 = is(((Element) s[139]).getValue());
        Object t1180 = and(_t(t1179), _t(s[140]));
        Object t1181 = or(_t(t1178), _t(t1180));
        Object t1182 = is(((Element) s[141]).getValue());
        Object t1183 = and(_t(t1182), _t(s[142]));
        Object t1184 = or(_t(t1181), _t(t1183));

        // From here the flags for s[76], s[78], s[80], s[64], s[66] and s[68] come from s[143] to
        // s[148], not from the slot right after the element.
        Object t1185 = is(((Element) s[76]).getValue());
        Object t1186 = and(_t(t1185), _t(s[143]));
        Object t1187 = or(_t(t1184), _t(t1186));
        Object t1188 = is(((Element) s[78]).getValue());
        Object t1189 = and(_t(t1188), _t(s[144]));
        Object t1190 = or(_t(t1187), _t(t1189));
        Object t1191 = is(((Element) s[80]).getValue());
        Object t1192 = and(_t(t1191), _t(s[145]));
        Object t1193 = or(_t(t1190), _t(t1192));

        Object t1194 = is(((Element) s[64]).getValue());
        Object t1195 = and(_t(t1194), _t(s[146]));
        Object t1196 = or(_t(t1193), _t(t1195));
        Object t1197 = is(((Element) s[66]).getValue());
        Object t1198 = and(_t(t1197), _t(s[147]));
        Object t1199 = or(_t(t1196), _t(t1198));
        Object t1200 = is(((Element) s[68]).getValue());
        Object t1201 = and(_t(t1200), _t(s[148]));
        Object t1202 = or(_t(t1199), _t(t1201));
        // If no premise term holds, the rule passes regardless of the rest. If the premise holds,
        // at least one conclusion term must hold.
        Object t1203 = imp(_t(t1149), _t(t1202));
        if (!isTrue(t1203)) failure("k_115");
    }

    /**
     * This rule uses the same terms as __validate159 plus the s[149] to s[153] group, all joined
     * with or. A term added to one of these rules usually has to be added to the other as well.
     */
    private void __validate160(Object[] s) {
        Object t1204 = is(((Element) s[119]).getValue());
        Object t1205 = and(_t(t1204), _t(s[120]));
        Object t1206 = is(((Element) s[121]).getValue());
        Object t1207 = and(_t(t1206), _t(s[122]));
        Object t1208 = or(_t(t1205), _t(t1207));
        Object t1209 = is(((Element) s[123]).getValue());
        Object t1210 = and(_t(t1209), _t(s[124]));
        Object t1211 = or(_t(t1208), _t(t1210));
        Object t1212 = is(((Element) s[125]).getValue());
        Object t1213 = and(_t(t1212), _t(s[126]));
        Object t1214 = or(_t(t1211), _t(t1213));
        Object t1215 = is(((Element) s[127]).getValue());
        Object t1216 = and(_t(t1215), _t(s[128]));
        Object t1217 = or(_t(t1214), _t(t1216));
        Object t1218 = is(((Element) s[129]).getValue());
        Object t1219 = and(_t(t1218), _t(s[130]));
        Object t1220 = or(_t(t1217), _t(t1219));
        Object t1221 = is(((Element) s[131]).getValue());
        Object t1222 = and(_t(t1221), _t(s[132]));
        Object t1223 = or(_t(t1220), _t(t1222));
        Object t1224 = is(((Element) s[133]).getValue());
        Object t1225 = and(_t(t1224), _t(s[134]));
        Object t1226 = or(_t(t1223), _t(t1225));
        Object t1227 = is(((Element) s[135]).getValue());
        Object t1228 = and(_t(t1227), _t(s[136]));
        Object t1229 = or(_t(t1226), _t(t1228));
        Object t1230 = is(((Element) s[137]).getValue());
        Object t1231 = and(_t(t1230), _t(s[138]));
        Object t1232 = or(_t(t1229), _t(t1231));
        Object t1233 = is(((Element) s[139]).getValue());
        Object t1234 = and(_t(t1233), _t(s[140]));
        Object t1235 = or(_t(t1232), _t(t1234));
        Object t1236 = is(((Element) s[141]).getValue());
        Object t1237 = and(_t(t1236), _t(s[142]));
        Object t1238 = or(_t(t1235), _t(t1237));

        Object t1239 = is(((Element) s[76]).getValue());
        Object t1240 = and(_t(t1239), _t(s[143]));
        Object t1241 = or(_t(t1238), _t(t1240));
        Object t1242 = is(((Element) s[78]).getValue());
        Object t1243 = and(_t(t1242), _t(s[144]));
        Object t1244 = or(_t(t1241), _t(t1243));
        Object t1245 = is(((Element) s[80]).getValue());
        Object t1246 = and(_t(t1245), _t(s[145]));
        Object t1247 = or(_t(t1244), _t(t1246));

        Object t1248 = is(((Element) s[64]).getValue());
        Object t1249 = and(_t(t1248), _t(s[146]));
        Object t1250 = or(_t(t1247), _t(t1249));
        Object t1251 = is(((Element) s[66]).getValue());
        Object t1252 = and(_t(t1251), _t(s[147]));
        Object t1253 = or(_t(t1250), _t(t1252));
        Object t1254 = is(((Element) s[68]).getValue());
        Object t1255 = and(_t(t1254), _t(s[148]));
        Object t1256 = or(_t(t1253), _t(t1255));

        Object t1257 = is(((Element) s[149]).getValue());
        Object t1258 = and(_t(t1257), _t(s[150]));
        Object t1259 = or(_t(t1256), _t(t1258));
        Object t1260 = is(((Element) s[151]).getValue());
        Object t1261 = and(_t(t1260), _t(s[152]));
        Object t1262 = or(_t(t1259), _t(t1261));
        Object t1263 = is(((Element) s[153]).getValue());
        Object t1264 = and(_t(t1263), _t(s[154]));
        Object t1265 = or(_t(t1262), _t(t1264));

        // Presence and inequality are joined with and, so an s[263] without a value fails the rule
        // whatever ne returns.
        Object t1266 = is(((Element) s[263]).getValue());
        Object t1267 = ne(_n(((Element) s[263]).getValue()), s[2]);
        Object t1268 = and(_t(t1266), _t(t1267));

        // The rule only applies when at least one of the paired terms holds. If none holds, s[263]
        // is not checked.
        Object t1269 = imp(_t(t1265), _t(t1268));
        if (!isTrue(t1269)) failure("k_999");
    }
}
