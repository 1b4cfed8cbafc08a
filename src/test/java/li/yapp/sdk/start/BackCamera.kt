package li.yapp.sdk.start

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Size
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The internal (HAL) format the stream map holds JPEG outputs as. */
private const val HAL_PIXEL_FORMAT_BLOB = 0x21

/** The output sizes of the camera, as a phone's back camera lists them. */
private val SIZES = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))

/**
 * Gives the device a back camera, as a phone has one (features and camera2 characteristics), and
 * grants the app the camera permission. Its frames come from li.yapp.stubs.camera.CameraStandIn.
 */
fun addBackCamera() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
    shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
    shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
    shadow.set(
        CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
        intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE),
    )
    shadow.set(
        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
        StreamConfigurationMapBuilder.newBuilder().apply {
            for (size in SIZES) {
                addOutputSize(ImageFormat.PRIVATE, size)
                addOutputSize(ImageFormat.YUV_420_888, size)
                addOutputSize(HAL_PIXEL_FORMAT_BLOB, size)
            }
        }.build(),
    )
    val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    shadowOf(cameraManager).addCamera("0", characteristics)
}
