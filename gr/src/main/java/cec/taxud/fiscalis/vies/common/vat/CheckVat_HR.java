/*
 * Accepts only an 11-digit numeric string whose last digit equals a check digit derived from the
 * first ten digits.
 */
package cec.taxud.fiscalis.vies.common.vat;

public class CheckVat_HR implements ValidationRoutine {

    static final int LENGTH11 = 11;

    public boolean check(String vatNumber) {
        if (vatNumber.length() != LENGTH11) {
            return false;
        } else if (!StringUtils.isNum(vatNumber)) {
            return false;
        }

        // p carries across the digits: each digit plus p is taken mod 10 (0 becomes 10), doubled
        // and taken mod 11; "12345678903" ends with p=8, giving 3.
        int p = 10;
        for (int i = 0; i < vatNumber.length() - 1; i++) {

            int s = StringUtils.digitAt(vatNumber, i) + p;
            int m = s % 10;
            if (m == 0) {
                m = 10;
            }
            p = (2 * m) % 11;
        }

        // p stays within 1..10, so r is 1..10, and r=10 requires a final 0.
        int r = 11 - p;
        if (r == 10) {
            return StringUtils.digitAt(vatNumber, 10) == 0;
        } else {
            return StringUtils.digitAt(vatNumber, 10) == r;
        }
    }


    public static void main(String[] args) {

        System.out.println(new CheckVat_HR().check("12345678903".trim()));    //12345678903 -valid
        System.out.println(new CheckVat_HR().check("12345678911".trim()));    //12345678911 -valid
        System.out.println(new CheckVat_HR().check("12345678920".trim()));    //12345678920 -valid
        System.out.println(new CheckVat_HR().check("12345678938".trim()));    //12345678938 -valid
    }
}
