package gr.lannoza.calc.runtime;

/**
 * Receives trace messages.
 */
public interface TraceListener {
    /**
     * Handles the given trace message.
     */
    void trace(String message);
}
