// TEMPORARY shell (branch cal only; kept in stubs/java/cal_shells/ so pom excludes do not drop it): lets the calendar tab compile before HomeActivity (issue 3) is
// in the build. Delete this file (revert its commit) when src/main/.../Home/HomeActivity.java
// leaves pom.xml's excludes; javac reports a duplicate class until then.
package com.sm.calendar.Home;

import com.sm.calendar.base.ui.activity.BaseActivity;

public class HomeActivity extends BaseActivity {

    public interface UpdateWeather {
        void update();
    }
}
