package gr.lannoza.offline.trcl;

import gr.lannoza.offline.forms.FormWriter;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Writes the form's values as UTF-8 XML: the document that {@link TrclDOMBuilder} builds,
 * the form's batch element in the form's namespace holding the form element.
 */
class TrclXmlWriter implements FormWriter {

    private final TrclFormModel model;

    TrclXmlWriter(TrclFormModel model) {
        this.model = model;
    }

    /**
     * The caller owns os, and it is not closed here.
     */
    public void writeForm(OutputStream os) throws IOException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(TrclDOMBuilder.createDOMDocument(model)), new StreamResult(os));
        } catch (TransformerException e) {
            throw new IOException(e);
        }
    }
}
