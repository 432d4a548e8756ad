/*
 * Supplies JaxbDataProxy with reflective hooks for deduction data: instances are built with
 * Class.newInstance, fields are read through Field.get and assigned through Field.set. The
 * constructor hands its root object unchanged to the superclass constructor.
 */
package gr.lannoza.declaration.xml.deduction;

import gr.lannoza.calc.runtime.JaxbDataProxy;

import java.lang.reflect.Field;

public class DeductionDataProxy extends JaxbDataProxy {
	//-----------------------------------------------------------------------
	public DeductionDataProxy(Object rt) throws Exception {
		super(rt);
	}
	//-----------------------------------------------------------------------
	@Override
	protected Object _ninst(Class e) throws Exception {
		// Class.newInstance needs an accessible no-argument constructor and lets any exception
		// thrown by that constructor propagate.
		return e.newInstance();
	}
	//-----------------------------------------------------------------------
	@Override
	protected Object _gval(Field fld, Object obj) throws Exception {
		return fld.get(obj);
	}
	//-----------------------------------------------------------------------
	@Override
	protected Object _sval(Field fld, Object obj, Object val) throws Exception {
		fld.set(obj, val);
		return val;
	}
	//-----------------------------------------------------------------------
}
