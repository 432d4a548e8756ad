/*
 * Builds a help tree from properties files and HTML pages on the class path, then drives a help
 * window from it. At class initialization loadPages merges every help.properties and each help
 * id's properties file, plus their _el variants under a Greek default locale. It turns the keys
 * into HelpSpec records, parses each page into a styled Document and links the records into a tree
 * of HelpTreeNode ordered by their order values. The window is created on first use by frame().
 * Tree selections and activated hyperlinks both end in the window's displayElement, and the
 * selection listener records the shown document so that same-page anchor links resolve against it.
 */
package gr.lannoza.offline.help;

import gr.lannoza.offline.FormChangeListener;
import gr.lannoza.offline.TaxApp;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.forms.FormStyleSheet;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Help tree and resource manager.
 */
public class HelpManager {
	private static HelpFrame helpFrame;
	/**
	 * Built during class initialization, so a missing resource or an incomplete page record fails
	 * the first use of HelpManager with the AssertionError from loadPages.
	 */
	private static HelpTreeModel helpModel = new HelpTreeModel(loadPages());

	/**
	 * Creates the help window on the first call and registers the tree selection listener once;
	 * the other static methods reach the window through here.
	 */
	private static HelpFrame frame() {
		if (helpFrame == null) {
			helpFrame = new HelpFrame(helpModel);
			helpFrame.setTreeSelectionListener(new HelpSelectionListener());
		}
		return helpFrame;
	}

	/**
	 * @return a FormChangeListener.
	 */
	public static FormChangeListener getFormChangeListener() {
		// The help window itself serves as the form change listener, so calling this also creates
		// it.
		return frame();
	}

	/**
	 * Help frame interface methods.
	 */
	public static void showHelpFrame() {
		// Selecting the root path before showing makes the window open on the top page rather than
		// on the last page viewed.
		TreePath tp = new TreePath(helpModel.getRoot());
		frame().setSelectedPath(tp);
		frame().setVisible(true);
	}

	public static void hideHelpFrame() {
		frame().setVisible(false);
	}

