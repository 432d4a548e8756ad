/*
 * Displays log records in a read-only styled text pane, one line per record, coloured by level.
 * getLogHandler returns a java.util.logging Handler that formats each published record, appends it
 * with a level style and scrolls to the end; registering it with a logger is left to the caller.
 * The styles are added to the pane's own document once, in the constructor.
 */
package gr.lannoza.offline;

import java.awt.Color;
import java.awt.Component;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

@SuppressWarnings(value = {"serial", "unsafe"})
class LogPane extends JPanel {

    // Built during field initialisation, before doc is assigned; the handler reads doc and
    // textPane only when publishing.
    private final Handler handler = initializeLogHandler();
    private final DefaultStyledDocument doc;
    private final JTextPane textPane;

    LogPane() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        textPane = makeTextPane();
        JComponent tpa = makeScrollPane(textPane);
        add(tpa);
        doc = prepareDocument(textPane);
        validate();
    }

    public String getText() {
        return textPane.getText();
    }

    public void clear() {
        // Replaces all text in the same document, so the styles added by prepareDocument remain.
        textPane.setText("");
    }

    public Handler getLogHandler() {
        return handler;
    }

    // SEVERE maps to "fatal" or "error" only for a TaxLog, by isFatal, and to "default" for any
    // other record. WARNING maps to "warn", INFO to "user", and FINE, CONFIG and the rest to
    // "default".
    private AttributeSet getAttributesForLog(LogRecord r) {
        Level l = r.getLevel();
        String s = "default";
        if (Level.SEVERE.equals(l)) {
            if (r instanceof TaxLog) {
                s = ((TaxLog) r).isFatal() ? "fatal" : "error";
            }
        } else if (Level.WARNING.equals(l)) {
            s = "warn";
        } else if (Level.INFO.equals(l)) {
            s = "user";
        }
        return doc.getStyle(s);
    }

    private Handler initializeLogHandler() {
        Formatter fmtr = new Formatter() {

            public @Override
            String format(LogRecord record) {
                // formatMessage localises the message through the record's resource bundle and
                // fills {0}-style parameters, adding no level, time or source.
                return formatMessage(record);
            }
        };
        Handler h = new Handler() {

            public @Override
            void close() throws SecurityException {
            }

            public @Override
            void flush() {
            }

            public @Override
            void publish(LogRecord record) {
                try {
                    String msg = fmtr.format(record);
                    // Each record is appended as one line in its level's style, at the document's end.
                    doc.insertString(doc.getLength(), msg + '\n',
                            getAttributesForLog(record));
                    // Moving the caret to the end makes the scroll pane follow the newest line.
                    textPane.setCaretPosition(doc.getLength());
                } catch (BadLocationException e) {
                }
            }
        };
        return h;
    }

    private static JComponent makeLabel() {
        JLabel label = new JLabel(TaxFormResources.GLOBALS.getString("app.history_label"));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        return label;
    }

    private static JTextPane makeTextPane() {
        JTextPane area = new JTextPane();
        area.setAutoscrolls(true);
        area.setEditable(false);
        return area;
    }

    private static JComponent makeScrollPane(JComponent c) {
        JScrollPane spane = new JScrollPane(c,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        spane.setAlignmentX(Component.LEFT_ALIGNMENT);
        return spane;
    }

    // Each style derives from "default", so only the colour, and boldness for "fatal", differ;
    // "error" and "fatal" are both red, and only bold sets them apart. A document that is not a
    // DefaultStyledDocument raises AssertionError.
    private static DefaultStyledDocument prepareDocument(JTextPane tp) {
        Document d = tp.getDocument();
        if (d instanceof DefaultStyledDocument) {
            DefaultStyledDocument dsd = (DefaultStyledDocument) d;
            Style def = dsd.getStyle("default");
            Style s = dsd.addStyle("user", def);
            StyleConstants.setForeground(s, Color.BLUE);
            s = dsd.addStyle("error", def);
            StyleConstants.setForeground(s, Color.RED);
            s = dsd.addStyle("warn", def);
            StyleConstants.setForeground(s, Color.ORANGE);
            s = dsd.addStyle("fatal", def);
            StyleConstants.setForeground(s, Color.RED);
            StyleConstants.setBold(s, true);
            return dsd;
        } else {
            throw new AssertionError(d + " instanceof DefaultStyledDocument");
        }
    }
}
