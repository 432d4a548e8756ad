/*
 * Builds a Form by reading its contents from an input stream.
 */
package gr.lannoza.offline.forms;

import java.io.IOException;
import java.io.InputStream;

public interface FormReader {
    Form readForm(InputStream in) throws IOException;
}
