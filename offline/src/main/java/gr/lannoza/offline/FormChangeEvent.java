package gr.lannoza.offline;

/**
 * Notifies a listener that some components of a
 * {@link gr.lannoza.offline.forms.Form} have been changed.
 */
public final class FormChangeEvent {

    /** Indicates a change in the model. */
    public static final int FORMCHANGE = 1;

    /**
     * Indicates that the viewed data have been edited but not changed in
     * the model.
     */
    public static final int FORMEDIT = 2;
    
    /** Indicates that the viewed data have been validated. */
    public static final int FORMVALID = 3;

    private final int type;

    /**
     * Package-private; the type is not checked against the constants.
     */
    FormChangeEvent(int type) {
        this.type = type;
    }

    /**
     * Returns one of the event conditions specified in the class
     * documentation. 
     */
    public int type() {
        return type;
    }
}
