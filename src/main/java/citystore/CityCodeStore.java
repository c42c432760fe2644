package citystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** The picked city's code: the store of SharedPUtils.getCityCode/setCityCode (file "city_code", key "code"). */
public class CityCodeStore {

    /** null when none was stored. */
    public static String getCityCode(Context context) {
        String code = context.getSharedPreferences("city_code", Context.MODE_PRIVATE).getString("code", "");
        return TextUtils.isEmpty(code) ? null : code;
    }

    public static void saveCityCode(Context context, String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("city_code", Context.MODE_PRIVATE).edit();
        editor.putString("code", code == null ? "" : code);
        editor.commit();
    }
}
