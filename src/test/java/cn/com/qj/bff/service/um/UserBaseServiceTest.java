/*
 * Drives UserBaseService through one Spring context shared by the whole class, with
 * PlatformStandIn recording every request and registered user. Each test reads results straight
 * from the service or inspects the newest recorded request to see what was sent. The context, the
 * platform's records and the static cache all outlive each test. Every test therefore uses its own
 * tenant codes, so users saved in one test cannot make another test's checks fail, whatever order
 * JUnit runs them in.
 */
package cn.com.qj.bff.service.um;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import platform.PlatformStandIn;

public class UserBaseServiceTest {

    private static AnnotationConfigApplicationContext context;
    private static UserBaseService userBaseService;
    private static PlatformStandIn platform;

    @BeforeClass
    public static void start() {
        // Scanning both packages lets Spring find the services and PlatformStandIn together; stop
        // closes the context once, after all tests.
        context = new AnnotationConfigApplicationContext("cn.com.qj.bff", "platform");
        userBaseService = context.getBean(UserBaseService.class);
        platform = context.getBean(PlatformStandIn.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    private static UmUserRegBean user(String tenantCode, String userRelname, String userName, String userPhone, String userEmial) {
        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setTenantCode(tenantCode);
        umUserRegBean.setUserRelname(userRelname);
        umUserRegBean.setUserName(userName);
        umUserRegBean.setUserPhone(userPhone);
        umUserRegBean.setUserEmial(userEmial);
        return umUserRegBean;
    }

    /**
     * The newest entry is the request made by the service call just before; sync and async sends
     * are both recorded.
     */
    private static PostParamMap<String, Object> lastRequest() {
        return platform.getRequests().get(platform.getRequests().size() - 1);
    }

    /**
     * autoCheck is forced on. The save must be the last request, so the returned name is exactly
     * what that save sent.
     */
    private static String sentCompname(UmUserRegBean umUserRegBean) {
        umUserRegBean.setAutoCheck(true);
        userBaseService.saveUmuser(umUserRegBean);
        return ((UmUserDomainBean) lastRequest().get("umUserDomainBean")).getUserinfoCompname();
    }

    @Test
    public void roleLookupFallsBackToTheSharedTenant() {
        // Qualities are keyed by tenant and code. 00000000 is the shared tenant the service is
        // expected to fall back to when R1 has no entry.
        platform.putQuality("R1", "buy", "own");
        platform.putQuality("00000000", "sell", "shared");
        platform.putQuality("R1", "blank", "");
        assertEquals("own", userBaseService.getQualityCode("R1", "buy"));
        assertEquals("shared", userBaseService.getQualityCode("R1", "sell"));
        assertNull(userBaseService.getQualityCode("R1", "none"));
        assertNull(userBaseService.getQuality("R1", "none"));
        // An empty role counts as no code, yet getQuality still returns the R1 record itself.
        assertNull(userBaseService.getQualityCode("R1", "blank"));
        assertEquals("blank", userBaseService.getQuality("R1", "blank").getQualityCode());
    }

    @Test
    public void verificationCode() {
        platform.putRandom("0", "host", "app", "V1", "1234");
        assertEquals(true, userBaseService.checkExecuteRandomValidity("0", "host", "1234", "app", "V1", true).get("flag"));
        // With the last argument true, a wrong code also carries send true; with false, the send
        // key is absent.
        Map<String, Object> wrong = userBaseService.checkExecuteRandomValidity("0", "host", "9999", "app", "V1", true);
        assertEquals(false, wrong.get("flag"));
        assertEquals("短信验证码输入错误", wrong.get("message"));
        assertEquals(true, wrong.get("send"));
        assertFalse(userBaseService.checkExecuteRandomValidity("0", "host", "9999", "app", "V1", false).containsKey("send"));
        // Nothing is stored for business type 2, so the platform throws. The service is expected
        // to answer with flag false and an expired-code message instead of the exception.
        Map<String, Object> neverSent = userBaseService.checkExecuteRandomValidity("2", "host", "1234", "app", "V1", true);
        assertEquals(false, neverSent.get("flag"));
        assertEquals("图形验证码已失效，请重新获取", neverSent.get("message"));
    }

    @Test
    public void phoneEmailAndCompanyNameAreTakenOnceRegisteredInTheTenant() {
        assertTrue(userBaseService.checkUserPhone("A1", "138").isSuccess());
        assertTrue(userBaseService.checkUserEmial("A1", "a@b.c").isSuccess());
        assertTrue(userBaseService.checkUserinfoCompname("A1", "Acme").isSuccess());
        // The real name Acme becomes the company name, which the third check then finds
        // registered.
        userBaseService.saveUmuser(user("A1", "Acme", null, "138", "a@b.c"));
        assertEquals("手机号已存在", userBaseService.checkUserPhone("A1", "138").getMsg());
        assertEquals("邮箱已存在", userBaseService.checkUserEmial("A1", "a@b.c").getMsg());
        assertEquals("用户已经注册", userBaseService.checkUserinfoCompname("A1", "Acme").getMsg());
        assertTrue(userBaseService.checkUserPhone("A2", "138").isSuccess());
        assertTrue(userBaseService.checkUserEmial("A2", "a@b.c").isSuccess());
        assertTrue(userBaseService.checkUserinfoCompname("A2", "Acme").isSuccess());
        // A blank phone, a null tenant or an empty name is each expected to give a result whose
        // message is the text null.
        assertEquals("null", userBaseService.checkUserPhone("A1", " ").getMsg());
        assertEquals("null", userBaseService.checkUserEmial(null, "a@b.c").getMsg());
        assertEquals("null", userBaseService.checkUserinfoCompname("A1", "").getMsg());
    }

    @Test
    public void registrationSendsDefaultsDisplayNameAndApplyRecord() {
        UmUserRegBean umUserRegBean = user("G1", null, "li", "139", "l@b.c");
        umUserRegBean.setProvinceCode("310000");
        userBaseService.saveUmuser(umUserRegBean);
        assertEquals("um.user.sendOpenUserinfo", lastRequest().getApiCode());
        UmUserDomainBean sent = (UmUserDomainBean) lastRequest().get("umUserDomainBean");
        // The test sets no quality or type, yet the sent bean is expected to carry quality buy and
        // type 1.
        assertEquals("buy", sent.getUserinfoQuality());
        assertEquals(Integer.valueOf(1), sent.getUserinfoType());
        assertEquals("li", sent.getUserinfoCompname());
        assertEquals(1, sent.getUmUserinfoapplyDomainList().size());
        UmUserinfoapplyDomain apply = sent.getUmUserinfoapplyDomainList().get(0);
        assertEquals("li", apply.getUserinfoCompname());
        assertEquals("310000", apply.getProvinceCode());

        // Company-name order is real name first, then a non-blank user name, then phone, then
        // email; an empty user name is skipped.
        assertEquals("Real", sentCompname(user("G1", "Real", "li", "139", "l@b.c")));
        assertEquals("139", sentCompname(user("G1", null, "", "139", "l@b.c")));
        assertEquals("l@b.c", sentCompname(user("G1", null, null, null, "l@b.c")));
        // autoCheck was on for these saves, so no apply list is sent.
        assertNull(((UmUserDomainBean) lastRequest().get("umUserDomainBean")).getUmUserinfoapplyDomainList());

        userBaseService.saveUmuserForSc(user("G1", null, "sc", null, null));
        assertEquals("um.user.sendOpenUserinfoForSc", lastRequest().getApiCode());
        // A blank tenant is expected to stop the save with 参数异常.
        assertEquals("参数异常", userBaseService.saveUmuser(user(" ", null, "li", null, null)).getMsg());
    }

    @Test
    public void bigDataIsSentOnlyWhenTheTenantFlagIsTrue() {
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setTenantCode("B1");
        umUserDomainBean.setUserName("wang");
        // The flag lives in a cached map under a field prefixed with tenant B1; only the exact
        // text true leads to a send.
        SupDisUtil.setMap("DdFalgSetting-key", "B1-bigdata-bigdataflag", "yes");
        int sent = platform.getRequests().size();
        userBaseService.sendUserBigData(umUserDomainBean);
        assertEquals(sent, platform.getRequests().size());

        SupDisUtil.setMap("DdFalgSetting-key", "B1-bigdata-bigdataflag", "true");
        userBaseService.sendUserBigData(umUserDomainBean);
        assertEquals(sent + 1, platform.getRequests().size());
        // The record goes out under topic paas_business, with the user as JSON text in value:
        // paasLabel is userInfo and the bean is under message.
        assertEquals("paas_business", lastRequest().get("topic"));
        Map<String, Object> value = JsonUtil.buildNormalBinder().getJsonToObject((String) lastRequest().get("value"), Map.class);
        assertEquals("userInfo", value.get("paasLabel"));
        assertEquals("wang", ((Map<?, ?>) value.get("message")).get("userName"));
    }
}
