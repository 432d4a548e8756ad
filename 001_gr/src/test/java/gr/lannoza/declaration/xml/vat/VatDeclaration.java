package gr.lannoza.declaration.xml.vat;

import gr.lannoza.declaration.xml.common.Declaration;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlType;

/** A caller's JAXB VAT declaration; afm is inherited from the common package. */
@XmlType(name = "VatDeclaration", propOrder = {"amount"})
public class VatDeclaration extends Declaration {

    protected BigDecimal amount;

    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal value) { this.amount = value; }
}