	private static HelpTreeNode loadPages() {
		try {
			// Every help.properties visible to the class loader is merged into one Properties;
			// when two files define the same key, the one loaded later wins.
			List<URL> urls = Collections.list(HelpManager.class.getClassLoader().getResources("resources/help.properties"));
			Properties ps = new Properties();
			for (URL u : urls) {
				InputStream in = null;
				try {
					in = u.openStream();
					ps.load(in);
				} finally {
					try {
						if (in != null)
							in.close();
					} catch (IOException x) {
					}
				}
			}
			// Greek files are loaded after the base files, so their values replace the
			// default-language ones key by key.
			if ("el".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
				urls = Collections.list(HelpManager.class.getClassLoader().getResources("resources/help_el.properties"));
				for (URL u : urls) {
					InputStream in = null;
					try {
						in = u.openStream();
						ps.load(in);
					} finally {
						try {
							if (in != null)
								in.close();
						} catch (IOException x) {
						}
					}
				}
			}
			// Each help id contributes its own properties file, plus a Greek variant under the
			// same locale check, all merged into the same table.
			Set<String> helpIds = TaxFormResources.getAvailableHelpIds();
			for (String hid : helpIds) {
				urls = Collections.list(HelpManager.class.getClassLoader().getResources("resources/" + hid + ".properties"));
				for (URL u : urls) {
					InputStream in = null;
					try {
						in = u.openStream();
						ps.load(in);
					} finally {
						try {
							if (in != null)
								in.close();
						} catch (IOException x) {
						}
					}
				}
				if ("el".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
					urls = Collections.list(HelpManager.class.getClassLoader().getResources("resources/" + hid + "_el.properties"));
					for (URL u : urls) {
						InputStream in = null;
						try {
							in = u.openStream();
							ps.load(in);
						} finally {
							try {
								if (in != null)
									in.close();
							} catch (IOException x) {
							}
						}
					}
				}
			}
			Map<String, HelpSpec> pageRecs = new HashMap<String, HelpSpec>();
			// Keys look like html.Login, title.Login, order.Login, css.Login or parent.Login;
			// insertRec groups them by the text after the prefix into one HelpSpec per page.
			for (Map.Entry<Object, Object> ent : ps.entrySet()) {
				String k = (String) ent.getKey();
				String v = (String) ent.getValue();
				insertRec(k, v, pageRecs);
			}
			for (Map.Entry<String, HelpSpec> ent : pageRecs.entrySet()) {
				HelpSpec hr = ent.getValue();
				// Every page, including one only named as a parent, needs an html file and a
				// title; a record lacking either stops loading.
				if (hr.html == null || hr.title == null || hr.key == null)
					throw new AssertionError();
				loadPage(hr);
			}

			Set<HelpSpec> helpRecs = new HashSet<HelpSpec>();
			helpRecs.addAll(pageRecs.values());

			if (TaxApp.inDevMode()) {
				for (HelpSpec hr : helpRecs) {
					System.err.println("Help: " + hr.key + ", " + hr.title + ", " + hr.ordinality + ", " + hr.doc);
				}
			}

			// Exactly one record may lack a parent and it becomes the root; a second parentless
			// record stops loading. Pages with no children get nodes that do not allow children,
			// so the tree shows them as leaves.
			HelpTreeNode root = null;
			Map<String, HelpTreeNode> nodes = new HashMap<String, HelpTreeNode>();
			for (HelpSpec hs : helpRecs) {
				if (nodes.containsKey(hs.key))
					continue;
				if (hs.parent == null) {
					if (root != null)
						throw new AssertionError();
					root = new HelpTreeNode(hs, true);
					nodes.put(hs.key, root);
					continue;
				}
				HelpTreeNode child = new HelpTreeNode(hs, !hs.children.isEmpty());
				nodes.put(hs.key, child);
			}
			// Linking happens in a second pass because the set yields parents and children in no
			// fixed order; addChild keeps siblings ordered regardless of that order.
			for (HelpSpec hs : helpRecs) {
				if (hs.parent != null) {
					nodes.get(hs.parent.key).addChild(nodes.get(hs.key));
				}
			}
			return root;
		} catch (IOException x) {
			throw new AssertionError();
		}
	}

	/**
	 * Any prefix may arrive first, so each branch either fills in the existing record for the page
	 * key or creates it. A page without an order key keeps ordinality 0, and a non-numeric order
	 * value throws NumberFormatException from Integer.parseInt.
	 */
	private static void insertRec(String k, String v, Map<String, HelpSpec> pageRecs) {
		if (k.startsWith("html.")) {
			String pk = k.substring(5);
			if (pageRecs.containsKey(pk)) {
				pageRecs.get(pk).html = v;
			} else {
				HelpSpec hr = new HelpSpec();
				hr.key = pk;
				hr.html = v;
				pageRecs.put(pk, hr);
			}
		}
		if (k.startsWith("title.")) {
			String pk = k.substring(6);
			if (pageRecs.containsKey(pk)) {
				pageRecs.get(pk).title = v;
			} else {
				HelpSpec hr = new HelpSpec();
				hr.key = pk;
				hr.title = v;
				pageRecs.put(pk, hr);
			}
		}
		if (k.startsWith("order.")) {
			String pk = k.substring(6);
			if (pageRecs.containsKey(pk)) {
				pageRecs.get(pk).ordinality = Integer.parseInt(v);
			} else {
				HelpSpec hr = new HelpSpec();
				hr.key = pk;
				hr.ordinality = Integer.parseInt(v);
				pageRecs.put(pk, hr);
			}
		}

		if (k.startsWith("css.")) {
			String pk = k.substring(4);
			if (pageRecs.containsKey(pk)) {
				pageRecs.get(pk).css = v;
			} else {
				HelpSpec hr = new HelpSpec();
				hr.key = pk;
				hr.css = v;
				pageRecs.put(pk, hr);
			}
		}

		// For parent.Login=Intro, the child Login and the parent Intro are both created if absent,
		// then linked both ways; a parent that never gets html and title fails the check in
		// loadPages.
		if (k.startsWith("parent.")) {
			String pk = k.substring(7);
			HelpSpec child = pageRecs.get(pk);
			if (child == null) {
				child = new HelpSpec();
				child.key = pk;
				pageRecs.put(pk, child);
			}
			HelpSpec parent = pageRecs.get(v);
			if (parent == null) {
				parent = new HelpSpec();
				parent.children.add(child);
				parent.key = v;
				child.parent = parent;
				pageRecs.put(v, parent);
			} else {
				child.parent = parent;
				parent.children.add(child);
			}
		}
	}

