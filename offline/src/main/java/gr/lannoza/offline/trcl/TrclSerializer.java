package gr.lannoza.offline.trcl;

import gr.lannoza.offline.forms.FormWriter;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * This class creates a stream with the serialized contents of a trcl model.
 * Only the form name and the form element are written out
 *
 */
class TrclSerializer implements FormWriter {

    private final TrclForm form;

    TrclSerializer(TrclForm form) {
        this.form = form;
    }

    /**
     * Writes one TrclSerializable holding the name and the form element. The caller owns os, and
     * it is not closed here.
     */
    public void writeForm(OutputStream os) throws IOException {
        Serializable s = new TrclSerializable(form.getName(), form.getModel().getFormElement());
        ObjectOutputStream oos = new ObjectOutputStream(os);        
        oos.writeObject(s);        
    }       
}
