/*
 * Drives the running Swing frame through its File and Form menu items the way a user would, and
 * checks what ends up in saved files, the form model and the dialogs. Each test starts from an
 * empty frame that welcome() restores. The test thread only posts clicks and polls. Every read or
 * write of Swing or the model goes through call() onto the event thread, and waitFor() holds the
 * test until the frame reaches the expected state. Two tests start a second JVM whose entry point
 * is main(), which checks the -open argument and the test mode.
 */
package gr.lannoza.offline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.trcl.TrclForm;
import gr.lannoza.offline.views.GridTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** The File and Form menus' jobs on filled F4 and F1 2012 forms, through the frame's own actions. */
class FileJobsTest {
    /**
     * Form ids that name each form's resources and menu title, and the namespace in which the XML
     * export's elements are looked up.
     */
    static final String F4 = "vatF4Ver2009", F1 = "vatF1Ver2012", NS = "http://www.lannoza.gr/vat";

    /**
     * Static, so every test and each child JVM share one temporary directory, and each test writes
     * files under its own names.
     */
    @TempDir
    static Path dir;

    /** The program's frame, started as TaxApp.main does unless another test class built it. */
    static TaxAppFrame frame() throws Exception {
        // Runs on the event thread. Checking for an existing frame window keeps TaxApp.main from
        // being started a second time in this JVM.
        if (!call(() -> Arrays.stream(Window.getWindows()).anyMatch(TaxAppFrame.class::isInstance))) {
            TaxApp.main(new String[0]);
        }
        return waitFor(FileJobsTest::current);
    }

    static TaxAppFrame current() {
        // The frame is reached as the window that holds the static error tree pane, so no
        // reference to the frame has to be kept.
        return (TaxAppFrame) SwingUtilities.getWindowAncestor(TaxAppFrame.getErrorTreePane());
    }

    @BeforeEach
    void before() throws Exception {
        welcome();
    }

    @AfterAll
    static void welcome() throws Exception {
        frame();
        Form f = call(TaxAppFrame::getCurrentForm);
        if (f != null && f.getModel() != null) {
            // Resetting the model first means the close below has no changes to ask about, so no
            // dialog is left open that would need an answer.
            run(() -> f.getModel().reset());
            click("app.file.close");
            // The frame counts as back at its start once the current form has no model.
            waitFor(() -> TaxAppFrame.getCurrentForm().getModel() == null);
        }
    }

    @Test
    void saveCloseAndOpenShowEveryValueAndTotals() throws Exception {
        newForm(F4);
        // Row 2 is filled and row 1 is left empty, so the reopen also has to keep a gap between
        // grid rows.
        fillF4(2);
        Map<String, Object> before = call(FileJobsTest::values);
        click("app.file.save");
        file(dir.resolve("f4").toFile());
        File saved = dir.resolve("f4" + ext(F4)).toFile();
        assertEquals(JOptionPane.INFORMATION_MESSAGE, answer(0).getMessageType());

        click("app.file.close");
        waitFor(() -> TaxAppFrame.getCurrentForm().getModel() == null);
        click("app.file.open");
        file(saved);
        waitFor(() -> F4.equals(TaxAppFrame.getCurrentForm().getName()));
        assertEquals(before, call(FileJobsTest::values));
        GridTable grid = call(() -> find(current(), GridTable.class));
        assertEquals(Arrays.asList(null, "12345678911"), call(() -> Arrays.asList(grid.getValueAt(1, grid.getColumnByName("Bc4")),
                grid.getValueAt(2, grid.getColumnByName("Bc4")))));
    }

