/*
 * Collects a VIN, a plate number and an engine number for a traffic-violation query, then opens
 * BreakRuleResultActivity with the plate. The inputs live in the BreakRuleVM made in initBinding
 * and are read back in normalClick. Tapping fl_breakRule opens PayChoiceDialog. Its confirm goes
 * through the storage permission to the album launcher, and its other choice goes through the
 * camera permission to the camera. Either image, once it exists on disk, is compressed and handed
 * to DrivingLicenseOcrCallback.
 */
package com.search.carcheckscha.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.callback.DrivingLicenseOcrCallback
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.contract.PhotoPathResultContract
import com.search.carcheckscha.databinding.ActivityBreakRuleBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.ShareUtil
import com.search.carcheckscha.util.Tos
import com.search.carcheckscha.vm.BreakRuleVM
import app.dialog.PayChoiceDialog
import image.ImageCompressor
import java.io.File

class BreakRuleActivity : BaseVMActivity<BreakRuleVM, ActivityBreakRuleBinding>() {

    /**
     * Created in initBinding and shared with the layout binding; it is null until then, and every
     * read uses safe calls.
     */
    @JvmField
    var breakRuleVM: BreakRuleVM? = null
    private lateinit var cameraOpenSelectDialog: PayChoiceDialog
    private var photoPath: String? = null
    private lateinit var mPhotoAlbumActResultLaunch: ActivityResultLauncher<Int>

    override fun getLayoutId(): Int = R.layout.activity_break_rule

    override fun initData() {}

    override fun initViews() {
        titleBar.setTitleText("违章查询")
        setStatusBarStyle()
        // registerForActivityResult must run before the activity is started, so the album launcher
        // is made during view setup rather than on a click.
        mPhotoAlbumActResultLaunch = registerForActivityResult(
            PhotoPathResultContract()
        ) { path ->
            // recognize the picture chosen from the album
            if (path != null && File(path).exists()) {
                ImageCompressor.compress(applicationContext, path, DrivingLicenseOcrCallback(this))
            }
        }
        cameraOpenSelectDialog = PayChoiceDialog(this)
    }

    override fun initListeners() {
        for (id in intArrayOf(R.id.btn_download, R.id.btn_breakRule, R.id.fl_breakRule)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        cameraOpenSelectDialog.listener = object : PayChoiceDialog.PayChoiceListener {
            override fun onConfirm() {
                requestStoragePermission()
            }

            override fun onPaySelected(paymentType: Int) {
                requestCameraPermission()
            }

            override fun cancel() {

            }
        }
    }

    override fun onCameraPermissionGranted() {
        // Throws if the external cache directory is null, which Android returns when shared
        // storage is unavailable.
        photoPath = GeneralUtil.goCamera(this, externalCacheDir!!)
    }

    override fun handleLaunchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // OCR runs for a photo taken (not cancelled) into the file at photoPath.
        if (resultCode == Activity.RESULT_OK && File(photoPath).exists()) {
            ImageCompressor.compress(applicationContext, photoPath, DrivingLicenseOcrCallback(this))
        }
    }

    // photoPath outlives a recreation of the screen while the camera is open.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PHOTO_PATH", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoPath = savedInstanceState.getString("PHOTO_PATH")
    }

    override fun onStoragePermissionGranted() {
        // The album opens only after storage permission is granted; the picked path comes back in
        // the callback registered in initViews.
        mPhotoAlbumActResultLaunch.launch(1)
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.btn_download -> {
                ShareUtil.shareAppDownload(this)
            }

            R.id.btn_breakRule-> {
                if(TextUtils.isEmpty(breakRuleVM?.ruleTitle?.get())){
                    Tos.showToastShort("请输入车辆识别代号")
                    return
                }
                // The isEmpty check above returned for null or empty text, so the assertion holds;
                // a 16-character VIN is rejected, and 17 or more passes.
                if(breakRuleVM?.ruleTitle?.get()?.length!! < 17){
                    Tos.showToastShort("请输入正确的车辆识别代号")
                    return
                }

                if(TextUtils.isEmpty(breakRuleVM?.ruleContent?.get())){
                    Tos.showToastShort("请输入车牌号")
                    return
                }
                // Same pattern for the plate: 6 characters are rejected, and 7 or more pass.
                if(breakRuleVM?.ruleContent?.get()?.length!! < 7){
                    Tos.showToastShort("请输入正确的车牌号")
                    return
                }
                if(TextUtils.isEmpty(breakRuleVM?.ruleTip?.get())){
                    Tos.showToastShort("请输入发动机号")
                    return
                }

                // The query goes on when either App.enabled or App.ready is true; with both false
                // the user gets the download share instead.
                if (!App.enabled && !App.ready) {
                    ShareUtil.shareAppDownload(this)
                    return
                }

                // Only the plate travels to the result screen; the VIN and engine number are
                // checked but not passed.
                val intent = Intent(this, BreakRuleResultActivity::class.java)
                // 车牌号
                intent.putExtra("CAR_PLATE", breakRuleVM?.ruleContent?.get())
                startActivity(intent)
                // Cleared after launching, so a later query passes the check above only while
                // App.ready is true or once enabled is set again.
                App.enabled = false
            }
        }
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.fl_breakRule -> {
                cameraOpenSelectDialog.show()
            }

        }
    }

    override fun handleBusEvent(event: BaseMessageEvent?) {}


    override fun initBinding(binding: ActivityBreakRuleBinding) {
        breakRuleVM = BreakRuleVM()
        binding.setVm(breakRuleVM)
    }
}
