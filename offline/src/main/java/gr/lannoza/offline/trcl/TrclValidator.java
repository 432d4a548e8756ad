/*
 * Checks a filled-in form in two passes and records each failure with ErrorManager. First,
 * validate attaches an anonymous listener to the TrclEvaluator and runs the evaluator's rule
 * checks. Each failing event becomes a TrclValidationException over that rule's fields, with index
 * keys replaced for indexed events. Then validate walks the form's element tree with
 * ElementValidator, which checks required data, records and array row counts bottom-up and merges
 * child results into a Status. The result is true only when the tree walk is valid and no listener
 * event failed; hasError is the state the listener and validate share. StructureValidator holds a
 * parallel walk that checks an element tree against an XML DOM through XPath.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.calc.runtime.TrclValidationEvent;
import gr.lannoza.calc.runtime.TrclValidationIndexedEvent;
import gr.lannoza.calc.runtime.TrclValidationListener;
import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormValidator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Performs two subtasks: First uses a {@link TrclValidationListener} to decide
 * on the truth of the assertions in the form definition that are the basis for
 * most of the validation. It then asks an {@link ElementValidator} to decide on
 * the truth of formal assertions like Mandatory Fields. It returns the result
 * of the validation as a conjunction of these subtasks.
 * 
 */
public class TrclValidator implements FormValidator {

	private final boolean trace;
	private final FormErrorHandler errorHandler;
	private final TrclFormModel model;
	private final TrclForm form;
	private final TrclEvaluator eval;
	/**
	 * Set by registerValidationFailure when a rule event fails, and cleared at the start of each
	 * validate call, so concurrent validate calls on one instance would share it.
	 */
	private boolean hasError;

	public TrclValidator(TrclForm form, TrclFormModel model, TrclEvaluator eval, FormErrorHandler eh) {
		// Tracing is switched on by the mere presence of the val.trace system property, whatever
		// its value.
		String traceProp = System.getProperty("val.trace");
		this.trace = traceProp != null;
		this.eval = eval;
		this.errorHandler = eh;
		this.model = model;
		this.form = form;
	}

	public boolean validate() {
		// Cleared first so that a failure from an earlier call does not carry into this result.
		hasError = false;
		try {
			TrclValidationListener tvl = new TrclValidationListener() {
				public void handleValidationEvent(TrclValidationEvent evt) {
					// Only failing events are reported; valid ones fall through with no effect.
					if (!evt.isValid()) {
						String ruleId = evt.ruleId();
						if (evt instanceof TrclValidationIndexedEvent) {
							TrclValidationIndexedEvent ievt = (TrclValidationIndexedEvent) evt;
							List<String> resolved = new ArrayList<String>();
							// Each key of the event's indices map is replaced textually, at every
							// occurrence, by its integer value; for example, with indices {i=3},
							// each i in a field name becomes 3 before the name is reported.
							List<String> fields = TrclValidationHelper.getValidationFields(form, ruleId);
							for (String f : fields) {
								for (Map.Entry<String, Integer> ent : ievt.indices().entrySet()) {
									f = f.replace(ent.getKey(), ent.getValue().toString());
								}
								resolved.add(f);
							}
							registerValidationFailure(ruleId, resolved);
						} else {
							registerValidationFailure(ruleId, TrclValidationHelper.getValidationFields(form, ruleId));
						}
					}
				}
			};
			// The listener is attached only around eval.validate and removed in finally, so it
			// does not stay registered after this call, even when validation throws.
			eval.addValidationListener(tvl);
			try {
				eval.validate();
			} finally {
				eval.removeValidationListener(tvl);
			}
			
			// The second pass starts at the model's form element; its messages are added to
			// ErrorManager only after the whole tree is walked, because an empty optional parent
			// may still discard its children's messages.
			ElementValidator sv = new ElementValidator(form);
			ElementValidator.Status sts = sv.validateDefinition(model.getFormElement());
			
			for(TrclValidationException x:sts.exceptions) {
				ErrorManager.addValidationException(x);
			}
			// Both passes must succeed; rule failures have already been added to ErrorManager
			// through the listener.
			return sts.isValid && !hasError;
		} catch (Throwable x) {
			form.getErrorHandler().fatal(x);
		}
		return false;
	}

