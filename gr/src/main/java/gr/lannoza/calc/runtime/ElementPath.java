/*
 * Parses a dotted path string into a singly linked chain of segments, each with a name, a kind
 * and, for array segments, an index. Iterating a segment walks it and every segment after it
 * through next. A leading @ marks a property, a following [n] marks an array access, and a plain
 * name followed by more path becomes a record.
 */
package gr.lannoza.calc.runtime;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ElementPath implements Iterable<ElementPath> {

  ElementPath next;
  String name;
  Type type;

  static enum Type {
    FIELD, ARRAY, RECORD, PROP, PROPS
  }
  /**
   * Stays -1 unless the segment was parsed as an array access.
   */
  int index = -1;

  public String id() {
    return name;
  }

  public boolean isRecord() {
    return (type == Type.RECORD);
  }

  public boolean isProperty() {
    return (type == Type.PROP) || (type == Type.PROPS);
  }

  public boolean isArray() {
    return (type == Type.ARRAY);
  }

  public boolean isField() {
    return (type == Type.FIELD);
  }

  public int index() {
    if (!isArray()) {
      throw new RuntimeException();
    }
    return index;
  }

  public static ElementPath parse(String path) {
    if ((path == null) || ("".equals(path))) {
      return null;
    }

    ElementPath pn = new ElementPath();
    String pre = prefix(path);
    pn.name = pre;
    pn.type = Type.FIELD;

    if (pre.startsWith("@")) {
      pn.name = pre.substring(1);
      pn.type = Type.PROP;
    }

    if (pre.length() != path.length()) {
      String rest = path.substring(pre.length());

      if (rest.startsWith("[")) {
        pn.type = Type.ARRAY;
        pn.index = index(rest);
        pn.next = parse(next(rest));
      } else if (pn.type == Type.PROP) {
        pn.type = Type.PROPS;
        pn.next = parse(next(rest));
      } else {
        pn.type = Type.RECORD;
        pn.next = parse(next(rest));
      }
    }

    return pn;
  }

  /**
   * Takes the smaller of two indexOf results, where a negative value means not found; the result
   * is -1 only when both are negative.
   */
  private static int min(int idx1, int idx2) {
    if (idx1 < 0) {
      return idx2;
    }
    if (idx2 < 0) {
      return idx1;
    }
    return (idx2 < idx1) ? idx2 : idx1;
  }

  /**
   * Cuts at the first "." or "["; when neither occurs, or the first one is at position 0, the
   * whole string is returned.
   */
  private static String prefix(String path) {
    int idx1 = path.indexOf(".");
    int idx2 = path.indexOf("[");
    int idx = min(idx1, idx2);
    if (idx > 0) {
      return path.substring(0, idx);
    }
    return path;
  }

  private static int index(String path /* e.g. [1].p[4].o */) {
    String idx = path.substring(1, path.indexOf("]"));
    return Integer.parseInt(idx);
  }

  private static String next(String path) {
    if (path.startsWith(".")) {
      return path.substring(1);
    }
    if (path.startsWith("[")) {
      int idx = path.indexOf("]");
      // A closing bracket at or just before the end leaves nothing to parse, so "[3]" yields an
      // empty string and parse returns null.
      if (idx + 2 >= path.length()) {
        return "";
      }
      return path.substring(idx + 2);
    }
    return path;
  }

  public Iterator<ElementPath> iterator() {

    return new Iterator<ElementPath>() {

      ElementPath ep = ElementPath.this;

      public boolean hasNext() {
        return ep != null;
      }

      public ElementPath next() {
        if (ep == null) {
          throw new NoSuchElementException();
        }
        ElementPath p = ep;
        ep = ep.next;
        return p;
      }

      public void remove() {
        throw new UnsupportedOperationException("Not supported yet.");
      }
    };
  }


  public static void main(String[] args) throws Exception {
    ElementPath ep = ElementPath.parse("@e");
    for (ElementPath p : ep) {
        System.err.println("ep[" + p.name + "] type " + p.type);
    }
  }
}
