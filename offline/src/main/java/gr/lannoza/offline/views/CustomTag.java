package gr.lannoza.offline.views;

import java.util.HashMap;
import java.util.Map;

import javax.swing.text.html.HTML;

/**
 * CustomTag represents the tags we are using in addition to the ones that belong to HTML.
 * 
 */
public final class CustomTag extends HTML.Tag {

    /**
     * Must be declared before the constants. Static fields initialise in textual order, so placed
     * below them the constructor would put into a null map.
     */
    static final Map<String,CustomTag> tags = new HashMap<String,CustomTag>();

    /**
     * The grid tag.
     */
    public static final CustomTag GRID = new CustomTag("grid");

    /**
     * The footer tag.
     */
    public static final CustomTag FOOTER = new CustomTag("footer");

    /**
     * The cinput tag.
     */
    public static final CustomTag CINPUT = new CustomTag("cinput");

    /**
     * The cselect tag.
     */
    public static final CustomTag CSELECT = new CustomTag("cselect");

    /**
     * The coption tag.
     */
    public static final CustomTag COPTION = new CustomTag("coption");

    /**
     * The row tag.
     */
    public static final CustomTag ROW = new CustomTag("row");

    /** Creates a new instance of CustomTag */
    private CustomTag(String id) {
	super(id);
	// Each constant registers itself by name. A repeated name would replace the earlier entry.
	tags.put(id, this);
    }

}
