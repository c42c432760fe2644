// Stand-in for the sojson weather APIs the weather screens call, answered from the table below:
//   by city code (VideoFragment):  GET /api/weather/city/<code>
//   by city name (MainActivity):   GET /open/api/weather/json.shtml?city=<name>   ("上海" or "上海市")
// Reply: {"status":200,"city":..,"data":{"shidu","wendu","yesterday",{..},"forecast":[today, ...]}};
// an unknown city gets {"status":404,"message":..} without data.
package com.peldaria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SojsonWeatherApi implements HttpHandler {

    /** code, name, shidu, wendu, then yesterday and four days from today as "type/high/low/fx/fl". */
    static final String[][] CITIES = {
            {"101010100", "北京市", "25%", "12", "晴/14/1/北风/3级", "晴/15/2/北风/3级", "多云/14/1/西北风/2级", "晴/16/3/北风/3级", "阴/13/2/南风/1级"},
            {"101020100", "上海市", "70%", "18", "阴/20/13/东风/2级", "多云/21/14/东南风/2级", "小雨/20/13/东风/3级", "阴/19/12/东北风/2级", "晴/22/14/南风/2级"},
            {"101280101", "广州市", "88%", "24", "多云/28/21/南风/1级", "小雨/27/21/南风/1级", "阵雨/26/20/东南风/2级", "多云/28/22/南风/1级", "晴/29/22/南风/1级"},
            {"101280601", "深圳市", "85%", "25", "晴/29/23/东风/2级", "阵雨/28/22/东风/2级", "阵雨/27/22/东风/3级", "多云/28/23/东南风/2级", "晴/29/23/南风/2级"},
            {"101210101", "杭州市", "65%", "16", "小雨/18/11/东风/2级", "阴/19/11/东北风/2级", "多云/18/10/北风/2级", "晴/20/12/东风/1级", "多云/21/13/东南风/2级"},
            {"101190101", "南京市", "55%", "14", "霾/16/7/西风/2级", "霾/17/8/西北风/3级", "多云/16/7/北风/3级", "晴/18/9/西北风/2级", "晴/19/9/西风/2级"},
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] row = null;
        String asked;
        if (path.startsWith("/api/weather/city/")) {
            asked = path.substring("/api/weather/city/".length());
            for (String[] city : CITIES) {
                if (city[0].equals(asked)) row = city;
            }
        } else {
            asked = StubServer.params(exchange).get("city");
            for (String[] city : CITIES) {
                if (city[1].equals(asked) || city[1].equals(asked + "市")) row = city;
            }
        }
        if (row == null) {
            StubServer.send(exchange, 200, "{\"status\":404,\"message\":\"城市不存在: " + asked + "\"}");
            return;
        }
        // Only the dates here follow the clock, since each city's figures come from the fixed
        // table above and stay the same on every day, whereas a live weather service reports
        // current readings.
        Calendar day = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = forecast(row[4], day);
        StringBuilder days = new StringBuilder();
        for (int i = 5; i < row.length; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (days.length() > 0) days.append(',');
            days.append(forecast(row[i], day));
        }
        StubServer.send(exchange, 200, "{\"status\":200,\"message\":\"success\",\"date\":\"" + today + "\",\"city\":\""
                + row[1] + "\",\"cityInfo\":{\"city\":\"" + row[1] + "\",\"citykey\":\"" + row[0] + "\"},\"data\":{\"shidu\":\""
                + row[2] + "\",\"wendu\":\"" + row[3] + "\",\"yesterday\":" + yesterday + ",\"forecast\":[" + days + "]}}");
    }

    private static String forecast(String cell, Calendar date) {
        String[] parts = cell.split("/");
        return "{\"ymd\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(date.getTime())
                + "\",\"week\":\"" + new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime())
                + "\",\"type\":\"" + parts[0] + "\",\"high\":\"高温 " + parts[1] + "℃\",\"low\":\"低温 " + parts[2]
                + "℃\",\"fx\":\"" + parts[3] + "\",\"fl\":\"" + parts[4] + "\"}";
    }
}
