/*
 * Names data kinds; forString maps names case-insensitively, null giving UNK.
 */
package gr.lannoza.offline;

public enum DataType {
	STRING, NUMERIC, DATE, BOOLEAN, UNK;
	
	public static DataType forString(String name) {
		if (name == null) return UNK;
		return valueOf(name.toUpperCase());
	}
}
