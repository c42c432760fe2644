/*
 * Hands out the NoteBean box from one static ObjectBox store kept in "data/calendar" under the
 * app's external data path.
 */
package com.jalbedor.calendar.db;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.calendar.data.MyObjectBox;
import com.jalbedor.calendar.data.NoteBean;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;

public class NoteDB {
    private static BoxStore boxStore;

    public static Box<NoteBean> get() {
        // A store that was never built, or has since been closed, is rebuilt here, so callers may
        // keep calling get after a close.
        if (boxStore == null || boxStore.isClosed()) {
            boxStore = MyObjectBox.builder().androidContext(Utils.getApp()).baseDirectory(new File(PathUtils.getExternalAppDataPath(), "data/calendar")).build();
        }
        return boxStore.boxFor(NoteBean.class);
    }
}
