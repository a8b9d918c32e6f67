package cn.com.qj.bff.domain.um;

/**
 * 用户查询结果
 */
public class UmUserReDomainBean extends UmUserDomainBean {
}
