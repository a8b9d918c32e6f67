package cn.com.qj.bff.util;

/**
 * 租户常量
 */
public class TenantConstants {
    /**
     * 产品环境对应的APPCODE类型
     */
    public static final String PRO_APP_SORT = "2";
}