	/**
	 * Parses the page named by hr.html with a help editor kit, using the page's own style sheet
	 * when css is set, and stores the document and kit on the record for the tree and window.
	 */
	private static void loadPage(HelpSpec hr) {
		EditorKit kit = null;
		if (hr.css != null) {
			InputStream in = TaxFormResources.GLOBALS.getResourceAsStream(hr.css);
			Reader r = new InputStreamReader(in, Charset.forName("utf-8"));
			StyleSheet ss = new FormStyleSheet();
			try {
				// Setting the base to the resource root lets relative URLs in the style sheet
				// resolve against the page resources; an unreadable style sheet is ignored and the
				// kit keeps whatever rules were loaded.
				URL b = TaxFormResources.GLOBALS.getResource("");
				ss.setBase(b);
				ss.loadRules(r, b);
			} catch (IOException e) {
			} finally {
				try {
					r.close();
				} catch (Exception x) {
				}
			}
			kit = new HtmlHelpEditorKit(ss);
		} else {
			kit = new HtmlHelpEditorKit();
		}
		InputStream in = TaxFormResources.GLOBALS.getResourceAsStream(hr.html);
		Reader rdr = new InputStreamReader(in, Charset.forName("utf-8"));
		Document d = kit.createDefaultDocument();
		// The reader already decodes UTF-8, so a charset meta tag in the page is ignored instead
		// of making HTMLEditorKit.read abort with a ChangedCharSetException.
		d.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
		if (rdr == null)
			throw new NullPointerException("reader is null");
		try {
			kit.read(rdr, d, 0);
		} catch (BadLocationException x) {
			x.printStackTrace();
		} catch (IOException x) {
			x.printStackTrace();
		} finally {
			try {
				rdr.close();
			} catch (Exception inner) {
			}
		}
		hr.doc = d;
		hr.kit = kit;
	}

	/**
	 * One listener instance is shared by every caller, and its timer starts when this field is
	 * initialized.
	 */
	private static final HelpHyperlinkListener hyperListener = new HelpHyperlinkListener();

	public static HyperlinkListener getHyperlinkListener() {
		return hyperListener;
	}

	private static final List<HyperlinkEvent> hyperHistory = new LinkedList<HyperlinkEvent>();

	/**
	 * Index 0 holds the current entry: going back drops it and returns the entry now at the head.
	 * With one entry or none there is nothing to return to, so this returns null.
	 */
	private static HyperlinkEvent getBackHyperlinkEvent() {
		if (hyperHistory.size() > 1) {
			hyperHistory.remove(0);
			return hyperHistory.get(0);
		}
		return null;
	}

	/**
	 * Replays the earlier hyperlink event through the shared listener, so going back follows the
	 * same navigation path as a click.
	 */
	static void goBack() {
		HyperlinkEvent evt = getBackHyperlinkEvent();
		if (evt != null)
			getHyperlinkListener().hyperlinkUpdate(evt);

	}

	static class HelpHyperlinkListener implements HyperlinkListener {
		private static final Cursor contextCursor;
		private static final Cursor defaultCursor;
		Document currentDocument;

		/**
		 * Fires every three seconds for as long as the listener exists and restores the default
		 * cursor on the window holding pane once the pointer has left link.
		 */
		private final Timer timeout = new Timer(3000, new TimerActionListener());
		private JComponent pane;
		private Element link;

