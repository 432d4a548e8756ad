package gr.lannoza.offline.trcl;

import gr.lannoza.offline.forms.ElementIdentifier;

/**
 * Identifies an element of a trcl form by its lower-case full name, e.g.
 * <code>grids[0].rows[1].bc4</code>. The factory issues one instance per name.
 */
class TrclIdentifier implements ElementIdentifier {

    private final String name;

    TrclIdentifier(String name) {
        if (name == null)
            throw new NullPointerException();
        this.name = name;
    }

    public String name() {
        return name;
    }

    public Object key() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrclIdentifier && name.equals(((TrclIdentifier) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
