package gr.lannoza.offline.views;

import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormModel;

import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Table model that also exposes each cell's form element identifier and attributes, plus the form
 * model and calculator behind it.
 */
interface AttributedTableModel extends TableModel {

    public Map<String, String> getAttributesAt(int row, int col);

    FormModel getFormModel();

    FormCalculator getFormCalculator();

    ElementIdentifier getElementIdentifierAt(int row, int col);

}
