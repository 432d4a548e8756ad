package gr.lannoza.calc.runtime;

import java.util.List;

/** A generated evaluator in small: a form of a string Afm and a numeric Amount. */
public class SampleEvaluator extends TrclEvaluator {

    public String batchElementName() { return "VatDeclarations"; }
    public String namespace() { return "urn:sample"; }
    public String formVersion() { return "1"; }

    protected Element generateForm() {
        List<Element> fields = ElementFactory.newElementList();
        fields.add(ElementFactory.newStringDatum("Afm", ElementFactory.newElementList()));
        fields.add(ElementFactory.newNumericDatum("Amount", ElementFactory.newElementList()));
        return ElementFactory.newForm("VatDeclaration", fields);
    }

    protected Element generateGlobals() {
        return ElementFactory.newVariables(ElementFactory.newElementList());
    }
}
