/*
 * Parses tax form HTML into a Swing document, adding custom grid tags and offline link handling on
 * top of the standard HTML reader. Both getReader overloads hand the parser a TaxHtmlReader. Its
 * GridAction turns grid, row, footer, cinput, cselect and coption tags into one GridModel, stored
 * on a special element under GridModelAttribute. The reader also keeps a stack of flags, one per
 * open start tag, so text inside elements carrying an "empty" attribute is dropped. When the app
 * is not online, it marks http links with class "offline" and appends their address to the link
 * text, while option labels are collected from text events into the current GridModel.Option
 * instead of the document.
 */
package gr.lannoza.offline.views;

import gr.lannoza.calc.runtime.Strings;
import gr.lannoza.offline.TaxApp;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class TaxHtmlDocument extends HTMLDocument {

  public TaxHtmlDocument(StyleSheet styles) {
    super(styles);
  }
  
  /**
   * Key for the grid attribute; a plain Object compares by identity, so it cannot collide with any
   * String or HTML.Attribute key in the same attribute set. Its value is the GridModel built while
   * parsing.
   */
  public static final Object GridModelAttribute = new Object();
  
  @Override
  public HTMLEditorKit.ParserCallback getReader(int pos) {
    // Both reader factories must return TaxHtmlReader, otherwise the grid tags and link handling
    // below would not run for that parse.
    TaxHtmlReader r = new TaxHtmlReader(pos);
    return r;
  }

  @Override
  public HTMLEditorKit.ParserCallback getReader(int pos, int popDepth, int pushDepth, HTML.Tag insertTag) {
    TaxHtmlReader r = new TaxHtmlReader(pos, popDepth, pushDepth,
        insertTag);
    return r;
  }

  @Override
  protected void create(DefaultStyledDocument.ElementSpec[] data) {
    super.create(data);
  }
  
  @Override
  protected Element createBranchElement(Element parent, AttributeSet a) {
    Element e = super.createBranchElement(parent, a);
    return e;
  }

  private class TaxHtmlReader extends HTMLDocument.HTMLReader {

    /**
     * One GridAction instance serves all six custom tags, so its fields form the single parse
     * state shared between a grid and its nested rows, footers, columns and options. Each reader
     * calls this from its constructor and so gets its own GridAction.
     */
    private void register() {
      GridAction action = new GridAction();
      registerTag(CustomTag.GRID, action);
      registerTag(CustomTag.FOOTER, action);
      registerTag(CustomTag.CSELECT, action);
      registerTag(CustomTag.CINPUT, action);
      registerTag(CustomTag.COPTION, action);
      registerTag(CustomTag.ROW, action);
    }

    public TaxHtmlReader(int offset, int popDepth, int pushDepth,
        HTML.Tag insertTag) {
      super(offset, popDepth, pushDepth, insertTag);
      register();
    }

    public TaxHtmlReader(int offset) {
      super(offset);
      register();
    }

    /**
     * Kept on the reader rather than in GridAction because handleText, a reader method, appends
     * option label text to it; it is set at a coption start and cleared at its end.
     */
    private GridModel.Option currentOption;

    /**
     * Maps a custom attribute name to the key the attribute set stores it under: names the parser
     * knows (size, type, name, value) are keyed by their HTML.Attribute constants, the rest by
     * their plain string. Any name not listed throws AssertionError, so a new attribute must be
     * added here before use; an attribute absent from the tag yields null.
     */
    private String atToString(AttributeSet attrs, String attrName) {
      Object key = null;
      if ("colid".equals(attrName))
        key = attrName;
      else if ("breadth".equals(attrName))
        key = attrName;
      else if ("fixed".equals(attrName))
        key = attrName;
      else if ("size".equals(attrName))
        key = HTML.Attribute.SIZE;
      else if ("field".equals(attrName))
        key = attrName;
      else if ("type".equals(attrName))
        key = HTML.Attribute.TYPE;
      else if ("name".equals(attrName))
        key = HTML.Attribute.NAME;
      else if ("readonly".equals(attrName))
        key = attrName;
      else if ("value".equals(attrName))
        key = HTML.Attribute.VALUE;
      else if ("headstyle".equals(attrName))
        key = attrName;
      else if ("cellstyle".equals(attrName))
        key = attrName;
      else
        throw new AssertionError();
      return (String)attrs.getAttribute(key);
    }
    
    /**
     * Builds the GridModel as the nested custom tags open and close. The nesting it accepts is a
     * grid holding exactly one row and at most one footer, each holding cinput or cselect columns,
     * with coption only inside a cselect; each violation is signalled with AssertionError.
     */
    private class GridAction extends HTMLDocument.HTMLReader.SpecialAction {

      @Override
      public void end(HTML.Tag t) {
        // Every closing custom tag must fall inside an open grid.
        if (gmodel == null)
          throw new AssertionError();
        // Closing the grid needs its row present and its row and footer already closed; clearing
        // gmodel lets a later grid start a fresh model.
        if (t == CustomTag.GRID) {
          if (inRow || inFooter)
            throw new AssertionError();
          if (gmodel.rmodel == null)
            throw new AssertionError();
          gmodel = null;
          gridAttrs = null;
        } else if (t == CustomTag.ROW) {
          // A row must end with at least one column.
          if (gmodel.rmodel == null)
            throw new AssertionError();
          if (gmodel.rmodel.columns.isEmpty())
            throw new AssertionError();
          inRow = false;
        } else if (t == CustomTag.CINPUT) {
          if (!inRow && !inFooter)
            throw new AssertionError();
        } else if (t == CustomTag.CSELECT) {
          // Ending a select clears currentColumn and inSelect, so later coption tags are rejected
          // until the next cselect.
          if (!inSelect)
            throw new AssertionError();
          currentColumn = null;
          inSelect = false;
        } else if (t == CustomTag.COPTION) {
          if (!inSelect)
            throw new AssertionError();
          currentOption = null;
        } else if (t == CustomTag.FOOTER) {
          // A footer may only close if one is open and it holds at least one column.
          if (!inFooter || gmodel.fmodel == null)
            throw new AssertionError();
          if (gmodel.fmodel.columns.isEmpty())
            throw new AssertionError();
          inFooter = false;
        } else
          throw new AssertionError();
      }

      @Override
      public void start(HTML.Tag t, MutableAttributeSet attrs) {
        if (t == CustomTag.GRID) {
          if (gmodel != null)
            // nested grids not supported
            throw new AssertionError();
          // The special element is added before the field and size attributes are read; the
          // attribute holds a reference to gmodel, so values filled in afterwards, including all
          // later rows and columns, still reach whoever reads GridModelAttribute.
          gmodel = new GridModel();
          gridAttrs = new SimpleAttributeSet();
          gridAttrs.addAttribute(GridModelAttribute, gmodel);
          addSpecialElement(t, gridAttrs);
          String fld = atToString(attrs, "field");
          if (fld == null)
            throw new AssertionError();
          String siz = atToString(attrs, "size");
          if (siz == null)
            throw new AssertionError();
          gmodel.field = fld;
          // Integer.parseInt throws NumberFormatException for a non-numeric size.
          gmodel.size = Integer.parseInt(siz);
        } else if (t == CustomTag.ROW) {
          if (gmodel == null)
            throw new AssertionError();
          if (gmodel.rmodel != null)
            throw new AssertionError();
          gmodel.rmodel = gmodel.new RowModel();
          String fld = atToString(attrs, "field");
          if (fld == null)
            throw new AssertionError();
          String siz = atToString(attrs, "size");
          if (siz == null)
            throw new AssertionError();
          gmodel.rmodel.field = fld;
          gmodel.rmodel.size = Integer.parseInt(siz);
          inRow = true;
        } else if (t == CustomTag.CINPUT) {
          if (inSelect)
            throw new AssertionError();
          if (inInput)
            throw new AssertionError();
          if (!inRow && !inFooter)
            throw new AssertionError();
          // An input column needs only a type; other attributes may be absent and get the defaults
          // below.
          GridModel.InputColumnModel cm = gmodel.new InputColumnModel();
          String br = atToString(attrs, "breadth");
          String fld = atToString(attrs, "field");
          String fix = atToString(attrs, "fixed");
          String name = atToString(attrs, "name");
          String type = atToString(attrs, "type");
          if (type == null)
            throw new AssertionError();
          String ro = atToString(attrs, "readonly");
          String colid = atToString(attrs, "colid");
          String val = atToString(attrs, "value");
          cm.cellStyle = atToString(attrs, "cellstyle");
          cm.headStyle = atToString(attrs, "headstyle");
          cm.field = fld;
          // size is -1 when fixed is absent, and breadth is 1 when breadth is absent.
          cm.size = fix != null ? Integer.parseInt(fix) : -1;
          cm.breadth = br != null ? Integer.parseInt(br) : 1;
          cm.header = name;
          cm.columnId = colid;
          cm.type = type;
          // readonly is false when absent or equal to "online" in any case, and true for any other
          // value, e.g. readonly="yes".
          cm.readonly = ro == null ? false : !"online".equalsIgnoreCase(ro);
          cm.value = val == null ? "" : val;
          // index is the column's position in its row or footer, e.g. the third column added to a
          // row gets index 2.
          if (inRow) {
            cm.index = gmodel.rmodel.columns.size();
            gmodel.rmodel.columns.add(cm);
          } else if (inFooter) {
            cm.index = gmodel.fmodel.columns.size();
            gmodel.fmodel.columns.add(cm);
          } else
            throw new AssertionError();
        } else if (t == CustomTag.CSELECT) {
          if (inSelect)
            throw new AssertionError();
          if (inInput)
            throw new AssertionError();
          if (!inRow && !inFooter)
            throw new AssertionError();
          // Unlike an input column, a select column also requires field and name, and takes no
          // value attribute.
          GridModel.SelectColumnModel cm = gmodel.new SelectColumnModel();
          String br = atToString(attrs, "breadth");
          String fld = atToString(attrs, "field");
          if (fld == null)
            throw new AssertionError();
          String fix = atToString(attrs, "fixed");
          String name = atToString(attrs, "name");
          if (name == null)
            throw new AssertionError();
          String type = atToString(attrs, "type");
          if (type == null)
            throw new AssertionError();
          String ro = atToString(attrs, "readonly");
          String colid = atToString(attrs, "colid");
          cm.cellStyle = atToString(attrs, "cellstyle");
          cm.headStyle = atToString(attrs, "headstyle");
          cm.field = fld;
          cm.size = fix != null ? Integer.parseInt(fix) : -1;
          cm.breadth = br != null ? Integer.parseInt(br) : 1;
          cm.header = name;
          cm.columnId = colid;
          cm.type = type;
          cm.readonly = ro == null ? false : !"online".equalsIgnoreCase(ro);
          if (inRow) {
            cm.index = gmodel.rmodel.columns.size();
            gmodel.rmodel.columns.add(cm);
          } else if (inFooter) {
            cm.index = gmodel.fmodel.columns.size();
            gmodel.fmodel.columns.add(cm);
          } else
            throw new AssertionError();
          // Remembered so the following coption tags attach their options to this column.
          currentColumn = cm;
          inSelect = true;
        } else if (t == CustomTag.COPTION) {
          if (!inSelect)
            throw new AssertionError();
          if (currentColumn == null)
            throw new AssertionError();
          // The option text starts empty and is filled by handleText while currentOption is set; a
          // missing value attribute becomes an empty string.
          GridModel.Option option = gmodel.new Option();
          if (currentColumn instanceof GridModel.SelectColumnModel)
            ((GridModel.SelectColumnModel)currentColumn).addOption(option);
          currentOption = option;
          String val = atToString(attrs, "value");
          option.text = "";
          option.value = val == null ? "" : val;
        } else if (t == CustomTag.FOOTER) {
          // A footer may open only once per grid, and not while a row or another footer is open.
          if (gmodel == null)
            throw new AssertionError();
          if (gmodel.fmodel != null)
            throw new AssertionError();
          if (inRow)
            throw new AssertionError();
          if (inFooter)
            throw new AssertionError();
          gmodel.fmodel = gmodel.new FooterModel();
          inFooter = true;
        } else
          throw new AssertionError();
      }
      
      private GridModel gmodel;
      private MutableAttributeSet gridAttrs;

      private GridModel.ColumnModel currentColumn;

      private boolean inFooter = false;
      private boolean inRow = false;
      private boolean inSelect = false;
      private boolean inInput = false;
    }

    /**
     * <p>{@inheritDoc}</p>
     */
    @Override
    public void handleEndTag(HTML.Tag t, int pos) {
      // Pops the flag pushed by handleStartTag for this element, clearing its slot; ending an
      // anchor also stops appending its address to text.
      stack[stackp--] = false;
      if (t == HTML.Tag.A)
        anchorHref = null;
      super.handleEndTag(t, pos);
    }
    
    /**
     * <p>{@inheritDoc}</p>
     */
    @Override
    public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
      // The Swing parser reports tags it does not know, opening and closing alike, as simple tags,
      // closing ones marked by the ENDTAG attribute. Custom tags found by lower-cased name in
      // CustomTag.tags are rerouted to handleStartTag or handleEndTag, which keep the ignore stack
      // balanced and dispatch to the GridAction registered for the tag.
      String id = Strings.lower(t.toString());
      if (CustomTag.tags.containsKey(id)) {
        Object value = a.getAttribute(HTML.Attribute.ENDTAG);
        if (value != null)
          this.handleEndTag(CustomTag.tags.get(id), pos);
        else
          this.handleStartTag(CustomTag.tags.get(id), a, pos);
      } else
        super.handleSimpleTag(t, a, pos);
    }
    
    /**
     * One ignore flag per open element, indexed by depth; stackp is the current depth and slot 0
     * is never read by isIgnoringContent.
     */
    private boolean[] stack = new boolean[1000];
    
    private int stackp = 0;
    
    private String anchorHref;
    
    /**
     * True if any open element, from the innermost outward, was pushed with the "empty" attribute.
     */
    private boolean isIgnoringContent() {
      for (int j = stackp; j > 0; --j)
        if (stack[j])
          return true;
      return false;
    }
    
    /**
     * Looks the attribute up by the plain string key "empty", as the parser stores names it does
     * not recognise; only its presence matters, not its value.
     */
    private boolean ignoreContent(AttributeSet a) {
      boolean ret = null != a.getAttribute("empty");
      return ret;
    }

    /**
     * <p>{@inheritDoc}</p>
     */
    @Override
    public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
      // The push comes before anchor handling so every start tag, matched by its end tag, keeps
      // the stack depth balanced.
      stack[++stackp] = ignoreContent(a);
      if (t.equals(HTML.Tag.A) && a.isDefined(HTML.Attribute.HREF)) {
        String href = (String)a.getAttribute(HTML.Attribute.HREF);
        // Links to http or https addresses while offline get class "offline" and keep anchorHref
        // so the anchor's text is followed by the address; any other start tag, including one
        // nested in such an anchor, clears anchorHref.
        if (href != null && href.startsWith("http")) {
          if (!TaxApp.isOnline()) {
            a.addAttribute(HTML.Attribute.CLASS, "offline");
            anchorHref = href;
            super.handleStartTag(t, a, pos);
            return;
          }
        }
      }
      super.handleStartTag(t, a, pos);
      anchorHref = null;
    }
    
    /**
     * <p>{@inheritDoc}</p>
     */
    @Override
    public void handleText(char[] data, int pos) {
      // Text inside a coption goes into the option label, not the document, and skips the
      // empty-content check.
      if (currentOption != null) {
        StringBuilder sb = new StringBuilder(currentOption.text).append(data);
        if (anchorHref != null)
          sb.append(": ").append(anchorHref);
        currentOption.text = sb.toString();
      } else {
        if (isIgnoringContent()) {
          return;
        }
        // For an offline link the text passed on becomes the original text, then ": ", then the
        // address.
        if (anchorHref != null) {
          StringBuilder sb = new StringBuilder().append(data);
          sb.append(": ").append(anchorHref);
          data = sb.toString().toCharArray();
        }
        super.handleText(data, pos);
      }
    }

  }

}
