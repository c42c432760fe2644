// Stand-in for the horoscope server, answers {"status":0,"msg":"ok","result":...}:
//   GET /astro/all                                   the twelve signs (astroid, astroname, date)
//   GET /astro/fortune?astroid=N&date=yyyy-MM-dd      that sign's fortune for the day, the next day,
//                                                     the week, the month and the year
// Each fortune is drawn from the phrase tables below with a seed made of the sign, the period and
// its date, so the same request gets the same answer and another sign or day another one. Day
// ratings (summary, health, love, money, career) are "1".."5". An unknown sign gets status 201, a
// bad date 202.
package com.peldaria.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class AstroApi implements HttpHandler {

    static final String[][] SIGNS = {
            {"白羊座", "3-21~4-19"}, {"金牛座", "4-20~5-20"}, {"双子座", "5-21~6-21"},
            {"巨蟹座", "6-22~7-22"}, {"狮子座", "7-23~8-22"}, {"处女座", "8-23~9-22"},
            {"天秤座", "9-23~10-23"}, {"天蝎座", "10-24~11-22"}, {"射手座", "11-23~12-21"},
            {"摩羯座", "12-22~1-19"}, {"水瓶座", "1-20~2-18"}, {"双鱼座", "2-19~3-20"}};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色"};
    private static final String[] PRESUMMARY = {
            "状态不错，适合推进搁置已久的计划。", "节奏偏慢，先把手头的小事做好。", "人缘旺，多和朋友交流会有收获。",
            "容易分心，重要的事情留到上午处理。", "灵感充沛，适合学习和尝试新东西。"};
    private static final String[] SUMMARY = {
            "整体运势平稳，稳扎稳打就能看到进展。", "机会与挑战并存，保持耐心是关键。", "贵人运旺，遇到难题不妨开口求助。",
            "宜守不宜攻，先理清思路再做决定。", "运势上扬，付出的努力会得到回报。"};
    private static final String[] LOVE = {
            "单身者有机会在聚会中结识新朋友。", "多些体贴和倾听，感情更稳定。", "小误会及时沟通，不要冷战。",
            "适合一起安排一次短途出游。", "感情平淡中见温馨。"};
    private static final String[] MONEY = {
            "正财稳定，偏财少碰为妙。", "有意外的小收入，记得理性消费。", "投资宜谨慎，先做功课。",
            "开支偏多，做好预算。", "财运回升，适合整理账目。"};
    private static final String[] CAREER = {
            "工作效率高，能顺利完成任务。", "团队合作顺畅，适合开会讨论。", "遇到新挑战，正是展现能力的时候。",
            "细节容易出错，提交前多检查。", "领导关注度高，好好表现。"};
    private static final String[] HEALTH = {
            "注意作息规律，避免熬夜。", "适当运动，放松肩颈。", "饮食清淡，多喝水。",
            "换季注意保暖。", "精神饱满，状态良好。"};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = StubServer.params(exchange);
        if (path.equals("/astro/all")) {
            List<Map<String, Object>> signs = new ArrayList<>();
            for (int i = 0; i < SIGNS.length; i++) {
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("astroid", i + 1);
                sign.put("astroname", SIGNS[i][0]);
                sign.put("date", SIGNS[i][1]);
                signs.add(sign);
            }
            StubServer.send(exchange, 200, answer(0, "ok", signs));
        } else if (path.equals("/astro/fortune")) {
            int astroid;
            try {
                astroid = Integer.parseInt(String.valueOf(params.get("astroid")));
            } catch (NumberFormatException e) {
                astroid = 0;
            }
            Calendar day = day(params.get("date"));
            if (astroid < 1 || astroid > SIGNS.length) {
                StubServer.send(exchange, 200, answer(201, "星座ID错误", null));
            } else if (day == null) {
                StubServer.send(exchange, 200, answer(202, "日期错误", null));
            } else {
                StubServer.send(exchange, 200, answer(0, "ok", fortune(astroid, day)));
            }
        } else {
            StubServer.send(exchange, 404, answer(404, "not found", null));
        }
    }

    private static Map<String, Object> fortune(int astroid, Calendar day) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("astroid", astroid);
        result.put("astroname", SIGNS[astroid - 1][0]);
        result.put("today", dayFortune(astroid, day));
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        result.put("tomorrow", dayFortune(astroid, next));
        result.put("week", periodFortune(new Random(seed(astroid, "week", day.get(Calendar.YEAR) * 100 + day.get(Calendar.WEEK_OF_YEAR)))));
        result.put("month", periodFortune(new Random(seed(astroid, "month", day.get(Calendar.YEAR) * 100 + day.get(Calendar.MONTH)))));
        result.put("year", periodFortune(new Random(seed(astroid, "year", day.get(Calendar.YEAR)))));
        return result;
    }

    private static Map<String, String> dayFortune(int astroid, Calendar day) {
        Random random = new Random(seed(astroid, "day", day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR)));
        Map<String, String> f = new LinkedHashMap<>();
        f.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
        f.put("presummary", pick(random, PRESUMMARY));
        f.put("number", String.valueOf(1 + random.nextInt(9)));
        f.put("color", pick(random, COLORS));
        f.put("star", SIGNS[random.nextInt(SIGNS.length)][0]);
        for (String key : new String[]{"summary", "health", "love", "money", "career"}) {
            f.put(key, String.valueOf(1 + random.nextInt(5)));
        }
        return f;
    }

    private static Map<String, String> periodFortune(Random random) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("summary", pick(random, SUMMARY));
        f.put("health", pick(random, HEALTH));
        f.put("love", pick(random, LOVE));
        f.put("money", pick(random, MONEY));
        f.put("career", pick(random, CAREER));
        return f;
    }

    private static long seed(int astroid, String period, int when) {
        return (astroid * 31L + period.hashCode()) * 1_000_003L + when;
    }

    private static String pick(Random random, String[] table) {
        return table[random.nextInt(table.length)];
    }

    private static Calendar day(String date) {
        return StubServer.date(date, "\\d{4}-\\d{2}-\\d{2}", "yyyy-MM-dd");
    }

    private static String answer(int status, String msg, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("result", result);
        return new Gson().toJson(answer);
    }
}
