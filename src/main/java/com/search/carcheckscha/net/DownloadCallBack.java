/*
 * Download callback: start, progress and completion hooks are optional no-ops.
 */
package com.search.carcheckscha.net;

public abstract class DownloadCallBack {

    public void onStart() {
    }

    public void onProgress(long progress) {
    }

    public void onCompleted() {
    }

    /**
     * Required; receives the saved file's path, name and size.
     */
    public abstract void onSucess(String path, String name, long size);

    public abstract void onError(Throwable e);
}
