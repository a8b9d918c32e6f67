// Stand-in for the platform framework's StringUtils (no registry serves it): the members this project calls.
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    /** null, or a value whose text is empty or only white space */
    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }
}
