// Stand-in for the joke server: GET /joke/list?page=N&pagesize=M (page from 1, M 1..20, default
// 10) answers {"status":0,"msg":"ok","result":[{"content":...}, ...]}: page N of the table below,
// read round and round so that every page is full. A bad page or pagesize gets status 201.
package com.peldaria.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class JokeListApi implements HttpHandler {

    static final String[] JOKES = {
            "老师：“你为什么上课睡觉？”<br/>学生：“因为下课要玩。”",
            "儿子：“爸爸，我考了一百分！”<br/>爸爸：“真的？”<br/>儿子：“语文四十，数学六十。”",
            "我问医生：“我这病能活多久？”医生说：“你先把挂号费交了再说。”",
            "同事问我周末干嘛了，我说在家思考人生。他问思考出什么了，我说该吃饭了。",
            "妈妈：“你怎么又玩手机？”<br/>我：“我在查怎么戒手机。”",
            "朋友说要减肥，晚饭只吃了一个苹果，然后又吃了一个蛋糕奖励自己。",
            "闹钟响了五次，我起床了五次，在梦里。",
            "老板：“你迟到了半小时！”<br/>我：“那我早点下班半小时，扯平。”",
            "小明：“我家的狗会算数。”小红：“真的？”小明：“你问它一加一等于几，它一声不吭，因为它知道沉默是金。”",
            "去面试，面试官问我最大的缺点是什么。我说太诚实。他说这不算缺点。我说我不在乎你怎么想。",
            "我妈说我再不找对象就要把我打包卖了，我问她包邮吗。",
            "天气预报说今天有雨，我带了伞，结果雨也带了风。",
            "体重秤说我该减肥了，我把它的电池拿掉了。",
            "同桌问我借橡皮，我说没有，他说那你刚才用的是什么，我说是回忆。"
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        int page = number(params.get("page"), -1);
        int size = number(params.get("pagesize"), 10);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (page < 1 || size < 1 || size > 20) {
            answer.put("status", 201);
            answer.put("msg", "page或pagesize参数错误");
            StubServer.send(exchange, 200, new Gson().toJson(answer));
            return;
        }
        List<Map<String, String>> jokes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Map<String, String> joke = new LinkedHashMap<>();
            joke.put("content", JOKES[(int) (((long) (page - 1) * size + i) % JOKES.length)]);
            jokes.add(joke);
        }
        answer.put("status", 0);
        answer.put("msg", "ok");
        answer.put("result", jokes);
        StubServer.send(exchange, 200, new Gson().toJson(answer));
    }

    private static int number(String value, int missing) {
        if (value == null) return missing;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
