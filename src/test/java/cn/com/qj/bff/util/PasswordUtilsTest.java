/*
 * checkPasswordStrength returns true when a password is weak, and these cases pin which passwords
 * are weak.
 */
package cn.com.qj.bff.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PasswordUtilsTest {

	@Test
	public void weakPasswords() {
		assertTrue(PasswordUtils.checkPasswordStrength("Xk7aaa9", null));
		assertTrue(PasswordUtils.checkPasswordStrength("Zm9Qwe", null));
		Map<String, Integer> phone = new HashMap<String, Integer>();
		phone.put("13857296048", 4);
		// This password is weak only with the map: it holds 5729, which also appears in the map's
		// number.
		assertTrue(PasswordUtils.checkPasswordStrength("Pz5729#k", phone));
		assertFalse(PasswordUtils.checkPasswordStrength("Pz5729#k", null));
		assertTrue(PasswordUtils.checkPasswordStrength("Admi#7z", null));
		assertFalse(PasswordUtils.checkPasswordStrength("Tb77#mZk", null));
	}
}
