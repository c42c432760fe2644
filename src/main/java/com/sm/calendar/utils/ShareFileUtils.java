/*
 * Shares a picture file with one chosen app through an ACTION_SEND intent. Each public method only
 * fixes the target package and, except the last, the exact activity. share() turns the path into a
 * content URI of the FileProvider authority, grants read access to it and starts the target,
 * showing a toast if the target cannot be found.
 */
package com.sm.calendar.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a picture to a sharing app: WeChat (moments or a chat), QQ or Weibo, through the app's
 * FileProvider.
 */
public class ShareFileUtils {

    public static final String AUTHORITY = "com.peldaria.fileprovider";

    /** WeChat moments. */
    public static void shareImageToWeChatFriend(Context context, String path) {
        share(context, path, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /** A WeChat chat. */
    public static void shareImageToWeChat(Context context, String path) {
        share(context, path, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }

    public static void shareImageToQQ(Context context, String path) {
        share(context, path, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    }

    public static void shareImageToWeibo(Context context, String path) {
        share(context, path, "com.sina.weibo", null);
    }

    private static void share(Context context, String path, String packageName, String className) {
        // getUriForFile throws IllegalArgumentException when the file is not under a path
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With only the package set, the target app resolves which of its activities takes the
        // send.
        if (className == null) {
            intent.setPackage(packageName);
        } else {
            intent.setClassName(packageName, className);
        }
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }
}
