/*
 * Drives the 2012 F1 VAT form through the running main window. The @BeforeAll opens the frame if
 * none exists, clicks the form's New menu item and waits until the form becomes current. Each test
 * then writes values into the form's model on the Swing event thread and reads back computed
 * fields, whether the matching view components are editable, or the Errors tab tree. All tests
 * share the one static form, so each sets the fields its assertions depend on, and the model is
 * reset after all of them.
 */
package gr.lannoza.offline;

import static org.junit.jupiter.api.Assertions.*;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormValidator;
import gr.lannoza.offline.trcl.TrclValidationHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** F1 2012 as the program runs it: File > New, then values typed into the form's model. */
class F1FormTest {
    static final String ID = "vatF1Ver2012";
    /**
     * Filled by the polling loop in newForm; it stays null if the form never becomes current, and
     * the helpers read it without a null check.
     */
    static Form form;

    @BeforeAll
    static void newForm() throws Exception {
        // Set before the frame and resources load, so Greek texts are used, including the menu
        // title looked up below.
        Locale.setDefault(new Locale("el", "GR"));
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The frame may already exist from another test class in the same JVM; only the
                // first call creates it.
                if (frame() == null) {
                    TaxAppFrame.loadGreekUIResources();
                    TaxAppFrame.createAndShowGUI();
                }
                Form cur = TaxAppFrame.getCurrentForm();
                // Resetting discards earlier edits so that New opens without asking to save them.
                if (cur != null && cur.getModel() != null) cur.getModel().reset();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String title = TaxFormResources.getInstance(ID).getString(ID + ".title");
        // The menu item whose text equals the resource title is clicked; if none matches, menuItem
        // returns null and the click throws.
        SwingUtilities.invokeAndWait(() -> menuItem(frame(), title).doClick());
        // New may finish after the click returns, so the current form is polled up to 100 times at
        // 100 ms, about ten seconds, until its name equals ID.
        for (int i = 0; i < 100 && (form == null || !ID.equals(form.getName())); i++) {
            SwingUtilities.invokeAndWait(() -> form = TaxAppFrame.getCurrentForm());
            Thread.sleep(100);
        }
    }

    /** Leaves the form unchanged, so a later test's New asks no question. */
    @AfterAll
    static void forget() throws Exception {
        SwingUtilities.invokeAndWait(() -> form.getModel().reset());
    }

    static TaxAppFrame frame() {
        // Returns the first TaxAppFrame among the JVM's frames, or null before one is created.
        for (Frame f : Frame.getFrames()) if (f instanceof TaxAppFrame) return (TaxAppFrame) f;
        return null;
    }