		static {
			// The custom cursor uses this image with its hot spot three pixels right of and two
			// pixels down from the top left corner.
			URL u = TaxFormResources.GLOBALS.getResource("images/ContextualHelp24.gif");
			Image img = Toolkit.getDefaultToolkit().createImage(u);

			contextCursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(3, 2), "");
			defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		}

		private class TimerActionListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The bounds of link are taken as the union of the rectangles at its start and end
				// offsets. The window cursor goes back to default if the pointer is outside them,
				// if the offsets cannot be mapped, or if pane is not a text pane, and pane is then
				// cleared so each check runs once.
				if (pane != null) {
					Point p = MouseInfo.getPointerInfo().getLocation();
					SwingUtilities.convertPointFromScreen(p, pane);
					if (pane instanceof JTextPane) {
						try {
							Rectangle r0 = ((JTextPane) pane).modelToView(link.getStartOffset());
							Rectangle r1 = ((JTextPane) pane).modelToView(link.getEndOffset());
							Rectangle r = new Rectangle();
							Rectangle.union(r0, r1, r);
							if (!r.contains(p))
								pane.getTopLevelAncestor().setCursor(defaultCursor);
						} catch (Exception x) {
							pane.getTopLevelAncestor().setCursor(defaultCursor);
						}
					} else {
						pane.getTopLevelAncestor().setCursor(defaultCursor);
					}
					pane = null;
				}
			}
		}

		HelpHyperlinkListener() {
			timeout.setRepeats(true);
			timeout.start();
		}

		@Override
		public void hyperlinkUpdate(HyperlinkEvent e) {
			URL url = e.getURL();
			// Internal links have no URL and work at any time; links with a URL act only while the
			// application is online.
			boolean linkEnabled = url == null || TaxApp.isOnline();
			if (linkEnabled && e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				String d = e.getDescription();

				if (TaxApp.inDevMode()) {
					System.err.println("HYPER: " + d + " (" + url + ")");
				}

				if (url != null) {
					if (TaxApp.isOnline())
						TaxApp.displayUrl(url);
				} else {
					if (d != null) {
						// e.g. help.Login or help.Login#whatever
						String r = null;
						// Descriptions are either #anchor, meaning an anchor in the page being
						// shown, or help.Key with an optional #anchor. For help.Login#whatever the
						// page key becomes Login and the anchor whatever; any other form is logged
						// and ignored.
						if (d.startsWith("#")) {
							r = d.substring(1);
							d = null;
						} else {
							if (!d.startsWith("help.")) {
								System.err.println(d + " is not in the help topics");
								return;
							}
							d = d.substring(5);
							int ridx = d.indexOf("#");
							if (ridx >= 0) {
								r = d.substring(ridx + 1);
								d = d.substring(0, ridx);
							}
						}
						TreePath tp = null;
						Document doc = null;
						// A named page is found by searching the tree for its key; an anchor-only
						// link reuses currentDocument and leaves the tree path null.
						if (d != null) {
							tp = getTreePathToItem(d);
							if (tp == null) {
								System.err.println(d + " is not in the help topics");
								return;
							}
							HelpTreeNode node = (HelpTreeNode) tp.getLastPathComponent();
							doc = node.spec.doc;
						} else {
							doc = currentDocument;
						}
						HelpManager.frame().setSelectedPath(tp);
						HelpManager.frame().displayElement(tp, doc, r);
					} else {
						System.err.println("Unknown hyperlink");
					}
				}
			}
		}
	}

	/**
	 * Searches depth first, checking each node before its children in tree order, so the first
	 * node with a matching key wins and its full path from the root is returned, or null if none
	 * matches.
	 */
	private static TreePath recurseTree(HelpTreeNode node, TreePath nodePath, String key) {
		if (key.equals(node.spec.key))
			return nodePath;
		for (Object o : Collections.list(node.children())) {
			HelpTreeNode c = (HelpTreeNode) o;
			TreePath tp = nodePath.pathByAddingChild(c);
			TreePath r = recurseTree(c, tp, key);
			if (r != null)
				return r;
		}
		return null;
	}

	private static TreePath getTreePathToItem(String k) {
		HelpTreeNode n = (HelpTreeNode) helpModel.getRoot();
		TreePath tp = new TreePath(n);
		return recurseTree(n, tp, k);
	}

	static class HelpSelectionListener implements TreeSelectionListener {
		/**
		 * Help tree selection changed.
		 */
		@Override
		public void valueChanged(TreeSelectionEvent e) {
			TreePath tp = e.getNewLeadSelectionPath();
			// A cleared selection has no lead path and changes nothing.
			if (tp == null)
				return;
			Object o = tp.getLastPathComponent();
			if (o instanceof HelpTreeNode) {
				HelpTreeNode tn = (HelpTreeNode) o;
				// Recording the document here lets later #anchor links resolve against the page
				// now shown.
				hyperListener.currentDocument = tn.spec.doc;
				frame().setCurrentPane(tn);
				frame().displayElement(tp, tn.spec.doc, "");
			}
		}
	}

	static class HelpSpec {
		String key, html, title, css;
		Document doc;
		EditorKit kit;
		int ordinality;
		List<HelpSpec> children = new ArrayList<HelpSpec>();
		HelpSpec parent;
	}

	static class HelpTreeNode extends DefaultMutableTreeNode {
		final HelpSpec spec;

		public HelpTreeNode(HelpSpec hs, boolean allowsChildren) {
			// The title is the user object, so the tree displays page titles.
			super(hs.title, allowsChildren);
			this.spec = hs;
		}

		/**
		 * Inserts before the first sibling whose ordinality is less than or equal to the new one,
		 * so siblings run from highest order to lowest and a tie goes ahead of the existing entry.
		 * With children ordered 5 and 3, adding 4 lands between them and adding 3 lands before the
		 * old 3.
		 */
		void addChild(HelpTreeNode hs) {
			int cnt = getChildCount();
			for (int j = 0; j < cnt; j++) {
				TreeNode n = getChildAt(j);
				if (!(n instanceof HelpTreeNode))
					throw new AssertionError();
				HelpTreeNode htn = (HelpTreeNode) n;
				if (htn.spec.ordinality <= hs.spec.ordinality) {
					insert(hs, j);
					return;
				}
			}
			try {
				add(hs);
			} catch (Exception x) {
				System.err.println(x);
			}
		}
	}

	private static class HelpTreeModel extends DefaultTreeModel {
		public HelpTreeModel(HelpTreeNode root) {
			super(root);
		}
	}

	/**
	 * Each document it creates is an HtmlHelpDocument sharing the kit's style sheet, which falls
	 * back to HTMLEditorKit's default sheet when none was given, and images are drawn through
	 * HelpImageView.
	 */
	private static class HtmlHelpEditorKit extends HTMLEditorKit {
		HtmlHelpEditorKit(StyleSheet ss) {
			setStyleSheet(ss);
		}

		HtmlHelpEditorKit() {
		}

		@Override
		public Cursor getLinkCursor() {
			return TaxApp.LINK_CURSOR;
		}

		@Override
		public Document createDefaultDocument() {
			return new HtmlHelpDocument(getStyleSheet());
		}

		@Override
		public ViewFactory getViewFactory() {
			return new HelpViewFactory();
		}
	}

	/**
	 * Only IMG elements get HelpImageView; every other element uses the standard HTML view.
	 */
	private static class HelpViewFactory extends HTMLEditorKit.HTMLFactory {
		@Override
		public View create(Element elem) {
			Object o = elem.getAttributes().getAttribute(StyleConstants.NameAttribute);
			View v = null;
			if (HTML.Tag.IMG.equals(o)) {
				v = new HelpImageView(elem);
			} else {
				v = super.create(elem);
			}
			return v;
		}
	}
}
