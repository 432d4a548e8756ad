/*
 * Receives problems and messages by severity, from fatal down to trace; the info and trace
 * variants can also take a form and format arguments.
 */
package gr.lannoza.offline.forms;

public interface FormErrorHandler {
    void fatal(Throwable t);
    void error(Exception cause);
    void warn(Exception cause);
    void info(String msg);
    void info(String msg, Object... args);
    void info(Form f, String msg);
    void info(Form f, String msg, Object... args);
    void trace(String msg);
    void trace(String msg, Object... args);
    void trace(Form f, String msg);
    void trace(Form f, String msg, Object... args);
}
