package cn.com.qj.bff.domain.um;

/**
 * 用户信息查询结果
 */
public class UmUserinfoReDomainBean extends UmUserDomainBean {
}
