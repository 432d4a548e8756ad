/*
 * One page of a form: its owning form, its title and its HTML source.
 */
package gr.lannoza.offline.forms;

import java.io.Reader;

public interface Page {
    Form getForm();
    
    String getTitle();
    
    Reader getHTML();
}
