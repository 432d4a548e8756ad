/*
 * Builds the element descriptor tree for the VAT F1 form and the record of global variables that
 * the TrclEvaluator base class requests through generateForm and generateGlobals. The smallest
 * methods each return one property, such as maxLength, precision, scale or optional. Mid-level
 * methods combine those into a typed datum for a given id, and record and array builders nest the
 * data into blocks, with vk0 listing every form field in order. Each call creates fresh Element
 * objects and no fields are kept, so the builders share no state and can be called in any order or
 * repeatedly. Numeric property values are passed as decimal strings through _n.
 */
package gr.lannoza.offline.vat;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementFactory;
import gr.lannoza.calc.runtime.TrclEvaluator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the element definitions for the VAT F1 form: reusable property and
 * datum builders, the record and array layouts for the form blocks, and the
 * form's entry points.
 */
public final class vatF1Ver2012Document extends TrclEvaluator {

    /**
     * Descriptor factory methods, to keep the definitions smaller
     */

    private static Element vk1()     { return ElementFactory.newNumericProperty("maxLength", _n("4")) ; }
    /**
     * Ternary property optional set to TRUE. Nearly every form datum and block gets its own fresh
     * instance, so no property object is shared between two descriptors.
     */
    private static Element vk2()     { return ElementFactory.newTernaryProperty("optional", Boolean.TRUE) ; }
    /**
     * String datum with maxLength 4 and then optional. It is used for f001 and for Bl3c4 and Bl3c5
     * inside BlockB.
     */
    private static Element vk3(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk1()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    /**
     * A maxLength of 30 is used only by vk5, which builds f001D.
     */
    private static Element vk4()     { return ElementFactory.newNumericProperty("maxLength", _n("30")) ; }
    private static Element vk5(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk4()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    /**
     * Date datum whose only property is optional, with no length or precision. It is used for
     * f002A, f002B, f006 and f007.
     */
    private static Element vk6(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newDateDatum(id, ps) ;
    }
    /**
     * Scale 0 is the first property of every whole-number builder (vk9, vk11, vk16, vk28, vk30,
     * vk38, vk64, vk69). Under the usual precision and scale reading, it allows no fractional
     * digits.
     */
    private static Element vk7()     { return ElementFactory.newNumericProperty("scale", _n("0")) ; }
    private static Element vk8()     { return ElementFactory.newNumericProperty("precision", _n("9")) ; }
    /**
     * Whole number of up to 9 digits, used for f004. For example, 123456789 fits the precision and
     * 1234567890 does not.
     */
    private static Element vk9(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk8()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    private static Element vk10()    { return ElementFactory.newNumericProperty("precision", _n("6")) ; }
    /**
     * Same shape as vk9 but with precision 6, used only for f005.
     */
    private static Element vk11(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk10()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    /**
     * String datum with no length limit at all, only optional. It is used for f005A and f061.
     */
    private static Element vk12(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk13()    { return ElementFactory.newNumericProperty("maxLength", _n("10")) ; }
    /**
     * String datum with maxLength 10. It is used for f008, f027B, f032B and for Bl2c4 in BlockB.
     */
    private static Element vk14(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk13()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk15()    { return ElementFactory.newNumericProperty("precision", _n("1")) ; }
    /**
     * Single-digit whole number (scale 0, precision 1). It is used for f009, f010, f033, f034,
     * f042 and the five f808C fields.
     */
    private static Element vk16(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk15()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    private static Element vk17()    { return ElementFactory.newNumericProperty("maxLength", _n("120")) ; }
    /**
     * String datum with maxLength 120. Both f021 and BlockB's Bl1c1 use it.
     */
    private static Element vk18(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk17()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk19()    { return ElementFactory.newNumericProperty("maxLength", _n("20")) ; }
    /**
     * String datum with maxLength 20. It is used for f022, f023, Bl2c1 and Bl2c2.
     */
    private static Element vk20(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk19()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk21()    { return ElementFactory.newNumericProperty("maxLength", _n("80")) ; }
    /**
     * A maxLength of 80 is used only for f024.
     */
    private static Element vk22(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk21()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk23()    { return ElementFactory.newNumericProperty("maxLength", _n("70")) ; }
    /**
     * String datum with maxLength 70. It is shared by f025 and Bl3c1.
     */
    private static Element vk24(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk23()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk25()    { return ElementFactory.newNumericProperty("maxLength", _n("40")) ; }
    /**
     * String datum with maxLength 40. It is shared by f026 and Bl3c2.
     */
    private static Element vk26(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk25()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk27()    { return ElementFactory.newNumericProperty("precision", _n("5")) ; }
    /**
     * Whole number of up to 5 digits. It is used for f027A, Bl3c3 and f905.
     */
    private static Element vk28(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk27()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    private static Element vk29()    { return ElementFactory.newNumericProperty("precision", _n("8")) ; }
    /**
     * Whole number of up to 8 digits, used only for f028A.
     */
    private static Element vk30(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk29()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    private static Element vk31()    { return ElementFactory.newNumericProperty("maxLength", _n("300")) ; }
    /**
     * A maxLength of 300 is used only for f028B.
     */
    private static Element vk32(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk31()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk33()    { return ElementFactory.newNumericProperty("maxLength", _n("12")) ; }
    /**
     * String datum with maxLength 12. It is used for f031 and Bl1c2.
     */
    private static Element vk34(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk33()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk35()    { return ElementFactory.newNumericProperty("maxLength", _n("2")) ; }
    /**
     * String datum with maxLength 2. It is used for f032A, f041 and Bl2c3.
     */
    private static Element vk36(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk35()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    private static Element vk37()    { return ElementFactory.newNumericProperty("precision", _n("3")) ; }
    /**
     * Whole number of up to 3 digits. It is used for f043 and for columns c3 to c5 of each TableZb
     * row.
     */
    private static Element vk38(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk37()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    /**
     * Uses the property name length rather than maxLength, so its value 1 is carried under a
     * different key than every other string limit here.
     */
    private static Element vk39()    { return ElementFactory.newNumericProperty("length", _n("1")) ; }
    /**
     * This datum lists optional before length, the reverse of the other string builders. Any code
     * reading properties by position would see them in this order. It is used only for f044.
     */
    private static Element vk40(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        ps.add(vk39()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }

    // record descriptor
    private static Element vk41(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        // end properties list
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk18("Bl1c1")) ;
        elems.add(vk34("Bl1c2")) ;
        elems.add(vk20("Bl2c1")) ;
        elems.add(vk20("Bl2c2")) ;
        elems.add(vk36("Bl2c3")) ;
        elems.add(vk14("Bl2c4")) ;
        elems.add(vk24("Bl3c1")) ;
        elems.add(vk26("Bl3c2")) ;
        elems.add(vk28("Bl3c3")) ;
        elems.add(vk3("Bl3c4")) ;
        elems.add(vk3("Bl3c5")) ;
        // end elements list
        return ElementFactory.newRecord(id, elems, ps) ;
    }
    private static Element vk42()    { return ElementFactory.newNumericProperty("scale", _n("2")) ; }
    private static Element vk43()    { return ElementFactory.newNumericProperty("precision", _n("15")) ; }
    /**
     * Amount datum with scale 2 and precision 15, the most common field type on the form. Under
     * the usual reading it allows 13 integer digits and 2 decimals, so 1234567890123.45 fits.
     */
    private static Element vk44(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk42()) ;
        ps.add(vk43()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    private static Element vk45()    { return ElementFactory.newNumericProperty("maxLength", _n("250")) ; }
    /**
     * A maxLength of 250 is used only for f899.
     */
    private static Element vk46(String id) {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk45()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newStringDatum(id, ps) ;
    }
    /**
     * Extent 2 matches the row count 2 passed to newArray in vk50. Both numbers describe the same
     * array, so a change to one leaves the descriptor inconsistent unless the other follows.
     */
    private static Element vk48()    { return ElementFactory.newNumericProperty("extent", _n("2")) ; }
    /**
     * Length 0 goes on both row arrays (vk50 and vk57) and on the global arrays from vk74.
     */
    private static Element vk49()    { return ElementFactory.newNumericProperty("length", _n("0")) ; }
    /**
     * The bounds 421 and 422 span exactly two values, the same as the two rows of the TableZb
     * array.
     */
    private static Element vk51()    { return ElementFactory.newNumericProperty("minInclusive", _n("421")) ; }
    private static Element vk52()    { return ElementFactory.newNumericProperty("maxInclusive", _n("422")) ; }
    /**
     * Groups scale 0 and the 421 to 422 bounds under the name rowIndex, as a property set rather
     * than a datum. It is attached to each row record, not to any column.
     */
    private static Element vk53()  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk51()) ;
        ps.add(vk52()) ;
        // end properties list
        return ElementFactory.newProperties("rowIndex", ps) ;
    }

    // record descriptor
    private static Element vk54(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk53()) ;
        // end properties list
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk44("c1")) ;
        elems.add(vk44("c2")) ;
        elems.add(vk38("c3")) ;
        elems.add(vk38("c4")) ;
        elems.add(vk38("c5")) ;
        elems.add(vk44("c6")) ;
        // end elements list
        return ElementFactory.newRecord(id, elems, ps) ;
    }
    /**
     * Array of 2 rows cloned from a single template built here with an empty id. Rows get their
     * identity from the array position, constrained by the row's rowIndex bounds.
     */
    private static Element vk50(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk48()) ;
        ps.add(vk49()) ;
        // end properties list
        final Element tmplRow = vk54("") ;
        return ElementFactory.newArray(id, 2, tmplRow, ps) ;
    }

    // record descriptor
    private static Element vk47(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        // end properties list
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk50("Rows")) ;
        elems.add(vk44("f423")) ;
        // end elements list
        return ElementFactory.newRecord(id, elems, ps) ;
    }
    /**
     * Extent 5 matches the row count in vk57, and also the 5-slot global arrays built by vk74.
     */
    private static Element vk56()    { return ElementFactory.newNumericProperty("extent", _n("5")) ; }
    /**
     * The bounds 501 to 505 span five values, one per row of the TableH array.
     */
    private static Element vk58()    { return ElementFactory.newNumericProperty("minInclusive", _n("501")) ; }
    private static Element vk59()    { return ElementFactory.newNumericProperty("maxInclusive", _n("505")) ; }
    private static Element vk60()  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk58()) ;
        ps.add(vk59()) ;
        // end properties list
        return ElementFactory.newProperties("rowIndex", ps) ;
    }
    private static Element vk62()    { return ElementFactory.newNumericProperty("restrictionMinInclusive", _n("0")) ; }
    private static Element vk63()    { return ElementFactory.newNumericProperty("restrictionMaxInclusive", _n("100")) ; }
    /**
     * Three-digit whole number that is further bounded to 0 to 100 by the restriction properties.
     * For example, 100 passes, and 101 fits the precision but fails restrictionMaxInclusive. Note
     * that optional sits between the two restriction bounds in this list.
     */
    private static Element vk64(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk37()) ;
        ps.add(vk62()) ;
        ps.add(vk2()) ;
        ps.add(vk63()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    /**
     * Ternary datum with an empty property list, so unlike the other row columns it does not carry
     * optional. It is used for c3 of each TableH row.
     */
    private static Element vk65(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        // end properties list
        return ElementFactory.newTernaryDatum(id, ps) ;
    }

    // record descriptor
    private static Element vk61(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk60()) ;
        // end properties list
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk64("c2")) ;
        elems.add(vk65("c3")) ;
        elems.add(vk44("c4")) ;
        elems.add(vk44("c5")) ;
        elems.add(vk44("c6")) ;
        elems.add(vk44("c7")) ;
        elems.add(vk44("c8")) ;
        elems.add(vk44("c9")) ;
        elems.add(vk44("c10")) ;
        // end elements list
        return ElementFactory.newRecord(id, elems, ps) ;
    }
    /**
     * Five-row array built from one empty-id template from vk61, paired with extent 5 and length
     * 0.
     */
    private static Element vk57(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk56()) ;
        ps.add(vk49()) ;
        // end properties list
        final Element tmplRow = vk61("") ;
        return ElementFactory.newArray(id, 5, tmplRow, ps) ;
    }
    /**
     * Ternary property virtual set to TRUE. It appears only on the isEnabled datum built by vk67.
     */
    private static Element vk66()    { return ElementFactory.newTernaryProperty("virtual", Boolean.TRUE) ; }
    /**
     * Ternary datum carrying only virtual, with no optional. It is used once, for TableH's
     * isEnabled.
     */
    private static Element vk67(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk66()) ;
        // end properties list
        return ElementFactory.newTernaryDatum(id, ps) ;
    }

    // record descriptor
    private static Element vk55(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk2()) ;
        // end properties list
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk57("Rows")) ;
        elems.add(vk44("c4T")) ;
        elems.add(vk44("c5T")) ;
        elems.add(vk44("c6T")) ;
        elems.add(vk44("c7T")) ;
        elems.add(vk44("c8T")) ;
        elems.add(vk44("c9T")) ;
        elems.add(vk44("c10T")) ;
        elems.add(vk44("f507")) ;
        elems.add(vk67("isEnabled")) ;
        // end elements list
        return ElementFactory.newRecord(id, elems, ps) ;
    }
    private static Element vk68()    { return ElementFactory.newNumericProperty("precision", _n("4")) ; }
    /**
     * Whole number of up to 4 digits, used only for f910.
     */
    private static Element vk69(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk7()) ;
        ps.add(vk68()) ;
        ps.add(vk2()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }

    // form descriptor
    private static Element vk0(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        List<Element> elems = new ArrayList<Element>() ;
        elems.add(vk3("f001")) ;
        elems.add(vk5("f001D")) ;
        elems.add(vk6("f002A")) ;
        elems.add(vk6("f002B")) ;
        elems.add(vk9("f004")) ;
        elems.add(vk11("f005")) ;
        elems.add(vk12("f005A")) ;
        elems.add(vk6("f006")) ;
        elems.add(vk6("f007")) ;
        elems.add(vk14("f008")) ;
        elems.add(vk16("f009")) ;
        elems.add(vk16("f010")) ;
        elems.add(vk18("f021")) ;
        elems.add(vk20("f022")) ;
        elems.add(vk20("f023")) ;
        elems.add(vk22("f024")) ;
        elems.add(vk24("f025")) ;
        elems.add(vk26("f026")) ;
        elems.add(vk28("f027A")) ;
        elems.add(vk14("f027B")) ;
        elems.add(vk30("f028A")) ;
        elems.add(vk32("f028B")) ;
        elems.add(vk34("f031")) ;
        elems.add(vk36("f032A")) ;
        elems.add(vk14("f032B")) ;
        elems.add(vk16("f033")) ;
        elems.add(vk16("f034")) ;
        elems.add(vk36("f041")) ;
        elems.add(vk16("f042")) ;
        elems.add(vk38("f043")) ;
        elems.add(vk40("f044")) ;
        elems.add(vk12("f061")) ;
        // BlockB is inserted as a single nested record between the header fields and the amount
        // fields.
        elems.add(vk41("BlockB")) ;
        elems.add(vk44("f101")) ;
        elems.add(vk44("f102")) ;
        elems.add(vk44("f103")) ;
        elems.add(vk44("f201")) ;
        elems.add(vk44("f202")) ;
        elems.add(vk44("f203")) ;
        elems.add(vk44("f601")) ;
        elems.add(vk44("f602")) ;
        elems.add(vk44("f603")) ;
        elems.add(vk44("f301")) ;
        elems.add(vk44("f302")) ;
        elems.add(vk44("f104")) ;
        elems.add(vk44("f105")) ;
        elems.add(vk44("f106")) ;
        elems.add(vk44("f204")) ;
        elems.add(vk44("f205")) ;
        elems.add(vk44("f206")) ;
        elems.add(vk44("f604")) ;
        elems.add(vk44("f605")) ;
        elems.add(vk44("f606")) ;
        elems.add(vk44("f304")) ;
        elems.add(vk44("f305")) ;
        elems.add(vk44("f607")) ;
        elems.add(vk44("f608")) ;
        elems.add(vk44("f609")) ;
        elems.add(vk44("f610")) ;
        elems.add(vk44("f611")) ;
        elems.add(vk44("f612")) ;
        elems.add(vk44("f613")) ;
        elems.add(vk44("f614")) ;
        elems.add(vk44("f131")) ;
        elems.add(vk44("f132")) ;
        elems.add(vk44("f133")) ;
        elems.add(vk44("f231")) ;
        elems.add(vk44("f232")) ;
        elems.add(vk44("f233")) ;
        elems.add(vk44("f631")) ;
        elems.add(vk44("f632")) ;
        elems.add(vk44("f633")) ;
        elems.add(vk44("f331")) ;
        elems.add(vk44("f332")) ;
        elems.add(vk44("f134")) ;
        elems.add(vk44("f135")) ;
        elems.add(vk44("f136")) ;
        elems.add(vk44("f234")) ;
        elems.add(vk44("f235")) ;
        elems.add(vk44("f236")) ;
        elems.add(vk44("f634")) ;
        elems.add(vk44("f635")) ;
        elems.add(vk44("f636")) ;
        elems.add(vk44("f334")) ;
        elems.add(vk44("f335")) ;
        elems.add(vk44("f637")) ;
        elems.add(vk44("f641")) ;
        elems.add(vk44("f642")) ;
        elems.add(vk44("f643")) ;
        elems.add(vk44("f644")) ;
        elems.add(vk44("f645")) ;
        elems.add(vk44("f646")) ;
        elems.add(vk44("f647")) ;
        elems.add(vk44("f151")) ;
        elems.add(vk44("f152")) ;
        elems.add(vk44("f153")) ;
        elems.add(vk44("f251")) ;
        elems.add(vk44("f252")) ;
        elems.add(vk44("f253")) ;
        elems.add(vk44("f651")) ;
        elems.add(vk44("f652")) ;
        elems.add(vk44("f653")) ;
        elems.add(vk44("f361")) ;
        elems.add(vk44("f362")) ;
        elems.add(vk44("f157")) ;
        elems.add(vk44("f158")) ;
        elems.add(vk44("f159")) ;
        elems.add(vk44("f257")) ;
        elems.add(vk44("f258")) ;
        elems.add(vk44("f259")) ;
        elems.add(vk44("f657")) ;
        elems.add(vk44("f658")) ;
        elems.add(vk44("f659")) ;
        elems.add(vk44("f367")) ;
        elems.add(vk44("f368")) ;
        elems.add(vk44("f663")) ;
        elems.add(vk44("f664")) ;
        elems.add(vk44("f665")) ;
        elems.add(vk44("f666")) ;
        elems.add(vk44("f667")) ;
        elems.add(vk44("f668")) ;
        elems.add(vk44("f171")) ;
        elems.add(vk44("f172")) ;
        elems.add(vk44("f173")) ;
        elems.add(vk44("f271")) ;
        elems.add(vk44("f272")) ;
        elems.add(vk44("f273")) ;
        elems.add(vk44("f671")) ;
        elems.add(vk44("f672")) ;
        elems.add(vk44("f673")) ;
        elems.add(vk44("f371")) ;
        elems.add(vk44("f372")) ;
        elems.add(vk44("f177")) ;
        elems.add(vk44("f178")) ;
        elems.add(vk44("f179")) ;
        elems.add(vk44("f277")) ;
        elems.add(vk44("f278")) ;
        elems.add(vk44("f279")) ;
        elems.add(vk44("f677")) ;
        elems.add(vk44("f678")) ;
        elems.add(vk44("f679")) ;
        elems.add(vk44("f377")) ;
        elems.add(vk44("f378")) ;
        elems.add(vk44("f683")) ;
        elems.add(vk44("f684")) ;
        elems.add(vk44("f688")) ;
        elems.add(vk44("f701")) ;
        elems.add(vk44("f702")) ;
        elems.add(vk44("f703")) ;
        elems.add(vk44("f704")) ;
        elems.add(vk44("f705")) ;
        elems.add(vk44("f706")) ;
        elems.add(vk44("f707")) ;
        elems.add(vk44("f708")) ;
        elems.add(vk44("f709")) ;
        elems.add(vk44("f710")) ;
        // The five f808C fields are single-digit counters from vk16, sitting among the vk44
        // amounts.
        elems.add(vk16("f808C1")) ;
        elems.add(vk16("f808C2")) ;
        elems.add(vk16("f808C3")) ;
        elems.add(vk16("f808C4")) ;
        elems.add(vk16("f808C5")) ;
        elems.add(vk44("f801")) ;
        elems.add(vk44("f802")) ;
        elems.add(vk44("f803")) ;
        elems.add(vk44("f811")) ;
        elems.add(vk44("f812")) ;
        elems.add(vk44("f813")) ;
        elems.add(vk46("f899")) ;
        elems.add(vk44("f401")) ;
        elems.add(vk44("f402")) ;
        elems.add(vk44("f403")) ;
        elems.add(vk44("f404")) ;
        elems.add(vk44("f405")) ;
        elems.add(vk44("f406")) ;
        elems.add(vk44("f407")) ;
        elems.add(vk44("f408")) ;
        elems.add(vk44("f409")) ;
        // The two tables come after the f4xx amounts and before the f9xx closing fields, so their
        // position in the list follows that order.
        elems.add(vk47("TableZb")) ;
        elems.add(vk55("TableH")) ;
        elems.add(vk44("f901")) ;
        elems.add(vk44("f902")) ;
        elems.add(vk44("f903")) ;
        elems.add(vk44("f904")) ;
        // f905 and f910 break the run of amounts with whole-number builders of 5 and 4 digits.
        elems.add(vk28("f905")) ;
        elems.add(vk44("f906")) ;
        elems.add(vk44("f907")) ;
        elems.add(vk44("f908")) ;
        elems.add(vk44("f909")) ;
        elems.add(vk69("f910")) ;
        elems.add(vk44("f911")) ;
        // end elements list
        return ElementFactory.newForm(id, elems) ;
    }
    /**
     * Globals use scale 10 with precision 30, wider than any form field. That gives 20 integer
     * digits and 10 decimals under the usual reading.
     */
    private static Element vk70()    { return ElementFactory.newNumericProperty("scale", _n("10")) ; }
    private static Element vk71()    { return ElementFactory.newNumericProperty("precision", _n("30")) ; }
    /**
     * High-precision numeric global with no optional property. It is used for nil and the three
     * temporary globals.
     */
    private static Element vk72(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk70()) ;
        ps.add(vk71()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    /**
     * Ternary global with no properties, used for validafms.
     */
    private static Element vk73(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        // end properties list
        return ElementFactory.newTernaryDatum(id, ps) ;
    }
    /**
     * Same scale and precision as vk72. It serves as the per-slot template for the h1 and h2
     * arrays.
     */
    private static Element vk75(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk70()) ;
        ps.add(vk71()) ;
        // end properties list
        return ElementFactory.newNumericDatum(id, ps) ;
    }
    /**
     * Five-slot array of high-precision numbers. The template is a plain datum rather than a
     * record, so no rowIndex bounds apply to its slots.
     */
    private static Element vk74(String id)  {
        List<Element> ps = new ArrayList<Element>() ;
        ps.add(vk56()) ;
        ps.add(vk49()) ;
        // end properties list
        final Element tmplRow = vk75("") ;
        return ElementFactory.newArray(id, 5, tmplRow, ps) ;
    }

    @Override
    public final String namespace()         { return "http://www.lannoza.gr/vat" ;}
    /**
     * Name of the batch element that groups documents of this form.
     */
    public final String batchElementName()  { return "vatF1Ver2012Batch" ;}
    /**
     * Returns the same string that generateForm passes as the root form id, so the two stay
     * aligned only while both literals match.
     */
    public final String formVersion()       { return "vatF1Ver2012Document" ;}

    @Override
    protected final Element generateForm()  {
        // Traces before building. Each call constructs a complete new form tree through vk0.
        trace("generateForm") ;
        return vk0("vatF1Ver2012Document") ;
    }
    @Override
    protected final Element generateGlobals() {
        // Traces before building. The globals are returned as one record with an empty id and an
        // empty property list.
        trace("generateGlobals") ;
        List<Element> gs = new ArrayList<Element>() ;
        // nil is defined first as a high-precision number, like the temporary globals added after
        // it.
        gs.add(vk72("nil")) ;
        gs.add(vk73("validafms")) ;
        // h1 and h2 each call vk74 separately, so they are independent 5-slot arrays with their
        // own template objects.
        gs.add(vk74("h1")) ;
        gs.add(vk74("h2")) ;
        // The three tmp globals share vk72's 30-digit, 10-decimal shape, giving calculations a
        // wider intermediate range than the form's 15-digit amounts.
        gs.add(vk72("tmpf803")) ; // tmp global var
        gs.add(vk72("tmpcalc1")) ; // tmp global var
        gs.add(vk72("tmpcalc2")) ; // tmp global var
        // end globals list
        return ElementFactory.newRecord("", gs, new ArrayList<Element>()) ;
    }
}
