/*
 * Holds a server reply made of an int code, two int flags (closeAd and vacation), a message and a
 * string-to-string map, with named constants for the code values 0, 1 and 200. Fields stay 0 or
 * null until their setters run.
 */
package poster.make.software.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    private int code;
    private int closeAd;
    private int vacation;
    private String msg;
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        // Stores the caller's map itself, so later changes to that map show through getObj.
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getVacation() {
        return vacation;
    }
}
