/*
 * Exercises the 2009 F4 and F5 statements through the main window. startProgram finds or creates
 * the frame once. newForm opens a fresh form from the File > New submenu and records its grid.
 * Tests then type grid cells, fire Enter keys or click buttons, and read model values or the
 * Errors tab. Every Swing call goes through edt, which runs it on the event thread and waits.
 * Because the static grid belongs to the form opened last, each grid test calls newForm before
 * row. The last test calls the offline date function directly, without the window.
 */
package gr.lannoza.offline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementFactory;
import gr.lannoza.calc.runtime.Function;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.trcl.TrclValidationHelper;
import gr.lannoza.offline.vat.vatF4F5OfflineFunctions;
import gr.lannoza.offline.views.GridTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The F4 and F5 statements driven through the main window, as a user fills them in. */
class F4F5FormTest {

    static final String F4 = "vatF4Ver2009", F5 = "vatF5Ver2009";

    /**
     * Identifier numbers for the DE, FR and AT rows; DE_BAD differs from DE only in its last digit
     * and is expected to fail the country check.
     */
    static final String DE = "136695976", DE_BAD = "136695977", FR = "40303265045", AT = "U13585627";

    static TaxAppFrame frame;

    /**
     * Replaced by each newForm with the first GridTable found in the frame; row and the grid tests
     * use it.
     */
    static GridTable grid;

    @BeforeAll
    static void startProgram() throws Exception {
        TaxApp.inTestMode(); // the program's class sets the Greek locale before any text loads
        // An earlier test class may already have created the frame, and then a second one is not
        // built.
        if (Arrays.stream(Frame.getFrames()).noneMatch(TaxAppFrame.class::isInstance)) {
            TaxAppFrame.loadGreekUIResources();
            edt(() -> { TaxAppFrame.createAndShowGUI(); return null; });
        }
        frame = (TaxAppFrame) Arrays.stream(Frame.getFrames()).filter(TaxAppFrame.class::isInstance).findFirst().get();
    }

