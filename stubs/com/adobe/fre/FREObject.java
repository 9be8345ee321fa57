package com.adobe.fre;

/** Stand-in for the AIR runtime's FREObject: an ActionScript value, held as its text. */
public class FREObject {

	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return value;
	}

	/**
	 * Parses the text here; AIR throws unless the value is an ActionScript int.
	 */
	public int getAsInt() {
		return Integer.parseInt(value);
	}

	public boolean getAsBool() {
		return Boolean.parseBoolean(value);
	}
}
