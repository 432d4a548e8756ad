/*
 * Popup pane fixed to PopupPane's warning type.
 */
package gr.lannoza.offline;

class WarningPopupPane extends PopupPane {
    public WarningPopupPane() {
        super(PopupPane.Type.WARNING);
    }
}
