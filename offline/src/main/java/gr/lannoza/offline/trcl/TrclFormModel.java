/*
 * Holds a form's data as the evaluator's element tree and exposes it through FormModel,
 * translating between element identifiers and evaluator elements. It registers itself as an
 * element listener on the evaluator. Each element change sets the changed flag, is traced with
 * display-formatted old and new values, and is forwarded to form model listeners as a
 * TrclFormModelEvent. Writes go through setElementValue, which accepts only identifiers created by
 * its TrclIdentifierFactory and runs an element validator before setting the value. The error
 * handler must be set before any element changes, because change handling and the null checks
 * report through it.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementEvent;
import gr.lannoza.calc.runtime.ElementListener;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.ElementValidatorFactory;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementIdentifierFactory;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.ElementValidator;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormModelEvent;
import gr.lannoza.offline.forms.FormModelListener;

import java.math.BigDecimal;
import java.text.Format;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

/**
 * This class implements {@link FormModel} interface. It acts as the editor's
 * internal data representation during run time. It is responsible for managing
 * form data.
 */
public final class TrclFormModel implements FormModel, ElementListener {

	/**
	 * Helper method that merges the given form data into the given model.
	 * Data may be null.
	 * 
	 * @see TrclForm
	 */
	static void mergeForm(TrclFormModel model, Element f) {
		// A null model is rejected but null data is a no-op. Data that is not a form record is
		// refused before anything is merged.
		if (model == null)
			throw new NullPointerException();
		if (f == null)
			return;
		if (f.isFormRecord() == false)
			throw new IllegalArgumentException();
		mergeElement(model.eval, f);
	}

	/**
	 * Walks the source tree depth first and copies each non-null datum value into the evaluator
	 * element that has the same full name. Null source values are skipped, so the target keeps its
	 * current value, for example a default.
	 */
	private static void mergeElement(TrclEvaluator te, Element e) {
		assert te != null;
		assert e != null;
		// The three checks are independent ifs, not else-ifs, so an element that reports more than
		// one kind is handled by each matching branch.
		if (e.isArray()) {
			// Arrays are walked up to their current length property, so only items present in the
			// source are merged.
			int len = e.prop("length").asNumeric().intValue();
			for (int j = 0; j < len; j++) {
				Element s = e.item(j);
				mergeElement(te, s);
			}
		}
		if (e.isRecord()) {
			for (Element n : e.elements()) {
				mergeElement(te, n);
			}
		}
		if (e.isDatum()) {
			Object v = e.getValue();
			if (v == null)
				return;
			Element ee = te.getFormElement(e.toFullName());
			ee.setValue(v);
		}
	}

	/**
	 * Instantiates the form model. Use this to create the actual
	 * <code>TrclFormModel</code> object.
	 * 
	 * @param eval
	 *            the evaluator instance that holds the particular form.
	 */
	public TrclFormModel(TrclEvaluator eval) {
		// The evaluator must already hold a form record. The model's name is that record's
		// canonical id.
		if (eval == null)
			throw new NullPointerException();
		this.eval = eval;
		formElement = eval.getForm();
		if (formElement == null)
			throw new NullPointerException();
		if (formElement.isFormRecord() == false)
			throw new IllegalArgumentException();
		formId = formElement.canonicalId();
		idfac = new TrclIdentifierFactory(eval);
		// From here on, every change the evaluator reports on its elements reaches elementChanged.
		eval.addElementListener(this);
	}

	private final TrclIdentifierFactory idfac;

	private final TrclEvaluator eval;
	
	private final Element formElement;
	
	private final String formId;

	String namespace() {
		return eval.namespace();
	}
	
	String batchElementName() {
		return eval.batchElementName();
	}

	Element getFormElement() {
		return eval.getForm();
	}

	public Element getElement(ElementIdentifier eid) {
		String n = eid.name();
		return eval.getFormElement(n);
	}

