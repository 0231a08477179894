/*
 * Runs a Camera2 preview-and-capture screen whose camera work is handled one step at a time on a
 * dedicated HandlerThread. initCamera posts numbered messages (open, build requests, size the
 * preview and JPEG outputs, create the session, start the preview), and handleMessage performs
 * each step in that order. Device, session and texture callbacks arrive on the main thread and
 * hand their objects over through ValueHolder fields that the camera thread reads. A shutter tap
 * posts a still capture whose TotalCaptureResult is queued in captureResults; SaveImageListener
 * pairs each JPEG image with the next queued result and hands the bytes to JpegSaveTask on a
 * single-thread executor. The launch request code chooses the scan layout, and setPage switches
 * between the VIN and driving-licence layouts.
 */
package com.search.carcheckscha.act

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.location.Location
import android.location.LocationManager
import android.media.ImageReader
import android.media.MediaActionSound
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.callback.CameraPermissionCallBack
import app.callback.JpegSaveTask
import app.callback.OcrResultHandler
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.baiduai.CameraPreview
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.contract.PhotoActResultContract
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.LogU
import com.search.carcheckscha.util.Tos
import holder.ValueHolder

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

import kotlin.jvm.internal.Ref

/**
 * Implements Handler.Callback so the camera-thread Handler built in initView, with this activity
 * as its callback, routes every numbered message to handleMessage.
 */
class Camera2Activity : BaseActivity(), Handler.Callback {

    companion object {

        /**
         * Requested preview size, shared by all instances. initCamera replaces the 1080×1920
         * default with the measured CameraPreview size once the view is larger than 1 pixel each
         * way.
         */
        var previewWidth = 1080

        var previewHeight = 1920

    }

    /**
     * Main-thread handler on which device, session and capture callbacks are delivered, so those
     * callbacks can touch views and the lateinit session directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Played from PictureCaptureCallback and released in onDestroy.
     */
    private val shutterSound = MediaActionSound()

    /**
     * Single worker thread, so JpegSaveTask jobs run one at a time in the order images arrive.
     */
    private val saveExecutor = Executors.newSingleThreadExecutor()

    private val orientationListener by lazy { OrientationListener(this) }

