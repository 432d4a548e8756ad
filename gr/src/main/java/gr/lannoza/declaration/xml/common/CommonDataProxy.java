/*
 * Plugs plain reflection into JaxbDataProxy for common declaration data: new objects come from a
 * class's no-argument constructor, field values are read with Field.get and written with
 * Field.set. The root object given to the constructor is passed straight to the superclass.
 */
package gr.lannoza.declaration.xml.common;

import gr.lannoza.calc.runtime.JaxbDataProxy;

import java.lang.reflect.Field;

public class CommonDataProxy extends JaxbDataProxy {
	//-----------------------------------------------------------------------
	public CommonDataProxy(Object rt) throws Exception {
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
		fld.set(obj, val);
		// Returns the argument itself rather than a fresh read of the field after the assignment.
		return val;
	}
	//-----------------------------------------------------------------------
}
