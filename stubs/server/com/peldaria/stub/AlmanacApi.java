// Stand-in for the almanac server (showapi "lucky"): GET /lucky?date=yyyyMMdd with the header
// "Authorization: APPCODE <code>". Every field is computed for the date asked with cn.6tail lunar;
// the values follow the labels the app shows them under (jrhh 财神, tszf 胎神, xingzuo 星宿,
// sheng12 五行). A missing APPCODE gets 401, a date that is not a real yyyyMMdd day (1901-2099)
// gets the error envelope.
package com.peldaria.stub;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AlmanacApi implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("APPCODE ")) {
            StubServer.send(exchange, 401, error("Invalid AppCode"));
            return;
        }
        String date = StubServer.params(exchange).get("date");
        Solar solar = day(date);
        if (solar == null) {
            StubServer.send(exchange, 200, error("date参数错误: " + date));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("showapi_res_error", "");
        answer.put("showapi_res_id", "lucky-" + date);
        answer.put("showapi_res_code", 0);
        answer.put("showapi_res_body", body(solar));
        StubServer.send(exchange, 200, new Gson().toJson(answer));
    }

    private static Solar day(String date) {
        Calendar c = StubServer.date(date, "\\d{8}", "yyyyMMdd");
        if (c == null) return null;
        int year = c.get(Calendar.YEAR);
        if (year < 1901 || year > 2099) return null;
        return Solar.fromYmd(year, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static Map<String, Object> body(Solar solar) {
        Lunar lunar = solar.getLunar();
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret_code", 0);
        body.put("gongli", solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + solar.getWeekInChinese());
        body.put("nongli", "农历" + lunar.getYearInChinese() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        body.put("ganzhi", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        body.put("shengxiao", lunar.getYearShengXiao());
        body.put("yi", String.join("、", lunar.getDayYi()));
        body.put("ji", String.join("、", lunar.getDayJi()));
        body.put("jrhh", lunar.getDayPositionCaiDesc());
        body.put("tszf", lunar.getDayPositionTai());
        body.put("xingzuo", lunar.getXiu() + "宿 " + lunar.getXiuLuck());
        body.put("pzbj", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        body.put("chongsha", "冲" + lunar.getDayChongShengXiao() + "[" + lunar.getDayChongGan() + lunar.getDayChong() + "]煞" + lunar.getDaySha());
        body.put("sheng12", lunar.getDayNaYin());
        body.put("nayin", lunar.getDayNaYin());
        body.put("zhiri", lunar.getDayTianShen() + "(" + lunar.getDayTianShenType() + ")");
        body.put("jsyq", String.join(" ", lunar.getDayJiShen()));
        body.put("jieqi24", lunar.getJieQi());
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());
        body.put("jieri", String.join(" ", festivals));
        // t1 = 丑时 (01:00-02:59), t3 = 寅时, ... t21 = 亥时, t23 = 子时: "HH:00-HH:59：<吉|凶> <干支>"
        for (int hour = 1; hour <= 23; hour += 2) {
            LunarTime time = LunarTime.fromYmdHms(lunar.getYear(), lunar.getMonth(), lunar.getDay(), hour, 0, 0);
            body.put("t" + hour, String.format(Locale.ROOT, "%02d:00-%02d:59：%s %s",
                    hour, (hour + 1) % 24, time.getTianShenLuck(), time.getGanZhi()));
        }
        return body;
    }

    private static String error(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret_code", -1);
        body.put("remark", message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("showapi_res_error", message);
        answer.put("showapi_res_code", -1);
        answer.put("showapi_res_body", body);
        return new Gson().toJson(answer);
    }
}
