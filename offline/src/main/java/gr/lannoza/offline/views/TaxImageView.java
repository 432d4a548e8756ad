/*
 * Loads images for HTML views from the tax form's bundled resources, using only the file name from
 * the src attribute and falling back to the normal src lookup when that resource is missing.
 */
package gr.lannoza.offline.views;

import gr.lannoza.offline.TaxFormResources;

import java.net.URL;
import java.util.MissingResourceException;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

public class TaxImageView extends ImageView {

  /**
   * <p>Constructor for TaxImageView.</p>
   *
   * @param elem a {@link javax.swing.text.Element} object.
   */
  public TaxImageView(Element elem) {
    super(elem);
  }

  /**
   * <p>{@inheritDoc}</p>
   */
  @Override
  public URL getImageURL() {
    String srcAttr = (String)getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
    // For example src "a/b/logo.gif" gives "images/logo.gif"; a src without a slash is used whole.
    String imgName = srcAttr.substring(srcAttr.lastIndexOf("/") + 1);
    String imgPath = "images/" + imgName;
    try {
      URL imgURL = TaxFormResources.GLOBALS.getResource(imgPath);
      return imgURL;
    } catch (MissingResourceException mre) {
      return super.getImageURL();
    }
  }

}
