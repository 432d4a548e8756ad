/*
 * Tests three entry points for programs that embed the runtime. The first binds a form's elements
 * to a caller's JAXB object through a data proxy and checks that writes on either side are seen on
 * the other. The second defines an evaluator class from its class-file bytes through TrclLoader
 * and creates an instance by name. The third runs the HR check routine's main and captures what it
 * prints.
 */
package gr.lannoza.calc.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cec.taxud.fiscalis.vies.common.vat.CheckVat_HR;
import gr.lannoza.declaration.xml.vat.VatDeclaration;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The runtime calls offered to programs that embed it. */
class EmbeddingTest {

    @Test
    void formDataLiveInTheCallersJaxbObject() throws Exception {
        TrclEvaluator ev = new SampleEvaluator();
        VatDeclaration decl = new VatDeclaration();
        ev.getFormElement("Rows[0].Code"); // a row made before binding is bound too
        // From here on, values set on elements land in decl, including the value of the row that
        // was made before the proxy was set.
        ev.setDataProxy(JaxbDataProxy.newProxy(decl));
        // Afm is declared in ...xml.common, so the common package's proxy handles it
        ev.getFormElement("Afm").setValue("094014201");
        // An int is given here, and decl receives it as a BigDecimal equal to 5.
        ev.getFormElement("Amount").setValue(5);
        ev.getFormElement("Rows[0].Code").setValue("EL");
        assertEquals("094014201", decl.getAfm());
        assertEquals(new BigDecimal(5), decl.getAmount());
        assertEquals("EL", decl.getRows().get(0).getCode());
        // This is the other direction: changes made straight on decl must show through the form
        // elements.
        decl.setAfm("123456783");
        decl.setAmount(new BigDecimal("12.50"));
        assertEquals("123456783", ev.getFormElement("Afm").getValue());
        assertEquals(new BigDecimal("12.50"), ev.getFormElement("Amount").getValue());
    }

    @Test
    void evaluatorClassDefinedFromBytes() throws Exception {
        String name = SampleEvaluator.class.getName();
        byte[] bytes;
        // These bytes are the compiled SampleEvaluator, read as a class-path resource beside its
        // class.
        try (InputStream in = SampleEvaluator.class.getResourceAsStream("SampleEvaluator.class")) {
            bytes = in.readAllBytes();
        }
        assertFalse(TrclLoader.hasLoadedClass(name));
        Class<? extends TrclEvaluator> c = TrclLoader.installEvaluatorClass(name, bytes);
        assertTrue(TrclLoader.hasLoadedClass(name));
        TrclEvaluator ev = TrclLoader.newInstance(name);
        // assertSame shows that the instance created by name belongs to the class installed from
        // bytes.
        assertSame(c, ev.getClass());
        // The lookup uses "amount", although the datum is declared as "Amount".
        assertNotNull(ev.getForm().field("amount"));
    }

    @Test
    void checkVatHrMainPrintsItsFourSamplesValid() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches buf.
        System.setOut(new PrintStream(buf, true));
        try {
            CheckVat_HR.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The output must hold exactly four lines, each reading "true".
        assertEquals(List.of("true", "true", "true", "true"), buf.toString().lines().toList());
    }
}
