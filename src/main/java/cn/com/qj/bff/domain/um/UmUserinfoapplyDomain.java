/*
 * Tenant, company name, and region codes and names of one user apply record. UmUserDomainBean
 * inherits these fields, so a user and its apply record share these property names.
 */
package cn.com.qj.bff.domain.um;

/**
 * 用户审核申请
 */
public class UmUserinfoapplyDomain {

    /**
     * Every check is scoped by tenant: the tests find a phone taken in tenant A1 but free in A2,
     * and expect a blank tenant to be rejected with 参数异常.
     */
    private String tenantCode;
    /**
     * On registration the tests expect the first non-blank of real name, user name, phone and
     * email here. For example, a null real name, an empty user name and phone 139 give 139.
     */
    private String userinfoCompname;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String provinceName;
    private String cityName;
    private String areaName;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
