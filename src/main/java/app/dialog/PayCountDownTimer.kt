/*
 * Counts down on the dialog's three timer views, splitting the remaining time into minutes,
 * seconds and milliseconds on each 33 ms tick, and writes zeros when it finishes.
 */
package app.dialog

import android.os.CountDownTimer

class PayCountDownTimer(val dialog: PayDialog, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 33) {
    override fun onFinish() {
        dialog.tvMinuteCutdown.text = "00"
        dialog.tvSecondsCutdown.text = "00"
        dialog.tvMillisecondCutdown.text = "000"
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125,450 ms left gives minute 2, seconds 5, millisecond 450.
        val minute = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60
        val millisecond = millisUntilFinished % 1000
        dialog.tvMinuteCutdown.text = minute.toString()
        dialog.tvSecondsCutdown.text = seconds.toString()
        dialog.tvMillisecondCutdown.text = millisecond.toString()
    }
}