	public void elementChanged(ElementEvent evt) {
		// Any element change marks the model as changed, including changes made by calculation,
		// until reset() clears the flag.
		changed = true;
		Element e = evt.source();
		Object nval = evt.newValue();
		Object oval = evt.oldValue();
		if (e == null)
			errorHandler.fatal(new NullPointerException("evt.source()==null"));
		Format format = FormatFactory.makeDisplayFormat(e);
		String msg = TaxFormResources.GLOBALS.getString("app.log.intchg");
		String o = format.format(oval);
		// An empty formatted value is replaced by a resource message so the trace line never shows
		// a blank.
		if ("".equals(o))
			o = TaxFormResources.GLOBALS.getString("app.log.nothing");
		String n = format.format(nval);
		if ("".equals(n))
			n = TaxFormResources.GLOBALS.getString("app.log.nothing");
		errorHandler.trace(msg, e.toFullName(), o, n);
		try {
			// The full element name must be registered with the identifier factory. An unknown
			// name raises ParseException, which is reported as fatal, and listeners are not
			// notified.
			ElementIdentifier id = idfac.getElementIdentifier(e.toFullName());
			FormModelEvent fevt = new TrclFormModelEvent(id, nval, oval);
			elementValueChanged(fevt);
		} catch (ParseException x) {
			errorHandler.fatal(x);
		}
	}

	private final EventListenerList listenerList = new EventListenerList();

	private FormErrorHandler errorHandler;

