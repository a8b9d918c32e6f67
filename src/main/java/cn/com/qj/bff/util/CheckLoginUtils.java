/*
 * Counts failed logins per login name in the distributed cache and blocks the name after more than
 * ten failures inside a ten-minute window. Three keys, each a Constant prefix plus "_" plus the
 * login name, hold the count, the window deadline in epoch milliseconds and the block marker.
 * Every call records one failure and returns an error bean.
 */
package cn.com.qj.bff.util;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

public class CheckLoginUtils {
	
	public static final String PASSWORD_ERROR = "passwordError";

	public static HtmlJsonReBean checkLoginFailed(String loginName) {
		if(StringUtils.isBlank(loginName)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户名不能为空");
		}
		String loginFailedKey = Constant.LOGIN_FAILED_NUM + "_" + loginName;
		String loginFailedTimeKey = Constant.LOGIN_FAILED_TIME + "_" + loginName;
		String accountBlockingKey = Constant.ACCOUNT_BLOCKING + "_" + loginName;
		
		Integer failedNum = 1;
		Integer loginFailedTime = 10 * 60 * 1000;
		Integer accountBlockingTime = 20 * 60;
		Integer cacheTime = 60 * 10;
		
		// Example: with no count stored, this writes "1" and a deadline of now plus 600000 ms, and
		// replies that 9 chances remain; the tenth failure stores 10 and replies 0.
		String cacheValue = SupDisUtil.getRemot(loginFailedKey);
		if(StringUtils.isBlank(cacheValue)) {
			cacheValue = "1";
			SupDisUtil.set(loginFailedTimeKey, String.valueOf(System.currentTimeMillis() + loginFailedTime), cacheTime);
			SupDisUtil.set(loginFailedKey, cacheValue, cacheTime);
		}else {
			failedNum = Integer.valueOf(cacheValue);
			failedNum = failedNum + 1;
			// On the eleventh failure the deadline decides: if it is still ahead, the name is
			// blocked for accountBlockingTime and both counter keys are deleted.
			if(failedNum > 10) {
				Long cacheTimeValueLong = 0L;
				String cacheTimeValue = SupDisUtil.getRemot(loginFailedTimeKey);
				if(StringUtils.isNotBlank(cacheTimeValue)) {
					cacheTimeValueLong = Long.valueOf(cacheTimeValue);
					if(cacheTimeValueLong > System.currentTimeMillis()) {
						SupDisUtil.set(accountBlockingKey, loginName, accountBlockingTime);
						SupDisUtil.del(loginFailedTimeKey);
						SupDisUtil.del(loginFailedKey);
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户名或密码错误已超过10次封禁账号20分钟");
					}else {
						// Window expired: counting restarts at 1 with a new deadline.
						failedNum = 1;
						cacheTimeValue = String.valueOf(System.currentTimeMillis() + loginFailedTime);
					}
				}else {
					cacheTimeValue = String.valueOf(System.currentTimeMillis() + loginFailedTime);
				}
				SupDisUtil.set(loginFailedTimeKey,cacheTimeValue, cacheTime);
				SupDisUtil.set(loginFailedKey,String.valueOf(failedNum), cacheTime);
			}else {
				SupDisUtil.set(loginFailedKey, String.valueOf(failedNum), cacheTime);
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户名或密码错误,还有 "+(10-failedNum)+"次机会,错误超过10封禁账号20分钟");
	}

}
