package app.callback;

import com.search.carcheckscha.act.CarHistoryInfoActivity;

import app.dialog.MessageDialog;

/**
 * Retries the history query with the given text when the dialog is cancelled.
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
        // Puts the text into the VIN field and clicks submit, so the normal submit path runs with
        // it. Confirm does nothing.
        this.activity.vinInput.setText(this.text);
        this.activity.submitButton2.callOnClick();
    }

    @Override
    public void onConfirm() {
    }
}
