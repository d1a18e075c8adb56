/*
 * Holds camera preview, picture and recording settings, read from JSON or built from a preview
 * size. The two-argument constructor derives the larger preview edge, and clone gives an
 * independent copy because every field is a primitive.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CameraConfig implements Serializable, Cloneable {

    private static final long serialVersionUID = -3467331090557395647L;
    @SerializedName("cameraApiVersion")
    public int mCameraApiVersion;
    @SerializedName("previewWidth")
    public int mPreviewWidth;
    @SerializedName("previewHeight")
    public int mPreviewHeight;
    @SerializedName("previewMaxEdgeSize")   // 计算出的 previewWidth 与 previewHeight 中更大的一个。
    public int mPreviewMaxEdgeSize;
    @SerializedName("pictureWidth")
    public int mPictureWidth;
    @SerializedName("pictureHeight")
    public int mPictureHeight;
    @SerializedName("enableZeroShutterLagTakePicture")
    public boolean mEnableZeroShutterLagTakePicture;
    @SerializedName("enableTakePicture")
    public boolean mEnableTakePicture;
    @SerializedName("enableVideoStabilization")
    public boolean mEnableVideoStabilization;

    @SerializedName("softwareRecordFps")
    public int mSoftwareRecordFps;
    @SerializedName("hardwareRecordFps")
    public int mHardwareRecordFps;
    @SerializedName("softwareRecordMaxSize")
    public int mSoftwareRecordMaxSize;
    @SerializedName("hardwareRecordMaxSize")
    public int mHardwareRecordMaxSize;
    /**
     * This default and the three below stay in place when the JSON omits their keys and the
     * no-argument constructor is used.
     */
    @SerializedName("recordingHintCameraType")
    public int mRecordingHintCameraType = 100;
    @SerializedName("hardwareEncoderAlignSize")
    public int mHardwareEncoderAlignSize = 16;
    @SerializedName("startRecordDelayAfterStartPlayMusic")
    public int mStartRecordDelayAfterStartPlayMusic = 250;
    @SerializedName("enableMediaRecorderEarlyPrepare")
    public boolean mEnablePrepareMediaRecorder;
    @SerializedName("disableAdaptiveFramerate")
    public boolean mDisableAdaptiveFramerate;
    @SerializedName("disableDeform")
    public boolean mDisableDeform;

    @SerializedName("beautifyVersion")
    public int mBeautifyVersion = 4;

    /**
     * 按预览宽高创建配置
     *
     * @param previewWidth  预览宽
     * @param previewHeight 预览高
     */
    public CameraConfig(int previewWidth, int previewHeight) {
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        // Computed only here. For example, 1280 by 720 gives 1280. Setting the width or height
        // later, or building through the no-argument constructor, does not update this value,
        // which then stays 0 unless the JSON supplies it.
        mPreviewMaxEdgeSize = Math.max(mPreviewWidth, mPreviewHeight);
    }

    /**
     * Leaves the preview fields at 0, including the max edge, and keeps the field initializer
     * defaults.
     */
    public CameraConfig() {
    }

    @Override
    public CameraConfig clone() {
        CameraConfig config = null;
        try {
            // Object.clone makes a shallow field copy. That is enough here because no field is a
            // reference type.
            config = (CameraConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw and this branch does
            // not run in practice. If it ever did, the method would return null.
            e.printStackTrace();
        }
        return config;
    }
}
