/*
 * Change event for a source element that carries one value, reported as both the new and the old
 * value.
 */
package gr.lannoza.calc.runtime;

class LengthEvent implements ElementEvent {

  private final Element src;
  private final Object o;

  public LengthEvent(Element src, Object o) {
    this.src = src;
    this.o = o;
  }

  public Object newValue() {
    return o;
  }

  public Object oldValue() {
    return o;
  }

  public Element source() {
    return src;
  }
}
