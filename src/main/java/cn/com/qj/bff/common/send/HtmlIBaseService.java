package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 平台调用
 */
public interface HtmlIBaseService {

    /** 同步调用, 平台返回的数据以JSON放在dataObj */
    HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap);

    /** 异步调用, 不返回结果 */
    void sendMesReBeanInAsync(PostParamMap<String, Object> postParamMap);
}
