/*
 * Backs JaxbDataProxy with direct reflection for the other declaration data: a class's no-argument
 * constructor creates instances, Field.get reads values and Field.set stores them. The constructor
 * forwards its root object unchanged to the superclass.
 */
package gr.lannoza.declaration.xml.other;

import gr.lannoza.calc.runtime.JaxbDataProxy;

import java.lang.reflect.Field;

public class OtherDataProxy extends JaxbDataProxy {
	//-----------------------------------------------------------------------
	public OtherDataProxy(Object rt) throws Exception {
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
		// Field.set throws IllegalAccessException when the field is not accessible from here, and
		// the exception leaves this method as declared.
		fld.set(obj, val);
		return val;
	}
	//-----------------------------------------------------------------------
}
