/*
 * Builds and runs the application's single main window. The window holds a toolbar and menus, a
 * vertical split with the current form's panel on top and tabs for the error tree and history log
 * below, and a status bar. One static instance, appFrame, holds the current form, its file and its
 * edited flag, and the static helpers and nested actions reach the window through it, so
 * createAndShowGUI must run first. Changes are broadcast through a static listener list as
 * FormChangeEvent types, which the actions use to enable themselves. Window location, sizes and
 * split position persist in user Preferences.
 */
package gr.lannoza.offline;

import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormModelEvent;
import gr.lannoza.offline.forms.FormModelListener;
import gr.lannoza.offline.forms.FormValidator;
import gr.lannoza.offline.forms.FormWriter;
import gr.lannoza.offline.help.HelpManager;
import gr.lannoza.offline.trcl.TrclForm;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.filechooser.FileFilter;

/**
 * The LANNOZA OFFLINE main application frame.
 *
 */

@SuppressWarnings(value = "serial")
public final class TaxAppFrame extends JFrame implements FormModelListener {
	/**
	 * Read once at class load; string concatenation turns an unset property into the text null, so
	 * TAXPREFS still forms a node path.
	 */
	private static final String appTitle = 
		System.getProperty("jnlp.app.title");
	/**
	 * Preferences node path shared by every load and save of window geometry, split position and
	 * the remembered logDir and xmlDir directories.
	 */
	private static final String TAXPREFS = "/gr/lannoza/offline/" + appTitle;

	/**
	 * Set by createAndShowGUI after the constructor returns, so code run during construction sees
	 * null; many static helpers dereference it without a check and must run only after creation.
	 */
	private static TaxAppFrame appFrame = null;
	
	private final JPanel       backPane;
	private final LogPane      logPane;
	private final ErrorTreePane errorTreePane;
	private final JSplitPane   splitPane;
	private final FormErrorHandler  errorHandler;
	/**
	 * Null means the current form was neither opened from nor saved to a file, which hides the
	 * file part of the title and disables SaveAsAction.
	 */
	private File currentFormFile = null;
	private Form currentForm = null;
	/**
	 * Set by elementValueChanged, cleared by setCurrentForm and after each successful save; drives
	 * the title asterisk and SaveAction's enabled state.
	 */
	private boolean currentEdited = false;
	/**
	 * Built lazily by getWelcome and reused on every close, so the same welcome form instance
	 * comes back each time.
	 */
	private Form WELCOME = null;
	/**
	 * Holds JFrame.NORMAL or JFrame.MAXIMIZED_BOTH as set by the window state listener;
	 * isMaximized compares it against NORMAL.
	 */
	private int windowState = 0;
	/**
	 * Cached frame and split-pane bounds; while maximized the load methods reuse these instead of
	 * reading Preferences, and the save methods refresh them without writing.
	 */
	private final Rectangle windowBounds = new Rectangle();
	private final Rectangle windowTopBounds = new Rectangle();
	private final Rectangle windowBotBounds = new Rectangle();
	private final JLabel       statusLabel;
	private final JPanel       statusPane;
	private final JToolBar     toolBar;
	private final JMenuBar     menuBar;
	
	/**
	 * Construction order matters: the log pane must exist before the error handler that wraps its
	 * log handler, and the error handler is registered globally before menus are built. The menu
	 * builders run while appFrame is still null, which is why initFileMenu falls back to a
	 * DefaultErrorHandler.
	 */
	TaxAppFrame() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		initFrameIcon();
		
		backPane = initRootPane();
		backPane.setDoubleBuffered(true);
		setContentPane(backPane);
		
		logPane = initLogPane();
		errorTreePane = initErrorTreePane();
		// Every error tree model change becomes a type-3 event, so listeners such as SaveXMLAction
		// recount errors whenever the tree changes.
		errorTreePane.getTree().getModel().addTreeModelListener(new ErrorTreeListener());
		errorHandler = new TaxErrorHandler(logPane.getLogHandler());
		// Installs the handler process-wide through ErrorManager so form code reports into this
		// frame's log and error tree.
		ErrorManager.setErrorHandler(errorHandler);
		
		// The tab pane is built first and becomes the split's bottom component; the top slot stays
		// empty until setCurrentForm supplies a FormPanel.
		splitPane = initSplitPane(initLogTabPane(errorTreePane, logPane));
		backPane.add(splitPane, BorderLayout.CENTER);
		
		statusLabel = initStatusLabel();
		statusPane = initStatusPane(statusLabel);
		backPane.add(statusPane, BorderLayout.SOUTH);
		
		toolBar = new JToolBar();
		backPane.add(toolBar, BorderLayout.PAGE_START);
		menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		// Menus appear in the menu bar in this call order, and each builder also appends its
		// buttons to the shared toolbar left to right.
		initFileMenu(menuBar, toolBar);
		initFormMenu(menuBar, toolBar);
		initLogMenu(menuBar, toolBar);
		initHelpMenu(menuBar, toolBar);
		
