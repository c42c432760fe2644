package com.sm.calendar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.sm.calendar.CalendarApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves views as PNG pictures under the app's pictures folder (shared through the FileProvider).
 */
public class PhotoUtils {

    /** Folder of pictures kept and shown in the album. */
    public static String savefileName = "calendar";
    /** Folder of pictures made only to be shared. */
    public static String savefileNameShortTime = "share";

    /** The path of picture name in folder (the folder is made when missing). */
    public static String getSharePath(String folder, String name) {
        Context context = CalendarApplication.getAppContext();
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, folder);
        dir.mkdirs();
        return new File(dir, name + ".png").getPath();
    }

    /** Draws the view as it is laid out into a PNG at path; showInAlbum also adds it to the gallery. */
    public static void saveView(Context context, View view, String path, boolean showInAlbum) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            bitmap.recycle();
        }
        if (showInAlbum) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, null);
        }
    }
}
