/*
 * Maps a response made of an error string, an id, an int code and one nested body object whose
 * thirty fields are all text except the int ret_code. Both classes are plain getter/setter holders
 * with no validation: unset strings stay null, unset ints stay 0, and nothing links the outer code
 * to the inner ret_code. Only the inner class overrides toString, printing every body field in
 * declaration order.
 */
package com.sm.calendar.bean.calendar;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape; adding, removing or retyping a field changes it and makes previously serialized instances
 * unreadable.
 */
public class NewHuangliBean implements Serializable {

    private String showapi_res_error;
    private String showapi_res_id;
    /**
     * Defaults to 0 when never set, so a caller cannot tell a missing code from a real 0 by this
     * field alone.
     */
    private int showapi_res_code;
    /**
     * The body is a separate object; getShowapi_res_body returns the same reference that was
     * stored, so changes made through it show up in this bean.
     */
    private ShowapiResBodyBean showapi_res_body;

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    /**
     * Returns the outer code; it is independent of the body's ret_code, and the two can differ.
     */
    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * Static, so it can be created without an outer NewHuangliBean, and Serializable itself, which
     * the outer class needs when serializing a non-null body.
     */
    public static class ShowapiResBodyBean implements Serializable {

        /**
         * Twenty-nine fields are String and one, ret_code, is int; the declaration order here is
         * the order toString prints them in.
         */
        private String nayin;
        private String chongsha;
        private String shengxiao;
        private String sheng12;
        /**
         * The t-prefixed fields run over odd numbers only, t1 through t23, twelve in all,
         * interleaved with the named fields rather than grouped.
         */
        private String t1;
        private String yi;
        private String jieqi24;
        private String t9;
        private String zhiri;
        private String t7;
        private String t21;
        private String ji;
        private String jieri;
        private String t3;
        private String jsyq;
        private String pzbj;
        private String t5;
        private String t15;
        private String jrhh;
        private String gongli;
        private String t19;
        private String t13;
        private String t17;
        /**
         * The only primitive in the body: it reads 0 when never set, whereas every String field
         * reads null.
         */
        private int ret_code;
        private String nongli;
        private String t11;
        private String tszf;
        private String t23;
        private String xingzuo;
        private String ganzhi;

        /**
         * Each getter returns its field unchanged and each setter overwrites it with no trimming,
         * null check or format check, so a value arrives here exactly as given.
         */
        public String getNayin() {
            return nayin;
        }

        public void setNayin(String nayin) {
            this.nayin = nayin;
        }

        public String getChongsha() {
            return chongsha;
        }

