package cn.selsalia.jsycargoownerclient.order

import com.luck.picture.lib.entity.LocalMedia

/**
 * The Android Q copy path under its older name; this PictureSelector version calls it the sandbox
 * path.
 */
fun LocalMedia.setAndroidQToPath(path: String?) {
    sandboxPath = path
}
