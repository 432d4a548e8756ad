/*
 * Drives the main window through its real menus, tool bar and dialogs, all found by their
 * localized text from TaxFormResources.GLOBALS. Each test gets the shared frame from frame().
 * Swing state is read on the event thread through await, which polls until a value appears. Modal
 * dialogs are opened with invokeLater and then found by inDialog, so the test thread is not
 * blocked. The exit test runs main in a separate JVM because Exit ends the process.
 */
package gr.lannoza.offline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Document;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import gr.lannoza.offline.help.HelpFrame;
import gr.lannoza.offline.help.HelpManager;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window's jobs, driven through its menus. The program keeps its frame in static
 * fields, so every test of this JVM shares the one frame that {@link #frame()} starts.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TaxAppFrameTest {

    /** Starts the program once, the way TaxApp.main does, and returns its main window. */
    static synchronized TaxAppFrame frame() throws Exception {
        // The program is launched only when no TaxAppFrame exists yet; later calls reuse the one
        // that is already running.
        if (find(Frame.getFrames(), TaxAppFrame.class) == null) {
            TaxAppFrame.launch(new String[0], false);
        }
        // launch may return before the window is shown, so this polls until the frame is showing.
        return await(() -> {
            TaxAppFrame f = find(Frame.getFrames(), TaxAppFrame.class);
            return f != null && f.isShowing() ? f : null;
        });
    }

    static String text(String key) {
        return TaxFormResources.GLOBALS.getString(key);
    }

    static <T> T await(Callable<T> c) throws Exception {
        // Up to 400 tries 50 ms apart, about 20 seconds in all. Each try runs c on the event
        // thread, and an exception from c counts as not ready yet.
        for (int i = 0; i < 400; i++) {
            AtomicReference<T> r = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> { try { r.set(c.call()); } catch (Exception e) { } });
            if (r.get() != null) {
                return r.get();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static <T> List<T> all(Component c, Class<T> type, List<T> out) {
        if (type.isInstance(c)) {
            out.add(type.cast(c));
        }
        // A JMenu's items live in its popup menu, not among its children, so getMenuComponents is
        // needed to reach them.
        Component[] cs = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component k : cs) {
            all(k, type, out);
        }
        return out;
    }

    /**
     * Returns the first match in depth-first order, from the first root that holds any match.
     */
    static <T> T find(Component[] roots, Class<T> type) {
        for (Component r : roots) {
            List<T> l = all(r, type, new ArrayList<>());
            if (!l.isEmpty()) {
                return l.get(0);
            }
        }
        return null;
    }

    static AbstractButton button(Container in, String label) {
        for (AbstractButton b : all(in, AbstractButton.class, new ArrayList<>())) {
            // The tooltip is also compared, so icon-only tool-bar buttons can be found.
            if (label.equals(b.getText()) || label.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError(label);
    }

    static JMenuItem menuItem(String menuKey, String itemKey) throws Exception {
        JMenuBar bar = frame().getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            // Menus are matched by their localized title; an unknown key fails with the key as the
            // message.
            if (bar.getMenu(i).getText().equals(text(menuKey))) {
                return (JMenuItem) button(bar.getMenu(i), text(itemKey));
            }
        }
        throw new AssertionError(menuKey);
    }

    /** Clicks the item later, so that a modal dialog it opens does not block the test. */
    static void clickLater(String menuKey, String itemKey) throws Exception {
        JMenuItem item = menuItem(menuKey, itemKey);
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Waits for a modal dialog holding a component of the given type. */
    static <T> T inDialog(Class<T> type) throws Exception {
        return await(() -> {
            for (Window w : Window.getWindows()) {
                // Only the first showing JDialog is searched. If it lacks the type, this try gives
                // null and await tries again.
                if (w instanceof JDialog && w.isShowing()) {
                    return find(new Component[] {w}, type);
                }
            }
            return null;
        });
    }

    static void closeDialog() throws Exception {
        JOptionPane p = inDialog(JOptionPane.class);
        // Disposing the window that holds the option pane ends the modal loop without pressing any
        // button.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(p).dispose());
    }

    static String history() throws Exception {
        TaxAppFrame f = frame();
        // Before a LogPane exists, get(0) throws, and await treats that as not ready.
        return await(() -> all(f, LogPane.class, new ArrayList<>()).get(0).getText());
    }

    static List<String> links(Document d) {
        List<String> l = new ArrayList<>();
        // Collects the href of each A tag in document order.
        for (HTMLDocument.Iterator i = ((HTMLDocument) d).getIterator(HTML.Tag.A); i.isValid(); i.next()) {
            l.add((String) i.getAttributes().getAttribute(HTML.Attribute.HREF));
        }
        return l;
    }

    @Test
    @Order(1)
    void startShowsWelcomePageMenusTabsAndStartLine() throws Exception {
        TaxAppFrame f = frame();
        String welcome = text("app.welcome");
        String title = TaxFormResources.getInstance(welcome).getString(welcome + ".title");
        // The title is formatted with the welcome page's title and three empty arguments.
        assertEquals(MessageFormat.format(text("app.title"), title, "", "", ""), f.getTitle());
        JMenuBar bar = f.getJMenuBar();
        assertEquals(4, bar.getMenuCount());
        assertEquals(text("app.file_menu"), bar.getMenu(0).getText());
        assertEquals(text("app.form_menu"), bar.getMenu(1).getText());
        assertEquals(text("app.log_menu"), bar.getMenu(2).getText());
        assertEquals(text("app.help_menu"), bar.getMenu(3).getText());
        // button throws if the tool bar has no button with this tooltip, so this line is itself
        // the check.
        button(find(new Component[] {f}, JToolBar.class), text("app.help.help.tip"));
        FormPanel welcomePanel = find(new Component[] {f}, FormPanel.class);
        assertEquals(TaxFormResources.getInstance(welcome).getString(welcome + ".title.1"),
                welcomePanel.getTabs().getTitleAt(0));
        assertTrue(welcomePanel.getPage(0).getTextPane().getText().contains("F4"));
        List<JTabbedPane> tabs = all(f, JTabbedPane.class, new ArrayList<>());
        // With the welcome form's tab pane removed, the log pane's tabs are the first ones left.
        tabs.remove(welcomePanel.getTabs());
        JTabbedPane log = tabs.get(0);
        assertEquals(text("app.errors_label"), log.getTitleAt(0));
        assertEquals(text("app.history_label"), log.getTitleAt(1));
        assertTrue(history().startsWith(text("app.starting") + "\n"));
    }

    @Test
    void helpTopicsShowsTreeAndPagesWithBackAndForward() throws Exception {
        JTextPane welcome = find(new Component[] {frame()}, FormPanel.class).getPage(0).getTextPane();
        // The help frame is not modal, so invokeAndWait returns.
        SwingUtilities.invokeAndWait(menuItem("app.help_menu", "app.help.help")::doClick);
        HelpFrame help = await(() -> find(Frame.getFrames(), HelpFrame.class));
        JTree tree = find(new Component[] {help}, JTree.class);
        assertEquals(text("app.help.title"), help.getTitle());
        assertTrue(help.isShowing());
        Object root = tree.getModel().getRoot();
        // The root has one child, the menus page.
        assertEquals(1, tree.getModel().getChildCount(root));
        String rootTitle = root.toString();
        String menusTitle = tree.getModel().getChild(root, 0).toString();
        // the welcome page's link opens the menus page, whose link leads back to the root page
        follow(welcome, links(welcome.getDocument()).get(0));
        assertEquals(menusTitle, selected(tree));
        JTextPane page = await(() -> all(help, JTextPane.class, new ArrayList<>()).get(0));
        follow(page, links(page.getDocument()).get(0));
        assertEquals(rootTitle, selected(tree));
        // Back returns to the menus page, then Forward returns to the root page.
        SwingUtilities.invokeAndWait(button(help, text("app.help.back"))::doClick);
        assertEquals(menusTitle, selected(tree));
        SwingUtilities.invokeAndWait(button(help, text("app.help.forward"))::doClick);
        assertEquals(rootTitle, selected(tree));
        // The frame is hidden rather than disposed, so it stays in Frame.getFrames.
        SwingUtilities.invokeAndWait(() -> help.setVisible(false));
    }

    private static void follow(JTextPane from, String href) throws Exception {
        // The event has a null URL and carries the href as its description. The shared HelpManager
        // listener handles it as it would a real click.
        HyperlinkEvent e = new HyperlinkEvent(from, HyperlinkEvent.EventType.ACTIVATED, null, href);
        SwingUtilities.invokeAndWait(() -> HelpManager.getHyperlinkListener().hyperlinkUpdate(e));
    }

    private static String selected(JTree tree) throws Exception {
        // The selection path is null until a page is selected; the exception this causes makes
        // await retry.
        return await(() -> tree.getSelectionPath().getLastPathComponent().toString());
    }

    @Test
    void aboutShowsVersionAndBuildDate() throws Exception {
        // The About box is a modal option pane, so it is opened later and its message is read
        // before the box is closed.
        clickLater("app.help_menu", "app.help.about");
        String msg = inDialog(JOptionPane.class).getMessage().toString();
        closeDialog();
        assertTrue(msg.contains("3.4") && msg.contains("20/06/2012"), msg);
    }

    @Test
    void logSaveWritesHistoryToLogFile(@TempDir File dir) throws Exception {
        clickLater("app.log_menu", "app.log.save");
        JFileChooser fc = inDialog(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // A name without an extension is chosen; the saved file is expected to be history.log.
            fc.setSelectedFile(new File(dir, "history"));
            fc.approveSelection();
        });
        // Saving opens another option pane, which is closed here.
        closeDialog();
        File saved = new File(dir, "history.log");
        // The file is read as Cp1253, the charset it is expected to be written in.
        String written = new String(Files.readAllBytes(saved.toPath()), Charset.forName("Cp1253"));
        // the file holds the history as it was when Save was chosen, before the lines Save logs
        String h = history();
        String line = MessageFormat.format(text("app.log.saving.log"), saved.getAbsolutePath());
        // The history must begin with the file's contents followed by the saving line, which shows
        // the file was written before that line was logged.
        assertTrue(!written.isEmpty() && h.startsWith(written + line + "\n"), h);
    }

    @Test
    void logClearEmptiesHistoryAndSaysSo() throws Exception {
        SwingUtilities.invokeAndWait(menuItem("app.log_menu", "app.log.clear")::doClick);
        // After clearing, the history holds only the cleared line.
        assertEquals(text("app.log.cleared") + "\n", history());
    }

    /** Exit ends the JVM, so it runs in a program of its own: see {@link #main}. */
    @Test
    void exitEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        // A child JVM with the same class path runs main below, so System.exit cannot end the test
        // JVM.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                TaxAppFrameTest.class.getName()).inheritIO().start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // An exit value of 0 comes from the program's Exit; main's own fallback would give 3.
        assertEquals(0, p.exitValue());
    }

    public static void main(String[] args) throws Exception {
        // frame(), called inside clickLater, launches the program in this JVM before Exit is
        // clicked.
        clickLater("app.file_menu", "app.file.exit");
        Thread.sleep(30000);
        // Reached only if Exit has not ended the JVM within 30 seconds.
        System.exit(3);
    }
}
