package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemperatureParser {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /** The first number in the text, with its sign: "高温 26.0℃" gives "26.0", "低温 -3℃" gives "-3"; "" when none. */
    public static String extractNumber(String text) {
        Matcher matcher = NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
