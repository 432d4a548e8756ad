/*
 * A JAXB-annotated declaration that a data proxy binds to. amount and rows are declared here, and
 * afm is inherited from the superclass in another package.
 */
package gr.lannoza.declaration.xml.vat;

import gr.lannoza.declaration.xml.common.Declaration;
import java.math.BigDecimal;
import java.util.List;
import javax.xml.bind.annotation.XmlType;

/** A caller's JAXB VAT declaration; afm is inherited from the common package. */
@XmlType(name = "VatDeclaration", propOrder = {"amount", "rows"})
public class VatDeclaration extends Declaration {

    protected BigDecimal amount;

    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal value) { this.amount = value; }

    protected List<Row> rows;

    // There is no setter, so the list is filled by whatever binds to this object.
    public List<Row> getRows() { return rows; }

    @XmlType(name = "", propOrder = {"code"})
    public static class Row {

        protected String code;

        public String getCode() { return code; }
    }
}
