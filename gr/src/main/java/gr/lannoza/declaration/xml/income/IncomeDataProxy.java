/*
 * Gives JaxbDataProxy the reflection it needs for income data: object creation through
 * Class.newInstance, field reads through Field.get, field writes through Field.set. The root
 * object passed to the constructor goes directly to the superclass.
 */
package gr.lannoza.declaration.xml.income;

import gr.lannoza.calc.runtime.JaxbDataProxy;

import java.lang.reflect.Field;

public class IncomeDataProxy extends JaxbDataProxy {
	//-----------------------------------------------------------------------
	public IncomeDataProxy(Object rt) throws Exception {
		super(rt);
	}
	//-----------------------------------------------------------------------
	@Override
	protected Object _ninst(Class e) throws Exception {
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
		// Field.set throws IllegalArgumentException when val cannot be stored in the field's type,
		// for example a String into an int field.
		fld.set(obj, val);
		return val;
	}
	//-----------------------------------------------------------------------
}
