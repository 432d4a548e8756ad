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

    /** Local slots of the calctableh_* calculations */
    private final Object[] calctableh_c2 = new Object[1];
    /**
     * These arrays share their names with the calctableh_* methods called below, but no step shown
     * here reads or writes them.
     */
    private final Object[] calctableh_c2_first = new Object[2];
    private final Object[] calctableh_c3 = new Object[0];
    private final Object[] calctableh_c9 = new Object[3];
    private final Object[] calctableh_defs = new Object[0];

    /**
     * Runs every step exactly once, in this order. A step that reads a slot of v expects an
     * earlier step to have filled it. For example, __calculate1 rounds with v[2], which only
     * __calculate0 sets, so moving or skipping a step leaves a null where an Element or constant
     * is expected.
     */
    protected void _calculate() {
        // Uses the instance array, not a fresh one, so slots keep the values left by earlier steps
        // within this pass and by any previous pass.
        final Object[] v = _calculate;
        trace("_calculate");
        __calculate0(v);
        __calculate1(v);
        __calculate2(v);
        __calculate3(v);
        __calculate4(v);
        __calculate5(v);
        __calculate6(v);
        __calculate7(v);
        __calculate8(v);
        __calculate9(v);
        __calculate10(v);
        __calculate11(v);
        __calculate12(v);
        __calculate13(v);
        __calculate14(v);
        __calculate15(v);
        __calculate16(v);
        __calculate17(v);
        __calculate18(v);
        __calculate19(v);
        __calculate20(v);
        __calculate21(v);
        __calculate22(v);
        __calculate23(v);
        __calculate24(v);
        __calculate25(v);
        __calculate26(v);
        __calculate27(v);
        __calculate28(v);
        __calculate29(v);
        __calculate30(v);
        __calculate31(v);
        __calculate32(v);
        __calculate33(v);
        __calculate34(v);
        __calculate35(v);
        __calculate36(v);
        __calculate37(v);
        __calculate38(v);
        __calculate39(v);
        __calculate40(v);
        __calculate41(v);
        __calculate42(v);
        __calculate43(v);
        __calculate44(v);
        __calculate45(v);
        __calculate46(v);
        __calculate47(v);
        __calculate48(v);
        __calculate49(v);
        __calculate50(v);
        __calculate51(v);
        __calculate52(v);
        __calculate53(v);
        __calculate54(v);
        __calculate55(v);
        __calculate56(v);
        __calculate57(v);
        __calculate58(v);
        __calculate59(v);
        __calculate60(v);
        __calculate61(v);
        __calculate62(v);
        __calculate63(v);
        __calculate64(v);
        __calculate65(v);
        __calculate66(v);
        // loop over the table rows, starting at 0, up to the count in slot 108
        v[138] = 0;
        v[139] = true;
        while ((Boolean) v[139]) {
            // v[108] is read again on every pass rather than copied once, so the bound is whatever
            // that slot holds when each test runs.
            final Object part177 = gt(_n(v[138]), v[108]);
            if (isTrue(part177)) {
                // Clearing the flag and continuing ends the loop at the next condition check,
                // which skips the steps and the increment for the out-of-range counter.
                v[139] = false;
                continue;
            }
            __calculate67(v);
            __calculate68(v);
            v[138] = ((Integer) v[138]).intValue() + 1;
        }
        __calculate69(v);
        // loop over the table rows, starting at 1, up to the count in slot 108
        v[142] = 1;
        v[143] = true;
        while ((Boolean) v[143]) {
            final Object part186 = gt(_n(v[142]), v[108]);
            if (isTrue(part186)) {
                v[143] = false;
                continue;
            }
            __calculate70(v);
            __calculate71(v);
            v[142] = ((Integer) v[142]).intValue() + 1;
        }
        __calculate72(v);
        __calculate73(v);
        __calculate74(v);
        __calculate75(v);
        __calculate76(v);
        __calculate77(v);
        __calculate78(v);
        __calculate79(v);
        __calculate80(v);
        __calculate81(v);
        __calculate82(v);
        __calculate83(v);
        __calculate84(v);
        __calculate85(v);
        __calculate86(v);
        __calculate87(v);
        __calculate88(v);
        __calculate89(v);
        __calculate90(v);
        __calculate91(v);
        __calculate92(v);
        __calculate93(v);
        __calculate94(v);
        __calculate95(v);
        __calculate96(v);
        __calculate97(v);
        // loop over the table rows, starting at 1, up to the count in slot 108
        v[170] = 1;
        v[171] = true;
        while ((Boolean) v[171]) {
            final Object part283 = gt(_n(v[170]), v[108]);
            if (isTrue(part283)) {
                v[171] = false;
                continue;
            }
            __calculate98(v);
            v[170] = ((Integer) v[170]).intValue() + 1;
        }
        __calculate99(v);
        __calculate100(v);
        __calculate101(v);
        __calculate102(v);
        __calculate103(v);
        __calculate104(v);
        __calculate105(v);
        __calculate106(v);
        __calculate107(v);
        __calculate108(v);
        __calculate109(v);
        __calculate110(v);
        __calculate111(v);
        __calculate112(v);
        __calculate113(v);
        __calculate114(v);
        __calculate115(v);
        __calculate116(v);
        __calculate117(v);
        __calculate118(v);
        __calculate119(v);
        __calculate120(v);
        final Object part409 = VOID;
    }

    /**
     * This is the shared scratch store behind v. Its 187 slots cover every index used by the
     * steps, the highest being v[186].
     */
    private final Object[] _calculate = new Object[187];


    /**
     * Sets f177 to f157 times 0.06, passed through round with precision argument 2. For example,
     * 1000 gives a product of 60. This step also stores the constant 2 in v[2], which every later
     * rounding step reuses, so it must run first.
     */
    private void __calculate0(Object v[]) {
      v[0] = field("f157");
      v[1] = _n("0.06");
      final Object part0 = mul(_n(((Element)v[0]).getValue()),v[1]);
      v[2] = _n("2");
      final Object part1 = round(_n(part0),v[2]);
      v[3] = field("f177");
      asgn((Element)v[3],part1);
    }

    private void __calculate1(Object v[]) {
      // The Element is cached in v[4] so that __calculate22 can read f179 again without another
      // lookup.
      v[4] = field("f159");
      v[5] = _n("0.13");
      final Object part2 = mul(_n(((Element)v[4]).getValue()),v[5]);
      final Object part3 = round(_n(part2),v[2]);
      v[6] = field("f179");
      asgn((Element)v[6],part3);
    }

    private void __calculate2(Object v[]) {
      v[7] = field("f368");
      // v[8] holds 0.05 for reuse. __calculate9 applies it to f252 and __calculate25 applies it to
      // f668.
      v[8] = _n("0.05");
      final Object part4 = mul(_n(((Element)v[7]).getValue()),v[8]);
      final Object part5 = round(_n(part4),v[2]);
      v[9] = field("f378");
      asgn((Element)v[9],part5);
    }

    private void __calculate3(Object v[]) {
      v[10] = field("f657");
      v[11] = _n("0.08");
      final Object part6 = mul(_n(((Element)v[10]).getValue()),v[11]);
      final Object part7 = round(_n(part6),v[2]);
      v[12] = field("f677");
      asgn((Element)v[12],part7);
    }

    private void __calculate4(Object v[]) {
      v[13] = field("f651");
      v[14] = _n("0.11");
      final Object part8 = mul(_n(((Element)v[13]).getValue()),v[14]);
      final Object part9 = round(_n(part8),v[2]);
      v[15] = field("f671");
      asgn((Element)v[15],part9);
    }

    private void __calculate5(Object v[]) {
      v[16] = field("f367");
      // v[17] is reused by __calculate12 for f151, so this step must run before that one.
      v[17] = _n("0.09");
      final Object part10 = mul(_n(((Element)v[16]).getValue()),v[17]);
      final Object part11 = round(_n(part10),v[2]);
      v[18] = field("f377");
      asgn((Element)v[18],part11);
    }

    private void __calculate6(Object v[]) {
      v[19] = field("f652");
      v[20] = _n("0.055");
      final Object part12 = mul(_n(((Element)v[19]).getValue()),v[20]);
      final Object part13 = round(_n(part12),v[2]);
      v[21] = field("f672");
      asgn((Element)v[21],part13);
    }

    private void __calculate7(Object v[]) {
      v[22] = field("f251");
      v[23] = _n("0.1");
      final Object part14 = mul(_n(((Element)v[22]).getValue()),v[23]);
      final Object part15 = round(_n(part14),v[2]);
      v[24] = field("f271");
      asgn((Element)v[24],part15);
    }

    private void __calculate8(Object v[]) {
      v[25] = field("f253");
      v[26] = _n("0.21");
      final Object part16 = mul(_n(((Element)v[25]).getValue()),v[26]);
      final Object part17 = round(_n(part16),v[2]);
      v[27] = field("f273");
      asgn((Element)v[27],part17);
    }

    private void __calculate9(Object v[]) {
      v[28] = field("f252");
      // Reuses the 0.05 factor cached in v[8] by __calculate2, not a new constant.
      final Object part18 = mul(_n(((Element)v[28]).getValue()),v[8]);
      final Object part19 = round(_n(part18),v[2]);
      v[29] = field("f272");
      asgn((Element)v[29],part19);
    }

    private void __calculate10(Object v[]) {
      v[30] = field("f659");
      v[31] = _n("0.16");
      final Object part20 = mul(_n(((Element)v[30]).getValue()),v[31]);
      final Object part21 = round(_n(part20),v[2]);
      v[32] = field("f679");
      asgn((Element)v[32],part21);
    }

    private void __calculate11(Object v[]) {
      v[33] = field("f158");
      v[34] = _n("0.03");
      final Object part22 = mul(_n(((Element)v[33]).getValue()),v[34]);
      final Object part23 = round(_n(part22),v[2]);
      v[35] = field("f178");
      asgn((Element)v[35],part23);
    }

    private void __calculate12(Object v[]) {
      v[36] = field("f151");
      // Reuses 0.09 from v[17], set in __calculate5. For example, f151 = 200 gives f171 = 18.
      final Object part24 = mul(_n(((Element)v[36]).getValue()),v[17]);
      final Object part25 = round(_n(part24),v[2]);
      v[37] = field("f171");
      asgn((Element)v[37],part25);
    }

    private void __calculate13(Object v[]) {
      v[38] = field("f152");
      v[39] = _n("0.045");
      final Object part26 = mul(_n(((Element)v[38]).getValue()),v[39]);
      final Object part27 = round(_n(part26),v[2]);
      v[40] = field("f172");
      asgn((Element)v[40],part27);
    }

    private void __calculate14(Object v[]) {
      v[41] = field("f361");
      // Reuses 0.13 from v[5], set in __calculate1.
      final Object part28 = mul(_n(((Element)v[41]).getValue()),v[5]);
      final Object part29 = round(_n(part28),v[2]);
      v[42] = field("f371");
      asgn((Element)v[42],part29);
    }

    private void __calculate15(Object v[]) {
      v[43] = field("f658");
      // v[44] holds 0.04 and is reused by __calculate17 for f258.
      v[44] = _n("0.04");
      final Object part30 = mul(_n(((Element)v[43]).getValue()),v[44]);
      final Object part31 = round(_n(part30),v[2]);
      v[45] = field("f678");
      asgn((Element)v[45],part31);
    }

    private void __calculate16(Object v[]) {
      v[46] = field("f362");
      v[47] = _n("0.065");
      final Object part32 = mul(_n(((Element)v[46]).getValue()),v[47]);
      final Object part33 = round(_n(part32),v[2]);
      v[48] = field("f372");
      asgn((Element)v[48],part33);
    }

    private void __calculate17(Object v[]) {
      v[49] = field("f258");
      // Depends on v[44] from __calculate15 having run first.
      final Object part34 = mul(_n(((Element)v[49]).getValue()),v[44]);
      final Object part35 = round(_n(part34),v[2]);
      v[50] = field("f278");
      asgn((Element)v[50],part35);
    }

    private void __calculate18(Object v[]) {
      v[51] = field("f257");
      v[52] = _n("0.07");
      final Object part36 = mul(_n(((Element)v[51]).getValue()),v[52]);
      final Object part37 = round(_n(part36),v[2]);
      v[53] = field("f277");
      asgn((Element)v[53],part37);
    }

    private void __calculate19(Object v[]) {
      v[54] = field("f259");
      v[55] = _n("0.15");
      final Object part38 = mul(_n(((Element)v[54]).getValue()),v[55]);
      final Object part39 = round(_n(part38),v[2]);
      v[56] = field("f279");
      asgn((Element)v[56],part39);
    }

    private void __calculate20(Object v[]) {
      v[57] = field("f653");
      v[58] = _n("0.23");
      final Object part40 = mul(_n(((Element)v[57]).getValue()),v[58]);
      final Object part41 = round(_n(part40),v[2]);
      v[59] = field("f673");
      asgn((Element)v[59],part41);
    }

    private void __calculate21(Object v[]) {
      v[60] = field("f153");
      v[61] = _n("0.19");
      final Object part42 = mul(_n(((Element)v[60]).getValue()),v[61]);
      final Object part43 = round(_n(part42),v[2]);
      v[62] = field("f173");
      asgn((Element)v[62],part43);
    }

    private void __calculate22(Object v[]) {
      // Builds f684 as a running sum of the 21 results cached by steps 0 to 21, plus f683. Every
      // slot read here must already hold an Element, so this step can only run after all of those
      // steps.
      final Object part44 = add(_n(((Element)v[37]).getValue()),_n(((Element)v[40]).getValue()));
      final Object part45 = add(_n(part44),_n(((Element)v[62]).getValue()));
      final Object part46 = add(_n(part45),_n(((Element)v[3]).getValue()));
      final Object part47 = add(_n(part46),_n(((Element)v[35]).getValue()));
      final Object part48 = add(_n(part47),_n(((Element)v[6]).getValue()));
      final Object part49 = add(_n(part48),_n(((Element)v[53]).getValue()));
      final Object part50 = add(_n(part49),_n(((Element)v[50]).getValue()));
      final Object part51 = add(_n(part50),_n(((Element)v[56]).getValue()));
      final Object part52 = add(_n(part51),_n(((Element)v[24]).getValue()));
      final Object part53 = add(_n(part52),_n(((Element)v[29]).getValue()));
      final Object part54 = add(_n(part53),_n(((Element)v[27]).getValue()));
      final Object part55 = add(_n(part54),_n(((Element)v[15]).getValue()));
      final Object part56 = add(_n(part55),_n(((Element)v[21]).getValue()));
      final Object part57 = add(_n(part56),_n(((Element)v[59]).getValue()));
      final Object part58 = add(_n(part57),_n(((Element)v[12]).getValue()));
      final Object part59 = add(_n(part58),_n(((Element)v[45]).getValue()));
      final Object part60 = add(_n(part59),_n(((Element)v[32]).getValue()));
      // f683 is not set by any earlier step. It is looked up here and its current value is added
      // as it stands.
      final Object part61 = field("f683");
      final Object part62 = add(_n(part60),_n(((Element)part61).getValue()));
      final Object part63 = add(_n(part62),_n(((Element)v[42]).getValue()));
      final Object part64 = add(_n(part63),_n(((Element)v[48]).getValue()));
      final Object part65 = add(_n(part64),_n(((Element)v[18]).getValue()));
      final Object part66 = add(_n(part65),_n(((Element)v[9]).getValue()));
      v[63] = field("f684");
      asgn((Element)v[63],part66);
    }

    private void __calculate23(Object v[]) {
      // Sets f709 to f706 + f707 + f708. For example, 100 + 150 + 50 gives 300. The result is
      // cached in v[64] for __calculate26.
      final Object part67 = field("f706");
      final Object part68 = field("f707");
      final Object part69 = add(_n(((Element)part67).getValue()),_n(((Element)part68).getValue()));
      final Object part70 = field("f708");
      final Object part71 = add(_n(part69),_n(((Element)part70).getValue()));
      v[64] = field("f709");
      asgn((Element)v[64],part71);
    }

    private void __calculate24(Object v[]) {
      // Sets f705 to the sum of f701 through f704. The Element is cached in v[65] for
      // __calculate26.
      final Object part72 = field("f701");
      final Object part73 = field("f702");
      final Object part74 = add(_n(((Element)part72).getValue()),_n(((Element)part73).getValue()));
      final Object part75 = field("f703");
      final Object part76 = add(_n(part74),_n(((Element)part75).getValue()));
      final Object part77 = field("f704");
      final Object part78 = add(_n(part76),_n(((Element)part77).getValue()));
      v[65] = field("f705");
      asgn((Element)v[65],part78);
    }

    private void __calculate25(Object v[]) {
      final Object part79 = field("f668");
      // f688 is f668 scaled by the 0.05 factor in v[8] and rounded with v[2], following the same
      // pattern as the first steps.
      final Object part80 = mul(_n(((Element)part79).getValue()),v[8]);
      final Object part81 = round(_n(part80),v[2]);
      v[66] = field("f688");
      asgn((Element)v[66],part81);
    }

    private void __calculate26(Object v[]) {
      // f710 = f684 + f688 + f705 - f709. For example, 1000 + 50 + 200 - 300 = 950. The step needs
      // steps 22 to 25 to have cached their Elements in v[63] to v[66].
      final Object part82 = add(_n(((Element)v[63]).getValue()),_n(((Element)v[66]).getValue()));
      final Object part83 = add(_n(part82),_n(((Element)v[65]).getValue()));
      final Object part84 = sub(_n(part83),_n(((Element)v[64]).getValue()));
      v[67] = field("f710");
      asgn((Element)v[67],part84);
    }

    private void __calculate27(Object v[]) {
      // Caches the tableh rows in v[69] and row 0 in v[71]. Later steps address rows through these
      // slots. v[70] holds the constant 0, which steps 34 to 36 reuse as the lower bound and zero
      // test.
      v[68] = field("tableh");
      v[69] = ((Element)v[68]).field("rows");
      v[70] = _n("0");
      v[71] = ((Element)v[69]).item(0);
      final Object part85 = calctableh_c3((Element)v[71]);
      final Object part86 = ((Element)v[71]).field("c3");
      asgn((Element)part86,part85);
    }

    private void __calculate28(Object v[]) {
      // Sets the first entry of global h2 to 100. Rows 1 and 2 get 500 later. v[72] keeps the
      // global so later steps can reach its other items.
      final Object part87 = _n("100.0000000000");
      v[72] = global("h2");
      v[73] = ((Element)v[72]).item(0);
      asgn((Element)v[73],part87);
    }

    private void __calculate29(Object v[]) {
      // Sets the first entry of global h1 to 1. The item Element stays in v[76] so __calculate39
      // can pass it for row 0.
      v[74] = _n("1.0000000000");
      v[75] = global("h1");
      v[76] = ((Element)v[75]).item(0);
      asgn((Element)v[76],v[74]);
    }

    private void __calculate30(Object v[]) {
      final Object part88 = field("f401");
      final Object part89 = field("f402");
      // The raw sum f401 + f402 is kept in v[77] as a value, not an Element. __calculate31 then
      // adds f403 to it without reading f405 back.
      v[77] = add(_n(((Element)part88).getValue()),_n(((Element)part89).getValue()));
      v[78] = field("f405");
      asgn((Element)v[78],v[77]);
    }

    private void __calculate31(Object v[]) {
      final Object part90 = field("f403");
      // f404 = f401 + f402 + f403. For example, 30 + 20 + 50 = 100.
      final Object part91 = add(_n(v[77]),_n(((Element)part90).getValue()));
      v[79] = field("f404");
      asgn((Element)v[79],part91);
    }

    private void __calculate32(Object v[]) {
      v[80] = field("f406");
      // f406 takes the value of f404 just computed, so it depends on __calculate31 running first.
      asgn((Element)v[80],((Element)v[79]).getValue());
    }

    private void __calculate33(Object v[]) {
      // tmpcalc1 is f405 * 100 / f406, rounded with v[2], but only when is() holds for both
      // values; otherwise it is null. With f405 = 50 and f406 = 100 it is 50. Java evaluates every
      // argument first, so the product, quotient and rounding are all computed before cond picks a
      // branch.
      final Object part92 = is(((Element)v[78]).getValue());
      final Object part93 = is(((Element)v[80]).getValue());
      final Object part94 = and(_t(part92),_t(part93));
      v[81] = _n("100");
      final Object part95 = mul(_n(((Element)v[78]).getValue()),v[81]);
      final Object part96 = div(_n(part95),_n(((Element)v[80]).getValue()));
      final Object part97 = round(_n(part96),v[2]);
      v[82] = null;
      final Object part98 = cond("_n",_t(part94),part97,v[82],VOID);
      v[83] = global("tmpcalc1");
      asgn((Element)v[83],part98);
    }

    private void __calculate34(Object v[]) {
      // Clamps tmpcalc1 into 0..100 and stores the result in tmpcalc2. Below 0 gives 0, above 100
      // gives 100, and anything else keeps its value. For example, 120 becomes 100 and -5 becomes
      // 0.
      final Object part99 = lt(_n(((Element)v[83]).getValue()),v[70]);
      final Object part100 = gt(_n(((Element)v[83]).getValue()),v[81]);
      final Object part101 = cond("_n",_t(part100),v[81],((Element)v[83]).getValue(),VOID);
      final Object part102 = cond("_n",_t(part99),v[70],part101,((Element)v[83]).getValue());
      v[84] = global("tmpcalc2");
      asgn((Element)v[84],part102);
    }

    private void __calculate35(Object v[]) {
      // f407 chooses among three outcomes. It gets the clamped tmpcalc2 when both f405 and f406
      // pass is(). It gets 0 when f405 fails is() and f406 passes. Otherwise it gets null, held in
      // v[82].
      final Object part103 = is(((Element)v[78]).getValue());
      final Object part104 = is(((Element)v[80]).getValue());
      final Object part105 = and(_t(part103),_t(part104));
      final Object part106 = is(((Element)v[78]).getValue());
      final Object part107 = not(_t(part106));
      final Object part108 = is(((Element)v[80]).getValue());
      final Object part109 = and(_t(part107),_t(part108));
      final Object part110 = cond("_n",_t(part109),v[70],v[82],VOID);
      final Object part111 = cond("_n",_t(part105),((Element)v[84]).getValue(),part110,v[82]);
      v[85] = field("f407");
      asgn((Element)v[85],part111);
    }

    private void __calculate36(Object v[]) {
      // f408 is 0 when f407 equals 0; otherwise it is ceil of f407. For example, 37.2 gives 38.
      final Object part112 = eq(_n(((Element)v[85]).getValue()),v[70]);
      final Object part113 = ceil(_n(((Element)v[85]).getValue()));
      final Object part114 = cond("_n",_t(part112),v[70],part113,VOID);
      v[86] = field("f408");
      asgn((Element)v[86],part114);
    }

    private void __calculate37(Object v[]) {
      // Row 0's c2 comes from calctableh_c2_first, while rows 1 and 2 use calctableh_c2.
      final Object part115 = calctableh_c2_first((Element)v[71]);
      final Object part116 = ((Element)v[71]).field("c2");
      asgn((Element)part116,part115);
    }

    private void __calculate38(Object v[]) {
      v[87] = calctableh_defs((Element)v[71]);
      v[88] = ((Element)v[71]).field("c8");
      asgn((Element)v[88],v[87]);
    }

    private void __calculate39(Object v[]) {
      // Passes row 0 together with the first items of h1 and h2, which __calculate29 and
      // __calculate28 cached in v[76] and v[73]. Those steps must run before this one.
      final Object part117 = calctableh_c9((Element)v[71],(Element)v[76],(Element)v[73]);
      v[89] = ((Element)v[71]).field("c9");
      asgn((Element)v[89],part117);
    }

    private void __calculate40(Object v[]) {
      // Caches row 1 in v[91] for steps 43 to 45. v[90] keeps the constant 1.
      v[90] = _n("1");
      v[91] = ((Element)v[69]).item(1);
      final Object part118 = calctableh_c3((Element)v[91]);
      final Object part119 = ((Element)v[91]).field("c3");
      asgn((Element)part119,part118);
    }

    private void __calculate41(Object v[]) {
      // Sets h2 item 1 to 500. The constant in v[92] is reused for item 2 in __calculate47.
      v[92] = _n("500.0000000000");
      v[93] = ((Element)v[72]).item(1);
      asgn((Element)v[93],v[92]);
    }

    private void __calculate42(Object v[]) {
      final Object part120 = _n("4.0000000000");
      // h1 item 1 becomes 4. The item Element in v[94] is paired with h2 item 1 in __calculate45.
      v[94] = ((Element)v[75]).item(1);
      asgn((Element)v[94],part120);
    }

    private void __calculate43(Object v[]) {
      final Object part121 = calctableh_c2((Element)v[91]);
      final Object part122 = ((Element)v[91]).field("c2");
      asgn((Element)part122,part121);
    }

    private void __calculate44(Object v[]) {
      final Object part123 = calctableh_defs((Element)v[91]);
      v[95] = ((Element)v[91]).field("c8");
      asgn((Element)v[95],part123);
    }

    private void __calculate45(Object v[]) {
      // Row 1's c9 is computed with item 1 of h1 and item 1 of h2, keeping row and item indexes
      // aligned.
      final Object part124 = calctableh_c9((Element)v[91],(Element)v[94],(Element)v[93]);
      v[96] = ((Element)v[91]).field("c9");
      asgn((Element)v[96],part124);
    }

    private void __calculate46(Object v[]) {
      // Caches row 2 in v[97] for the steps that fill its columns.
      v[97] = ((Element)v[69]).item(2);
      final Object part125 = calctableh_c3((Element)v[97]);
      final Object part126 = ((Element)v[97]).field("c3");
      asgn((Element)part126,part125);
    }

    private void __calculate47(Object v[]) {
      v[98] = ((Element)v[72]).item(2);
      // Reuses the 500 constant stored in v[92] by __calculate41.
      asgn((Element)v[98],v[92]);
    }

    private void __calculate48(Object v[]) {
      final Object part127 = _n("3.0000000000");
      // h1 item 2 is set to 3, unlike the 4 used for item 1.
      v[99] = ((Element)v[75]).item(2);
      asgn((Element)v[99],part127);
    }

    private void __calculate49(Object v[]) {
      final Object part128 = calctableh_c2((Element)v[97]);
      final Object part129 = ((Element)v[97]).field("c2");
      asgn((Element)part129,part128);
    }

    private void __calculate50(Object v[]) {
      final Object part130 = calctableh_defs((Element)v[97]);
      v[100] = ((Element)v[97]).field("c8");
      asgn((Element)v[100],part130);
    }




    private final Object[] calctableh_c5 = new Object[2];

    private final Object[] calctableh_c7 = new Object[3];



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
    private void __calculate111(Object[] locals) {
        final Object step327 =
            /* locals[71]/c5 => "c5", field */
            ((Element) locals[71]).field("c5");
        final Object step328 =
            /* locals[91]/c5 => "c5", field */
            ((Element) locals[91]).field("c5");
        final Object step329 =
            /* step327 + step328 => add */
            add(_n(((Element) step327).getValue()),
                _n(((Element) step328).getValue()));
        final Object step330 =
            /* locals[97]/c5 => "c5", field */
            ((Element) locals[97]).field("c5");
        final Object step331 =
            /* step329 + step330 => add */
            add(_n(step329), _n(((Element) step330).getValue()));
        final Object step332 =
            /* locals[103]/c5 => "c5", field */
            ((Element) locals[103]).field("c5");
        final Object step333 =
            /* step331 + step332 => add */
            add(_n(step331), _n(((Element) step332).getValue()));
        final Object step334 =
            /* locals[109]/c5 => "c5", field */
            ((Element) locals[109]).field("c5");
        final Object step335 =
            /* step333 + step334 => add */
            add(_n(step333), _n(((Element) step334).getValue()));
        // locals[182] = c5t
        locals[182] =
            /* locals[68]/c5t => "c5t", field */
            ((Element) locals[68]).field("c5t");
        // asgn (Element) locals[182], step335
        asgn((Element) locals[182], step335);

    } // __calculate111

    private void __calculate112(Object[] locals) {
        final Object step336 =
            /* locals[71]/c6 => "c6", field */
            ((Element) locals[71]).field("c6");
        final Object step337 =
            /* locals[91]/c6 => "c6", field */
            ((Element) locals[91]).field("c6");
        final Object step338 =
            /* step336 + step337 => add */
            add(_n(((Element) step336).getValue()),
                _n(((Element) step337).getValue()));
        final Object step339 =
            /* locals[97]/c6 => "c6", field */
            ((Element) locals[97]).field("c6");
        final Object step340 =
            /* step338 + step339 => add */
            add(_n(step338), _n(((Element) step339).getValue()));
        final Object step341 =
            /* locals[103]/c6 => "c6", field */
            ((Element) locals[103]).field("c6");
        final Object step342 =
            /* step340 + step341 => add */
            add(_n(step340), _n(((Element) step341).getValue()));
        final Object step343 =
            /* locals[109]/c6 => "c6", field */
            ((Element) locals[109]).field("c6");
        final Object step344 =
            /* step342 + step343 => add */
            add(_n(step342), _n(((Element) step343).getValue()));
        // <auto-generated> c6t = step344 </auto-generated>
        final Object step345 =
            /* locals[68]/c6t => "c6t", field */
            ((Element) locals[68]).field("c6t");
        asgn((Element) step345, step344);
    } // __calculate112

    private void __calculate113(Object[] locals) {
        // locals[183] = c10
        locals[183] =
            /* locals[71]/c10 => "c10", field */
            ((Element) locals[71]).field("c10");
        final Object step346 =
            /* locals[91]/c10 => "c10", field */
            ((Element) locals[91]).field("c10");
        final Object step347 =
            /* locals[183] + step346 => add */
            add(_n(((Element) locals[183]).getValue()),
                _n(((Element) step346).getValue()));
        final Object step348 =
            /* locals[97]/c10 => "c10", field */
            ((Element) locals[97]).field("c10");
        final Object step349 =
            /* step347 + step348 => add */
            add(_n(step347), _n(((Element) step348).getValue()));
        final Object step350 =
            /* locals[103]/c10 => "c10", field */
            ((Element) locals[103]).field("c10");
        final Object step351 =
            /* step349 + step350 => add */
            add(_n(step349), _n(((Element) step350).getValue()));
        final Object step352 =
            /* locals[109]/c10 => "c10", field */
            ((Element) locals[109]).field("c10");
        final Object step353 =
            /* step351 + step352 => add */
            add(_n(step351), _n(((Element) step352).getValue()));
        // locals[184] = c10t
        locals[184] =
            /* locals[68]/c10t => "c10t", field */
            ((Element) locals[68]).field("c10t");
        // asgn (Element) locals[184], step353
        asgn((Element) locals[184], step353);

    } // __calculate113

    private void __calculate114(Object[] locals) {
        final Object step354 =
            /* locals[71]/c7 => "c7", field */
            ((Element) locals[71]).field("c7");
        final Object step355 =
            /* locals[91]/c7 => "c7", field */
            ((Element) locals[91]).field("c7");
        final Object step356 =
            /* step354 + step355 => add */
            add(_n(((Element) step354).getValue()),
                _n(((Element) step355).getValue()));
        final Object step357 =
            /* locals[97]/c7 => "c7", field */
            ((Element) locals[97]).field("c7");
        final Object step358 =
            /* step356 + step357 => add */
            add(_n(step356), _n(((Element) step357).getValue()));
        final Object step359 =
            /* locals[103]/c7 => "c7", field */
            ((Element) locals[103]).field("c7");
        final Object step360 =
            /* step358 + step359 => add */
            add(_n(step358), _n(((Element) step359).getValue()));
        final Object step361 =
            /* locals[109]/c7 => "c7", field */
            ((Element) locals[109]).field("c7");
        final Object step362 =
            /* step360 + step361 => add */
            add(_n(step360), _n(((Element) step361).getValue()));
        // locals[185] = c7t
        locals[185] =
            /* locals[68]/c7t => "c7t", field */
            ((Element) locals[68]).field("c7t");
        // asgn (Element) locals[185], step362
        asgn((Element) locals[185], step362);

    } // __calculate114

    private void __calculate115(Object[] locals) {
        final Object step363 =
            /* locals[182] + locals[185] => add */
            add(_n(((Element) locals[182]).getValue()),
                _n(((Element) locals[185]).getValue()));
        final Object step364 =
            /* step363 - locals[173] => sub */
            sub(_n(step363), _n(((Element) locals[173]).getValue()));
        final Object step365 =
            /* step364 + locals[184] => add */
            add(_n(step364), _n(((Element) locals[184]).getValue()));
        // <auto-generated> f507 = step365 </auto-generated>
        final Object step366 =
            /* locals[68]/f507 => "f507", field */
            ((Element) locals[68]).field("f507");
        asgn((Element) step366, step365);
    } // __calculate115

    private void __calculate116(Object[] locals) {
        final Object step367 =
            /* locals[36] + locals[38] => add */
            add(_n(((Element) locals[36]).getValue()),
                _n(((Element) locals[38]).getValue()));
        final Object step368 =
            /* step367 + locals[60] => add */
            add(_n(step367), _n(((Element) locals[60]).getValue()));
        final Object step369 =
            /* step368 + locals[0] => add */
            add(_n(step368), _n(((Element) locals[0]).getValue()));
        final Object step370 =
            /* step369 + locals[33] => add */
            add(_n(step369), _n(((Element) locals[33]).getValue()));
        final Object step371 =
            /* step370 + locals[4] => add */
            add(_n(step370), _n(((Element) locals[4]).getValue()));
        final Object step372 =
            /* step371 + locals[22] => add */
            add(_n(step371), _n(((Element) locals[22]).getValue()));
        final Object step373 =
            /* step372 + locals[28] => add */
            add(_n(step372), _n(((Element) locals[28]).getValue()));
        final Object step374 =
            /* step373 + locals[25] => add */
            add(_n(step373), _n(((Element) locals[25]).getValue()));
        final Object step375 =
            /* step374 + locals[51] => add */
            add(_n(step374), _n(((Element) locals[51]).getValue()));
        final Object step376 =
            /* step375 + locals[49] => add */
            add(_n(step375), _n(((Element) locals[49]).getValue()));
        final Object step377 =
            /* step376 + locals[54] => add */
            add(_n(step376), _n(((Element) locals[54]).getValue()));
        final Object step378 =
            /* step377 + locals[13] => add */
            add(_n(step377), _n(((Element) locals[13]).getValue()));
        final Object step379 =
            /* step378 + locals[19] => add */
            add(_n(step378), _n(((Element) locals[19]).getValue()));
        final Object step380 =
            /* step379 + locals[57] => add */
            add(_n(step379), _n(((Element) locals[57]).getValue()));
        final Object step381 =
            /* step380 + locals[10] => add */
            add(_n(step380), _n(((Element) locals[10]).getValue()));
        final Object step382 =
            /* step381 + locals[43] => add */
            add(_n(step381), _n(((Element) locals[43]).getValue()));
        final Object step383 =
            /* step382 + locals[30] => add */
            add(_n(step382), _n(((Element) locals[30]).getValue()));
        final Object step384 =
            /* f663 => "f663", field */
            field("f663");
        final Object step385 =
            /* step383 + step384 => add */
            add(_n(step383), _n(((Element) step384).getValue()));
        final Object step386 =
            /* step385 + locals[41] => add */
            add(_n(step385), _n(((Element) locals[41]).getValue()));
        final Object step387 =
            /* step386 + locals[46] => add */
            add(_n(step386), _n(((Element) locals[46]).getValue()));
        final Object step388 =
            /* step387 + locals[16] => add */
            add(_n(step387), _n(((Element) locals[16]).getValue()));
        final Object step389 =
            /* step388 + locals[7] => add */
            add(_n(step388), _n(((Element) locals[7]).getValue()));
        // locals[186] = f664
        locals[186] =
            /* f664 => "f664", field */
            field("f664");
        // asgn (Element) locals[186], step389
        asgn((Element) locals[186], step389);

    } // __calculate116

    private void __calculate117(Object[] locals) {
        final Object step390 =
            /* f665 => "f665", field */
            field("f665");
        final Object step391 =
            /* locals[186] + step390 => add */
            add(_n(((Element) locals[186]).getValue()),
                _n(((Element) step390).getValue()));
        final Object step392 =
            /* f666 => "f666", field */
            field("f666");
        final Object step393 =
            /* step391 + step392 => add */
            add(_n(step391), _n(((Element) step392).getValue()));
        // <auto-generated> f667 = step393 </auto-generated>
        final Object step394 =
            /* f667 => "f667", field */
            field("f667");
        asgn((Element) step394, step393);
    } // __calculate117

    private void __calculate118(Object[] locals) {
        final Object step395 =
            /* locals[91]/c4 => "c4", field */
            ((Element) locals[91]).field("c4");
        final Object step396 =
            /* locals[146] + step395 => add */
            add(_n(((Element) locals[146]).getValue()),
                _n(((Element) step395).getValue()));
        final Object step397 =
            /* locals[97]/c4 => "c4", field */
            ((Element) locals[97]).field("c4");
        final Object step398 =
            /* step396 + step397 => add */
            add(_n(step396), _n(((Element) step397).getValue()));
        final Object step399 =
            /* locals[103]/c4 => "c4", field */
            ((Element) locals[103]).field("c4");
        final Object step400 =
            /* step398 + step399 => add */
            add(_n(step398), _n(((Element) step399).getValue()));
        final Object step401 =
            /* locals[109]/c4 => "c4", field */
            ((Element) locals[109]).field("c4");
        final Object step402 =
            /* step400 + step401 => add */
            add(_n(step400), _n(((Element) step401).getValue()));
        // <auto-generated> c4t = step402 </auto-generated>
        final Object step403 =
            /* locals[68]/c4t => "c4t", field */
            ((Element) locals[68]).field("c4t");
        asgn((Element) step403, step402);
    } // __calculate118

    private void __calculate119(Object[] locals) {
        // <auto-generated> locals[183] = locals[87] </auto-generated>
        asgn((Element) locals[183], locals[87]);
    } // __calculate119

    private void __calculate120(Object[] locals) {
        final Object step404 =
            /* locals[88] + locals[95] => add */
            add(_n(((Element) locals[88]).getValue()),
                _n(((Element) locals[95]).getValue()));
        final Object step405 =
            /* step404 + locals[100] => add */
            add(_n(step404), _n(((Element) locals[100]).getValue()));
        final Object step406 =
            /* step405 + locals[106] => add */
            add(_n(step405), _n(((Element) locals[106]).getValue()));
        final Object step407 =
            /* step406 + locals[112] => add */
            add(_n(step406), _n(((Element) locals[112]).getValue()));
        // <auto-generated> c8t = step407 </auto-generated>
        final Object step408 =
            /* locals[68]/c8t => "c8t", field */
            ((Element) locals[68]).field("c8t");
        asgn((Element) step408, step407);
    } // __calculate120

    protected void _postcalculate() {
        trace("_postcalculate");
        final Object[] locals = _postcalculate;
        final Object result0 = VOID;
    } // _postcalculate

    private final Object[] _postcalculate = new Object[0];

    protected void _precalculate() {
        trace("_precalculate");
        final Object[] locals = _precalculate;
        __precalculate0(locals);
        final Object result1 = VOID;
    } // _precalculate

    private final Object[] _precalculate = new Object[0];

    private void __precalculate0(Object[] locals) {
        final Object step0 =
            /* f031 => "f031", field */
            field("f031");
        final Object step1 =
            /* call validateafm (step0) */
            call("validateafm", new Object[] {
                    step0});
        final Object step2 =
            /* blockb => "blockb", field */
            field("blockb");
        final Object step3 =
            /* step2/bl1c2 => "bl1c2", field */
            ((Element) step2).field("bl1c2");
        final Object step4 =
            /* call validateafm (step3) */
            call("validateafm", new Object[] {
                    step3});
        final Object step5 =
            /* step1 and step4 => and */
            and(_t(step1), _t(step4));
        // <auto-generated> validafms = step5 </auto-generated>
        final Object step6 =
            /* validafms => "validafms", global */
            global("validafms");
        asgn((Element) step6, step5);
    } // __precalculate0

    protected void _validate() {
        trace("_validate");
        final Object[] locals = _validate;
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
        final Object result152 = VOID;
    }

    private final Object[] _validate = new Object[249];

    private void __validate0(Object[] locals) {
        // locals[0] = tableh
        locals[0] =
            /* tableh => "tableh", field */
            field("tableh");
        // locals[1] = tableh/rows
        locals[1] =
            /* locals[0]/rows => "rows", field */
            ((Element) locals[0]).field("rows");
        locals[2] =
            /* 0 => 0 */
            _n("0");
        locals[3] =
            /* locals[1] item 0 */
            ((Element) locals[1]).item(0);
        locals[4] =
            /* locals[3]/c2 => "c2", field */
            ((Element) locals[3]).field("c2");
        final Object step0 =
            /* locals[4] is not null => is, not null */
            is(((Element) locals[4]).getValue());
        // locals[5] = f408
        locals[5] =
            /* f408 => "f408", field */
            field("f408");
        final Object step1 =
            /* locals[4] eq locals[5] => eq */
            eq(_n(((Element) locals[4]).getValue()),
               _n(((Element) locals[5]).getValue()));
        final Object step2 =
            /* locals[4] eq locals[2] => eq */
            eq(_n(((Element) locals[4]).getValue()), locals[2]);
        final Object step3 =
            /* step1 or step2 => or */
            or(_t(step1), _t(step2));
        // locals[6] = 100
        locals[6] =
            /* 100 => 100 */
            _n("100");
        final Object step4 =
            /* locals[4] eq locals[6] => eq */
            eq(_n(((Element) locals[4]).getValue()), locals[6]);
        final Object step5 =
            /* step3 or step4 => or */
            or(_t(step3), _t(step4));
        final Object step6 =
            /* step0 -> step5 => implies */
            imp(_t(step0), _t(step5));

        if (!(isTrue(step6))) {
            failure("k000");
        }

    } // __validate0

    private void __validate1(Object[] locals) {
        // locals[7] = f668
        locals[7] =
            /* f668 => "f668", field */
            field("f668");
        final Object step7 =
            /* locals[7] is not null => is, not null */
            is(((Element) locals[7]).getValue());
        final Object step8 =
            /* locals[7] ne locals[2] => ne */
            ne(_n(((Element) locals[7]).getValue()), locals[2]);
        final Object step9 =
            /* step7 and step8 => and */
            and(_t(step7), _t(step8));
        // locals[8] = f607
        locals[8] =
            /* f607 => "f607", field */
            field("f607");
        // locals[9] = f610
        locals[9] =
            /* f610 => "f610", field */
            field("f610");
        final Object step10 =
            /* locals[8] + locals[9] => add */
            add(_n(((Element) locals[8]).getValue()),
                _n(((Element) locals[9]).getValue()));
        final Object step11 =
            /* locals[7] lte step10 => lte */
            lte(_n(((Element) locals[7]).getValue()), _n(step10));
        final Object step12 =
            /* step9 -> step11 => implies */
            imp(_t(step9), _t(step11));

        if (!(isTrue(step12))) {
            failure("k_1_1");
        }

    } // __validate1

    private void __validate2(Object[] locals) {
        // locals[10] = f813
        locals[10] =
            /* f813 => "f813", field */
            field("f813");
        final Object step13 =
            /* locals[10] is not null => is, not null */
            is(((Element) locals[10]).getValue());
        final Object step14 =
            /* locals[10] gt locals[2] => gt */
            gt(_n(((Element) locals[10]).getValue()), locals[2]);
        final Object step15 =
            /* step13 and step14 => and */
            and(_t(step13), _t(step14));
        // locals[11] = f706
        locals[11] =
            /* f706 => "f706", field */
            field("f706");
        final Object step16 =
            /* locals[11] is not null => is, not null */
            is(((Element) locals[11]).getValue());
        final Object step17 =
            /* not step16 => not */
            not(_t(step16));
        final Object step18 =
            /* locals[11] is not null => is, not null */
            is(((Element) locals[11]).getValue());
        final Object step19 =
            /* locals[11] lte locals[2] => lte */
            lte(_n(((Element) locals[11]).getValue()), locals[2]);
        final Object step20 =
            /* step18 and step19 => and */
            and(_t(step18), _t(step19));
        final Object step21 =
            /* step17 or step20 => or */
            or(_t(step17), _t(step20));
        final Object step22 =
            /* step15 and step21 => and */
            and(_t(step15), _t(step21));
        // locals[12] = false
        locals[12] =
            /* false => false */
            _t(false);
        final Object step23 =
            /* step22 -> locals[12] => imply */
            imp(_t(step22), locals[12]);

        if (!(isTrue(step23))) {
            failure("k_01");
        }

    } // __validate2

    private void __validate3(Object[] locals) {
        // locals[13] = f101
        locals[13] =
            /* f101 => "f101", field */
            field("f101");
        // locals[14] = f102
        locals[14] =
            /* f102 => "f102", field */
            field("f102");
        final Object step24 =
            /* locals[13] + locals[14] => add */
            add(_n(((Element) locals[13]).getValue()),
                _n(((Element) locals[14]).getValue()));
        // locals[15] = f103
        locals[15] =
            /* f103 => "f103", field */
            field("f103");
        final Object step25 =
            /* step24 + locals[15] => add */
            add(_n(step24), _n(((Element) locals[15]).getValue()));
        // locals[16] = f104
        locals[16] =
            /* f104 => "f104", field */
            field("f104");
        final Object step26 =
            /* step25 + locals[16] => add */
            add(_n(step25), _n(((Element) locals[16]).getValue()));
        // locals[17] = f105
        locals[17] =
            /* f105 => "f105", field */
            field("f105");
        final Object step27 =
            /* step26 + locals[17] => add */
            add(_n(step26), _n(((Element) locals[17]).getValue()));
        // locals[18] = f106
        locals[18] =
            /* f106 => "f106", field */
            field("f106");
        final Object step28 =
            /* step27 + locals[18] => add */
            add(_n(step27), _n(((Element) locals[18]).getValue()));
        // locals[19] = f201
        locals[19] =
            /* f201 => "f201", field */
            field("f201");
        final Object step29 =
            /* step28 + locals[19] => add */
            add(_n(step28), _n(((Element) locals[19]).getValue()));
        // locals[20] = f202
        locals[20] =
            /* f202 => "f202", field */
            field("f202");
        final Object step30 =
            /* step29 + locals[20] => add */
            add(_n(step29), _n(((Element) locals[20]).getValue()));
        // locals[21] = f203
        locals[21] =
            /* f203 => "f203", field */
            field("f203");
        final Object step31 =
            /* step30 + locals[21] => add */
            add(_n(step30), _n(((Element) locals[21]).getValue()));
        // locals[22] = f204
        locals[22] =
            /* f204 => "f204", field */
            field("f204");
        final Object step32 =
            /* step31 + locals[22] => add */
            add(_n(step31), _n(((Element) locals[22]).getValue()));
        // locals[23] = f205
        locals[23] =
            /* f205 => "f205", field */
            field("f205");
        final Object step33 =
            /* step32 + locals[23] => add */
            add(_n(step32), _n(((Element) locals[23]).getValue()));
        // locals[24] = f206
        locals[24] =
            /* f206 => "f206", field */
            field("f206");
        final Object step34 =
            /* step33 + locals[24] => add */
            add(_n(step33), _n(((Element) locals[24]).getValue()));
        // locals[25] = f601
        locals[25] =
            /* f601 => "f601", field */
            field("f601");
        final Object step35 =
            /* step34 + locals[25] => add */
            add(_n(step34), _n(((Element) locals[25]).getValue()));
        // locals[26] = f602
        locals[26] =
            /* f602 => "f602", field */
            field("f602");
        final Object step36 =
            /* step35 + locals[26] => add */
            add(_n(step35), _n(((Element) locals[26]).getValue()));
        // locals[27] = f603
        locals[27] =
            /* f603 => "f603", field */
            field("f603");
        final Object step37 =
            /* step36 + locals[27] => add */
            add(_n(step36), _n(((Element) locals[27]).getValue()));
        // locals[28] = f604
        locals[28] =
            /* f604 => "f604", field */
            field("f604");
        final Object step38 =
            /* step37 + locals[28] => add */
            add(_n(step37), _n(((Element) locals[28]).getValue()));
        // locals[29] = f605
        locals[29] =
            /* f605 => "f605", field */
            field("f605");
        final Object step39 =
            /* step38 + locals[29] => add */
            add(_n(step38), _n(((Element) locals[29]).getValue()));
        // locals[30] = f606
        locals[30] =
            /* f606 => "f606", field */
            field("f606");
        final Object step40 =
            /* step39 + locals[30] => add */
            add(_n(step39), _n(((Element) locals[30]).getValue()));
        // locals[31] = f301
        locals[31] =
            /* f301 => "f301", field */
            field("f301");
        final Object step41 =
            /* step40 + locals[31] => add */
            add(_n(step40), _n(((Element) locals[31]).getValue()));
        // locals[32] = f302
        locals[32] =
            /* f302 => "f302", field */
            field("f302");
        final Object step42 =
            /* step41 + locals[32] => add */
            add(_n(step41), _n(((Element) locals[32]).getValue()));
        // locals[33] = f304
        locals[33] =
            /* f304 => "f304", field */
            field("f304");
        final Object step43 =
            /* step42 + locals[33] => add */
            add(_n(step42), _n(((Element) locals[33]).getValue()));
        // locals[34] = f305
        locals[34] =
            /* f305 => "f305", field */
            field("f305");
        final Object step44 =
            /* step43 + locals[34] => add */
            add(_n(step43), _n(((Element) locals[34]).getValue()));
        final Object step45 =
            /* locals[8] eq step44 => eq */
            eq(_n(((Element) locals[8]).getValue()), _n(step44));

        if (!(isTrue(step45))) {
            failure("k001");
        }

    } // __validate3

    private void __validate4(Object[] locals) {
        // locals[35] = f631
        locals[35] =
            /* f631 => "f631", field */
            field("f631");
        // locals[36] = 0.11
        locals[36] =
            /* 0.11 => 0.11 */
            _n("0.11");
        final Object step46 =
            /* locals[25] * locals[36] => mul */
            mul(_n(((Element) locals[25]).getValue()), locals[36]);
        // locals[37] = 2
        locals[37] =
            /* 2 => 2 */
            _n("2");
        final Object step47 =
            /* round (step46, locals[37]) => round */
            round(_n(step46), locals[37]);
        final Object step48 =
            /* locals[35] eq step47 => eq */
            eq(_n(((Element) locals[35]).getValue()), _n(step47));

        if (!(isTrue(step48))) {
            failure("k002");
        }

    } // __validate4

    private void __validate5(Object[] locals) {
        // locals[38] = f632
        locals[38] =
            /* f632 => "f632", field */
            field("f632");
        // locals[39] = 0.055
        locals[39] =
            /* 0.055 => 0.055 */
            _n("0.055");
        final Object step49 =
            /* locals[26] * locals[39] => mul */
            mul(_n(((Element) locals[26]).getValue()), locals[39]);
        final Object step50 =
            /* round (step49, locals[37]) => round */
            round(_n(step49), locals[37]);
        final Object step51 =
            /* locals[38] eq step50 => eq */
            eq(_n(((Element) locals[38]).getValue()), _n(step50));

        if (!(isTrue(step51))) {
            failure("k003");
        }

    } // __validate5

    private void __validate6(Object[] locals) {
        // locals[40] = f633
        locals[40] =
            /* f633 => "f633", field */
            field("f633");
        // locals[41] = 0.23
        locals[41] =
            /* 0.23 => 0.23 */
            _n("0.23");
        final Object step52 =
            /* locals[27] * locals[41] => mul */
            mul(_n(((Element) locals[27]).getValue()), locals[41]);
        final Object step53 =
            /* round (step52, locals[37]) => round */
            round(_n(step52), locals[37]);
        final Object step54 =
            /* locals[40] eq step53 => eq */
            eq(_n(((Element) locals[40]).getValue()), _n(step53));

        if (!(isTrue(step54))) {
            failure("k004");
        }

    } // __validate6

    private void __validate7(Object[] locals) {
        // locals[42] = f634
        locals[42] =
            /* f634 => "f634", field */
            field("f634");
        // locals[43] = 0.08
        locals[43] =
            /* 0.08 => 0.08 */
            _n("0.08");
        final Object step55 =
            /* locals[28] * locals[43] => mul */
            mul(_n(((Element) locals[28]).getValue()), locals[43]);
        final Object step56 =
            /* round (step55, locals[37]) => round */
            round(_n(step55), locals[37]);
        final Object step57 =
            /* locals[42] eq step56 => eq */
            eq(_n(((Element) locals[42]).getValue()), _n(step56));

        if (!(isTrue(step57))) {
            failure("k005");
        }

    } // __validate7

    private void __validate8(Object[] locals) {
        // locals[44] = f635
        locals[44] =
            /* f635 => "f635", field */
            field("f635");
        // locals[45] = 0.04
        locals[45] =
            /* 0.04 => 0.04 */
            _n("0.04");
        final Object step58 =
            /* locals[29] * locals[45] => mul */
            mul(_n(((Element) locals[29]).getValue()), locals[45]);
        final Object step59 =
            /* round (step58, locals[37]) => round */
            round(_n(step58), locals[37]);
        final Object step60 =
            /* locals[44] eq step59 => eq */
            eq(_n(((Element) locals[44]).getValue()), _n(step59));

        if (!(isTrue(step60))) {
            failure("k006");
        }

    } // __validate8

    private void __validate9(Object[] locals) {
        // locals[46] = f636
        locals[46] =
            /* f636 => "f636", field */
            field("f636");
        // locals[47] = 0.16
        locals[47] =
            /* 0.16 => 0.16 */
            _n("0.16");
        final Object step61 =
            /* locals[30] * locals[47] => mul */
            mul(_n(((Element) locals[30]).getValue()), locals[47]);
        final Object step62 =
            /* round (step61, locals[37]) => round */
            round(_n(step61), locals[37]);
        final Object step63 =
            /* locals[46] eq step62 => eq */
            eq(_n(((Element) locals[46]).getValue()), _n(step62));

        if (!(isTrue(step63))) {
            failure("k007");
        }

    } // __validate9

    private void __validate10(Object[] locals) {
        // locals[48] = f637
        locals[48] =
            /* f637 => "f637", field */
            field("f637");
        // locals[49] = f131
        locals[49] =
            /* f131 => "f131", field */
            field("f131");
        // locals[50] = f132
        locals[50] =
            /* f132 => "f132", field */
            field("f132");
        final Object step64 =
            /* locals[49] + locals[50] => add */
            add(_n(((Element) locals[49]).getValue()),
                _n(((Element) locals[50]).getValue()));
        // locals[51] = f133
        locals[51] =
            /* f133 => "f133", field */
            field("f133");
        final Object step65 =
            /* step64 + locals[51] => add */
            add(_n(step64), _n(((Element) locals[51]).getValue()));
        // locals[52] = f134
        locals[52] =
            /* f134 => "f134", field */
            field("f134");
        final Object step66 =
            /* step65 + locals[52] => add */
            add(_n(step65), _n(((Element) locals[52]).getValue()));
        // locals[53] = f135
        locals[53] =
            /* f135 => "f135", field */
            field("f135");
        final Object step67 =
            /* step66 + locals[53] => add */
            add(_n(step66), _n(((Element) locals[53]).getValue()));
        // locals[54] = f136
        locals[54] =
            /* f136 => "f136", field */
            field("f136");
        final Object step68 =
            /* step67 + locals[54] => add */
            add(_n(step67), _n(((Element) locals[54]).getValue()));
        // locals[55] = f231
        locals[55] =
            /* f231 => "f231", field */
            field("f231");
        final Object step69 =
            /* step68 + locals[55] => add */
            add(_n(step68), _n(((Element) locals[55]).getValue()));
        // locals[56] = f232
        locals[56] =
            /* f232 => "f232", field */
            field("f232");
        final Object step70 =
            /* step69 + locals[56] => add */
            add(_n(step69), _n(((Element) locals[56]).getValue()));
        // locals[57] = f233
        locals[57] =
            /* f233 => "f233", field */
            field("f233");
        final Object step71 =
            /* step70 + locals[57] => add */
            add(_n(step70), _n(((Element) locals[57]).getValue()));
        // locals[58] = f234
        locals[58] =
            /* f234 => "f234", field */
            field("f234");
        final Object step72 =
            /* step71 + locals[58] => add */
            add(_n(step71), _n(((Element) locals[58]).getValue()));
        // locals[59] = f235
        locals[59] =
            /* f235 => "f235", field */
            field("f235");
        final Object step73 =
            /* step72 + locals[59] => add */
            add(_n(step72), _n(((Element) locals[59]).getValue()));
        // locals[60] = f236
        locals[60] =
            /* f236 => "f236", field */
            field("f236");
        final Object step74 =
            /* step73 + locals[60] => add */
            add(_n(step73), _n(((Element) locals[60]).getValue()));
        final Object step75 =
            /* step74 + locals[35] => add */
            add(_n(step74), _n(((Element) locals[35]).getValue()));
        final Object step76 =
            /* step75 + locals[38] => add */
            add(_n(step75), _n(((Element) locals[38]).getValue()));
        final Object step77 =
            /* step76 + locals[40] => add */
            add(_n(step76), _n(((Element) locals[40]).getValue()));
        final Object step78 =
            /* step77 + locals[42] => add */
            add(_n(step77), _n(((Element) locals[42]).getValue()));
        final Object step79 =
            /* step78 + locals[44] => add */
            add(_n(step78), _n(((Element) locals[44]).getValue()));
        final Object step80 =
            /* step79 + locals[46] => add */
            add(_n(step79), _n(((Element) locals[46]).getValue()));
        // locals[61] = f331
        locals[61] =
            /* f331 => "f331", field */
            field("f331");
        final Object step81 =
            /* step80 + locals[61] => add */
            add(_n(step80), _n(((Element) locals[61]).getValue()));
        // locals[62] = f332
        locals[62] =
            /* f332 => "f332", field */
            field("f332");
        final Object step82 =
            /* step81 + locals[62] => add */
            add(_n(step81), _n(((Element) locals[62]).getValue()));
        // locals[63] = f334
        locals[63] =
            /* f334 => "f334", field */
            field("f334");
        final Object step83 =
            /* step82 + locals[63] => add */
            add(_n(step82), _n(((Element) locals[63]).getValue()));
        // locals[64] = f335
        locals[64] =
            /* f335 => "f335", field */
            field("f335");
        final Object step84 =
            /* step83 + locals[64] => add */
            add(_n(step83), _n(((Element) locals[64]).getValue()));
        final Object step85 =
            /* locals[48] eq step84 => eq */
            eq(_n(((Element) locals[48]).getValue()), _n(step84));

        if (!(isTrue(step85))) {
            failure("k008");
        }

    } // __validate10

    private void __validate11(Object[] locals) {
        // locals[65] = f671
        locals[65] =
            /* f671 => "f671", field */
            field("f671");
        // locals[66] = f651
        locals[66] =
            /* f651 => "f651", field */
            field("f651");
        final Object step86 =
            /* locals[66] * locals[36] => mul */
            mul(_n(((Element) locals[66]).getValue()), locals[36]);
        final Object step87 =
            /* round (step86, locals[37]) => round */
            round(_n(step86), locals[37]);
        final Object step88 =
            /* locals[65] eq step87 => eq */
            eq(_n(((Element) locals[65]).getValue()), _n(step87));

        if (!(isTrue(step88))) {
            failure("k009");
        }

    } // __validate11


    /**
     * Stores f672 and f652 in slots 67 and 68, and the output-tax and taxable-amount sums read
     * both slots again, so this method must run before __validate17 and __validate24. The
     * multiplier lcl[39] is passed as it stands, without getValue, and lcl[37] is the second
     * argument to round in every rounded check of the class.
     */
    private void __validate12(Object[] lcl) {
        lcl[67] = field("f672");
        lcl[68] = field("f652");
        // f672 == round(f652 * lcl[39])
        Object __t = eq(_n(((Element) lcl[67]).getValue()), _n(round(_n(mul(_n(((Element) lcl[68]).getValue()), lcl[39])), lcl[37])));
        if (!isTrue(__t)) { failure("k010"); }
    }

    /**
     * Same shape as __validate12, with f673 and f653 in slots 69 and 70 and lcl[41] as the
     * multiplier.
     */
    private void __validate13(Object[] lcl) {
        lcl[69] = field("f673");
        lcl[70] = field("f653");
        // f673 == round(f653 * lcl[41])
        Object __t = eq(_n(((Element) lcl[69]).getValue()), _n(round(_n(mul(_n(((Element) lcl[70]).getValue()), lcl[41])), lcl[37])));
        if (!isTrue(__t)) { failure("k011"); }
    }

    /**
     * Slots 71 and 72 feed the later sums in the same way as the earlier pairs, with lcl[43] as
     * the multiplier.
     */
    private void __validate14(Object[] lcl) {
        lcl[71] = field("f677");
        lcl[72] = field("f657");
        // f677 == round(f657 * lcl[43])
        Object __t = eq(_n(((Element) lcl[71]).getValue()), _n(round(_n(mul(_n(((Element) lcl[72]).getValue()), lcl[43])), lcl[37])));
        if (!isTrue(__t)) { failure("k015"); }
    }

    /**
     * Slots 73 and 74 are read again by __validate17 and __validate24, and lcl[45] is the
     * multiplier.
     */
    private void __validate15(Object[] lcl) {
        lcl[73] = field("f678");
        lcl[74] = field("f658");
        // f678 == round(f658 * lcl[45])
        Object __t = eq(_n(((Element) lcl[73]).getValue()), _n(round(_n(mul(_n(((Element) lcl[74]).getValue()), lcl[45])), lcl[37])));
        if (!isTrue(__t)) { failure("k016"); }
    }

    /**
     * Last of the five rate checks: slots 75 and 76 complete the set that __validate17 and
     * __validate24 add up, and lcl[47] is the multiplier.
     */
    private void __validate16(Object[] lcl) {
        lcl[75] = field("f679");
        lcl[76] = field("f659");
        // f679 == round(f659 * lcl[47])
        Object __t = eq(_n(((Element) lcl[75]).getValue()), _n(round(_n(mul(_n(((Element) lcl[76]).getValue()), lcl[47])), lcl[37])));
        if (!isTrue(__t)) { failure("k017"); }
    }

    /**
     * The sum has 23 terms: the fields looked up here, plus lcl[65] and the odd slots 67 through
     * 75 left by the rate checks. If any of those slots is still null or holds something other
     * than an Element, the read throws. f684 stays in lcl[77] for the balance in __validate20, and
     * f683 stays in lcl[90] for the cross checks in __validate26 and __validate27.
     */
    private void __validate17(Object[] lcl) {
        lcl[77] = field("f684");
        lcl[78] = field("f171");
        lcl[79] = field("f172");
        lcl[80] = field("f173");
        lcl[81] = field("f177");
        lcl[82] = field("f178");
        lcl[83] = field("f179");
        lcl[84] = field("f277");
        lcl[85] = field("f278");
        lcl[86] = field("f279");
        lcl[87] = field("f271");
        lcl[88] = field("f272");
        lcl[89] = field("f273");
        lcl[90] = field("f683");
        lcl[91] = field("f371");
        lcl[92] = field("f372");
        lcl[93] = field("f377");
        lcl[94] = field("f378");
        // f684 == sum of the output tax fields
        Object __t = eq(_n(((Element) lcl[77]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[78]).getValue()), _n(((Element) lcl[79]).getValue()))), _n(((Element) lcl[80]).getValue()))), _n(((Element) lcl[81]).getValue()))), _n(((Element) lcl[82]).getValue()))), _n(((Element) lcl[83]).getValue()))), _n(((Element) lcl[84]).getValue()))), _n(((Element) lcl[85]).getValue()))), _n(((Element) lcl[86]).getValue()))), _n(((Element) lcl[87]).getValue()))), _n(((Element) lcl[88]).getValue()))), _n(((Element) lcl[89]).getValue()))), _n(((Element) lcl[65]).getValue()))), _n(((Element) lcl[67]).getValue()))), _n(((Element) lcl[69]).getValue()))), _n(((Element) lcl[71]).getValue()))), _n(((Element) lcl[73]).getValue()))), _n(((Element) lcl[75]).getValue()))), _n(((Element) lcl[90]).getValue()))), _n(((Element) lcl[91]).getValue()))), _n(((Element) lcl[92]).getValue()))), _n(((Element) lcl[93]).getValue()))), _n(((Element) lcl[94]).getValue()))));
        if (!isTrue(__t)) { failure("k021"); }
    }

    /**
     * f705 is kept in lcl[95] because __validate20 adds it into the balance.
     */
    private void __validate18(Object[] lcl) {
        lcl[95] = field("f705");
        lcl[96] = field("f701");
        lcl[97] = field("f702");
        lcl[98] = field("f703");
        lcl[99] = field("f704");
        // f705 == f701 + f702 + f703 + f704
        Object __t = eq(_n(((Element) lcl[95]).getValue()), _n(add(_n(add(_n(add(_n(((Element) lcl[96]).getValue()), _n(((Element) lcl[97]).getValue()))), _n(((Element) lcl[98]).getValue()))), _n(((Element) lcl[99]).getValue()))));
        if (!isTrue(__t)) { failure("k022"); }
    }

    /**
     * lcl[11] is read as an Element that was filled before these checks. f709 stays in lcl[100] as
     * the amount that __validate20 subtracts.
     */
    private void __validate19(Object[] lcl) {
        lcl[100] = field("f709");
        lcl[101] = field("f707");
        lcl[102] = field("f708");
        // f709 == lcl[11] + f707 + f708
        Object __t = eq(_n(((Element) lcl[100]).getValue()), _n(add(_n(add(_n(((Element) lcl[11]).getValue()), _n(((Element) lcl[101]).getValue()))), _n(((Element) lcl[102]).getValue()))));
        if (!isTrue(__t)) { failure("k023"); }
    }

    /**
     * Combines the totals left by the three previous checks: lcl[77] from __validate17, lcl[95]
     * from __validate18 and lcl[100] from __validate19. f710 stays in lcl[103], where __validate22
     * reads it.
     */
    private void __validate20(Object[] lcl) {
        lcl[103] = field("f710");
        lcl[104] = field("f688");
        // f710 == f684 + f688 + f705 - f709
        Object __t = eq(_n(((Element) lcl[103]).getValue()), _n(sub(_n(add(_n(add(_n(((Element) lcl[77]).getValue()), _n(((Element) lcl[104]).getValue()))), _n(((Element) lcl[95]).getValue()))), _n(((Element) lcl[100]).getValue()))));
        if (!isTrue(__t)) { failure("k024"); }
    }

    /**
     * f404 is kept in lcl[105] for __validate31. f403 is looked up inline because only this check
     * uses it.
     */
    private void __validate21(Object[] lcl) {
        lcl[105] = field("f404");
        // f401 + f402 is kept for a later check
        lcl[106] = add(_n(((Element) field("f401")).getValue()), _n(((Element) field("f402")).getValue()));
        // f404 == f401 + f402 + f403
        Object __t = eq(_n(((Element) lcl[105]).getValue()), _n(add(_n(lcl[106]), _n(((Element) field("f403")).getValue()))));
        if (!isTrue(__t)) { failure("k046"); }
    }

    private void __validate22(Object[] lcl) {
        lcl[107] = field("f811");
        // lcl[108] holds the result of sub, not an Element, so later reads pass it to _n without
        // getValue. Example: lcl[48] of 1000 and f710 of 400 give 600. If 600 passes the gt test
        // against lcl[2], f811 must match 600. Otherwise f811 must match lcl[109].
        lcl[108] = sub(_n(((Element) lcl[48]).getValue()), _n(((Element) lcl[103]).getValue()));
        // lcl[109] is set to null here, and later checks reuse it as the value an empty field must
        // match. __validate32, __validate33 and __validate34 therefore depend on this method
        // having run first.
        lcl[109] = null;
        // f811 == difference when it is positive, otherwise empty
        Object __t = eq(_n(((Element) lcl[107]).getValue()), _n(cond("_n", _t(gt(_n(lcl[108]), lcl[2])), lcl[108], lcl[109], lcl[109])));
        if (!isTrue(__t)) { failure("k054"); }
        // f801 and f811 share the failure code k054, so a k054 report does not say which of the
        // two differed. f811 stays in lcl[107] for __validate29.
        lcl[110] = field("f801");
        // f801 == negated difference when it is negative, otherwise empty
        __t = eq(_n(((Element) lcl[110]).getValue()), _n(cond("_n", _t(lt(_n(lcl[108]), lcl[2])), minus(_n(lcl[108])), lcl[109], lcl[109])));
        if (!isTrue(__t)) { failure("k054"); }
    }

    /**
     * The sum in lcl[113] is a raw add result, so it goes to _n directly. f643 is looked up
     * inline.
     */
    private void __validate23(Object[] lcl) {
        lcl[111] = field("f641");
        lcl[112] = field("f642");
        lcl[113] = add(_n(((Element) lcl[111]).getValue()), _n(((Element) lcl[112]).getValue()));
        // f643 == f641 + f642
        Object __t = eq(_n(((Element) field("f643")).getValue()), _n(lcl[113]));
        if (!isTrue(__t)) { failure("k055"); }
    }

    /**
     * Mirrors __validate17 for the taxable amounts: 23 terms, including lcl[66] and the even slots
     * 68 through 76 from the rate checks. f664 stays in lcl[114] for __validate25, and f663 stays
     * in lcl[127] for __validate26.
     */
    private void __validate24(Object[] lcl) {
        lcl[114] = field("f664");
        lcl[115] = field("f151");
        lcl[116] = field("f152");
        lcl[117] = field("f153");
        lcl[118] = field("f157");
        lcl[119] = field("f158");
        lcl[120] = field("f159");
        lcl[121] = field("f251");
        lcl[122] = field("f252");
        lcl[123] = field("f253");
        lcl[124] = field("f257");
        lcl[125] = field("f258");
        lcl[126] = field("f259");
        lcl[127] = field("f663");
        lcl[128] = field("f361");
        lcl[129] = field("f362");
        lcl[130] = field("f367");
        lcl[131] = field("f368");
        // f664 == sum of the taxable amount fields
        Object __t = eq(_n(((Element) lcl[114]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[115]).getValue()), _n(((Element) lcl[116]).getValue()))), _n(((Element) lcl[117]).getValue()))), _n(((Element) lcl[118]).getValue()))), _n(((Element) lcl[119]).getValue()))), _n(((Element) lcl[120]).getValue()))), _n(((Element) lcl[121]).getValue()))), _n(((Element) lcl[122]).getValue()))), _n(((Element) lcl[123]).getValue()))), _n(((Element) lcl[124]).getValue()))), _n(((Element) lcl[125]).getValue()))), _n(((Element) lcl[126]).getValue()))), _n(((Element) lcl[66]).getValue()))), _n(((Element) lcl[68]).getValue()))), _n(((Element) lcl[70]).getValue()))), _n(((Element) lcl[72]).getValue()))), _n(((Element) lcl[74]).getValue()))), _n(((Element) lcl[76]).getValue()))), _n(((Element) lcl[127]).getValue()))), _n(((Element) lcl[128]).getValue()))), _n(((Element) lcl[129]).getValue()))), _n(((Element) lcl[130]).getValue()))), _n(((Element) lcl[131]).getValue()))));
        if (!isTrue(__t)) { failure("k056"); }
    }

    /**
     * Reads f664 from lcl[114], so __validate24 must already have run. f665, f666 and f667 are
     * looked up inline.
     */
    private void __validate25(Object[] lcl) {
        // f667 == f664 + f665 + f666
        Object __t = eq(_n(((Element) field("f667")).getValue()), _n(add(_n(add(_n(((Element) lcl[114]).getValue()), _n(((Element) field("f665")).getValue()))), _n(((Element) field("f666")).getValue()))));
        if (!isTrue(__t)) { failure("k057"); }
    }

    /**
     * The two tests against lcl[2] are computed once into lcl[132] and lcl[133], so that
     * __validate27 can reuse them with the implication reversed. Taken together, the two checks
     * pass only when f663 and f683 give the same result for the combined test.
     */
    private void __validate26(Object[] lcl) {
        lcl[132] = ne(_n(((Element) lcl[127]).getValue()), lcl[2]);
        lcl[133] = ne(_n(((Element) lcl[90]).getValue()), lcl[2]);
        // f663 filled and non-zero implies f683 filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[127]).getValue())), _t(lcl[132]))), _t(and(_t(is(((Element) lcl[90]).getValue())), _t(lcl[133]))));
        if (!isTrue(__t)) { failure("k058a"); }
    }

    /**
     * Must run after __validate26, because it reads that method's results in lcl[132] and lcl[133]
     * without recomputing them.
     */
    private void __validate27(Object[] lcl) {
        // f683 filled and non-zero implies f663 filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[90]).getValue())), _t(lcl[133]))), _t(and(_t(is(((Element) lcl[127]).getValue())), _t(lcl[132]))));
        if (!isTrue(__t)) { failure("k058b"); }
    }

    /**
     * lcl[8] and lcl[9] are Elements filled before these checks. They sit between the fields
     * looked up here in the sum.
     */
    private void __validate28(Object[] lcl) {
        lcl[134] = field("f612");
        lcl[135] = field("f608");
        lcl[136] = field("f609");
        lcl[137] = field("f611");
        // f612 == lcl[8] + f608 + f609 + lcl[9] + f611
        Object __t = eq(_n(((Element) lcl[134]).getValue()), _n(add(_n(add(_n(add(_n(add(_n(((Element) lcl[8]).getValue()), _n(((Element) lcl[135]).getValue()))), _n(((Element) lcl[136]).getValue()))), _n(((Element) lcl[9]).getValue()))), _n(((Element) lcl[137]).getValue()))));
        if (!isTrue(__t)) { failure("k070"); }
    }

    /**
     * lcl[138] holds the result of _n("3") and is the threshold for both implications. lcl[107] is
     * f811, stored by __validate22.
     */
    private void __validate29(Object[] lcl) {
        lcl[138] = _n("3");
        lcl[139] = gt(_n(((Element) lcl[107]).getValue()), lcl[138]);
        // f811 filled and above 3 implies lcl[10] filled and non-zero
        Object __t = imp(_t(and(_t(is(((Element) lcl[107]).getValue())), _t(lcl[139]))), _t(and(_t(is(((Element) lcl[10]).getValue())), _t(ne(_n(((Element) lcl[10]).getValue()), lcl[2])))));
        if (!isTrue(__t)) { failure("k073"); }
        // The second implication reads lcl[10] against the same lcl[2] as the first, and reports
        // the same code, k073.
        lcl[140] = lte(_n(((Element) lcl[107]).getValue()), lcl[138]);
        lcl[141] = eq(_n(((Element) lcl[10]).getValue()), lcl[2]);
        // f811 filled and at most 3 implies lcl[10] filled and zero
        __t = imp(_t(and(_t(is(((Element) lcl[107]).getValue())), _t(lcl[140]))), _t(and(_t(is(((Element) lcl[10]).getValue())), _t(lcl[141]))));
        if (!isTrue(__t)) { failure("k073"); }
    }

    /**
     * Reuses the f401 + f402 sum that __validate21 left in lcl[106], so neither field is looked up
     * again. f405 stays in lcl[142] for __validate32.
     */
    private void __validate30(Object[] lcl) {
        lcl[142] = field("f405");
        // f405 == f401 + f402
        Object __t = eq(_n(((Element) lcl[142]).getValue()), _n(lcl[106]));
        if (!isTrue(__t)) { failure("k079"); }
    }

    /**
     * f406 stays in lcl[143]. __validate32 divides by it.
     */
    private void __validate31(Object[] lcl) {
        lcl[143] = field("f406");
        // f404 == f406
        Object __t = eq(_n(((Element) lcl[105]).getValue()), _n(((Element) lcl[143]).getValue()));
        if (!isTrue(__t)) { failure("k080"); }
    }

    /**
     * Needs lcl[142] from __validate30, lcl[143] from __validate31 and lcl[109] from __validate22.
     * Java evaluates every argument before cond chooses a branch, so the division by f406 runs
     * even when clamped is not the value chosen.
     */
    private void __validate32(Object[] lcl) {
        lcl[144] = field("f407");
        // rounded ratio f405 * lcl[6] / f406, clamped to the range lcl[2] .. lcl[6]
        Object ratio = round(_n(div(_n(mul(_n(((Element) lcl[142]).getValue()), lcl[6])), _n(((Element) lcl[143]).getValue()))), lcl[37]);
        // A ratio that fails the lt test against lcl[2] is still checked against lcl[6]. A ratio
        // that passes the lt test becomes lcl[2], one that passes the gt test becomes lcl[6], and
        // any other ratio stays as computed. f407 stays in lcl[144] for __validate33.
        Object clamped = cond("_n", _t(lt(_n(ratio), lcl[2])), lcl[2], cond("_n", _t(gt(_n(ratio), lcl[6])), lcl[6], ratio, VOID), ratio);
        // f407 == clamped ratio when both are filled, lcl[2] when only f406 is filled, otherwise empty
        Object __t = eq(_n(((Element) lcl[144]).getValue()), _n(cond("_n", _t(and(_t(is(((Element) lcl[142]).getValue())), _t(is(((Element) lcl[143]).getValue())))), clamped, cond("_n", _t(and(_t(not(_t(is(((Element) lcl[142]).getValue())))), _t(is(((Element) lcl[143]).getValue())))), lcl[2], lcl[109], VOID), lcl[109])));
        if (!isTrue(__t)) { failure("k081"); }
    }

    /**
     * lcl[5] is an Element filled before these checks, and __validate34 reads it too. ceil of f407
     * is computed even when the lcl[2] branch is chosen.
     */
    private void __validate33(Object[] lcl) {
        // lcl[5] == ceil(f407), or lcl[2] when f407 equals lcl[2]
        Object __t = eq(_n(((Element) lcl[5]).getValue()), _n(cond("_n", _t(eq(_n(((Element) lcl[144]).getValue()), lcl[2])), lcl[2], ceil(_n(((Element) lcl[144]).getValue())), lcl[109])));
        if (!isTrue(__t)) { failure("k082"); }
    }

    /**
     * f409 stays in lcl[145] for __validate35. lcl[6] goes to sub without _n, as it does in every
     * other use, because it is not an Element.
     */
    private void __validate34(Object[] lcl) {
        lcl[145] = field("f409");
        // f409 == lcl[6] - lcl[5] when lcl[5] is filled
        Object __t = eq(_n(((Element) lcl[145]).getValue()), _n(cond("_n", _t(is(((Element) lcl[5]).getValue())), sub(lcl[6], _n(((Element) lcl[5]).getValue())), lcl[109], VOID)));
        if (!isTrue(__t)) { failure("k083"); }
    }

    /**
     * Walks tablezb, then its rows, then item 0, keeping each step in slots 146 through 149.
     * __validate36 and __validate37 reuse the table, the rows and the row from those slots without
     * another lookup.
     */
    private void __validate35(Object[] lcl) {
        lcl[146] = field("tablezb");
        lcl[147] = ((Element) lcl[146]).field("rows");
        lcl[148] = ((Element) lcl[147]).item(0);
        lcl[149] = ((Element) lcl[148]).field("c2");
        // first row c2 == f409
        Object __t = eq(_n(((Element) lcl[149]).getValue()), _n(((Element) lcl[145]).getValue()));
        if (!isTrue(__t)) { failure("k084"); }
    }

    /**
     * Depends on the row in lcl[148] and its c2 in lcl[149], both from __validate35. c6 stays in
     * lcl[150] for __validate37, while c1 is read inline.
     */
    private void __validate36(Object[] lcl) {
        lcl[150] = ((Element) lcl[148]).field("c6");
        // first row c6 == round(c1 * c2 / lcl[6])
        Object __t = eq(_n(((Element) lcl[150]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) ((Element) lcl[148]).field("c1")).getValue()), _n(((Element) lcl[149]).getValue()))), lcl[6])), lcl[37])));
        if (!isTrue(__t)) { failure("k085"); }
    }

    /**
     * f423 is read from the table element in lcl[146], not through field. The second row comes
     * from the rows list in lcl[147].
     */
    private void __validate37(Object[] lcl) {
        lcl[151] = ((Element) lcl[146]).field("f423");
        lcl[152] = _n("1");
        lcl[153] = ((Element) lcl[147]).item(1);
        // f423 == c6 of the first row + c6 of the second row
        Object __t = eq(_n(((Element) lcl[151]).getValue()), _n(add(_n(((Element) lcl[150]).getValue()), _n(((Element) ((Element) lcl[153]).field("c6")).getValue()))));
        if (!isTrue(__t)) { failure("k086"); }
    }

    /**
     * lcl[1] is a list filled before these checks. This method and the next three apply one
     * formula to items 1 through 4, differing only in item index, slots and failure code.
     * lcl[159], set below, is reused by all three, so this method must run first.
     */
    private void __validate38(Object[] lcl) {
        lcl[154] = ((Element) lcl[1]).item(1);
        lcl[155] = ((Element) lcl[154]).field("c2");
        lcl[156] = not(_t(((Element) ((Element) lcl[154]).field("c3")).getValue()));
        lcl[157] = ((Element) lcl[154]).field("c5");
        lcl[158] = ((Element) lcl[154]).field("c4");
        // Example: c4 of 1000 and lcl[4] minus c2 of 100 give 1000 * 100 / 500 = 200 before round
        // with lcl[37]. c3's value is negated into lcl[156], so the check applies only when that
        // negation is true.
        lcl[159] = _n("500");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[155]).getValue())), _t(lcl[156]))), _t(eq(_n(((Element) lcl[157]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[158]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[155]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k087"); }
    }

    /**
     * Reads the divisor lcl[159] left by __validate38 and the same lcl[4], applied to item 2.
     */
    private void __validate39(Object[] lcl) {
        lcl[160] = ((Element) lcl[1]).item(2);
        lcl[161] = ((Element) lcl[160]).field("c2");
        lcl[162] = not(_t(((Element) ((Element) lcl[160]).field("c3")).getValue()));
        lcl[163] = ((Element) lcl[160]).field("c5");
        lcl[164] = ((Element) lcl[160]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[161]).getValue())), _t(lcl[162]))), _t(eq(_n(((Element) lcl[163]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[164]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[161]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k088"); }
    }

    /**
     * Same formula for item 3, again relying on lcl[159] from __validate38.
     */
    private void __validate40(Object[] lcl) {
        lcl[165] = ((Element) lcl[1]).item(3);
        lcl[166] = ((Element) lcl[165]).field("c2");
        lcl[167] = not(_t(((Element) ((Element) lcl[165]).field("c3")).getValue()));
        lcl[168] = ((Element) lcl[165]).field("c5");
        lcl[169] = ((Element) lcl[165]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[166]).getValue())), _t(lcl[167]))), _t(eq(_n(((Element) lcl[168]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[169]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[166]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k089"); }
    }

    /**
     * Same formula for item 4. The divisor still comes from lcl[159], set in __validate38.
     */
    private void __validate41(Object[] lcl) {
        lcl[170] = _n("4");
        lcl[171] = ((Element) lcl[1]).item(4);
        lcl[172] = ((Element) lcl[171]).field("c2");
        lcl[173] = not(_t(((Element) ((Element) lcl[171]).field("c3")).getValue()));
        lcl[174] = ((Element) lcl[171]).field("c5");
        lcl[175] = ((Element) lcl[171]).field("c4");
        // c2 filled and c3 unset implies c5 == round(c4 * (lcl[4] - c2) / 500)
        Object __t = imp(_t(and(_t(is(((Element) lcl[172]).getValue())), _t(lcl[173]))), _t(eq(_n(((Element) lcl[174]).getValue()), _n(round(_n(div(_n(mul(_n(((Element) lcl[175]).getValue()), _n(sub(_n(((Element) lcl[4]).getValue()), _n(((Element) lcl[172]).getValue()))))), lcl[159])), lcl[37])))));
        if (!isTrue(__t)) { failure("k090"); }
    }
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
        // The premise of this rule uses the stored length tests, locals[225] from __validate98 and
        // locals[227] from __validate100, and measures the bl1c2 Element that __validate99 stored
        // in locals[226], so it depends on all three of those methods having already run.
        Object t626 = or(_t(locals[225]), _t(gt(_n(strlen(_s(((Element) locals[226]).getValue()))), locals[2])));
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

    /**
     * Reads f408 only when table H is enabled: if is(...) holds for its value, that value is
     * returned; otherwise the result comes from cond with the source row's c3 value, null and
     * VOID. A disabled table yields null without reading f408 or the row.
     */
    protected Object calctableh_c2_first(Element source) {
        trace("calctableh_c2_first");
        Object[] locals = calctableh_c2_first;
        locals[0] = source;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            // Slot 1 keeps the f408 element because its value is read twice, once for the test and
            // once for the return.
            locals[1] = field("f408");
            Object t2 = is(((Element) locals[1]).getValue());
            if (isTrue(t2)) {
                return ((Element) locals[1]).getValue();
            }
            Object t3 = ((Element) locals[0]).field("c3");
            Object t4 = null;
            Object t5 = VOID;
            Object t6 = cond("", _t(((Element) t3).getValue()), t4, t5, t5);
            return t6;
        }
        Object t4 = null;
        return t4;
    }

    /**
     * Frame for calctableh_c2_first: slot 0 holds the source row and slot 1 the f408 element.
     */

    /**
     * Needs no row data: source is copied into a temporary but never read. The cond condition
     * joins not(isenabled) and not(is(isenabled)) through or, with _t(false) as the second
     * argument and VOID for the rest, so the result does not depend on any row.
     */
    protected Object calctableh_c3(Element source) {
        trace("calctableh_c3");
        Object[] locals = calctableh_c3;
        Object t0 = source;
        Object t1 = field("tableh");
        Object t2 = ((Element) t1).field("isenabled");
        Object t3 = not(_t(((Element) t2).getValue()));
        Object t4 = is(((Element) t2).getValue());
        Object t5 = not(_t(t4));
        Object t6 = or(_t(t3), _t(t5));
        Object t7 = _t(false);
        Object t8 = cond("_t", _t(t6), t7, VOID, VOID);
        return t8;
    }


    /**
     * With table H enabled, builds c4 × (row 0's c2 − this row's c2) ÷ 500 through sub, mul and
     * div, and passes it to cond under not(c3), with VOID as the other values. For example, c4 =
     * 50, row-0 c2 = 24 and own c2 = 14 give 50 × 10 ÷ 500 = 1, if the helpers do plain
     * arithmetic. A disabled table returns null.
     */
    protected Object calctableh_c5(Element source) {
        trace("calctableh_c5");
        Object[] locals = calctableh_c5;
        locals[0] = source;
        // Slot 1 keeps tableh because both isenabled and rows are read from it.
        locals[1] = field("tableh");
        Object t0 = ((Element) locals[1]).field("isenabled");
        if (isTrue(((Element) t0).getValue())) {
            Object t1 = ((Element) locals[0]).field("c3");
            Object t2 = not(_t(((Element) t1).getValue()));
            Object t3 = ((Element) locals[0]).field("c4");
            Object t4 = ((Element) locals[1]).field("rows");
            _n("0");
            // Row 0 is the reference row; a row whose c2 equals row 0's c2 gets a zero difference
            // and so a zero numerator.
            Object t6 = ((Element) t4).item(0);
            Object t7 = ((Element) t6).field("c2");
            Object t8 = ((Element) locals[0]).field("c2");
            Object t9 = sub(_n(((Element) t7).getValue()), _n(((Element) t8).getValue()));
            Object t10 = mul(_n(((Element) t3).getValue()), _n(t9));
            Object t11 = _n("500");
            Object t12 = div(_n(t10), t11);
            Object t13 = VOID;
            Object t14 = cond("_n", _t(t2), t12, t13, t13);
            return t14;
        }
        Object t15 = null;
        return t15;
    }


    /**
     * hn and hd come from the caller; the value is c6 × hn × (100 − c2) ÷ hd, taken under not(c3)
     * in cond. Example: c6 = 200, hn = 2, c2 = 25, hd = 100 gives 200 × 2 × 75 ÷ 100 = 300.
     * calctableh_c9 uses c2 where this uses 100 − c2, so in plain arithmetic, with equal c6 and
     * c8, the two results add up to c6 × hn × 100 ÷ hd.
     */
    protected Object calctableh_c7(Element source, Element hn, Element hd) {
        trace("calctableh_c7");
        Object[] locals = calctableh_c7;
        locals[0] = source;
        locals[1] = hn;
        locals[2] = hd;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            Object t2 = ((Element) locals[0]).field("c3");
            Object t3 = not(_t(((Element) t2).getValue()));
            Object t4 = ((Element) locals[0]).field("c6");
            Object t5 = mul(_n(((Element) t4).getValue()), _n(((Element) locals[1]).getValue()));
            Object t6 = _n("100");
            Object t7 = ((Element) locals[0]).field("c2");
            // The complement 100 − c2 is formed before multiplying, so a c2 of 100 makes the whole
            // product zero.
            Object t8 = sub(t6, _n(((Element) t7).getValue()));
            Object t9 = mul(_n(t5), _n(t8));
            Object t10 = div(_n(t9), _n(((Element) locals[2]).getValue()));
            Object t11 = VOID;
            Object t12 = cond("_n", _t(t3), t10, t11, t11);
            return t12;
        }
        Object t13 = null;
        return t13;
    }


    /**
     * Same shape as calctableh_c7 but with c8 and a plain c2 factor: c8 × hn × c2 ÷ hd under
     * not(c3). With c8 = 200, hn = 2, c2 = 25, hd = 100 the result is 100, the complement of the
     * 300 from the c7 example.
     */
    protected Object calctableh_c9(Element source, Element hn, Element hd) {
        trace("calctableh_c9");
        Object[] locals = calctableh_c9;
        locals[0] = source;
        locals[1] = hn;
        locals[2] = hd;
        Object t0 = field("tableh");
        Object t1 = ((Element) t0).field("isenabled");
        if (isTrue(((Element) t1).getValue())) {
            Object t2 = ((Element) locals[0]).field("c3");
            Object t3 = not(_t(((Element) t2).getValue()));
            Object t4 = ((Element) locals[0]).field("c8");
            Object t5 = mul(_n(((Element) t4).getValue()), _n(((Element) locals[1]).getValue()));
            Object t6 = ((Element) locals[0]).field("c2");
            Object t7 = mul(_n(t5), _n(((Element) t6).getValue()));
            Object t8 = div(_n(t7), _n(((Element) locals[2]).getValue()));
            Object t9 = VOID;
            Object t10 = cond("_n", _t(t3), t8, t9, t9);
            return t10;
        }
        Object t11 = null;
        return t11;
    }


    /**
     * Builds one condition: not(isenabled), or else not(is(c2)) together with either not(is(c3))
     * or not(c3). It passes this to cond with null as the second and fourth arguments and VOID as
     * the third; the other cond calls here repeat VOID instead.
     */
    protected Object calctableh_defs(Element source) {
        trace("calctableh_defs");
        Object[] locals = calctableh_defs;
        Object t0 = source;
        Object t1 = field("tableh");
        Object t2 = ((Element) t1).field("isenabled");
        Object t3 = not(_t(((Element) t2).getValue()));
        Object t4 = ((Element) t0).field("c2");
        Object t5 = is(((Element) t4).getValue());
        Object t6 = not(_t(t5));
        Object t7 = ((Element) t0).field("c3");
        Object t8 = is(((Element) t7).getValue());
        Object t9 = not(_t(t8));
        Object t10 = not(_t(((Element) t7).getValue()));
        Object t11 = or(_t(t9), _t(t10));
        Object t12 = and(_t(t6), _t(t11));
        Object t13 = or(_t(t3), _t(t12));
        Object t14 = null;
        Object t15 = VOID;
        Object t16 = cond("", _t(t13), t14, t15, t14);
        return t16;
    }


    // Sets the read-only state of the table H cells, summing the results of setreadonly in x.
    protected Object enabletableh(Element table) {
        // Frame layout: slot 0 is the table, slots 1–5 the holders from vk73 for d, b, e, c and a,
        // and slot 6 the x holder from vk72 that collects the sum. Slots 7–21 are filled by the
        // enabled-branch helpers and slots 22–25 by the disabled branch.
        trace("enabletableh");
        Object[] locals = enabletableh;
        locals[0] = table;
        locals[1] = vk73("d");
        locals[2] = vk73("b");
        locals[3] = vk73("e");
        locals[4] = vk73("c");
        locals[5] = vk73("a");
        locals[6] = vk72("x");
        // Must run first: it zeroes x and stores that zero in slot 7, which _enabletableh11 later
        // compares row 0's c2 against.
        _enabletableh0(locals);
        Object t0 = ((Element) locals[0]).field("isenabled");
        // The enabled branch handles row 0 once, then loops over rows 1 to 4; the disabled branch
        // handles every cell of rows 0 to 4.
        if (isTrue(((Element) t0).getValue())) {
            // Helpers 1 and 2 fill the row-0 slots and the c and d holders that helpers 3–10 and
            // the loop read. Helpers 5 and 7 must precede 6, 8, 10 and 9, because they write slots
            // 13 and 14.
            _enabletableh1(locals);
            _enabletableh2(locals);
            _enabletableh3(locals);
            _enabletableh4(locals);
            _enabletableh5(locals);
            _enabletableh6(locals);
            _enabletableh7(locals);
            _enabletableh8(locals);
            _enabletableh9(locals);
            _enabletableh10(locals);
            _n("1");
            // Slot 15 is the row index, an Integer starting at 1; with the limit 4 the body runs
            // for rows 1, 2, 3 and 4, four passes.
            locals[15] = 1;
            locals[16] = true;
            // Slot 16 is the loop flag: a failed lte test clears it, and continue returns to the
            // while check, which then exits.
            while ((Boolean) locals[16]) {
                Object t27 = _n("4");
                Object t28 = lte(_n(locals[15]), t27);
                if (!isTrue(t28)) {
                    locals[16] = false;
                    continue;
                }
                // Helpers 11 and 12 don't depend on the row index, so each pass recomputes the
                // same a and e holder values. Helper 13 must run before 14–22, since it loads row
                // i, its c2 and c3 slots and the b holder.
                _enabletableh11(locals);
                _enabletableh12(locals);
                _enabletableh13(locals);
                _enabletableh14(locals);
                _enabletableh15(locals);
                _enabletableh16(locals);
                _enabletableh17(locals);
                _enabletableh18(locals);
                _enabletableh19(locals);
                _enabletableh20(locals);
                _enabletableh21(locals);
                _enabletableh22(locals);
                locals[15] = ((Integer) locals[15]).intValue() + 1;
            }
        } else {
            // Here the index starts at 0, so rows 0 through 4 are visited, five passes against
            // four in the enabled branch.
            locals[22] = 0;
            locals[23] = true;
            while ((Boolean) locals[23]) {
                Object t27 = _n("4");
                Object t67 = lte(_n(locals[22]), t27);
                if (!isTrue(t67)) {
                    locals[23] = false;
                    continue;
                }
                // _enabletableh23 loads row i into slot 24 and the _t(true) flag into slot 25,
                // which helpers 24–31 reuse.
                _enabletableh23(locals);
                _enabletableh24(locals);
                _enabletableh25(locals);
                _enabletableh26(locals);
                _enabletableh27(locals);
                _enabletableh28(locals);
                _enabletableh29(locals);
                _enabletableh30(locals);
                _enabletableh31(locals);
                locals[22] = ((Integer) locals[22]).intValue() + 1;
            }
        }
        // With table H enabled, 8 setreadonly calls cover row 0 and 9 each cover rows 1–4, 44 in
        // all; with it disabled, 5 rows × 9 cells make 45.
        return ((Element) locals[6]).getValue();
    }

    /**
     * Sized for indices 0–25 as laid out in enabletableh; adding a slot means growing this size.
     */

    private void _enabletableh0(Object[] locals) {
        // Zero is kept in slot 7 as well as written to x, so _enabletableh11 reuses the same
        // numeric zero.
        locals[7] = _n("0");
        asgn((Element) locals[6], locals[7]);
    }

    private void _enabletableh1(Object[] locals) {
        // Row 0 and its c3 element are cached in slots 9 and 10 for every later row-0 helper and
        // for _enabletableh12; the c holder takes row 0's c3 value.
        locals[8] = ((Element) locals[0]).field("rows");
        locals[9] = ((Element) locals[8]).item(0);
        locals[10] = ((Element) locals[9]).field("c3");
        asgn((Element) locals[4], ((Element) locals[10]).getValue());
    }

    private void _enabletableh2(Object[] locals) {
        // The d holder gets and(is(row 0 c2), slot 12), where slot 12 keeps the eq comparison of
        // row 0's c2 with f408 for reuse by _enabletableh11.
        locals[11] = ((Element) locals[9]).field("c2");
        Object t1 = is(((Element) locals[11]).getValue());
        Object t2 = field("f408");
        locals[12] = eq(_n(((Element) locals[11]).getValue()), _n(((Element) t2).getValue()));
        Object t3 = and(_t(t1), _t(locals[12]));
        asgn((Element) locals[1], t3);
    }

    private void _enabletableh3(Object[] locals) {
        // Row 0's c2 gets the c holder's value as its flag, so its setting follows row 0's c3;
        // each result is added onto x.
        Object t4 = call("setreadonly", new Object[]{locals[11], _t(((Element) locals[4]).getValue())});
        Object t5 = add(_n(((Element) locals[6]).getValue()), _n(t4));
        asgn((Element) locals[6], t5);
    }

    private void _enabletableh4(Object[] locals) {
        // Row 0's c3 is flagged with the d holder value from _enabletableh2.
        Object t6 = call("setreadonly", new Object[]{locals[10], _t(((Element) locals[1]).getValue())});
        Object t7 = add(_n(((Element) locals[6]).getValue()), _n(t6));
        asgn((Element) locals[6], t7);
    }

    private void _enabletableh5(Object[] locals) {
        Object t8 = ((Element) locals[9]).field("c4");
        // Slot 13 holds _t(false); c4 here and c6, c8 and c10 after it all get this same flag. Row
        // 0's c5 is never passed to setreadonly in the enabled branch.
        locals[13] = _t(false);
        Object t9 = call("setreadonly", new Object[]{t8, locals[13]});
        Object t10 = add(_n(((Element) locals[6]).getValue()), _n(t9));
        asgn((Element) locals[6], t10);
    }

    private void _enabletableh6(Object[] locals) {
        Object t11 = ((Element) locals[9]).field("c6");
        Object t12 = call("setreadonly", new Object[]{t11, locals[13]});
        Object t13 = add(_n(((Element) locals[6]).getValue()), _n(t12));
        asgn((Element) locals[6], t13);
    }

    private void _enabletableh7(Object[] locals) {
        Object t14 = ((Element) locals[9]).field("c7");
        // Slot 14 holds not(...) of the flag used for row 0's c2, and it is shared with c9 in
        // _enabletableh9.
        locals[14] = not(_t(((Element) locals[4]).getValue()));
        Object t15 = call("setreadonly", new Object[]{t14, _t(locals[14])});
        Object t16 = add(_n(((Element) locals[6]).getValue()), _n(t15));
        asgn((Element) locals[6], t16);
    }

    private void _enabletableh8(Object[] locals) {
        Object t17 = ((Element) locals[9]).field("c8");
        Object t18 = call("setreadonly", new Object[]{t17, locals[13]});
        Object t19 = add(_n(((Element) locals[6]).getValue()), _n(t18));
        asgn((Element) locals[6], t19);
    }

    private void _enabletableh9(Object[] locals) {
        Object t20 = ((Element) locals[9]).field("c9");
        // Reads slot 14, so _enabletableh7 must run first.
        Object t21 = call("setreadonly", new Object[]{t20, _t(locals[14])});
        Object t22 = add(_n(((Element) locals[6]).getValue()), _n(t21));
        asgn((Element) locals[6], t22);
    }

    private void _enabletableh10(Object[] locals) {
        Object t23 = ((Element) locals[9]).field("c10");
        Object t24 = call("setreadonly", new Object[]{t23, locals[13]});
        Object t25 = add(_n(((Element) locals[6]).getValue()), _n(t24));
        asgn((Element) locals[6], t25);
    }

    private void _enabletableh11(Object[] locals) {
        // The a holder gets not(and(is(row 0 c2), or(or(eq(c2, 0), eq(c2, 100)), slot 12))). It
        // reads only row-0 slots, so its value is the same on every pass.
        Object t29 = is(((Element) locals[11]).getValue());
        Object t30 = eq(_n(((Element) locals[11]).getValue()), locals[7]);
        Object t31 = _n("100");
        Object t32 = eq(_n(((Element) locals[11]).getValue()), t31);
        Object t33 = or(_t(t30), _t(t32));
        Object t34 = or(_t(t33), _t(locals[12]));
        Object t35 = and(_t(t29), _t(t34));
        Object t36 = not(_t(t35));
        asgn((Element) locals[5], t36);
    }

    private void _enabletableh12(Object[] locals) {
        // The e holder gets row 0's c3 value again, not the current row's.
        asgn((Element) locals[2], ((Element) locals[10]).getValue());
    }

    private void _enabletableh13(Object[] locals) {
        // Loads row i using the index in slot 15. Slot 20 keeps not(c3) of that row for c5, c7 and
        // c9, and the b holder gets and(not(is(c2)), slot 20).
        locals[17] = ((Element) locals[8]).item(((Number) locals[15]).intValue());
        locals[18] = ((Element) locals[17]).field("c2");
        Object t37 = is(((Element) locals[18]).getValue());
        Object t38 = not(_t(t37));
        locals[19] = ((Element) locals[17]).field("c3");
        locals[20] = not(_t(((Element) locals[19]).getValue()));
        Object t39 = and(_t(t38), _t(locals[20]));
        asgn((Element) locals[3], t39);
    }

    private void _enabletableh14(Object[] locals) {
        Object t40 = not(_t(((Element) locals[2]).getValue()));
        // Slot 21, and(a, not(e)), becomes the c3 flag in _enabletableh15; c2's flag additionally
        // takes or with the row's own c3 value.
        locals[21] = and(_t(((Element) locals[5]).getValue()), _t(t40));
        Object t41 = or(_t(locals[21]), _t(((Element) locals[19]).getValue()));
        Object t42 = call("setreadonly", new Object[]{locals[18], _t(t41)});
        Object t43 = add(_n(((Element) locals[6]).getValue()), _n(t42));
        asgn((Element) locals[6], t43);
    }

    private void _enabletableh15(Object[] locals) {
        Object t44 = call("setreadonly", new Object[]{locals[19], _t(locals[21])});
        Object t45 = add(_n(((Element) locals[6]).getValue()), _n(t44));
        asgn((Element) locals[6], t45);
    }

    private void _enabletableh16(Object[] locals) {
        // c5, c7 and c9 of row i all share the slot 20 flag from _enabletableh13.
        Object t46 = ((Element) locals[17]).field("c5");
        Object t47 = call("setreadonly", new Object[]{t46, _t(locals[20])});
        Object t48 = add(_n(((Element) locals[6]).getValue()), _n(t47));
        asgn((Element) locals[6], t48);
    }

    private void _enabletableh17(Object[] locals) {
        Object t49 = ((Element) locals[17]).field("c7");
        Object t50 = call("setreadonly", new Object[]{t49, _t(locals[20])});
        Object t51 = add(_n(((Element) locals[6]).getValue()), _n(t50));
        asgn((Element) locals[6], t51);
    }

    private void _enabletableh18(Object[] locals) {
        Object t52 = ((Element) locals[17]).field("c9");
        Object t53 = call("setreadonly", new Object[]{t52, _t(locals[20])});
        Object t54 = add(_n(((Element) locals[6]).getValue()), _n(t53));
        asgn((Element) locals[6], t54);
    }

    private void _enabletableh19(Object[] locals) {
        // c4, c6, c8 and c10 of row i all use the b holder set in _enabletableh13.
        Object t55 = ((Element) locals[17]).field("c4");
        Object t56 = call("setreadonly", new Object[]{t55, _t(((Element) locals[3]).getValue())});
        Object t57 = add(_n(((Element) locals[6]).getValue()), _n(t56));
        asgn((Element) locals[6], t57);
    }

    private void _enabletableh20(Object[] locals) {
        Object t58 = ((Element) locals[17]).field("c6");
        Object t59 = call("setreadonly", new Object[]{t58, _t(((Element) locals[3]).getValue())});
        Object t60 = add(_n(((Element) locals[6]).getValue()), _n(t59));
        asgn((Element) locals[6], t60);
    }

    private void _enabletableh21(Object[] locals) {
        Object t61 = ((Element) locals[17]).field("c8");
        Object t62 = call("setreadonly", new Object[]{t61, _t(((Element) locals[3]).getValue())});
        Object t63 = add(_n(((Element) locals[6]).getValue()), _n(t62));
        asgn((Element) locals[6], t63);
    }

    private void _enabletableh22(Object[] locals) {
        Object t64 = ((Element) locals[17]).field("c10");
        Object t65 = call("setreadonly", new Object[]{t64, _t(((Element) locals[3]).getValue())});
        Object t66 = add(_n(((Element) locals[6]).getValue()), _n(t65));
        asgn((Element) locals[6], t66);
    }

    private void _enabletableh23(Object[] locals) {
        // Reads rows from the table in slot 0 directly, since slots 8 and 9 are filled only in the
        // enabled branch.
        Object t68 = ((Element) locals[0]).field("rows");
        locals[24] = ((Element) t68).item(((Number) locals[22]).intValue());
        Object t69 = ((Element) locals[24]).field("c2");
        // Slot 25's _t(true) is the flag for all nine cells of row i, c2 through c10.
        locals[25] = _t(true);
        Object t70 = call("setreadonly", new Object[]{t69, locals[25]});
        Object t71 = add(_n(((Element) locals[6]).getValue()), _n(t70));
        asgn((Element) locals[6], t71);
    }

    private void _enabletableh24(Object[] locals) {
        Object t72 = ((Element) locals[24]).field("c3");
        Object t73 = call("setreadonly", new Object[]{t72, locals[25]});
        Object t74 = add(_n(((Element) locals[6]).getValue()), _n(t73));
        asgn((Element) locals[6], t74);
    }

    private void _enabletableh25(Object[] locals) {
        Object t75 = ((Element) locals[24]).field("c4");
        Object t76 = call("setreadonly", new Object[]{t75, locals[25]});
        Object t77 = add(_n(((Element) locals[6]).getValue()), _n(t76));
        asgn((Element) locals[6], t77);
    }

    private void _enabletableh26(Object[] locals) {
        Object t78 = ((Element) locals[24]).field("c5");
        Object t79 = call("setreadonly", new Object[]{t78, locals[25]});
        Object t80 = add(_n(((Element) locals[6]).getValue()), _n(t79));
        asgn((Element) locals[6], t80);
    }

    private void _enabletableh27(Object[] locals) {
        Object t81 = ((Element) locals[24]).field("c6");
        Object t82 = call("setreadonly", new Object[]{t81, locals[25]});
        Object t83 = add(_n(((Element) locals[6]).getValue()), _n(t82));
        asgn((Element) locals[6], t83);
    }

    private void _enabletableh28(Object[] locals) {
        Object t84 = ((Element) locals[24]).field("c7");
        Object t85 = call("setreadonly", new Object[]{t84, locals[25]});
        Object t86 = add(_n(((Element) locals[6]).getValue()), _n(t85));
        asgn((Element) locals[6], t86);
    }

    private void _enabletableh29(Object[] locals) {
        Object t87 = ((Element) locals[24]).field("c8");
        Object t88 = call("setreadonly", new Object[]{t87, locals[25]});
        Object t89 = add(_n(((Element) locals[6]).getValue()), _n(t88));
        asgn((Element) locals[6], t89);
    }

    private void _enabletableh30(Object[] locals) {
        Object t90 = ((Element) locals[24]).field("c9");
        Object t91 = call("setreadonly", new Object[]{t90, locals[25]});
        Object t92 = add(_n(((Element) locals[6]).getValue()), _n(t91));
        asgn((Element) locals[6], t92);
    }

    private void _enabletableh31(Object[] locals) {
        // Last cell of the disabled pass; the loop then advances slot 22.
        Object t93 = ((Element) locals[24]).field("c10");
        Object t94 = call("setreadonly", new Object[]{t93, locals[25]});
        Object t95 = add(_n(((Element) locals[6]).getValue()), _n(t94));
        asgn((Element) locals[6], t95);
    }
}
