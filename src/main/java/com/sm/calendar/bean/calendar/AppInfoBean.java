/*
 * Holds the app settings under a data field. Its nested DataBean has an id, a url and two flags,
 * each with a getter and a setter.
 */
package com.sm.calendar.bean.calendar;

/** The app's settings as the server sends them: id, url, and the open and ad flags. */
public class AppInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_id;
        private String url;
        /**
         * Both booleans start false and stay false unless they are set.
         */
        private boolean isOpen;
        private boolean showAd;

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The getter name adds "is" to the field name isOpen, which gives isIsOpen.
         */
        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean isShowAd() {
            return showAd;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }
    }
}
