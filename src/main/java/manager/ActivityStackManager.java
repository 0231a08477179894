package manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Holds the open activities, pushed by the base classes on create and removed on destroy, so that
 * the loading dialog can find the top screen and the exit path can finish them all.
 */
public class ActivityStackManager {
    public static ActivityStackManager instance;
    public static Stack<Activity> activityStack;

    public ActivityStackManager() {
    }

    public ActivityStackManager(Object unused) {
        this();
    }
}
