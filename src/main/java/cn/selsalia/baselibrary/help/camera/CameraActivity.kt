/*
 * Takes one photo through the legacy Camera API, previewing on a SurfaceView under an optional
 * overlay image, and returns the saved JPEG's file Uri as the result. The permission result and
 * surface creation may arrive in either order; each calls openCamera, which goes on only once both
 * flags are set. Destroying the surface or the activity releases the camera, and a later
 * surfaceCreated opens it again.
 */
package cn.selsalia.baselibrary.help.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityCameraBinding
import java.io.File

/**
 * 带取景框的拍照页：预览上叠加取景框图片，拍照后返回照片文件的 Uri。
 * extras: key_mask_res 取景框图片资源
 */
@Suppress("DEPRECATION")
class CameraActivity : BaseActivity<BaselibActivityCameraBinding>(), SurfaceHolder.Callback {

    private var mCamera: Camera? = null
    private var mSurfaceReady = false
    private var mPermissionGranted = false
    /**
     * Blocks a second shutter press while a capture is pending; it is reset whenever the camera is
     * opened again.
     */
    private var mTakingPicture = false

    private val mPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            mPermissionGranted = granted
            // A denied permission shows a toast and ends the screen with no result set.
            if (granted) openCamera() else {
                Toast.makeText(this, "请开启相机权限", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // -1 means no overlay was passed, so the layout's own image stays.
        val maskRes = intent.getIntExtra(KEY_MASK_RES, -1)
        if (maskRes != -1) binding.ivMask.setImageResource(maskRes)
        binding.svPreview.holder.addCallback(this)
        binding.tvTakePicture.setOnClickListener { takePicture() }
        mPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mSurfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mSurfaceReady = false
        releaseCamera()
    }

    //有权限且预览画面就绪后打开后置摄像头
    private fun openCamera() {
        // Returns early until both the permission and the surface are ready, and when a camera is
        // already open, so the two callers cannot open it twice.
        if (!mPermissionGranted || !mSurfaceReady || mCamera != null) return
        // If Camera.open throws or returns null, the user sees a toast and the screen finishes.
        val camera = runCatching { Camera.open() }.getOrNull() ?: run {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Rotates both the saved JPEG and the on-screen preview by 90 degrees.
        camera.parameters = camera.parameters.apply { setRotation(90) }
        camera.setDisplayOrientation(90)
        camera.setPreviewDisplay(binding.svPreview.holder)
        camera.startPreview()
        mCamera = camera
        mTakingPicture = false
    }

    private fun takePicture() {
        if (mTakingPicture || mCamera == null) return
        mTakingPicture = true
        // The JPEG callback writes the bytes to a new file such as IMG_<millis>.jpg in
        // getOutputDirectory, returns its file Uri with RESULT_OK and finishes.
        mCamera?.takePicture(null, null) { data, _ ->
            val file = File(getOutputDirectory(this), "IMG_${System.currentTimeMillis()}.jpg")
            file.writeBytes(data)
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
            finish()
        }
    }

    private fun releaseCamera() {
        // Stops the preview before releasing, then clears the field so that openCamera may open it
        // again.
        mCamera?.stopPreview()
        mCamera?.release()
        mCamera = null
    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    /**
     * KEY_MASK_RES is the extra read in initView; getOutputDirectory uses internal files when
     * getExternalFilesDir returns null.
     */
    companion object {
        const val KEY_MASK_RES = "key_mask_res"

        /**
         * 照片保存目录
         */
        @JvmStatic
        fun getOutputDirectory(context: Context): File =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
    }
}
