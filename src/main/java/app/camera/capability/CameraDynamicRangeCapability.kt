package app.camera.capability

import camera.DynamicRange
import camera.SessionConfig
import camerainternal.CameraInfoInternal
import camera2.CameraCapability
import capabilities.FpsRangeProfile
import capabilities.Hlg10Profile
import capabilities.ImageFormatProfile
import capabilities.PreviewProfile

/**
 * CameraDynamicRangeCapability represents a camera capability which may not be supported by all
 * devices.
 */
public abstract class CameraDynamicRangeCapability {

    /**
     * Lazy, so the abstract getCapability is first called on use, not while a subclass is still
     * being constructed.
     */
    private val cameraInfoProvider: Lazy<Int> = lazy { getCapabilityIndex(getCapability()) }

    /**
     * Returns the capability.
     *
     * @return the capability.
     */
    public abstract fun getCapability(): CameraCapability

    /**
     * Returns whether the capability is supported with the provided session configuration.
     *
     * @param cameraInfoInternal The {@link CameraInfoInternal} to check if the capability is supported.
     * @param sessionConfig The {@link SessionConfig} to check against.
     * @return true if the capability is supported by the session configuration; always true by default.
     */
    public open fun isSupported(
        @Suppress("UNUSED_PARAMETER") cameraInfoInternal: CameraInfoInternal,
        @Suppress("UNUSED_PARAMETER") sessionConfig: SessionConfig,
    ): Boolean = true

    /**
     * Maps a [CameraCapability] to its index, following the order of the enum entries.
     */
    private fun getCapabilityIndex(capability: CameraCapability): Int =
        when (capability) {
            // Indices follow the enum order. The when is exhaustive, so a new CameraCapability
            // entry will not compile until it is mapped here.
            CameraCapability.DYNAMIC_RANGE -> 0
            CameraCapability.FPS_RANGE -> 1
            CameraCapability.VIDEO_STABILIZATION -> 2
            CameraCapability.IMAGE_FORMAT -> 3
        }

    public companion object {
        @JvmField
        public val HDR_10_PROFILE: CameraDynamicRangeCapability = Hlg10Profile(DynamicRange.HLG_10_BIT)

        @JvmField
        public val FPS_60_PROFILE: CameraDynamicRangeCapability = FpsRangeProfile(60, 60)

        @JvmField
        public val PREVIEW_PROFILE: CameraDynamicRangeCapability = PreviewProfile(PreviewProfile.Mode.PREVIEW)

        @JvmField
        public val IMAGE_FORMAT_PROFILE: CameraDynamicRangeCapability = ImageFormatProfile(1)
    }
}
