/*
 * Adapts a Performer to the FREFunction that the runtime calls. The context is ignored and the
 * argument array is passed through as it came, so a Performer must cope with null slots itself.
 */
package com.weltaren.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * One function that ActionScript calls. Its Performer's String comes back as an FREObject, null as
 * null; a Performer that throws is logged and the call gives null.
 */
public class FunctionExecutor implements FREFunction {

	public interface Performer {
		String perform(FREObject[] argv) throws Exception;
	}

	private final Performer performer;

	public FunctionExecutor(Performer performer) {
		this.performer = performer;
	}

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String result = performer.perform(args);
			return result == null ? null : FREObject.newObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
