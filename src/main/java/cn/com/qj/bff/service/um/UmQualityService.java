/*
 * Looks up one quality for exactly the given tenant and code, giving null when the call fails or
 * finds nothing. No shared-tenant fallback happens here; any fallback needs a second call.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityReDomain;

import org.springframework.stereotype.Repository;

@Repository
public class UmQualityService extends SupperFacade {

    /**
     * 按租户和资质代码查询角色资质, 没有时为null
     */
    public UmQualityReDomain getQualityByCode(String tenantCode, String qualityCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.quality.getQualityByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("qualityCode", qualityCode);
        return getForBean(pmap, UmQualityReDomain.class);
    }
}
