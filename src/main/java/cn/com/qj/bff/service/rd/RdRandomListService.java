/*
 * Asks the platform to check one verification code, keyed by business type, host, app and tenant.
 * It returns the reply parsed as a plain Map, or null on failure or when there is no data.
 */
package cn.com.qj.bff.service.rd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RdRandomListService extends SupperFacade {

    /**
     * 校验随机验证码, 返回的flag为是否有效
     */
    public Map<String, Object> executeRandomValidity(String businessType, String host, String random, String appId, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.randomList.executeRandomValidity");
        pmap.putParam("businessType", businessType);
        pmap.putParam("host", host);
        pmap.putParam("random", random);
        pmap.putParam("appId", appId);
        pmap.putParam("tenantCode", tenantCode);
        // The Map is raw, so Gson gives flag as a Boolean.
        return getForBean(pmap, Map.class);
    }
}
