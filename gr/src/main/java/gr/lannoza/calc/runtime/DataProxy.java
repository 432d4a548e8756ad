/*
 * Reads and writes element values, keyed by canonical id, as a requested type.
 */
package gr.lannoza.calc.runtime;

public interface DataProxy {

    public <T> T getValue(String canonicalId, Class<T> type);
    public void setValue(String canonicalId, Object o);

}
