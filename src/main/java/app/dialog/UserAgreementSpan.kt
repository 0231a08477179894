/*
 * Clickable span for the user agreement wording in PrivacyDialog. A tap starts WebUrlActivity with
 * WEB_URL built from the docs_url resource plus the userAgreement page path, and with a TITLE_TEXT
 * label. The link is drawn in orange over the default ClickableSpan styling.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.search.carcheckscha.R
import com.search.carcheckscha.act.WebUrlActivity

class UserAgreementSpan(val dialog: PrivacyDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        val i = Intent(dialog.context, WebUrlActivity::class.java)
        i.putExtra("WEB_URL", dialog.context.getString(R.string.docs_url) + "agreement/userAgreement.html")
        i.putExtra("TITLE_TEXT", "用户协议")
        dialog.context.startActivity(i)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(dialog.context, R.color.orange)
    }
}