    @Test
    void openReadsOnlyTheClassesOfASavedForm() throws Exception {
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(other)) {
            out.writeObject(new HashMap<String, String>());
        }
        // A stream holding only a serialized HashMap is refused with InvalidClassException instead
        // of being read as a form.
        assertThrows(InvalidClassException.class, () -> TrclForm.deserializeForm(new ByteArrayInputStream(other.toByteArray()), null));
    }

    @Test
    void saveAsAndOpenArgumentShowEveryValue() throws Exception {
        newForm(F1);
        set("f031", "094014201");
        set("f101", new BigDecimal("1000.00"));
        set("f151", new BigDecimal("200.00"));
        Map<String, Object> before = call(FileJobsTest::values);
        click("app.file.save");
        file(dir.resolve("f1a").toFile());
        // This confirmation is dismissed. The values are then changed to 1500.00 and saved under a
        // second name, so the two files differ.
        answer(0);
        set("f101", new BigDecimal("1500.00"));
        Map<String, Object> changed = call(FileJobsTest::values);
        click("app.file.saveas");
        file(dir.resolve("f1b").toFile());
        answer(0);
        // Save As leaves the model marked unchanged.
        assertTrue(call(() -> !TaxAppFrame.getCurrentForm().getModel().changed()));

        String out = program(FileJobsTest.class.getName(), "-open", dir.resolve("f1b" + ext(F1)).toString());
        assertTrue(out.contains("\n" + changed + "\n"), out);
        Form shown = call(TaxAppFrame::getCurrentForm);
        click("app.file.open");
        file(dir.resolve("f1a" + ext(F1)).toFile());
        // Compares by identity, so the wait ends only when the open has replaced the form object
        // that was shown.
        waitFor(() -> TaxAppFrame.getCurrentForm() != shown);
        assertEquals(before, call(FileJobsTest::values));
    }

    @Test
    void testModeOffersLoadDefaultsAndRealTimeCalculation() throws Exception {
        // The -D option comes before the class name, so the child JVM sees it as a system property
        // and not as a program argument.
        program("-Doffline.testing", FileJobsTest.class.getName());
    }

    /** Runs java with the arguments and this class path, and returns its output once it ends well. */
    static String program(String... args) throws Exception {
        // The child reuses this JVM's java, class path and preferences root, or the temporary
        // directory if no root is set.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot", dir.toString())));
        cmd.addAll(List.of(args));
        // Merging stderr into stdout means one read collects everything, and the stack trace
        // printed by main's catch ends up in the assertion message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Reading to end of stream returns once the child closes its output, and only then is the
        // exit code taken.
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    /**
     * The program started by the two tests above, in a JVM of its own: with -Doffline.testing it
     * tries the test mode's items, else it prints the values of the form that -open showed.
     */
    public static void main(String[] args) {
        try {
            TaxApp.main(args);
            // Waits until the frame has a current form before anything else is checked.
            waitFor(TaxAppFrame::getCurrentForm);
            if (TaxApp.inTestMode()) {
                testMode();
            } else {
                waitFor(() -> TaxAppFrame.getCurrentForm().getModel());
                // The leading newline lets the parent find the map as a line of its own. The
                // TreeMap's sorted toString makes the text stable.
                System.out.println("\n" + call(FileJobsTest::values));
            }
            // Exit code 0 or 1 is what program() asserts on, and exiting also ends the Swing
            // threads the frame started.
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    static void testMode() throws Exception {
        newForm(F4);
        AbstractButton rt = item("app.form.rtcalc");
        // Real-time calculation starts out selected in test mode.
        assertTrue(call(rt::isSelected));
        click("app.form.rtcalc");
        waitFor(() -> !rt.isSelected());
        // With real-time calculation off, filling the grid must leave the total Bc5T as it was.
        Object total = value("Grids[0].Bc5T");
        fillF4(1);
        assertEquals(total, value("Grids[0].Bc5T"));
        click("app.form.rtcalc");
        waitFor(rt::isSelected);
        set("Grids[0].Rows[0].Bc6", BigDecimal.ONE);
        // After it is turned back on, one cell change makes the total recalculate: row 0's 1000.50
        // plus row 1's 250.00 is 1250.50.
        assertEquals(new BigDecimal("1250.50"), value("Grids[0].Bc5T"));

        set("f023B", new BigDecimal(2));
        set("f020", "094014202");
        assertTrue(call(item("app.form.savexml")::isEnabled));
        click("app.form.load");
        // Loading defaults changes the value of f023B, which was set to 2 above. The wait is on
        // the entry named f023b becoming one.
        waitFor(() -> BigDecimal.ONE.equals(values().get("f023b")));
    }

    @Test
    void saveXmlWritesTheValuesUnderBatchAndFormOnlyWithoutErrors() throws Exception {
        newForm(F4);
        fillF4(1);
        AbstractButton xml = item("app.form.savexml");
        assertTrue(call(xml::isEnabled));
        click("app.form.savexml");
        File out = dir.resolve("f4.taxis").toFile();
        file(out);
        file(dir.resolve("f4x").toFile());
        answer(0);
        answer(0);
        Document d = parse(out);
        // The root must be the Batch element in the namespace, and its first namespaced descendant
        // must be the Document element.
        assertEquals(NS + " vatF4Ver2009Batch", d.getDocumentElement().getNamespaceURI() + " " + d.getDocumentElement().getLocalName());
        assertEquals("vatF4Ver2009Document", d.getDocumentElement().getElementsByTagNameNS(NS, "*").item(0).getLocalName());
        assertEquals("094014201", text(d, "f020").get(0));
        assertEquals("2012-01-01", text(d, "f006A").get(0));
        assertEquals(List.of("12345678903", "12345678911"), text(d, "Bc4"));
        // Grid amounts appear with two decimals, in row order.
        assertEquals(List.of("1000.50", "250.00"), text(d, "Bc5"));

        set("f020", "094014202");
        assertFalse(call(xml::isEnabled));
    }

    @Test
    void validateReportsSuccessAndFailure() throws Exception {
        newForm(F4);
        fillF4(1);
        click("app.form.validate");
        assertEquals(JOptionPane.INFORMATION_MESSAGE, answer(0).getMessageType());
        // Going back to the empty frame between the two forms lets newForm pick F1 from a clean
        // state.
        welcome();
        newForm(F1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        set("f002A", df.parse("2012-01-01"));
        set("f002B", df.parse("2012-01-31"));
        set("f031", "094014201");
        set("TableZb.Rows[0].c1", new BigDecimal("100.00"));
        click("app.form.validate");
        assertEquals(JOptionPane.INFORMATION_MESSAGE, answer(0).getMessageType());
        set("f031", "094014202");
        click("app.form.validate");
        assertEquals(JOptionPane.ERROR_MESSAGE, answer(0).getMessageType());
    }

    @Test
    void clearCloseAndCloseBoxAskBeforeDroppingChanges() throws Exception {
        newForm(F4);
        set("f020", "094014201");
        click("app.form.clear");
        answer(1);
        assertEquals("094014201", value("f020"));
        click("app.form.clear");
        answer(0);
        waitFor(() -> values().get("f020") == null);

        set("f020", "094014201");
        click("app.file.close");
        answer(1);
        TaxAppFrame f = frame();
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
        answer(1);
        assertEquals(F4, call(() -> TaxAppFrame.getCurrentForm().getName()));
        click("app.file.close");
        answer(0);
        waitFor(() -> TaxAppFrame.getCurrentForm().getModel() == null);
    }

    static void fillF4(int row) throws Exception {
        // The dates, f020 and the 1000.50 row are the same on every call. Only the row that gets
        // the second number and 250.00 depends on row.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        set("f020", "094014201");
        set("f006A", df.parse("2012-01-01"));
        set("f006B", df.parse("2012-01-31"));
        set("f023A", BigDecimal.ONE);
        set("f023B", BigDecimal.ONE);
        set("Grids[0].Rows[0].Bc3", "HR");
        set("Grids[0].Rows[0].Bc4", "12345678903");
        set("Grids[0].Rows[0].Bc5", new BigDecimal("1000.50"));
        set("Grids[0].Rows[" + row + "].Bc3", "HR");
        set("Grids[0].Rows[" + row + "].Bc4", "12345678911");
        set("Grids[0].Rows[" + row + "].Bc5", new BigDecimal("250.00"));
    }

    // --- the frame's seams: menu items, the model, dialogs ---

    static String ext(String id) {
        // The extension comes from the form's own resources under id + ".ext" and is lowercased to
        // match the name that Save writes.
        return TaxFormResources.getInstance(id).getString(id + ".ext").toLowerCase();
    }

    static void newForm(String id) throws Exception {
        String title = TaxFormResources.getInstance(id).getString(id + ".title");
        AbstractButton b = waitFor(() -> find(current().getJMenuBar(), title));
        // The click is queued with invokeLater so a dialog the action opens does not block the
        // event thread that call() is waiting on.
        run(() -> SwingUtilities.invokeLater(b::doClick));
        // Also waits for the glass pane to be hidden, so the next step starts only once the frame
        // has taken it down.
        waitFor(() -> id.equals(TaxAppFrame.getCurrentForm().getName()) && !current().getGlassPane().isVisible());
    }

    static AbstractButton item(String key) throws Exception {
        // Items are found by the text shown from the GLOBALS resources, so a change to that text
        // would break the lookup.
        String text = TaxFormResources.GLOBALS.getString(key);
        return call(() -> find(current().getJMenuBar(), text));
    }

    static void click(String key) throws Exception {
        AbstractButton b = item(key);
        // Fire-and-forget: click returns at once, and any dialog that follows is handled by
        // answer() or file().
        SwingUtilities.invokeLater(b::doClick);
    }

    static AbstractButton find(Container c, String text) {
        // A JMenu keeps its items in its popup, so they are reached through getMenuComponents and
        // not through getComponents.
        Component[] cs = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents();
        for (Component x : cs) {
            // A JMenu is itself a JMenuItem, so it is excluded here to let a submenu title never
            // match an item's text.
            if (x instanceof JMenuItem && text.equals(((JMenuItem) x).getText()) && !(x instanceof JMenu)) {
                return (AbstractButton) x;
            }
            AbstractButton b = x instanceof Container ? find((Container) x, text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    static <T extends Component> T find(Container c, Class<T> k) {
        for (Component x : c.getComponents()) {
            // Returns the first match in depth-first order. Unlike the text search, it does not
            // look into the popups of menus.
            T t = k.isInstance(x) ? k.cast(x) : x instanceof Container ? find((Container) x, k) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static <T extends Component> T dialog(Class<T> k) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Only dialogs that are showing are searched, so panes left over in dialogs that
                // were closed earlier are passed over.
                T t = w instanceof JDialog && w.isShowing() ? find((JDialog) w, k) : null;
                if (t != null) {
                    return t;
                }
            }
            return null;
        });
    }

    /** Picks option i of the question or message now shown, and returns its pane. */
    static JOptionPane answer(int i) throws Exception {
        JOptionPane p = dialog(JOptionPane.class);
        // Setting the value to one of the pane's options works like pressing that button, with
        // index 0 being the first.
        run(() -> p.setValue(p.getOptions()[i]));
        waitFor(() -> !p.isShowing());
        return p;
    }

    static void file(File f) throws Exception {
        JFileChooser c = dialog(JFileChooser.class);
        run(() -> {
            c.setSelectedFile(f);
            // approveSelection works like pressing the chooser's approve button with the file
            // already chosen.
            c.approveSelection();
        });
        waitFor(() -> !c.isShowing());
    }

    static ElementIdentifier id(String name) throws Exception {
        // Names may address grid cells, such as Grids[0].Rows[1].Bc4, and the model's identifier
        // factory resolves them.
        return TaxAppFrame.getCurrentForm().getModel().getIdentifierFactory().getElementIdentifier(name);
    }

    static void set(String name, Object v) throws Exception {
        run(() -> TaxAppFrame.getCurrentForm().getModel().setElementValue(id(name), v));
    }

    static Object value(String name) throws Exception {
        return call(() -> TaxAppFrame.getCurrentForm().getModel().getElementValue(id(name)));
    }

    /** Every non-empty datum of the current form by name, read on the event thread. */
    static Map<String, Object> values() throws Exception {
        FormModel m = TaxAppFrame.getCurrentForm().getModel();
        Map<String, Object> v = new TreeMap<>();
        for (ElementIdentifier id : m.elementIdentifiers()) {
            // Entries whose class is Element itself are skipped rather than read, and null values
            // are left out, so maps compare only stored data.
            Object o = m.getElementClass(id) == Element.class ? null : m.getElementValue(id);
            if (o != null) {
                v.put(id.name(), o);
            }
        }
        return v;
    }

    static Document parse(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f);
    }

    static List<String> text(Document d, String name) {
        NodeList n = d.getDocumentElement().getElementsByTagNameNS(NS, name);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < n.getLength(); i++) {
            l.add(n.item(i).getTextContent());
        }
        return l;
    }

    interface Job {
        void run() throws Exception;
    }

    static void run(Job j) throws Exception {
        call(() -> {
            j.run();
            return null;
        });
    }

    static <T> T call(Callable<T> c) throws Exception {
        // Slot 0 holds the result and slot 1 holds what was thrown, since the lambda cannot assign
        // the caller's locals.
        Object[] r = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Throwable t) {
                r[1] = t;
            }
        });
        if (r[1] != null) {
            // A failure on the event thread is rethrown on the test thread, so the test fails
            // instead of the error being lost on the event thread.
            throw new AssertionError((Throwable) r[1]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) r[0];
        return t;
    }

    /** Polls c on the event thread until it gives a value other than null or false. */
    static <T> T waitFor(Callable<T> c) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            T t = call(() -> {
                try {
                    return c.call();
                } catch (NullPointerException x) {
                    return null;
                }
            });
            // Both null and Boolean.FALSE mean keep polling, so one helper works for predicates
            // and for fetching objects.
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Polls every 50 ms for up to 60 seconds before failing with "timed out".
            Thread.sleep(50);
        }
    }
}
