/*
 * Loads a saved form from an XML stream into the form's model and returns that same TrclForm.
 * readForm decodes the input as UTF-8 and builds a namespace-aware DOM through an identity
 * Transformer. It then requires exactly one element named after the form's canonical id in the
 * model namespace. addSubTree walks that element in step with the model's element tree: records
 * match children by lowered tag name, array rows match by the order of element children, and each
 * datum's text is parsed with a display format and set as its value.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.offline.DefaultErrorHandler;
import gr.lannoza.offline.formatting.FormatFactory;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Format;
import java.text.ParseException;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a form from an XML document.
 *
 */
class TrclXmlReader implements FormReader {

	private final FormErrorHandler errorHandler;
	private final TrclForm frm;
	private final TrclFormModel model;
	private final String namespace;
	private final String docName;

	TrclXmlReader(FormErrorHandler handler, TrclForm frm) {
		// A null handler is replaced by a DefaultErrorHandler.
		this.errorHandler = handler == null ? new DefaultErrorHandler(): handler;
		this.frm = frm;
		this.model = frm.getModel();
		this.namespace = model.namespace();
		this.docName = model.getFormElement().canonicalId();
	}

	public Form readForm(InputStream in) throws IOException {
		if (in == null) {
			errorHandler.fatal(new NullPointerException());
		}
		Document dom = readDocument(in);
		// Matching is by namespace and local name anywhere in the document, so the form element
		// may sit inside a wrapper; zero matches and several matches are both reported as an
		// invalid form.
		NodeList nl = dom.getElementsByTagNameNS(namespace, docName);
		if (nl == null) {
			errorHandler.fatal(new AssertionError("Invalid form: " + docName));
		}
		if (nl.getLength() != 1) {
			errorHandler.fatal(new AssertionError("Invalid form: " + docName));
		}

		Node n = nl.item(0);
		addSubTree(model.getFormElement(), n);

		return frm;
	}
	
	/**
	 * Recurses in step with the model, so r and n must describe the same element; non-element
	 * children such as text are skipped for records and arrays.
	 */
	private void addSubTree(Element r, Node n) {
		if (r.isRecord()) {
			NodeList children = n.getChildNodes();
			int ccnt = children.getLength();
			for (int i = 0; i < ccnt; i++) {
				n = children.item(i);
				short nodeType = n.getNodeType();
				Node node = n;
				if(nodeType == Node.ELEMENT_NODE){
					// Tag names pass through Strings.lower before the field lookup; a tag with no
					// matching field goes to the fatal handler.
					String f = Strings.lower(n.getNodeName());
					Element e = r.field(f);
					if(e == null){
						frm.getErrorHandler().fatal(new AssertionError("Field " + f + " of record " + r.toFullName() + " is null"));
					}
					addSubTree(e, n);
				}
			}
		} else if (r.isArray()) {
			NodeList children = n.getChildNodes();
			int ccnt = children.getLength();
			// j counts only element children: it advances with i but is stepped back for each
			// non-element node, so children text, row, text, row map the two rows to items 0 and
			// 1.
			int i = 0, j = 0;
			for (; i < ccnt; i++, j++) {
				n = children.item(i);
				short nodeType = n.getNodeType();
				Node node = n;
				if(nodeType != Node.ELEMENT_NODE) {
					j--;
				}else{
					Element e = r.item(j);
					addSubTree(e, n);
				}
			}
		} else if (r.isDatum()) {
			String s = n.getTextContent();
			// Text is parsed with the display format for locale en_US with variant xml, so the
			// file's values must match that format; a parse failure goes to the form's fatal
			// handler.
			Format f = FormatFactory.makeDisplayFormat(r, new Locale("en", "US", "xml"));
			try{
				Object val = f.parseObject(s);
				r.setValue(val);
			}catch (ParseException x) {
				frm.getErrorHandler().fatal(x);
			}
		}
	}

	private Document readDocument(InputStream in) throws IOException {
		Document dom = null;

		DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed so that getElementsByTagNameNS in readForm can match by
		// namespace.
		fac.setNamespaceAware(true);
		try {
			DocumentBuilder bdr = fac.newDocumentBuilder();
			dom = bdr.newDocument();
		} catch (ParserConfigurationException e) {
			errorHandler.fatal(e);
		}
		InputStreamReader osr = null;
		try {
			osr = new InputStreamReader(in, "UTF-8");
			TransformerFactory tf = TransformerFactory.newInstance();
			// no external DTDs or stylesheets while parsing the input
			tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
			Transformer t = tf.newTransformer();
			// An identity Transformer parses the character stream into the empty Document; the
			// bytes are already decoded as UTF-8 by the reader.
			t.transform(new StreamSource(new BufferedReader(osr, 1024)), new DOMResult(dom));
		} catch (Exception e) {
			errorHandler.fatal(e);
		} finally {
			// Closing the reader also closes the caller's stream; any error from close is ignored.
			try {
				osr.close();
			} catch (Exception e) {
			}
		}
		return dom;
	}

}
