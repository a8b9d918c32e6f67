/*
 * User record sent to the platform when a user is opened. It extends the apply-record type, so it
 * also carries tenant, company-name and region fields. UserService puts it under the key
 * umUserDomainBean, and PlatformStandIn stores its JSON form as a map that later user queries
 * match against.
 */
package cn.com.qj.bff.domain.um;

import java.util.List;

/**
 * 用户(发往平台)
 */
public class UmUserDomainBean extends UmUserinfoapplyDomain {

    private String userName;
    private String userRelname;
    private String userPhone;
    private String userEmial;
    /**
     * The tests expect buy here on a default registration.
     */
    private String userinfoQuality;
    private Integer userinfoType;
    /**
     * On a plain registration this holds one apply record copying the company name and region;
     * when autoCheck is set it is null, per the tests.
     */
    private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmial() {
        return userEmial;
    }

    public void setUserEmial(String userEmial) {
        this.userEmial = userEmial;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public Integer getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }

    public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
        return umUserinfoapplyDomainList;
    }

    public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
        this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
    }
}
