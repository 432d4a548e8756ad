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
    return ElementFactory.newNumericProperty("maxLength", _n("4"));
  }

  private static Element vk2() {
    // Nearly every datum and every top-level record gets this flag. The row templates vk52 and
    // vk60, vk53, vk64 and the form root do not.
    return ElementFactory.newTernaryProperty("optional", Boolean.TRUE);
  }

  private static Element vk3(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk1());
    ps.add(vk2());
    // Each call builds a fresh property list, so no list object is shared between two fields.
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk4() {
    return ElementFactory.newNumericProperty("maxLength", _n("30"));
  }

  private static Element vk5(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk4());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk6(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    return ElementFactory.newDateDatum(id, ps);
  }

  private static Element vk7() {
    return ElementFactory.newNumericProperty("scale", _n("0"));
  }

  private static Element vk8() {
    return ElementFactory.newNumericProperty("precision", _n("9"));
  }

  private static Element vk9(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk8());
    ps.add(vk2());
    // Scale 0 and precision 9 allow whole numbers up to 999999999.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk10() {
    return ElementFactory.newNumericProperty("precision", _n("6"));
  }

  private static Element vk11(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk10());
    ps.add(vk2());
    // Scale 0 and precision 6 allow whole numbers up to 999999.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk12(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk13() {
    return ElementFactory.newNumericProperty("maxLength", _n("10"));
  }

  private static Element vk14(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk13());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk15() {
    return ElementFactory.newNumericProperty("precision", _n("1"));
  }

  private static Element vk16(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk15());
    ps.add(vk2());
    // Scale 0 and precision 1 allow a single digit, 0 to 9.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk17() {
    return ElementFactory.newNumericProperty("maxLength", _n("120"));
  }

  private static Element vk18(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk17());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk19() {
    return ElementFactory.newNumericProperty("maxLength", _n("20"));
  }

  private static Element vk20(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk19());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk21() {
    return ElementFactory.newNumericProperty("maxLength", _n("80"));
  }

  private static Element vk22(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk21());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk23() {
    return ElementFactory.newNumericProperty("maxLength", _n("70"));
  }

  private static Element vk24(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk23());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk25() {
    return ElementFactory.newNumericProperty("maxLength", _n("40"));
  }

  private static Element vk26(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk25());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk27() {
    return ElementFactory.newNumericProperty("precision", _n("5"));
  }

  private static Element vk28(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk27());
    ps.add(vk2());
    // Scale 0 and precision 5 allow whole numbers up to 99999.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk29() {
    return ElementFactory.newNumericProperty("maxLength", _n("300"));
  }

  private static Element vk30(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk29());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk31() {
    return ElementFactory.newNumericProperty("maxLength", _n("12"));
  }

  private static Element vk32() {
    return ElementFactory.newTernaryProperty("afmfield", Boolean.TRUE);
  }

  private static Element vk33() {
    return ElementFactory.newTernaryProperty("isValid", Boolean.FALSE);
  }

  private static Element vk34(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk31());
    ps.add(vk32());
    ps.add(vk2());
    ps.add(vk33());
    // The value is at most 12 characters and carries the afmfield flag. isValid starts as FALSE,
    // and nothing in this class sets it.
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk35() {
    return ElementFactory.newNumericProperty("maxLength", _n("2"));
  }

  private static Element vk36(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk35());
    ps.add(vk2());
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk37() {
    return ElementFactory.newNumericProperty("precision", _n("3"));
  }

  private static Element vk38(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk37());
    ps.add(vk2());
    // Scale 0 and precision 3 allow whole numbers up to 999.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk39() {
    return ElementFactory.newNumericProperty("length", _n("1"));
  }

  private static Element vk40(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    ps.add(vk39());
    // This builder uses "length" 1, not "maxLength", which makes it the only string builder here
    // with that property. The optional flag also comes before the length in its list.
    return ElementFactory.newStringDatum(id, ps);
  }

  private static Element vk41(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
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
    // The record as a whole is optional. Its eleven fields reuse the same string and numeric
    // builders as the top-level f021 to f031 fields.
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk42() {
    return ElementFactory.newNumericProperty("scale", _n("2"));
  }

  private static Element vk43() {
    return ElementFactory.newNumericProperty("precision", _n("15"));
  }

  private static Element vk44(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk42());
    ps.add(vk43());
    ps.add(vk2());
    // Scale 2 and precision 15 leave 13 digits before the decimal point, for example
    // 1234567890123.45. Every amount field that uses this builder has this range.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk46() {
    return ElementFactory.newNumericProperty("extent", _n("2"));
  }

  private static Element vk47() {
    // This is used together with an extent property on every array built here (vk48, vk56, vk72).
    return ElementFactory.newNumericProperty("length", _n("0"));
  }

  private static Element vk49() {
    return ElementFactory.newNumericProperty("minInclusive", _n("421"));
  }

  private static Element vk50() {
    return ElementFactory.newNumericProperty("maxInclusive", _n("422"));
  }

  private static Element vk51() {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk49());
    ps.add(vk50());
    // This groups the rowIndex properties: whole numbers (scale 0) from 421 to 422 inclusive.
    return ElementFactory.newProperties("rowIndex", ps);
  }

  private static Element vk53(String id) {
    List<Element> ps = new ArrayList<>();
    // Unlike vk44, no optional property is added here, so c1, c6 and f423 are the only scale-2
    // fields built without it.
    ps.add(vk42());
    ps.add(vk43());
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk52(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk51());
    List<Element> elems = new ArrayList<>();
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
    // The count 2 given here, extent 2 from vk46, and the template's rowIndex range 421 to 422
    // (exactly two values) all describe the same row count. Changing one without the others puts
    // them out of step.
    return ElementFactory.newArray(id, 2, vk52(""), ps);
  }

  private static Element vk45(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
    elems.add(vk48("Rows"));
    elems.add(vk53("f423"));
    return ElementFactory.newRecord(id, elems, ps);
  }

  private static Element vk55() {
    return ElementFactory.newNumericProperty("extent", _n("5"));
  }

  private static Element vk57() {
    return ElementFactory.newNumericProperty("minInclusive", _n("501"));
  }

  private static Element vk58() {
    return ElementFactory.newNumericProperty("maxInclusive", _n("505"));
  }

  private static Element vk59() {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk57());
    ps.add(vk58());
    // This groups the rowIndex properties: whole numbers (scale 0) from 501 to 505 inclusive.
    return ElementFactory.newProperties("rowIndex", ps);
  }

  private static Element vk61() {
    return ElementFactory.newNumericProperty("restrictionMinInclusive", _n("0"));
  }

  private static Element vk62() {
    return ElementFactory.newNumericProperty("restrictionMaxInclusive", _n("100"));
  }

  private static Element vk63(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk37());
    ps.add(vk61());
    ps.add(vk2());
    ps.add(vk62());
    // Precision 3 with scale 0 would allow up to 999. The restriction bounds 0 and 100 narrow c2
    // to whole numbers from 0 to 100.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk64(String id) {
    List<Element> ps = new ArrayList<>();
    // This property list stays empty, so c3 carries no optional flag, unlike the numeric columns
    // of the same row.
    return ElementFactory.newTernaryDatum(id, ps);
  }

  private static Element vk60(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk59());
    List<Element> elems = new ArrayList<>();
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
    List<Element> ps = new ArrayList<>();
    ps.add(vk55());
    ps.add(vk47());
    // The count 5, extent 5 from vk55, and the template's rowIndex range 501 to 505 (exactly five
    // values) describe the same row count and must change together.
    return ElementFactory.newArray(id, 5, vk60(""), ps);
  }

  private static Element vk65() {
    return ElementFactory.newTernaryProperty("virtual", Boolean.TRUE);
  }

  private static Element vk66(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk65());
    // isEnabled is flagged virtual and, unlike the fields around it, has no optional flag.
    return ElementFactory.newTernaryDatum(id, ps);
  }

  private static Element vk54(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk2());
    List<Element> elems = new ArrayList<>();
    elems.add(vk56("Rows"));
    // c4T to c10T have the same scale-2, precision-15 type as columns c4 to c10 of each row, one
    // per column.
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
    List<Element> ps = new ArrayList<>();
    ps.add(vk7());
    ps.add(vk67());
    ps.add(vk2());
    // Scale 0 and precision 4 allow whole numbers up to 9999. f910 is the only field built this
    // way.
    return ElementFactory.newNumericDatum(id, ps);
  }

  // Builds the element tree of the whole form.
  private static Element vk0(String id) {
    List<Element> ps = new ArrayList<>();
    // Fields are passed to newForm in exactly this order. Ids are grouped in runs of three (for
    // example f101 to f103, f201 to f203, f601 to f603), not sorted by number, so keep a new field
    // inside its group.
    List<Element> elems = new ArrayList<>();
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
    elems.add(vk41("BlockB"));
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
    elems.add(vk44("f641"));
    elems.add(vk44("f642"));
    elems.add(vk44("f643"));
    elems.add(vk44("f644"));
    elems.add(vk44("f645"));
    elems.add(vk44("f646"));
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
    elems.add(vk44("f688"));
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
    elems.add(vk16("f808C1"));
    elems.add(vk16("f808C2"));
    elems.add(vk16("f808C3"));
    elems.add(vk16("f808C4"));
    elems.add(vk16("f808C5"));
    elems.add(vk44("f801"));
    elems.add(vk44("f802"));
    elems.add(vk44("f803"));
    elems.add(vk44("f811"));
    elems.add(vk44("f812"));
    elems.add(vk44("f813"));
    elems.add(vk44("f401"));
    elems.add(vk44("f402"));
    elems.add(vk44("f403"));
    elems.add(vk44("f404"));
    elems.add(vk44("f405"));
    elems.add(vk44("f406"));
    elems.add(vk44("f407"));
    elems.add(vk44("f408"));
    elems.add(vk44("f409"));
    elems.add(vk45("TableZb"));
    elems.add(vk54("TableH"));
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
    return ElementFactory.newForm(id, elems);
  }

  // -- globals ------------------------------------------------------------

  private static Element vk69() {
    return ElementFactory.newNumericProperty("scale", _n("10"));
  }

  private static Element vk70() {
    return ElementFactory.newNumericProperty("precision", _n("30"));
  }

  private static Element vk71(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk69());
    ps.add(vk70());
    // Scale 10 and precision 30 leave 20 digits before the decimal point and 10 after. That is far
    // wider than the scale-2 form fields, so intermediate results kept here do not lose digits
    // those fields can hold.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk73(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk69());
    ps.add(vk70());
    // This builds the same property set as vk71. It is used only as the element template of the
    // vk72 arrays.
    return ElementFactory.newNumericDatum(id, ps);
  }

  private static Element vk72(String id) {
    List<Element> ps = new ArrayList<>();
    ps.add(vk55());
    ps.add(vk47());
    // Same count 5 and extent 5 as the TableH rows, but the template is a bare high-precision
    // number with no rowIndex range.
    return ElementFactory.newArray(id, 5, vk73(""), ps);
  }

  private static Element vk74(String id) {
    List<Element> ps = new ArrayList<>();
    return ElementFactory.newTernaryDatum(id, ps);
  }

  // -- the form itself ----------------------------------------------------

  public final String namespace() {
    return "http://www.lannoza.gr/vat";
  }

  public final String batchElementName() {
    return "vatF1Ver2011Batch";
  }

  public final String formVersion() {
    // This returns the same string that generateForm uses as the root element id.
    return "vatF1Ver2011Document";
  }

  protected final Element generateForm() {
    trace("generateForm");
    // The root id must stay equal to the string returned by formVersion.
    return vk0("vatF1Ver2011Document");
  }

  protected final Element generateGlobals() {
    trace("generateGlobals");
    List<Element> gs = new ArrayList<>();
    // nil, tmpcalc1, tmpcalc2 and tmpf803 share the vk71 type: scale 10, precision 30.
    gs.add(vk71("nil"));
    gs.add(vk72("h1"));
    gs.add(vk72("h2"));
    // validafms is a ternary datum with no properties.
    gs.add(vk74("validafms"));
    gs.add(vk71("tmpcalc1"));
    gs.add(vk71("tmpcalc2"));
    gs.add(vk71("tmpf803"));
    // The globals record has an empty id and no properties. Its children appear in the order added
    // above.
    return ElementFactory.newRecord("", gs, new ArrayList<>());
  }

}
