package com.search.carcheckscha.util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Turns a content or file Uri (as the album returns) into a readable file path.
 */
public class FilePathUtils {
    /**
     * Null when the Uri maps to no file.
     */
    public static String getRealPath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
