/*
 * Result of one platform call. success starts true, so the no-argument constructor means success
 * with no code or message, and the two-argument one marks failure. dataObj is set afterwards, and
 * SupperFacade expects it to hold JSON text.
 */
package cn.com.qj.bff.core.bean;

/**
 * 接口返回结果: 无参构造为成功, 带错误码构造为失败
 */
public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    private boolean success = true;

    private String errorCode;

    private String msg;

    /** 平台返回的数据(JSON) */
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
