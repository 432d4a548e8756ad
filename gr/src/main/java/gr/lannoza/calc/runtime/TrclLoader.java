/*
 * Turns raw bytecode into evaluator classes through one shared static loader and creates instances
 * of them by name. installEvaluatorClass defines and links the bytes, then keeps the class only if
 * TrclEvaluator is assignable from it, recording its binary name for hasLoadedClass; newInstance
 * loads by name through the same loader and casts the new object to TrclEvaluator.
 */
package gr.lannoza.calc.runtime;

import java.util.HashSet;
import java.util.Set;

public final class TrclLoader extends ClassLoader {
	private static final TrclLoader   loader = new TrclLoader();
	private static       Set<String> binNames = new HashSet<String>();
	//----------------------------------------------------------------------
	public static final boolean hasLoadedClass(String name) {
		return binNames.contains(name);
	}
	//----------------------------------------------------------------------
	public static final TrclEvaluator newInstance(String name) 
		throws ClassNotFoundException
		,      InstantiationException
		,      IllegalAccessException
		,      ClassCastException
	{
		Class<?> c = loader.loadClass(name);
		return (TrclEvaluator)c.newInstance();
	}
	//----------------------------------------------------------------------
	public static final Class<? extends TrclEvaluator> 
		installEvaluatorClass(String name, byte[] ba) 
		throws ClassCastException
	{
		if( ba == null ) throw new NullPointerException();
		Class<?> c = loader.install(name, ba);
		if( TrclEvaluator.class.isAssignableFrom(c) ) {
			// A class that fails the check stays defined in the loader but is not recorded, so
			// hasLoadedClass reports false for it.
			binNames.add(c.getName());
			return (Class<? extends TrclEvaluator>)c;
		}//fi
		throw new ClassCastException();
	}
	//----------------------------------------------------------------------
	private Class<?> install(String name, byte[] bcode) {
		Class<?> c = defineClass(name, bcode, 0, bcode.length);
		resolveClass(c);
		return c;
	}
}
