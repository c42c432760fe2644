/*
 * Holds a response with an int code, a message and a nested result carrying two booleans and a
 * list of entries that each hold one int. All members are plain accessors with no checks, so an
 * unset list stays null and unset booleans read false.
 */
package com.sm.calendar.bean.calendar;

import java.io.Serializable;
import java.util.List;

public class HttpResultBean  implements Serializable {
    private int code;
    private String Msg;
    private AdResult data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public AdResult getData() {
        return data;
    }

    public void setData(AdResult data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an enclosing HttpResultBean instance.
     */
    public static class AdResult{
        private boolean closeAppAdResult;
        private List<Isoreder> isOreder;

        public boolean isCloseAppAdResult() {
            return closeAppAdResult;
        }

        public void setCloseAppAdResult(boolean closeAppAdResult) {
            this.closeAppAdResult = closeAppAdResult;
        }

        public List<Isoreder> getIsOreder() {
            return isOreder;
        }

        public void setIsOreder(List<Isoreder> isOreder) {
            this.isOreder = isOreder;
        }


        public void setIsopenad(boolean isopenad) {
            this.isopenad = isopenad;
        }

        public boolean getIsopenad() {
            return isopenad;
        }

        private boolean isopenad;



    }
    /**
     * Not static, so every instance belongs to an enclosing HttpResultBean and must be made as
     * outer.new Isoreder().
     */
    public class Isoreder{
        public void setSdktype(int sdktype) {
            this.sdktype = sdktype;
        }

        public int getSdktype() {
            return sdktype;
        }

        private int sdktype;
    }
}
