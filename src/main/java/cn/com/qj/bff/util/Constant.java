package cn.com.qj.bff.util;

/**
 * 缓存键前缀
 */
public class Constant {
	/** 登录失败次数 */
	public static final String LOGIN_FAILED_NUM = "loginFailedNum";
	/** 登录失败计数截止时间 */
	public static final String LOGIN_FAILED_TIME = "loginFailedTime";
	/** 账号封禁 */
	public static final String ACCOUNT_BLOCKING = "accountBlocking";
}
