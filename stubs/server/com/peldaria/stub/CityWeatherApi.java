// Stand-in for the weather server CityHelper loads from (Const.HOST): GET /weather/live|daily|hourly|air?city=<name>,
// answered from the table below; an unknown city or kind gets HTTP 404 with {"code":404,"msg":...}.
package com.peldaria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class CityWeatherApi implements HttpHandler {

    /** city -> condition, conditionId, temp, humidity, windDir, windLevel, daily "day/night" temps, hourly temps, AQI. */
    static final Map<String, String[]> CITIES = new LinkedHashMap<>();

    static {
        CITIES.put("北京市", new String[]{"晴", "0", "12", "25", "北风", "3", "15/2,14/1,16/3", "5,8,11,12,10", "35"});
        CITIES.put("上海市", new String[]{"多云", "1", "18", "70", "东南风", "2", "21/14,20/13,19/12", "15,17,19,18,16", "72"});
        CITIES.put("广州市", new String[]{"小雨", "7", "24", "88", "南风", "1", "27/21,26/20,28/22", "22,24,26,25,23", "48"});
        CITIES.put("深圳市", new String[]{"阵雨", "3", "25", "85", "东风", "2", "28/22,27/22,28/23", "23,25,27,26,24", "41"});
        CITIES.put("杭州市", new String[]{"阴", "2", "16", "65", "东北风", "2", "19/11,18/10,20/12", "12,15,17,16,14", "118"});
        CITIES.put("南京市", new String[]{"霾", "53", "14", "55", "西北风", "3", "17/8,16/7,18/9", "9,12,15,14,12", "186"});
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring("/weather/".length());
        String city = StubServer.params(exchange).get("city");
        String[] row = city == null ? null : CITIES.get(city);
        if (row == null) {
            StubServer.send(exchange, 404, "{\"code\":404,\"msg\":\"城市不存在: " + city + "\"}");
            return;
        }
        switch (kind) {
            case "live":
                StubServer.send(exchange, 200, live(city, row));
                break;
            case "daily":
                StubServer.send(exchange, 200, daily(row));
                break;
            case "hourly":
                StubServer.send(exchange, 200, hourly(row));
                break;
            case "air":
                StubServer.send(exchange, 200, "{\"code\":0,\"msg\":\"success\",\"data\":{\"aqi\":{\"value\":\"" + row[8] + "\"}}}");
                break;
            default:
                StubServer.send(exchange, 404, "{\"code\":404,\"msg\":\"接口不存在: " + kind + "\"}");
        }
    }

    private static String live(String city, String[] row) {
        // observations are published at the start of each hour
        Calendar published = Calendar.getInstance();
        published.set(Calendar.MINUTE, 0);
        published.set(Calendar.SECOND, 0);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(published.getTime());
        return "{\"code\":0,\"msg\":\"success\",\"data\":{\"city\":{\"name\":\"" + city + "\",\"secondaryname\":\"" + city
                + "\"},\"condition\":{\"condition\":\"" + row[0] + "\",\"conditionId\":\"" + row[1] + "\",\"temp\":\"" + row[2]
                + "\",\"humidity\":\"" + row[3] + "\",\"windDir\":\"" + row[4] + "\",\"windLevel\":\"" + row[5]
                + "\",\"updatetime\":\"" + time + "\"}}}";
    }

    private static String daily(String[] row) {
        StringBuilder days = new StringBuilder();
        Calendar day = Calendar.getInstance();
        for (String temps : row[6].split(",")) {
            String[] dayNight = temps.split("/");
            if (days.length() > 0) days.append(',');
            days.append("{\"predictDate\":\"").append(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()))
                    .append("\",\"tempDay\":\"").append(dayNight[0]).append("\",\"tempNight\":\"").append(dayNight[1]).append("\"}");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return "{\"code\":0,\"msg\":\"success\",\"data\":{\"forecast\":[" + days + "]}}";
    }

    private static String hourly(String[] row) {
        StringBuilder hours = new StringBuilder();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (String temp : row[7].split(",")) {
            if (hours.length() > 0) hours.append(',');
            hours.append("{\"hour\":\"").append(hour).append("\",\"temp\":\"").append(temp).append("\"}");
            hour = (hour + 1) % 24;
        }
        return "{\"code\":0,\"msg\":\"success\",\"data\":{\"hourly\":[" + hours + "]}}";
    }
}
