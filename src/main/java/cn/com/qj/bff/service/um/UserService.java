/*
 * Sends user page queries and user-opening requests to the platform. Both queries wrap the
 * criteria map under the key map and parse the reply into a typed SupQueryResult, giving null on
 * failure or when there is no data. Both opening calls put the bean under umUserDomainBean and
 * return the platform's result as it is.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import com.google.gson.reflect.TypeToken;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.lang.reflect.Type;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserService extends SupperFacade {

    /**
     * 用户分页查询
     */
    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
        // The anonymous TypeToken keeps the generic argument, so Gson builds UmUserReDomainBean
        // rows instead of plain maps.
        return queryPage("um.user.queryUserPage", map, new TypeToken<SupQueryResult<UmUserReDomainBean>>() {}.getType());
    }

    /**
     * 用户信息分页查询
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        return queryPage("um.user.queryUserinfoPage", map, new TypeToken<SupQueryResult<UmUserinfoReDomainBean>>() {}.getType());
    }

    private <T> T queryPage(String apiCode, Map<String, Object> map, Type type) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
        pmap.putParam("map", map);
        return getForBean(pmap, type);
    }

    /**
     * 开通用户
     */
    public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        return sendUser("um.user.sendOpenUserinfo", umUserDomainBean);
    }

    /**
     * 开通用户(Sc)
     */
    public HtmlJsonReBean sendOpenUserinfoForSc(UmUserDomainBean umUserDomainBean) {
        return sendUser("um.user.sendOpenUserinfoForSc", umUserDomainBean);
    }

    /**
     * Unlike getForBean, this returns a failed result instead of turning it into null, so the
     * caller must check isSuccess.
     */
    private HtmlJsonReBean sendUser(String apiCode, UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
        pmap.putParam("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