		validate();
	}
	
	@Override
	public void dispose() {
		savePreferredLocation();
		savePreferredSizes();
		savePreferredDivision();
		super.dispose();
	}
	
	/**
	 * Writes the log pane text to the first unused name in the preferred "logDir" directory, which
	 * defaults to the chooser's current directory. Names go lannoza-offline.err, then
	 * lannoza-offline-1.err, lannoza-offline-2.err and so on. It requires appFrame to be set. An
	 * IOException is swallowed, so a failed write shows no dialog.
	 */
	static void handleFatalError() {
		JFileChooser jfc = new JFileChooser();
		// Uses the remembered logDir preference, falling back to the chooser's starting directory
		// when none is stored.
		File dir = getPreferredDirectory("logDir", jfc.getCurrentDirectory());
		dir = getPreferredDirectory("logDir", dir);

		String ext = ".err";
		String baseName = "lannoza-offline";
		String fname = baseName + ext;
		File f = new File(dir, fname);
		int i = 1;
		while (f.exists()) {
			fname = baseName + "-" + i + ext;
			f = new File(dir, fname);
			i++;
		}
		try {
			String log = appFrame.logPane.getText();
			// Log text uses bare newlines internally; on a platform whose separator is \r\n,
			// "a\nb" is written as "a\r\nb".
			String ls = System.getProperty("line.separator");
			if (!"\n".equals(ls)) {
				log = log.replace("\n", ls);
			}
			FileOutputStream fos = new FileOutputStream(f);
			try {
				// Text is encoded with the Cp1253 charset; closing the writer flushes its encoder,
				// and the outer finally still closes the stream if the writer cannot be created.
				OutputStreamWriter osw = new OutputStreamWriter(fos, "Cp1253");
				osw.write(log);
				osw.close();
			} finally {
				fos.close();
			}
			
			String msg = getText("app.log.fatal");
			String path = f.getAbsolutePath();
			// The absolute path is passed as a MessageFormat argument to both the log entry and
			// the error dialog.
			appFrame.errorHandler.info(msg, path);
			popStatusDialog(true, msg, path);
		} catch (IOException ex) {
		}
	}

	private static JLabel initStatusLabel() {
		return new JLabel(getText("app.ready"));
	}

	/**
	 * Needs appFrame to be set; static callers reach the single error tree through it.
	 */
	static ErrorTreePane getErrorTreePane() {
		return appFrame.errorTreePane;
	}
	
	/**
	 * Adapts all four tree model callbacks to the same type-3 form event, regardless of which node
	 * changed.
	 */
	private class ErrorTreeListener implements TreeModelListener {

		public void treeNodesChanged(TreeModelEvent e) {
			fireFormEvent(new FormChangeEvent(3));
		}

		public void treeNodesInserted(TreeModelEvent e) {
			fireFormEvent(new FormChangeEvent(3));
		}

		public void treeNodesRemoved(TreeModelEvent e) {
			fireFormEvent(new FormChangeEvent(3));
		}

		public void treeStructureChanged(TreeModelEvent e) {
			fireFormEvent(new FormChangeEvent(3));
		}
	}

	private void initFrameIcon() {
		final URL u = TaxFormResources.GLOBALS.getResource("images/ethnos.gif"); //$NON-NLS-1$
		Image img = Toolkit.getDefaultToolkit().createImage(u);
		setIconImage(img);
	}

	/**
	 * Only the selected tab's component is made visible, and the other is hidden. The listener is
	 * registered before the tabs are added so the selection made when the first tab is added
	 * already shows the error tree.
	 */
	private static JTabbedPane initLogTabPane(ErrorTreePane etp, LogPane lp) {
		final JTabbedPane tp = new JTabbedPane();
		
		etp.setVisible(false);
		lp.setVisible(false);
		
		tp.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				Object o = e.getSource();
				if ( o instanceof JTabbedPane) {
					JTabbedPane j = (JTabbedPane) o;
					Component c = j.getSelectedComponent();
					if (c == etp) {
						etp.setVisible(true);
						lp.setVisible(false);
					} else {
						lp.setVisible(true);
						etp.setVisible(false);
					}
				}
				
			}

		});
		String tit = TaxFormResources.GLOBALS.getString("app.errors_label");
		tp.add(tit, etp);
		tit = TaxFormResources.GLOBALS.getString("app.history_label");
		tp.add(tit, lp);

		// Keeps the errors tab selected initially even though the history tab is added second.
		tp.setSelectedComponent(etp);

		return tp;

	}
	
	/**
	 * Resize weight 1.0 gives all extra height to the top form panel when the window grows, so the
	 * log tabs keep their height.
	 */
	private static JSplitPane initSplitPane(JTabbedPane logPane) {
		assert (logPane != null);

		JSplitPane sp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		sp.setBottomComponent(logPane);

		sp.setResizeWeight(1.0d);
		return sp;
	}
	
	private static LogPane initLogPane() {
		return new LogPane();
	}

	private static ErrorTreePane initErrorTreePane() {
		return new ErrorTreePane();
	}

	private static JPanel initStatusPane(final JLabel status) {
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.setBorder(BorderFactory.createEtchedBorder());
		p.add(status);
		return p;
	}
	
	private static JPanel initRootPane() {
		JPanel rp = new JPanel();
		rp.setLayout(new BorderLayout(5,5));
		return rp;
	}
	
	/**
	 * The resource value is either "c", meaning key c underlined at c, or "c,k", meaning underline
	 * the first c in the item text and use k as the key. For text "File" with value "i,x", the
	 * index is 1 and the key is x. A value of only commas splits to an empty array, and a first
	 * character absent from the text, both leave the item without a mnemonic.
	 */
	private static void setMnemonic(JMenuItem item, String key) {
		String p = getText(key);
		String[] ps = p.split(","); //$NON-NLS-1$
		if (ps.length == 0) { return; }
		char code = (ps.length > 1 ? ps[1] : ps[0]).charAt(0);
		char chr = ps[0].charAt(0);
		String s = item.getText();
		int idx = s.indexOf(chr);
		if (idx < 0) { return; }
		item.setMnemonic(code);
		item.setDisplayedMnemonicIndex(idx);
	}
	
	/**
	 * The same Action object backs both the menu item and the toolbar button, so enabling or
	 * disabling it updates both at once.
	 */
	private static void initFormMenu(JMenuBar menuBar, JToolBar toolBar) {
		String s = getText("app.form_menu");
		JMenu menu = new JMenu(s);
		setMnemonic(menu, "app.form_menu.mnemonic");
		menuBar.add(menu);

		Action act = new ValidateForm();
		JMenuItem item = new JMenuItem(act);
		setMnemonic(item, "app.form.validate.mnemonic");
		menu.add(item);
		toolBar.add(act);
		toolBar.addSeparator();
	}

	/**
	 * The log actions go only into the menu; the toolbar is passed in but receives nothing here.
	 */
	private static void initLogMenu(JMenuBar menuBar, JToolBar toolBar) {
		String s = getText("app.log_menu");
		JMenu menu = new JMenu(s);
		setMnemonic(menu, "app.log_menu.mnemonic");
		menuBar.add(menu);
		
		Action act = new ClearLog();
		JMenuItem item = new JMenuItem(act);
		setMnemonic(item, "app.log.clear.mnemonic");
		menu.add(item);
		
		act = new SaveLog();
		item = new JMenuItem(act);
		setMnemonic(item, "app.log.save.mnemonic");
		menu.add(item);
	}
	
	/**
	 * The help item reuses the menu's own mnemonic key, and the toolbar gets a text label, the
	 * help button and a second label around separators.
	 */
	private static void initHelpMenu(JMenuBar menuBar, JToolBar toolBar) {
		String s = getText("app.help_menu");
		JMenu menu = new JMenu(s);
		setMnemonic(menu, "app.help_menu.mnemonic");
		menuBar.add(menu);

		Action act = new HelpAction();
		JMenuItem item = new JMenuItem(act);
		setMnemonic(item, "app.help_menu.mnemonic");
		menu.add(item);

		toolBar.add(new JLabel(s));
		toolBar.addSeparator();
		toolBar.add(act);
		
		toolBar.addSeparator();
		toolBar.add(new JLabel(getText("app.help.desk")));
		toolBar.addSeparator();
		
		act = new AboutAction();
		item = new JMenuItem(act);
		setMnemonic(item, "app.help.about.mnemonic");
		menu.add(item);

	}
	
	/**
	 * Builds the toolbar's new-form section from a label and a grid of buttons, followed by the
	 * file actions. The same Action objects are placed in the menu so their enabled states stay in
	 * step.
	 */
	private static void initFileMenu(JMenuBar menuBar, JToolBar toolBar) {
	    JMenu menu = new JMenu(getText("app.file_menu"));
		setMnemonic(menu, "app.file_menu.mnemonic");
		
		toolBar.addSeparator();
		String s = getText("app.file.new");
		JLabel lbl = new JLabel(s);
		lbl.setHorizontalTextPosition(JLabel.CENTER);
		toolBar.add(lbl);
		toolBar.addSeparator();
		
		JMenu nFile = new JMenu(getText("app.file.new"));
		nFile.setIcon(getIcon("app.file.new.icon"));
		setMnemonic(nFile, "app.file.new.mnemonic");
		menu.add(nFile);
		
		try {
			List<JComponent> buttons = new ArrayList<JComponent>();
			// One NewAction per available form id, shared by a submenu item and a toolbar button;
			// the buttons are gathered first so they can be laid out together.
			for (String fname: TaxFormResources.getAvailableFormIds()) {
				Action action = null;
				JMenuItem menuItem = new JMenuItem();
				action = new NewAction(fname);
				menuItem.setAction(action);
				nFile.add(menuItem);
				buttons.add(new JButton(action));
			}
			// Zero rows means the grid adds rows as needed: seven ids give three rows of three
			// columns, the last row holding one button.
			JPanel p = new JPanel(new GridLayout(0, 3));
			for (JComponent c: buttons) {
				p.add(c);
			}
			toolBar.add(p);
		} catch (IOException x) {
			(appFrame != null ? appFrame.getErrorHandler() : new DefaultErrorHandler()).fatal(x);
		}
		
		toolBar.addSeparator();
		lbl = new JLabel(menu.getText());
		lbl.setHorizontalTextPosition(JLabel.CENTER);
		toolBar.add(lbl);
		toolBar.addSeparator();
			
		Action action = null;
		JMenuItem oFile = new JMenuItem();
		action = new OpenAction();
		oFile.setAction(action);
		setMnemonic(oFile, "app.file.open.mnemonic");
		toolBar.add(action);
		menu.add(oFile);
		
		JMenuItem save = new JMenuItem();
		action = new SaveAction();
		save.setAction(action);
		setMnemonic(save, "app.file.save.mnemonic");
		toolBar.add(action);
		menu.add(save);
		
		JMenuItem saveas = new JMenuItem();
		action = new SaveAsAction();
		saveas.setAction(action);
		setMnemonic(saveas, "app.file.saveas.mnemonic");
		toolBar.add(action);
		menu.add(saveas);
		
		
		action = new SaveXMLAction();
		JMenuItem item = new JMenuItem(action);
		setMnemonic(item, "app.file.savexml.mnemonic");
		toolBar.add(action);
		menu.add(item);
		
		action = new ClearForm();
		item = new JMenuItem(action);
		setMnemonic(item, "app.form.clear.mnemonic");
		toolBar.add(action);
		menu.add(item);
		
		// Extra actions are offered only in test mode; ToggleCalc is a check box item and is
		// handed its button so the tick mark can follow its state.
		if (TaxApp.inTestMode()) {
			action = new LoadUserData();
			item = new JMenuItem(action);
			toolBar.add(action);
			menu.add(item);

			action = new ToggleCalc();
			item = new JCheckBoxMenuItem(action);
			((ToggleCalc) action).setButton(item);
			menu.add(item);
		}

		JMenuItem close = new JMenuItem();
		action = new CloseAction();
		close.setAction(action);
		setMnemonic(close, "app.file.close.mnemonic");
		toolBar.add(action);
		menu.add(close);
		
		JMenuItem exit = new JMenuItem();
		action = new ExitAction();
		exit.setAction(action);
		setMnemonic(exit, "app.file.exit.mnemonic");
		toolBar.add(action);
		menu.add(exit);
		toolBar.addSeparator();
		menuBar.add(menu);
	}
	
	/**
	 * Falls back to a new DefaultErrorHandler only if called before the final field is assigned
	 * during construction.
	 */
	FormErrorHandler getErrorHandler() {
		if (errorHandler != null) {
			return errorHandler;
		}
		return new DefaultErrorHandler();
	}
	
	/**
	 * Requires appFrame; returns null before the first form is set.
	 */
	static Form getCurrentForm() { return appFrame.currentForm; }
	
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// Only a closing event approved by canCloseCurrentForm reaches super, which applies
		// EXIT_ON_CLOSE; answering no keeps the window open, and events with any other id stop
		// here.
		if (e.getID() == WindowEvent.WINDOW_CLOSING && canCloseCurrentForm()) {
			super.processWindowEvent(e);
		}
	}

	private Form getWelcome() {
		if (WELCOME == null) {
			return WELCOME =  new WelcomeForm(errorHandler);
		}
		return WELCOME;
	}

	/**
	 * Formats the app.title pattern with four arguments: the form title, ":" or "", the file name
	 * or "", and "*" or "". For form "X" edited and saved as "a.dat", the arguments are X, :,
	 * a.dat, *. The asterisk appears only for forms that have a model.
	 */
	private void setFrameTitle(Form frm) {
		final String fname = 
				currentFormFile != null ? currentFormFile.getName() : "";
		final boolean edited = null != frm.getModel() && currentEdited;
		final boolean fed = currentFormFile != null;
		String title = MessageFormat.format(
		    getText("app.title"), 
		    frm.getTitle(), 
		    fed ? ":" : "",
		    fname,
		    edited ? "*" : "");
		setTitle(title);
	}
	
	/**
	 * Makes a form current and shows it. Errors and help messages from the previous form are
	 * cleared and the new panel is registered with ErrorManager before calculation and validation
	 * run. Because this frame subscribes to the model only afterwards, model events raised during
	 * those steps do not reach elementValueChanged, so the form starts unedited. The closing
	 * type-1 event lets every action re-evaluate.
	 */
	private void setCurrentForm(Form frm) {
		currentForm = frm;
		currentEdited = false; 
		ErrorManager.clearHelpMessages();
		ErrorManager.clearErrors();
		FormPanel fp = new FormPanel(frm);
		ErrorManager.setFormPanel(fp);
		setFormPanel(fp);
		setFrameTitle(frm);

		FormCalculator fc = frm.getCalculator();
		if (fc != null) {
			fc.calculate();
		}
		
		FormValidator fv = frm.getValidator();
		if (fv != null) {
			fv.validate();
		}
		
		FormModel fm = frm.getModel();
		if (fm != null) {
			fm.addFormModelListener(this);
		}

		fireFormEvent(new FormChangeEvent(1));
	}
	
	/**
	 * Disposes the previous FormPanel before replacing it, then moves keyboard focus to the first
	 * focusable component of the new panel's first page.
	 */
	private void setFormPanel(FormPanel panel) {
		Component c = splitPane.getTopComponent();
		if (c != null) {
			if ( c instanceof FormPanel ) {
				((FormPanel) c).dispose();
			}
			splitPane.remove(c);
		}
		splitPane.setTopComponent(panel);
		JComponent tp = panel.getPage(0).getTextPane();
		tp.getFocusTraversalPolicy().getFirstComponent(tp).requestFocusInWindow();
	}
	
	private void setDividerLocation(double perc) {
		splitPane.setDividerLocation(perc);
	}

   /**
     * When the default locale is greek, replaces the
     * default {@code UIManager} resources with a set of
     * internal resources in the greek language. All subsequently
     * constructed Swing objects will have greek resources
     * assigned to them.<p>
     *
     */
	static void loadGreekUIResources() {
		// Applies only when the default locale's language code is el; every entry is copied as a
		// string pair into the UIManager defaults.
		if ("el".equals(Locale.getDefault().getLanguage())) { //$NON-NLS-1$
			InputStream in = TaxFormResources.GLOBALS.getResourceAsStream("custom-swing.properties"); //$NON-NLS-1$
			Properties props = new Properties();
			try {
				props.load(in);
			} catch (IOException x) {
				// Failure to read the bundled properties is treated as an impossible state and
				// thrown as an AssertionError.
				throw new AssertionError(x);
			} finally {
				try { in.close(); } catch (Exception x) { }
			}
			for (Map.Entry<Object, Object> e : props.entrySet()) {
				UIManager.getDefaults().put(e.getKey().toString(), e.getValue().toString());
			}
		}
	}
	
	/**
	 * UI resources are loaded before any Swing component is created. GUI creation runs on the
	 * event thread, and the second invokeLater queues argument handling behind it, so appFrame
	 * exists when that runs.
	 */
	static void launch(final String[] args, final boolean restartRequired) {
		loadGreekUIResources();
		System.out.println("Restart required: " + restartRequired);
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					createAndShowGUI();
					javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							try {
								int cnt = args.length;
								String fn = null;
								// The last "-open name" pair wins: for args -open a -open b, fn is
								// b. A trailing -open with no following argument is ignored.
								for (int j = 0; j < cnt ; j++) {
									if ("-open".equalsIgnoreCase(args[j]) && cnt > j + 1) {
										fn = args[j + 1];
									}
								}
								if (fn != null) {
									File f = new File(fn);
									if (f.exists()) {
										// A successful open returns at once, skipping both the
										// welcome form and the restart prompt. A file that exists
										// but fails to open ends the process with status -1, and a
										// missing file falls through to the welcome form.
										if(openFile(f)) {
											return;
										}
										// exit if the requested file could not be opened
										System.exit(-1);
									}
								}
								
								appFrame.resetFrame(appFrame.getWelcome());
								
								if (restartRequired) {
									launchProgressMonitor();
									try {
										final String yes = getText("app.yes"); //$NON-NLS-1$
										final String no  = getText("app.no"); //$NON-NLS-1$
										// This message is filled with String.format, so its
										// pattern uses %s placeholders for the yes and no labels,
										// unlike the MessageFormat patterns used elsewhere.
										String msg = String.format(getText("app.restart.msg"), yes, no);
										// Option 0 is the yes button; closing the dialog returns
										// -1 and is treated like no.
										if (0 == JOptionPane.showOptionDialog(
											    appFrame,
											    msg,
											    getText("app.restart.title"),
											    JOptionPane.OK_CANCEL_OPTION,
											    JOptionPane.WARNING_MESSAGE,
											    null,
											    new Object[]{yes, no},
											    yes)) {
											
											// show the installation page and exit on success
											if (TaxApp.displayInstallationPage()) {
												System.exit(0);
											} else {
											    popStatusDialog(true, getText("app.browser.failure"));
											}
										}
									} finally {
										deposeProgressMonitor();
									}
								}
							} catch (Throwable e) {
								if (appFrame != null ) {
									appFrame.errorHandler.fatal(e);
								} else {
									System.err.println(e.toString());
									e.printStackTrace();
									System.exit(-1);
								}
							}
						}
					});
				} catch (Throwable e) {
					// Unlike the inner handler, this one prints a failure before the frame exists
					// but does not exit.
					if (appFrame != null ) {
						appFrame.errorHandler.fatal(e);
					} else {
						System.err.println(e.toString());
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * Create the GUI and show it.  For thread safety,
	 * this method should be invoked from the
	 * event dispatch thread.
	 */
	static void createAndShowGUI() throws Exception {
		try {
			//Make sure we have nice window decorations.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
	
			//Create and set up the window.
			appFrame = new TaxAppFrame();
			// Final copy of the new instance for the anonymous listener below.
			final TaxAppFrame frame = appFrame;
			WindowAdapter wa = new WindowAdapter() {
				
				@Override
				public void windowStateChanged(WindowEvent e) {
					int state = e.getNewState();
					// Any maximize bit counts: MAXIMIZED_HORIZ alone ANDed with MAXIMIZED_BOTH is
					// nonzero, so a horizontally maximized window is recorded as MAXIMIZED_BOTH.
					if ((state & JFrame.MAXIMIZED_BOTH) != 0 ) {
						frame.windowState = JFrame.MAXIMIZED_BOTH;
					} else
						frame.windowState = JFrame.NORMAL;
				}
				
				@Override
				public void windowClosed(WindowEvent e) {
					frame.savePreferredLocation();
					frame.savePreferredSizes();
					frame.savePreferredDivision();
					frame.savePreferredShowHistory();
				}

				@Override
				public void windowClosing(WindowEvent e) {
					// Geometry is saved on closing as well as on closed, so it is recorded while
					// the components still have their sizes.
					frame.savePreferredLocation();
					frame.savePreferredSizes();
					frame.savePreferredDivision();
					frame.savePreferredShowHistory();
				}
				
			};
			frame.addWindowListener(wa);
			frame.addWindowStateListener(wa);
			// Location must load before sizes because loadPreferredSizes calls setBounds with the
			// whole cached rectangle, including the x and y set here. The frame is not yet
			// visible; resetFrame shows it later.
			appFrame.loadPreferredLocation();
			appFrame.loadPreferredSizes();
			appFrame.loadPreferredDivision();
			appFrame.loadPreferredShowHistory();
			
			appFrame.errorHandler.info("app.starting");
		} catch (Throwable t) {
			// Wrapping the failure when no frame exists lets launch's outer catch print it.
			if (appFrame != null) { appFrame.getErrorHandler().fatal(t); } else { throw new Exception(t); }
		}
	}

	/**
	 * Prompts only when the current form has a model that reports changes. It returns true for the
	 * first button, yes. The default is no, and closing the dialog returns -1, so both keep the
	 * form. With no frame or no form it returns true.
	 */
	private static boolean canCloseCurrentForm() {
		if (appFrame != null) {
			Form f = getCurrentForm();
			if (f != null) {
				FormModel fm = f.getModel();
				if (fm != null && fm.changed()) {
					String msg = String.format(getText("app.modified"), f.getTitle());
					final String yes = getText("app.yes"); //$NON-NLS-1$
					final String no  = getText("app.no"); //$NON-NLS-1$
					return 
				    0 == JOptionPane.showOptionDialog(
								    appFrame,
								    msg,
								    f.getTitle(),
								    JOptionPane.OK_CANCEL_OPTION,
								    JOptionPane.WARNING_MESSAGE,
								    null,
								    new Object[]{yes, no},
								    no);
				}
				return true;
			}
		}
		return true;
	}
	
	private static String getText(String k) {
		return TaxFormResources.GLOBALS.getString(k);
	}

	/**
	 * Geometry of the outgoing panel is saved before the form is swapped and reloaded for the new
	 * one. The frame is made visible before the divider is set, because JSplitPane's proportional
	 * setDividerLocation has no effect until the pane is realized on screen.
	 */
	private void resetFrame(Form frm) {
		assert(frm != null);
		savePreferredSizes();
		savePreferredDivision();
		savePreferredShowHistory();
			setCurrentForm(frm);
		loadPreferredSizes();

		if (!isVisible()) { setVisible(true); }
		loadPreferredShowHistory();
		loadPreferredDivision();
		validate();
	}

	/**
	 * The message is a MessageFormat pattern filled with args. A single Close button replaces the
	 * standard options, so the YES_NO_OPTION type only reaches the dialog as a hint.
	 */
	private static void popStatusDialog(boolean error, String msg, Object... args) {
		Object[] button=new Object[]{getText("app.close")};
		int mtype = error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
		String title = error ? getText("app.error") : getText("app.success");
		JOptionPane.showOptionDialog(appFrame,
		    MessageFormat.format(msg, args),
			title,
			JOptionPane.YES_NO_OPTION,
			mtype, null, button, button[0]);
	}
	
	/**
	 * When not maximized, reads the frame size with defaults of 720 by 460, and top and bottom
	 * sizes defaulting to the components' current sizes. When maximized, the cached rectangles are
	 * used as they are. A preferred size is applied only when its cached height is nonzero.
	 */
	private void loadPreferredSizes() {
		Component top = splitPane.getTopComponent();
		Component bot = splitPane.getBottomComponent();
		if (!isMaximized()) {
			Preferences prefs = Preferences.userRoot().node(TAXPREFS);
			windowBounds.height = prefs.getInt("frame.h", 460); //$NON-NLS-1$
			windowBounds.width  = prefs.getInt("frame.w", 720); //$NON-NLS-1$
			if (top != null) {
				Dimension size = top.getSize();
				windowTopBounds.height = prefs.getInt("top.h", size.height); //$NON-NLS-1$
				windowTopBounds.width  = prefs.getInt("top.w", size.width); //$NON-NLS-1$
			}
			if (bot != null) {
				Dimension size = bot.getSize();
				windowBotBounds.height = prefs.getInt("bot.h", size.height); //$NON-NLS-1$
				windowBotBounds.width  = prefs.getInt("bot.w", size.width); //$NON-NLS-1$
			}
		}
		setBounds(windowBounds);
		if (windowTopBounds.height != 0) {
			Dimension d = new Dimension(windowTopBounds.width, windowTopBounds.height);
			top.setPreferredSize(d);
		}
		if (windowBotBounds.height != 0) {
			Dimension d = new Dimension(windowBotBounds.width, windowBotBounds.height);
			bot.setPreferredSize(d);
		}
	}
	
	/**
	 * The cached bounds are always refreshed, but preferences are written only when visible and not maximized,
	 * so the restored size survives a session that ends maximized. Flush failures are ignored.
	 */
	private void savePreferredSizes() {
		// Bounds are copied into the existing rectangles so the cache stays current even when
		// nothing is written below.
		getBounds(windowBounds);
		Component top = splitPane.getTopComponent();
		if (top != null) {
			top.getBounds(windowTopBounds);
		}
		Component bot = splitPane.getBottomComponent();
		if (bot != null) {
			bot.getBounds(windowBotBounds);
		}
		if (!isMaximized() && isVisible()) {
			Preferences prefs = Preferences.userRoot().node(TAXPREFS);
			prefs.putInt("frame.h", windowBounds.height); //$NON-NLS-1$
			prefs.putInt("frame.w", windowBounds.width); //$NON-NLS-1$
			prefs.putInt("top.h", windowTopBounds.height); //$NON-NLS-1$
			prefs.putInt("top.w", windowTopBounds.width); //$NON-NLS-1$
			prefs.putInt("bot.h", windowBotBounds.height); //$NON-NLS-1$
			prefs.putInt("bot.w", windowBotBounds.width); //$NON-NLS-1$
			try { prefs.flush(); } catch (Exception e) { }
		}
	}
	
	private boolean isMaximized() {
		return windowState != JFrame.NORMAL;
	}

	/**
	 * When maximized, the cached x and y from the last save are reused rather than the stored
	 * preference.
	 */
	private void loadPreferredLocation() {
		if (!isMaximized()) {
			Preferences prefs = Preferences.userRoot().node(TAXPREFS);
			Point loc = getLocation();
			int x = prefs.getInt("loc.x", loc.x); //$NON-NLS-1$
			int y = prefs.getInt("loc.y", loc.y); //$NON-NLS-1$
			windowBounds.x = x;
			windowBounds.y = y;
		}
		setLocation(windowBounds.x, windowBounds.y);
	}
	
	/**
	 * The cached location is always refreshed, but the preference is written only outside the
	 * maximized state so a maximized position never replaces the restored one.
	 */
	private void savePreferredLocation() {
		Point loc = getLocation();
		windowBounds.x = loc.x;
		windowBounds.y = loc.y;
		if (!isMaximized()) {
			Preferences prefs = Preferences.userRoot().node(TAXPREFS);
			prefs.putInt("loc.x", loc.x); //$NON-NLS-1$
			prefs.putInt("loc.y", loc.y); //$NON-NLS-1$
			try { prefs.flush(); } catch (Exception e) { }
		}
	}

	private void loadPreferredDivision() {
		if (!isMaximized()) {
			Preferences prefs = Preferences.userRoot().node(TAXPREFS);
			// Stored as a whole percentage: 75 by default gives 0.75, and a stored 60 gives 0.6.
			windowSplit = prefs.getInt("split.div", 75)/100.0f; //$NON-NLS-1$
		}
	    setDividerLocation(windowSplit); 
	}
	
	/**
	 * Last known top-panel share of the split, used directly while maximized or when a component
	 * height is zero.
	 */
	private float windowSplit = 0.75f;

	/**
	 * Computes the top share as top height over top plus bottom height. With heights 300 and 100
	 * that gives 0.75, stored as 75; 0.666 is truncated to 66. Top plus bottom excludes the
	 * divider, matching the height base JSplitPane's proportional setDividerLocation scales.
	 */
	private void savePreferredDivision() {
		
		float divLoc = 0.0f;
	    Component ct = splitPane.getTopComponent();
	    Dimension dt = null;
	    Dimension db = null;
	    if (ct != null) {
	    	dt = ct.getSize();
	    }
	    Component cb = splitPane.getBottomComponent();
	    if (cb != null) {
	      	db = cb.getSize();
	    }
	    divLoc = windowSplit;
	    if (dt != null && db != null) {
	    	if (dt.height != 0.0f && db.height != 0.0f) {
	    		divLoc = ((float) dt.height) / (dt.height + db.height);
	    	}
	    }
	    windowSplit = divLoc;
	    if (!isMaximized()) {
	    	Preferences prefs = Preferences.userRoot().node(TAXPREFS);
	    	prefs.putInt("split.div", (int) (windowSplit*100)); //$NON-NLS-1$
	    	try { prefs.flush(); } catch (Exception e) { }
	    }
	}

	/**
	 * Returns the stored path or, when none is stored, cDir's absolute path; the directory's
	 * existence is not checked.
	 */
	private static File getPreferredDirectory(final String key, final File cDir) {
		Preferences prefs = Preferences.userRoot().node(TAXPREFS);
		final String d = prefs.get(key, cDir.getAbsolutePath());
		return new File(d);
	}
	
	private static void setPreferredDirectory(final String key, final File dir) {
		Preferences prefs = Preferences.userRoot().node(TAXPREFS);
		prefs.put(key, dir.getAbsolutePath());
	}
	
	private void savePreferredShowHistory() {
		// nothing to save
	}
	
	private void loadPreferredShowHistory() {
		// nothing to load
	}
	
	/**
	 * Listeners are stored in the EventListenerList array as class and listener pairs, hence the
	 * step of two from the end, so the most recently added listener is notified first. In this
	 * file type 1 is fired when a form becomes current, type 2 when a model value changes, and
	 * type 3 when the error tree changes or XML validation succeeds.
	 */
	private static void fireFormEvent(FormChangeEvent e) {
	     // Guaranteed to return a non-null array
	     Object[] listeners = listenerList.getListenerList();
	     // Process the listeners last to first, notifying
	     // those that are interested in this event
	     for (int i = listeners.length-2; i>=0; i-=2) {
	         if (listeners[i]== FormChangeListener.class) {
	        	 FormChangeListener tfl = (FormChangeListener) listeners[i+1];
	             tfl.formChanged(e);
	         }
	     }
	}
	
	// Use the event list for listeners.
	private static final EventListenerList listenerList = new EventListenerList();
	/**
	 * Adds a {@code FormChangeListener} instance to the application frame.
	 * The {@code FormChangeListener} will be informed about changes in the current
	 * {@code Form} instance.
	 * @param tfl {@code FormChangeListener} instance to add
	 * @see	FormChangeEvent
	 */
	public static void addFormChangeListener(FormChangeListener tfl) {
		// Membership is checked with equals, so adding the same listener twice still yields one
		// notification per event.
		List<FormChangeListener> els = Arrays.asList(listenerList.getListeners(FormChangeListener.class));
		if (els.contains(tfl)) { return; }
	    listenerList.add(FormChangeListener.class,tfl);
	}
	/**
	 * Removes a {@code FormChangeListener} instance from the application frame.
	 * @param tfl {@code FormChangeListener} instance to remove
	 * @see	FormChangeEvent
	 */
	public static void removeFormChangeListener(FormChangeListener tfl) {
		listenerList.remove(FormChangeListener.class,tfl);
	}

	/**
	 * Called by the current form's model; the type-2 event lets SaveAction enable itself and
	 * refresh the title asterisk.
	 */
	public void elementValueChanged(FormModelEvent e) {
		currentEdited = true;
		fireFormEvent(new FormChangeEvent(2));
	}

	/**
	 * The display name comes from the form's own resource bundle under id plus ".title", and the
	 * tooltip pattern receives that name.
	 */
	private static class NewAction extends AbstractAction {
	    private final String id;
		NewAction(String id) {
			super(TaxFormResources.getInstance(id).getString(id + ".title")); //$NON-NLS-1$
			this.id = id;
			String tip = MessageFormat.format(TaxAppFrame.getText("app.file.new.tip"), getValue(NAME)); //$NON-NLS-1$
			putValue(Action.SHORT_DESCRIPTION, tip);
		}
		public void actionPerformed(ActionEvent e) {
			try {
				if (canCloseCurrentForm()) {
					launchProgressMonitor();
					// Form creation is deferred so the wait message and glass pane are painted
					// before the event thread blocks; the file is cleared so the new form starts
					// untitled, and the monitor is removed in finally even if creation fails.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							try {
								String msg = TaxFormResources.GLOBALS.getString("app.log.creating");
								appFrame.getErrorHandler().info(msg, getValue(NAME));
								Form frm = TrclForm.instantiateForm(id, appFrame.getErrorHandler());
								appFrame.currentFormFile = null;
								appFrame.resetFrame(frm);
							} finally {
								deposeProgressMonitor();
							}
						}
					});
				}
			} catch (Throwable t) {
				appFrame.getErrorHandler().fatal(t);
			}			
		}
	}

	/**
	 * Shared save routine for the form's own file format, used by SaveAction and SaveXMLAction.
	 */
	private static class SaveTempHelper {
		/**
		 * Chooses the target file, then writes it. With no base name and a known current file, it
		 * overwrites that file without asking. With no current file it opens a chooser, where
		 * cancel returns null. A base name is used as given, and returns at once when it equals
		 * the current file and overwrite is false. The form extension is appended as is, with no
		 * dot added: with ext ".xyz", "tax" becomes "tax.xyz".
		 */
		public static File saveForm(String baseName, boolean overwrite) {
			Form tf = getCurrentForm();
			if (tf == null) { appFrame.errorHandler.fatal(new AssertionError("Null form for save")); }
			if (tf.getModel() == null) { appFrame.errorHandler.fatal(new AssertionError("Null form model for save")); }
			FormWriter fw = tf.getSerializer();
			if (fw == null) { appFrame.errorHandler.fatal(new AssertionError("Null form writer for save")); }
			File outFile = appFrame.currentFormFile;
			if (null == outFile || baseName != null) {
				String fn = tf.getName();
				String ext = TaxFormResources.getInstance(fn).getString(fn + ".ext").toLowerCase();
			  if (baseName == null) {
			    JFileChooser jfc = new JFileChooser();
			    jfc.setCurrentDirectory(getPreferredDirectory("xmlDir", jfc.getCurrentDirectory()));
			    jfc.setFileFilter(new FileNameExtensionFilter(getText("app.temp_tax_files"), ext));
			    // Zero is JFileChooser.APPROVE_OPTION; any other result means nothing was saved.
			    if (0 != jfc.showSaveDialog(appFrame)) { return null; }
			    outFile = jfc.getSelectedFile();
			  } else {
			    File f = new File(baseName);
			    if (!f.getName().toLowerCase().endsWith(ext)) {
			    		f = new File(f.getAbsolutePath() + ext);
			    	}
			    	if (!overwrite && f.equals(outFile)) { return outFile; }
			    	outFile = f;
			  }
			  if (!outFile.getName().toLowerCase().endsWith(ext)) {
			    	outFile = new File(outFile.getAbsolutePath() + ext);
			  }
			}
			try {
				String msg = getText("app.log.saving.tmp");
			    appFrame.getErrorHandler().info(msg, tf.getTitle());
				FileOutputStream fos = new FileOutputStream(outFile);
				try {
					fw.writeForm(fos);
				} finally {
					fos.close();
				}
				// The model is reset and the directory remembered only after the stream closes
				// without an IOException.
				tf.getModel().reset();
				setPreferredDirectory("xmlDir", outFile.getParentFile());
				msg = getText("app.log.saving.tmp.sucess");
				String path = outFile.getAbsolutePath();
			    appFrame.getErrorHandler().info(msg, path);
			    popStatusDialog(false, msg, path);
			    return outFile;
			} catch (IOException ex) {
			    appFrame.getErrorHandler().error(ex);
			    popStatusDialog(true, getText("app.log.saving.fail"), ex.getMessage());
			}
			return null;
		}
		public static File saveForm() {
			return saveForm(null, true);
		}	
	}
	
	/**
	 * Enabled only when the current form has a model and has unsaved edits. Model presence is
	 * refreshed only on type-1 events, and type-2 events also refresh the title.
	 */
	private static class SaveAction extends AbstractAction implements FormChangeListener {
		private boolean taxform = false;
		SaveAction() {
			super(getText("app.file.save"));
			putValue(SHORT_DESCRIPTION, getText("app.file.save.tip"));
			putValue(SMALL_ICON, getIcon("app.file.save.icon"));
			addFormChangeListener(this);
		}
		
		public void formChanged(FormChangeEvent e) {
			Form f = getCurrentForm();
			if (e.type() == 1) {
				taxform = null != f && null != f.getModel();
			}

			if (e.type() == 2) {
				appFrame.setFrameTitle(f);
			}
			
			setEnabled(taxform & appFrame.currentEdited);
		}
			
		public void actionPerformed(ActionEvent e) {
			try {
				File f = null;
				if (null != (f = SaveTempHelper.saveForm())) {
					appFrame.currentFormFile = f;
					appFrame.currentEdited = false;
					appFrame.setFrameTitle(appFrame.currentForm);
					// No form event follows a save, so the action disables itself here until the
					// next edit fires a type-2 event.
					this.setEnabled(false);
				}
		    } catch (Throwable t) {
		    		appFrame.getErrorHandler().fatal(t);
		    }
		}
	}
	
	/**
	 * Enabled only for a form with a model that already has a file, rechecked on every event, so a
	 * never-saved form must go through Save first.
	 */
	private static class SaveAsAction extends AbstractAction implements FormChangeListener {
		private boolean taxform = false;
		SaveAsAction() {
			super(getText("app.file.saveas")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.file.saveas.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.file.saveas.icon")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		public void formChanged(FormChangeEvent e) {
			Form f = getCurrentForm();
			if (e.type() == 1) {
				taxform = null != f && null != f.getModel();
			}
			this.setEnabled(taxform && appFrame.currentFormFile != null);
		}
		
		/**
		 * Writes the serialized form itself rather than through SaveTempHelper. On success it
		 * adopts the chosen file and clears the edited flag, and the directory is remembered only
		 * when the write succeeds.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				Form frm = getCurrentForm();
				if (frm != null) {
					if (null == frm.getModel()) { return; }
					FormWriter       fw = frm.getSerializer();
					if (fw == null) { frm.getModel().getErrorHandler().fatal(new AssertionError("Null serialization form writer")); }
					JFileChooser jfc = new JFileChooser();
					jfc.setCurrentDirectory(getPreferredDirectory("xmlDir", jfc.getCurrentDirectory()));
					String fn = frm.getName();
					String ext = TaxFormResources.getInstance(fn).getString(fn + ".ext").toLowerCase();
					jfc.setFileFilter(new FileNameExtensionFilter(getText("app.temp_tax_files"), ext));
					int sts = jfc.showSaveDialog(appFrame);
					if (sts == JFileChooser.APPROVE_OPTION) {
						File f = jfc.getSelectedFile();
						if (!f.getName().toLowerCase().endsWith(ext)) {
							f = new File(f.getAbsolutePath() + ext);
						}
						try {
							String msg = getText("app.log.saving.tmp");
						    appFrame.getErrorHandler().info(msg, frm.getTitle());
							FileOutputStream fos = new FileOutputStream(f);
							try {
								fw.writeForm(fos);
							} finally {
								fos.close();
							}
							frm.getModel().reset();
							appFrame.currentFormFile = f;
							appFrame.currentEdited = false;
							appFrame.setFrameTitle(frm);
							msg = getText("app.log.saving.tmp.sucess");
							String path = f.getAbsolutePath();
						    appFrame.getErrorHandler().info(msg, path);
						    popStatusDialog(false, msg, path);
						} catch (IOException ex) {
						    appFrame.getErrorHandler().error(ex);
						    popStatusDialog(true, getText("app.log.saving.fail"), ex.getMessage());
						    return;
						}
						setPreferredDirectory("xmlDir", jfc.getCurrentDirectory());
					}
				}
		    } catch (Throwable t) {
		    		appFrame.getErrorHandler().fatal(t);
		    }
		}

	}
	
	/**
	 * Saves the history log as text using the same newline conversion and Cp1253 encoding as
	 * handleFatalError. Because ext includes the dot, a choice of "run" becomes "run.log".
	 */
	private static class SaveLog extends AbstractAction {
		SaveLog() {
			super(getText("app.log.save"));
			putValue(SHORT_DESCRIPTION, getText("app.log.save.tip"));
			putValue(SMALL_ICON, getIcon("app.log.save.icon"));
		}
			
		public void actionPerformed(ActionEvent e) {
			JFileChooser jfc = new JFileChooser();
			jfc.setCurrentDirectory(getPreferredDirectory("logDir", jfc.getCurrentDirectory()));
			String ext = ".log";
			jfc.setFileFilter(new FileNameExtensionFilter(getText("app.log_files"), ext));
			int sts = jfc.showSaveDialog(appFrame);
			if (sts == JFileChooser.APPROVE_OPTION) {
				File f = jfc.getSelectedFile();
				if (!f.getName().toLowerCase().endsWith(ext)) {
					f = new File(f.getAbsolutePath() + ext);
				}
				try {
					String log = appFrame.logPane.getText();
					String ls = System.getProperty("line.separator");
					if (!"\n".equals(ls)) {
						log = log.replace("\n", ls);
					}
					String msg = getText("app.log.saving.log");
				    appFrame.getErrorHandler().info(msg, f.getAbsolutePath());
					FileOutputStream fos = new FileOutputStream(f);
					try {
						OutputStreamWriter osw = new OutputStreamWriter(fos, "Cp1253");
						osw.write(log);
						osw.close();
					} finally {
						fos.close();
					}
					msg = getText("app.log.saving.sucess");
					String path = f.getAbsolutePath();
				    appFrame.getErrorHandler().info(msg, path);
				    popStatusDialog(false, msg, path);
				} catch (IOException ex) {
				    appFrame.getErrorHandler().error(ex);
				    popStatusDialog(true, getText("app.log.saving.fail"), ex.getMessage());
				    return;
				}
				setPreferredDirectory("logDir", jfc.getCurrentDirectory());
			}
		}
	}
	
	/**
	 * Enabled only for a form with a model and, outside test mode, only while ErrorManager reports
	 * zero errors, a count refreshed on every event.
	 */
	private static class SaveXMLAction extends AbstractAction implements FormChangeListener {
		private boolean taxform = false;
		private boolean validated = false;
		SaveXMLAction() {
			super(getText("app.form.savexml")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.form.savexml.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.form.savexml.icon")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		private boolean isAllowed() {
			// Since & binds tighter than ||, this reads as (test mode and taxform) or (taxform and
			// validated).
			return TaxApp.inTestMode() & taxform || taxform & validated;
		}
		
		public void formChanged(FormChangeEvent e) {
			validated = ErrorManager.errorCount() == 0;
			if (e.type() == 1) {
				Form f = getCurrentForm();
				taxform = f != null && f.getModel() != null; 
			}
			
			if (e.type() == 3) {
			}
			
			if (e.type() == 2) {
			}

			this.setEnabled(isAllowed());
		}
			
		/**
		 * Exports the form through its XML writer. If the form has a file, the chooser suggests
		 * the same path with the form extension replaced: "/d/a.xyz" with ext ".xyz" becomes
		 * "/d/a.taxis". Unsaved edits are first saved through SaveTempHelper, and the export
		 * proceeds whether or not that save returns a file.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				Form frm = getCurrentForm();
				FormWriter fw = frm != null ? frm.getXmlWriter() : null;
				if (fw != null) {
					JFileChooser jfc = new JFileChooser();
					jfc.setCurrentDirectory(getPreferredDirectory("xmlDir", jfc.getCurrentDirectory()));
					if (appFrame.currentFormFile != null) {
						String cfn = appFrame.currentFormFile.getAbsolutePath();
						String fn = frm.getName();
						String ext = TaxFormResources.getInstance(fn).getString(fn + ".ext").toLowerCase();
						jfc.setSelectedFile(new File(cfn.substring(0, cfn.length()-ext.length()) + ".taxis"));
					}
					jfc.setFileFilter(new FileNameExtensionFilter(getText("app.xml_files"), "taxis", "TAXIS"));
					int sts = jfc.showSaveDialog(appFrame);
					if (sts == JFileChooser.APPROVE_OPTION) {
						File f = jfc.getSelectedFile();
						if (!f.getName().toLowerCase().endsWith(".taxis")) {
							f = new File(f.getAbsolutePath() + ".taxis");
						}
						f.getAbsolutePath();
						try {
							if (appFrame.currentEdited) {
								File ftmp = null;
								if (null != (ftmp = SaveTempHelper.saveForm())) {
									appFrame.currentFormFile = ftmp;
									appFrame.currentEdited = false;
									appFrame.setFrameTitle(appFrame.currentForm);
								}
							}
							String msg = getText("app.log.saving.xml");
						    appFrame.getErrorHandler().info(msg, frm.getTitle());
						    FileOutputStream fos = new FileOutputStream(f);
						    try {
						    	fw.writeForm(fos);
						    } finally {
						    	fos.close();
						    }
							msg = getText("app.log.saving.xml.sucess");
							String path = f.getAbsolutePath();
						    appFrame.getErrorHandler().info(msg, path);
						    popStatusDialog(false, msg, path);
						} catch (IOException ex) {
						    appFrame.getErrorHandler().error(ex);
						    popStatusDialog(true, getText("app.log.saving.fail"), ex.getMessage());
						    return;
						}
						setPreferredDirectory("xmlDir", jfc.getCurrentDirectory());
						fw = frm.getSerializer();
						if (fw == null) { appFrame.errorHandler.fatal(new AssertionError("Null form serializer for xml save")); }
					}
				}
		    } catch (Throwable t) {
		    		appFrame.getErrorHandler().fatal(t);
		    }
		}
	}
	
	/**
	 * Enabled on type-1 events only when the new current form has a model, so it is disabled for
	 * the welcome form.
	 */
	private static class CloseAction extends AbstractAction implements FormChangeListener {
		CloseAction() {
			super(getText("app.file.close")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.file.close.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.file.close.icon")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		public void formChanged(FormChangeEvent e) {
			if (e.type() == 1) {
				Form f = getCurrentForm();
				setEnabled(f != null && f.getModel() != null); 
			}
		}
			
		/**
		 * After confirmation the file association is dropped and the welcome form becomes current
		 * again.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				if (canCloseCurrentForm()) {
					appFrame.getErrorHandler().info(getText("app.log.closing"), getCurrentForm().getTitle());
					appFrame.currentFormFile = null;
					appFrame.resetFrame(appFrame.getWelcome());
				}
		    } catch (Throwable t) {
	    		appFrame.getErrorHandler().fatal(t);
        }
		}
	}

	private static class ExitAction extends AbstractAction {
		ExitAction() {
			super(getText("app.file.exit")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.file.exit.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.file.exit.icon")); //$NON-NLS-1$
		}
			
		/**
		 * dispose runs the overridden geometry save before the process exits with status 0.
		 */
		public void actionPerformed(ActionEvent e) {
			if (canCloseCurrentForm()) {
				appFrame.dispose();
				System.exit(0);
			}
		}
	}
	
	private static class HelpAction extends AbstractAction {
		HelpAction() {
			super(getText("app.help.help")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.help.help.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.help.help.icon")); //$NON-NLS-1$
		}
			
		public void actionPerformed(ActionEvent e) {
			HelpManager.showHelpFrame();
		}
	}

	/**
	 * Version text is read once at construction from the VersionInfo annotation on TaxApp. Major
	 * 2, minor 1 and build 7 give "2.1 build 7"; without the annotation the text is "NA" and the
	 * description is empty.
	 */
	private static class AboutAction extends AbstractAction {
	    private final String version;
	    private final String description;
	    
		AboutAction() {
			super(getText("app.help.about")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.help.about.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.help.about.icon")); //$NON-NLS-1$
			this.version = getAppVersion();
			this.description = getVersionDescription();
		}
			
		public void actionPerformed(ActionEvent e) {
			Icon icon = getIcon("app.gsis.icon"); //$NON-NLS-1$
			Object[] button=new Object[]{getText("app.close")};
			String title = getText("app.help.about");
			String text = MessageFormat.format(getText("app.help.about.text"), version, description);
			int mtype = JOptionPane.INFORMATION_MESSAGE;
			JOptionPane.showOptionDialog(appFrame,
				text,
				title,
				JOptionPane.YES_NO_OPTION,
				mtype, icon, button, button[0]);
		}
		
		private String getAppVersion() {
			VersionInfo info = TaxApp.class.getAnnotation(VersionInfo.class);
			if (info != null) {
				return info.major() + "." + info.minor() + " build " + info.build();
			}
			return "NA";
		}
		
		private String getVersionDescription() {
			VersionInfo info = TaxApp.class.getAnnotation(VersionInfo.class);
			if (info != null) {
				return info.description();
			}
			return "";
		}

	}
	
	/**
	 * The key maps to a resource path; a path that does not resolve yields null, so the action
	 * gets no icon.
	 */
	private static Icon getIcon(String key) {
		URL image = TaxFormResources.GLOBALS.getResource(getText(key));
		return null != image ? new ImageIcon(image) : null;
	}

	/**
	 * Reads and deserializes synchronously on the calling thread while the monitor shows, then
	 * defers the frame switch. The monitor is removed in that deferred task's finally, or by the
	 * catch on failure. hasError also covers non-Exception throwables, which skip the catch. True
	 * is returned once deserialization succeeds, before the form is displayed.
	 */
	private static boolean openFile(final File f) {
		launchProgressMonitor();
		FileInputStream fis = null;
		boolean hasError = true;
		try {
			final FormErrorHandler handler = appFrame.getErrorHandler();
			handler.info(getText("app.log.opening.tmp"), f.getAbsolutePath());
			fis = new FileInputStream(f);
			final Form frm = TrclForm.deserializeForm(fis, handler);
			appFrame.currentFormFile = f;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try {
						handler.info(getText("app.log.opening.sucess"), frm.getTitle());
						appFrame.resetFrame(frm);
					} finally {
						deposeProgressMonitor();
					}
				}
			});
			hasError = false;
			return true;
		} catch (Exception ex) {
			appFrame.getErrorHandler().error(ex);
			String msg = getText("app.log.opening.error");
			popStatusDialog(true, msg, f.getAbsolutePath());
			deposeProgressMonitor();
			return false;
		} finally {
			try { fis.close(); } catch (Exception ex) { }
			if (hasError) { deposeProgressMonitor(); }
		}
	}

	/**
	 * Offers a chooser filtered to every available form's extension. A failure to list form ids is
	 * reported, but the dialog still opens with whatever filter was set. The parent directory of
	 * the chosen file is remembered whether or not it opened.
	 */
	private static class OpenAction extends AbstractAction {
		OpenAction() {
			super(getText("app.file.open")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.file.open.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.file.open.icon")); //$NON-NLS-1$
		}
			
	    public void actionPerformed(ActionEvent e) {
		    	try {
			    if (canCloseCurrentForm()) {
			    		final JFileChooser jfc = new JFileChooser();
			  	  try {
						Set<String> formIds = TaxFormResources.getAvailableFormIds();
						String[] exts = new String[formIds.size()];
						int i = 0;
						for (String f: formIds) {
							exts[i++] = TaxFormResources.getInstance(f).getString(f + ".ext");
						}
						jfc.setFileFilter(new FileNameExtensionFilter(getText("app.temp_tax_files"), exts));
						jfc.setCurrentDirectory(getPreferredDirectory("xmlDir", jfc.getCurrentDirectory()));
			  	  } catch (IOException x) {
			  		  appFrame.getErrorHandler().fatal(x);
			  	  }
				  int sts = jfc.showOpenDialog(appFrame);
				  if (sts == JFileChooser.APPROVE_OPTION) {
					  final File f = jfc.getSelectedFile();
					  openFile(f);
					  setPreferredDirectory("xmlDir", f.getParentFile());
				  }
			    }
		    } catch (Throwable t) {
	    		appFrame.getErrorHandler().fatal(t);
            }
		}
	}

	/**
	 * Test-mode toggle for the form calculator's real-time mode. Each new current form resets it
	 * to on, and the check box shows it only while a form with a model is current.
	 */
	private static class ToggleCalc extends AbstractAction implements FormChangeListener {
		private boolean taxform = false;
		private boolean rtcalc  = true;
		private AbstractButton button = null;
		ToggleCalc() {
			super(getText("app.form.rtcalc")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.form.rtcalc.tip")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		void setButton(AbstractButton b) { button = b; setState(); }
		private void setState() {
			setEnabled(taxform);
			if (button != null) {
				button.setSelected(taxform & rtcalc);
			}
		}
		
		public void formChanged(FormChangeEvent e) {
			if (e.type() == 1) {
				Form f = getCurrentForm();
				taxform = f != null && f.getModel() != null; 
				rtcalc = true;
			}
			setState();
		}
			
		public void actionPerformed(ActionEvent e) {
		    	try {
			    	Form f = getCurrentForm();
			    	if (f != null) {
			    		FormCalculator fc = f.getCalculator();
			    		if (fc != null) {
			    			// The flag flips only when a calculator exists; otherwise setState
			    			// still resets the check box, undoing the tick the click itself made.
			    			rtcalc = ! rtcalc; 
			    			fc.setRealtimeCalculation(rtcalc);
			    		}
			    	}
			    	setState();
		    } catch (Throwable t) {
	    		appFrame.getErrorHandler().fatal(t);
            }
		}
	}

	/**
	 * Enabled for forms with a model. Validation runs in a deferred task so the wait state is
	 * painted first, and it uses the form's XML validator.
	 */
	private static class ValidateForm extends AbstractAction implements FormChangeListener {
		ValidateForm() {
			super(getText("app.form.validate")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.form.validate.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.form.validate.icon")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		public void formChanged(FormChangeEvent e) {
			if (e.type() == 1) {
				Form f = getCurrentForm();
				setEnabled( f != null && f.getModel() != null); 
			}
		}
			
		public void actionPerformed(ActionEvent e) {
		    	try {
			    	final Form f = getCurrentForm();
			    	launchProgressMonitor();
			    	SwingUtilities.invokeLater(new Runnable() {
					public void run() {
				    	try {
				    	if (f != null) {
				    		FormValidator fv = f.getXmlValidator();
				    		if (fv != null) {
				    			if (fv.validate()) {
				    				// On success a type-3 event makes SaveXMLAction recount
				    				// errors, which can enable XML export.
				    				fireFormEvent(new FormChangeEvent(3));
				    				// The monitor is removed before the modal result dialog so the
				    				// frame is back in its ready state while the dialog waits.
				    				deposeProgressMonitor();
				    				popStatusDialog(false, getText("app.log.valid.sucess"), f.getTitle());
				    			} else {
				    				deposeProgressMonitor();
				    				popStatusDialog(true, getText("app.log.valid.fail"), f.getTitle());
				    			}
				    		}
				    	}
				    	} finally {
				    		deposeProgressMonitor();
				    	}}
			    	});
		    } catch (Throwable t) {
	    		appFrame.getErrorHandler().fatal(t);
            }
		}
	}

	private static class ClearForm extends AbstractAction implements FormChangeListener {
		ClearForm() {
			super(getText("app.form.clear")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.form.clear.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.form.clear.icon")); //$NON-NLS-1$
			addFormChangeListener(this);
		}
		
		public void formChanged(FormChangeEvent e) {
			if (e.type() == 1) {
				Form f = getCurrentForm();
				setEnabled( f != null && f.getModel() != null); 
			}
		}
			
		/**
		 * Clearing reuses the close prompt, so a changed form is cleared only after the user
		 * confirms; an unchanged form clears at once.
		 */
		public void actionPerformed(ActionEvent e) {
		    	try {
			    	if (canCloseCurrentForm()) {
			    		Form f = getCurrentForm();
			    		if (f != null) {
			    			f.clear();
			    		}
			    	}
		    } catch (Throwable t) {
	    		appFrame.getErrorHandler().fatal(t);
            }
		}
	}
	
	private static class ClearLog extends AbstractAction {
		ClearLog() {
			super(getText("app.log.clear")); //$NON-NLS-1$
			putValue(SHORT_DESCRIPTION, getText("app.log.clear.tip")); //$NON-NLS-1$
			putValue(SMALL_ICON, getIcon("app.log.clear.icon")); //$NON-NLS-1$
		}
		
		public void actionPerformed(ActionEvent e) {
			// The log is emptied first, so the confirmation entry becomes the first line of the
			// fresh log.
			appFrame.logPane.clear();
			appFrame.getErrorHandler().info(getText("app.log.cleared"));
		}
	}
	
	/**
	 * setState copies isLogVisible to the bound button, and actionPerformed only re-applies it, so
	 * clicking a bound toggle snaps back to that value.
	 */
	private static class ShowLog extends AbstractAction {
		private boolean isLogVisible = false;
		private AbstractButton button = null;
		ShowLog(boolean showHistory) {
			super(getText("app.log.show")); //$NON-NLS-1$
			isLogVisible = showHistory;
			putValue(SHORT_DESCRIPTION, getText("app.log.show.tip")); //$NON-NLS-1$
		}
		
		public void actionPerformed(ActionEvent e) {
			setState();
		}
		
		void setButton(AbstractButton b) { button = b; setState(); }
		private void setState() {
			if (button != null) {
				button.setSelected(isLogVisible);
			}
		}
	}
	private static class LoadUserData extends AbstractAction
		implements FormChangeListener {
		LoadUserData() {
			super(getText("app.form.load"));
			putValue(SHORT_DESCRIPTION,
				getText("app.form.load.tip"));
			putValue(SMALL_ICON, getIcon("app.form.load.icon"));
			addFormChangeListener(this);
		}

		public void formChanged(FormChangeEvent e) {
			if (e.type() == 1) {
				Form f = getCurrentForm();
				setEnabled(f != null && f.getModel() != null);
			}
		}

		/**
		 * Asks the current form to load its default data; any failure, including a missing form,
		 * goes to the fatal handler.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				Form f = getCurrentForm();
				f.loadDefaultData();
			} catch (Throwable t) {
				appFrame.getErrorHandler().fatal(t);
			}
		}
	}

	@SuppressWarnings("serial")
	private static class ProgressGlassPane extends JComponent {
		public ProgressGlassPane() {
			addMouseListener(new MouseAdapter() {});
			addMouseMotionListener(new MouseMotionAdapter() {});
			addKeyListener(new KeyAdapter() {});
			addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent e) {
					requestFocusInWindow();
				}
			});
			setFocusTraversalKeysEnabled(false);
		}
		@Override
		protected void paintComponent(Graphics g) {
			if (g instanceof Graphics2D) {
				Rectangle clip = g.getClipBounds();
				Graphics2D g2 = (Graphics2D)g;
				// Fills only the clip area with the background color at 0.4 alpha over what is
				// beneath, dimming the frame while it still shows through.
				AlphaComposite ac = AlphaComposite.SrcOver.derive(0.4f); 
				g2.setComposite(ac);
				g2.setColor(getBackground());
				g2.fillRect(clip.x, clip.y, clip.width, clip.height);
			}
		}
	}
	/**
	 * Paints the status bar immediately because callers go on to block the event thread before a
	 * normal repaint could run. The glass pane is created once and reused.
	 */
	private static void launchProgressMonitor() {
		appFrame.statusLabel.setText(getText("app.wait"));
		appFrame.statusLabel.setForeground(Color.red);
		appFrame.statusPane.paintImmediately(appFrame.statusLabel.getBounds());
		if (!(appFrame.getGlassPane() instanceof ProgressGlassPane)) {
			appFrame.setGlassPane(new ProgressGlassPane());
		}
		appFrame.getGlassPane().setVisible(true);
	}
	/**
	 * Restores the ready text and hides the glass pane; calling it again when already hidden has
	 * no further effect on what is shown.
	 */
	private static void deposeProgressMonitor() {
		appFrame.statusLabel.setText(getText("app.ready"));
		appFrame.statusLabel.setForeground(Color.black);
		appFrame.statusPane.paintImmediately(appFrame.statusLabel.getBounds());
		appFrame.getGlassPane().setVisible(false);
	}
	/**
	 * Accepts a file whose lowercased name ends with any listed extension, and accepts
	 * directories. No dot is required, so with extensions taxis and TAXIS a name like "mytaxis"
	 * also passes. If no extensions are given the loop never runs and even directories are
	 * refused.
	 */
	private static class FileNameExtensionFilter extends FileFilter {
		private final String desc;
		private final List<String> extList = new ArrayList<String>();
		FileNameExtensionFilter(String desc, String... exts) {
			extList.addAll(Arrays.asList(exts));
			this.desc = desc;
		}
		public boolean accept(File f) {
			for (String e: extList) {
				if (f.isDirectory()) { return true; }
				if (f.getName().toLowerCase().endsWith(e.toLowerCase())) {
					return true;
				}
			}
			return false;
		}
		public String getDescription() {
			return desc;
		}
	}
}
