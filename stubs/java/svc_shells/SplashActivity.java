// TEMPORARY shell (branch svc only): lets NIUService compile before SplashActivity (issue 3) is in
// the build. Delete this file (revert its commit) when src/main/.../start/SplashActivity.java
// leaves pom.xml's excludes; javac reports a duplicate class until then.
package com.sm.calendar.start;

import android.app.Activity;

public class SplashActivity extends Activity {
}
