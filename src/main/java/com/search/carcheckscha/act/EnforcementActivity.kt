/*
 * Collects a person's name and ID card number, checks login and the inputs, and opens
 * EnforcementResultActivity with both. A camera photo of an ID card's front takes a separate path.
 * handleLaunchResult compresses it, reads the compressed file into memory, Base64-encodes it and
 * starts RsaKeyExchangeTask on a new thread. Before that, it installs an IdCardOcrHandler on the
 * OcrService instance, so results pass through ResultForwarder to OcrResultHandler. imagePath ties
 * the camera launch to that result and is kept across recreation.
 */
package com.search.carcheckscha.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.callback.OcrResultHandler
import com.search.carcheckscha.App
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.databinding.ActivityEnforcementBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.SPUtils
import com.search.carcheckscha.util.ShareUtil
import com.search.carcheckscha.util.Tos
import com.search.carcheckscha.vm.EnforcementVM
import helper.ResultForwarder
import model.IdCardRequest
import ocr.IdCardOcrHandler
import ocr.OcrService
import ocr.RsaKeyExchangeTask
import parser.SideOption
import util.Base64Utils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class EnforcementActivity : BaseVMActivity<EnforcementVM, ActivityEnforcementBinding>() {

    @JvmField
    var enforcementVM: EnforcementVM? = null
    /**
     * Set from the camera launch once permission is granted; null until then.
     */
    private var imagePath: String? = null

    override fun getLayoutId(): Int = R.layout.activity_enforcement

    override fun initData() {}

    override fun initViews() {
        titleBar.setTitleText("被执行人")
        setStatusBarStyle()
    }

    override fun initListeners() {
        for (id in intArrayOf(R.id.btn_download, R.id.fl_name_ocr, R.id.btn_enforcement)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onCameraPermissionGranted() {
        // Throws if the external cache directory is null, which Android returns when shared
        // storage is unavailable.
        imagePath = GeneralUtil.goCamera(this, externalCacheDir!!)
    }

    override fun handleLaunchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns early, before the loading indicator is shown, when the camera was cancelled or
        // wrote no photo.
        if (resultCode != Activity.RESULT_OK || imagePath == null || !File(imagePath!!).exists()) {
            return
        }
        // The read-failure branch below is the only place in this method that hides this
        // indicator.
        showLoading()
        val mHandler = OcrResultHandler(this)
        // The compressed copy, not the photo itself, becomes the request's image file and supplies
        // the bytes that are read and encoded.
        val compressedPath = GeneralUtil.CompressImageForBiaudReg(imagePath)
        val request = IdCardRequest()
        request.imageFile = File(compressedPath)
        // Front side, with direction and risk detection.
        request.idCardSide = "front"
        request.detectDirection = true
        request.detectRisk = true
        //身份证识别的例子
        val ocrService: OcrService = OcrService.getInstance(applicationContext)
        val ocrCallback = ResultForwarder(mHandler)


        //调用身份证识别的方式
        val sideOption = SideOption(request.idCardSide)

        var fis: FileInputStream? = null
        var bis: BufferedInputStream? = null
        var buffer: ByteArray? = null
        try {
            fis = FileInputStream(File(request.imageFile!!.absolutePath))
            bis = BufferedInputStream(fis)
            // The buffer is sized from available() and filled by a single read call, whose byte
            // count is only logged.
            buffer = ByteArray(fis.available())
            Log.d("TAG", "reaFileFromSDcard: byteSize" + bis.read(buffer))
        } catch (e: IOException) {
            e.printStackTrace()
            // Nothing is sent for a copy that can't be read, and the loading ends.
            dismissLoading()
            return
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The Base64 text of the image bytes is what the task receives as its symmetricKey
        // argument.
        val symmetricKey: String = Base64Utils.encode(buffer)
        val encryptionSymmetricKeyTask: RsaKeyExchangeTask =
            RsaKeyExchangeTask(ocrService, symmetricKey, request)
        val handler: IdCardOcrHandler = IdCardOcrHandler(ocrService, request, sideOption, ocrCallback)
        // The handler holds the request, the side and the forwarder, so results reach
        // OcrResultHandler through ResultForwarder. It is in place before the task can post to it.
        ocrService.weakHandler = handler
        // The method returns right after starting the thread; the outcome reaches this screen only
        // through the handler chain set above.
        Thread(encryptionSymmetricKeyTask).start()
    }

    // imagePath outlives a recreation of the screen while the camera is open.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PHOTO_PATH", imagePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePath = savedInstanceState.getString("PHOTO_PATH")
    }

    override fun handleBusEvent(event: BaseMessageEvent?) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun normalClick(view: View?) {}

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.btn_download -> {
                ShareUtil.shareAppDownload(this)
            }

            R.id.fl_name_ocr -> {
                requestCameraPermission()
            }

            R.id.btn_enforcement -> {
                // Without login nothing is validated, and the auth login flow starts instead.
                if (SPUtils.getAppIsLogin()) {
                    val pName = enforcementVM?.enforcementTitle?.get()
                    val pIdCard = enforcementVM?.enforcementContent?.get()
                    if (TextUtils.isEmpty(pName)) {
                        Tos.showToastShort("姓名不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(pIdCard)) {
                        Tos.showToastShort("身份证不能为空")
                        return
                    }
                    // Null and empty were rejected above; an 18- or 15-character number passes,
                    // while 17 characters, for example, is rejected.
                    if (pIdCard?.length != 15 && pIdCard?.length != 18) {
                        Tos.showToastShort("请输入正确的身份证号")
                        return
                    }

                    // Continues when either App.enabled or App.ready is true; with both false the
                    // download share is shown instead.
                    if (!App.enabled && !App.ready) {
                        ShareUtil.shareAppDownload(this)
                        return
                    }

                    val intent = Intent(this, EnforcementResultActivity::class.java)
                    intent.putExtra("NAME_PERSON", pName)
                    intent.putExtra("IDCARD_PERSON", pIdCard)
                    startActivity(intent)
                    // Cleared after launching, so a later query passes the check above only while
                    // App.ready is true or once enabled is set again.
                    App.enabled = false
                } else {
                    App.getInstance().startAuthLogin()
                }
            }
        }
    }

    /**
     * The field holds the instance the click handler reads, so binding and validation see the same
     * inputs.
     */
    override fun initBinding(binding: ActivityEnforcementBinding) {
        enforcementVM = EnforcementVM()
        binding.setVm(enforcementVM)
    }
}
