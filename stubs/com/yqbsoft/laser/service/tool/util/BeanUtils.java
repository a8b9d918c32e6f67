// Stand-in for the platform framework's BeanUtils (no registry serves it), handing on to Spring's.
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {

    /** copies the properties of the same name from orig into dest */
    public static void copyAllPropertys(Object dest, Object orig) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(orig, dest);
    }
}