    static JMenuItem menuItem(Container c, String text) {
        // A JMenu keeps its items in its popup rather than in getComponents, so getMenuComponents
        // is searched for menus; the walk is depth-first and returns the first item with exactly
        // this text, or null.
        for (Component k : c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents() : c.getComponents()) {
            if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText())) return (JMenuItem) k;
            if (k instanceof Container) { JMenuItem m = menuItem((Container) k, text); if (m != null) return m; }
        }
        return null;
    }

    static <T> T find(Container c, Class<T> k) {
        // Depth-first over the children of c, not c itself, returning the first component of type
        // k, or null.
        for (Component x : c.getComponents()) {
            if (k.isInstance(x)) return k.cast(x);
            if (x instanceof Container) { T t = find((Container) x, k); if (t != null) return t; }
        }
        return null;
    }

    static ElementIdentifier eid(String name) throws Exception {
        return form.getModel().getIdentifierFactory().getElementIdentifier(name);
    }

    static void set(String name, Object v) throws Exception {
        ElementIdentifier id = eid(name);
        // Strings become BigDecimal except for names starting with f0 or containing Bl, which keep
        // text; null and Boolean pass unchanged. For example, f101 with "1000" is stored as
        // BigDecimal 1000, while f031 with "123456789" stays a String.
        Object val = v instanceof String && !(name.startsWith("f0") || name.contains("Bl")) ? new BigDecimal((String) v) : v;
        // The model is changed on the event thread so its listeners and views update as they would
        // for a user; a model exception fails the test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                form.getModel().setElementValue(id, val);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    static BigDecimal num(String name) throws Exception {
        Object v = form.getModel().getElementValue(eid(name));
        // Trailing zeros are stripped because BigDecimal.equals compares scale, so 90.00 would not
        // equal 90.
        return v == null ? null : ((BigDecimal) v).stripTrailingZeros();
    }

    static boolean editable(String name) throws Exception {
        JComponent c = form.getViewFactory().getComponentByID(eid(name));
        // Text fields count as editable by isEditable, other components by isEnabled.
        return c instanceof JTextField ? ((JTextField) c).isEditable() : c.isEnabled();
    }

    static void assertNum(String expected, String name) throws Exception {
        assertEquals(new BigDecimal(expected).stripTrailingZeros(), num(name), name);
    }

    @Test
    void newOpensTheFormWithItsPages() {
        assertNotNull(form);
        assertEquals(ID, form.getName());
        FormPanel panel = find(frame(), FormPanel.class);
        assertEquals(4, panel.pageCount());
        assertNotNull(panel.getPage(3).getTextPane());
    }

    @Test
    void basesFillTheirTaxAndTheTotals() throws Exception {
        set("f101", "1000");
        set("f151", "200");
        set("f901", "5");
        set("f910", "7");
        // For bases of 1000 and 200 the taxes are 90 and 18. f811 is 90 - 18 = 72, and f911 is 5 +
        // 7 = 12.
        assertNum("90", "f131");
        assertNum("1000", "f607");
        assertNum("90", "f637");
        assertNum("18", "f171");
        assertNum("18", "f684");
        assertNum("18", "f710");
        assertNum("72", "f811");
        assertNum("12", "f911");
    }

    @Test
    void f803IsReadOnlyWhileF801IsEmpty() throws Exception {
        set("f101", null);
        set("f151", null);
        // With both bases cleared, f801 stays empty and f803 must be locked.
        assertFalse(editable("f803"));
        set("f151", "1000");
        // A base of 1000 in f151 alone gives f801 = 90, which unlocks f803; clearing f151 locks it
        // again.
        assertNum("90", "f801");
        assertTrue(editable("f803"));
        set("f151", null);
        assertFalse(editable("f803"));
    }

    static List<String> errors() {
        // Flattens the Errors tab tree one level: each root child becomes its text followed by "
        // -> " and each of its children.
        List<String> out = new ArrayList<>();
        TreeModel m = ErrorManager.getTreeModel();
        Object root = m.getRoot();
        for (int i = 0; i < m.getChildCount(root); i++) {
            Object n = m.getChild(root, i);
            StringBuilder s = new StringBuilder(n.toString());
            for (int j = 0; j < m.getChildCount(n); j++) s.append(" -> ").append(m.getChild(n, j));
            out.add(s.toString());
        }
        return out;
    }

    @Test
    void tableHCellsLockAsEnableTableHDecidesAndItsResultsAreComputed() throws Exception {
        set("TableH.isEnabled", Boolean.FALSE);
        // The rows stay locked while isEnabled is false. Once it is true only row 0's c4 opens,
        // and row 1's c4 opens after its c2 is set.
        assertFalse(editable("TableH.Rows[0].c4"));
        set("TableH.isEnabled", Boolean.TRUE);
        assertTrue(editable("TableH.Rows[0].c4"));
        assertFalse(editable("TableH.Rows[1].c4"));
        set("f401", "30");
        set("f402", "20");
        set("f403", "50");
        assertNum("50", "TableH.Rows[0].c2");
        set("TableH.Rows[1].c2", "20");
        assertTrue(editable("TableH.Rows[1].c4"));
        assertFalse(editable("TableH.Rows[1].c5"));
        set("TableH.Rows[0].c6", "1000");
        set("TableH.Rows[0].c8", "1000");
        set("TableH.Rows[0].c10", "5");
        set("TableH.Rows[1].c4", "1000");
        set("TableH.Rows[1].c6", "500");
        set("TableH.Rows[1].c8", "500");
        // Totals from these rows: c7T = 500 + 320 = 820, and c9T = 580, which with row 1's c9 of
        // 80 leaves 500 for row 0.
        assertNum("60", "TableH.Rows[1].c5");
        assertNum("500", "TableH.Rows[0].c7");
        assertNum("320", "TableH.Rows[1].c7");
        assertNum("80", "TableH.Rows[1].c9");
        assertNum("820", "TableH.c7T");
        assertNum("580", "TableH.c9T");
        assertNum("305", "TableH.f507");
    }

    @Test
    void aTableHValueTheCalculationClearsStaysClearedInItsField() throws Exception {
        // The shares and row 0's c2 are cleared, so the calculation blanks c4 even when it is
        // typed into.
        for (String f : new String[] {"f401", "f402", "f403", "TableH.Rows[0].c2", "TableH.Rows[0].c4"}) set(f, null);
        set("TableH.isEnabled", Boolean.TRUE);
        JFormattedTextField c4 = (JFormattedTextField) form.getViewFactory().getComponentByID(eid("TableH.Rows[0].c4"));
        // The value is set through the view as typing would set it; the timeout stops the test if
        // the event-thread call never returns.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> SwingUtilities.invokeAndWait(() -> c4.setValue(new BigDecimal("100"))));
        assertNull(num("TableH.Rows[0].c4"));
        assertNull(c4.getValue());
        set("TableH.Rows[0].c2", "100");
        SwingUtilities.invokeAndWait(() -> c4.setValue(new BigDecimal("300")));
        // With c2 = 100 the same field keeps 300, which reaches the c4T total.
        assertNum("300", "TableH.c4T");
    }

    @Test
    void tableZbComputesC6AndF423() throws Exception {
        set("f401", "30");
        set("f402", "20");
        set("f403", "50");
        // With shares 30, 20 and 50, f409 and row 0's c2 are 50. Row 0's c6 is then 1000 × 50% =
        // 500, and f423 adds row 1's c6: 500 + 7 = 507.
        assertNum("50", "f409");
        assertNum("50", "TableZb.Rows[0].c2");
        set("TableZb.Rows[0].c1", "1000");
        set("TableZb.Rows[1].c6", "7");
        assertNum("500", "TableZb.Rows[0].c6");
        assertNum("507", "TableZb.f423");
    }

    @Test
    void invalidAfmShowsItsRuleLinkedToTheField() throws Exception {
        set("f061", "1");
        set("f031", "123456789");
        set("BlockB.Bl1c2", "123456789");
        List<String> errors = errors();
        // Each expected entry is the rule's message and the nice name of its linked field, in the
        // format errors() builds.
        for (String[] r : new String[][] {{"k123", "f031"}, {"k133", "BlockB.Bl1c2"}})
            assertTrue(errors.contains(TrclValidationHelper.getValidationMessage(form, r[0]) + " -> " + form.getNiceName(eid(r[1]))), r[0] + " " + errors);
        set("f031", "090000045");
        // A valid f031 must remove k123's message from the tree.
        assertFalse(errors().toString().contains(TrclValidationHelper.getValidationMessage(form, "k123")));
    }

    @Test
    void theAfmOfTableBAloneAsksForF061() throws Exception {
        set("f061", null);
        set("BlockB.Bl1c2", "090000045");
        // With f061 empty, an AFM in BlockB alone raises k130.
        assertTrue(errors().toString().contains(TrclValidationHelper.getValidationMessage(form, "k130")), errors().toString());
    }

    @Test
    void aFormWithNoValueIsCheckedWithoutAFatalError() {
        // The form record itself is required but has no identifier: only its fields report.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> SwingUtilities.invokeAndWait(() -> {
            // Clearing removes every value, and validate must return false without throwing,
            // within the timeout.
            form.getModel().clear();
            assertFalse(((FormValidator) form).validate());
        }));
    }

    @Test
    void everyRuleRaisedHasItsOwnMessageAndFields() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        String src = Files.readString(Path.of("src/main/java/gr/lannoza/offline/vat/vatF1Ver2012Document.java"));
        // Collects each distinct rule id passed as a string literal to failure( in the form's
        // document class.
        Matcher m = Pattern.compile("failure\\(\"([^\"]+)\"").matcher(src);
        TreeSet<String> ids = new TreeSet<>();
        while (m.find()) ids.add(m.group(1));
        assertEquals(152, ids.size());
        TreeSet<String> texts = new TreeSet<>();
        for (String id : ids) {
            String msg = TrclValidationHelper.getValidationMessage(form, id);
            assertFalse(msg.contains(id), id + ": " + msg);
            // TreeSet.add returns false for a message already seen, so no two rules may share one
            // text; a message containing its own id counts as unresolved.
            assertTrue(texts.add(msg), id + " shares its message: " + msg);
            List<String> fields = TrclValidationHelper.getValidationFields(form, id);
            assertFalse(fields.isEmpty(), id);
            // Each listed field name is resolved as a model identifier, with its $1 placeholder
            // set to row 0.
            for (String f : fields) eid(f.replace("$1", "0"));
        }
    }
}
