// Stand-in for the remote platform that answers the services' calls (no such server can be had here):
// it plays those servers in this process's memory and does the work from what it is given.
package platform;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmQualityReDomain;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.stereotype.Component;

@Component
public class PlatformStandIn implements HtmlIBaseService {

    private final JsonUtil json = JsonUtil.buildNormalBinder();
    private final List<PostParamMap<String, Object>> requests = new CopyOnWriteArrayList<PostParamMap<String, Object>>();
    private final List<Map<String, Object>> users = new CopyOnWriteArrayList<Map<String, Object>>();
    private final Map<String, UmQualityReDomain> qualities = new ConcurrentHashMap<String, UmQualityReDomain>();
    private final Map<String, String> randoms = new ConcurrentHashMap<String, String>();

    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        requests.add(pmap);
        String apiCode = pmap.getApiCode();
        Object data = null;
        if (apiCode.startsWith("um.user.sendOpenUserinfo")) {
            users.add(json.<Map<String, Object>>getJsonToObject(json.toJson(pmap.get("umUserDomainBean")), Map.class));
        } else if (apiCode.startsWith("um.user.query")) {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> user : users) {
                if (user.entrySet().containsAll(((Map<?, ?>) pmap.get("map")).entrySet())) {
                    list.add(user);
                }
            }
            data = Collections.singletonMap("list", list);
        } else if ("um.quality.getQualityByCode".equals(apiCode)) {
            data = qualities.get(key(pmap.get("tenantCode"), pmap.get("qualityCode")));
        } else if ("rd.randomList.executeRandomValidity".equals(apiCode)) {
            String random = randoms.get(key(pmap.get("businessType"), pmap.get("host"), pmap.get("appId"), pmap.get("tenantCode")));
            if (null == random) {
                throw new IllegalStateException("random code expired or never sent");
            }
            data = Collections.singletonMap("flag", random.equals(pmap.get("random")));
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "unknown api " + apiCode);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (null != data) {
            htmlJsonReBean.setDataObj(json.toJson(data));
        }
        return htmlJsonReBean;
    }

    public void sendMesReBeanInAsync(PostParamMap<String, Object> pmap) {
        requests.add(pmap);
    }

    /** every request received, in order */
    public List<PostParamMap<String, Object>> getRequests() {
        return requests;
    }

    public void putQuality(String tenantCode, String qualityCode, String qualityRole) {
        UmQualityReDomain umQualityReDomain = new UmQualityReDomain();
        umQualityReDomain.setQualityCode(qualityCode);
        umQualityReDomain.setQualityRole(qualityRole);
        qualities.put(key(tenantCode, qualityCode), umQualityReDomain);
    }

    public void putRandom(String businessType, String host, String appId, String tenantCode, String random) {
        randoms.put(key(businessType, host, appId, tenantCode), random);
    }

    private static String key(Object... parts) {
        return Arrays.toString(parts);
    }
}
