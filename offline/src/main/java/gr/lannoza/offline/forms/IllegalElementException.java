/*
 * Unchecked exception for an argument that is not an acceptable element.
 */
package gr.lannoza.offline.forms;

public class IllegalElementException extends IllegalArgumentException {
    public IllegalElementException() { }

    public IllegalElementException(String s) {
        super(s);
    }
}
