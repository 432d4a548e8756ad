/*
 * Defines one tax form for a rule-evaluation runtime. Small static builders assemble the form's
 * element tree and its global values, and instance methods derive, check and lock field values on
 * that tree. The __calculate steps hand Element references and constants forward through numbered
 * slots of a shared locals array, so each step relies on slots written by earlier ones. _validate
 * runs the rule methods in a fixed order over its own 287-slot array and reports each broken rule
 * through failure with a code string. _precalculate stores the combined result of two validateafm
 * calls in a global, and the calctableh_* helpers and enabletableh compute TableH row values and
 * cell read-only flags, keyed on the table's isenabled value.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementFactory;
import gr.lannoza.calc.runtime.TrclEvaluator;

import java.util.ArrayList;
import java.util.List;

/*
 * Builder helpers that create the property, field, record and array elements of the VAT form,
 * plus the form-level accessors and the global definitions.
 */
public final class vatF1Ver2011Document extends TrclEvaluator {

  // -- small builders --------------------------------------------------

  private static Element vk1() {
    // maxLength of 4; vk3 pairs it with the optional flag to shape f001 and the Bl3c4 and Bl3c5
    // cells of BlockB.
    return ElementFactory.newNumericProperty("maxLength", _n("4"));
  }

  /**
   * Optional flag added by most datum and record builders. vk53, vk64, vk66, vk71 and vk73 leave
   * it out, so their data carry no optional property, and the form root built in vk0 gets an empty
   * property list.
   */
  private static Element vk2() {
    return ElementFactory.newTernaryProperty("optional", Boolean.TRUE);
  }

