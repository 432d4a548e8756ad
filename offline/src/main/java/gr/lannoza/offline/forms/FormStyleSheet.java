/*
 * Resolves the style rule for an element by building a descendant selector from its ancestry, root
 * first, and looking that selector up with StyleSheet.getRule(String). Each ancestor adds its tag
 * name, followed by its id or, when no id attribute is defined, its class.
 */
package gr.lannoza.offline.forms;

import gr.lannoza.offline.TaxApp;

import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

public class FormStyleSheet extends StyleSheet {
    @Override
    public Style getRule(HTML.Tag t, Element e) {
        // Walks up through the parents and inserts each one at the front, so the list runs from
        // the root down to e.
        List<Element> elementPath = new LinkedList<Element>();
        for (Element p = e; p != null; p = p.getParentElement()) {
            elementPath.add(0, p);
        }
        
        StringBuilder selectionPath = new StringBuilder();
        while (0 < elementPath.size() && null != (e = elementPath.remove(0))) {
            Object name = null;
            AttributeSet attr = e.getAttributes();
            // A leaf such as inline text can carry tag t as a nested attribute set; that set then
            // supplies the id or class, and t itself becomes the selector name.
            if (e.isLeaf() && attr.isDefined(t)) {
                Object at = attr.getAttribute(t);
                if (at instanceof AttributeSet) {
                    attr = (AttributeSet) at;
                    name = t;
                }
            }
            if (attr != null) {
                if (name == null) {
                    name = attr.getAttribute(StyleConstants.NameAttribute);
                }
                String eName = name.toString();
                selectionPath.append(eName);
                // Id takes precedence over class; when id is defined but blank, neither is
                // appended.
                if (attr.isDefined(HTML.Attribute.ID)) {
                    String s = attr.getAttribute(HTML.Attribute.ID).toString().trim();
                    if (s.length() > 0) {
                        selectionPath.append('#');
                        selectionPath.append(s);
                    }
                } else if (attr.isDefined(HTML.Attribute.CLASS)) {
                    String s = attr.getAttribute(HTML.Attribute.CLASS).toString().trim();
                    if (s.length() > 0) {
                        selectionPath.append('.');
                        selectionPath.append(s);
                    }
                }
            }
            selectionPath.append(' ');
        }
        
        // Trimming drops the trailing space. For example, ancestors html, body, div with id main
        // and p with class note give "html body div#main p.note".
        Style r = getRule(selectionPath.toString().trim());
        if (TaxApp.inDevMode()) {
        }
        return r;
    }
}
