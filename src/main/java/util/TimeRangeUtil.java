package util;

import java.util.Date;

public class TimeRangeUtil {

    /** Whether now lies between start and end, both included. */
    public static boolean isInTimeRange(Date now, Date start, Date end) {
        return !now.before(start) && !now.after(end);
    }

    public static boolean isInRange(Date now, Date start, Date end) {
        return isInTimeRange(now, start, end);
    }
}
