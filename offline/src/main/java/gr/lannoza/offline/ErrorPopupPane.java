package gr.lannoza.offline;

/**
 * Αναδυόμενο παράθυρο μηνυμάτων σφάλματος
 */
class ErrorPopupPane extends PopupPane
{

	public ErrorPopupPane()
	{
		// Fixes the popup type to ERROR; all behaviour comes from PopupPane.
		super(Type.ERROR);
	}

}
