/*
 * Walks a form's element tree once, at construction, and assigns an identifier to every element
 * name it builds. Names join record members with dots and expand each array to its extent using
 * the array's prototype with [j] suffixes. Identifiers are interned in a map keyed by the name
 * passed through Strings.lower, so lookups with the same normalization return the same object.
 * Datum leaves are also collected in a separate set.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementIdentifierFactory;

import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class TrclIdentifierFactory implements ElementIdentifierFactory {

	TrclIdentifierFactory(TrclEvaluator eval) {
		if (eval == null)
			throw new NullPointerException();
		install(eval.getForm());
	}

	Collection<ElementIdentifier> getDataElementIdetifiers() {
		return Collections.unmodifiableCollection(data);
	}

	private void install(Element frm) {
		StringBuilder sb = new StringBuilder();
		for (Element e : frm.elements()) {
			install(sb, e);
		}
	}

	private void install(StringBuilder builder, Element e) {
		int blen = builder.length();
		String cid = e.canonicalId();
		// A dot is added only when there is a prefix and the id is non-empty. An element with an
		// empty id adds nothing, so its children attach directly to the parent's name.
		if (blen == 0 || "".equals(cid))
			;
		else
			builder.append('.');
		builder.append(cid);
		ElementIdentifier eid = newElementIdentifier(builder.toString());
		if (e.isRecord()) {
			for (Element e1 : e.elements())
				install(builder, e1);
		} else if (e.isDatum()) {
			data.add(eid);
		} else if (e.isArray()) {
			int ext = e.prop("extent").asNumeric().intValueExact();
			Element p = e.prototype();
			int rslen = builder.length();
			// Each index restarts from the array's own name. For record a with array b of extent 2
			// whose prototype is datum c, the names are a, a.b, a.b[0].c and a.b[1].c.
			for (int j = 0; j < ext; j++) {
				builder.setLength(rslen);
				builder.append('[').append(j).append(']');
				install(builder, p);
			}
		}
		// Restoring the builder's length leaves the parent's prefix intact for the next sibling.
		builder.setLength(blen);
	}

	boolean isValidIdentifier(ElementIdentifier id) {
		return ids.containsValue(id);
	}

	private final Map<String, ElementIdentifier> ids = new HashMap<String, ElementIdentifier>();

	private final Set<ElementIdentifier> data = new HashSet<ElementIdentifier>();

	private ElementIdentifier newElementIdentifier(String name) {
		if (null == name)
			throw new NullPointerException();
		name = Strings.lower(name);
		ElementIdentifier eid = null;
		if (ids.containsKey(name))
			eid = ids.get(name);
		else {
			eid = new TrclIdentifier(name);
			ids.put(name, eid);
		}
		assert eid != null;
		return eid;
	}

	@Override
	public ElementIdentifier getElementIdentifier(String name)
			throws ParseException {
		if (null == name)
			throw new NullPointerException();
		name = Strings.lower(name);
		// Unknown names throw ParseException, so this method never returns null.
		ElementIdentifier eid = ids.get(name);
		if (null == eid)
			throw new ParseException("Identifier " + name + " not found.", 0);
		return eid;
	}

}
