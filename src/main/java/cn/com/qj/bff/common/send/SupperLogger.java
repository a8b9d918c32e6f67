/*
 * Logs through java.util.logging under the given class's name. info joins the code and the message
 * with a space. error does the same at SEVERE, except that a Throwable is attached as the
 * exception, with the code as the text.
 */
package cn.com.qj.bff.common.send;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志: 同时记录代码和内容(或异常)
 */
public class SupperLogger {

    private final Logger logger;

    public SupperLogger(Class<?> clazz) {
        this.logger = Logger.getLogger(clazz.getName());
    }

    public void info(String code, Object message) {
        logger.log(Level.INFO, code + " " + message);
    }

    public void error(String code, Object message) {
        if (message instanceof Throwable) {
            logger.log(Level.SEVERE, code, (Throwable) message);
        } else {
            logger.log(Level.SEVERE, code + " " + message);
        }
    }
}