    private val cameraManager by lazy{getSystemService(CameraManager::class.java)}

    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.rootLayout) }

    /**
     * Handler on handlerThread; every camera step goes through it, so open, configure and capture
     * never overlap. It is null before initView and after onDestroy, which is why every send uses
     * ?.
     */
    private var cameraHandler: Handler? = null

    private var handlerThread: HandlerThread? = null

    private var frontCameraId: String? = null

    private var frontCharacteristics: CameraCharacteristics? = null

    private var backCameraId: String? = null

    private var backCharacteristics: CameraCharacteristics? = null

    /**
     * Filled by DeviceCallback through sync.complete and read on the camera thread with get().
     * Message 1 replaces it and message 2 clears it, after which steps that need the device are
     * skipped.
     */
    private var cameraDeviceHolder: ValueHolder<CameraDevice>? = null

    /**
     * Characteristics of the opened camera, set in onOpened by matching the device id against the
     * ids found in initView; null if the id matches neither.
     */
    private var characteristicsHolder: ValueHolder<CameraCharacteristics>? = null

    /**
     * Replaced by message 3 and completed by SessionCallback; read by the preview, capture and
     * stop steps.
     */
    private var sessionHolder: ValueHolder<CameraCaptureSession>? = null

    /**
     * Created in initView and completed when the TextureView's surface becomes available. Message
     * 5 dereferences its value with !!, so the preview-size step depends on that texture existing.
     */
    private var surfaceTextureHolder: ValueHolder<SurfaceTexture>? = null

    /**
     * The preview Surface and the two reader surfaces below are the possible session outputs.
     * Message 3 adds whichever are non-null, so messages 5 and 8 must run before it.
     */
    private var previewSurface: Surface? = null

    private var previewReader: ImageReader? = null

    private var previewReaderSurface: Surface? = null

    private var captureReader: ImageReader? = null

    private var captureSurface: Surface? = null

    /**
     * Both builders are created by message 12 from the opened device. Message 6 and the flash
     * toggle need the preview builder, and message 8 skips its setup when the capture builder is
     * missing.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null

    private var captureRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private var permissionLauncher: ActivityResultLauncher<Int>? = null

    private val openFlash by lazy { findViewById<ImageButton>(R.id.openFlash) }

    private val openFlash2 by lazy { findViewById<View>(R.id.openFlash2) }

    private val finishClick by lazy { findViewById<View>(R.id.finishClick) }

    private val groupDrivingLicense by lazy { findViewById<Group>(R.id.groupDrivingLicense) }

    private val groupIdcard by lazy { findViewById<Group>(R.id.groupIdcard) }

    private val groupCarVin by lazy { findViewById<Group>(R.id.groupCarVin) }

    private val groupOnlyShowDriving by lazy { findViewById<Group>(R.id.groupOnlyShowDriving) }

    private val tvCarVinBtmIcon by lazy { findViewById<TextView>(R.id.tvCarVinBtmIcon) }

    private val tvDrivingLicenseBtmIcon by lazy { findViewById<TextView>(R.id.tvDrivingLicenseBtmIcon) }

    private val ivScanIcon by lazy { findViewById<ImageView>(R.id.ivScanIcon) }

    private val ivTakeIcon by lazy { findViewById<ImageView>(R.id.ivTakeIcon) }

    private val viewScanCarVinClick by lazy { findViewById<View>(R.id.viewScanCarVinClick) }

    private val viewScanDrivingLicenceClick by lazy { findViewById<View>(R.id.viewScanDrivingLicenceClick) }

    private val cameraPreview by lazy { findViewById<CameraPreview>(R.id.cameraPreview) }

    private val ivPhotosInPhone by lazy { findViewById<View>(R.id.ivPhotosInPhone) }

    private val ivPhotosInPhone2 by lazy { findViewById<View>(R.id.ivPhotosInPhone2) }

    private val viewPhotoPlaceholder by lazy { findViewById<View>(R.id.viewPhotoPlaceholder) }

    private val tvSmTextTitle by lazy { findViewById<TextView>(R.id.tvSmTextTitle) }

    private val viewKuang by lazy { findViewById<View>(R.id.viewKuang) }

    private val tvBtmTitleOfSelectPhoto by lazy { findViewById<TextView>(R.id.tvBtmTitleOfSelectPhoto) }

    private val captureImageButton by lazy { findViewById<ImageButton>(R.id.captureImageButton) }

    private val captureImageButton2 by lazy { findViewById<ImageButton>(R.id.captureImageButton2) }

    /**
     * Assigned by PreviewCaptureCallback.onCaptureStarted and by
     * SessionCallback.onConfigureFailed; the flash toggle checks isInitialized before using it.
     */
    lateinit var cameraCaptureSession: CameraCaptureSession

    /**
     * 拍照的结果
     */
    private val captureResults: BlockingQueue<CaptureResult> = LinkedBlockingDeque()

    /**
     * True means the next flash tap turns the torch on. normalClick flips it after every tap, even
     * when no builder exists yet.
     */
    private var flashOn = true

    /**
     * Set in initView from the current grants; capture taps and message 189 check it.
     */
    var permissionGranted = false //权限是否已获取

    /**
     * Written only by setPage. For request code 260 setPage is never called, so the value stays at
     * its initial 1.
     */
    @JvmField
    var pageMode = 1 //车vin =1 驾证页=2

    /**
     * Returns 0 for an unknown orientation. Example: a back camera with sensor orientation 90 at
     * device angle 100 rounds to (100+45)/90*90 = 90 and gives (90+90+360)%360 = 180. A front
     * camera with sensor 270 at the same angle negates to -90 and gives (270-90+360)%360 = 180. An
     * angle of 350 rounds to 360, which the final modulo folds back. The +360 keeps the sum
     * non-negative before the modulo.
     */
    private fun computeJpegOrientation(characteristics: CameraCharacteristics, orientation: Int): Int{
        //1.对定向进行舍入到最接近的90单位，以补偿垂直于地面的定向漂移。
        //2.直接进行转换，以便在后续转换阶段将其转换为方向
        //3.根据lens_Facing将方向转换为相机坐标系方向
        //4.使用传感器方向和设备方向，将方向转换为JPEG坐标系方向。
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return 0
        var deviceOrientation = orientation
        val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // Round device orientation to a multiple of 90
        deviceOrientation = (deviceOrientation + 45) / 90 * 90
        // Reverse device orientation for front-facing cameras
        val facingFront = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        if (facingFront) deviceOrientation = -deviceOrientation
        // Calculate desired JPEG orientation relative to camera orientation to make
        // the image upright relative to the device orientation
        return (sensorOrientation + deviceOrientation + 360) % 360
    }

    @WorkerThread
    private fun currentLocation(): Location? {
        val locationManager = getSystemService(LocationManager::class.java)
        if (locationManager != null &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        }
        return null
    }

    @WorkerThread
    private fun chooseSize(characteristics: CameraCharacteristics, cls: Class<*>, width: Int, height: Int): Size? {
        val configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = configMap?.getOutputSizes(cls)
        return chooseBestSize(sizes, width, height)
    }

    @AnyThread
    private fun chooseBestSize(sizes: Array<Size>?, width: Int, height: Int): Size? {
        val aspectRatio = width.toFloat() / height
        // aspect ratio == width / height
        return sizes?.firstOrNull {
            it.width.toFloat() / it.height == aspectRatio && it.height <= height && it.width <= width
        }
    }

    /**
     * Starts orientation tracking and queues the set-up steps in dependency order: open (1),
     * create builders (12), preview outputs (5), JPEG output (8), session from those outputs (3),
     * repeating preview (6). The back camera is preferred over the front one. If neither was
     * found, nothing is queued. The camera thread handles one message at a time, so each step sees
     * the state left by the earlier ones.
     */
    fun initCamera() {
        orientationListener.enable()
        val cameraId = backCameraId ?: frontCameraId
        if (cameraId != null) {
            cameraHandler?.obtainMessage(1, cameraId)?.sendToTarget() // MSG_OPEN_CAMERA
            cameraHandler?.sendEmptyMessage(12) // MSG_CREATE_REQUEST_BUILDERS
            // Only a laid-out view replaces the shared size; before layout, the previous values
            // are reused.
            if (cameraPreview.height > 1 && cameraPreview.width > 1) {
                previewWidth = cameraPreview.width
                previewHeight = cameraPreview.height
            }
            LogU.d("预览宽$previewWidth" + "预览高$previewHeight")
            cameraHandler?.obtainMessage(5, previewWidth, previewHeight)?.sendToTarget() // MSG_SET_PREVIEW_SIZE
            // The JPEG output asks for 1440×2560, and message 8 narrows this to the first
            // supported size with the same 9:16 ratio that fits.
            cameraHandler?.obtainMessage(8, 1440, 2560)?.sendToTarget() // MSG_SET_IMAGE_SIZE
            cameraHandler?.sendEmptyMessage(3) // MSG_CREATE_SESSION
            cameraHandler?.sendEmptyMessage(6) // MSG_START_PREVIEW
        }
    }

    /**
     * The camera thread and its handler must exist before initCamera runs, because initCamera only
     * posts to cameraHandler. The loop keeps the last front camera and the last back camera
     * reported; other lens facings are ignored.
     */
    override fun initView() {
        BarUtils.setStatusBarColor(this,ContextCompat.getColor(this, R.color.black30))
        setTitleBarVisible(true)
        hideTitleBar()
        handlerThread = HandlerThread("CameraThread")
        handlerThread?.start()
        cameraHandler = Handler(handlerThread!!.looper, this)

        for (id in cameraManager.cameraIdList) {
            val characteristics = cameraManager.getCameraCharacteristics(id)
            when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> {
                    frontCameraId = id
                    frontCharacteristics = characteristics
                }
                CameraCharacteristics.LENS_FACING_BACK -> {
                    backCameraId = id
                    backCharacteristics = characteristics
                }
            }
        }
        surfaceTextureHolder = ValueHolder()
        cameraPreview.surfaceTextureListener = PreviewSurfaceListener()//相机的外观
        // OcrResultHandler receives the contract's result. Registration happens here in initView,
        // which runs before the activity is started, as registerForActivityResult requires.
        permissionLauncher = registerForActivityResult(PhotoActResultContract(), OcrResultHandler(this))
        permissionGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        LogU.d("onGranted===granted${permissionGranted}")
        // When a permission is missing, the outcome of the request goes to
        // CameraPermissionCallBack; otherwise the camera set-up is queued at once.
        if (!permissionGranted) {
            PermissionUtils.permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(CameraPermissionCallBack(this@Camera2Activity))
                .request()
        } else {
            LogU.d("onGranted===initCamera")
            initCamera()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera2_layout
    }

    override fun initData() {

    }

    override fun initListener() {
        openFlash.setOnClickListener(this)
        openFlash2.setOnClickListener(this)
        finishClick.setOnClickListener(this)
        viewScanCarVinClick.setOnClickListener(this)
        viewScanDrivingLicenceClick.setOnClickListener(this)
        ivPhotosInPhone.setOnClickListener(this)
        ivPhotosInPhone2.setOnClickListener(this)
        captureImageButton.setOnClickListener(this)
        captureImageButton2.setOnClickListener(this)
        // The launch request code picks the layout. 120 shows the ID-card group on the
        // driving-licence page. 260 hides that group and moves the title, prompt and scan frame
        // (200 dp tall, lower bias) for an ID-card number. 259 shows the driving-licence page
        // without its driving-only and ID-card groups. Anything else, including the default 134
        // when no extra is sent, shows the VIN page.
        val reqCode = intent.getIntExtra("START_CANERA2_REQUEST_CODE", 134)
        when(reqCode){
            120 -> {
                groupIdcard.visibility = View.VISIBLE
                setPage(2)
            }
            260 -> {
                groupIdcard.visibility = View.GONE
                val titleParams = tvSmTextTitle.layoutParams as ConstraintLayout.LayoutParams
                titleParams.verticalBias = 0.18F
                tvSmTextTitle.text = "请将身份证号放置于扫描框内"
                tvBtmTitleOfSelectPhoto.text = "选择身份证照片"
                viewKuang.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).verticalBias = 0.3F
                    height = SizeUtils.dp2px(200F)
                }
            }
            259 -> {
                setPage(2)
                groupOnlyShowDriving.visibility = View.GONE
                groupIdcard.visibility = View.GONE
            }
            else -> {
                groupIdcard.visibility = View.VISIBLE
                setPage(1)
            }
        }
    }

    /**
     * Runs on the camera thread, where msg.what selects one camera step, named in each branch's
     * log line. Returning false lets the Handler also run its own handleMessage, which does
     * nothing for a plain Handler, so the return value has no effect here; the early return in
     * message 6 behaves the same.
     */
    @SuppressLint("MissingPermission")
    override fun handleMessage(msg: Message): Boolean {

        when (msg.what) {

            1 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_OPEN_CAMERA")
                cameraDeviceHolder = ValueHolder()
                characteristicsHolder = ValueHolder()
                // openCamera is asynchronous: the device arrives later through DeviceCallback on
                // the main thread, which completes the fresh holders created just above.
                cameraManager.openCamera(msg.obj as String, DeviceCallback(), mainHandler)
            }

            2 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CLOSE_CAMERA")
                // After this both holders are null, so later preview, session or capture messages
                // find no device and skip their work.
                cameraDeviceHolder?.get()?.close()
                cameraDeviceHolder = null
                characteristicsHolder = null
            }

            3 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CREATE_SESSION")
                val callback = SessionCallback()
                // Only surfaces already created by messages 5 and 8 are included; a session
                // created before them would lack those outputs.
                val outputs = mutableListOf<Surface>()
                previewSurface?.let { outputs.add(it) }
                previewReaderSurface?.let { outputs.add(it) }
                captureSurface?.let { outputs.add(it) }
                sessionHolder = ValueHolder()
                // With no device, no session is created and sessionHolder stays empty.
                cameraDeviceHolder?.get()?.createCaptureSession(outputs, callback, mainHandler)
            }

            4 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CLOSE_SESSION")
                sessionHolder?.get()?.close()
                sessionHolder = null
            }

            5 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_SET_PREVIEW_SIZE")
                val characteristics = characteristicsHolder?.get()
                if (characteristics != null) {
                    // If no matching size is found, or the lookup throws, the requested view size
                    // is used unchanged.
                    var width = msg.arg1
                    var height = msg.arg2
                    try {
                        val size = chooseSize(characteristics, SurfaceTexture::class.java, width, height)
                        if (size != null){
                            width = size.width
                            height = size.height
                        }
                    }catch(e: Exception) {
                        LogU.e("相机预览计算错误", e.printStackTrace())
                    }

                    // The buffer size is set on the texture before the Surface is made, so the
                    // preview stream uses the chosen size.
                    val texture = surfaceTextureHolder!!.get()!!
                    texture.setDefaultBufferSize(width, height)
                    previewSurface = Surface(texture)
                    val configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // The YUV reader matches the preview size, holds up to 3 images, and delivers
                    // its frames on the camera thread.
                    if (configMap!= null && configMap.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
                        previewReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 3)
                        previewReader?.setOnImageAvailableListener(PreviewImageListener(), cameraHandler)
                        previewReaderSurface = previewReader?.surface
                    }
                }
            }

            6 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_START_PREVIEW")
                val camera = cameraDeviceHolder?.get()
                val session = sessionHolder?.get()
                // Both builders are dereferenced with !!, so message 12 must have produced them
                // before this step runs.
                val previewBuilder = previewRequestBuilder!!
                val captureBuilder = captureRequestBuilder!!

                if (camera == null || session == null) {
                    return false
                }
                val surface = previewSurface
                val readerSurface = previewReaderSurface
                // The preview surfaces are added to the capture builder as well, so still captures
                // also update the on-screen preview.
                surface?.let {
                    previewBuilder.addTarget(it)
                    captureBuilder.addTarget(it)
                }
                readerSurface?.let {
                    previewBuilder.addTarget(it)
                    captureBuilder.addTarget(it)
                }
                try {
                    val request = previewBuilder.build()
                    // Starts the repeating preview; PreviewCaptureCallback records the session
                    // each time a frame starts.
                    session.setRepeatingRequest(request, PreviewCaptureCallback(), mainHandler)
                }catch(e: Exception) {
                    LogU.e("相机底层错误", e.printStackTrace())
                }
            }

            7 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_STOP_PREVIEW")
                // Stops whichever repeating request is active, either the preview or a continuous
                // capture.
                sessionHolder?.get()?.stopRepeating()
            }

            8 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_SET_IMAGE_SIZE")
                val characteristics = characteristicsHolder?.get()
                val captureBuilder = captureRequestBuilder
                if (characteristics != null && captureBuilder != null) {
                    var width = msg.arg1
                    var height = msg.arg2
                    try {
                        val size = chooseSize(characteristics, ImageReader::class.java, width, height)
                        if (size != null){
                            width  = size.width
                            height = size.height
                        }
                    }catch(e: Exception) {
                        LogU.e("相机图片计算错误", e.printStackTrace())
                    }

                    // The JPEG reader holds at most 5 images and calls SaveImageListener on the
                    // camera thread.
                    captureReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 5)
                    captureReader?.setOnImageAvailableListener(SaveImageListener(), cameraHandler)
                    captureSurface = captureReader?.surface
                    // the thumbnail is chosen for the requested size, not the chosen image size
                    val thumbnailSize = chooseBestSize(
                            characteristics.get(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES
                            ), msg.arg1, msg.arg2)
                    // If no thumbnail size matches the requested ratio within 1440×2560, null is
                    // set here.
                    captureBuilder.set(CaptureRequest.JPEG_THUMBNAIL_SIZE, thumbnailSize)
                }
            }


            9 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CAPTURE_IMAGE")
                val characteristics = characteristicsHolder?.get()
                val session = sessionHolder?.get()
                val builder = captureRequestBuilder
                val surface = captureSurface
                if (session != null && builder != null && surface != null && characteristics != null) {
                    // Orientation is read from the listener at the moment of capture, so the JPEG
                    // is rotated for how the device is held then.
                    val rotation = computeJpegOrientation(characteristics, orientationListener.orientation)
                    builder.set(CaptureRequest.JPEG_ORIENTATION, rotation)
                    builder.set(CaptureRequest.JPEG_GPS_LOCATION, currentLocation())
                    builder.set(CaptureRequest.JPEG_QUALITY, 100.toByte())
                    // The capture builder now targets the JPEG reader in addition to the preview
                    // surfaces that message 6 added.
                    builder.addTarget(surface)
                    val request = builder.build()
                    // PictureCaptureCallback queues the completed result, and SaveImageListener
                    // pairs it with the JPEG that arrives on the reader.
                    session.capture(request, PictureCaptureCallback(), mainHandler)
                }
            }

            10 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CAPTURE_IMAGE_BURST")
                val characteristics = characteristicsHolder?.get()
                // arg1 is the burst length, and every entry is the same request. Example: arg1 = 3
                // queues three identical requests, which should yield three JPEGs and three queued
                // results.
                val count = msg.arg1
                val session = sessionHolder?.get()
                val builder = captureRequestBuilder
                val surface = captureSurface
                if (session != null && builder != null && surface != null && characteristics != null) {
                    val rotation = computeJpegOrientation(characteristics, orientationListener.orientation)
                    builder.set(CaptureRequest.JPEG_ORIENTATION, rotation)
                    builder.set(CaptureRequest.JPEG_GPS_LOCATION, currentLocation())
                    builder.set(CaptureRequest.JPEG_QUALITY, 100.toByte())
                    builder.addTarget(surface)
                    val request = builder.build()
                    val requests = mutableListOf<CaptureRequest>()
                    for(i in 0 until count){
                        requests.add(request)
                    }
                    session.captureBurst(requests, PictureCaptureCallback(), mainHandler)
                }
            }

            11 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_START_CAPTURE_IMAGE_CONTINUOUSLY")
                val characteristics = characteristicsHolder?.get()
                val session = sessionHolder?.get()
                val builder = captureRequestBuilder
                val surface = captureSurface
                if (session != null && builder != null && surface != null && characteristics != null) {
                    val rotation = computeJpegOrientation(characteristics, orientationListener.orientation)
                    builder.set(CaptureRequest.JPEG_ORIENTATION, rotation)
                    builder.set(CaptureRequest.JPEG_GPS_LOCATION, currentLocation())
                    builder.set(CaptureRequest.JPEG_QUALITY, 100.toByte())
                    builder.addTarget(surface)
                    val request = builder.build()
                    // A session keeps one repeating request at a time, so this replaces the
                    // preview request until message 7 stops it.
                    session.setRepeatingRequest(request, PictureCaptureCallback(), mainHandler)
                }
            }

            12 -> {
                Log.d("Camera2Activity",  "Handle message: MSG_CREATE_REQUEST_BUILDERS")
                val camera = cameraDeviceHolder?.get()
                if (camera != null) {
                    // Builders can only be made once the device is open; if the holder holds no
                    // device, both stay null and messages 6 and 8 cannot proceed.
                    previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    captureRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                }
            }
            189 -> {
                // Code 189 re-runs the whole set-up, but only once permissionGranted is true.
                if (permissionGranted) initCamera()
            }
            else -> {
            }
        }
        return false
    }

    override fun normalClick(view: View?) {
        when(view?.id){
            // The flash mode is written into the preview builder, so it takes effect in the next
            // request built from that builder.
            R.id.openFlash, R.id.openFlash2 -> {
                val flashIsOn = flashOn
                val previewBuilder = previewRequestBuilder
                if (previewBuilder == null){
                    // A missing builder means set-up has not reached message 12; the toast tells
                    // the user that camera permission was not obtained and should be changed in
                    // settings.
                    Tos.showToastLong("未获取到相机权限，请在设置中修改")
                }else {
                    if (flashIsOn) {
                        previewBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
                    } else {
                        previewBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
                    }
                    // cameraCaptureSession is assigned when a preview frame starts (or to a session
                    // whose setup failed, which refuses requests); before that the builder alone
                    // keeps the mode for the preview. The re-issued repeating request carries no
                    // callback.
                    if (::cameraCaptureSession.isInitialized) {
                        try {
                            cameraCaptureSession.setRepeatingRequest(previewBuilder.build(),
                                null, null)
                        } catch (e: Exception) {
                            LogU.e("相机底层错误", e.printStackTrace())
                        }
                    }
                }
                flashOn = !flashIsOn
            }
        }
    }

    /**
     * The close message is queued before the looper is told to quit, and quitSafely still delivers
     * messages already due. As a result, the device close and the executor shutdown run on the
     * camera thread, while the readers are closed right away on the main thread.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stops orientation updates; capture messages still pending use the last stored angle.
        orientationListener.disable()

        // Close the camera device first
        cameraHandler?.sendEmptyMessage(2)

        // Close all readers in case
        previewReader?.close()
        captureReader?.close()

        // End the save thread once the images already queued on the camera thread are handed over
        cameraHandler?.post { saveExecutor.shutdown() }

        // Quit the looper thread
        handlerThread?.quitSafely()
        // Once these are null, sends from DeviceCallback and click handlers do nothing.
        handlerThread = null
        cameraHandler = null

        // Release media action sound
        shutterSound.release()

        permissionLauncher?.unregister()

    }

    /**
     * The photo icons launch the picker contract with input 1. Capture is gated only by
     * permissionGranted; if the session or surfaces are missing, message 9 itself does nothing.
     */
    override fun singeClick(view: View?) {
        when(view?.id){
            R.id.finishClick -> {
                finish()
            }
            R.id.viewScanCarVinClick -> {
                setPage(1)
            }
            R.id.viewScanDrivingLicenceClick -> {
                setPage(2)
            }
            R.id.ivPhotosInPhone, R.id.ivPhotosInPhone2 -> {
                permissionLauncher?.launch(1)
            }
            R.id.captureImageButton, R.id.captureImageButton2 -> {
                if (permissionGranted){
                    cameraHandler?.sendEmptyMessage(9) // MSG_CAPTURE_IMAGE
                }else {
                    Tos.showToastLong("未获取到相机权限，请在设置中修改")
                }
            }
        }
    }

    /**
     * Any status other than 1 shows the driving-licence layout. The selected tab's text turns blue
     * and the other's white, and both icons switch to the matching drawable set.
     */
    private fun setPage(status : Int) {
        pageMode = status
        if (status == 1){
            groupDrivingLicense.visibility = View.GONE
            groupCarVin.visibility = View.VISIBLE
            tvCarVinBtmIcon.setTextColor(ContextCompat.getColor(this, R.color.BLUE))
            tvDrivingLicenseBtmIcon.setTextColor(ContextCompat.getColor(this, R.color.white))
            ivScanIcon.setBackgroundResource(R.drawable.icon_scan_sao1)
            ivTakeIcon.setBackgroundResource(R.drawable.icon_take_sao1)
        }else {
            groupDrivingLicense.visibility = View.VISIBLE
            groupCarVin.visibility = View.GONE
            tvCarVinBtmIcon.setTextColor(ContextCompat.getColor(this, R.color.white))
            tvDrivingLicenseBtmIcon.setTextColor(ContextCompat.getColor(this, R.color.BLUE))
            ivScanIcon.setBackgroundResource(R.drawable.icon_scan_sao2)
            ivTakeIcon.setBackgroundResource(R.drawable.icon_take_sao2)
        }
    }


    /**
     * Every callback runs on mainHandler. onOpened completes the device holder that the camera
     * thread reads, and attaches the characteristics of whichever known camera has that id.
     */
    inner class DeviceCallback: CameraDevice.StateCallback() {

        @MainThread
        override fun onOpened(camera: CameraDevice) {
            cameraDeviceHolder!!.sync.complete(camera, null, 2)
            characteristicsHolder!!.set(when(camera.id) {
                frontCameraId -> frontCharacteristics
                backCameraId -> backCharacteristics
                else -> null
            })
        }

        @MainThread
        override fun onDisconnected(camera: CameraDevice) {
            // Disconnect and error still complete the holder with the device, so message 2, queued
            // next, has a device to close.
            cameraDeviceHolder!!.sync.complete(camera, null, 2)
            cameraHandler?.sendEmptyMessage(2) // MSG_CLOSE_CAMERA
        }

        @MainThread
        override fun onError(camera: CameraDevice, error: Int) {
            cameraDeviceHolder!!.sync.complete(camera, null, 2)
            cameraHandler?.sendEmptyMessage(2) // MSG_CLOSE_CAMERA
        }

        @MainThread
        override fun onClosed(camera: CameraDevice) {
        }
    }

    inner class SessionCallback: CameraCaptureSession.StateCallback() {

        @MainThread
        override fun onConfigured(session: CameraCaptureSession) {
            // Completing the holder lets message 6 read the session. Only the failure path below
            // also sets cameraCaptureSession; otherwise the preview callback sets it first.
            sessionHolder!!.sync.complete(session, null, 2)
        }

        @MainThread
        override fun onConfigureFailed(session: CameraCaptureSession) {
            sessionHolder!!.sync.complete(session, null, 2)
            cameraCaptureSession = session
        }

        @MainThread
        override fun onClosed(session: CameraCaptureSession) {
        }
    }

    inner class PreviewSurfaceListener : TextureView.SurfaceTextureListener {

        @MainThread
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int,
                                               height: Int) {
            // Completing the holder lets message 5 read this texture. The size arguments are not
            // used, because the preview size comes from initCamera.
            surfaceTextureHolder!!.sync.complete(texture, null, 2)
        }

        @MainThread
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int,
                                                 height: Int) {
        }

        @MainThread
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            // The preview surface is released here, and returning true lets the view release the
            // texture.
            previewSurface?.release()
            return true
        }

        @MainThread
        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    inner class PreviewCaptureCallback: CameraCaptureSession.CaptureCallback() {

        @MainThread
        override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest,
                                      timestamp: Long, frameNumber: Long) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
            // Every started preview frame stores the session again, giving the flash toggle a
            // session on which to re-issue its request.
            cameraCaptureSession = session
        }

        @MainThread
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest,
                                        result: TotalCaptureResult) {
            super.onCaptureCompleted(session, request, result)
        }
    }

    inner class PreviewImageListener : ImageReader.OnImageAvailableListener {

        @WorkerThread
        override fun onImageAvailable(reader: ImageReader) {
            try {
                // acquireNextImage returns null when no new image is queued, and the listener then
                // returns.
                val image = reader.acquireNextImage() ?: return

                // use closes the image when the block ends, returning its slot to the reader's
                // pool of 3. Planes 0, 1 and 2 of a YUV_420_888 image hold Y, U and V.
                image.use {
                    val planes = image.planes
                    val yBuffer = planes[0].buffer
                    val uBuffer = planes[1].buffer
                    val vBuffer = planes[2].buffer
                }
            } catch (e: Exception) {
            }
        }
    }

    inner class OrientationListener(context: Context) : OrientationEventListener(context) {

        /**
         * Last sensor angle in degrees from 0 to 359, or ORIENTATION_UNKNOWN. It starts at 0 and
         * is read on the camera thread by the capture messages.
         */
        var orientation = 0

        @MainThread
        override fun onOrientationChanged(orientation: Int) {
            this.orientation = orientation
        }
    }

    /**
     * Used by messages 9, 10 and 11, so every still, every burst frame and every continuous
     * capture triggers the flash effect and queues one result.
     */
    inner class PictureCaptureCallback: CameraCaptureSession.CaptureCallback() {

        @MainThread
        override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest,
                                      timestamp: Long, frameNumber: Long) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
            // Views change on the main thread only.
            mainHandler.post {
                // A white foreground at alpha 119 out of 255 covers the layout and is removed 100
                // ms later, and the shutter click plays at the same time.
                rootLayout.foreground = ColorDrawable(Color.WHITE)
                rootLayout.foreground.alpha = 119
                Handler(Looper.getMainLooper()).postDelayed({
                    rootLayout.foreground = null
                }, 100)//移除被挡的白色效果
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)//拍照的音效
            }
        }

        @MainThread
        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest,
                                        result: TotalCaptureResult) {
            super.onCaptureCompleted(session, request, result)
            // put on an unbounded deque does not block. Results queue in completion order, and
            // SaveImageListener takes one per image in that same order.
            captureResults.put(result)
        }
    }

    /**
     * Runs on the camera thread for each JPEG. JpegSaveTask receives this listener along with the
     * bytes and sizes, so it has access to dateFormat and cameraDir.
     */
    inner class SaveImageListener : ImageReader.OnImageAvailableListener {

        /**
         * The pattern gives a 17-digit timestamp, from year down to millisecond, in the default
         * locale.
         */
        val dateFormat: DateFormat =  SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())

        val cameraDir = PathUtils.getExternalDcimPath() + "/Camera"

        @WorkerThread
        override fun onImageAvailable(reader: ImageReader) {
            val image = reader.acquireNextImage()
            // take waits until a capture result has been queued, pairing images and results by
            // arrival order. While it waits, no other camera message is handled.
            val result = captureResults.take()
            if (image != null && result != null) {
                image.use {
                    val buffer = it.planes[0].buffer
                    // The bytes are copied out while the image is still open, because its buffer
                    // is no longer valid once use closes it.
                    val data = ByteArray(buffer.remaining())
                    buffer.get(data)//最终的图片
                    val width = Ref.IntRef()
                    width.element = it.width
                    val height = Ref.IntRef()
                    height.element = it.height
                    // keep the shorter side as the width
                    if (width.element > height.element) {
                        width.element = it.height
                        height.element = it.width
                    }
                    // File saving runs on the single-thread executor, so the camera thread does
                    // not wait on it.
                    saveExecutor.execute(JpegSaveTask(this, data, width, height, this@Camera2Activity))
                }
            }
        }
    }

    /**
     * This screen handles no message events.
     */
    override fun handleMessageEvent(event: BaseMessageEvent?) {
    }
}
