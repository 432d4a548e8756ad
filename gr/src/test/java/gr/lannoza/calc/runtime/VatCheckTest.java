package gr.lannoza.calc.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** The built-in VAT-number checks, through the VIES routine or the served check-digit rules. */
class VatCheckTest {

    private static Object call(String name, Object... args) throws EvalException {
        return BuiltinFunctions.getInstance().getFunction(name).exec(null, args);
    }

    @Test
    void greekVatNumbers() throws EvalException {
        assertEquals(new BigDecimal(1), call("checkgreekvat", "094014201"));
        assertEquals(new BigDecimal(3), call("checkgreekvat", "094014202"));
        assertEquals(BigDecimal.ZERO, call("checkgreekvat", (Object) null));
    }

    @Test
    void euroVatNumbersByCountry() throws EvalException {
        // HR goes through CheckVat_HR, the only country routine on the class path
        assertEquals(new BigDecimal(1), call("checkeurovat", "HR", "12345678903"));
        assertEquals(new BigDecimal(3), call("checkeurovat", "HR", "12345678904"));
        assertEquals(new BigDecimal(1), call("checkeurovat", "EL", "094014201"));
        assertEquals(new BigDecimal(3), call("checkeurovat", "XX", "094014201"));
        assertEquals(new BigDecimal(3), call("checkeurovat", "", "094014201"));
    }
}
