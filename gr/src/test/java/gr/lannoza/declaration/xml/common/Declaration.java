package gr.lannoza.declaration.xml.common;

import javax.xml.bind.annotation.XmlType;

/** A caller's JAXB base class of declarations. */
@XmlType(name = "Declaration", propOrder = {"afm"})
public class Declaration {

    protected String afm;

    public String getAfm() { return afm; }
    public void setAfm(String value) { this.afm = value; }
}
