package com.adobe.fre;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the AIR runtime's part: starts the initializer that extension.xml names, then runs
 * one ActionScript call per line of standard input, "name|slot0|slot1|...", an empty slot as null.
 * Prints what each call returned and each status event it sent.
 */
public class ExtensionHost {

	public static void main(String[] args) throws Exception {
		String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("extension.xml"))
				.getElementsByTagName("initializer").item(0).getTextContent().trim();
		FREExtension extension = (FREExtension) Class.forName(initializer).newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		Map<String, FREFunction> functions = context.getFunctions();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().isEmpty()) {
				continue;
			}
			String[] parts = line.split("\\|", -1);
			FREFunction function = functions.get(parts[0]);
			if (function == null) {
				System.out.println(parts[0] + ": no such function");
				continue;
			}
			FREObject result = function.call(context, arguments(parts));
			System.out.println(parts[0] + " returned " + (result == null ? "null" : result.getAsString()));
			for (String[] event : context.getStatusEvents()) {
				System.out.println("  status event " + event[0] + " level " + event[1]);
			}
			context.getStatusEvents().clear();
		}
		context.dispose();
		extension.dispose();
	}

	/** The argument slots of a line split at "|", after the function's name; an empty slot is null. */
	public static FREObject[] arguments(String[] parts) {
		FREObject[] argv = new FREObject[parts.length - 1];
		for (int i = 0; i < argv.length; i++) {
			// Every non-empty slot becomes a text FREObject here, so functions read numbers and
			// flags from text; AIR passes typed ActionScript values.
			argv[i] = parts[i + 1].isEmpty() ? null : FREObject.newObject(parts[i + 1]);
		}
		return argv;
	}
}
