/*
 * Checks the failure counter kept in the static cache for each login name. Ten failures count down
 * the chances, the eleventh blocks the account, and an expired window restarts the count.
 */
package cn.com.qj.bff.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import org.junit.Test;

public class CheckLoginUtilsTest {

	private static String failOnce(String loginName) {
		return CheckLoginUtils.checkLoginFailed(loginName).getMsg();
	}

	@Test
	public void theEleventhFailureInsideTheWindowBlocks() {
		for (int failed = 1; failed <= 10; failed++) {
			assertTrue(failOnce("li").contains("还有 " + (10 - failed) + "次机会"));
		}
		assertTrue(failOnce("li").contains("已超过10次"));
		assertEquals("li", SupDisUtil.getRemot(Constant.ACCOUNT_BLOCKING + "_li"));
		// After the block the count starts over, so the next failure leaves nine chances again.
		assertTrue(failOnce("li").contains("还有 9次机会"));
		assertEquals("用户名不能为空", failOnce(" "));
	}

	@Test
	public void aFailureAfterTheWindowCountsFromOne() {
		SupDisUtil.set(Constant.LOGIN_FAILED_NUM + "_wang", "10", 600);
		// A stored deadline that has already passed means the stored count of 10 is ignored.
		SupDisUtil.set(Constant.LOGIN_FAILED_TIME + "_wang", String.valueOf(System.currentTimeMillis() - 1), 600);
		assertTrue(failOnce("wang").contains("还有 9次机会"));
		assertNull(SupDisUtil.getRemot(Constant.ACCOUNT_BLOCKING + "_wang"));
		for (int failed = 2; failed <= 10; failed++) {
			failOnce("wang");
		}
		assertTrue(failOnce("wang").contains("已超过10次"));
	}
}
