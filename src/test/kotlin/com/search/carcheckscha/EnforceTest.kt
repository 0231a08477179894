/*
 * Drives the query screens under Robolectric as a user would and checks what they show or start.
 * Each test gets a fresh stub server, builds a screen, types or taps, and idles the main looper so
 * toasts and started intents can be asserted. Photos are made by drawing text lines into a JPEG at
 * the path the screen put in its capture intent. That intent is then answered with RESULT_OK, so
 * recognition runs on a real file. Slow work is awaited with waitUntil, and recognition gets up to
 * 20 s. Result screens are built from the intent the query screen started, so the extras it passes
 * are checked along the way.
 */
package com.search.carcheckscha

import android.Manifest
import app.callback.DrivingLicenseOcrCallback
import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.search.carcheckscha.act.BreakRuleActivity
import com.search.carcheckscha.act.BreakRuleResultActivity
import com.search.carcheckscha.act.Camera2Activity
import com.search.carcheckscha.act.CarHistoryInfoActivity
import com.search.carcheckscha.act.EnforcementActivity
import com.search.carcheckscha.act.EnforcementResultActivity
import com.search.carcheckscha.act.LegalPersonOrCompanyActivity
import com.search.carcheckscha.net.startStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Enforcement lookup, litigation tabs, violation query, the camera screen and OCR, against the replacement server and its OCR stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnforceTest {
    /**
     * Fresh for each test: it is started in setUp and stopped in tearDown, so no answer carries
     * over between tests.
     */
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStubServer()
        // FileProvider keeps the first test's cache directory as its root; each test has its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() = server.stop()

    /** Taps as a user does; the screens take a second tap of the same button only after 1.5 s. */
    private fun Activity.tap(id: Int, after: Long = 0) {
        // Real time passes here; a value of 1600 clears the 1.5 s guard with 100 ms to spare.
        Thread.sleep(after)
        findViewById<View>(id).performClick()
        // Runs the work the click posted to the main looper, so toasts and started intents can be
        // asserted as soon as tap returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A photo file, as the camera writes it where it was asked to: the lines in large print (Debian's fonts-wqy-zenhei), or blank. */
    private fun photoAt(path: String, vararg lines: String) = File(path).apply {
        parentFile!!.mkdirs()
        // Set before any AWT use, so drawing works without a display.
        System.setProperty("java.awt.headless", "true")
        // The image grows by 110 px per line from a 100 px base: two lines give 1200 by 320, and
        // no lines give a blank 1200 by 100 image.
        val image = BufferedImage(1200, 100 + 110 * lines.size, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font("WenQuanYi Zen Hei", Font.PLAIN, 56)
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            // Baselines sit 110 px apart starting at 120, so two lines are drawn at y 120 and 230,
            // 50 px from the left edge.
            lines.forEachIndexed { i, line -> drawString(line, 50, 120 + 110 * i) }
        }
        ImageIO.write(image, "jpg", this)
    }

    /** Answers the camera the screen opened as a camera writing to a file does: OK, without data. */
    private fun Activity.takePhoto(vararg lines: String) {
        val camera = shadowOf(this).nextStartedActivityForResult
        // Fails the test if the screen opened anything but an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The photo goes to the PHOTO_PATH extra of the capture intent, the file the screen will
        // read back.
        photoAt(camera.intent.getStringExtra("PHOTO_PATH")!!, *lines)
        // With no data to read, the screen must load the file it named in PHOTO_PATH.
        shadowOf(this).receiveResult(camera.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun result(name: String, idCard: String): EnforcementResultActivity {
        // Builds the result screen directly with the two extras the query screen passes, skipping
        // the query steps.
        val intent = Intent(app, EnforcementResultActivity::class.java)
            .putExtra("NAME_PERSON", name).putExtra("IDCARD_PERSON", idCard)
        return Robolectric.buildActivity(EnforcementResultActivity::class.java, intent).setup().get()
    }

    /**
     * Text of the view id inside the list row at position.
     */
    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /** The screen takes 15 or 18 characters; a 15-digit number (an older card) gets its records from the server too. */
    @Test
    fun enforcementQueryChecksNameAndIdThenOpensTheResult() {
        logIn()
        App.ready = true
        val activity = Robolectric.buildActivity(EnforcementActivity::class.java).setup().get()
        val name = activity.mBinding.secondInput
        val idCard = activity.mBinding.firstInput

        // An empty name is checked first, then an empty ID, then the ID's length; each retap waits
        // 1600 ms for the guard.
        activity.tap(R.id.btn_enforcement)
        assertEquals("姓名不能为空", toastText())
        name.setText("孙某")
        activity.tap(R.id.btn_enforcement, after = 1600)
        assertEquals("身份证不能为空", toastText())
        // Sixteen digits is neither 15 nor 18, so the ID is rejected and no screen starts.
        idCard.setText("1101056507072310")
        activity.tap(R.id.btn_enforcement, after = 1600)
        assertEquals("请输入正确的身份证号", toastText())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Fifteen digits passes the length check.
        idCard.setText("110105650707231")
        activity.tap(R.id.btn_enforcement, after = 1600)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EnforcementResultActivity::class.java.name, started.component!!.className)
        assertEquals("孙某", started.getStringExtra("NAME_PERSON"))
        assertEquals("110105650707231", started.getStringExtra("IDCARD_PERSON"))
        // The result screen is built from the very intent the query screen started, so its extras
        // are used as sent.
        val result = Robolectric.buildActivity(EnforcementResultActivity::class.java, started).setup().get()
        waitUntil { result.enforcementAdapter.data.isNotEmpty() }
        // Row 0 holds the person's details, such as sex, and row 1 holds the first case number.
        assertEquals("(2019)京0105执456号", result.mRvResult.text(1, R.id.tv_item_a_pr_enf_caseno))
        assertEquals("性       别:   男", result.mRvResult.text(0, R.id.tv_item_a_pr_enf_sex))
    }

    @Test
    fun enforcementQueryWithoutVipOrShareUnlockOpensNoResult() {
        logIn()
        val activity = Robolectric.buildActivity(EnforcementActivity::class.java).setup().get()
        // Values set on the view model reach the input fields through the binding, as the next
        // assertion checks.
        activity.enforcementVM!!.enforcementTitle.set("王某某")
        activity.enforcementVM!!.enforcementContent.set("110101198001011234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("110101198001011234", activity.mBinding.firstInput.text.toString())

        // App.ready is left unset here, unlike in the tests that reach a result screen, and the
        // tap starts nothing.
        activity.tap(R.id.btn_enforcement)

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun idCardPhotoIsSentToRecognitionAndItsFailureEndsTheLoading() {
        // Granting all three permissions up front lets the tap open the camera directly, as
        // takePhoto expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(EnforcementActivity::class.java).setup().get()

        activity.tap(R.id.fl_name_ocr)
        // A blank photo gives recognition nothing to read.
        activity.takePhoto()
        // At this point the latest dialog is the loading dialog shown while recognition runs.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Recognition may take a while, so up to 20 s are allowed for the loading to close.
        waitUntil(ms = 20_000) { !loading.isShowing }

        assertFalse(loading.isShowing)
        // The name field stays empty after the failed recognition.
        assertEquals("", activity.mBinding.secondInput.text.toString())
    }

    /** The next screen the activity started, past the camera. */
    private fun Activity.nextScreen(): Intent = generateSequence { shadowOf(this).nextStartedActivity }.first { it.component != null }

    /** The ID number is read by its pattern, whatever stands between it and its label. */
    @Test
    fun idCardPhotoIsReadIntoNameAndIdAndListsTheirRecords() {
        logIn()
        App.ready = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(EnforcementActivity::class.java).setup().get()

        activity.tap(R.id.fl_name_ocr)
        // The name follows its label after a space, and the ID follows its label and a full-width
        // colon.
        activity.takePhoto("姓名 王某某", "公民身份号码：110101198001011234")
        // Waits for the ID field to be filled, then checks both fields against the photo's text.
        waitUntil(ms = 20_000) { activity.mBinding.firstInput.text.isNotEmpty() }
        assertEquals("王某某", activity.mBinding.secondInput.text.toString())
        assertEquals("110101198001011234", activity.mBinding.firstInput.text.toString())

        // This is the first tap of the button on this screen, so no wait is needed for the guard.
        activity.tap(R.id.btn_enforcement)
        // The camera intent is still queued before the result screen, so nextScreen skips it.
        val result = Robolectric.buildActivity(EnforcementResultActivity::class.java, activity.nextScreen()).setup().get()
        waitUntil { result.enforcementAdapter.data.isNotEmpty() }
        assertEquals("(2022)京0101执1234号", result.mRvResult.text(1, R.id.tv_item_a_pr_enf_caseno))
    }

    @Test
    fun enforcementResultListsThePersonAndTheirCases() {
        val activity = result("王某某", "110101198001011234")
        waitUntil { activity.enforcementAdapter.data.isNotEmpty() }

        // One header row of type 1 for the person, then one case row of type 2.
        assertEquals(listOf(1, 2), activity.enforcementAdapter.data.map { it.itemType })
        assertEquals("车主姓名:   王某某", activity.mRvResult.text(0, R.id.tv_name))
        // The header counts the records: one here, matching the single case row.
        assertEquals("该车主共存在 1条 失信记录", activity.mRvResult.text(0, R.id.tv_item_a_pr_info))
        assertEquals("(2022)京0101执1234号", activity.mRvResult.text(1, R.id.tv_item_a_pr_enf_caseno))
        // With data present, the empty view is hidden.
        assertEquals(View.GONE, activity.emptyView.visibility)
    }

    @Test
    fun enforcementResultWithoutRecordsKeepsTheEmptyText() {
        val activity = result("李四", "110101199001011238")
        Thread.sleep(2_000) // the server's empty answer changes nothing on screen
        shadowOf(Looper.getMainLooper()).idle()

        // No items were added, and the empty view still shows the no-litigation text.
        assertEquals(0, activity.enforcementAdapter.data.size)
        assertEquals(View.VISIBLE, activity.emptyView.visibility)
        assertEquals("暂未发现涉诉信息", activity.emptyText.text.toString())
    }

    /**
     * Searches depth-first in child index order and returns the first TextView whose whole text
     * equals text, or null if none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun litigationTabTitleOpensItsPage() {
        val activity = Robolectric.buildActivity(LegalPersonOrCompanyActivity::class.java).setup().get()
        // Two pages, one per tab title.
        assertEquals(2, activity.mViewPager.adapter!!.count)

        // Clicking the company-search title must move the pager to page 1.
        activity.mMagicIndicator.withText("查企业")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.mViewPager.currentItem)
    }

    @Test
    fun violationQueryChecksVinPlateAndEngineThenShowsThePlate() {
        App.ready = true
        val activity = Robolectric.buildActivity(BreakRuleActivity::class.java).setup().get()
        val inputs = listOf(activity.mBinding.firstInput, activity.mBinding.secondInput, activity.mBinding.thirdInput)

        // Eight characters fail the VIN check; the 17-character VIN below passes.
        inputs[0].setText("LHGCV163")
        activity.tap(R.id.btn_breakRule)
        assertEquals("请输入正确的车辆识别代号", toastText())
        inputs[0].setText("LHGCV1637K8084110")
        // A 5-character plate is rejected; the 7-character one below passes.
        inputs[1].setText("京A123")
        activity.tap(R.id.btn_breakRule)
        assertEquals("请输入正确的车牌号", toastText())
        inputs[1].setText("京A12345")
        activity.tap(R.id.btn_breakRule)
        // With VIN and plate valid, the missing engine number is the remaining error, and no
        // screen starts.
        assertEquals("请输入发动机号", toastText())
        assertNull(shadowOf(activity).nextStartedActivity)

        inputs[2].setText("K24W7")
        activity.tap(R.id.btn_breakRule)
        val started = shadowOf(activity).nextStartedActivity
        val result = Robolectric.buildActivity(BreakRuleResultActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The result screen shows the plate somewhere in its layout.
        assertTrue(result.mBinding.root.withText("京A12345") is TextView)
    }

    @Test
    fun licencePhotoOnViolationQueryReportsTheFailedRecognition() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(BreakRuleActivity::class.java).setup().get()

        // The licence tap opens a dialog, and a button in it leads on to the camera.
        activity.tap(R.id.fl_breakRule)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_wechat_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.takePhoto()
        waitUntil(ms = 20_000) { toastText() != null }

        // A blank photo ends in the failure toast, which ends with a full-width exclamation mark,
        // and the VIN field stays empty.
        assertEquals("识别失败，请保持图片清晰完整且无反光！", toastText())
        assertEquals("", activity.mBinding.firstInput.text.toString())

        // A reply without words_result (the service's error reply) fails the same way and ends the loading.
        activity.showLoading()
        val loading = ShadowDialog.getLatestDialog()
        DrivingLicenseOcrCallback(activity).onResult("""{"error_code":216633,"error_msg":"recognize error"}""")
        // This path's toast lacks the final exclamation mark, unlike the blank-photo failure
        // above.
        assertEquals("识别失败，请保持图片清晰完整且无反光", toastText())
        // The callback also closes the loading dialog opened just before.
        assertFalse(loading.isShowing)
    }

    /** The screen may be recreated while the camera is open (low memory, rotation); the photo still goes to recognition. */
    @Test
    fun licencePhotoTakenWhileTheViolationScreenIsRecreatedIsStillRecognized() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(BreakRuleActivity::class.java).setup()

        controller.get().tap(R.id.fl_breakRule)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_wechat_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        // The photo is written before the recreate, as a camera would finish while the screen is
        // gone.
        photoAt(camera.intent.getStringExtra("PHOTO_PATH")!!)
        // After recreate, get() returns the new instance, which then receives the camera's result.
        controller.recreate()
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitUntil(ms = 20_000) { toastText() != null }

        // The failure toast shows that the new instance still ran recognition on the photo.
        assertEquals("识别失败，请保持图片清晰完整且无反光！", toastText())
    }

    @Test
    fun licencePhotoFillsVinPlateAndEngineAndShowsTheViolationResult() {
        App.ready = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(BreakRuleActivity::class.java).setup().get()

        activity.tap(R.id.fl_breakRule)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_wechat_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The photo lines are plate, VIN and engine; the fields take them in the order VIN, plate
        // and engine.
        activity.takePhoto("号牌号码 京A12345", "车辆识别代号 LHGCV1637K8084110", "发动机号码 K24W7")
        waitUntil(ms = 20_000) { toastText() != null }
        // The success toast asks the user to check the filled fields.
        assertEquals("识别成功，请核对", toastText())
        assertEquals(listOf("LHGCV1637K8084110", "京A12345", "K24W7"),
            listOf(activity.mBinding.firstInput, activity.mBinding.secondInput, activity.mBinding.thirdInput).map { it.text.toString() })

        activity.tap(R.id.btn_breakRule)
        // nextScreen skips the camera intent that is still queued ahead of the result screen.
        val result = Robolectric.buildActivity(BreakRuleResultActivity::class.java, activity.nextScreen()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result.mBinding.root.withText("京A12345") is TextView)
    }

    @Test
    fun vinPhotoIsReadIntoTheQueryScreensVinField() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opened with a title and SHOW_TYPE 1, as another screen would launch it.
        val intent = Intent(app, CarHistoryInfoActivity::class.java).putExtra("TITLE_TEXT", "维保记录").putExtra("SHOW_TYPE", 1)
        val activity = Robolectric.buildActivity(CarHistoryInfoActivity::class.java, intent).setup().get()

        // The help button leads through the same dialog button to the camera.
        activity.helpButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_wechat_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.takePhoto("LHGCV1637K8084110")
        waitUntil(ms = 20_000) { toastText() != null }

        assertEquals("识别成功，请核对", toastText())
        // The single recognized line lands in the VIN field unchanged.
        assertEquals("LHGCV1637K8084110", activity.vinInput.text.toString())
    }

    private fun camera2(): Camera2Activity {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // One back-facing camera with id 0 is registered, so the screen has a camera to open.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // Permissions are granted before the screen is built, so it starts already permitted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(Camera2Activity::class.java).setup().get()
    }

    @Test
    fun camera2OpensOnTheVinPageAndSwitchesToTheLicencePage() {
        val activity = camera2()
        assertTrue(activity.permissionGranted)
        // The VIN page is the starting page and shows the first capture button.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.captureImageButton).visibility)

        activity.tap(R.id.viewScanDrivingLicenceClick)

        // Page mode 2 is the licence page: the first capture button is hidden and the second is
        // shown.
        assertEquals(2, activity.pageMode)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.captureImageButton).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.captureImageButton2).visibility)
    }

    /** The flash tapped before the preview has started is kept for the preview, and the screen stays. */
    @Test
    fun camera2FlashTappedBeforeThePreviewStartsKeepsTheScreen() {
        val activity = camera2()
        // Gives the camera thread real time to start before the main looper is idled.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle() // the camera opens; its requests are built on the camera thread
        // A second pause lets the camera thread build its requests after the open, before the
        // flash tap.
        Thread.sleep(300)

        activity.tap(R.id.openFlash)

        // Success means nothing visible happened: no toast and no finish.
        assertNull(toastText())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun camera2AlbumReturnsThePickedImage() {
        val activity = camera2()
        // The picked image is a blank JPEG written under the cache directory.
        val picked = photoAt(File(app.cacheDir, "album/car.jpg").path)

        activity.tap(R.id.ivPhotosInPhone)
        val album = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, album.intent.action)
        // The album answers with the file's URI as data, as a picker does.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The screen hands back the picked file's absolute path in VIN_IMAGE_PATH with RESULT_OK,
        // then finishes.
        assertEquals(picked.absolutePath, shadowOf(activity).resultIntent.getStringExtra("VIN_IMAGE_PATH"))
        assertTrue(activity.isFinishing)
    }
}
