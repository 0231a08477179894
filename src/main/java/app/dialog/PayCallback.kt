/*
 * Bridges PayUtils payment results to the owning PayDialog2's listener, passing along the pay
 * method that requestPay last stored, so the listener learns which option was used.
 */
package app.dialog

import com.search.carcheckscha.util.PayUtils

class PayCallback(val dialog: PayDialog2) : PayUtils.IPayUtilCallback {
    override fun onPayFailure() {
        if (dialog.listener != null) {
            dialog.listener?.onFailure(dialog.payMethod)
        }
    }

    override fun onPaySuccess() {
        if (dialog.listener != null) {
            dialog.listener?.onSuccess(dialog.payMethod)
        }
    }

}
