package gr.lannoza.calc.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Rules of the runtime's elements that the forms rest on (the tests run with strict data validation). */
class ElementRulesTest {

    @Test
    void equalElementsHashAlike() {
        TrclEvaluator a = new SampleEvaluator(), b = new SampleEvaluator();
        a.getFormElement("Rows").hashCode(); // hashed before its first row is made
        a.getFormElement("Rows[0]");
        b.getFormElement("Rows[0]");
        assertEquals(a.getFormElement("Rows"), b.getFormElement("Rows"));
        assertEquals(a.getFormElement("Rows").hashCode(), b.getFormElement("Rows").hashCode());

        Element lone = ElementFactory.newRecord("", List.of(ElementFactory.newStringDatum("Code", ElementFactory.newElementList())),
                ElementFactory.newElementList());
        Element row = b.getFormElement("Rows[1]"); // the same record, at index 1 of its array
        assertEquals(lone, row);
        assertEquals(lone.hashCode(), row.hashCode());
    }

    @Test
    void aStrictPrecisionOf30TakesAWholeNumberBeyondInt() {
        List<Element> props = ElementFactory.newElementList();
        props.add(ElementFactory.newNumericProperty("precision", "30"));
        props.add(ElementFactory.newNumericProperty("scale", "0"));
        Element big = ElementFactory.newNumericDatum("big", props);
        big.setValue(new BigDecimal("3000000000"));
        assertEquals(new BigDecimal("3000000000"), big.getValue());
    }
}
