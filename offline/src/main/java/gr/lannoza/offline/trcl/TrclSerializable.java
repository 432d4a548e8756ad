/*
 * Packs a form's name and root element into one serializable object, so both can be written and
 * read back together.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;

import java.io.Serializable;

class TrclSerializable implements Serializable {

    static final long serialVersionUID = 5851134183208129111L;
    private String formName;
    private Element form;

    TrclSerializable(String formName, Element form) {
        this.formName = formName;
        // Checked here, so a non-serializable element fails at construction with an AssertionError
        // instead of during writing.
        if (!(form instanceof Serializable)) {
            throw new AssertionError("form instanceof Serializable");
        }
        this.form = form;
    }

    String formName() {
        return formName;
    }

    Element formElement() {
        return form;
    }
}
