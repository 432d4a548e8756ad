// Stand-in for the VIES library's ValidationRoutine (no registry serves that library):
// only the member that this project calls.
package cec.taxud.fiscalis.vies.common.vat;

/**
 * A country's VAT-number check: the number without its country prefix.
 */
public interface ValidationRoutine {

    boolean check(String vatNumber);
}
