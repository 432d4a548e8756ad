/*
 * Reads one serialized object from a stream and returns it only if it is a TrclSerializable. A
 * filter allows only the listed packages and classes and rejects all others. A null stream throws
 * NullPointerException, and any other object, or null, raises InvalidObjectException.
 */
package gr.lannoza.offline.trcl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

/*package*/ class TrclDeserializer {

  static TrclSerializable deserialize(InputStream in) 
    throws IOException, ClassNotFoundException {

    if (in == null) {
      throw new NullPointerException();
    }

    ObjectInputStream oin = new ObjectInputStream(in);
    // only the classes that a saved form holds are read
    oin.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
        "gr.lannoza.offline.trcl.TrclSerializable;gr.lannoza.calc.runtime.*;java.lang.*;java.math.*;java.util.ArrayList;java.util.Date;!*"));
    Object o = oin.readObject();
    if(o instanceof TrclSerializable) {
      return (TrclSerializable)o;
    }
    throw new InvalidObjectException(o == null ? "null" : o.getClass().getName()); 
  }
}
