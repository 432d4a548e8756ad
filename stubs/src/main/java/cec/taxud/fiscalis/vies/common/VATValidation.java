// Stand-in for the VIES library's VATValidation (no registry serves that library):
// a country's own routine CheckVat_<code> where the class path holds one, else the
// syntax and check-digit rules of the served package ph-masterdata.
package cec.taxud.fiscalis.vies.common;

import cec.taxud.fiscalis.vies.common.vat.ValidationRoutine;
import com.helger.masterdata.vat.VATINSyntaxChecker;

public final class VATValidation {

    private static final String ROUTINE_PREFIX = "cec.taxud.fiscalis.vies.common.vat.CheckVat_";

    private VATValidation() {}

    /**
     * Checks a VAT number (without its prefix) for a country code such as EL or HR.
     * A blank or unknown code, or any failure, gives false; it never throws.
     */
    public static boolean check(String vat, String countryCode) {
        if (vat == null || countryCode == null || countryCode.trim().isEmpty()) {
            return false;
        }
        String code = countryCode.trim().toUpperCase();
        try {
            ValidationRoutine routine = routine(code);
            if (routine != null) {
                return routine.check(vat);
            }
            return VATINSyntaxChecker.isValidVATIN(code + vat, false);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static ValidationRoutine routine(String code) {
        try {
            Class<?> c = Class.forName(ROUTINE_PREFIX + code);
            return (ValidationRoutine) c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            return null;
        }
    }
}