  private static Element vk3(String id) {
    // A new property list is built on each call, so two fields made by the same helper, such as
    // Bl3c4 and Bl3c5, receive different list objects; the builders below follow the same pattern.
    List<Element> ps = new ArrayList<>();
    ps.add(vk1());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk4() {
    // maxLength of 30, reached only through vk5 for f001D.
    return ElementFactory.newNumericProperty("maxLength", _n("30"));
  }

  private static Element vk5(String id) {
    // Same shape as vk3 but with the 30-character limit; the length property goes in before the
    // optional flag.
    List<Element> ps = new ArrayList<>();
    ps.add(vk4());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk6(String id) {
    // Date field whose only property is the optional flag; vk0 uses it for f002A, f002B, f006 and
    // f007.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    return ElementFactory.newDateDatum(id, ps);
  }

  private static Element vk7() {
    // Scale 0, shared by the integer-style numeric builders vk9, vk11, vk16, vk28, vk38, vk63 and
    // vk68, and by both rowIndex groups, where it sits beside the inclusive bounds.
    return ElementFactory.newNumericProperty("scale", _n("0"));
  }

  private static Element vk8() {
    return ElementFactory.newNumericProperty("precision", _n("9"));
  }

  private static Element vk9(String id) {
    // Scale 0 with precision 9, optional; vk0 uses this shape for f004 and f028A.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk8());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk10() {
    return ElementFactory.newNumericProperty("precision", _n("6"));
  }

  private static Element vk11(String id) {
    // Scale 0 with precision 6, optional; the shape of f005, whose neighbour f005A is a plain
    // optional string from vk12.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk10());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk12(String id) {
    // Optional string with no length property at all; used for f005A and f061.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk13() {
    return ElementFactory.newNumericProperty("maxLength", _n("10"));
  }

  private static Element vk14(String id) {
    // Ten-character optional string, used for f008, f027B, f032B and the Bl2c4 cell of BlockB.
    List<Element> ps = new ArrayList<>();
    ps.add(vk13());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk15() {
    return ElementFactory.newNumericProperty("precision", _n("1"));
  }

  private static Element vk16(String id) {
    // Scale 0 with precision 1: the single-digit shape of f009, f010, f033, f034, f042 and the
    // five f808C fields that rules k_112a and k_112b compare with 0 and 1.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk15());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk17() {
    return ElementFactory.newNumericProperty("maxLength", _n("120"));
  }

  private static Element vk18(String id) {
    // 120-character optional string for f021 and the Bl1c1 cell.
    List<Element> ps = new ArrayList<>();
    ps.add(vk17());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk19() {
    return ElementFactory.newNumericProperty("maxLength", _n("20"));
  }

  private static Element vk20(String id) {
    // 20-character optional string for f022, f023 and the Bl2c1 and Bl2c2 cells.
    List<Element> ps = new ArrayList<>();
    ps.add(vk19());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk21() {
    return ElementFactory.newNumericProperty("maxLength", _n("80"));
  }

  private static Element vk22(String id) {
    // 80-character optional string, used only for f024.
    List<Element> ps = new ArrayList<>();
    ps.add(vk21());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk23() {
    return ElementFactory.newNumericProperty("maxLength", _n("70"));
  }

  private static Element vk24(String id) {
    // 70-character optional string for f025 and the Bl3c1 cell.
    List<Element> ps = new ArrayList<>();
    ps.add(vk23());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk25() {
    return ElementFactory.newNumericProperty("maxLength", _n("40"));
  }

  private static Element vk26(String id) {
    // 40-character optional string for f026 and the Bl3c2 cell.
    List<Element> ps = new ArrayList<>();
    ps.add(vk25());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk27() {
    return ElementFactory.newNumericProperty("precision", _n("5"));
  }

  private static Element vk28(String id) {
    // Scale 0 with precision 5, optional; used for f027A, the Bl3c3 cell and f905.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk27());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk29() {
    return ElementFactory.newNumericProperty("maxLength", _n("300"));
  }

  private static Element vk30(String id) {
    // 300-character optional string, used only for f028B.
    List<Element> ps = new ArrayList<>();
    ps.add(vk29());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk31() {
    // maxLength of 12; only vk34 uses it.
    return ElementFactory.newNumericProperty("maxLength", _n("12"));
  }

  private static Element vk32() {
    // afmfield set to true. Only vk34 adds it, and the two fields built by vk34, f031 and BlockB's
    // Bl1c2, are exactly the two elements that __precalculate0 passes to validateafm.
    return ElementFactory.newTernaryProperty("afmfield", Boolean.TRUE);
  }

  private static Element vk33() {
    // isValid starts as false on each element built by vk34; no code in this class sets it to
    // another value.
    return ElementFactory.newTernaryProperty("isValid", Boolean.FALSE);
  }

  private static Element vk34(String id) {
    // Property order is maxLength 12, afmfield, optional, then isValid.
    List<Element> ps = new ArrayList<>();
    ps.add(vk31());
    ps.add(vk32());
    ps.add(vk2());
    ps.add(vk33());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk35() {
    return ElementFactory.newNumericProperty("maxLength", _n("2"));
  }

  private static Element vk36(String id) {
    // Two-character optional string for the Bl2c3 cell, f032A and f041.
    List<Element> ps = new ArrayList<>();
    ps.add(vk35());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk37() {
    return ElementFactory.newNumericProperty("precision", _n("3"));
  }

  private static Element vk38(String id) {
    // Scale 0 with precision 3, optional; used for f043 and the c3, c4 and c5 columns of each
    // TableZb row.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk37());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk39() {
    // A fixed length of 1 rather than a maximum length; only vk40 uses it.
    return ElementFactory.newNumericProperty("length", _n("1"));
  }

  private static Element vk40(String id) {
    // Optional one-character string for f044; here the optional flag precedes the length property,
    // the reverse of the other string builders.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    ps.add(vk39());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk41(String id) {
    // BlockB record: the record itself is optional, and its eleven cells come from the same
    // helpers as the matching top-level fields, so Bl1c1 has the limits of f021 and Bl1c2 those of
    // f031.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
    // Child order fixes the record's field order. __precalculate0 reaches the second cell through
    // field("blockb").field("bl1c2"), so the id given here and that lookup string must be kept in
    // step.
    elems.add(vk18("Bl1c1"));
    elems.add(vk34("Bl1c2"));
    elems.add(vk20("Bl2c1"));
    elems.add(vk20("Bl2c2"));
    elems.add(vk36("Bl2c3"));
    elems.add(vk14("Bl2c4"));
    elems.add(vk24("Bl3c1"));
    elems.add(vk26("Bl3c2"));
    elems.add(vk28("Bl3c3"));
    elems.add(vk3("Bl3c4"));
    elems.add(vk3("Bl3c5"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk42() {
    return ElementFactory.newNumericProperty("scale", _n("2"));
  }

  private static Element vk43() {
    return ElementFactory.newNumericProperty("precision", _n("15"));
  }

  private static Element vk44(String id) {
    // Main amount shape: scale 2, precision 15, optional. Most f1xx to f9xx amounts, the TableH
    // totals and TableH columns c4 to c10 use it.
    List<Element> ps = new ArrayList<>();
    ps.add(vk42());
    ps.add(vk43());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk46() {
    // Extent 2 for the TableZb row array.
    return ElementFactory.newNumericProperty("extent", _n("2"));
  }

  private static Element vk47() {
    // Length 0 sits beside the extent on both fixed-size row arrays and on the h1 and h2 globals.
    return ElementFactory.newNumericProperty("length", _n("0"));
  }

  private static Element vk49() {
    // Bounds 421 and 422, inclusive, give two index values, the same count as the extent of 2 set
    // by vk46.
    return ElementFactory.newNumericProperty("minInclusive", _n("421"));
  }

  private static Element vk50() {
    return ElementFactory.newNumericProperty("maxInclusive", _n("422"));
  }

  private static Element vk51() {
    // rowIndex group of TableZb rows: scale 0 plus the bounds 421 and 422.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk49());
    ps.add(vk50());
    return ElementFactory.newProperties("rowIndex", ps);
  }

  private static Element vk53(String id) {
    // Amount shape without the optional flag; TableZb uses it for c1, c6 and the f423 total, which
    // __calculate74 and __calculate75 fill.
    List<Element> ps = new ArrayList<>();
    ps.add(vk42());
    ps.add(vk43());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk52(String id) {
    // TableZb row template; its property list holds only the rowIndex group, so the row record
    // carries no optional flag.
    List<Element> ps = new ArrayList<>();
    ps.add(vk51());
    List<Element> elems = new ArrayList<>();
    // c1 and c6 take the non-optional amount shape, c2 the optional amount shape, and c3 to c5 the
    // three-digit integer shape.
    elems.add(vk53("c1"));
    elems.add(vk44("c2"));
    elems.add(vk38("c3"));
    elems.add(vk38("c4"));
    elems.add(vk38("c5"));
    elems.add(vk53("c6"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk48(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk46());
    ps.add(vk47());
    // The row template is built once with an empty id; the count 2 passed to newArray agrees with
    // the extent 2 property.
    return ElementFactory.newArray(id, 2, vk52(""), ps);
  }

  private static Element vk45(String id) {
    // TableZb record: the two-row array under the id Rows plus the f423 total; __calculate73 and
    // __validate42 reach them through tablezb and rows.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
    elems.add(vk48("Rows"));
    elems.add(vk53("f423"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk55() {
    // Extent 5, shared by the TableH row array and the h1 and h2 globals.
    return ElementFactory.newNumericProperty("extent", _n("5"));
  }

  private static Element vk57() {
    // Bounds 501 and 505, inclusive, give five index values, matching the extent of 5.
    return ElementFactory.newNumericProperty("minInclusive", _n("501"));
  }

  private static Element vk58() {
    return ElementFactory.newNumericProperty("maxInclusive", _n("505"));
  }

  private static Element vk59() {
    // rowIndex group of TableH rows: scale 0 plus the bounds 501 and 505.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk57());
    ps.add(vk58());
    return ElementFactory.newProperties("rowIndex", ps);
  }

  private static Element vk61() {
    // Restriction bounds 0 and 100 for the TableH c2 column. calctableh_c2_first can copy f408
    // into row 0's c2, and the value behind f408 is clamped to 0..100 in __calculate69 before it
    // is rounded up.
    return ElementFactory.newNumericProperty("restrictionMinInclusive", _n("0"));
  }

  private static Element vk62() {
    return ElementFactory.newNumericProperty("restrictionMaxInclusive", _n("100"));
  }

  private static Element vk63(String id) {
    // c2 column: scale 0, precision 3, the 0 to 100 restriction and the optional flag.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk37());
    ps.add(vk61());
    ps.add(vk2());
    ps.add(vk62());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk64(String id) {
    // Ternary datum with no properties; TableH uses it for c3, which the calctableh helpers and
    // enabletableh read as a true/false switch.
    List<Element> ps = new ArrayList<>();
    return ElementFactory.newTernaryDatum(id, ps);
  }

  private static Element vk60(String id) {
    // TableH row template with the rowIndex group as its only property.
    List<Element> ps = new ArrayList<>();
    ps.add(vk59());
    List<Element> elems = new ArrayList<>();
    // The row has no c1 column: it starts at c2, and c4 to c10 all take the main amount shape.
    elems.add(vk63("c2"));
    elems.add(vk64("c3"));
    elems.add(vk44("c4"));
    elems.add(vk44("c5"));
    elems.add(vk44("c6"));
    elems.add(vk44("c7"));
    elems.add(vk44("c8"));
    elems.add(vk44("c9"));
    elems.add(vk44("c10"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk56(String id) {
    // Array of five TableH rows; code elsewhere addresses them with item(0) to item(4).
    List<Element> ps = new ArrayList<>();
    ps.add(vk55());
    ps.add(vk47());
    return ElementFactory.newArray(id, 5, vk60(""), ps);
  }

  private static Element vk65() {
    // virtual flag set to true; only vk66 uses it.
    return ElementFactory.newTernaryProperty("virtual", Boolean.TRUE);
  }

  private static Element vk66(String id) {
    // Virtual ternary for TableH's isEnabled, which each calctableh helper and enabletableh read
    // before deciding a result.
    List<Element> ps = new ArrayList<>();
    ps.add(vk65());
    return ElementFactory.newTernaryDatum(id, ps);
  }

  private static Element vk54(String id) {
    // TableH record: the five-row array; totals c4T to c10T, filled by __calculate104, 107 to 110,
    // 114 and 115; f507, filled by __calculate111; and isEnabled.
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
    elems.add(vk56("Rows"));
    elems.add(vk44("c4T"));
    elems.add(vk44("c5T"));
    elems.add(vk44("c6T"));
    elems.add(vk44("c7T"));
    elems.add(vk44("c8T"));
    elems.add(vk44("c9T"));
    elems.add(vk44("c10T"));
    elems.add(vk44("f507"));
    elems.add(vk66("isEnabled"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk67() {
    return ElementFactory.newNumericProperty("precision", _n("4"));
  }

  private static Element vk68(String id) {
    // Scale 0 with precision 4, optional; used only for f910.
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk67());
    ps.add(vk2());
    return ElementFactory.newNumericDatum(id, ps);
  }

  // Builds the element tree of the whole form.
  private static Element vk0(String id) {
    // The form root gets an empty property list, unlike the optional records nested inside it.
    List<Element> ps = new ArrayList<>();
    List<Element> elems = new ArrayList<>();
    // Children are added in form order. Ids set here are the names the calculate and validate code
    // looks up with field(...), which spells several in lower case (tablezb, blockb, f808c1), so a
    // rename has to be carried into those lookups.
    elems.add(vk3("f001"));
    elems.add(vk5("f001D"));
    elems.add(vk6("f002A"));
    elems.add(vk6("f002B"));
    elems.add(vk9("f004"));
    elems.add(vk11("f005"));
    elems.add(vk12("f005A"));
    elems.add(vk6("f006"));
    elems.add(vk6("f007"));
    elems.add(vk14("f008"));
    elems.add(vk16("f009"));
    elems.add(vk16("f010"));
    elems.add(vk18("f021"));
    elems.add(vk20("f022"));
    elems.add(vk20("f023"));
    elems.add(vk22("f024"));
    elems.add(vk24("f025"));
    elems.add(vk26("f026"));
    elems.add(vk28("f027A"));
    elems.add(vk14("f027B"));
    elems.add(vk9("f028A"));
    elems.add(vk30("f028B"));
    elems.add(vk34("f031"));
    elems.add(vk36("f032A"));
    elems.add(vk14("f032B"));
    elems.add(vk16("f033"));
    elems.add(vk16("f034"));
    elems.add(vk36("f041"));
    elems.add(vk16("f042"));
    elems.add(vk38("f043"));
    elems.add(vk40("f044"));
    elems.add(vk12("f061"));
    // BlockB is a nested record; its cells are reached only through field("blockb").
    elems.add(vk41("BlockB"));
    // From here on nearly every amount uses vk44 (scale 2, precision 15); the exceptions are the
    // f808C digit fields, f905 and f910.
    elems.add(vk44("f101"));
    elems.add(vk44("f102"));
    elems.add(vk44("f103"));
    elems.add(vk44("f201"));
    elems.add(vk44("f202"));
    elems.add(vk44("f203"));
    elems.add(vk44("f601"));
    elems.add(vk44("f602"));
    elems.add(vk44("f603"));
    elems.add(vk44("f104"));
    elems.add(vk44("f105"));
    elems.add(vk44("f106"));
    elems.add(vk44("f204"));
    elems.add(vk44("f205"));
    elems.add(vk44("f206"));
    elems.add(vk44("f604"));
    elems.add(vk44("f605"));
    elems.add(vk44("f606"));
    elems.add(vk44("f607"));
    elems.add(vk44("f608"));
    elems.add(vk44("f609"));
    elems.add(vk44("f610"));
    elems.add(vk44("f611"));
    elems.add(vk44("f612"));
    elems.add(vk44("f613"));
    elems.add(vk44("f614"));
    elems.add(vk44("f615"));
    // f131 to f136, f231 to f236 and f631 to f636 are the eighteen terms of f637, summed by
    // __calculate62 and checked by rule k008.
    elems.add(vk44("f131"));
    elems.add(vk44("f132"));
    elems.add(vk44("f133"));
    elems.add(vk44("f231"));
    elems.add(vk44("f232"));
    elems.add(vk44("f233"));
    elems.add(vk44("f631"));
    elems.add(vk44("f632"));
    elems.add(vk44("f633"));
    elems.add(vk44("f134"));
    elems.add(vk44("f135"));
    elems.add(vk44("f136"));
    elems.add(vk44("f234"));
    elems.add(vk44("f235"));
    elems.add(vk44("f236"));
    elems.add(vk44("f634"));
    elems.add(vk44("f635"));
    elems.add(vk44("f636"));
    elems.add(vk44("f637"));
    // f641 to f646: f643 is derived from f641 plus f642 (__calculate105, rule k055), and f641,
    // f644 and f645 are the targets of rules k047 and k_115.
    elems.add(vk44("f641"));
    elems.add(vk44("f642"));
    elems.add(vk44("f643"));
    elems.add(vk44("f644"));
    elems.add(vk44("f645"));
    elems.add(vk44("f646"));
    // f151 to f162, f251 to f262 and f651 to f663 feed f664, which with f665 and f666 feeds f667
    // (__calculate112 and 113, rules k056 and k057).
    elems.add(vk44("f151"));
    elems.add(vk44("f152"));
    elems.add(vk44("f153"));
    elems.add(vk44("f251"));
    elems.add(vk44("f252"));
    elems.add(vk44("f253"));
    elems.add(vk44("f651"));
    elems.add(vk44("f652"));
    elems.add(vk44("f653"));
    elems.add(vk44("f154"));
    elems.add(vk44("f155"));
    elems.add(vk44("f156"));
    elems.add(vk44("f254"));
    elems.add(vk44("f255"));
    elems.add(vk44("f256"));
    elems.add(vk44("f654"));
    elems.add(vk44("f655"));
    elems.add(vk44("f656"));
    elems.add(vk44("f157"));
    elems.add(vk44("f158"));
    elems.add(vk44("f159"));
    elems.add(vk44("f257"));
    elems.add(vk44("f258"));
    elems.add(vk44("f259"));
    elems.add(vk44("f657"));
    elems.add(vk44("f658"));
    elems.add(vk44("f659"));
    elems.add(vk44("f160"));
    elems.add(vk44("f161"));
    elems.add(vk44("f162"));
    elems.add(vk44("f260"));
    elems.add(vk44("f261"));
    elems.add(vk44("f262"));
    elems.add(vk44("f660"));
    elems.add(vk44("f661"));
    elems.add(vk44("f662"));
    elems.add(vk44("f663"));
    elems.add(vk44("f664"));
    elems.add(vk44("f665"));
    elems.add(vk44("f666"));
    elems.add(vk44("f667"));
    elems.add(vk44("f668"));
    // f171 to f182, f271 to f282 and f671 to f683 feed the f684 total (__calculate43, rule k021).
    elems.add(vk44("f171"));
    elems.add(vk44("f172"));
    elems.add(vk44("f173"));
    elems.add(vk44("f271"));
    elems.add(vk44("f272"));
    elems.add(vk44("f273"));
    elems.add(vk44("f671"));
    elems.add(vk44("f672"));
    elems.add(vk44("f673"));
    elems.add(vk44("f174"));
    elems.add(vk44("f175"));
    elems.add(vk44("f176"));
    elems.add(vk44("f274"));
    elems.add(vk44("f275"));
    elems.add(vk44("f276"));
    elems.add(vk44("f674"));
    elems.add(vk44("f675"));
    elems.add(vk44("f676"));
    elems.add(vk44("f177"));
    elems.add(vk44("f178"));
    elems.add(vk44("f179"));
    elems.add(vk44("f277"));
    elems.add(vk44("f278"));
    elems.add(vk44("f279"));
    elems.add(vk44("f677"));
    elems.add(vk44("f678"));
    elems.add(vk44("f679"));
    elems.add(vk44("f180"));
    elems.add(vk44("f181"));
    elems.add(vk44("f182"));
    elems.add(vk44("f280"));
    elems.add(vk44("f281"));
    elems.add(vk44("f282"));
    elems.add(vk44("f680"));
    elems.add(vk44("f681"));
    elems.add(vk44("f682"));
    elems.add(vk44("f683"));
    elems.add(vk44("f684"));
    // f688 sits between f684 and f701; rule k024 adds it into f710, and rule k_113 ties it to
    // f668.
    elems.add(vk44("f688"));
    // f701 to f704 and f706 to f708 are summed into f705 and f709, and f710 = f684 + f688 + f705 -
    // f709 is checked by rule k024.
    elems.add(vk44("f701"));
    elems.add(vk44("f702"));
    elems.add(vk44("f703"));
    elems.add(vk44("f704"));
    elems.add(vk44("f705"));
    elems.add(vk44("f706"));
    elems.add(vk44("f707"));
    elems.add(vk44("f708"));
    elems.add(vk44("f709"));
    elems.add(vk44("f710"));
    // The five f808C fields use the single-digit shape; rules k_112a and k_112b test them against
    // 0 and 1.
    elems.add(vk16("f808C1"));
    elems.add(vk16("f808C2"));
    elems.add(vk16("f808C3"));
    elems.add(vk16("f808C4"));
    elems.add(vk16("f808C5"));
    // f801 to f803 and f811 to f813 receive the negative or positive side of f637 - f710 and the
    // amounts derived from it (__calculate63, 64 and 76 to 78).
    elems.add(vk44("f801"));
    elems.add(vk44("f802"));
    elems.add(vk44("f803"));
    elems.add(vk44("f811"));
    elems.add(vk44("f812"));
    elems.add(vk44("f813"));
    // f401 to f409 form the chain f405, f406, f407, f408, f409 computed by __calculate65 to 72.
    elems.add(vk44("f401"));
    elems.add(vk44("f402"));
    elems.add(vk44("f403"));
    elems.add(vk44("f404"));
    elems.add(vk44("f405"));
    elems.add(vk44("f406"));
    elems.add(vk44("f407"));
    elems.add(vk44("f408"));
    elems.add(vk44("f409"));
    // The two nested tables; calculate and validate code reaches them as tablezb and tableh.
    elems.add(vk45("TableZb"));
    elems.add(vk54("TableH"));
    // f901 to f911: __calculate102 sums f901 to f910 into f911, and that sum includes f905 and
    // f910, which use the integer shapes of vk28 and vk68.
    elems.add(vk44("f901"));
    elems.add(vk44("f902"));
    elems.add(vk44("f903"));
    elems.add(vk44("f904"));
    elems.add(vk28("f905"));
    elems.add(vk44("f906"));
    elems.add(vk44("f907"));
    elems.add(vk44("f908"));
    elems.add(vk44("f909"));
    elems.add(vk68("f910"));
    elems.add(vk44("f911"));
    // newForm takes no property list; the root id is whatever generateForm passes in.
    return ElementFactory.newForm(id, elems);
  }

  // -- globals ------------------------------------------------------------

  private static Element vk69() {
    // Scale 10 for global numbers; the ten-decimal literals that __calculate79 to 88 write into h1
    // and h2 match it.
    return ElementFactory.newNumericProperty("scale", _n("10"));
  }

  private static Element vk70() {
    // Precision 30 for global numbers.
    return ElementFactory.newNumericProperty("precision", _n("30"));
  }

  private static Element vk71(String id) {
    // Global numeric shape used for nil, tmpcalc1, tmpcalc2 and tmpf803, and for the counter x
    // that enabletableh builds on each call.
    List<Element> ps = new ArrayList<>();
    ps.add(vk69());
    ps.add(vk70());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk73(String id) {
    // Same properties as vk71; serves as the element template of the h1 and h2 arrays.
    List<Element> ps = new ArrayList<>();
    ps.add(vk69());
    ps.add(vk70());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk72(String id) {
    // Five-entry global array. __calculate79 to 88 fill indices 0 to 4 of h1 and h2, and
    // __calculate96 and 98 read both at the same row index.
    List<Element> ps = new ArrayList<>();
    ps.add(vk55());
    ps.add(vk47());
    // Count 5 agrees with the extent 5 property from vk55.
    return ElementFactory.newArray(id, 5, vk73(""), ps);
  }

  private static Element vk74(String id) {
    // Ternary with no properties: the validafms global and the four scratch flags a, b, c and d
    // that enabletableh creates.
    List<Element> ps = new ArrayList<>();
    return ElementFactory.newTernaryDatum(id, ps);
  }

  // -- the form itself ----------------------------------------------------

  public final String namespace() {
    return "http://www.lannoza.gr/vat";
  }

  public final String batchElementName() {
    // Fixed batch name; formVersion below returns the same string that generateForm uses as the
    // root form id.
    return "vatF1Ver2011Batch";
  }

  public final String formVersion() {
    return "vatF1Ver2011Document";
  }

  protected final Element generateForm() {
    // The trace is emitted before the tree is built.
    trace("generateForm");
    // vk0 builds a new element tree on each call.
    return vk0("vatF1Ver2011Document");
  }

  protected final Element generateGlobals() {
    trace("generateGlobals");
    // Global order: nil receives enabletableh's result in __calculate103; h1 and h2 hold the
    // per-row multipliers and divisors passed to calctableh_c7 and c9; validafms holds
    // __precalculate0's result; tmpcalc1 and tmpcalc2 hold the ratio steps of __calculate68 and
    // 69; tmpf803 holds the setreadonly result of __calculate106.
    List<Element> gs = new ArrayList<>();
    gs.add(vk71("nil"));
    gs.add(vk72("h1"));
    gs.add(vk72("h2"));
    gs.add(vk74("validafms"));
    gs.add(vk71("tmpcalc1"));
    gs.add(vk71("tmpcalc2"));
    gs.add(vk71("tmpf803"));
    // The globals record has an empty id and an empty property list.
    return ElementFactory.newRecord("", gs, new ArrayList<>());
  }

  /**
   * Per-helper scratch arrays, each sized to the slots its helper writes: calctableh_c2 one,
   * calctableh_c2_first and c5 two, c7 and c9 three. They are instance fields reused across calls,
   * so a slot keeps the previous call's row or argument until the next call overwrites it.
   */
  private final Object[] calctableh_c2 = new Object[1];
  private final Object[] calctableh_c2_first = new Object[2];
  /**
   * calctableh_c3 and calctableh_defs write no scratch slots, so their arrays have length 0.
   */
  private final Object[] calctableh_c3 = new Object[0];
  private final Object[] calctableh_c5 = new Object[2];
  private final Object[] calctableh_c7 = new Object[3];
  private final Object[] calctableh_c9 = new Object[3];
  private final Object[] calctableh_defs = new Object[0];

  private void __calculate43(final Object[] locals) { //f684 = sum of the collected field values and f683
    // Running total over 36 slot values, then f683. Each slot must already hold a field Element
    // placed there before this step, and the order follows the slots, not the field numbers.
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
    // The f684 element stays in slot 114 so __calculate46 can read it without another lookup,
    // which makes this step a prerequisite of __calculate46.
    locals[114] = field("f684");
    asgn((gr.lannoza.calc.runtime.Element)locals[114],sum36);
  }

  private void __calculate44(final Object[] locals) { //f705 = f701 + f702 + f703 + f704
    // Unlike __calculate43, these operands are looked up by name on each call rather than taken
    // from slots. Example: 100 + 20 + 0 + 5 gives f705 = 125.
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)field("f701")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f702")).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)field("f703")).getValue()));
    var sum3 = add(_n(sum2), _n(((gr.lannoza.calc.runtime.Element)field("f704")).getValue()));
    // Slot 115 hands the f705 element to __calculate46.
    locals[115] = field("f705");
    asgn((gr.lannoza.calc.runtime.Element)locals[115],sum3);
  }

  private void __calculate45(final Object[] locals) { //f709 = f706 + f707 + f708
    // Example: f706 = 40, f707 = 10 and f708 = 0 give f709 = 50.
    var sum1 = add(_n(((gr.lannoza.calc.runtime.Element)field("f706")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f707")).getValue()));
    var sum2 = add(_n(sum1), _n(((gr.lannoza.calc.runtime.Element)field("f708")).getValue()));
    // Slot 116 hands the f709 element to __calculate46.
    locals[116] = field("f709");
    asgn((gr.lannoza.calc.runtime.Element)locals[116],sum2);
  }

  private void __calculate46(final Object[] locals) { //f710 = f684 + (slot 28) + f705 - f709
    // Reads f684, f705 and f709 through slots 114 to 116, so __calculate43, 44 and 45 must run
    // first; slot 28 must also hold an Element. Example: 1000 + 50 + 125 - 50 gives f710 = 1125.
    var sum1 = add(_n(/*field: f684 */((gr.lannoza.calc.runtime.Element)locals[114]).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[28]).getValue()));
    var sum2 = add(_n(sum1), _n(/*field: f705 */((gr.lannoza.calc.runtime.Element)locals[115]).getValue()));
    var difference = sub(_n(sum2), _n(/*field: f709 */((gr.lannoza.calc.runtime.Element)locals[116]).getValue()));
    // Slot 117 keeps f710 for __calculate63.
    locals[117] = field("f710");
    asgn((gr.lannoza.calc.runtime.Element)locals[117],difference);
  }
  
  private void __calculate47(final Object[] locals) { //f135 = round(value * rate)
    // The base in slot 4 is an Element whose value goes through _n, while the multiplier in slot
    // 36 and round's second argument in slot 21 are passed as stored, so both must already hold
    // plain values. Example: a base of 1000 and a multiplier of 0.13 give 130 before rounding.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[4]).getValue()), locals[36]);
    var rounded = round(_n(product), locals[21]);
    // Slot 118 keeps f135 as one term of the f637 sum in __calculate62.
    locals[118] = field("f135");
    asgn((gr.lannoza.calc.runtime.Element)locals[118],rounded);
  }

  private void __calculate48(final Object[] locals) { //f636 = round(value * rate)
    // Same shape as __calculate47, with the base element in slot 17 and the multiplier in slot 42.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[17]).getValue()), locals[42]);
    var rounded = round(_n(product), locals[21]);
    // Slot 119 keeps f636 for the last term of the f637 sum.
    locals[119] = field("f636");
    asgn((gr.lannoza.calc.runtime.Element)locals[119],rounded);
  }

  private void __calculate49(final Object[] locals) { //f631 = round(value * rate)
    // Base element in slot 12, multiplier in slot 33.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[12]).getValue()), locals[33]);
    var rounded = round(_n(product), locals[21]);
    // Slot 120 keeps f631 for the f637 sum.
    locals[120] = field("f631");
    asgn((gr.lannoza.calc.runtime.Element)locals[120],rounded);
  }

  private void __calculate50(final Object[] locals) { //f231 = round(value * rate)
    // Base element in slot 6, multiplier in slot 96.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[6]).getValue()), locals[96]);
    var rounded = round(_n(product), locals[21]);
    // Slot 121 keeps f231 for the f637 sum.
    locals[121] = field("f231");
    asgn((gr.lannoza.calc.runtime.Element)locals[121],rounded);
  }

  private void __calculate51(final Object[] locals) { //f136 = round(value * rate)
    // Base element in slot 5, multiplier in slot 75.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[5]).getValue()), locals[75]);
    var rounded = round(_n(product), locals[21]);
    // Slot 122 keeps f136 for the f637 sum.
    locals[122] = field("f136");
    asgn((gr.lannoza.calc.runtime.Element)locals[122],rounded);
  }

  private void __calculate52(final Object[] locals) { //f632 = round(value * rate)
    // Base element in slot 13, multiplier in slot 51.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[13]).getValue()), locals[51]);
    var rounded = round(_n(product), locals[21]);
    // Slot 123 keeps f632 for the f637 sum.
    locals[123] = field("f632");
    asgn((gr.lannoza.calc.runtime.Element)locals[123],rounded);
  }

  private void __calculate53(final Object[] locals) { //f234 = round(value * rate)
    // Base element in slot 9, multiplier in slot 54.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[9]).getValue()), locals[54]);
    var rounded = round(_n(product), locals[21]);
    // Slot 124 keeps f234 for the f637 sum.
    locals[124] = field("f234");
    asgn((gr.lannoza.calc.runtime.Element)locals[124],rounded);
  }

  private void __calculate54(final Object[] locals) { //f236 = round(value * rate)
    // Base element in slot 11, multiplier in slot 57.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[11]).getValue()), locals[57]);
    var rounded = round(_n(product), locals[21]);
    // Slot 125 keeps f236 for the f637 sum.
    locals[125] = field("f236");
    asgn((gr.lannoza.calc.runtime.Element)locals[125],rounded);
  }

  private void __calculate55(final Object[] locals) { //f232 = round(value * rate)
    // Base element in slot 7, multiplier in slot 27.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[7]).getValue()), locals[27]);
    var rounded = round(_n(product), locals[21]);
    // Slot 126 keeps f232 for the f637 sum.
    locals[126] = field("f232");
    asgn((gr.lannoza.calc.runtime.Element)locals[126],rounded);
  }

  private void __calculate56(final Object[] locals) { //f235 = round(value * rate)
    // The multiplier in slot 39 is shared with __calculate59; the base element comes from slot 10.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[10]).getValue()), locals[39]);
    var rounded = round(_n(product), locals[21]);
    // Slot 127 keeps f235 for the f637 sum.
    locals[127] = field("f235");
    asgn((gr.lannoza.calc.runtime.Element)locals[127],rounded);
  }

  private void __calculate57(final Object[] locals) { //f233 = round(value * rate)
    // Base element in slot 8, multiplier in slot 30.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[8]).getValue()), locals[30]);
    var rounded = round(_n(product), locals[21]);
    // Slot 128 keeps f233 for the f637 sum.
    locals[128] = field("f233");
    asgn((gr.lannoza.calc.runtime.Element)locals[128],rounded);
  }

  private void __calculate58(final Object[] locals) { //f633 = round(value * rate)
    // Base element in slot 14, multiplier in slot 82.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[14]).getValue()), locals[82]);
    var rounded = round(_n(product), locals[21]);
    // Slot 129 keeps f633 for the f637 sum.
    locals[129] = field("f633");
    asgn((gr.lannoza.calc.runtime.Element)locals[129],rounded);
  }

  private void __calculate59(final Object[] locals) { //f635 = round(value * rate)
    // Reuses the slot 39 multiplier of __calculate56 with the base element in slot 16.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[16]).getValue()), locals[39]);
    var rounded = round(_n(product), locals[21]);
    // Slot 130 keeps f635 for the f637 sum.
    locals[130] = field("f635");
    asgn((gr.lannoza.calc.runtime.Element)locals[130],rounded);
  }

  private void __calculate60(final Object[] locals) { //f134 = round(value * rate)
    // Base element in slot 3, multiplier in slot 85.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[3]).getValue()), locals[85]);
    var rounded = round(_n(product), locals[21]);
    // Slot 131 keeps f134 for the f637 sum.
    locals[131] = field("f134");
    asgn((gr.lannoza.calc.runtime.Element)locals[131],rounded);
  }

  private void __calculate61(final Object[] locals) { //f634 = round(value * rate)
    // Base element in slot 15, multiplier in slot 60.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)locals[15]).getValue()), locals[60]);
    var rounded = round(_n(product), locals[21]);
    // Slot 132 keeps f634 for the f637 sum.
    locals[132] = field("f634");
    asgn((gr.lannoza.calc.runtime.Element)locals[132],rounded);
  }

  private void __calculate62(final Object[] locals) { //f637 = sum of the base values and the computed amounts
    // Starts from the elements in slots 26, 22 and 24, then adds the fifteen amounts produced by
    // __calculate47 to 61 through slots 118 to 132, so all fifteen steps must have run before this
    // one.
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
    // Slot 133 keeps f637 for __calculate63.
    locals[133] = field("f637");
    asgn((gr.lannoza.calc.runtime.Element)locals[133],sum17);
  }

  private void __calculate63(final Object[] locals) { //f811 = f637 - f710 when positive, otherwise null
    // The raw difference f637 - f710 stays in slot 134 because __calculate77 reuses it for f801.
    locals[134] = sub(_n(/*field: f637 */((gr.lannoza.calc.runtime.Element)locals[133]).getValue()), _n(/*field: f710 */((gr.lannoza.calc.runtime.Element)locals[117]).getValue()));
    // Slot 135 holds the zero constant reused by __calculate64, 69, 70, 71 and 77.
    locals[135] = _n("0");
    var positive = gt(_n(locals[134]), locals[135]);
    // Slot 136 holds null, the result the later steps give when a value should be absent.
    locals[136] = null;
    // Example: f637 = 500 and f710 = 320 give 180, so f811 = 180. With f710 = 520 the difference
    // is -200, f811 gets null and __calculate77 later puts 200 into f801. A difference of exactly
    // 0 fails the test and also yields null.
    var result = cond("_n", _t(positive), locals[134], locals[136], locals[136]);
    // Slot 137 keeps f811 for __calculate64 and 76.
    locals[137] = field("f811");
    asgn((gr.lannoza.calc.runtime.Element)locals[137],result);
  }

  private void __calculate64(final Object[] locals) { //f813 = 0 when f811 <= 3, else f811 + f812; null when f811 is not set
    // f811 is read from slot 137, so __calculate63 must have run first.
    var isSet = is(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue());
    locals[138] = _n("3");
    var withinLimit = lte(_n(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue()), locals[138]);
    // The sum is formed whether or not the choice below selects it.
    var sum = add(_n(/*field: f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f812")).getValue()));
    // Inner choice: an f811 of 3 or less gives the zero from slot 135, otherwise f811 + f812.
    // Example: f811 = 3 gives 0; f811 = 180 and f812 = 20 give 200.
    var limited = cond("_n", _t(withinLimit), locals[135], sum, VOID);
    // Outer choice: when f811 has no value the result is null, whatever f812 holds.
    var result = cond("_n", _t(isSet), limited, locals[136], locals[136]);
    // f813 is written by name and kept in no slot.
    asgn((gr.lannoza.calc.runtime.Element)field("f813"),result);
  }

  private void __calculate65(final Object[] locals) { //f405 = f401 + f402
    // f401 + f402 stays in slot 139 so __calculate66 can extend it into f404 without adding again.
    locals[139] = add(_n(((gr.lannoza.calc.runtime.Element)field("f401")).getValue()), _n(((gr.lannoza.calc.runtime.Element)field("f402")).getValue()));
    // Slot 140 keeps f405 for __calculate68 and 70.
    locals[140] = field("f405");
    asgn((gr.lannoza.calc.runtime.Element)locals[140],locals[139]);
  }

  private void __calculate66(final Object[] locals) { //f404 = f401 + f402 + f403
    // Builds on slot 139, so __calculate65 must run first. Example: f401 = 10, f402 = 20 and f403
    // = 5 give f405 = 30 and f404 = 35.
    var sum = add(_n(locals[139]), _n(((gr.lannoza.calc.runtime.Element)field("f403")).getValue()));
    // Slot 141 keeps f404 for __calculate67.
    locals[141] = field("f404");
    asgn((gr.lannoza.calc.runtime.Element)locals[141],sum);
  }

  private void __calculate67(final Object[] locals) { //f406 = f404
    // f406 takes f404's value unchanged; slot 142 keeps f406 for __calculate68 and 70.
    locals[142] = field("f406");
    asgn((gr.lannoza.calc.runtime.Element)locals[142],/*f404 */((gr.lannoza.calc.runtime.Element)locals[141]).getValue());
  }

  private void __calculate68(final Object[] locals) { //tmpcalc1 = round(f405 * 100 / f406) when both are set
    // Presence of both operands is tested first because the quotient below is computed in every
    // case, and only the final cond decides whether it is used.
    var firstSet = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var secondSet = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var bothSet = and(_t(firstSet), _t(secondSet));
    // Slot 143 holds 100, reused as the upper clamp in __calculate69, the minuend in __calculate72
    // and the divisor in __calculate74.
    locals[143] = _n("100");
    var product = mul(_n(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue()), locals[143]);
    // Example: f405 = 30 and f406 = 35 give 3000 / 35 = 85.714..., which is then rounded with the
    // argument from slot 21.
    var quotient = div(_n(product), _n(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue()));
    var rounded = round(_n(quotient), locals[21]);
    // When either operand is missing the result is null.
    var result = cond("_n", _t(bothSet), rounded, locals[136], VOID);
    // tmpcalc1 is a global, not a form field; slot 144 hands it to __calculate69.
    locals[144] = global("tmpcalc1");
    asgn((gr.lannoza.calc.runtime.Element)locals[144],result);
  }

  private void __calculate69(final Object[] locals) { //tmpcalc2 = tmpcalc1 limited to 0..100
    // Example: -5 becomes 0, 120 becomes 100, and 85.71 passes through unchanged.
    var belowZero = lt(_n(/*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue()), locals[135]);
    var aboveHundred = gt(_n(/*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue()), locals[143]);
    // The upper clamp is formed first and the lower test wraps it, so a value below zero yields 0
    // whatever the upper test gives.
    var upperLimited = cond("_n", _t(aboveHundred), locals[143], /*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue(), VOID);
    var result = cond("_n", _t(belowZero), locals[135], upperLimited, /*global: tmpcalc1 */((gr.lannoza.calc.runtime.Element)locals[144]).getValue());
    // Slot 145 keeps tmpcalc2 for __calculate70.
    locals[145] = global("tmpcalc2");
    asgn((gr.lannoza.calc.runtime.Element)locals[145],result);
  }

  private void __calculate70(final Object[] locals) { //f407 = tmpcalc2 when f405 and f406 are set, 0 when only f406 is set
    // Presence is tested again rather than reused. Both present gives tmpcalc2, only f406 present
    // gives 0, and any other case, including f405 present without f406, gives null.
    var firstSet = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var secondSet = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var bothSet = and(_t(firstSet), _t(secondSet));
    var firstSetAgain = is(/*f405 */((gr.lannoza.calc.runtime.Element)locals[140]).getValue());
    var firstNotSet = not(_t(firstSetAgain));
    var secondSetAgain = is(/*f406 */((gr.lannoza.calc.runtime.Element)locals[142]).getValue());
    var onlySecondSet = and(_t(firstNotSet), _t(secondSetAgain));
    // Fallback for the not-both case: 0 when only f406 has a value, null otherwise.
    var fallback = cond("_n", _t(onlySecondSet), locals[135], locals[136], VOID);
    var result = cond("_n", _t(bothSet), /*tmpcalc2 */((gr.lannoza.calc.runtime.Element)locals[145]).getValue(), fallback, locals[136]);
    // Slot 146 keeps f407 for __calculate71.
    locals[146] = field("f407");
    asgn((gr.lannoza.calc.runtime.Element)locals[146],result);
  }

  private void __calculate71(final Object[] locals) { //f408 = f407 rounded up, 0 stays 0
    // Example: f407 = 85.71 gives 86, and f407 = 0 takes the explicit zero branch and yields the
    // shared zero.
    var isZero = eq(_n(/*f407 */((gr.lannoza.calc.runtime.Element)locals[146]).getValue()), locals[135]);
    var roundedUp = ceil(_n(/*f407 */((gr.lannoza.calc.runtime.Element)locals[146]).getValue()));
    var result = cond("_n", _t(isZero), locals[135], roundedUp, VOID);
    // Slot 147 keeps f408 for __calculate72.
    locals[147] = field("f408");
    asgn((gr.lannoza.calc.runtime.Element)locals[147],result);
  }

  private void __calculate72(final Object[] locals) { //f409 = 100 - f408 when f408 is set
    var isSet = is(/*f408 */((gr.lannoza.calc.runtime.Element)locals[147]).getValue());
    // Example: f408 = 86 gives f409 = 14; an empty f408 gives null instead of 100.
    var difference = sub(locals[143], _n(/*f408 */((gr.lannoza.calc.runtime.Element)locals[147]).getValue()));
    var result = cond("_n", _t(isSet), difference, locals[136], VOID);
    // Slot 148 keeps f409 for __calculate73.
    locals[148] = field("f409");
    asgn((gr.lannoza.calc.runtime.Element)locals[148],result);
  }

  private void __calculate73(final Object[] locals) { //tablezb.rows[0].c2 = f409
    // Each level of the path tablezb, rows, row 0, c2 is cached in slots 149 to 152 for
    // __calculate74 and 75.
    locals[149] = field("tablezb");
    locals[150] = /*Table: tablezb */((gr.lannoza.calc.runtime.Element)locals[149]).field("rows");
    // Row 0 is the first of the two TableZb rows.
    locals[151] = ((gr.lannoza.calc.runtime.Element)locals[150]).item(0);
    locals[152] = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c2");
    // Row 0's c2 receives f409's value, so the row follows the f409 result computed just before.
    asgn((gr.lannoza.calc.runtime.Element)locals[152],/*f409 */((gr.lannoza.calc.runtime.Element)locals[148]).getValue());
  }

  private void __calculate74(final Object[] locals) { //tablezb.rows[0].c6 = round(c1 * c2 / 100)
    var firstColumn = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c1");
    // Multiplies row 0's c1 by the c2 just written by __calculate73. Example: c1 = 1000 and c2 =
    // 14 give 14000 / 100 = 140 before rounding.
    var product = mul(_n(((gr.lannoza.calc.runtime.Element)firstColumn).getValue()), _n(((gr.lannoza.calc.runtime.Element)locals[152]).getValue()));
    var quotient = div(_n(product), locals[143]);
    var rounded = round(_n(quotient), locals[21]);
    // Slot 153 keeps row 0's c6 for __calculate75.
    locals[153] = ((gr.lannoza.calc.runtime.Element)locals[151]).field("c6");
    asgn((gr.lannoza.calc.runtime.Element)locals[153],rounded);
  }

  private void __calculate75(final Object[] locals) { //tablezb.f423 = c6 of row 0 + c6 of row 1
    locals[154] = _n("1");
    // Row 1 is fetched afresh; these calculate steps write c6 only on row 0, so row 1's c6 is
    // added as it stands.
    var secondRow = ((gr.lannoza.calc.runtime.Element)locals[150]).item(1);
    var secondRowSixthColumn = ((gr.lannoza.calc.runtime.Element)secondRow).field("c6");
    var sum = add(_n(((gr.lannoza.calc.runtime.Element)locals[153]).getValue()), _n(((gr.lannoza.calc.runtime.Element)secondRowSixthColumn).getValue()));
    // f423 belongs to the TableZb record, reached through slot 149. Example: 140 + 60 gives f423 =
    // 200.
    var total = ((gr.lannoza.calc.runtime.Element)locals[149]).field("f423");
    asgn((gr.lannoza.calc.runtime.Element)total,sum);
  }

  private void __calculate76(final Object[] locals) { //f803 = null when f811 is set
    // Depends on slot 137 from __calculate63.
    var isSet = is(/*f811 */((gr.lannoza.calc.runtime.Element)locals[137]).getValue());
    // The type tag is empty here rather than "_n"; f803 receives null when f811 holds a value, and
    // the VOID alternative is chosen when it does not.
    var result = cond("", _t(isSet), locals[136], VOID, VOID);
    // Slot 155 keeps f803 for __calculate78 and 106.
    locals[155] = field("f803");
    asgn((gr.lannoza.calc.runtime.Element)locals[155],result);
  }

  private void __calculate77(final Object[] locals) { //f801 = -(f637 - f710) when negative, otherwise null
    // Reuses the difference in slot 134, so __calculate63 must precede this step. Example: -200
    // gives f801 = 200; a zero or positive difference gives null.
    var negative = lt(_n(locals[134]), locals[135]);
    var negated = minus(_n(locals[134]));
    var result = cond("_n", _t(negative), negated, locals[136], locals[136]);
    // Slot 156 keeps f801 for __calculate78 and 106.
    locals[156] = field("f801");
    asgn((gr.lannoza.calc.runtime.Element)locals[156],result);
  }

  private void __calculate78(final Object[] locals) { //f802 = f801 - f803 when f801 is set
    var isSet = is(/*f801 */((gr.lannoza.calc.runtime.Element)locals[156]).getValue());
    // Example: f801 = 200 and f803 = 50 give f802 = 150; an empty f801 gives null.
    var difference = sub(_n(/*f801 */((gr.lannoza.calc.runtime.Element)locals[156]).getValue()), _n(/*f803 */((gr.lannoza.calc.runtime.Element)locals[155]).getValue()));
    var result = cond("_n", _t(isSet), difference, locals[136], VOID);
    asgn((gr.lannoza.calc.runtime.Element)field("f802"),result);
  }

  private void __calculate79(final Object[] locals) { //h1[0] = 1
    // Ten decimal places match the scale 10 of the h1 and h2 elements; slot 157 keeps this 1 so
    // __calculate83 can reuse it for index 4.
    locals[157] = _n("1.0000000000");
    // Slot 158 keeps the h1 array for __calculate80 to 83, 96 and 98.
    locals[158] = global("h1");
    // After __calculate79 to 83 run, h1 holds 1, 4, 3, 2, 1 at indices 0 to 4.
    var item = ((gr.lannoza.calc.runtime.Element)locals[158]).item(0);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[157]);
  }

  private void __calculate80(final Object[] locals) { //h1[1] = 4
    // Indices 1 to 3 take fresh literals; only index 4 reuses the 1 kept in slot 157.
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
    // Slot 160 keeps h2 for __calculate85 to 88, 96 and 98; after those steps h2 holds 100, 500,
    // 500, 500, 500.
    locals[160] = global("h2");
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(0);
    asgn((gr.lannoza.calc.runtime.Element)item,value);
  }

  private void __calculate85(final Object[] locals) { //h2[1] = 500
    // Slot 161 keeps 500 so __calculate86 to 88 can reuse it.
    locals[161] = _n("500.0000000000");
    var item = ((gr.lannoza.calc.runtime.Element)locals[160]).item(1);
    asgn((gr.lannoza.calc.runtime.Element)item,locals[161]);
  }

  private void __calculate86(final Object[] locals) { //h2[2] = 500
    // Indices 2 to 4 reuse the 500 in slot 161, so __calculate85 must run before them.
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
    // Caches tableh, its rows array and row 0 in slots 162 to 164; most later TableH steps read
    // these slots, so this step comes first among them.
    locals[162] = field("tableh");
    locals[163] = /*Table: tableh */((gr.lannoza.calc.runtime.Element)locals[162]).field("rows");
    locals[164] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(0);
    // calctableh_c3's result depends only on TableH's isenabled, not on the row passed in.
    var value = calctableh_c3((gr.lannoza.calc.runtime.Element)locals[164]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c3");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate90(final Object[] locals) { //tableh.rows[0].c2
    // Only row 0 uses calctableh_c2_first, which can copy f408 into c2; rows handled by
    // __calculate93 use calctableh_c2.
    var value = calctableh_c2_first((gr.lannoza.calc.runtime.Element)locals[164]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c2");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate91(final Object[] locals) { //tableh.rows[0].c10 = defaults of the row
    // The defaults result stays in slot 165 so __calculate101 writes the same value into row 0's
    // c4 without calling the helper again.
    locals[165] = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[164]);
    // Slot 166 keeps row 0's c10 for the c10 total in __calculate110.
    locals[166] = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c10");
    asgn((gr.lannoza.calc.runtime.Element)locals[166],locals[165]);
  }

  private void __calculate92(final Object[] locals) { //c3 of the tableh row at the index in slot 167
    // Slot 167 must already hold the row index as a Number; a null there ends in a
    // NullPointerException at intValue. Slot 169 keeps the row for __calculate93 and 94.
    locals[169] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[167]).intValue());
    var value = calctableh_c3((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c3");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate93(final Object[] locals) {
    // Works on the row chosen by __calculate92, using the plain c2 helper.
    var value = calctableh_c2((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c2");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate94(final Object[] locals) {
    // Writes the defaults result into the same row's c10.
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[169]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[169]).field("c10");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate95(final Object[] locals) { //c8 of the tableh row at the index in slot 170
    // Slot 170 supplies the row index; slot 172 keeps the row so __calculate96 fills c9 on the
    // same row.
    locals[172] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[170]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[172]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[172]).field("c8");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate96(final Object[] locals) { //c9 from the matching h1 and h2 entries
    // h1 and h2 are indexed with the same slot 170 value as the row, pairing each row with its own
    // entries. Example: row 2 with c8 = 1000 and c2 = 14 gives 1000 * 3 * 14 / 500 = 84.
    var weight = ((gr.lannoza.calc.runtime.Element)locals[158]).item(((Number)locals[170]).intValue());
    var base = ((gr.lannoza.calc.runtime.Element)locals[160]).item(((Number)locals[170]).intValue());
    var value = calctableh_c9((gr.lannoza.calc.runtime.Element)locals[172], (gr.lannoza.calc.runtime.Element)weight, (gr.lannoza.calc.runtime.Element)base);
    var column = ((gr.lannoza.calc.runtime.Element)locals[172]).field("c9");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate97(final Object[] locals) { //c6 of the tableh row at the index in slot 173
    // Slot 173 supplies the row index; slot 175 keeps the row for __calculate98.
    locals[175] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[173]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[175]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[175]).field("c6");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate98(final Object[] locals) { //c7 from the matching h1 and h2 entries
    // Example: row 1 with c6 = 1000 and c2 = 14 gives 1000 * 4 * (100 - 14) / 500 = 688.
    var weight = ((gr.lannoza.calc.runtime.Element)locals[158]).item(((Number)locals[173]).intValue());
    var base = ((gr.lannoza.calc.runtime.Element)locals[160]).item(((Number)locals[173]).intValue());
    var value = calctableh_c7((gr.lannoza.calc.runtime.Element)locals[175], (gr.lannoza.calc.runtime.Element)weight, (gr.lannoza.calc.runtime.Element)base);
    var column = ((gr.lannoza.calc.runtime.Element)locals[175]).field("c7");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate99(final Object[] locals) { //c4 of the tableh row at the index in slot 176
    // Slot 176 supplies the row index; slot 178 keeps the row for __calculate100.
    locals[178] = ((gr.lannoza.calc.runtime.Element)locals[163]).item(((Number)locals[176]).intValue());
    var value = calctableh_defs((gr.lannoza.calc.runtime.Element)locals[178]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[178]).field("c4");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate100(final Object[] locals) {
    // Example: row 0's c2 = 14, this row's c2 = 10 and c4 = 1000 give 1000 * (14 - 10) / 500 = 8.
    var value = calctableh_c5((gr.lannoza.calc.runtime.Element)locals[178]);
    var column = ((gr.lannoza.calc.runtime.Element)locals[178]).field("c5");
    asgn((gr.lannoza.calc.runtime.Element)column,value);
  }

  private void __calculate101(final Object[] locals) { //tableh.rows[0].c4 = defaults of the row
    // Reuses the defaults value cached in slot 165 by __calculate91, so that step must run first;
    // slot 179 keeps row 0's c4 for __calculate114.
    locals[179] = ((gr.lannoza.calc.runtime.Element)locals[164]).field("c4");
    asgn((gr.lannoza.calc.runtime.Element)locals[179],locals[165]);
  }


    /**
     * Scratch slots 0 to 22 for enabletableh and its numbered step methods, which all share them
     * within one call.
     */
    private final Object[] enabletableh = new Object[23];

    private void __calculate102(Object[] locals) {
        // Adds f901 through f910 in field order into f911. Example: ten entries of 10 give 100.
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

    private void __calculate103(Object[] locals) {
        // Slot 162 must hold tableh from __calculate89; the number enabletableh returns is parked
        // in the nil global.
        Object t328 = enabletableh((Element) locals[162]);
        Object t329 = global("nil");
        asgn((Element) t329, t328);
    }

    private void __calculate104(Object[] locals) {
        // Row 0 comes from slot 164; rows 1 to 4 are fetched here and cached in slots 180 to 183,
        // which __calculate107 to 110, 114 and 115 reuse, so this step must precede them.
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
        // Slot 184 keeps c9T for __calculate111.
        locals[184] = ((Element) locals[162]).field("c9t");
        asgn((Element) locals[184], t338);
    }

    private void __calculate105(Object[] locals) {
        // Example: f641 = 300 and f642 = 200 give f643 = 500, the relation rule k055 checks.
        Object t339 = field("f641");
        Object t340 = field("f642");
        Object t341 = add(_n(((Element) t339).getValue()), _n(((Element) t340).getValue()));
        Object t342 = field("f643");
        asgn((Element) t342, t341);
    }

    private void __calculate106(Object[] locals) {
        // Uses f801 and f803 from slots 156 and 155, set by __calculate77 and 76. The flag passed
        // to setreadonly is true exactly when f801 has no value.
        Object t343 = is(((Element) locals[156]).getValue());
        Object t344 = not(_t(t343));
        Object t345 = call("setreadonly", new Object[]{locals[155], _t(t344)});
        // The setreadonly result is stored in the tmpf803 global.
        Object t346 = global("tmpf803");
        asgn((Element) t346, t345);
    }

    private void __calculate107(Object[] locals) {
        // Sums c5 over rows 0 to 4 through the row slots from __calculate89 and 104.
        Object t347 = ((Element) locals[164]).field("c5");
        Object t348 = ((Element) locals[180]).field("c5");
        Object t349 = add(_n(((Element) t347).getValue()), _n(((Element) t348).getValue()));
        Object t350 = ((Element) locals[181]).field("c5");
        Object t351 = add(_n(t349), _n(((Element) t350).getValue()));
        Object t352 = ((Element) locals[182]).field("c5");
        Object t353 = add(_n(t351), _n(((Element) t352).getValue()));
        Object t354 = ((Element) locals[183]).field("c5");
        Object t355 = add(_n(t353), _n(((Element) t354).getValue()));
        // Slot 185 keeps c5T for __calculate111.
        locals[185] = ((Element) locals[162]).field("c5t");
        asgn((Element) locals[185], t355);
    }

    private void __calculate108(Object[] locals) {
        // Sums c6 over the five rows; the total goes straight into c6T and is not cached.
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
        // Slot 186 keeps c7T for __calculate111.
        locals[186] = ((Element) locals[162]).field("c7t");
        asgn((Element) locals[186], t374);
    }

    private void __calculate110(Object[] locals) {
        Object t375 = ((Element) locals[180]).field("c10");
        // Row 0's c10 comes from slot 166, set in __calculate91, so that step must already have
        // run.
        Object t376 = add(_n(((Element) locals[166]).getValue()), _n(((Element) t375).getValue()));
        Object t377 = ((Element) locals[181]).field("c10");
        Object t378 = add(_n(t376), _n(((Element) t377).getValue()));
        Object t379 = ((Element) locals[182]).field("c10");
        Object t380 = add(_n(t378), _n(((Element) t379).getValue()));
        Object t381 = ((Element) locals[183]).field("c10");
        Object t382 = add(_n(t380), _n(((Element) t381).getValue()));
        // Slot 187 keeps c10T for __calculate111.
        locals[187] = ((Element) locals[162]).field("c10t");
        asgn((Element) locals[187], t382);
    }

    private void __calculate111(Object[] locals) {
        // f507 = c5T + c7T - c9T + c10T, from the totals cached by __calculate107, 109, 104 and
        // 110. Example: 8 + 688 - 84 + 0 = 612.
        Object t383 = add(_n(((Element) locals[185]).getValue()), _n(((Element) locals[186]).getValue()));
        Object t384 = sub(_n(t383), _n(((Element) locals[184]).getValue()));
        Object t385 = add(_n(t384), _n(((Element) locals[187]).getValue()));
        Object t386 = ((Element) locals[162]).field("f507");
        asgn((Element) t386, t385);
    }

    private void __calculate112(Object[] locals) {
        // Adds 36 slot values, each expected to hold a field Element placed before this step, then
        // f663; the order follows the slots, not the field numbers.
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
        // Slot 188 keeps f664 for __calculate113.
        locals[188] = field("f664");
        asgn((Element) locals[188], t423);
    }

    private void __calculate113(Object[] locals) {
        Object t424 = field("f665");
        // Example: f664 = 1000, f665 = 20 and f666 = 5 give f667 = 1025.
        Object t425 = add(_n(((Element) locals[188]).getValue()), _n(((Element) t424).getValue()));
        Object t426 = field("f666");
        Object t427 = add(_n(t425), _n(((Element) t426).getValue()));
        Object t428 = field("f667");
        asgn((Element) t428, t427);
    }

    private void __calculate114(Object[] locals) {
        Object t429 = ((Element) locals[180]).field("c4");
        // Row 0's c4 comes from slot 179 (__calculate101) and rows 1 to 4 from slots 180 to 183
        // (__calculate104).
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

    private void __calculate115(Object[] locals) {
        // Sums c8 over rows 0 to 4 into c8T.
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

    @Override
    protected void _postcalculate() {
        // Only the trace call has an effect; this phase's locals array is empty.
        trace("_postcalculate");
        Object[] locals = _postcalculate;
        Object t0 = VOID;
    }
    private final Object[] _postcalculate = {
    };

    @Override
    protected void _precalculate() {
        // Traces, then runs the single pre-calculation step, which does not index the empty locals
        // array.
        trace("_precalculate");
        Object[] locals = _precalculate;
        __precalculate0(locals);
        Object t7 = VOID;
    }
    private final Object[] _precalculate = {
    };

    private void __precalculate0(Object[] locals) {
        // Both calls receive the elements themselves, not their values: f031 and BlockB's bl1c2,
        // the two fields built by vk34 with the afmfield flag.
        Object t0 = field("f031");
        Object t1 = call("validateafm", new Object[]{t0});
        Object t2 = field("blockb");
        Object t3 = ((Element) t2).field("bl1c2");
        Object t4 = call("validateafm", new Object[]{t3});
        // The two results are combined with and(...) and stored in the validafms global.
        Object t5 = and(_t(t1), _t(t4));
        Object t6 = global("validafms");
        asgn((Element) t6, t5);
    }

    @Override
    protected void _validate() {
        // Runs __validate0 to __validate162 in order over one shared array. Later rules read
        // constants and elements that earlier rules cached, such as the zero in slot 2 from
        // __validate0 and round's argument in slot 33 from __validate4, so the call order cannot
        // be changed freely.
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
    /**
     * 287 slots: the rules write indices up to 286, set in __validate161.
     */
    private final Object[] _validate = new Object[287];

    private void __validate0(Object[] locals) {
        // Caches tableh, its rows and row 0 in slots 0, 1 and 3, plus the zero in slot 2 that most
        // later rules reuse.
        locals[0] = field("tableh");
        locals[1] = ((Element) locals[0]).field("rows");
        locals[2] = _n("0");
        locals[3] = ((Element) locals[1]).item(0);
        locals[4] = ((Element) locals[3]).field("c2");
        Object t0 = is(((Element) locals[4]).getValue());
        locals[5] = field("f408");
        // Rule k000: when row 0's c2 has a value it must equal f408, 0 or 100. Example: c2 = 86
        // with f408 = 86 passes; c2 = 50 with f408 = 86 fails.
        Object t1 = eq(_n(((Element) locals[4]).getValue()), _n(((Element) locals[5]).getValue()));
        Object t2 = eq(_n(((Element) locals[4]).getValue()), locals[2]);
        Object t3 = or(_t(t1), _t(t2));
        // Slot 6 keeps 100 for later rules such as k081, k083 and k091.
        locals[6] = _n("100");
        Object t4 = eq(_n(((Element) locals[4]).getValue()), locals[6]);
        Object t5 = or(_t(t3), _t(t4));
        Object t6 = imp(_t(t0), _t(t5));
        if (!isTrue(t6)) failure("k000");
    }

    private void __validate1(Object[] locals) {
        locals[7] = field("f668");
        Object t7 = is(((Element) locals[7]).getValue());
        // Rule k_1_1 checks only a present, non-zero f668, which must not exceed f607 + f610.
        // Example: f668 = 150 with f607 = 100 and f610 = 40 fails.
        Object t8 = ne(_n(((Element) locals[7]).getValue()), locals[2]);
        Object t9 = and(_t(t7), _t(t8));
        // Slots 8 and 9 keep f607 and f610 for rules k001, k070 and k_114.
        locals[8] = field("f607");
        locals[9] = field("f610");
        Object t10 = add(_n(((Element) locals[8]).getValue()), _n(((Element) locals[9]).getValue()));
        Object t11 = lte(_n(((Element) locals[7]).getValue()), _n(t10));
        Object t12 = imp(_t(t9), _t(t11));
        if (!isTrue(t12)) failure("k_1_1");
    }

    private void __validate2(Object[] locals) {
        // Slots 10 and 11 keep f813 and f706 for rules k073, k023 and k999a.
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
        // The condition is a positive f813 together with an f706 that is empty or not above zero.
        Object t22 = and(_t(t15), _t(t21));
        // implies false: the rule fails whenever its condition holds
        locals[12] = _t(false);
        // Slot 12 keeps this false constant for the same fail-when-condition-holds form in k_112a,
        // k_112b and k_114.
        Object t23 = imp(_t(t22), locals[12]);
        if (!isTrue(t23)) failure("k_01");
    }

    private void __validate3(Object[] locals) {
        // Caches f101 to f106, f201 to f206 and f601 to f606 in slots 13 to 30; rules k002 to k007
        // and k81 to k87 read their bases from these slots.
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
        // Rule k001: f607, cached in slot 8 by __validate1, must equal the sum of the eighteen
        // fields. Example: eighteen values of 10 require f607 = 180.
        Object t41 = eq(_n(((Element) locals[8]).getValue()), _n(t40));
        if (!isTrue(t41)) failure("k001");
    }

    private void __validate4(Object[] locals) {
        locals[31] = field("f631");
        // Slot 32 keeps 0.11 for rules k009 and k012.
        locals[32] = _n("0.11");
        Object t42 = mul(_n(((Element) locals[25]).getValue()), locals[32]);
        // Slot 33 keeps the value 2 that this rule and later rules pass to round.
        locals[33] = _n("2");
        Object t43 = round(_n(t42), locals[33]);
        // Rule k002: f631 must equal f601 times 0.11, rounded. Example: f601 = 1000 requires f631
        // = 110.
        Object t44 = eq(_n(((Element) locals[31]).getValue()), _n(t43));
        if (!isTrue(t44)) failure("k002");
    }

    private void __validate5(Object[] locals) {
        locals[34] = field("f632");
        // Slot 35 keeps 0.055 for k010 and k013. Example: f602 = 1000 requires f632 = 55.
        locals[35] = _n("0.055");
        Object t45 = mul(_n(((Element) locals[26]).getValue()), locals[35]);
        Object t46 = round(_n(t45), locals[33]);
        Object t47 = eq(_n(((Element) locals[34]).getValue()), _n(t46));
        if (!isTrue(t47)) failure("k003");
    }

    private void __validate6(Object[] locals) {
        locals[36] = field("f633");
        // Slot 37 keeps 0.23 for k011 and k014. Example: f603 = 200 requires f633 = 46.
        locals[37] = _n("0.23");
        Object t48 = mul(_n(((Element) locals[27]).getValue()), locals[37]);
        Object t49 = round(_n(t48), locals[33]);
        Object t50 = eq(_n(((Element) locals[36]).getValue()), _n(t49));
        if (!isTrue(t50)) failure("k004");
    }

    private void __validate7(Object[] locals) {
        locals[38] = field("f634");
        // Slot 39 keeps 0.08 for k015 and k018. Example: f604 = 500 requires f634 = 40.
        locals[39] = _n("0.08");
        Object t51 = mul(_n(((Element) locals[28]).getValue()), locals[39]);
        Object t52 = round(_n(t51), locals[33]);
        Object t53 = eq(_n(((Element) locals[38]).getValue()), _n(t52));
        if (!isTrue(t53)) failure("k005");
    }


    private void __validate8(Object[] locals) {
        // k006: f635 must equal the amount in locals[29] at 4%, rounded
        locals[40] = field("f635");
        // Slot 41 keeps 0.04 for k016, k019, k86, k_104 and k_110. Example: f605 = 250 requires
        // f635 = 10.
        locals[41] = _n("0.04");
        Object product = mul(_n(((Element) locals[29]).getValue()), locals[41]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[40]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k006");
        }
    }

    private void __validate9(Object[] locals) {
        // k007: f636 must equal the amount in locals[30] at 16%, rounded
        locals[42] = field("f636");
        // Slot 43 keeps 0.16 for k017 and k020. Example: f606 = 100 requires f636 = 16.
        locals[43] = _n("0.16");
        Object product = mul(_n(((Element) locals[30]).getValue()), locals[43]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[42]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k007");
        }
    }

    private void __validate10(Object[] locals) {
        // k008: f637 must equal the sum of the listed fields and earlier values
        locals[44] = field("f637");
        // f131 to f136 and f231 to f236 are cached in slots 45 to 56; rules k81 to k87 compare
        // f136 and f231 to f236 from these slots with rates applied to f106 and f201 to f206.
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
        // The last six terms are f631 to f636 from slots 31 to 42, cached by k002 to k007, so
        // those rules must run first.
        Object sum12 = add(_n(sum11), _n(((Element) locals[31]).getValue()));
        Object sum13 = add(_n(sum12), _n(((Element) locals[34]).getValue()));
        Object sum14 = add(_n(sum13), _n(((Element) locals[36]).getValue()));
        Object sum15 = add(_n(sum14), _n(((Element) locals[38]).getValue()));
        Object sum16 = add(_n(sum15), _n(((Element) locals[40]).getValue()));
        Object sum17 = add(_n(sum16), _n(((Element) locals[42]).getValue()));
        // Example: eighteen terms of 10 require f637 = 180.
        Object condition = eq(_n(((Element) locals[44]).getValue()), _n(sum17));
        if (!isTrue(condition)) {
            failure("k008");
        }
    }

    private void __validate11(Object[] locals) {
        // k009: f671 must equal f651 at the rate in locals[32], rounded
        locals[57] = field("f671");
        // Even slots 58 to 80 hold f651 to f662 and odd slots 57 to 79 hold f671 to f682; rule
        // k056 later reuses the even ones for the f664 sum.
        locals[58] = field("f651");
        // Example: f651 = 1000 requires f671 = 110.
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
        // Example: f657 = 250 requires f677 = 20.
        Object product = mul(_n(((Element) locals[70]).getValue()), locals[39]);
        Object rounded = round(_n(product), locals[33]);
        Object condition = eq(_n(((Element) locals[69]).getValue()), _n(rounded));
        if (!isTrue(condition)) {
            failure("k015");
        }
    }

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

    private void __validate19(Object[] locals) {
        // k017: f679 must equal f659 at 16%, rounded
        locals[73] = field("f679");
        locals[74] = field("f659");
        // Example: f659 = 50 requires f679 = 8.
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

    private void __validate23(Object[] locals) {
        // k021: f684 must equal the sum of the listed fields, the computed tax fields and f683
        locals[81] = field("f684");
        // f171 to f182 and f271 to f282 are cached in slots 82 to 105 so rules k88 to k_111 can
        // compare each with its base field.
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
        // Terms 24 to 35 are f671 to f682, cached by k009 to k020.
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
        // Slot 106 keeps f683 for k058a and k058b.
        locals[106] = field("f683");
        Object sum36 = add(_n(sum35), _n(((Element) locals[106]).getValue()));
        // Example: thirty-six terms of 10 plus f683 = 5 require f684 = 365.
        Object condition = eq(_n(((Element) locals[81]).getValue()), _n(sum36));
        if (!isTrue(condition)) {
            failure("k021");
        }
    }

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
        // Example: f701 = 100, f702 = 20, f703 = 0 and f704 = 5 require f705 = 125; slot 109 keeps
        // f702 for k_999a.
        Object condition = eq(_n(((Element) locals[107]).getValue()), _n(sum3));
        if (!isTrue(condition)) {
            failure("k022");
        }
    }

    private void __validate25(Object[] locals) {
        // k023: f709 = locals[11] + f707 + f708
        locals[112] = field("f709");
        locals[113] = field("f707");
        // The first term is f706 from slot 11, cached by __validate2.
        Object sum1 = add(_n(((Element) locals[11]).getValue()), _n(((Element) locals[113]).getValue()));
        locals[114] = field("f708");
        Object sum2 = add(_n(sum1), _n(((Element) locals[114]).getValue()));
        Object condition = eq(_n(((Element) locals[112]).getValue()), _n(sum2));
        if (!isTrue(condition)) {
            failure("k023");
        }
    }

    private void __validate26(Object[] locals) {
        // k024: f710 = f684 + f688 + f705 - f709
        locals[115] = field("f710");
        // Slot 116 keeps f688 for k_113.
        locals[116] = field("f688");
        // Uses f684, f705 and f709 from slots 81, 107 and 112, cached by k021 to k023. Example:
        // 1000 + 50 + 125 - 50 requires f710 = 1125.
        Object sum1 = add(_n(((Element) locals[81]).getValue()), _n(((Element) locals[116]).getValue()));
        Object sum2 = add(_n(sum1), _n(((Element) locals[107]).getValue()));
        Object difference = sub(_n(sum2), _n(((Element) locals[112]).getValue()));
        Object condition = eq(_n(((Element) locals[115]).getValue()), _n(difference));
        if (!isTrue(condition)) {
            failure("k024");
        }
    }

    private void __validate27(Object[] locals) {
        // k046: f404 = f401 + f402 + f403
        locals[117] = field("f404");
        Object first = field("f401");
        Object second = field("f402");
        // f401 + f402 stays in slot 118 for k079, which compares it with f405.
        locals[118] = add(_n(((Element) first).getValue()), _n(((Element) second).getValue()));
        Object third = field("f403");
        Object sum = add(_n(locals[118]), _n(((Element) third).getValue()));
        Object condition = eq(_n(((Element) locals[117]).getValue()), _n(sum));
        if (!isTrue(condition)) {
            failure("k046");
        }
    }

    private void __validate28(Object[] locals) {
        // k047: if any of the listed fields is filled with a non-zero value,
        // then one of f641, f644 or f645 must be filled with a non-zero value too
        locals[119] = field("f154");
        // Each field contributes a present-and-non-zero flag; elements and flags land in slots 119
        // to 154 so k056, k_115 and k_999 can reuse them.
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
        // Terms 13 to 18 reuse f660, f661, f662, f654, f655 and f656 from slots 76, 78, 80, 64, 66
        // and 68.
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
        // Example: f154 = 10 with f641, f644 and f645 all empty or zero fails; when every source
        // is empty or zero the rule passes whatever the targets hold.
        Object implication = imp(_t(any18), _t(anyTarget3));
        if (!isTrue(implication)) {
            failure("k047");
        }
    }

    private void __validate29(Object[] locals) {
        // k054: f811 holds the difference f637 - f710 when positive,
        // f801 holds its negation when negative, otherwise both are empty
        locals[155] = field("f811");
        // Slot 156 keeps f637 - f710 from slots 44 and 115; slot 157 keeps null for k081 to k083.
        locals[156] = sub(_n(((Element) locals[44]).getValue()), _n(((Element) locals[115]).getValue()));
        Object positive = gt(_n(locals[156]), locals[2]);
        locals[157] = null;
        Object positivePart = cond("_n", _t(positive), locals[156], locals[157], locals[157]);
        // Example: f637 = 500 and f710 = 320 require f811 = 180; a zero difference requires f811
        // to match null.
        Object condition = eq(_n(((Element) locals[155]).getValue()), _n(positivePart));
        if (!isTrue(condition)) {
            failure("k054");
        }
        // The second half reports under the same code k054. Example: a difference of -200 requires
        // f801 = 200.
        locals[158] = field("f801");
        Object negative = lt(_n(locals[156]), locals[2]);
        Object negated = minus(_n(locals[156]));
        Object negativePart = cond("_n", _t(negative), negated, locals[157], locals[157]);
        Object condition1 = eq(_n(((Element) locals[158]).getValue()), _n(negativePart));
        if (!isTrue(condition1)) {
            failure("k054");
        }
    }

    private void __validate30(Object[] locals) {
        // k055: f643 = f641 + f642
        Object total = field("f643");
        locals[159] = field("f642");
        // Uses f641 from slot 149, cached by k047. Example: 300 + 200 requires f643 = 500.
        Object sum = add(_n(((Element) locals[149]).getValue()), _n(((Element) locals[159]).getValue()));
        Object condition = eq(_n(((Element) total).getValue()), _n(sum));
        if (!isTrue(condition)) {
            failure("k055");
        }
    }

    private void __validate31(Object[] __slots) {
        // Rule k056: f664 must equal 36 fields plus f663. Sources f154 to f156, f160 to f162, f254
        // to f256 and f260 to f262 come from slots cached by k047, and f651 to f662 from slots
        // cached by k009 to k020.
        __slots[160] = field("f664");
        __slots[161] = field("f151");
        __slots[162] = field("f152");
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
        // Slot 173 keeps f663 for k058a and k058b.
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
        // Rule k057 uses f664 from slot 160. Example: 1000 + 20 + 5 requires f667 = 1025.
        Object term_200 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[160]).getValue()), _n(((gr.lannoza.calc.runtime.Element)term_198).getValue()));
        Object term_202 = field("f666");
        Object term_204 = add(_n(term_200), _n(((gr.lannoza.calc.runtime.Element)term_202).getValue()));
        Object term_206 = eq(_n(((gr.lannoza.calc.runtime.Element)term_196).getValue()), _n(term_204));
        if (!isTrue(term_206)) {
            failure("k057");
        }
    }

    private void __validate33(Object[] __slots) {
        // Rules k058a and k058b together require f663 and f683 to be both non-zero or both
        // empty-or-zero. Example: f663 = 5 with f683 = 0 fails k058a.
        Object term_208 = is(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue());
        __slots[174] = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[173]).getValue()), __slots[2]);
        Object term_210 = and(_t(term_208), _t(__slots[174]));
        Object term_212 = is(((gr.lannoza.calc.runtime.Element)__slots[106]).getValue());
        __slots[175] = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[106]).getValue()), __slots[2]);
        Object term_214 = and(_t(term_212), _t(__slots[175]));
        Object term_216 = imp(_t(term_210), _t(term_214));
        if (!isTrue(term_216)) {
            failure("k058a");
        }
    }

    private void __validate34(Object[] __slots) {
        // The converse direction: a non-zero f683 needs a non-zero f663, reusing the non-zero
        // tests k058a left in slots 174 and 175.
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
        __slots[176] = field("f612");
        __slots[177] = field("f608");
        // Rule k070: f612 = f607 + f608 + f609 + f610 + f611, with f607 and f610 from slots 8 and
        // 9; slot 177 keeps f608 for k_114.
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
        // Slot 180 keeps 3, reused later as the row 2 multiplier in k093 and k098.
        __slots[181] = gt(_n(((gr.lannoza.calc.runtime.Element)__slots[155]).getValue()), __slots[180]);
        Object term_240 = and(_t(term_238), _t(__slots[181]));
        Object term_242 = is(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue());
        Object term_244 = ne(_n(((gr.lannoza.calc.runtime.Element)__slots[10]).getValue()), __slots[2]);
        Object term_246 = and(_t(term_242), _t(term_244));
        // First half: an f811 above 3 requires a present, non-zero f813.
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
        // Second half, same code k073: an f811 of 3 or less requires f813 = 0, matching the zero
        // branch of __calculate64. Example: f811 = 2 with f813 = 5 fails.
        Object term_258 = imp(_t(term_252), _t(term_256));
        if (!isTrue(term_258)) {
            failure("k073");
        }
    }

    private void __validate37(Object[] __slots) {
        __slots[184] = field("f405");
        // Rule k079 compares f405 with the f401 + f402 sum that k046 left in slot 118.
        Object term_260 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue()), _n(__slots[118]));
        if (!isTrue(term_260)) {
            failure("k079");
        }
    }

    private void __validate38(Object[] __slots) {
        __slots[185] = field("f406");
        // Rule k080 requires f406 to equal f404 from slot 117.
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
        // Rule k081 recomputes f407 from f405 and f406, rounding with the value 2. Example: 30 and
        // 35 give 85.71.
        Object term_270 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue()), __slots[6]);
        Object term_272 = div(_n(term_270), _n(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue()));
        Object term_274 = round(_n(term_272), __slots[33]);
        Object term_276 = lt(_n(term_274), __slots[2]);
        Object term_278 = gt(_n(term_274), __slots[6]);
        Object term_280 = cond("_n", _t(term_278), __slots[6], term_274, VOID);
        // Clamps to 0..100 as __calculate69 does: below 0 gives 0, above 100 gives 100.
        Object term_282 = cond("_n", _t(term_276), __slots[2], term_280, term_274);
        Object term_284 = is(((gr.lannoza.calc.runtime.Element)__slots[184]).getValue());
        Object term_286 = not(_t(term_284));
        Object term_288 = is(((gr.lannoza.calc.runtime.Element)__slots[185]).getValue());
        Object term_290 = and(_t(term_286), _t(term_288));
        Object term_292 = cond("_n", _t(term_290), __slots[2], __slots[157], VOID);
        // Only f406 present gives 0; any case other than both present or only f406 present gives
        // null.
        Object term_294 = cond("_n", _t(term_268), term_282, term_292, __slots[157]);
        Object term_296 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()), _n(term_294));
        if (!isTrue(term_296)) {
            failure("k081");
        }
    }

    private void __validate40(Object[] __slots) {
        Object term_298 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()), __slots[2]);
        Object term_300 = ceil(_n(((gr.lannoza.calc.runtime.Element)__slots[186]).getValue()));
        // Rule k082: f408 must be f407 rounded up, with 0 kept as 0. Example: 85.71 requires 86.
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
        // Rule k083: f409 = 100 - f408 when f408 has a value, else null. Example: 86 requires 14.
        Object term_310 = cond("_n", _t(term_306), term_308, __slots[157], VOID);
        Object term_312 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[187]).getValue()), _n(term_310));
        if (!isTrue(term_312)) {
            failure("k083");
        }
    }

    private void __validate42(Object[] __slots) {
        // Caches tablezb, its rows, row 0 and row 0's c2 in slots 188 to 191; rule k084 requires
        // that c2 to equal f409.
        __slots[188] = field("tablezb");
        __slots[189] = ((gr.lannoza.calc.runtime.Element)__slots[188]).field("rows");
        __slots[190] = ((gr.lannoza.calc.runtime.Element)__slots[189]).item(0);
        __slots[191] = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c2");
        Object term_314 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[191]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[187]).getValue()));
        if (!isTrue(term_314)) {
            failure("k084");
        }
    }

    private void __validate43(Object[] __slots) {
        __slots[192] = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c6");
        Object term_316 = ((gr.lannoza.calc.runtime.Element)__slots[190]).field("c1");
        // Rule k085: row 0's c6 must be round(c1 * c2 / 100). Example: 1000 and 14 require 140.
        Object term_318 = mul(_n(((gr.lannoza.calc.runtime.Element)term_316).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[191]).getValue()));
        Object term_320 = div(_n(term_318), __slots[6]);
        Object term_322 = round(_n(term_320), __slots[33]);
        Object term_324 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[192]).getValue()), _n(term_322));
        if (!isTrue(term_324)) {
            failure("k085");
        }
    }

    private void __validate44(Object[] __slots) {
        __slots[193] = ((gr.lannoza.calc.runtime.Element)__slots[188]).field("f423");
        // Slot 194 keeps 1, later compared with the f808C fields in k_112b; slot 195 keeps TableZb
        // row 1.
        __slots[194] = _n("1");
        __slots[195] = ((gr.lannoza.calc.runtime.Element)__slots[189]).item(1);
        Object term_326 = ((gr.lannoza.calc.runtime.Element)__slots[195]).field("c6");
        // Rule k086: f423 must equal row 0's c6 plus row 1's c6; slot 193 keeps f423 for k999a and
        // k_999a.
        Object term_328 = add(_n(((gr.lannoza.calc.runtime.Element)__slots[192]).getValue()), _n(((gr.lannoza.calc.runtime.Element)term_326).getValue()));
        Object term_330 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[193]).getValue()), _n(term_328));
        if (!isTrue(term_330)) {
            failure("k086");
        }
    }

    private void __validate45(Object[] __slots) {
        // Rule k087 checks TableH row 1, taken from the rows in slot 1; its c2, negated c3, c5 and
        // c4 are cached in slots 196 to 200 for k092 and k097.
        __slots[196] = ((gr.lannoza.calc.runtime.Element)__slots[1]).item(1);
        __slots[197] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c2");
        Object term_332 = is(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue());
        Object term_334 = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c3");
        __slots[198] = not(_t(((gr.lannoza.calc.runtime.Element)term_334).getValue()));
        Object term_336 = and(_t(term_332), _t(__slots[198]));
        __slots[199] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c5");
        __slots[200] = ((gr.lannoza.calc.runtime.Element)__slots[196]).field("c4");
        // When row 1's c2 has a value and c3 is false, c5 must equal round(c4 * (row 0 c2 - row 1
        // c2) / 500). Example: row 0 c2 = 14, row 1 c2 = 10 and c4 = 1000 require 8.
        Object term_338 = sub(_n(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue()), _n(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue()));
        Object term_340 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[200]).getValue()), _n(term_338));
        // Slot 201 keeps 500 for k088 to k099.
        __slots[201] = _n("500");
        Object term_342 = div(_n(term_340), __slots[201]);
        Object term_344 = round(_n(term_342), __slots[33]);
        Object term_346 = eq(_n(((gr.lannoza.calc.runtime.Element)__slots[199]).getValue()), _n(term_344));
        Object term_348 = imp(_t(term_336), _t(term_346));
        if (!isTrue(term_348)) {
            failure("k087");
        }
    }

    private void __validate46(Object[] __slots) {
        // Same rule for row 2, with its elements in slots 202 to 206.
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
        // Same rule for row 3, with its elements in slots 207 to 211.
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
        // Slot 212 keeps 4, reused as the row 1 multiplier in k092 and k097; row 4's elements go
        // to slots 213 to 217.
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
        // Row 0 form of the c7 rule: when c2 has a value and c3 is false, c7 = round(c6 * (100 -
        // c2) / 100), as calctableh_c7 gives with h1[0] = 1 and h2[0] = 100. Example: c6 = 1000
        // and c2 = 14 require 860.
        Object term_404 = is(((gr.lannoza.calc.runtime.Element)__slots[4]).getValue());
        Object term_406 = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c3");
        __slots[218] = not(_t(((gr.lannoza.calc.runtime.Element)term_406).getValue()));
        Object term_408 = and(_t(term_404), _t(__slots[218]));
        __slots[219] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c7");
        __slots[220] = ((gr.lannoza.calc.runtime.Element)__slots[3]).field("c6");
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
        // Row 1 multiplies by 4 and divides by 500, the pair h1[1] and h2[1]. Example: c6 = 1000
        // and c2 = 14 require 688.
        Object term_426 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[222]).getValue()), __slots[212]);
        Object term_428 = sub(__slots[6], _n(((gr.lannoza.calc.runtime.Element)__slots[197]).getValue()));
        Object term_430 = mul(_n(term_426), _n(term_428));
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
        // Row 2 uses the 3 in slot 180 as multiplier. Example: c6 = 1000 and c2 = 14 give 1000 * 3
        // * 86 / 500 = 516.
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
        // Row 3 uses the 2 in slot 33 as multiplier. Example: c6 = 1000 and c2 = 14 give 344.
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
        // Row 4 has no multiplier, matching h1[4] = 1. Example: c6 = 1000 and c2 = 14 give 172.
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
        // Rules k096 to k099 check c9 = round(c8 * multiplier * c2 / divisor) for rows 0 to 3. Row
        // 0: c8 = 1000 and c2 = 14 require 140.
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
        // Row 1: 1000 * 4 * 14 / 500 = 112.
        Object term_510 = mul(_n(((gr.lannoza.calc.runtime.Element)__slots[232]).getValue()), __slots[212]);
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
        // Row 2: 1000 * 3 * 14 / 500 = 84.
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
        // Row 3: 1000 * 2 * 14 / 500 = 56.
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

    private void __validate124(Object[] s) {
        // Slot 275 keeps 0.13, reused by k_102 and k_108. Rule k81 requires f136 (slot 50) to
        // equal f106 (slot 18) times 0.13, rounded. Example: 1000 requires 130.
        s[275] = _n("0.13");
        Object t1010 = mul(_n(((Element) s[18]).getValue()), s[275]);
        Object t1011 = round(_n(t1010), s[33]);
        Object t1012 = eq(_n(((Element) s[50]).getValue()), _n(t1011));
        if (!isTrue(t1012)) failure("k81");
    }

    private void __validate125(Object[] s) {
        // Slot 276 keeps 0.1 for k94 and k97; rule k82 ties f231 to f201.
        s[276] = _n("0.1");
        Object t1013 = mul(_n(((Element) s[19]).getValue()), s[276]);
        Object t1014 = round(_n(t1013), s[33]);
        Object t1015 = eq(_n(((Element) s[51]).getValue()), _n(t1014));
        if (!isTrue(t1015)) failure("k82");
    }

    private void __validate126(Object[] s) {
        // Slot 277 keeps 0.05 for k95, k98 and k_113; rule k83 ties f232 to f202.
        s[277] = _n("0.05");
        Object t1016 = mul(_n(((Element) s[20]).getValue()), s[277]);
        Object t1017 = round(_n(t1016), s[33]);
        Object t1018 = eq(_n(((Element) s[52]).getValue()), _n(t1017));
        if (!isTrue(t1018)) failure("k83");
    }

    private void __validate127(Object[] s) {
        // Slot 278 keeps 0.21 for k96 and k99; rule k84 ties f233 to f203. Example: 100 requires
        // 21.
        s[278] = _n("0.21");
        Object t1019 = mul(_n(((Element) s[21]).getValue()), s[278]);
        Object t1020 = round(_n(t1019), s[33]);
        Object t1021 = eq(_n(((Element) s[53]).getValue()), _n(t1020));
        if (!isTrue(t1021)) failure("k84");
    }

    private void __validate128(Object[] s) {
        // Slot 279 keeps 0.07 for k_103 and k_109; rule k85 ties f234 to f204.
        s[279] = _n("0.07");
        Object t1022 = mul(_n(((Element) s[22]).getValue()), s[279]);
        Object t1023 = round(_n(t1022), s[33]);
        Object t1024 = eq(_n(((Element) s[54]).getValue()), _n(t1023));
        if (!isTrue(t1024)) failure("k85");
    }

    private void __validate129(Object[] s) {
        // Rule k86 ties f235 to f205 through the 0.04 in slot 41.
        Object t1025 = mul(_n(((Element) s[23]).getValue()), s[41]);
        Object t1026 = round(_n(t1025), s[33]);
        Object t1027 = eq(_n(((Element) s[55]).getValue()), _n(t1026));
        if (!isTrue(t1027)) failure("k86");
    }

    private void __validate130(Object[] s) {
        // Slot 280 keeps 0.15 for k_105 and k_111; rule k87 ties f236 to f206.
        s[280] = _n("0.15");
        Object t1028 = mul(_n(((Element) s[24]).getValue()), s[280]);
        Object t1029 = round(_n(t1028), s[33]);
        Object t1030 = eq(_n(((Element) s[56]).getValue()), _n(t1029));
        if (!isTrue(t1030)) failure("k87");
    }

    private void __validate131(Object[] s) {
        // Rules k88 to k_111 compare each of f171 to f182 and f271 to f282 (slots 82 to 105) with
        // its base among f151 to f162 and f251 to f262, using multipliers from slots 270 to 280;
        // slots 270 to 274 must already hold numbers when these rules run.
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
        // Rules k94 to k99 cover f271 to f276 against f251 to f256 with the 0.1, 0.05 and 0.21 set
        // by k82 to k84. Example: f251 = 500 requires f271 = 50.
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
        // Rules k_100 to k_105 cover f177 to f179 and f277 to f279 against f157 to f159 and f257
        // to f259.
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
        // Rules k_106 to k_111 do the same for f180 to f182 and f280 to f282 against f160 to f162
        // and f260 to f262.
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

    private void __validate155(Object[] s) {
        // Rule k_112a fails when the element in slot 252 has a value and all five f808C fields
        // equal 0; the f808C elements are cached in slots 281 to 285 for k_112b, so this rule must
        // run first.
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

        Object t1114 = imp(_t(t1113), s[12]);
        if (!isTrue(t1114)) failure("k_112a");
    }

    private void __validate156(Object[] s) {
        Object t1115 = is(((Element) s[252]).getValue());
        Object t1116 = not(_t(t1115));
        // Rule k_112b fails when slot 252's element has no value and any f808C field equals the 1
        // in slot 194. Example: an empty value there with f808C3 = 1 fails.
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
        // Rule k_113: f688 (slot 116) must equal f668 (slot 7) times 0.05, rounded. Example: f668
        // = 1000 requires f688 = 50.
        Object t1128 = mul(_n(((Element) s[7]).getValue()), s[277]);
        Object t1129 = round(_n(t1128), s[33]);
        Object t1130 = eq(_n(((Element) s[116]).getValue()), _n(t1129));
        if (!isTrue(t1130)) failure("k_113");
    }

    private void __validate158(Object[] s) {
        // Rule k_114 fails when f642 or f646 has a value while both f610 and f608 are empty.
        Object t1131 = is(((Element) s[159]).getValue());
        Object t1132 = field("f646");
        Object t1133 = is(((Element) t1132).getValue());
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
        // Rule k_115 is the converse of k047: a non-zero f641, f644 or f645 requires at least one
        // of the eighteen source fields to be non-zero, using the flags k047 left in slots 120 to
        // 154.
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
        Object t1203 = imp(_t(t1149), _t(t1202));
        if (!isTrue(t1203)) failure("k_115");
    }

    private void __validate160(Object[] s) {
        // Rule k_999: when any of the eighteen sources or the three targets is non-zero, the
        // element in slot 263 must hold a non-zero value.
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

        Object t1266 = is(((Element) s[263]).getValue());
        Object t1267 = ne(_n(((Element) s[263]).getValue()), s[2]);
        Object t1268 = and(_t(t1266), _t(t1267));

        Object t1269 = imp(_t(t1265), _t(t1268));
        if (!isTrue(t1269)) failure("k_999");
    }

    private void __validate161(Object[] __t) {
        // Rule k999a: f706 plus 0 must be at least the sum of two parts, the negated value of slot
        // 248's element when it is below -30, and f423 from slot 193 when it is above 30; a part
        // that does not apply counts as 0. Example: -50 and f423 = 40 require f706 >= 90.
        final Object t1270 = add(_n(((Element)__t[11]).getValue()), __t[2]);
        final Object t1271 = is(((Element)__t[248]).getValue());
        final Object t1272 = _n("-30");
        final Object t1273 = lt(_n(((Element)__t[248]).getValue()), t1272);
        final Object t1274 = and(_t(t1271), _t(t1273));
        final Object t1275 = minus(_n(((Element)__t[248]).getValue()));
        final Object t1276 = cond("_n", _t(t1274), t1275, __t[2], __t[2]);
        final Object t1277 = is(((Element)__t[193]).getValue());
        // Slot 286 keeps 30 for k_999a.
        __t[286] = _n("30");
        final Object t1278 = gt(_n(((Element)__t[193]).getValue()), __t[286]);
        final Object t1279 = and(_t(t1277), _t(t1278));
        final Object t1280 = cond("_n", _t(t1279), ((Element)__t[193]).getValue(), __t[2], __t[2]);
        final Object t1281 = add(_n(t1276), _n(t1280));
        final Object t1282 = gte(_n(t1270), _n(t1281));
        if (!isTrue(t1282)) {
            failure("k999a");
        }
    }

    private void __validate162(Object[] __t) {
        // Rule k_999a: f702 (slot 109) plus 0 must be at least slot 248's value when above 30,
        // plus the negated f423 when f423 is below 0. Example: 40 and f423 = -10 require f702 >=
        // 50.
        final Object t1283 = add(_n(((Element)__t[109]).getValue()), __t[2]);
        final Object t1284 = is(((Element)__t[248]).getValue());
        final Object t1285 = gt(_n(((Element)__t[248]).getValue()), __t[286]);
        final Object t1286 = and(_t(t1284), _t(t1285));
        final Object t1287 = cond("_n", _t(t1286), ((Element)__t[248]).getValue(), __t[2], __t[2]);
        final Object t1288 = is(((Element)__t[193]).getValue());
        final Object t1289 = lt(_n(((Element)__t[193]).getValue()), __t[2]);
        final Object t1290 = and(_t(t1288), _t(t1289));
        final Object t1291 = minus(_n(((Element)__t[193]).getValue()));
        final Object t1292 = cond("_n", _t(t1290), t1291, __t[2], __t[2]);
        final Object t1293 = add(_n(t1287), _n(t1292));
        final Object t1294 = gte(_n(t1283), _n(t1293));
        if (!isTrue(t1294)) {
            failure("k_999a");
        }
    }

    protected Object calctableh_c2(final Element row) {
        // When TableH is enabled, a true c3 gives null and a false c3 selects VOID; when it is
        // disabled the result is null.
        trace("calctableh_c2");
        final Object[] __t = calctableh_c2;
        __t[0] = row;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = null;
            final Object t4 = VOID;
            final Object t5 = cond("", _t(((Element)t2).getValue()), t3, t4, t4);
            return t5;
        } else {
            final Object t3 = null;
            return t3;
        }
    }


    protected Object calctableh_c2_first(final Element row) {
        // Enabled with f408 present returns f408's value; enabled without f408 falls back to the
        // c3 test of calctableh_c2; disabled returns null. Example: f408 = 86 makes row 0's c2 86,
        // a value rule k000 accepts.
        trace("calctableh_c2_first");
        final Object[] __t = calctableh_c2_first;
        __t[0] = row;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            __t[1] = field("f408");
            final Object t2 = is(((Element)__t[1]).getValue());
            if (isTrue(t2)) {
                return ((Element)__t[1]).getValue();
            } else {
                final Object t3 = ((Element)__t[0]).field("c3");
                final Object t4 = null;
                final Object t5 = VOID;
                final Object t6 = cond("", _t(((Element)t3).getValue()), t4, t5, t5);
                return t6;
            }
        } else {
            final Object t4 = null;
            return t4;
        }
    }


    protected Object calctableh_c3(final Element row) {
        // Returns false when isenabled is false or has no value, and VOID otherwise; the row
        // argument does not affect the result.
        trace("calctableh_c3");
        final Object[] __t = calctableh_c3;
        final Object t0 = row;
        final Object t1 = field("tableh");
        final Object t2 = ((Element)t1).field("isenabled");
        final Object t3 = not(_t(((Element)t2).getValue()));
        final Object t4 = is(((Element)t2).getValue());
        final Object t5 = not(_t(t4));
        final Object t6 = or(_t(t3), _t(t5));
        final Object t7 = _t(false);
        final Object t8 = cond("_t", _t(t6), t7, VOID, VOID);
        return t8;
    }


    protected Object calctableh_c5(final Element row) {
        // Enabled: when the row's c3 is false, returns c4 * (row 0 c2 - this row c2) / 500 without
        // rounding, the value rules k087 to k090 round and compare. Example: 1000 * (14 - 10) /
        // 500 = 8. Disabled: null.
        trace("calctableh_c5");
        final Object[] __t = calctableh_c5;
        __t[0] = row;
        __t[1] = field("tableh");
        final Object t0 = ((Element)__t[1]).field("isenabled");
        if (isTrue(((Element)t0).getValue())) {
            final Object t1 = ((Element)__t[0]).field("c3");
            final Object t2 = not(_t(((Element)t1).getValue()));
            final Object t3 = ((Element)__t[0]).field("c4");
            final Object t4 = ((Element)__t[1]).field("rows");
            _n("0");
            final Object t6 = ((Element)t4).item(0);
            final Object t7 = ((Element)t6).field("c2");
            final Object t8 = ((Element)__t[0]).field("c2");
            final Object t9 = sub(_n(((Element)t7).getValue()), _n(((Element)t8).getValue()));
            final Object t10 = mul(_n(((Element)t3).getValue()), _n(t9));
            final Object t11 = _n("500");
            final Object t12 = div(_n(t10), t11);
            final Object t13 = VOID;
            final Object t14 = cond("_n", _t(t2), t12, t13, t13);
            return t14;
        } else {
            final Object t15 = null;
            return t15;
        }
    }


    protected Object calctableh_c7(final Element row, final Element numerator, final Element denominator) {
        // numerator and denominator are the h1 and h2 entries chosen by __calculate98. When c3 is
        // false the result is c6 * numerator * (100 - c2) / denominator, unrounded. Example: 1000
        // * 4 * 86 / 500 = 688.
        trace("calctableh_c7");
        final Object[] __t = calctableh_c7;
        __t[0] = row;
        __t[1] = numerator;
        __t[2] = denominator;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = not(_t(((Element)t2).getValue()));
            final Object t4 = ((Element)__t[0]).field("c6");
            final Object t5 = mul(_n(((Element)t4).getValue()), _n(((Element)__t[1]).getValue()));
            final Object t6 = _n("100");
            final Object t7 = ((Element)__t[0]).field("c2");
            final Object t8 = sub(t6, _n(((Element)t7).getValue()));
            final Object t9 = mul(_n(t5), _n(t8));
            final Object t10 = div(_n(t9), _n(((Element)__t[2]).getValue()));
            final Object t11 = VOID;
            final Object t12 = cond("_n", _t(t3), t10, t11, t11);
            return t12;
        } else {
            final Object t13 = null;
            return t13;
        }
    }


    protected Object calctableh_c9(final Element row, final Element numerator, final Element denominator) {
        // Same pattern for c9: c8 * numerator * c2 / denominator when c3 is false. Example: 1000 *
        // 3 * 14 / 500 = 84.
        trace("calctableh_c9");
        final Object[] __t = calctableh_c9;
        __t[0] = row;
        __t[1] = numerator;
        __t[2] = denominator;
        final Object t0 = field("tableh");
        final Object t1 = ((Element)t0).field("isenabled");
        if (isTrue(((Element)t1).getValue())) {
            final Object t2 = ((Element)__t[0]).field("c3");
            final Object t3 = not(_t(((Element)t2).getValue()));
            final Object t4 = ((Element)__t[0]).field("c8");
            final Object t5 = mul(_n(((Element)t4).getValue()), _n(((Element)__t[1]).getValue()));
            final Object t6 = ((Element)__t[0]).field("c2");
            final Object t7 = mul(_n(t5), _n(((Element)t6).getValue()));
            final Object t8 = div(_n(t7), _n(((Element)__t[2]).getValue()));
            final Object t9 = VOID;
            final Object t10 = cond("_n", _t(t3), t8, t9, t9);
            return t10;
        } else {
            final Object t11 = null;
            return t11;
        }
    }


    protected Object calctableh_defs(final Element row) {
        // Returns null when TableH is disabled, or when the row's c2 is empty and its c3 is empty
        // or false; otherwise VOID. __calculate91, 94, 95, 97, 99 and 101 write this result into
        // c10, c8, c6 and c4.
        trace("calctableh_defs");
        final Object[] __t = calctableh_defs;
        final Object t0 = row;
        final Object t1 = field("tableh");
        final Object t2 = ((Element)t1).field("isenabled");
        final Object t3 = not(_t(((Element)t2).getValue()));
        final Object t4 = ((Element)t0).field("c2");
        final Object t5 = is(((Element)t4).getValue());
        final Object t6 = not(_t(t5));
        final Object t7 = ((Element)t0).field("c3");
        final Object t8 = is(((Element)t7).getValue());
        final Object t9 = not(_t(t8));
        final Object t10 = not(_t(((Element)t7).getValue()));
        final Object t11 = or(_t(t9), _t(t10));
        final Object t12 = and(_t(t6), _t(t11));
        final Object t13 = or(_t(t3), _t(t12));
        final Object t14 = null;
        final Object t15 = VOID;
        final Object t16 = cond("", _t(t13), t14, t15, t14);
        return t16;
    }


    protected Object enabletableh(final Element tableHeader) {
        // Each call builds new scratch elements: four ternaries named a to d and a numeric counter
        // x. x starts at 0, each setreadonly result is added to it, and its final value is
        // returned to __calculate103.
        trace("enabletableh");
        final Object[] __t = enabletableh;
        __t[0] = tableHeader;
        __t[1] = vk74("d");
        __t[2] = vk74("b");
        __t[3] = vk74("c");
        __t[4] = vk74("a");
        __t[5] = vk71("x");
        // Resets the counter before either branch runs.
        _enabletableh0(__t);
        // The enabled state is read from the element passed in, not through field("tableh") as the
        // calctableh helpers do.
        final Object t0 = ((Element)__t[0]).field("isenabled");
        if (isTrue(((Element)t0).getValue())) {
            // Steps 1 to 10 set row 0's cells.
            _enabletableh1(__t);
            _enabletableh2(__t);
            _enabletableh3(__t);
            _enabletableh4(__t);
            _enabletableh5(__t);
            _enabletableh6(__t);
            _enabletableh7(__t);
            _enabletableh8(__t);
            _enabletableh9(__t);
            _enabletableh10(__t);
            _n("1");
            // Rows 1 to 4: the counter in scratch slot 13 starts at 1 and the loop flag in slot 14
            // is cleared once the counter passes 4, so the body runs four times.
            __t[13] = 1;
            __t[14] = true;
            while ((Boolean)__t[14]) {
                final Object t28 = _n("4");
                final Object t29 = lte(_n(__t[13]), t28);
                if (!isTrue(t29)) {
                    __t[14] = false;
                    continue;
                }
                _enabletableh11(__t);
                _enabletableh12(__t);
                _enabletableh13(__t);
                _enabletableh14(__t);
                _enabletableh15(__t);
                _enabletableh16(__t);
                _enabletableh17(__t);
                _enabletableh18(__t);
                _enabletableh19(__t);
                _enabletableh20(__t);
                _enabletableh21(__t);
                _enabletableh22(__t);
                // The counter stays a boxed Integer; the cast relies on slot 13 holding one.
                __t[13] = ((Integer)__t[13]).intValue() + 1;
            }
        } else {
            // Disabled: each of c2 to c10 in rows 0 to 4 is flagged with true, over five passes
            // driven by the counter in slot 19 and the flag in slot 20.
            __t[19] = 0;
            __t[20] = true;
            while ((Boolean)__t[20]) {
                final Object t28 = _n("4");
                final Object t58 = lte(_n(__t[19]), t28);
                if (!isTrue(t58)) {
                    __t[20] = false;
                    continue;
                }
                _enabletableh23(__t);
                _enabletableh24(__t);
                _enabletableh25(__t);
                _enabletableh26(__t);
                _enabletableh27(__t);
                _enabletableh28(__t);
                _enabletableh29(__t);
                _enabletableh30(__t);
                _enabletableh31(__t);
                __t[19] = ((Integer)__t[19]).intValue() + 1;
            }
        }
        // Returns the counter's value rather than the counter element.
        return ((Element)__t[5]).getValue();
    }


    private void _enabletableh0(final Object[] return_t) {
        // Slot 6 holds the zero written into x.
        return_t[6] = _n("0");
        asgn((Element)return_t[5], return_t[6]);
    }

    private void _enabletableh1(final Object[] return_t) {
        // Caches rows, row 0 and row 0's c3 in slots 7 to 9; scratch c receives c3's value.
        return_t[7] = ((Element)return_t[0]).field("rows");
        return_t[8] = ((Element)return_t[7]).item(0);
        return_t[9] = ((Element)return_t[8]).field("c3");
        asgn((Element)return_t[3], ((Element)return_t[9]).getValue());
    }

    private void _enabletableh2(final Object[] return_t) {
        // Scratch d is true when row 0's c2 has a value equal to f408; slot 10 keeps row 0's c2.
        return_t[10] = ((Element)return_t[8]).field("c2");
        final Object t1 = is(((Element)return_t[10]).getValue());
        final Object t2 = field("f408");
        final Object t3 = eq(_n(((Element)return_t[10]).getValue()), _n(((Element)t2).getValue()));
        final Object t4 = and(_t(t1), _t(t3));
        asgn((Element)return_t[1], t4);
    }

    private void _enabletableh3(final Object[] return_t) {
        // Row 0's c2 is flagged with row 0's c3 value.
        final Object t5 = call("setreadonly", new Object[]{return_t[10], _t(((Element)return_t[3]).getValue())});
        final Object t6 = add(_n(((Element)return_t[5]).getValue()), _n(t5));
        asgn((Element)return_t[5], t6);
    }

    private void _enabletableh4(final Object[] return_t) {
        // Row 0's c3 is flagged with d. Example: c2 = 86 and f408 = 86 make d true.
        final Object t7 = call("setreadonly", new Object[]{return_t[9], _t(((Element)return_t[1]).getValue())});
        final Object t8 = add(_n(((Element)return_t[5]).getValue()), _n(t7));
        asgn((Element)return_t[5], t8);
    }

    private void _enabletableh5(final Object[] return_t) {
        final Object t9 = ((Element)return_t[8]).field("c4");
        // Slot 11 keeps false, reused for row 0's c6, c8 and c10 and for c3 of rows 1 to 4.
        return_t[11] = _t(false);
        final Object t10 = call("setreadonly", new Object[]{t9, return_t[11]});
        final Object t11 = add(_n(((Element)return_t[5]).getValue()), _n(t10));
        asgn((Element)return_t[5], t11);
    }

    private void _enabletableh6(final Object[] return_t) {
        final Object t12 = ((Element)return_t[8]).field("c6");
        final Object t13 = call("setreadonly", new Object[]{t12, return_t[11]});
        final Object t14 = add(_n(((Element)return_t[5]).getValue()), _n(t13));
        asgn((Element)return_t[5], t14);
    }

    private void _enabletableh7(final Object[] return_t) {
        final Object t15 = ((Element)return_t[8]).field("c7");
        // Slot 12 keeps the negation of row 0's c3; _enabletableh9, 17, 19 and 21 reuse it, and no
        // loop step recomputes it.
        return_t[12] = not(_t(((Element)return_t[3]).getValue()));
        final Object t16 = call("setreadonly", new Object[]{t15, _t(return_t[12])});
        final Object t17 = add(_n(((Element)return_t[5]).getValue()), _n(t16));
        asgn((Element)return_t[5], t17);
    }

    private void _enabletableh8(final Object[] return_t) {
        final Object t18 = ((Element)return_t[8]).field("c8");
        final Object t19 = call("setreadonly", new Object[]{t18, return_t[11]});
        final Object t20 = add(_n(((Element)return_t[5]).getValue()), _n(t19));
        asgn((Element)return_t[5], t20);
    }

    private void _enabletableh9(final Object[] return_t) {
        final Object t21 = ((Element)return_t[8]).field("c9");
        final Object t22 = call("setreadonly", new Object[]{t21, _t(return_t[12])});
        final Object t23 = add(_n(((Element)return_t[5]).getValue()), _n(t22));
        asgn((Element)return_t[5], t23);
    }

    private void _enabletableh10(final Object[] return_t) {
        final Object t24 = ((Element)return_t[8]).field("c10");
        final Object t25 = call("setreadonly", new Object[]{t24, return_t[11]});
        final Object t26 = add(_n(((Element)return_t[5]).getValue()), _n(t25));
        asgn((Element)return_t[5], t26);
    }

    private void _enabletableh11(final Object[] return_t) {
        // Scratch a records whether row 0's c2 has a value; slot 10 still holds row 0's c2 on
        // every pass.
        final Object t30 = is(((Element)return_t[10]).getValue());
        asgn((Element)return_t[4], t30);
    }

    private void _enabletableh12(final Object[] return_t) {
        // Slot 15 keeps the current row and slot 16 its c3; c receives that c3 value.
        return_t[15] = ((Element)return_t[7]).item(((Number)return_t[13]).intValue());
        return_t[16] = ((Element)return_t[15]).field("c3");
        asgn((Element)return_t[3], ((Element)return_t[16]).getValue());
    }

    private void _enabletableh13(final Object[] return_t) {
        return_t[17] = ((Element)return_t[15]).field("c2");
        final Object t31 = is(((Element)return_t[17]).getValue());
        // b is true when the row's c3 is true or its c2 has a value.
        final Object t32 = or(_t(((Element)return_t[3]).getValue()), _t(t31));
        asgn((Element)return_t[2], t32);
    }

    private void _enabletableh14(final Object[] return_t) {
        // The row's c2 is flagged with its own c3 value.
        final Object t33 = call("setreadonly", new Object[]{return_t[17], _t(((Element)return_t[3]).getValue())});
        final Object t34 = add(_n(((Element)return_t[5]).getValue()), _n(t33));
        asgn((Element)return_t[5], t34);
    }

    private void _enabletableh15(final Object[] return_t) {
        final Object t35 = call("setreadonly", new Object[]{return_t[16], return_t[11]});
        final Object t36 = add(_n(((Element)return_t[5]).getValue()), _n(t35));
        asgn((Element)return_t[5], t36);
    }

    private void _enabletableh16(final Object[] return_t) {
        final Object t37 = ((Element)return_t[15]).field("c4");
        // Slot 18 keeps the negation of b, which c4, c6, c8 and c10 of the row receive. Example:
        // c3 false and c2 empty give b false, so those four cells get true.
        return_t[18] = not(_t(((Element)return_t[2]).getValue()));
        final Object t38 = call("setreadonly", new Object[]{t37, _t(return_t[18])});
        final Object t39 = add(_n(((Element)return_t[5]).getValue()), _n(t38));
        asgn((Element)return_t[5], t39);
    }

    private void _enabletableh17(final Object[] return_t) {
        final Object t40 = ((Element)return_t[15]).field("c5");
        // c5, like c7 and c9 below, gets slot 12, derived from row 0's c3.
        final Object t41 = call("setreadonly", new Object[]{t40, _t(return_t[12])});
        final Object t42 = add(_n(((Element)return_t[5]).getValue()), _n(t41));
        asgn((Element)return_t[5], t42);
    }

    private void _enabletableh18(final Object[] return_t) {
        final Object t43 = ((Element)return_t[15]).field("c6");
        final Object t44 = call("setreadonly", new Object[]{t43, _t(return_t[18])});
        final Object t45 = add(_n(((Element)return_t[5]).getValue()), _n(t44));
        asgn((Element)return_t[5], t45);
    }

    private void _enabletableh19(final Object[] return_t) {
        final Object t46 = ((Element)return_t[15]).field("c7");
        final Object t47 = call("setreadonly", new Object[]{t46, _t(return_t[12])});
        final Object t48 = add(_n(((Element)return_t[5]).getValue()), _n(t47));
        asgn((Element)return_t[5], t48);
    }

    private void _enabletableh20(final Object[] return_t) {
        final Object t49 = ((Element)return_t[15]).field("c8");
        final Object t50 = call("setreadonly", new Object[]{t49, _t(return_t[18])});
        final Object t51 = add(_n(((Element)return_t[5]).getValue()), _n(t50));
        asgn((Element)return_t[5], t51);
    }

    private void _enabletableh21(final Object[] return_t) {
        final Object t52 = ((Element)return_t[15]).field("c9");
        final Object t53 = call("setreadonly", new Object[]{t52, _t(return_t[12])});
        final Object t54 = add(_n(((Element)return_t[5]).getValue()), _n(t53));
        asgn((Element)return_t[5], t54);
    }

    private void _enabletableh22(final Object[] return_t) {
        final Object t55 = ((Element)return_t[15]).field("c10");
        final Object t56 = call("setreadonly", new Object[]{t55, _t(return_t[18])});
        final Object t57 = add(_n(((Element)return_t[5]).getValue()), _n(t56));
        asgn((Element)return_t[5], t57);
    }

    private void _enabletableh23(final Object[] return_t) {
        final Object t59 = ((Element)return_t[0]).field("rows");
        // The row is fetched afresh from the passed element's rows on each pass; slot 21 keeps it
        // for _enabletableh24 to 31, and slot 22 holds true.
        return_t[21] = ((Element)t59).item(((Number)return_t[19]).intValue());
        final Object t60 = ((Element)return_t[21]).field("c2");
        return_t[22] = _t(true);
        final Object t61 = call("setreadonly", new Object[]{t60, return_t[22]});
        final Object t62 = add(_n(((Element)return_t[5]).getValue()), _n(t61));
        asgn((Element)return_t[5], t62);
    }

    private void _enabletableh24(final Object[] return_t) {
        final Object t63 = ((Element)return_t[21]).field("c3");
        final Object t64 = call("setreadonly", new Object[]{t63, return_t[22]});
        final Object t65 = add(_n(((Element)return_t[5]).getValue()), _n(t64));
        asgn((Element)return_t[5], t65);
    }

    private void _enabletableh25(final Object[] return_t) {
        final Object t66 = ((Element)return_t[21]).field("c4");
        final Object t67 = call("setreadonly", new Object[]{t66, return_t[22]});
        final Object t68 = add(_n(((Element)return_t[5]).getValue()), _n(t67));
        asgn((Element)return_t[5], t68);
    }

    private void _enabletableh26(final Object[] return_t) {
        final Object t69 = ((Element)return_t[21]).field("c5");
        final Object t70 = call("setreadonly", new Object[]{t69, return_t[22]});
        final Object t71 = add(_n(((Element)return_t[5]).getValue()), _n(t70));
        asgn((Element)return_t[5], t71);
    }

    private void _enabletableh27(final Object[] return_t) {
        final Object t72 = ((Element)return_t[21]).field("c6");
        final Object t73 = call("setreadonly", new Object[]{t72, return_t[22]});
        final Object t74 = add(_n(((Element)return_t[5]).getValue()), _n(t73));
        asgn((Element)return_t[5], t74);
    }

    private void _enabletableh28(final Object[] return_t) {
        final Object t75 = ((Element)return_t[21]).field("c7");
        final Object t76 = call("setreadonly", new Object[]{t75, return_t[22]});
        final Object t77 = add(_n(((Element)return_t[5]).getValue()), _n(t76));
        asgn((Element)return_t[5], t77);
    }

    private void _enabletableh29(final Object[] return_t) {
        final Object t78 = ((Element)return_t[21]).field("c8");
        final Object t79 = call("setreadonly", new Object[]{t78, return_t[22]});
        final Object t80 = add(_n(((Element)return_t[5]).getValue()), _n(t79));
        asgn((Element)return_t[5], t80);
    }

    private void _enabletableh30(final Object[] return_t) {
        final Object t81 = ((Element)return_t[21]).field("c9");
        final Object t82 = call("setreadonly", new Object[]{t81, return_t[22]});
        final Object t83 = add(_n(((Element)return_t[5]).getValue()), _n(t82));
        asgn((Element)return_t[5], t83);
    }

    private void _enabletableh31(final Object[] return_t) {
        final Object t84 = ((Element)return_t[21]).field("c10");
        final Object t85 = call("setreadonly", new Object[]{t84, return_t[22]});
        final Object t86 = add(_n(((Element)return_t[5]).getValue()), _n(t85));
        asgn((Element)return_t[5], t86);
    }

}
