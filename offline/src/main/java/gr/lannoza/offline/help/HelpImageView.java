/*
 * Image view for help pages that resolves images from the application's global resources instead
 * of from the src path.
 */
package gr.lannoza.offline.help;

import gr.lannoza.offline.TaxFormResources;

import java.net.URL;
import java.util.MissingResourceException;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

public class HelpImageView extends ImageView {
    
    public HelpImageView(Element elem) {
        super(elem);
    }
    
    @Override
    public URL getImageURL() {
        // Keeps only the file name after the last slash, so src ../pics/logo.gif loads
        // images/logo.gif. If the resource lookup throws MissingResourceException, the default
        // ImageView resolution is used instead.
        String srcAttr = (String) getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
        String imgName = srcAttr.substring(srcAttr.lastIndexOf("/") + 1);
        String imgPath = "images/" + imgName;
        URL imgURL;
        try {
            imgURL = TaxFormResources.GLOBALS.getResource(imgPath);
            return imgURL;
        } catch (MissingResourceException mre) {
            return super.getImageURL();
        }
    }
    
}
