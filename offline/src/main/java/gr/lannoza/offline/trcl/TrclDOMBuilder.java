package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.offline.formatting.FormatFactory;

import java.math.BigDecimal;
import java.text.Format;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*package*/ class TrclDOMBuilder {
  private final TrclFormModel model;
  private final String namespace;
  private final String batchTagName;

  private TrclDOMBuilder(TrclFormModel model) {
    this.model = model;
    this.namespace = model.namespace();
    this.batchTagName = model.batchElementName();
  }

  private boolean hasChildren(Node n) {
    NodeList nl = n.getChildNodes();
    int cnt = nl.getLength();
    String txt = n.getTextContent();
    if(cnt == 0 && (txt == null || "".equals(txt.trim()))) {
      return false;
    }
    return true;
  }

  /**
   * It is possible to have blank records or blanks array elements, e.g., elements with no datum descendants.
   * This methods removes elements with no children, or recursively elements whose children have no children.
   * It returns true if the given node is left without children.
   */

  private boolean trimChildren(Node n) {
    NodeList nl = n.getChildNodes();
    int cnt = nl.getLength();
    Set<Node> delNodes = new HashSet<Node>();
    for(int i = cnt-1; i >= 0; i--) {
      Node e = nl.item(i);
      if(e.getNodeType() != Node.ELEMENT_NODE)  {
        continue;
      }
      if(false == hasChildren(e)) {
        delNodes.add(e);
      }
      else if(trimChildren(e)) {
        delNodes.add(e);
      }
    }
    for(Node e : delNodes) {
      n.removeChild(e);
    }
    return !hasChildren(n);
  }

  /**
   * Removes blank records or blank array elements, e.g., elements with no datum descendants.
   */
  private void trimEmptyElements(Document dom) {
    trimChildren(dom.getFirstChild());
  }

  private void createAttributes(Element e, Document d, Node n) {
    // create attr only if parent definition has the flag.
    Element t = e.prop(gr.lannoza.calc.runtime.Strings.lower("toBeDeleted"));
    if(t != null) {
      Attr at = d.createAttribute("toBeDeleted");
      at.setValue("false");
      ((org.w3c.dom.Element)n).setAttributeNode(at);
    }

    t = e.prop(gr.lannoza.calc.runtime.Strings.lower("rowIndex"));
    if(t != null) {
      int idx = e.index();
      Element a = null;
      if(idx >= 0) {
        int min = -1;
        if(null != (a = t.prop(gr.lannoza.calc.runtime.Strings.lower("minInclusive")))) {
          BigDecimal ms = a.asNumeric();
          min = ms.intValue();          
        }
        else if(null != (a = t.prop(gr.lannoza.calc.runtime.Strings.lower("minExclusive")))) {
          BigDecimal ms = a.asNumeric();
          min = ms.intValue() + 1;          
        }
        else throw new AssertionError();
        int max = -1;
        if(null != (a = t.prop(gr.lannoza.calc.runtime.Strings.lower("maxInclusive")))) {
          BigDecimal ms = a.asNumeric();
          max = ms.intValue();          
        }
        else if(null != (a = t.prop(gr.lannoza.calc.runtime.Strings.lower("maxExclusive")))) {
          BigDecimal ms = a.asNumeric();
          max = ms.intValue() - 1;          
        }
        else throw new AssertionError();
        // max is inclusive
        int ridx = idx + min;
        if(ridx > max) {
          throw new AssertionError();
        }
        Attr at = d.createAttribute("rowIndex");
        at.setValue(Integer.toString(ridx));

        ((org.w3c.dom.Element)n).setAttributeNode(at);
      }
    }

  }

  // create node for records and datums in arrays 
  private void createArrayNode(Element a, Element e, Document d, Node p) {
   String s = a.canonicalId();

   // strip any index suffix from the tag name
   int x = s.indexOf("[");
   if(x > 0) { 
     s = s.substring(0, x);
   }

   Node n = d.createElementNS(namespace, s);
   p.appendChild(n);

   createAttributes(e, d, n);

   if(e.isRecord()) {
     for(Element c : e.elements()) {
       createNode(c, d, n);
     }
   }
   else if(e.isDatum()) {
     Object value = e.getValue();

     Format f = FormatFactory.makeDisplayFormat(e, new Locale("en", "US", "xml"));

     //TODO: use format cache for fast access
     String text = f.format(value).trim();

     n.setTextContent(text);

    }
    
  }

  private void createNode(Element e, Document d, Node p) {
   // we don't include virtual elements
   if(e.isVirtual()) {
     return;
   }

   // process the length in arrays
   if(e.isArray()) {
     int len = e.prop("length").asNumeric().intValueExact();
     for(int j = 0; j < len; j++) {
       Element c = e.item(j);
       createArrayNode(e, c, d, p);
     }
     return;
   }

   String s = e.canonicalId();
   Node n = d.createElementNS(namespace, s);
   p.appendChild(n);

   createAttributes(e, d, n);

   if(e.isRecord()) {
     for(Element c : e.elements()) {
       createNode(c, d, n);
     }
   }
   else if(e.isDatum()) {
     Object value = e.getValue();

     Format f = FormatFactory.makeDisplayFormat(e, new Locale("en", "US", "xml"));

     //TODO: use format cache for fast access
     String text = f.format(value).trim();
     n.setTextContent(text);
    }

  }

  private Document createDocument() {
    Document dom = null;
    //TODO: cache the factory
    DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
    fac.setNamespaceAware(true);   
    try {
      //TODO: cache the builder
      DocumentBuilder bdr = fac.newDocumentBuilder();
      dom = bdr.newDocument();
    }
    catch(ParserConfigurationException e) {
      model.getErrorHandler().fatal(e);
    }
    Node root = dom.createElementNS(namespace, batchTagName);
    dom.appendChild(root);
    createNode(model.getFormElement(), dom, root);
    trimEmptyElements(dom);
    return dom;
  }

  public static Document createDOMDocument(TrclFormModel frm) {
    TrclDOMBuilder builder = new TrclDOMBuilder(frm);
    return builder.createDocument();
  }
}
