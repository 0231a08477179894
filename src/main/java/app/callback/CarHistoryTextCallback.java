package app.callback;

import com.search.carcheckscha.act.CarHistoryInfoActivity;

import app.dialog.MessageDialog;

/**
 * Answers the clipboard prompt: 确定 puts the text into the VIN field and clicks submit, so the
 * normal submit path runs with it; 取消 does nothing.
 */
public class CarHistoryTextCallback implements MessageDialog.MessageListener {
    public final CarHistoryInfoActivity activity;
    public final CharSequence text;

    public CarHistoryTextCallback(CarHistoryInfoActivity activity, CharSequence text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.vinInput.setText(this.text);
        this.activity.submitButton2.callOnClick();
    }
}
