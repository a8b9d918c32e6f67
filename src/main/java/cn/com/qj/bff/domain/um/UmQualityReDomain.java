/*
 * A quality code with its role text, built by Gson from the platform's JSON in UmQualityService.
 * The tests expect getQualityCode to give null for an empty role.
 */
package cn.com.qj.bff.domain.um;

/**
 * 角色资质
 */
public class UmQualityReDomain {

    private String qualityCode;
    private String qualityRole;

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getQualityRole() {
        return qualityRole;
    }

    public void setQualityRole(String qualityRole) {
        this.qualityRole = qualityRole;
    }
}
