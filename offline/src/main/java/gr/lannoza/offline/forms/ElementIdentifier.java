package gr.lannoza.offline.forms;

/**
 * Implementations supply both the raw name attribute and a separate map key, which need not equal
 * the name.
 */
public interface ElementIdentifier {
    /**
     * The name attribute of the element. This method is guaranteed to return
     * the raw value of the <code>name</code> attribute and not a pre-processed
     * name.
     * @return the name of the element
     */
    String name();
    
    /**
     * Key that uniquely identifies the element within the form
     * @return an {@link Object} to be used for map indexing
     */
    Object key();
}
