/*
 * Checks a form in two stages and returns true only when both pass. First it builds a DOM of the
 * current form data with TrclDOMBuilder and walks the form definition tree from the form element.
 * Along the way it uses XPath to check that mandatory records, arrays and fields exist in that
 * DOM, and that array row counts and row attributes fit their bounds. It then runs the evaluator's
 * rules, and a temporary listener collects the ids of failing rules into a set shared with
 * validate. Missing data is reported through ErrorManager as validation exceptions, while
 * inconsistencies that point to a faulty definition go to the error handler as fatal.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.calc.runtime.TrclValidationEvent;
import gr.lannoza.calc.runtime.TrclValidationListener;
import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.ElementValidationException;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormValidator;

import java.text.ParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TrclDOMValidator implements FormValidator {
  private final boolean trace;
  private final FormErrorHandler errorHandler;
  private final TrclFormModel model;
  private final TrclForm form;
  private final TrclEvaluator eval;
  /**
   * Ids of the rules that reported an invalid event during the latest validate call. Duplicate ids
   * collapse, and the set is cleared at the start of each call.
   */
  private final Set<String> results = new HashSet<String>();

  public TrclDOMValidator(TrclForm form, TrclFormModel model, TrclEvaluator eval, FormErrorHandler eh) {
    String t = System.getProperty("val.trace");
    trace = t != null;

    this.eval = eval;
    this.errorHandler = eh;
    this.model = model;
    this.form = form;
  }

 /**
  * Validates the structure of the form and then runs the evaluator's validation rules.
  */
 public boolean validate() {
    results.clear();
    try {
      // The builder drops elements left with no content, so a blank record or row counts as absent
      // in the structure checks below.
      Document d = TrclDOMBuilder.createDOMDocument(model);
      StructureValidator sv = new StructureValidator(this.form, d);
      // The structure result is kept rather than returned early, so the evaluator rules still run
      // and their failures are gathered even when the structure is wrong.
      boolean sts = sv.validateDefinition(model.getFormElement());

      // set event listener at this time and run the evaluator
      TrclValidationListener tvl = new TrclValidationListener() {
       public void handleValidationEvent(TrclValidationEvent evt) {
         if(!evt.isValid()) {
           results.add(evt.ruleId());
         }
       }
      };
      eval.addValidationListener(tvl);
      try {
        eval.validate();
      }
      finally {
        // The listener is removed in finally so that an evaluator failure cannot leave it attached
        // to add ids from later runs to this set.
        eval.removeValidationListener(tvl);
      }
      return sts && results.isEmpty();
    }
    catch(Throwable x) {
      // Any failure, including XPath errors and the AssertionErrors raised for bad definitions,
      // goes to the form's error handler, and then false is returned.
      form.getErrorHandler().fatal(x);
    }
    return false;
	}

  /**
   * Returns -1 for null, so -1 doubles as "missing". A literal "-1" gives the same result. Text
   * that is not a number throws AssertionError. For example, "7" gives 7, null gives -1 and "x"
   * throws.
   */
  private static int strToInt(String s) {
    if(s != null) {
      try {
        return Integer.parseInt(s);
      }
      catch(NumberFormatException ex) { 
        throw new AssertionError(ex);
      }
    }
    return -1;
  }

  /**
   * Recursive checker over the definition tree. validateDefinition dispatches each element by
   * kind, and records and arrays call back into it for their children, all against one DOM and one
   * XPath.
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
      this.xpath = getXPath();
    }

    private XPath getXPath() {
      XPathFactory xpf = XPathFactory.newInstance();
      XPath xp = xpf.newXPath();
      // Maps only the "ns" prefix, which elementToXpathExpr puts on every step, to the model
      // namespace, and the empty prefix to no namespace. Any other prefix, and every reverse
      // lookup, throws AssertionError.
      xp.setNamespaceContext(
        new NamespaceContext() {
          public String getNamespaceURI(String prefix) {
            if(prefix == null || prefix.equals("")) {
              return "";
            }
            else if(prefix.equals("ns")) {
              return model.namespace();
            }
            throw new AssertionError();
          }
      
          public String getPrefix(String namespaceURI) {
            throw new AssertionError();
          }
      
          public Iterator getPrefixes(String namespaceURI) {
            throw new AssertionError();
          }
        }
      );

      return xp;
    }

    // Record can be mandatory or optional. 
    // if it's optional, it doesn't need to be present in the DS
    // if it's mandatory, then it must exist in the DS.
    private boolean validateRecord(Element record) throws XPathExpressionException, ElementValidationException, ParseException {
      assert record.isRecord();

      // generate an XPath expression of the document
      String expr = elementToXpathExpr(record);
      Node node = (Node)xpath.evaluate(expr, doc, XPathConstants.NODE);
      if(node == null) {
        // An optional record that is absent passes, and none of its children are checked.
        if(record.isOptional()) {
          return true;
        }
        ErrorManager.addValidationException(
          new TrclValidationException(
            form,
            "val.err.reqblk",
            Collections.singletonList(record.toFullName()),
            record.toFullName()
          )
        );
        return false;
      }

      boolean sts = true;
      for(Element d : record.elements()) {
        // &= rather than && so every child is checked and reports its own errors even after an
        // earlier child failed.
        sts &= validateDefinition(d);
      }
      return sts;
    }

    /**
     * Row bounds come first from the rowIndex group of the first item and are then overridden by
     * the model's minIndex and maxIndex attributes. Every problem found here is sent to the error
     * handler as fatal, and sts is never changed from true.
     */
    private boolean validateArrayAttributes(NodeList rows, Element array) {
      // validate rowIndex attribute.
      // first get the rowMin and rowMax from the model.
      ElementIdentifier eid = null;
      try {
        eid = model.getIdentifierFactory().getElementIdentifier(array.toFullName());
      }
      catch(ParseException x) {
        form.getErrorHandler().fatal(x);
      }
      assert eid != null;
      Map<String, String> attrs = model.getElementAttributes(eid);
      String delVal = null;
      int rowMin = -1;
      int rowMax = -1;
      boolean sts = true;
      if(attrs.containsKey("toBeDeleted")) {
        delVal = attrs.get("toBeDeleted");
      }
      // the rows carry their bounds in their rowIndex group, as TrclDOMBuilder reads them
      Element ri = array.item(0).prop("rowindex");
      if(ri != null) {
        Element b = ri.prop("mininclusive");
        // Exclusive bounds are shifted the same way the builder does it, so minExclusive 0 and
        // maxExclusive 11 give rows 1 to 10 inclusive.
        rowMin = b != null ? b.asNumeric().intValue() : ri.prop("minexclusive").asNumeric().intValue() + 1;
        b = ri.prop("maxinclusive");
        rowMax = b != null ? b.asNumeric().intValue() : ri.prop("maxexclusive").asNumeric().intValue() - 1;
      }
      if(attrs.containsKey("minIndex")) {
        String min = attrs.get("minIndex");
        rowMin = strToInt(min);
        // strToInt gives -1 both for a definition value of "-1" and for a null value, and both are
        // treated as a definition error here.
        if(-1 == rowMin) {
          // programming error cannot be resolved in UI
          errorHandler.fatal(new AssertionError("Invalid row min index: " + rowMin));
        }
      }
      if(attrs.containsKey("maxIndex")) {
        String max = attrs.get("maxIndex");
        rowMax = strToInt(max);
        if(-1 == rowMax) {
          // programming error cannot be resolved in UI
          errorHandler.fatal(new AssertionError("Invalid row max index: " + rowMax));
        }
      }
      int cnt = rows.getLength();
      int lstIndex = -1;
      // Only element nodes are checked. When the model defines toBeDeleted, every row must carry
      // exactly that value.
      for(int i = 0; i < cnt; i++) {
        Node n = rows.item(i);
        if(n instanceof org.w3c.dom.Element) {
          org.w3c.dom.Element e = (org.w3c.dom.Element)n;
          // validate toBeDeleted
          if(null != delVal) {
            String val = e.getAttribute("toBeDeleted");
            if(!delVal.equals(val)) {
              errorHandler.fatal(new AssertionError("toBeDeleted: " + array.toFullName() + " (" + val + " != " + delVal + ")"));
            }
          }

          // validate rowIndex
          if(e.hasAttribute("rowIndex")) {
            String val = e.getAttribute("rowIndex");
            int idx = strToInt(val);
            if(idx == -1) {
              errorHandler.fatal(new AssertionError(val + " is not a valid rowIndex for array " + array.toFullName()));
            }
            // With rowMin 1 and rowMax 10, rows 1, 2 and 5 pass because gaps are allowed. 11 fails
            // the max check, and 1, 3, 2 fails the order check at 2 since indexes must strictly
            // increase.
            if(rowMin >= 0) {
              if(idx < rowMin) {
                errorHandler.fatal(new AssertionError("OOB rowMin: " + array.toFullName() + " (" + idx + " < " + rowMin + ")"));
              }
            }
            else {
              errorHandler.fatal(new AssertionError("Invalid minIndex field in form definition for array " + array.toFullName()));
            }
            if(rowMax >= 0) {
              if(idx > rowMax) {
                errorHandler.fatal(new AssertionError("OOB rowMax: " + array.toFullName() + " (" + idx + " > " + rowMax + ")"));
              }
            }
            else {
              errorHandler.fatal(new AssertionError("Invalid maxIndex field in form definition for array " + array.toFullName()));
            }
            if(idx <= lstIndex) {
              errorHandler.fatal(new AssertionError("OOB row order: " + array.toFullName() + " (" + idx + " <= " + lstIndex + ")"));
            }
            lstIndex = idx;
          }
          else if(rowMin > 0 || rowMax > 0) {
            errorHandler.fatal(new AssertionError("Row does not have required attribute rowIndex for array " + array.toFullName()));
          }
        }
      }
      return sts;
    }

    private boolean validateArray(Element array) throws XPathExpressionException, ElementValidationException, ParseException {
      assert array.isArray();
      // array itself can be optional
      if(!array.isOptional()) {
        String expr = elementToXpathExpr(array);
        // The path carries no index, so the node set holds every row element written for the
        // array.
        NodeList children = (NodeList)xpath.evaluate(expr, doc, XPathConstants.NODESET);

        Element pmin = array.prop("minoccurs");
        Element pmax = array.prop("extent");

        // Without minoccurs at least one row is required. extent gives the maximum and must be
        // present.
        int min = 1;
        if(pmin != null) {
          min = pmin.asNumeric().intValue();
        }
        if(pmax == null) {
          form.getErrorHandler().fatal(new AssertionError("pmax == null"));
        }
        int max = pmax.asNumeric().intValue();

        if(children != null) {
          int cnt = children.getLength();
          if(cnt < min) {
            Element m = array.item(0);
            // Descends through item(0) until it reaches a datum, so the message names a field the
            // user can fill in rather than the array itself.
            while(m.isArray() || m.isRecord()) {
              m = m.item(0);
            }
            ErrorManager.addValidationException(
              new TrclValidationException(
                form,
                "val.info.arrmin",
                Collections.singletonList(m.toFullName()),
                array.toFullName(), min
              )
            );
            return false;
          }
          
          if(cnt > max) {
            ErrorManager.addValidationException(
              new TrclValidationException(
                form,
                "val.info.arrmax",
                Collections.singletonList(array.toFullName()),
                array.toFullName(), max
              )
            );
            return false;
          }

          boolean sts = true;

          // validate the attributes of all rows, then each row
          sts &= validateArrayAttributes(children, array);

          // Each model item up to the number of DOM rows is then checked recursively by its
          // position.
          for(int j = 0; j < cnt; j++) {
            Element child = array.item(j);
            sts &= validateDefinition(child);
          }
          return sts;
        }

        if(0 != min) {
          ErrorManager.addValidationException(
            new TrclValidationException(
              form,
              "val.err.reqrows",
              Collections.singletonList(array.toFullName()),
              array.toFullName() 
            )
          );
          return false;
        }
      }

      return true;
    }
    
    private boolean validateDatum(Element datum) throws XPathExpressionException, ElementValidationException, ParseException {
      assert datum.isDatum();

      // skip virtuals
      if(datum.isVirtual()) {
        return true;
      }
 
      if(!datum.isOptional()) {
        String expr = elementToXpathExpr(datum);
        ElementIdentifier eid = model.getIdentifierFactory().getElementIdentifier(datum.toFullName());

        Node n = (Node)xpath.evaluate(expr, doc, XPathConstants.NODE);
        if(n == null) {
          // a missing mandatory ternary is set to false instead of reported
          if(datum.isTernary()) {
            model.setElementValue(eid, Boolean.FALSE);
            return true;
          }

          ErrorManager.addValidationException(
            new TrclValidationException(
              form,
              "val.err.reqfld",
              Collections.singletonList(datum.toFullName()),
              datum.toFullName() 
            )
          );
          return false;
        }
      }

      return true;
    }

    boolean validateDefinition(Element def) throws XPathExpressionException, ElementValidationException, ParseException { 
      // dispatch
      if(def.isDatum()) {
        return validateDatum(def);
      } 
      else if(def.isArray()) {
        return validateArray(def);
      }
      else if(def.isRecord()) {
        return validateRecord(def);
      }
      throw new AssertionError(def + " is not supported");
    }

    // builds an XPath expression from an form definition Element
    private String elementToXpathExpr(Element e) {
      // Builds an absolute path from the batch and form elements, with one ns-prefixed step per
      // dot-separated part of the full name. "[" becomes "[position()-1=", which turns a 0-based
      // index into XPath's 1-based position. For example, a name such as rows[2].amount yields
      // /ns:B/ns:F/ns:rows[position()-1=2]/ns:amount.
      StringBuilder expr = new StringBuilder();
      expr.append("/ns:").append(model.batchElementName());
      expr.append("/ns:").append(model.getFormElement().canonicalId());

      String ename = e.toFullName();
      StringTokenizer st = new StringTokenizer(ename, ".");
      while(st.hasMoreTokens()) {
        String s = st.nextToken();
        s = s.replace("[", "[position()-1=");
        expr.append("/ns:").append(s);
      }

      return expr.toString();
    }
    
  }

}