	private boolean changed = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#addFormModelListener(gr.lannoza.
	 * offline.forms.FormModelListener)
	 */
	@Override
	public void addFormModelListener(FormModelListener fml) {
		// Listeners are compared with equals against those already registered, so adding the same
		// listener twice has no effect.
		List<FormModelListener> els = Arrays.asList(listenerList
				.getListeners(FormModelListener.class));
		if (els.contains(fml))
			return;
		listenerList.add(FormModelListener.class, fml);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#removeFormModelListener(gr.
	 * lannoza.offline.forms.FormModelListener)
	 */
	@Override
	public void removeFormModelListener(FormModelListener fml) {
		listenerList.remove(FormModelListener.class, fml);
	}

	/**
	 * Notifies the registered listeners, last registered first.
	 */
	public void elementValueChanged(FormModelEvent e) {
		Object[] listeners = listenerList.getListenerList();
		// EventListenerList stores pairs of class and listener in one array, so the walk steps by
		// two from the last pair.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == FormModelListener.class) {
				FormModelListener fml = (FormModelListener) listeners[i + 1];
				fml.elementValueChanged(e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#changed()
	 */
	@Override
	public boolean changed() {
		return changed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#elementIdentifiers()
	 */
	@Override
	public Collection<ElementIdentifier> elementIdentifiers() {
		// Returns a read-only view of the datum identifiers collected when the factory walked the
		// form.
		return idfac.getDataElementIdetifiers();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#exists(gr.lannoza.offline.forms
	 * .ElementIdentifier)
	 */
	@Override
	public boolean exists(ElementIdentifier id) {
		// The factory throws instead of returning null, so this is true exactly when the name is
		// registered and false otherwise.
		try {
			return null != getIdentifierFactory().getElementIdentifier(
					id.name());
		} catch (ParseException x) {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getBypassModel()
	 */
	@Override
	public FormModel getBypassModel() {
		throw new UnsupportedOperationException("Not supported.");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gr.lannoza.offline.forms.FormModel#getElementAttributes(gr.lannoza.offline
	 * .forms.ElementIdentifier)
	 */
	@Override
	public Map<String, String> getElementAttributes(ElementIdentifier id) {
		if (id == null)
			errorHandler.fatal(new NullPointerException("id==null"));
		Element e = eval.getFormElement(id.name());
		if (e == null)
			errorHandler.fatal(new NullPointerException("element==null"));
		Map<String, String> map = new HashMap<String, String>();
		// The map always has "eid" set to the full element name. Each direct property, skipping
		// nested property groups, is added under its id, with null values stored as "".
		map.put("eid", e.toFullName());
		for (Element p : e.properties()) {
			if (!p.isProperties()) {
				if (p.isProperty()) {
					Object pv = p.getValue();
					map.put(p.id(), pv == null ? "" : pv.toString());
				}
			}
		}
		// Datum elements also get a "type" entry: numeric, boolean (for ternary), string or date.
		// An element-defined property already named "type" is reported as fatal.
		if (e.isDatum()) {
			String t = null;
			if (e.isNumeric())
				t = "numeric";
			else if (e.isTernary())
				t = "boolean";
			else if (e.isString())
				t = "string";
			else if (e.isDate())
				t = "date";
			else
				errorHandler.fatal(new AssertionError(e
						+ " has unsupported type."));
			if (map.containsKey("type"))
				errorHandler
						.fatal(new AssertionError(
								"type property has been previously defined."));
			map.put("type", t);
		}
		return map;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getElementClass(gr.lannoza.offline
	 * .forms.ElementIdentifier)
	 */
	@Override
	public Class<?> getElementClass(ElementIdentifier id) {
		if (id == null)
			errorHandler.fatal(new NullPointerException("id == null"));
		Element e = eval.getFormElement(id.name());
		if (e == null)
			errorHandler.fatal(new NullPointerException("element == null"));
		// Maps element kinds to Java classes: numeric to BigDecimal, ternary to Boolean, string to
		// String, date to Date. Any other kind maps to Element.
		if (e.isNumeric())
			return BigDecimal.class;
		else if (e.isTernary())
			return Boolean.class;
		else if (e.isString())
			return String.class;
		else if (e.isDate())
			return Date.class;
		else
			return Element.class;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getElementValue(gr.lannoza.offline
	 * .forms.ElementIdentifier)
	 */
	@Override
	public Object getElementValue(ElementIdentifier id) {
		Element e = eval.getFormElement(id.name());
		return e.getValue();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getErrorHandler()
	 */
	@Override
	public FormErrorHandler getErrorHandler() {
		return errorHandler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getIdentifierFactory()
	 */
	@Override
	public ElementIdentifierFactory getIdentifierFactory() {
		return idfac;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#getName()
	 */
	@Override
	public String getName() {
		return formId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gr.lannoza.offline.forms.FormModel#isAssignable(gr.lannoza.offline.forms
	 * .ElementIdentifier, java.lang.Object)
	 */
	@Override
	public boolean isAssignable(ElementIdentifier id, Object val) {
		// Checks a value against the validator for the element without assigning it.
		return getElementValidator(id).check(val);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#reset()
	 */
	@Override
	public void reset() {
		changed = false;
	}

	public ElementValidator getElementValidator(ElementIdentifier id) {
		if (id == null)
			errorHandler.fatal(new NullPointerException("id == null"));
		Element e = eval.getFormElement(id.name());
		if (e == null)
			errorHandler.fatal(new NullPointerException("element == null"));
		return ElementValidatorFactory.makeValidator(id, e);
	}

	private boolean _setElementValue(ElementIdentifier id, Object val)
			throws ElementValidationException {
		if (id == null)
			errorHandler.fatal(new NullPointerException("id == null"));
		// Only identifiers the factory created are accepted. The check scans every stored
		// identifier, not a keyed lookup.
		if (idfac.isValidIdentifier(id)) {
			ElementValidator valer = getElementValidator(id);
			// The validator throws ElementValidationException for an unacceptable value, in which
			// case the element is left untouched.
			valer.validate(val);
			Element e = eval.getFormElement(id.name());
			if (e == null)
				errorHandler.fatal(new NullPointerException("element == null"));
			// The return value is whatever the element's setValue reports. A successful set
			// reaches listeners through the evaluator's element event, not from here.
			return e.setValue(val);
		}
		String emsg = "";
		// An identifier unknown to the factory is rejected with an empty message.
		throw new ElementValidationException(id, val, emsg);
	}

	/**
	 * Immutable carrier of one change: the identifier, new value and old value. It reports the
	 * enclosing model as its source.
	 */
	public final class TrclFormModelEvent implements FormModelEvent {
		public TrclFormModelEvent(ElementIdentifier id, Object val, Object old) {
			super();
			this.id = id;
			this.val = val;
			this.old = old;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see gr.lannoza.offline.forms.FormModelEvent#formModel()
		 */
		@Override
		public FormModel formModel() {
			return TrclFormModel.this;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see gr.lannoza.offline.forms.FormModelEvent#id()
		 */
		@Override
		public ElementIdentifier id() {
			return id;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see gr.lannoza.offline.forms.FormModelEvent#newValue()
		 */
		@Override
		public Object newValue() {
			return val;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see gr.lannoza.offline.forms.FormModelEvent#oldValue()
		 */
		@Override
		public Object oldValue() {
			return old;
		}

		private final ElementIdentifier id;

		private final Object val;

		private final Object old;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gr.lannoza.offline.forms.FormModel#setElementValue(gr.lannoza.offline
	 * .forms.ElementIdentifier, java.lang.Object)
	 */
	@Override
	public boolean setElementValue(ElementIdentifier id, Object val)
			throws ElementValidationException {
		return _setElementValue(id, val);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gr.lannoza.offline.forms.FormModel#setErrorHandler(gr.lannoza.offline
	 * .forms.FormErrorHandler)
	 */
	@Override
	public void setErrorHandler(FormErrorHandler handler) {
		errorHandler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModel#clear()
	 */
	@Override
	public void clear() {
		// reset() runs after the tree is cleared, so the model reports unchanged even if clearing
		// raised change events.
		formElement.clear();
		reset();
	}
}
