package com.sm.calendar.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nlf.calendar.I18n;
import com.nlf.calendar.Solar;
import com.sm.calendar.http.ServerSetting;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The horoscope server: the list of signs, and a sign's fortune for today, tomorrow, the week, the
 * month and the year. Calls block, so they run off the main thread; a failure gives null.
 * Answers are {"status":0,"msg":"ok","result":...}; any other status is an error.
 */
public class StartApi {

    public static final String HOST = "https://astro.example";

    /** The signs, as last loaded (empty until then). */
    public static List<StartStateResult> StartStateS = new ArrayList<>();
    /** The fortune last loaded. */
    public static StarResult starResult;

    /** Loads the signs into StartStateS; null on failure. */
    public static List<StartStateResult> getStartStateS() {
        List<StartStateResult> states = get(HOST + "/astro/all",
                new TypeToken<Envelope<List<StartStateResult>>>() {}.getType());
        if (states != null) {
            StartStateS = states;
        }
        return states;
    }

    /** Loads the signs and the fortune of the sign the sun is in today. */
    public StarResult nowStart() {
        List<StartStateResult> states = getStartStateS();
        if (states == null) {
            return null;
        }
        // The sign names are filled in when the library's I18n class loads; before that (no Lunar
        // made yet) getXingZuo answers "{xz.sagittarius}" and no sign matches.
        I18n.init();
        Calendar today = Calendar.getInstance();
        String sign = Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)).getXingZuo();
        for (StartStateResult state : states) {
            if (state.getAstroname().startsWith(sign)) {
                return star(state.getAstroid());
            }
        }
        return null;
    }

    /** Loads one sign's fortune from today on into starResult. */
    public StarResult star(int astroid) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        StarResult result = get(HOST + "/astro/fortune?astroid=" + astroid + "&date=" + date,
                new TypeToken<Envelope<StarResult>>() {}.getType());
        if (result != null) {
            starResult = result;
        }
        return result;
    }

    private static <T> T get(String url, Type envelopeType) {
        try (Response response = ServerSetting.client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            Envelope<T> envelope = new Gson().fromJson(response.body().string(), envelopeType);
            return envelope != null && envelope.status == 0 ? envelope.result : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Envelope<T> {
        int status;
        String msg;
        T result;
    }

    public static class StartStateResult {
        private int astroid;
        private String astroname;
        private String date;

        public int getAstroid() {
            return astroid;
        }

        public String getAstroname() {
            return astroname;
        }

        /** The days of the sign, e.g. "3-21~4-19". */
        public String getDate() {
            return date;
        }
    }

    public static class StarResult {
        private String astroname;
        private Fortune today;
        private Fortune tomorrow;
        private Fortune week;
        private Fortune month;
        private Fortune year;

        public String getAstroname() {
            return astroname;
        }

        public Fortune getToday() {
            return today;
        }

        public Fortune getTomorrow() {
            return tomorrow;
        }

        public Fortune getWeek() {
            return week;
        }

        public Fortune getMonth() {
            return month;
        }

        public Fortune getYear() {
            return year;
        }
    }

    /** The fortune of one period; the ratings (summary, health, love, money, career) are "1".."5" for a day. */
    public static class Fortune {
        private String presummary;
        private String number;
        private String color;
        private String star;
        private String summary;
        private String health;
        private String love;
        private String money;
        private String career;

        public String getPresummary() {
            return presummary;
        }

        public String getNumber() {
            return number;
        }

        public String getColor() {
            return color;
        }

        public String getStar() {
            return star;
        }

        public String getSummary() {
            return summary;
        }

        public String getHealth() {
            return health;
        }

        public String getLove() {
            return love;
        }

        public String getMoney() {
            return money;
        }

        public String getCareer() {
            return career;
        }
    }
}
