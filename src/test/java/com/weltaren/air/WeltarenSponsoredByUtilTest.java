/*
 * Checks the JSON round trip that carries a banner across the extension: every field that deflate
 * writes must inflate to the same value, and text that is not a whole banner must inflate to null.
 */
package com.weltaren.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenSponsoredBy;

import org.junit.Test;

public class WeltarenSponsoredByUtilTest {

	@Test
	public void deflatedThenInflatedKeepsValuesAndAdType() {
		// The Bitmap is null and never checked, so the round trip covers only the text, number and
		// ad type fields.
		WeltarenSponsoredBy sponsoredBy = WeltarenSponsoredByUtil.inflateSponsoredByObj(WeltarenSponsoredByUtil.deflateSponsoredByObj(
				new WeltarenSponsoredBy("img", "click", "coins", "brand", 2.5, WeltarenAdType.VIDEO, 7, null)));
		assertEquals("img", sponsoredBy.getImageUrl());
		assertEquals("click", sponsoredBy.getClickUrl());
		assertEquals("coins", sponsoredBy.getTokenName());
		assertEquals("brand", sponsoredBy.getBrandName());
		assertEquals(2.5, sponsoredBy.getTokenAmount(), 0);
		assertEquals(WeltarenAdType.VIDEO, sponsoredBy.getAdType());
		assertEquals(7, sponsoredBy.getAdid());
	}

	@Test
	public void textThatIsNotItsJsonInflatesToNull() {
		assertNull(WeltarenSponsoredByUtil.inflateSponsoredByObj("not json"));
		// This is valid JSON holding only one of the keys, so inflate needs the other keys as
		// well, not just text that parses.
		assertNull(WeltarenSponsoredByUtil.inflateSponsoredByObj("{\"sby_key_img_url\":\"img\"}"));
	}
}
