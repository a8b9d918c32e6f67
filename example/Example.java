/*
 * Starts a Spring context over the service and platform packages, seeds PlatformStandIn with role
 * qualities and one verification code, then calls each UserBaseService job once and prints what it
 * returns. PlatformStandIn is a scanned component implementing HtmlIBaseService, so the services'
 * requests reach it and it keeps them in memory. Checks later in the run therefore see users saved
 * earlier. The login-failure and password checks are static calls that need no context.
 */
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserRegBean;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.util.CheckLoginUtils;
import cn.com.qj.bff.util.PasswordUtils;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import platform.PlatformStandIn;

/**
 * Runs each job once through the services joined by Spring, against the platform stand-in.
 */
public class Example {

    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("cn.com.qj.bff", "platform");
        UserBaseService userBaseService = context.getBean(UserBaseService.class);
        // This is the same PlatformStandIn instance the services call, fetched here to seed data
        // and to read back requests.
        PlatformStandIn platform = context.getBean(PlatformStandIn.class);
        platform.putQuality("T1", "buy", "buyer-own");
        // Tenant 00000000 holds shared qualities. T1 has no sell entry, so the fallback lookup
        // below is expected to find this one.
        platform.putQuality("00000000", "sell", "seller-shared");
        // The code is stored under business type 0, host, app and tenant. The type 2 check below
        // finds nothing, so the platform throws, and the service is expected to report flag false.
        platform.putRandom("0", "shop.example", "app1", "T1", "123456");

        print("getQualityCode own", userBaseService.getQualityCode("T1", "buy"));
        print("getQualityCode fallback", userBaseService.getQualityCode("T1", "sell"));
        print("getQualityCode none", userBaseService.getQualityCode("T1", "none"));
        print("getQuality fallback", userBaseService.getQuality("T1", "sell"));
        print("getQuality none", userBaseService.getQuality("T1", "none"));
        print("random right", userBaseService.checkExecuteRandomValidity("0", "shop.example", "123456", "app1", "T1", true));
        print("random wrong", userBaseService.checkExecuteRandomValidity("0", "shop.example", "654321", "app1", "T1", true));
        print("random never sent", userBaseService.checkExecuteRandomValidity("2", "shop.example", "1234", "app1", "T1", false));

        UmUserRegBean umUserRegBean = new UmUserRegBean();
        umUserRegBean.setTenantCode("T1");
        umUserRegBean.setUserName("zhangsan");
        umUserRegBean.setUserPhone("13800000000");
        umUserRegBean.setUserEmial("zhangsan@example.com");
        print("checkUserPhone before", userBaseService.checkUserPhone("T1", "13800000000"));
        // No real name is set, so the company name sent falls back to the user name zhangsan,
        // which the company-name check below then finds taken.
        print("saveUmuser", userBaseService.saveUmuser(umUserRegBean));
        print("checkUserPhone after", userBaseService.checkUserPhone("T1", "13800000000"));
        print("checkUserEmial", userBaseService.checkUserEmial("T1", "zhangsan@example.com"));
        print("checkUserinfoCompname", userBaseService.checkUserinfoCompname("T1", "zhangsan"));
        umUserRegBean.setUserPhone("13900000000");
        umUserRegBean.setAutoCheck(true);
        print("saveUmuserForSc", userBaseService.saveUmuserForSc(umUserRegBean));

        // Big data is sent only when this tenant-prefixed field reads true; the tests show that
        // yes is not enough.
        SupDisUtil.setMap("DdFalgSetting-key", "T1-bigdata-bigdataflag", "true");
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setTenantCode("T1");
        umUserDomainBean.setUserName("zhangsan");
        userBaseService.sendUserBigData(umUserDomainBean);
        // The newest request is the one sendUserBigData just made.
        PostParamMap<String, Object> request = platform.getRequests().get(platform.getRequests().size() - 1);
        print("platform received " + request.getApiCode(), request);

        // Eleven failures in a row. The first ten are expected to count down the chances left, and
        // the eleventh to report the block.
        for (int i = 0; i < 11; i++) {
            print("checkLoginFailed", CheckLoginUtils.checkLoginFailed("zhangsan"));
        }
        print("weak Qwer1234", PasswordUtils.checkPasswordStrength("Qwer1234", null));
        print("weak Tb7#mZ2k", PasswordUtils.checkPasswordStrength("Tb7#mZ2k", null));
        context.close();
    }

    /**
     * Strings and booleans print as they are; anything else, maps and result beans included,
     * prints as Gson JSON.
     */
    private static void print(String job, Object result) {
        System.out.println(job + ": " + (result instanceof String || result instanceof Boolean ? result
                : JsonUtil.buildNormalBinder().toJson(result)));
    }
}
