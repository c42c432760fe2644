// TEMPORARY shell (branch cal only; kept in stubs/java/cal_shells/ so pom excludes do not drop it): lets the calendar tab compile before MyActivity (user area)
// is in the build. Delete this file (revert its commit) when src/main/.../user/MyActivity.java
// leaves pom.xml's excludes.
package com.sm.calendar.user;

import com.sm.calendar.base.ui.activity.BaseActivity;

public class MyActivity extends BaseActivity {
}
