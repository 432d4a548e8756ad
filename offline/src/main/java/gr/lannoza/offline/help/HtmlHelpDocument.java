package gr.lannoza.offline.help;

import gr.lannoza.offline.TaxApp;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public class HtmlHelpDocument extends HTMLDocument {
	public HtmlHelpDocument(StyleSheet styles) {
		super(styles);
	}

	@Override
	public HTMLEditorKit.ParserCallback getReader(int pos) {
		return new HelpReader(pos);
	}

	@Override
	public HTMLEditorKit.ParserCallback getReader(int pos, int popDepth, int pushDepth, HTML.Tag insertTag) {
		return new HelpReader(pos, popDepth, pushDepth, insertTag);
	}

	private class HelpReader extends HTMLDocument.HTMLReader {
		/**
		 * Set only while inside such an offline external link; any other link start tag or any
		 * link end tag clears it.
		 */
		private String anchorHref;

		public HelpReader(int offset, int popDepth, int pushDepth, HTML.Tag insertTag) {
			super(offset, popDepth, pushDepth, insertTag);
		}

		public HelpReader(int offset) {
			super(offset);
		}

		@Override
		public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
			if (t.equals(HTML.Tag.A) && a.isDefined(HTML.Attribute.HREF)) {
				String h = (String) a.getAttribute(HTML.Attribute.HREF);
				if (h != null && h.startsWith("http") && !TaxApp.isOnline()) {
					a.addAttribute(HTML.Attribute.CLASS, "offline");
					anchorHref = h;
					super.handleStartTag(t, a, pos);
					return;
				}
			}
			super.handleStartTag(t, a, pos);
			// anchorHref is cleared by the closing tag of the link or by a new link that is not
			// an offline external link.
			if (t.equals(HTML.Tag.A)) {
				anchorHref = null;
			}
		}

		@Override
		public void handleEndTag(HTML.Tag t, int pos) {
			if (t.equals(HTML.Tag.A)) {
				anchorHref = null;
			}
			super.handleEndTag(t, pos);
		}

		@Override
		public void handleText(char[] data, int pos) {
			// Every text run inside the link gets the suffix, so link text split by inner tags
			// shows the address after each part.
			if (anchorHref != null) {
				StringBuilder sb = new StringBuilder().append(data);
				sb.append(": ").append(anchorHref);
				data = sb.toString().toCharArray();
			}
			super.handleText(data, pos);
		}
	}
}
