/*
 * Handles form errors by printing warnings to standard error and rethrowing errors and fatal
 * throwables unchecked, while discarding every trace and info message.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;

public class DefaultErrorHandler implements FormErrorHandler {

	public void warn(Exception e) {
		System.err.println(e);
	}

	public void trace(Form f, String s, Object... params) {}

	public void error(Exception e) {
		if (e instanceof RuntimeException) 
			throw (RuntimeException) e;
		// Checked exceptions are wrapped so callers need not declare them.
		throw new RuntimeException(e);		
	}

	public void fatal(Throwable e) {
		if (e instanceof RuntimeException)
			throw (RuntimeException) e;
		if (e instanceof Error)
			throw (Error) e;
		// Any other throwable, such as a checked exception, is wrapped in an Error.
		throw new Error(e);
	}

	public void trace(String s) {}

	public void trace(Form f, String s) {}

	public void trace(String s, Object... params) {}

	public void info(Form f, String s, Object... params) {}

	public void info(String s) {}

	public void info(Form f, String s) {}
	
	public void info(String s, Object... params) {}
	
}
