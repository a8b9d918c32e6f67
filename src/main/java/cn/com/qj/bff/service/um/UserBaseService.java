/*
 * Gathers user-module steps used around registration. It resolves a role record by code, falling
 * back to the fixed tenant code "00000000". It checks a random verification code through
 * RdRandomListService and checks that a company name, phone or email is not yet taken. It builds
 * and sends a new-user record and pushes user data to a Kafka adapter endpoint. Lookups and saves
 * go through the injected UserService and UmQualityService. The logger and htmlIBaseService used
 * here are not declared in this class, so they come from SupperFacade or its ancestors. No state
 * is kept between calls apart from these collaborators.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmQualityReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.rd.RdRandomListService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class UserBaseService extends SupperFacade {

    /**
     * Prefix for log keys, joined with a method name such as ".getQuality".
     */
    private static String CODE = "UserBaseService";

    @Autowired
    private UserService userService;

    @Autowired
    private UmQualityService umQualityService;

    @Autowired
    private RdRandomListService rdRandomListService;
    /**
     * 获取登陆后的角色码
     *
     * @param tenantCode
     * @param qualityCode
     * @return
     */
    public String getQualityCode(String tenantCode, String qualityCode) {
        // 查询自己的角色码
        UmQualityReDomain umQualityReDomain = umQualityService.getQualityByCode(tenantCode, qualityCode);
        // A null result and a record with a blank quality code both count as not found, so the
        // tenant's own record is used only when it carries a code; otherwise the lookup is
        // repeated under tenant "00000000".
        if (umQualityReDomain == null || StringUtils.isBlank(umQualityReDomain.getQualityCode())) {
            // 查询公共的角色码
            umQualityReDomain = umQualityService.getQualityByCode("00000000", qualityCode);
        }
        String qualityRole = null;
        // The role is taken only when the resolved record exists and its role is non-blank; a
        // found record with a blank role still ends in null at the next check.
        if (null!=umQualityReDomain&& StringUtils.isNotBlank(umQualityReDomain.getQualityRole())){
            qualityRole = umQualityReDomain.getQualityRole();
        }
        // Callers get null, never an empty string, when neither lookup yields a role.
        if (StringUtils.isBlank(qualityRole)) {
            logger.error(CODE + ".getQualityCode", "数据为空");
            return null;
        }
        return qualityRole;
    }

    /**
     * 基础查询
     *
     * @param tenantCode
     * @param qualityCode
     * @return
     */
    public UmQualityReDomain getQuality(String tenantCode, String qualityCode) {
        // 查询自己的角色码
        UmQualityReDomain umQualityReDomain = umQualityService.getQualityByCode(tenantCode, qualityCode);
        // Same two-step lookup as getQualityCode, but the whole record is returned and its role is
        // not checked, so a record with a blank role is still passed back.
        if (umQualityReDomain == null || StringUtils.isBlank(umQualityReDomain.getQualityCode())) {
            // 查询公共的角色码
            umQualityReDomain = umQualityService.getQualityByCode("00000000", qualityCode);
        }
        // Null here means the fallback lookup also found nothing; tenant and code are logged to
        // show which pair missed.
        if (null==umQualityReDomain) {
            logger.error(CODE + ".getQuality", "数据为空:"+tenantCode+"-"+qualityCode);
            return null;
        }
        return umQualityReDomain;
    }

    /**
     * 检查随机数是否有效
     * @param businessType
     * @param host
     * @param random
     * @param app_id
     * @param tenantCode
     * @param isSendUser
     * @return
     */
    public Map<String,Object> checkExecuteRandomValidity(String businessType, String host, String random, String app_id, String tenantCode,Boolean isSendUser){
        // The label is resolved first so that both the exception path and the wrong-code path can
        // put it into their messages.
        String verificationCodeName = getVerificationCodeName(businessType);
        Map<String,Object> result_code =new HashMap<String, Object>();
        try{
            logger.info("传值为：","businessType"+businessType+"host:"+host+",app_id:"+app_id+",tenantCode:"+tenantCode+",isSendUser:"+isSendUser);
            // The map from RdRandomListService replaces the empty one created above, so every key
            // it returns reaches the caller; the empty map is only used when this call throws.
            result_code=rdRandomListService.executeRandomValidity(businessType,host,random,app_id,tenantCode);
        }catch (Exception e){
            // Any exception is reported as an expired code: flag false plus a message, and no send
            // key.
            result_code.put("flag",false);
            result_code.put("message",verificationCodeName + "已失效，请重新获取");
            logger.error(CODE + ".checkExecuteRandomValidity.e", e);
            return result_code;
        }
        // The returned map must hold a Boolean under "flag"; a missing key would throw
        // NullPointerException on unboxing.
        if(!(Boolean) (result_code.get("flag"))){
            // isSendUser is unboxed as well, so it must be non-null when the code is wrong; when
            // true the map also carries send=true, which the exception path never sets.
            if(isSendUser){
                result_code.put("send",true);
            }
            result_code.put("message",verificationCodeName+"输入错误");

            logger.error(CODE + ".checkExecuteRandomValidity.e", verificationCodeName+"输入错误");
            return result_code;
        }
        return result_code;
    }

    /**
     * 显示随机验证码的名称
     * @param businessType
     * @return
     */
    private String getVerificationCodeName(String businessType) {
        // Example: "0" gives the SMS-code label, "2" the image-code label, and any other value the
        // generic label; equals is called on the literal, so a null businessType takes the generic
        // branch instead of throwing.
        if("0".equals(businessType)){
            return "短信验证码";
        }
        if("2".equals(businessType)){
            return "图形验证码";
        }
        return "验证码";
    }
    /**
     * 公司名校验
     */
    public HtmlJsonReBean checkUserinfoCompname(String tenantCode, String userinfoCompname) {
        // Both values are required; a blank one returns an error bean whose message is the text
        // "null".
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCompname)) {
            logger.error(CODE + ".checkUserinfoCompname", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoCompname", userinfoCompname);
        map.put("tenantCode", tenantCode);
        // Any matching userinfo row in the same tenant means the name is taken; only the list is
        // null-checked, so the page result itself must be non-null.
        SupQueryResult<UmUserinfoReDomainBean> umUserReDomainBeanList = userService.queryUserinfoPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户已经注册");
        }
        // The no-argument bean is the success reply.
        return new HtmlJsonReBean();

    }

    /**
     * 检查手机是否存在
     */
    public HtmlJsonReBean checkUserPhone(String tenantCode, String userPhone) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPhone)) {
            logger.error(CODE + ".checkUserPhone", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userPhone", userPhone);
        map.put("tenantCode", tenantCode);
        // Phone uniqueness is checked against user records via queryUserPage, while the
        // company-name check above queries userinfo records.
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已存在");
        }
        return new HtmlJsonReBean();

    }

    /**
     * 校验邮箱是否存在
     */
    public HtmlJsonReBean checkUserEmial(String tenantCode, String userEmial) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userEmial)) {
            logger.error(CODE + ".checkUserEmial", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userEmial", userEmial);
        map.put("tenantCode", tenantCode);
        // Same pattern as checkUserPhone, with userEmial as the filter key.
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanList = userService.queryUserPage(map);
        if (null != umUserReDomainBeanList.getList() && umUserReDomainBeanList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邮箱已存在");
        }
        return new HtmlJsonReBean();

    }

    /**
     * 创建用户
     *
     * @param umUserRegBean
     * @return
     */
    public HtmlJsonReBean saveUmuser(UmUserRegBean umUserRegBean) {
        return saveUmusercom(umUserRegBean,false);
    }


    /**
     * 创建用户
     *
     * @param umUserRegBean
     * @return
     */
    public HtmlJsonReBean saveUmusercom(UmUserRegBean umUserRegBean,boolean forSc) {
        // Only the bean and its tenant code are required; blank name, phone or email go on to the
        // remote save.
        if (null == umUserRegBean || StringUtils.isBlank(umUserRegBean.getTenantCode())) {
            return new HtmlJsonReBean("error", "参数异常");
        }
        // Defaults: quality "buy" and userinfo type 1. They are set on the incoming bean before
        // the copy, so the copy carries them.
        if (StringUtils.isBlank(umUserRegBean.getUserinfoQuality())) {
            umUserRegBean.setUserinfoQuality("buy");
        }
        if (StringUtils.isBlank(umUserRegBean.getUserinfoType())) {
            umUserRegBean.setUserinfoType(1);
        }
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        try {
            // A copy exception is only logged; the method goes on to send the domain bean anyway.
            BeanUtils.copyAllPropertys(umUserDomainBean, umUserRegBean);
        } catch (Exception e) {
            logger.error(CODE + ".saveUmuser.e", e);
        }
        // The company name falls back in order through real name, user name, phone and email.
        // Example: no real name but user name "li" gives "li". If all are blank, the email as read
        // is set.
        String compname = umUserRegBean.getUserRelname();
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserName();
        }
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserName();
        }
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserPhone();
        }
        if (StringUtils.isBlank(compname)) {
            compname = umUserRegBean.getUserEmial();
        }
        umUserDomainBean.setUserinfoCompname(compname);
        // The six region codes and names are set again explicitly after the bulk copy, so the
        // domain bean ends with the registration values for them.
        umUserDomainBean.setProvinceCode(umUserRegBean.getProvinceCode());
        umUserDomainBean.setCityCode(umUserRegBean.getCityCode());
        umUserDomainBean.setAreaCode(umUserRegBean.getAreaCode());
        umUserDomainBean.setProvinceName(umUserRegBean.getProvinceName());
        umUserDomainBean.setCityName(umUserRegBean.getCityName());
        umUserDomainBean.setAreaName(umUserRegBean.getAreaName());
        // The apply record is copied from the finished domain bean, so it includes the company
        // name and region set above. A copy exception is ignored and the record still stays in the
        // list.
        if (!umUserRegBean.isAutoCheck()) {
            // 非自动审核时附带审核申请
            List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
            UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
            umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
            try {
                BeanUtils.copyAllPropertys(umUserinfoapplyDomain, umUserDomainBean);
            } catch (Exception e) {

            }
            umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        }
        HtmlJsonReBean htmlJsonReBean ;
        // forSc picks the Sc endpoint; saveUmuserForSc passes true and saveUmuser passes false.
        if(forSc){
            htmlJsonReBean = userService.sendOpenUserinfoForSc(umUserDomainBean);
        }else {
            htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);
        }
        return htmlJsonReBean;
    }


    /**
     * 创建用户
     *
     * @param umUserRegBean
     * @return
     */
    public HtmlJsonReBean saveUmuserForSc(UmUserRegBean umUserRegBean) {
        return saveUmusercom(umUserRegBean,true);
    }

    /**
     * Pushes the user bean onward without returning anything or reporting errors to the caller.
     */
    public void sendUserBigData(UmUserDomainBean umUserDomainBean) {
        if (null == umUserDomainBean) {
            return;
        }
        // Does nothing unless the per-tenant flag read from the cache map "DdFalgSetting-key"
        // under "<tenantCode>-bigdata-bigdataflag" equals exactly "true".
        String bigdataFlag=SupDisUtil.getMap("DdFalgSetting-key",umUserDomainBean.getTenantCode()+"-bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true" .equals(bigdataFlag)) {
            return;
        }
        // The bean's JSON is spliced in unquoted, so it stays a nested object, e.g.
        // {"paasLabel":"userInfo","message":{...}}.
        String value = "{\"paasLabel\":\"userInfo\",\"message\":" + JsonUtil.buildNormalBinder().toJson(umUserDomainBean) + "}";
        // The request names the adapter method and targets topic paas_business;
        // sendMesReBeanInAsync is used and its result is discarded.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }
}
