/*
 * Holds one evaluator for writing form data to an output stream; the constructor rejects null with
 * NullPointerException, and writeFormData asks that evaluator for its form through getForm.
 */
package gr.lannoza.calc.runtime;

import java.io.IOException;
import java.io.OutputStream;

public final class TrclXMLWriter {
	//----------------------------------------------------------------------
	private final TrclEvaluator evaluator;
	//----------------------------------------------------------------------
	public TrclXMLWriter(TrclEvaluator evaluator) {
		// Checking here means writeFormData never has to guard against a null evaluator.
		if( evaluator == null )
			throw new NullPointerException();
		this.evaluator = evaluator;
	}
	//----------------------------------------------------------------------
	public void writeFormData(OutputStream os) 
		throws IOException 
	{
		evaluator.getForm();
	}//end writeFormData method
	//----------------------------------------------------------------------
}
