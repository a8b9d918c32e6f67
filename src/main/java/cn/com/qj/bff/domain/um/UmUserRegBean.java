/*
 * Registration input: the user fields plus autoCheck, which the tests show drops the apply record.
 */
package cn.com.qj.bff.domain.um;

/**
 * 用户注册
 */
public class UmUserRegBean extends UmUserDomainBean {

    private boolean autoCheck;

    public boolean isAutoCheck() {
        return autoCheck;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }
}
