package util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application, for code that has no context of its own. */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public final Context context = Utils.getApp();

    public static AppHolder get() {
        return INSTANCE;
    }
}
