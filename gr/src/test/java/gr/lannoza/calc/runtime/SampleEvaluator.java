/*
 * Gives the runtime a small form to test with. generateForm returns a form named VatDeclaration
 * with a string Afm, a numeric Amount, and an array Rows of records that each hold one string
 * Code. generateGlobals returns an empty set of variables.
 */
package gr.lannoza.calc.runtime;

import java.util.List;

/** A generated evaluator in small: a string Afm, a numeric Amount and rows of a string Code. */
public class SampleEvaluator extends TrclEvaluator {

    public String batchElementName() { return "VatDeclarations"; }
    public String namespace() { return "urn:sample"; }
    public String formVersion() { return "1"; }

    protected Element generateForm() {
        List<Element> fields = ElementFactory.newElementList();
        fields.add(ElementFactory.newStringDatum("Afm", ElementFactory.newElementList()));
        fields.add(ElementFactory.newNumericDatum("Amount", ElementFactory.newElementList()));
        List<Element> row = ElementFactory.newElementList();
        row.add(ElementFactory.newStringDatum("Code", ElementFactory.newElementList()));
        List<Element> props = ElementFactory.newElementList();
        // The array starts with length 0 and extent 3, which matches the 3 passed to newArray.
        // Rows are made when an index such as Rows[0] is first asked for.
        props.add(ElementFactory.newNumericProperty("length", "0"));
        props.add(ElementFactory.newNumericProperty("extent", "3"));
        fields.add(ElementFactory.newArray("Rows", 3,
                ElementFactory.newRecord("", row, ElementFactory.newElementList()), props));
        return ElementFactory.newForm("VatDeclaration", fields);
    }

    protected Element generateGlobals() {
        return ElementFactory.newVariables(ElementFactory.newElementList());
    }
}