	/**
	 * Marks the current validate run as failed and records one exception naming the rule and its
	 * resolved field names.
	 */
	public void registerValidationFailure(String ruleId, List<String> fields, Object ... params) {
		hasError = true;
		ErrorManager.addValidationException(new TrclValidationException(form, ruleId, fields));
	}

	/**
	 * Parses a decimal int, so "12" gives 12; null gives -1, and a non-numeric string raises an
	 * AssertionError instead of returning a value.
	 */
	private static int strToInt(String s) {
		if (s != null) {
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException ex) {
				throw new AssertionError(ex);
			}
		}
		return -1;
	}
	
	/**
	 * Walks the element tree bottom-up, returning a Status per element instead of reporting
	 * directly, so that a parent can discard or extend its children's messages.
	 */
	private class ElementValidator {
		final TrclForm form;
		final TrclFormModel model;
		
		ElementValidator(TrclForm form) {
			this.form = form;
			this.model = form.getModel();
		}

		/**
		 * isValid means the element and everything under it pass; isEmpty means no datum below
		 * holds a value, where virtual and null data count as empty; exceptions are the messages
		 * collected so far.
		 */
		class Status {
			boolean isValid;
			boolean isEmpty;
			List<TrclValidationException> exceptions = new LinkedList<TrclValidationException>();
		}
		
		private Status validateRecord(Element record) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (record.isRecord());

			// Both flags start true, so a record with no fields is valid and empty.
			boolean sts = true;
			boolean empty = true;
			List<TrclValidationException> exceptions = new LinkedList<TrclValidationException>();
			// Every child is visited even after one fails, so all messages from the subtree are
			// collected.
			for (Element d : record.elements()) {
				Status r = validateDefinition(d);
				sts &= r.isValid;
				empty &= r.isEmpty;
				exceptions.addAll(r.exceptions);
			}
			// An empty optional record drops every message from its children and counts as
			// valid.
			if(empty && record.isOptional()){
				exceptions.clear();
				sts = true;
			}else if(empty && ! record.isOptional() && ! record.isFormRecord()){
				// The form itself has no identifier; its required children report themselves.
				ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(record.toFullName());
				String nice = form.getNiceName(eid);
				// The children's own messages, such as val.err.reqfld, stay in the list, and the
				// block message is added next to them with the record's display name as its
				// parameter.
				exceptions.add(new TrclValidationException(form, "val.err.reqblk", Collections.singletonList(record.toFullName()), nice));
				sts = false;
			}
			
			Status ret = new Status();
			ret.isValid = sts;
			ret.isEmpty = empty;
			ret.exceptions.addAll(exceptions);

			return ret;
		}

		private Status validateArrayAttributes(final Element array) {
			Status sts = new Status();
			sts.isValid = true;
			sts.isEmpty = false;
			return sts;
			
		}
		
		private Status validateArray(Element array) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (array.isArray());

			// len is the current row count taken from the length property; minoccurs defaults to 1
			// when absent, and extent gives the upper bound.
			int len = array.prop("length").asNumeric().intValue();
			Element pmin = array.prop("minoccurs");
			Element pmax = array.prop("extent");
			int min = 1;
			if (pmin != null) {
				min = pmin.asNumeric().intValue();
			}
			if (pmax == null) {
				form.getErrorHandler().fatal(new AssertionError("pmax == null"));
			}
			int max = pmax.asNumeric().intValue();
			boolean valid = true;
			boolean empty = true;
			List<TrclValidationException> exceptions = new LinkedList<TrclValidationException>();
			// Only the first len items are validated.
			for (int j = 0; j < len; j++) {
				Element e = array.item(j);
				Status r = validateDefinition(e);
				valid &= r.isValid;
				empty &= r.isEmpty;
				exceptions.addAll(r.exceptions);
			}
			
			ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(array.toFullName());
			String nice = form.getNiceName(eid);
			
			// The branches are exclusive and checked in this order, so an empty required array
			// reports only val.err.reqrows and never val.info.arrmin. For example, with minoccurs
			// 2 and extent 5, one filled row gives arrmin with 2, six filled rows give arrmax with
			// 5, and len 0 counts as empty.
			if(empty && array.isOptional()){
				exceptions.clear();
				valid = true;
			}else if(empty && ! array.isOptional()){
				exceptions.add(new TrclValidationException(form, "val.err.reqrows", Collections.singletonList(array.toFullName()), nice));
				valid = false;
			}else if(min > len){
				exceptions.add(new TrclValidationException(form, "val.info.arrmin", Collections.singletonList(array.toFullName()), nice, min));
				valid = false;
			}else if(len > max){
				exceptions.add(new TrclValidationException(form, "val.info.arrmax", Collections.singletonList(array.toFullName()), nice, max));
				valid = false;
			}

			Status retSts = new Status();
			retSts.isValid = valid;
			retSts.isEmpty = empty;
			retSts.exceptions.addAll(exceptions);
			
			return retSts;
		}

		private Status validateDatum(Element datum) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (datum.isDatum());
			
			Status retSts = new Status();

			// Virtual data are skipped: they count as empty and valid.
			if (datum.isVirtual()) {
				retSts.isEmpty = true;
				retSts.isValid = true;
				return retSts;
			}

			Object val = datum.getValue();
			// A required ternary datum with no value is set to FALSE in the model as a side effect
			// of validation, and it still counts as empty and valid.
			if (datum.isTernary() && !datum.isOptional() && (val == null)) {
				ElementIdentifier eid = model.getIdentifierFactory().getElementIdentifier(datum.toFullName());
				model.setElementValue(eid, Boolean.FALSE);

				retSts.isEmpty = true;
				retSts.isValid = true;
				return retSts;
			}
			// Any other required datum without a value fails with val.err.reqfld; it still counts
			// as empty, so an enclosing optional record or array can discard the message.
			if (!datum.isOptional() && val == null) {
				ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(datum.toFullName());
	
				String nice = form.getNiceName(eid);

				retSts.exceptions.add(new TrclValidationException(form, "val.err.reqfld", Collections.singletonList(datum.toFullName()), nice));
				retSts.isEmpty = true;
				retSts.isValid = false;
				return retSts;
			}

			// An optional datum is empty only when null; any non-null value makes it non-empty.
			if (val == null) {
				retSts.isEmpty = true;
				retSts.isValid = true;
				return retSts;
			} else {
				retSts.isEmpty = false;
				retSts.isValid = true;
				return retSts;
			}
			
		}

		/**
		 * Dispatches on element kind, testing datum before array and record; any other kind throws
		 * an AssertionError, which validate passes to the fatal handler.
		 */
		Status validateDefinition(Element def) throws XPathExpressionException, ElementValidationException, ParseException {
			if (def.isDatum()) {
				return validateDatum(def);
			} else if (def.isArray()) {
				return validateArray(def);
			} else if (def.isRecord()) {
				return validateRecord(def);
			} else {
				throw new AssertionError(def + " is not supported");
			}
		}
	}

	/**
	 * Checks an element tree against a DOM document instead of the model's values; it adds each
	 * failure straight to ErrorManager and returns a plain boolean.
	 */
	private class StructureValidator {
		final TrclForm form;
		final TrclFormModel model;
		final Document doc;
		final XPath xpath;

		StructureValidator(TrclForm form, Document doc) {
			this.form = form;
			this.model = form.getModel();
			this.doc = doc;
			xpath = getXPath();
		}

		private XPath getXPath() {
			XPathFactory xpf = XPathFactory.newInstance();
			XPath xp = xpf.newXPath();

			// Only the empty prefix and ns resolve, and ns maps to the model namespace used by
			// every step that elementToXpathExpr builds; any other lookup throws AssertionError.
			xp.setNamespaceContext(new NamespaceContext() {
				public String getNamespaceURI(String prefix) {
					if (prefix == null || prefix.equals("")) {
						return "";
					} else if (prefix.equals("ns")) {
						return model.namespace();
					} else {
						throw new AssertionError();
					}
				}

				public String getPrefix(String namespaceURI) {
					throw new AssertionError();
				}

				public Iterator getPrefixes(String namespaceURI) {
					throw new AssertionError();
				}
			});

			return xp;
		}

		private boolean validateRecord(Element record) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (record.isRecord());

			String expr = elementToXpathExpr(record);
			Node node = (Node) xpath.evaluate(expr, doc, XPathConstants.NODE);
			// A missing record node is accepted only when the record is optional; otherwise one
			// val.err.reqblk is reported and its fields are not visited.
			if (node == null) {
				if(record.isOptional()){
					return true;
				}
				ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(record.toFullName());
				String nice = form.getNiceName(eid);
				
				ErrorManager.addValidationException(new TrclValidationException(form, "val.err.reqblk", Collections.singletonList(record.toFullName()), nice));
				return false;
			}

			boolean sts = true;
			for (Element d : record.elements()) {
				sts &= validateDefinition(d);
			}
			return sts;
		}

		/**
		 * Compares each row element's toBeDeleted and rowIndex attributes with the array's
		 * toBeDeleted, minIndex and maxIndex model attributes; every mismatch goes to the fatal
		 * handler, and the returned value is always true.
		 */
		private boolean validateArrayAttributes(NodeList rows, final Element array) {
			ElementIdentifier eid = null;
			try {
				eid = model.getIdentifierFactory().getElementIdentifier(array.toFullName());
			} catch (ParseException x) {
				form.getErrorHandler().fatal(x);
			}
			assert (eid != null);
			Map<String, String> attrs = model.getElementAttributes(eid);
			String delVal = null;
			int rowMin = -1;
			int rowMax = -1;
			boolean sts = true;

			if (attrs.containsKey("toBeDeleted")) {
				delVal = attrs.get("toBeDeleted");
			}
			if (attrs.containsKey("minIndex")) {
				String min = attrs.get("minIndex");
				rowMin = strToInt(min);
				if (-1 == rowMin) {
					errorHandler.fatal(new AssertionError("Invalid row min index: " + rowMin));
				}
			}
			if (attrs.containsKey("maxIndex")) {
				String max = attrs.get("maxIndex");
				rowMax = strToInt(max);
				if (-1 == rowMax) {
					errorHandler.fatal(new AssertionError("Invalid row max index: " + rowMax));
				}
			}
			int cnt = rows.getLength();
			// lstIndex enforces strictly increasing rowIndex values: rows 0, 2, 5 pass, while a 2
			// followed by another 2 or by a 1 is reported.
			int lstIndex = -1;
			for (int i = 0; i < cnt; i++) {
				Node n = rows.item(i);
				if (n instanceof org.w3c.dom.Element) {
					org.w3c.dom.Element e = (org.w3c.dom.Element) n;
					// has toBeDeleted
					if (null != delVal) {
						String val = e.getAttribute("toBeDeleted");
						if (!delVal.equals(val)) {
							errorHandler.fatal(new AssertionError("toBeDeleted: " + array.toFullName() + " (" + val + " != " + delVal + ")"));
						}
					}
					// has rowIndex 
					if (e.hasAttribute("rowIndex")) {
						String val = e.getAttribute("rowIndex");
						int idx = strToInt(val);
						if (idx == -1) {
							errorHandler.fatal(new AssertionError(val + " is not a valid rowIndex for array " + array.toFullName()));
						}
						
						if (rowMin >= 0) {
							if (idx < rowMin) {
								errorHandler.fatal(new AssertionError("OOB rowMin: " + array.toFullName() + " (" + idx + " < " + rowMin + ")"));
							}
						} else {
							errorHandler.fatal(new AssertionError("Invalid minIndex field in form definition for array " + array.toFullName()));
						}
						
						if (rowMax >= 0) {
							if (idx > rowMax) {
								errorHandler.fatal(new AssertionError("OOB rowMax: " + array.toFullName() + " (" + idx + " > " + rowMax + ")"));
							}
						} else {
							errorHandler.fatal(new AssertionError("Invalid maxIndex field in form definition for array " + array.toFullName()));
						}
						
						if (idx <= lstIndex) {
							errorHandler.fatal(new AssertionError("OOB row order: " + array.toFullName() + " (" + idx + " <= " + lstIndex + ")"));
						}
						lstIndex = idx;
					} else {
						// Rows without rowIndex are accepted only when neither bound is positive,
						// for example minIndex 0 with maxIndex absent.
						if (rowMin > 0 || rowMax > 0) {
							errorHandler.fatal(new AssertionError("Row does not have required attribute rowIndex for array " + array.toFullName()));
						}
					}
				}
			}
			return sts;
		}

		private boolean validateArray(Element array) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (array.isArray());

			// Optional arrays are skipped entirely, including all of their rows.
			if (array.isOptional()) {
				return true;
			}
			String expr = elementToXpathExpr(array);
			NodeList children = (NodeList) xpath.evaluate(expr, doc, XPathConstants.NODESET);

			Element pmin = array.prop("minoccurs");
			Element pmax = array.prop("extent");
			int min = 1;
			if (pmin != null) {
				min = pmin.asNumeric().intValue();
			}
			if (pmax == null) {
				form.getErrorHandler().fatal(new AssertionError("pmax == null"));
			}
			int max = pmax.asNumeric().intValue();

			if (children != null) {
				int cnt = children.getLength();
				if (cnt < min) {
					// The message names the first leaf datum under item 0, reached by following
					// item(0) through nested arrays and records, while the display name is the
					// array's.
					Element m = array.item(0);
					while (m.isArray() || m.isRecord()) {
						m = m.item(0);
					}
					ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(array.toFullName());
					String nice = form.getNiceName(eid);
					ErrorManager.addValidationException(new TrclValidationException(form, "val.info.arrmin",
							Collections.singletonList(m.toFullName()), nice, min));
					return false;
				}
				if (cnt > max) {
					ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(array.toFullName());
					String nice = form.getNiceName(eid);
					ErrorManager.addValidationException(new TrclValidationException(form, "val.info.arrmax",
							Collections.singletonList(array.toFullName()), nice, max));
					return false;
				}
				boolean sts = true;
				sts &= validateArrayAttributes(children, array);
				// Only the first cnt model items are checked, matching the number of rows found in
				// the document.
				for (int j = 0; j < cnt; j++) {
					Element child = array.item(j);
					sts &= validateDefinition(child);
				}
				return sts;
			} else {
				if (0 != min) {
					ElementIdentifier eid = form.getModel().getIdentifierFactory().getElementIdentifier(array.toFullName());
					String nice = form.getNiceName(eid);
					ErrorManager.addValidationException(new TrclValidationException(form, "val.err.reqrows",
							Collections.singletonList(array.toFullName()), nice));
					return false;
				}
			}
			return true;
		}

		private boolean validateDatum(Element datum) throws XPathExpressionException, ElementValidationException, ParseException {
			assert (datum.isDatum());

			if (datum.isVirtual()) {
				return true;
			}
			// Only required data are looked up; a missing ternary datum is set to FALSE in the
			// model instead of failing.
			if (!datum.isOptional()) {
				String expr = elementToXpathExpr(datum);
				ElementIdentifier eid = model.getIdentifierFactory().getElementIdentifier(datum.toFullName());
				Node n = (Node) xpath.evaluate(expr, doc, XPathConstants.NODE);
				if (n != null) {
					return true;
				}

				if (!datum.isTernary()) {
					String nice = form.getNiceName(eid);
					ErrorManager.addValidationException(new TrclValidationException(form, "val.err.reqfld",
							Collections.singletonList(datum.toFullName()), nice));
					return false;
				}
				model.setElementValue(eid, Boolean.FALSE);
			}
			return true;
		}

		boolean validateDefinition(Element def) throws XPathExpressionException, ElementValidationException, ParseException {
			if (def.isDatum()) {
				return validateDatum(def);
			} else if (def.isArray()) {
				return validateArray(def);
			} else if (def.isRecord()) {
				return validateRecord(def);
			} else {
				throw new AssertionError(def + " is not supported");
			}
		}

		/**
		 * Builds an absolute path of the batch element, then the form's canonical id, then one ns:
		 * step per dot-separated part of the full name, with each [ turned into a zero-based
		 * position test; for example, the part a[2] becomes ns:a[position()-1=2], the third a.
		 */
		private String elementToXpathExpr(Element e) {
			StringBuilder expr = new StringBuilder();

			expr.append("/ns:");
			expr.append(model.batchElementName());
			expr.append("/ns:");
			expr.append(model.getFormElement().canonicalId());
			String ename = e.toFullName();
			StringTokenizer st = new StringTokenizer(ename, ".");
			while (st.hasMoreTokens()) {
				String s = st.nextToken().replace("[", "[position()-1=");
				expr.append("/ns:").append(s);
			}

			return expr.toString();
		}
	}
}
