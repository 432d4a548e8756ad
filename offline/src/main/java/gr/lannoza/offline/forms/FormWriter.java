/*
 * Writes the form to an output stream.
 */
package gr.lannoza.offline.forms;

import java.io.IOException;
import java.io.OutputStream;

public interface FormWriter {
    void writeForm(OutputStream out) throws IOException;
}
