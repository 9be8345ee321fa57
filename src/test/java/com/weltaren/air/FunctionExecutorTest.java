/*
 * Checks the catch path. The Performer dereferences a null slot, the NullPointerException is
 * caught and logged, and call returns null instead of throwing.
 */
package com.weltaren.air;

import static org.junit.Assert.assertNull;

import com.adobe.fre.FREObject;

import org.junit.Test;

public class FunctionExecutorTest {

	@Test
	public void performerThatThrowsGivesNull() {
		FunctionExecutor executor = new FunctionExecutor(new FunctionExecutor.Performer() {
			public String perform(FREObject[] argv) throws Exception {
				return argv[0].getAsString();
			}
		});
		assertNull(executor.call(null, new FREObject[] { null }));
	}
}