    /**
     * Runs c on the event thread and returns its result. A checked exception is wrapped in
     * RuntimeException, which invokeAndWait rethrows wrapped in InvocationTargetException.
     */
    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try { r.set(c.call()); } catch (Exception x) { throw new RuntimeException(x); }
        });
        return r.get();
    }

    /**
     * Collects c itself and all its descendants of the type, depth-first in child order, so get(0)
     * is the first one met in that walk.
     */
    static <T> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(c)) found.add(type.cast(c));
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) found.addAll(find(k, type));
        return found;
    }

    /** File > New > the form's title, discarding the edits of the form shown before. */
    static Form newForm(String id) throws Exception {
        String title = TaxFormResources.getInstance(id).getString(id + ".title");
        edt(() -> {
            Form f = TaxAppFrame.getCurrentForm();
            // Reset before New so that no question about unsaved changes blocks the click.
            if (f != null && f.getModel() != null) f.getModel().reset();
            // The first item of the first menu is the New submenu. Every item whose text equals
            // the title is clicked, and each item is cast to JMenuItem on the way.
            JMenu menu = (JMenu) frame.getJMenuBar().getMenu(0).getItem(0);
            for (Component c : menu.getMenuComponents())
                if (title.equals(((JMenuItem) c).getText())) ((JMenuItem) c).doClick();
            return null;
        });
        Form form = edt(TaxAppFrame::getCurrentForm); // runs after New builds the form
        grid = find(frame, GridTable.class).get(0);
        return form;
    }

    static Object value(Form form, String name) throws Exception {
        return form.getModel().getElementValue(form.getModel().getIdentifierFactory().getElementIdentifier(name));
    }

    static String nice(Form form, String name) throws Exception {
        return form.getNiceName(form.getModel().getIdentifierFactory().getElementIdentifier(name));
    }

    /** Types the cells of one grid row: code, number, then the amounts (5), (6), (7). */
    static void row(int r, String... cells) throws Exception {
        // Cells map in order to these columns, so at most five are given. A null leaves that
        // column untouched; for example, row(0, null, null, "1000") sets only Bc5.
        String[] cols = {"Bc3", "Bc4", "Bc5", "Bc6", "Bc7"};
        edt(() -> {
            for (int j = 0; j < cells.length; j++)
                if (cells[j] != null) grid.setValueAt(cells[j], r, grid.getColumnByName(cols[j]));
            return null;
        });
    }

    /** The fields listed in the Errors tab under each error with the rule's message. */
    static List<String> errors(Form form, String rule) throws Exception {
        // Each error node whose text equals the rule's message gives one entry: its field names
        // sorted and joined by commas. Two fields in one error read as "a,b", two errors give two
        // entries, and no match gives an empty list.
        String msg = TrclValidationHelper.getValidationMessage(form, rule);
        return edt(() -> {
            List<String> fields = new ArrayList<>();
            TreeNode root = (TreeNode) ErrorManager.getTreeModel().getRoot();
            for (int j = 0; j < root.getChildCount(); j++)
                if (msg.equals(root.getChildAt(j).toString())) {
                    List<String> f = new ArrayList<>();
                    for (int k = 0; k < root.getChildAt(j).getChildCount(); k++) f.add(root.getChildAt(j).getChildAt(k).toString());
                    f.sort(null);
                    fields.add(String.join(",", f));
                }
            return fields;
        });
    }

    @Test
    void newOpensEachFormWithItsPages() throws Exception {
        for (String id : new String[] {F4, F5}) {
            Form form = newForm(id);
            assertEquals(id, form.getName());
            JTabbedPane tabs = find(frame, FormPanel.class).get(0).getTabs();
            assertEquals(3, tabs.getTabCount());
            for (int p = 1; p <= 3; p++)
                assertEquals(TaxFormResources.getInstance(id).getString(id + ".title." + p), tabs.getTitleAt(p - 1));
        }
    }

    @Test
    void countryAndNumberFillTheRowAndAmountsTheTotals() throws Exception {
        Form form = newForm(F5);
        row(0, "DE");
        // Enter commits the number through the cell editor, unlike the other cells, which row
        // writes with setValueAt.
        edt(() -> { // the number is typed in the cell and entered, as the user does
            grid.editCellAt(0, grid.getColumnByName("Bc4"));
            JFormattedTextField cell = (JFormattedTextField) grid.getEditorComponent();
            cell.setText(DE);
            cell.dispatchEvent(new KeyEvent(cell, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            return null;
        });
        row(0, null, null, "1000");
        row(1, "FR", FR, "500", null, "20");
        // bc1 numbers the rows from 1, and bc2 holds the country name resource for the code.
        assertEquals(new BigDecimal(1), value(form, "grids[0].rows[0].bc1"));
        assertEquals("\u0393\u03b5\u03c1\u03bc\u03b1\u03bd\u03af\u03b1", value(form, "grids[0].rows[0].bc2"));
        assertEquals(new BigDecimal(2), value(form, "grids[0].rows[1].bc1"));
        // compareTo ignores scale, so 1500 matches 1500.00. Both (5) totals are 1000 + 500 = 1500,
        // and only row 1 has a (7) amount, 20.
        assertEquals(0, new BigDecimal(1500).compareTo((BigDecimal) value(form, "grids[0].bc5t")));
        assertEquals(0, new BigDecimal(1500).compareTo((BigDecimal) value(form, "v_grid_c5t")));
        assertEquals(0, new BigDecimal(20).compareTo((BigDecimal) value(form, "v_grid_c7t")));
    }

    @Test
    void aNumberFailingItsCountryCheckLocksTheAmounts() throws Exception {
        Form form = newForm(F4);
        row(0, "DE", DE_BAD);
        // A failing number locks the row's amount column and raises k002a once, linked to that
        // number cell.
        assertFalse(grid.isCellEditable(0, grid.getColumnByName("Bc5")));
        assertEquals(List.of(nice(form, "grids[0].rows[0].bc4")), errors(form, "k002a"));
    }

    @Test
    void aRepeatedNumberIsReportedButBlankRowsAreNot() throws Exception {
        Form form = newForm(F4);
        row(0, "DE", DE, "1");
        row(1, "FR", FR, "2");
        row(2, "AT", AT, "3");
        row(3, "DE", DE, "4");
        // Clearing a code empties the whole row, so the two blank rows share an empty number but
        // must not count as repeats.
        row(1, ""); // clearing the codes empties rows 1 and 2 inside the grid
        row(2, "");
        assertNull(value(form, "grids[0].rows[2].bc4"));
        // One k234 error lists both cells holding DE's number, rows 0 and 3, sorted and joined.
        assertEquals(List.of(nice(form, "grids[0].rows[0].bc4") + "," + nice(form, "grids[0].rows[3].bc4")), errors(form, "k234"));
    }

    @Test
    void anEmptyF023bIsARequiredField() throws Exception {
        Form form = newForm(F4);
        edt(() -> form.getModel().setElementValue(form.getModel().getIdentifierFactory().getElementIdentifier("f023b"), null));
        // contains is used because other empty required fields may sit under the same message.
        assertTrue(errors(form, "val.err.reqfld").contains(nice(form, "f023b")));
    }

    @Test
    void anInvalidAfmIsRefusedOnEnterWithItsHelp() throws Exception {
        Form form = newForm(F4);
        // The field is picked by its toString, which here gives the element name f020.
        JFormattedTextField f020 = find(frame, JFormattedTextField.class).stream().filter(f -> "f020".equals(f.toString())).findFirst().get();
        edt(() -> {
            f020.setText("123456789");
            f020.dispatchEvent(new KeyEvent(f020, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
            return null;
        });
        // The refused text leaves the model empty.
        assertNull(value(form, "f020"));
        String help = TaxFormResources.GLOBALS.getString("help.afmfield");
        // The AFM help must appear in a visible text area on the same page as the field.
        assertTrue(edt(() -> find(SwingUtilities.getAncestorOfClass(PagePane.class, f020), JTextArea.class).stream()
                .anyMatch(a -> a.isShowing() && a.getText().contains(help))));
    }

    @Test
    void deletingARowAsksAndRemovesIt() throws Exception {
        Form form = newForm(F4);
        row(0, "DE", DE, "1");
        row(1, "FR", FR, "2");
        // invokeLater is used because the button in the last column opens a modal confirmation,
        // and invokeAndWait would not return until it closed.
        SwingUtilities.invokeLater(() -> {
            grid.editCellAt(0, grid.getColumnCount() - 1);
            ((JButton) grid.getEditorComponent()).doClick();
        });
        String yes = TaxFormResources.GLOBALS.getString("app.yes");
        JButton button = null;
        // The dialog appears asynchronously, so its Yes button is polled up to 100 times, 50 ms
        // apart.
        for (int t = 0; button == null && t < 100; t++, Thread.sleep(50))
            button = edt(() -> find(frame, JOptionPane.class).stream().flatMap(o -> find(o, JButton.class).stream())
                    .filter(b -> yes.equals(b.getText())).findFirst().orElse(null));
        JButton ok = button;
        edt(() -> { ok.doClick(); return null; });
        // An empty event-thread call waits for the events queued by the click to run before the
        // checks.
        edt(() -> null);
        // Removing row 0 moves FR's row up and leaves row 1 without a number, with two rows in the
        // grid.
        assertEquals(FR, value(form, "grids[0].rows[0].bc4"));
        assertNull(value(form, "grids[0].rows[1].bc4"));
        assertEquals(2, grid.getRowCount());
    }

    @Test
    void comparingPeriodDatesWithoutADeltaTakesThreeMonths() throws Exception {
        // The function set is built with null arguments, and the function is run with a null first
        // argument on two date elements.
        Function compare = new vatF4F5OfflineFunctions(null, null, null, null).getFunction("compareperiodates");
        Element start = ElementFactory.newDateDatum("start", ElementFactory.newElementList());
        Element end = ElementFactory.newDateDatum("end", ElementFactory.newElementList());
        // Calendar months are zero-based. An end in the third month, with the start in the first,
        // gives 1; an end in the fourth month gives -1.
        start.setValue(new GregorianCalendar(2009, 0, 5).getTime());
        end.setValue(new GregorianCalendar(2009, 2, 20).getTime());
        assertEquals(BigDecimal.ONE, compare.exec(null, start, end));
        end.setValue(new GregorianCalendar(2009, 3, 1).getTime());
        assertEquals(new BigDecimal(-1), compare.exec(null, start, end));
    }
}
