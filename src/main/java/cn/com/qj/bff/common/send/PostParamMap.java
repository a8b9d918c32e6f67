/*
 * A HashMap of request parameters that also carries an api code fixed at construction; putParam is
 * a plain put.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

/**
 * 发往平台的请求: 接口码(模块.实体.方法)和参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void putParam(K key, V value) {
        put(key, value);
    }
}
