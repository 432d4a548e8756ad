package gr.lannoza.offline;

import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Error handling implementation for the GUI offline application.
 *
 * This class publishes all errors and messages to a log handler.
 * It assumes that the log level is already set appropriately.
 */
class TaxErrorHandler implements FormErrorHandler {

    /** Log handler to publish all logging statements to */
    private final Handler handler;

    TaxErrorHandler(Handler handler) {
        // Checked only when assertions are enabled; otherwise a null handler fails at the first
        // publish.
        assert handler != null;
        this.handler = handler;
    }

    @Override
    public void warn(Exception e) {
        // Only toString is logged here, not the stack trace. Only fatal keeps the trace.
        LogRecord r = new TaxLog(Level.WARNING, e.toString());
        handler.publish(r);
    } //warn

    @Override
    public void error(Exception e) {
        LogRecord r = new TaxLog(Level.SEVERE, e.toString());
        handler.publish(r);
    } //error

    /**
     * A marker type, so that fatal can recognise a throwable it has already processed.
     */
    private static final class HandledError extends Error {
        public HandledError(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Fatal problems precede a premature exit.
     * Publishes the error and its stack trace as fatal records, lets the
     * frame handle the fatal error and rethrows it wrapped in a
     * HandledError so that it is not handled twice.
     */
    @Override
    public void fatal(Throwable e) {
        // When the rethrown wrapper reaches fatal again it is ignored, so logging and frame
        // handling happen once per failure.
        if (e instanceof HandledError) {
            return;
        }
        TaxLog r = new TaxLog(Level.SEVERE, e.toString());
        // The flag only sticks because the record level is SEVERE.
        r.setFatal(true);
        handler.publish(r); //trace message

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        r = new TaxLog(Level.SEVERE, sw.toString());
        r.setFatal(true);
        handler.publish(r); // full exception.

        // Runs after both records are published, so the log holds the failure before the frame
        // reacts.
        TaxAppFrame.handleFatalError();
        e.printStackTrace(System.err);
        // Always throws, so a caller never returns normally from fatal except when passed a
        // HandledError.
        throw new HandledError(e);
    } //fatal

    @Override
    public void trace(String s) {
        LogRecord r = new TaxLog(Level.FINE, s);
        handler.publish(r); //trace message
    } //trace

    @Override
    public void trace(Form f, String s) {
        LogRecord r = new TaxLog(f, Level.FINE, s);
        handler.publish(r); //trace message
    } //trace

    @Override
    public void trace(String s, Object...params) {
        LogRecord r = new TaxLog(Level.FINE, s, params);
        handler.publish(r); //trace message
    } //trace

    @Override
    public void trace(Form f, String s, Object...params) {
        LogRecord r = new TaxLog(f, Level.FINE, s, params);
        handler.publish(r); //trace message
    } //trace

    @Override
    public void info(String s) {
        LogRecord r = new TaxLog(Level.INFO, s);
        handler.publish(r); //info message
    } //info

    @Override
    public void info(String s, Object... params) {
        LogRecord r = new TaxLog(Level.INFO, s, params);
        handler.publish(r); //info message
    } //info

    @Override
    public void info(Form f, String s) {
        LogRecord r = new TaxLog(f, Level.INFO, s);
        handler.publish(r); //info message
    } //info

    @Override
    public void info(Form f, String s, Object...params) {
        LogRecord r = new TaxLog(f, Level.INFO, s, params);
        handler.publish(r); //info message
    } //info
}
