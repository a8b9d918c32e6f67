/*
 * Flags a password as weak, returning true, when after lowercasing it has three equal characters
 * in a row. It also counts as weak when it contains any run of a listed pattern at or above that
 * pattern's minimum length. Patterns cover digit, alphabet and keyboard sequences in both
 * directions plus a few fixed words.
 */
package cn.com.qj.bff.util;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe  密码强度验证
 */
public class PasswordUtils {
	/***禁止使用弱密码 如: 包含用户手机号/登录账号中超过两个连续字符, 1或2小类规律键盘密码，例如Qwer1234、Qwer!@#$ ,常见特殊弱密码admin、123456*/
	public static String ERROR_MSG = "禁止使用弱密码 如: 包含用户手机号/登录账号中超过两个连续字符, 1或2小类规律键盘密码，例如Qwer1234、Qwer!@#$ ,常见特殊弱密码admin、123456";
	
	
	/**
	 * 检查密码强度
	 * @param password 密码
	 * @param verificationMap 验证的字符串
	 * @return 是否为弱密码
	 */
	public static Boolean checkPasswordStrength(String password,Map<String,Integer> verificationMap) {
		// A null password throws NullPointerException here; lowercasing lets "QWER" match the
		// keyboard row.
		password= password.toLowerCase();
		// A caller's map is used as given and gains these built-in entries, which overwrite any
		// equal keys.
		if(null == verificationMap)verificationMap= new HashMap<>();
		verificationMap.put("!@#$%&", 3);
		verificationMap.put("0123456789", 3);
		verificationMap.put("9876543210", 3);
		verificationMap.put("qwertyuiopasdfghjklzxcvbnm", 3);
		verificationMap.put("mnbvcxzlkjhgfdsapoiuytrewq", 3);
		verificationMap.put("abcdefghijklmnopqrstuvwxyz", 3);
		verificationMap.put("zyxwvutsrqponmlkjihgfedcba", 3);
		verificationMap.put("qazwsxedcrfvtgbyhnujmikolp", 3);
		verificationMap.put("password", 3);
		verificationMap.put("bestpay", 5);
		verificationMap.put("test", 3);
		verificationMap.put("admin", 4);
		//连续相同		
		if(password.length()>=3) {
			for (int index=0; index<password.length()-2;index++) {
				if(password.charAt(index) ==password.charAt(index+1) && password.charAt(index)==password.charAt(index+2) ) {
					return  true ;
				}
			}
		}
		//连续单字符
		for (Map.Entry<String, Integer> entry : verificationMap.entrySet()) {
			String verification = entry.getKey();
			Integer max =entry.getValue();
			// Each window of length max, then max+1, up to the whole pattern, is tested. Example:
			// "qwer1234" is weak via "qwe" or "123".
			while (max<=verification.length()) {
				for(int len=0;len<=verification.length()-max;len++) {
					String replace = verification.substring(len,len+max);
					if(password.contains(replace)){
						return  true ;
					}
				}
				max++;
			}
		}
		return false;
	}
}
