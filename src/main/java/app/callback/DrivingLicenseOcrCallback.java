/*
 * Fills the break-rule form from an OCR reply for a vehicle licence image. A JSON reply whose VIN
 * is recognised writes the VIN, plate number and engine number into breakRuleVM's ruleTitle,
 * ruleContent and ruleTip and shows a check-your-data toast. Every other reply shows a failure
 * toast. The loading indicator is dismissed at the end of every branch.
 */
package app.callback;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.act.BreakRuleActivity;
import com.search.carcheckscha.bean.BaiDuDrivingLicenseBean;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.vm.BreakRuleVM;

import image.ImageCompressor;

public final class DrivingLicenseOcrCallback implements ImageCompressor.OcrResultListener {
    public final BreakRuleActivity activity;

    public DrivingLicenseOcrCallback(BreakRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Only text starting with "{" is parsed; any other non-empty text goes straight to the
            // failure toast.
            if (result.startsWith("{")) {
                BaiDuDrivingLicenseBean.WordsResult wordsResult = GsonUtils.fromJson(result, BaiDuDrivingLicenseBean.class).getWords_result();
                // The VIN decides success. Plate and engine number are written only when it is
                // non-empty; a reply without words_result (an error reply) fails.
                if (wordsResult != null && !TextUtils.isEmpty(wordsResult.get车辆识别代号().getWords())) {
                    // Each field re-reads breakRuleVM and skips a null model or a null field, so a
                    // partly built model still receives the fields it has.
                    BreakRuleVM breakRuleVM = this.activity.breakRuleVM;
                    if (breakRuleVM != null) {
                        ObservableField<String> ruleTitle = breakRuleVM.ruleTitle;
                        if (ruleTitle != null) {
                            ruleTitle.set(wordsResult.get车辆识别代号().getWords());
                        }
                    }
                    breakRuleVM = this.activity.breakRuleVM;
                    if (breakRuleVM != null) {
                        ObservableField<String> ruleContent = breakRuleVM.ruleContent;
                        if (ruleContent != null) {
                            ruleContent.set(wordsResult.get号牌号码().getWords());
                        }
                    }
                    breakRuleVM = this.activity.breakRuleVM;
                    if (breakRuleVM != null) {
                        ObservableField<String> ruleTip = breakRuleVM.ruleTip;
                        if (ruleTip != null) {
                            ruleTip.set(wordsResult.get发动机号码().getWords());
                        }
                    }
                    Tos.INSTANCE.showToastShort("识别成功，请核对");
                } else {
                    // This failure message lacks the final "！" of the other two, which tells a
                    // parsed JSON reply without a VIN apart from a non-JSON or empty reply.
                    Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光");
                }
            } else {
                Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光！");
            }
        } else {
            Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光！");
        }
        this.activity.dismissLoading();
    }
}
