/*
 * Controls form calculation, run either on demand or continuously in real time.
 */
package gr.lannoza.offline.forms;

public interface FormCalculator {
    boolean isRealtimeCalculating();
    void setRealtimeCalculation(boolean v);
    void calculate();
}