        public void setChongsha(String chongsha) {
            this.chongsha = chongsha;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public void setShengxiao(String shengxiao) {
            this.shengxiao = shengxiao;
        }

        public String getSheng12() {
            return sheng12;
        }

        public void setSheng12(String sheng12) {
            this.sheng12 = sheng12;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getYi() {
            return yi;
        }

        public void setYi(String yi) {
            this.yi = yi;
        }

        public String getJieqi24() {
            return jieqi24;
        }

        public void setJieqi24(String jieqi24) {
            this.jieqi24 = jieqi24;
        }

        public String getT9() {
            return t9;
        }

        public void setT9(String t9) {
            this.t9 = t9;
        }

        public String getZhiri() {
            return zhiri;
        }

        public void setZhiri(String zhiri) {
            this.zhiri = zhiri;
        }

        public String getT7() {
            return t7;
        }

        public void setT7(String t7) {
            this.t7 = t7;
        }

        public String getT21() {
            return t21;
        }

        public void setT21(String t21) {
            this.t21 = t21;
        }

        public String getJi() {
            return ji;
        }

        public void setJi(String ji) {
            this.ji = ji;
        }

        public String getJieri() {
            return jieri;
        }

        public void setJieri(String jieri) {
            this.jieri = jieri;
        }

        public String getT3() {
            return t3;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public String getJsyq() {
            return jsyq;
        }

        public void setJsyq(String jsyq) {
            this.jsyq = jsyq;
        }

        public String getPzbj() {
            return pzbj;
        }

        public void setPzbj(String pzbj) {
            this.pzbj = pzbj;
        }

        public String getT5() {
            return t5;
        }

        public void setT5(String t5) {
            this.t5 = t5;
        }

        public String getT15() {
            return t15;
        }

        public void setT15(String t15) {
            this.t15 = t15;
        }

        public String getJrhh() {
            return jrhh;
        }

        public void setJrhh(String jrhh) {
            this.jrhh = jrhh;
        }

        public String getGongli() {
            return gongli;
        }

        public void setGongli(String gongli) {
            this.gongli = gongli;
        }

        public String getT19() {
            return t19;
        }

        public void setT19(String t19) {
            this.t19 = t19;
        }

        public String getT13() {
            return t13;
        }

        public void setT13(String t13) {
            this.t13 = t13;
        }

        public String getT17() {
            return t17;
        }

        public void setT17(String t17) {
            this.t17 = t17;
        }

        /**
         * Returns the int as stored; with no set call this is 0, which toString then prints as
         * ret_code=0.
         */
        public int getRet_code() {
            return ret_code;
        }

        /**
         * Accepts any int, negative included; no range is enforced.
         */
        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getNongli() {
            return nongli;
        }

        public void setNongli(String nongli) {
            this.nongli = nongli;
        }

        public String getT11() {
            return t11;
        }

        public void setT11(String t11) {
            this.t11 = t11;
        }

        public String getTszf() {
            return tszf;
        }

        public void setTszf(String tszf) {
            this.tszf = tszf;
        }

        public String getT23() {
            return t23;
        }

        public void setT23(String t23) {
            this.t23 = t23;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }

        /**
         * ganzhi is the last field declared and so the last entry before the closing brace in
         * toString.
         */
        public String getGanzhi() {
            return ganzhi;
        }

        public void setGanzhi(String ganzhi) {
            this.ganzhi = ganzhi;
        }

        /**
         * Builds one string of the form ShowapiResBodyBean{name='value', ...}; concatenating a
         * null String yields the text null, so an unset nayin prints as nayin='null',
         * indistinguishable from a stored string "null".
         */
        @Override
        public String toString() {
            // Quotes surround every String field but not ret_code: with only ret_code set to 5 the
            // result contains ret_code=5 with no quotes while every other entry reads like
            // t1='null'.
            return "ShowapiResBodyBean{" +
                    "nayin='" + nayin + '\'' +
                    ", chongsha='" + chongsha + '\'' +
                    ", shengxiao='" + shengxiao + '\'' +
                    ", sheng12='" + sheng12 + '\'' +
                    ", t1='" + t1 + '\'' +
                    ", yi='" + yi + '\'' +
                    ", jieqi24='" + jieqi24 + '\'' +
                    ", t9='" + t9 + '\'' +
                    ", zhiri='" + zhiri + '\'' +
                    ", t7='" + t7 + '\'' +
                    ", t21='" + t21 + '\'' +
                    ", ji='" + ji + '\'' +
                    ", jieri='" + jieri + '\'' +
                    ", t3='" + t3 + '\'' +
                    ", jsyq='" + jsyq + '\'' +
                    ", pzbj='" + pzbj + '\'' +
                    ", t5='" + t5 + '\'' +
                    ", t15='" + t15 + '\'' +
                    ", jrhh='" + jrhh + '\'' +
                    ", gongli='" + gongli + '\'' +
                    ", t19='" + t19 + '\'' +
                    ", t13='" + t13 + '\'' +
                    ", t17='" + t17 + '\'' +
                    ", ret_code=" + ret_code +
                    ", nongli='" + nongli + '\'' +
                    ", t11='" + t11 + '\'' +
                    ", tszf='" + tszf + '\'' +
                    ", t23='" + t23 + '\'' +
                    ", xingzuo='" + xingzuo + '\'' +
                    ", ganzhi='" + ganzhi + '\'' +
                    '}';
        }
    }
}
