// Stand-in for the VIES library's StringUtils (no registry serves that library):
// only the members that this project calls.
package cec.taxud.fiscalis.vies.common.vat;

public final class StringUtils {

    private StringUtils() {}

    /** True when the text is not empty and holds ASCII digits only. */
    public static boolean isNum(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** The value 0-9 of the digit at the 0-based index. */
    public static int digitAt(String s, int index) {
        return s.charAt(index) - '0';
    }
}
