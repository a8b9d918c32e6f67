/*
 * Base class for the platform-calling services. Spring autowires the HtmlIBaseService, and
 * subclasses build a PostParamMap and pass it to getForBean, which turns the reply's JSON into the
 * requested type.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.lang.reflect.Type;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基类
 */
public class SupperFacade {

    protected SupperLogger logger = new SupperLogger(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;

    /**
     * 同步调用并把平台返回的JSON转为所需类型, 失败或无数据时为null
     */
    protected <T> T getForBean(PostParamMap<String, Object> postParamMap, Type type) {
        HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(postParamMap);
        // Failure and missing data both give null, so callers cannot tell them apart.
        if (!htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject((String) htmlJsonReBean.getDataObj(), type);
    }
}
