package gr.lannoza.calc.runtime;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class Strings {
    /**
     * Read once, when the class loads.
     */
    private static final boolean intern = Options.internStrings();
    private static final ConcurrentMap<String,String> lowered = new ConcurrentHashMap<String,String>();
    /**
     * Returns the cached lowercase version, interned when string interning is enabled.
     */
    public static String lower(String s) {
        // Entries are never removed, so a hit on containsKey is still there for get.
        if(lowered.containsKey(s)) return lowered.get(s);
        String t = intern(s.toLowerCase());
        // If another thread stored first, its value is returned, so all callers share one result.
        s = lowered.putIfAbsent(s, t);
        return s == null ? t : s;
    }
    /**
     * Returns the interned string when string interning is enabled, otherwise the string itself.
     */
    public static String intern(String s) {
        return intern ? s.intern() : s;
    }
}
