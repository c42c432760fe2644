// TEMPORARY shell (branch cal only), kept outside the package folders so that pom.xml's exclude of
// com/sm/calendar/Home/HomeActivity.java does not drop it: lets the calendar tab (which implements
// HomeActivity.UpdateWeather) compile before HomeActivity (issue 3) is in the build. Delete this
// file when HomeActivity.java leaves the excludes; javac reports a duplicate class until then.
package com.sm.calendar.Home;

import com.sm.calendar.base.ui.activity.BaseActivity;

public class HomeActivity extends BaseActivity {

    public interface UpdateWeather {
        void update();
    }
}
