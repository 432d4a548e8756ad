/*
 * A PopupPane preset to the HELP type by its constructor.
 */
package gr.lannoza.offline;

class HelpPopupPane extends PopupPane {

    public HelpPopupPane() {
        super(Type.HELP);
    }
}
