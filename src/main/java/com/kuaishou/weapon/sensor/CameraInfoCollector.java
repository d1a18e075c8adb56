/*
 * Builds a JSON description of each camera that the camera service lists, one object per camera
 * id, by reading a long fixed series of CameraCharacteristics keys into a
 * CameraInfoModel.CameraInfo and then adding that model's toJson result to an array. Integer enum
 * values and int mode lists go through the private name mappers at the bottom, which turn platform
 * constants into short readable labels. Keys that later platform levels introduced are read only
 * when Build.VERSION.SDK_INT reaches the matching level. The class holds no state between calls.
 * Any failure outside the small inner try block makes the whole call return null rather than a
 * partial array.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import org.json.JSONArray;

/**
 * Has no fields and only static methods. collectCameraInfo is the one public entry point; the
 * private methods below it only turn integer constants into label strings for it.
 */
public final class CameraInfoCollector {

    /**
     * Returns one JSONArray element per id from getCameraIdList, in that order, and an empty array
     * when the list is empty. It returns null when anything is thrown outside the inner try block,
     * including a null context or a null CameraManager, so callers must treat null as different
     * from "no cameras". For a key guarded by a null check on its value, a missing value leaves
     * the matching model field unassigned rather than failing.
     */
    public static JSONArray collectCameraInfo(Context context) {

        // The catch at the end is for Throwable, not Exception, so it absorbs
        // CameraAccessException from the manager calls as well as runtime errors and linkage
        // errors raised while any camera is being read.
        try {
            // Results build up here and are returned only after the loop ends. If a later camera
            // fails, the entries already built for earlier cameras are thrown away along with the
            // rest.
            JSONArray ret = new JSONArray();
            // CameraManager 通过 Context.CAMERA_SERVICE 参数获取。
            CameraManager manager = (CameraManager)context.getSystemService(Context.CAMERA_SERVICE);

            // getCameraIdList can throw CameraAccessException, which ends the whole call with
            // null. An empty array of ids skips the loop, and the empty result array is returned.
            String[] cameraIds = manager.getCameraIdList();
            // Each id is processed on its own, but all of them share the single outer try. One bad
            // camera therefore ends the scan for every camera.
            for (String id : cameraIds) {
                // A new model object is made for each camera, so no field values carry over from
                // the camera read before it.
                CameraInfoModel.CameraInfo cameraInfo = new CameraInfoModel.CameraInfo();
                // The characteristics object is queried many times below. Its get method returns
                // null for a key the device does not report, which is why most blocks test the
                // returned value before storing it.
                CameraCharacteristics chs = manager.getCameraCharacteristics(id);
                // Each block first checks that the static key constant is non-null and only then
                // reads the key. The same pattern repeats for every characteristic below.
                if (CameraCharacteristics.LENS_FACING != null) {
                    // The facing value is left as a nullable Integer on purpose, because
                    // lensFacingName maps null to "RISK" instead of failing on unboxing. For
                    // example, a front camera yields "FRONT".
                    Integer lensType = chs.get(CameraCharacteristics.LENS_FACING);
                    cameraInfo.lensFacing = lensFacingName(lensType);
                }

                if (CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL!= null) {
                    // hardwareLevelName also accepts null and gives "RISK" for it. The same key is
                    // read again further down into infoSupportedHardwareLevel, so both fields get
                    // the same label for a given camera.
                    Integer level = chs.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    cameraInfo.hardwareLevel = hardwareLevelName(level);
                }

                if (CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP != null) {
                    // The stream configuration map may be null. In that case outputFormats is not
                    // assigned for this camera, and the model keeps whatever value it already had.
                    StreamConfigurationMap map = chs.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null) {
                        // getOutputFormats returns the image format codes this camera can produce.
                        // Each code is labelled in the order the array gives them.
                        int[] formats = map.getOutputFormats();
                        JSONArray streams = new JSONArray();
                        for (int f : formats) {
                            // For example, a camera that lists JPEG and YUV_420_888 ends up with
                            // ["JPEG", "YUV_420_888"]. A code that pixelFormatName does not list
                            // shows up as its fallback label with the number attached.
                            streams.put(pixelFormatName(f));
                        }
                        cameraInfo.outputFormats = streams;
                    }
                }

                if (CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES != null) {
                    int[] aberrationModes = chs.get(CameraCharacteristics.COLOR_CORRECTION_AVAILABLE_ABERRATION_MODES);
                    // Mode arrays are converted only when they are non-null and non-empty. An
                    // empty array leaves the field unassigned instead of storing an empty JSON
                    // array, unlike the thumbnail sizes block further down.
                    if (aberrationModes != null && aberrationModes.length != 0) {
                        JSONArray aberrations = new JSONArray();
                        for (int i : aberrationModes) {
                            // Each aberration mode becomes one label. Duplicates, if present, are
                            // kept, and the order is the order the device reports.
                            aberrations.put(aberrationModeName(i));
                        }
                        cameraInfo.aberrationModes = aberrations;
                    }
                }

                if (CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES != null) {
                    // Antibanding modes are the exposure controls for mains-light flicker. A
                    // camera that reports the AUTO and 50HZ constants gives ["AUTO", "50HZ"].
                    int[] antibanding = chs.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
                    if (antibanding != null && antibanding.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : antibanding) {
                            array.put(antibandingModeName(i));
                        }
                        cameraInfo.antibandingModes = array;
                    }
                }

                if (CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES != null) {
                    // The exposure modes each become a label through aeModeName. Flash-related
                    // modes keep their full names, for example "ON_AUTO_FLASH_REDEYE".
                    int[] aeStatus = chs.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
                    if (aeStatus != null && aeStatus.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : aeStatus) {
                            array.put(aeModeName(i));
                        }
                        cameraInfo.aeModes = array;
                    }
                }

                if (CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE != null) {
                    // The exposure compensation range is stored as text, not as two numbers.
                    // Android's Range.toString formats it as "[lower, upper]", so a range from -12
                    // to 12 is stored as "[-12, 12]".
                    Range<Integer> aeCompensation = chs.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                    if (aeCompensation != null) {
                        cameraInfo.aeCompensationRange = aeCompensation.toString();
                    }
                }

                if (CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP != null) {
                    // The compensation step is a Rational, and doubleValue divides numerator by
                    // denominator. A step of 1/6 is stored as about 0.1667, so the exact fraction
                    // is not kept.
                    Rational aeStep = chs.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                    if (aeStep != null) {
                        cameraInfo.aeCompensationStep = aeStep.doubleValue();
                    }
                }

                // The exposure-lock flag is read only on API level 23 (M) and above. On older
                // devices aeLockAvailable is left unassigned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE != null) {
                        Boolean isLockAe = chs.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
                        if (isLockAe != null) {
                            cameraInfo.aeLockAvailable = isLockAe;
                        }
                    }
                }

                if (CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES != null) {
                    // The autofocus modes follow the same non-null, non-empty rule as the other
                    // mode lists. A fixed-focus camera may report only the OFF constant, giving
                    // ["OFF"].
                    int[] afModes = chs.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

                    if (afModes != null && afModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : afModes) {
                            array.put(afModeName(i));
                        }
                        cameraInfo.afModes = array;
                    }
                }

                if (CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS != null) {
                    // Colour effect modes are labelled by effectModeName. For example, a camera
                    // offering OFF and MONO yields ["OFF", "MONO"].
                    int[] effects = chs.get(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS);
                    if (effects != null && effects.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : effects) {
                            array.put(effectModeName(i));
                        }
                        cameraInfo.effects = array;
                    }
                }

                // The overall control modes key is read only from API level 23 (M). The
                // USE_SCENE_MODE value is stored as "MODE_USE_SCENE_MODE", which keeps a prefix
                // the other labels drop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.CONTROL_AVAILABLE_MODES != null) {
                        int[] modes = chs.get(CameraCharacteristics.CONTROL_AVAILABLE_MODES);
                        if (modes != null && modes.length != 0) {
                            JSONArray array = new JSONArray();
                            for (int i : modes) {
                                array.put(controlModeName(i));
                            }
                            cameraInfo.controlModes = array;
                        }
                    }
                }

                if (CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES != null) {
                    // Scene modes include the DISABLED constant when the device reports it, so
                    // that value is stored as the label "DISABLED" rather than being left out.
                    int[] scenes = chs.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
                    if (scenes != null && scenes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : scenes) {
                            array.put(sceneModeName(i));
                        }
                        cameraInfo.sceneModes = array;
                    }
                }

                if (CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES != null) {
                    // Video stabilization values go through modeFlagName. That mapper is also used
                    // for optical stabilization, lens shading map and OIS data lists below, so all
                    // four lists share the ON and OFF labels.
                    int[] videoStabilizations = chs.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
                    if (videoStabilizations != null && videoStabilizations.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : videoStabilizations) {
                            array.put(modeFlagName(i));
                        }
                        cameraInfo.videoStabilizationModes = array;
                    }
                }

                if (CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES != null) {
                    // White balance modes are labelled by whiteBalanceModeName. Its TWILIGHT label
                    // is "CONTROL_AWB_MODE_TWILIGHT", unlike the short labels of the other white
                    // balance modes.
                    int[] awbModes = chs.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
                    if (awbModes != null && awbModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : awbModes) {
                            array.put(whiteBalanceModeName(i));
                        }
                        cameraInfo.awbModes = array;
                    }
                }

                // The white-balance lock flag, like the exposure lock flag, is read only on API
                // level 23 (M) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE != null) {
                        Boolean isLockAwb = chs.get(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE);
                        if (isLockAwb != null) {
                            cameraInfo.awbLockAvailable = isLockAwb;
                        }
                    }
                }

                // The three maximum metering-region counts for exposure, focus and white balance
                // are copied as plain int values, one key each, with no label mapping.
                if (CameraCharacteristics.CONTROL_MAX_REGIONS_AE != null) {
                    int maxRegionsAe = chs.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    cameraInfo.maxRegionsAe = maxRegionsAe;
                }
                if (CameraCharacteristics.CONTROL_MAX_REGIONS_AF != null) {
                    int maxRegionsAf = chs.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    cameraInfo.maxRegionsAf = maxRegionsAf;
                }
                if (CameraCharacteristics.CONTROL_MAX_REGIONS_AWB != null) {
                    int maxRegionsAwb = chs.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    cameraInfo.maxRegionsAwb = maxRegionsAwb;
                }

                // The post-RAW sensitivity boost range is read only on API level 24 (N) and above.
                // It is stored as Range text in the same "[lower, upper]" form as the exposure
                // compensation range.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (CameraCharacteristics.CONTROL_POST_RAW_SENSITIVITY_BOOST_RANGE != null) {
                        Range<Integer> postRawSensitivityBoost = chs.get(CameraCharacteristics.CONTROL_POST_RAW_SENSITIVITY_BOOST_RANGE);
                        if (postRawSensitivityBoost != null) {
                            cameraInfo.postRawSensitivityBoostRange = postRawSensitivityBoost.toString();
                        }
                    }
                }

                // The depth-exclusive flag is read only from API level 23 (M). It is stored only
                // when the device reports a value for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.DEPTH_DEPTH_IS_EXCLUSIVE != null) {
                        Boolean isDepthExclusive = chs.get(CameraCharacteristics.DEPTH_DEPTH_IS_EXCLUSIVE);
                        if (isDepthExclusive != null) {
                            cameraInfo.depthIsExclusive = isDepthExclusive;
                        }
                    }
                }

                if (CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES != null) {
                    // Target frame-rate ranges are put into the JSONArray as Range objects
                    // themselves, not as toString text like the other ranges. How they appear in
                    // the output therefore depends on how JSONArray serializes a non-JSON object.
                    Range<Integer>[] fpsRanges = chs.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                    if (fpsRanges != null && fpsRanges.length != 0) {
                        JSONArray array = new JSONArray();
                        for (Range<Integer> r : fpsRanges) {
                            array.put(r);
                        }
                        cameraInfo.targetFpsRanges = array;
                    }
                }

                // Distortion correction modes are read only on API level 28 (P) and above, and are
                // labelled FAST, HIGH_QUALITY or OFF.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES != null) {
                        int[] distortionCorrections = chs.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES);
                        if (distortionCorrections != null && distortionCorrections.length != 0) {
                            JSONArray array = new JSONArray();
                            for (int i : distortionCorrections) {
                                array.put(distortionModeName(i));
                            }
                            cameraInfo.distortionCorrectionModes = array;
                        }
                    }
                }

                if (CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES != null) {
                    // Edge enhancement modes use qualityModeName. It is the only mapper here that
                    // also names ZERO_SHUTTER_LAG for edge modes.
                    int[] edgeModes = chs.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES);
                    if (edgeModes != null && edgeModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : edgeModes) {
                            array.put(qualityModeName(i));
                        }
                        cameraInfo.edgeModes = array;
                    }
                }

                if (CameraCharacteristics.FLASH_INFO_AVAILABLE != null) {
                    // The flash flag is stored only when present. A camera without the key leaves
                    // flashAvailable unassigned rather than false.
                    Boolean isFlash = chs.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (isFlash != null) {
                        cameraInfo.flashAvailable = isFlash;
                    }
                }

                if (CameraCharacteristics.HOT_PIXEL_AVAILABLE_HOT_PIXEL_MODES != null) {
                    // Hot pixel correction modes are labelled one by one through hotPixelModeName,
                    // with the same empty-array rule as the other mode lists.
                    int[] pixelModes = chs.get(CameraCharacteristics.HOT_PIXEL_AVAILABLE_HOT_PIXEL_MODES);
                    if (pixelModes != null && pixelModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : pixelModes) {
                            array.put(hotPixelModeName(i));
                        }
                        cameraInfo.hotPixelModes = array;
                    }
                }

                if (CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL != null) {
                    // This is the second read of the hardware level key. It fills
                    // infoSupportedHardwareLevel through the same null-tolerant mapper used at the
                    // top of the loop.
                    Integer hardwareLevel = chs.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    cameraInfo.infoSupportedHardwareLevel = hardwareLevelName(hardwareLevel);
                }

                // The camera version string is read only on API level 28 (P) and above. It is
                // stored as returned with no null check, so a device without it leaves a null in
                // infoVersion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (CameraCharacteristics.INFO_VERSION != null) {
                        String cameraVersion = chs.get(CameraCharacteristics.INFO_VERSION);
                        cameraInfo.infoVersion = cameraVersion;
                    }
                }

                if (CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES != null) {
                    // Unlike the other list keys, thumbnail sizes always produce an array once the
                    // key constant is non-null. The array is simply empty when the device returns
                    // null or no sizes.
                    Size[] sizes = chs.get(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES);
                    JSONArray array = new JSONArray();
                    if (!(sizes == null || sizes.length == 0)) {
                        for (Size s : sizes) {
                            // Size.toString gives width, an "x", then height. A 320 by 240
                            // thumbnail is stored as "320x240".
                            array.put(s.toString());
                        }
                    }
                    cameraInfo.thumbnailSizes = array;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Lens distortion coefficients are read only on API level 28 (P) and above.
                    // The float array is passed to the JSONArray array constructor, which copies
                    // each element in order.
                    if (CameraCharacteristics.LENS_DISTORTION != null) {
                        float[] distortions = chs.get(CameraCharacteristics.LENS_DISTORTION);
                        if (distortions != null && distortions.length != 0) {
                            cameraInfo.lensDistortion = new JSONArray(distortions);
                        }
                    }
                }

                if (CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES != null) {
                    // Available apertures are copied as numbers, not labels. A single-aperture
                    // lens reporting 1.8 gives [1.8].
                    float[] apertures = chs.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                    if (apertures != null && apertures.length != 0) {
                        cameraInfo.apertures = new JSONArray(apertures);
                    }
                }

                if (CameraCharacteristics.LENS_INFO_AVAILABLE_FILTER_DENSITIES != null) {
                    // Neutral density filter values are copied the same way. The field stays
                    // unassigned when the device reports none.
                    float[] filterDensities = chs.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FILTER_DENSITIES);
                    if (filterDensities != null && filterDensities.length != 0) {
                        cameraInfo.filterDensities = new JSONArray(filterDensities);
                    }
                }

                if (CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS != null) {
                    // Focal lengths are copied as raw floats in the order the device lists them,
                    // for example [4.38] for a single fixed lens.
                    float[] focalLengths = chs.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                    if (focalLengths != null && focalLengths.length != 0) {
                        cameraInfo.focalLengths = new JSONArray(focalLengths);
                    }
                }

                if (CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION != null) {
                    // Optical stabilization values go through modeFlagName, so they are labelled
                    // by comparison with the video stabilization ON and OFF constants.
                    int[] lensOptStab = chs.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
                    if (lensOptStab != null && lensOptStab.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : lensOptStab) {
                            array.put(modeFlagName(i));
                        }
                        cameraInfo.opticalStabilizationModes = array;
                    }
                }

                if (CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION != null) {
                    // The focus calibration value is passed on as a nullable Integer.
                    // focusCalibrationName returns "RISK" for null rather than throwing.
                    Integer inFocusDisCalib = chs.get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION);
                    cameraInfo.focusDistanceCalibration = focusCalibrationName(inFocusDisCalib);
                }

                // This inner try catches Exception for the three reads inside it. A failure there
                // skips the rest of the block but not the camera, so later keys are still read and
                // the camera is still added. For example, if the minimum focus distance read
                // throws, the intrinsic calibration is never read for that camera.
                try {
                    if (CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE != null) {
                        Float inHypFocDis = chs.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
                        if (inHypFocDis != null) {
                            cameraInfo.hyperfocalDistance = inHypFocDis;
                        }
                    }
                    if (CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE != null) {
                        // The returned Float is converted with floatValue directly, with no
                        // separate null test. Any exception from that call lands in the inner
                        // catch just below.
                        cameraInfo.minimumFocusDistance = chs.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
                    }

                    // The intrinsic calibration array is read only from API level 23 (M). It is
                    // copied as raw floats into a JSONArray.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (CameraCharacteristics.LENS_INTRINSIC_CALIBRATION != null) {
                            float[] linsIntriCalib = chs.get(CameraCharacteristics.LENS_INTRINSIC_CALIBRATION);
                            if (linsIntriCalib != null && linsIntriCalib.length != 0) {
                                cameraInfo.intrinsicCalibration = new JSONArray(linsIntriCalib);
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // The pose reference is read only on API level 28 (P) and above. poseReferenceName
                // maps a null value to "RISK".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (CameraCharacteristics.LENS_POSE_REFERENCE != null) {
                        Integer lensPoseRef = chs.get(CameraCharacteristics.LENS_POSE_REFERENCE);
                        cameraInfo.poseReference = poseReferenceName(lensPoseRef);
                    }
                }

                // Pose rotation and the translation below it are read only from API level 23 (M).
                // Each is copied as raw floats, unlabelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.LENS_POSE_ROTATION != null) {
                        float[] lensRotation =chs.get(CameraCharacteristics.LENS_POSE_ROTATION);
                        if (lensRotation != null && lensRotation.length != 0) {
                            cameraInfo.poseRotation = new JSONArray(lensRotation);
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.LENS_POSE_TRANSLATION != null) {
                        float[] lensTranslations = chs.get(CameraCharacteristics.LENS_POSE_TRANSLATION);
                        if (lensTranslations != null && lensTranslations.length != 0) {
                            cameraInfo.poseTranslation = new JSONArray(lensTranslations);
                        }
                    }
                }

                // The multi-camera sensor sync type is read only on API level 28 (P) and above.
                // nSyncTypeName accepts null and then returns "RISK".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (CameraCharacteristics.LOGICAL_MULTI_CAMERA_SENSOR_SYNC_TYPE != null) {
                        Integer logicalSyncType = chs.get(CameraCharacteristics.LOGICAL_MULTI_CAMERA_SENSOR_SYNC_TYPE);
                        cameraInfo.logicalSyncType = nSyncTypeName(logicalSyncType);
                    }
                }

                if (CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES != null) {
                    // Noise reduction modes are labelled by noiseReductionModeName, which knows
                    // five names including MINIMAL and ZERO_SHUTTER_LAG.
                    int[] noiseRedoModes = chs.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES);
                    if (noiseRedoModes != null && noiseRedoModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : noiseRedoModes) {
                            array.put(noiseReductionModeName(i));
                        }
                        cameraInfo.noiseReductionModes = array;
                    }
                }

                // The reprocessing capture stall count is read only from API level 23 (M). It is
                // stored as a plain number when present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.REPROCESS_MAX_CAPTURE_STALL != null) {
                        Integer maxCaptureStall = chs.get(CameraCharacteristics.REPROCESS_MAX_CAPTURE_STALL);
                        if (maxCaptureStall != null) {
                            cameraInfo.maxCaptureStall = maxCaptureStall;
                        }
                    }
                }

                if (CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES != null) {
                    // Each capability constant becomes its short name. For example, a camera
                    // reporting BACKWARD_COMPATIBLE and RAW gives ["BACKWARD_COMPATIBLE", "RAW"].
                    int[] availableCapabilities = chs.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (availableCapabilities != null && availableCapabilities.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : availableCapabilities) {
                            array.put(capabilityName(i));
                        }
                        cameraInfo.capabilities = array;
                    }
                }

                // The maximum number of input streams is read only on API level 23 (M) and above,
                // and only stored when present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.REQUEST_MAX_NUM_INPUT_STREAMS != null) {
                        Integer maxInputStreams = chs.get(CameraCharacteristics.REQUEST_MAX_NUM_INPUT_STREAMS);
                        if (maxInputStreams != null) {
                            cameraInfo.maxInputStreams = maxInputStreams;
                        }
                    }
                }

                // The three output stream limits (processed, processed stalling and raw) follow,
                // each copied as a plain number only when the device reports it.
                if (CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC != null) {
                    Integer maxOutProc = chs.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC);
                    if (maxOutProc != null) {
                        cameraInfo.maxOutputProc = maxOutProc;
                    }
                }

                if (CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC_STALLING != null) {
                    Integer maxOutProcStall = chs.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC_STALLING);
                    if (maxOutProcStall != null) {
                        cameraInfo.maxOutputProcStalling = maxOutProcStall;
                    }
                }

                if (CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_RAW != null) {
                    Integer maxOutRaw = chs.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_RAW);
                    if (maxOutRaw != null) {
                        cameraInfo.maxOutputRaw = maxOutRaw;
                    }
                }

                // The partial result count is copied as reported. It is left unassigned when the
                // key is absent.
                if (CameraCharacteristics.REQUEST_PARTIAL_RESULT_COUNT != null) {
                    Integer partialResults = chs.get(CameraCharacteristics.REQUEST_PARTIAL_RESULT_COUNT);
                    if (partialResults != null) {
                        cameraInfo.partialResultCount = partialResults;
                    }
                }

                if (CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH != null) {
                    // The pipeline depth comes back as a Byte. It is assigned as is, so how the
                    // value is stored depends on the model field's type.
                    Byte maxDepth = chs.get(CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH);
                    if (maxDepth != null) {
                        cameraInfo.pipelineMaxDepth = maxDepth;
                    }
                }

                if (CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM != null) {
                    // The maximum digital zoom factor is copied as a Float when present, with no
                    // rounding.
                    Float maxDigitalZoom = chs.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    if (maxDigitalZoom != null) {
                        cameraInfo.maxDigitalZoom = maxDigitalZoom;
                    }
                }

                if (CameraCharacteristics.SCALER_CROPPING_TYPE != null) {
                    // The cropping type is labelled CENTER_ONLY or FREEFORM. It is checked for
                    // null first because croppingTypeName takes a primitive int, and unboxing null
                    // would throw.
                    Integer cropping = chs.get(CameraCharacteristics.SCALER_CROPPING_TYPE);
                    if (cropping != null) {
                        cameraInfo.croppingType = croppingTypeName(cropping);
                    }
                }

                if (CameraCharacteristics.SENSOR_AVAILABLE_TEST_PATTERN_MODES != null) {
                    // Sensor test pattern modes are labelled one by one. OFF appears as "OFF" like
                    // any other mode.
                    int[] availableTestPatterns = chs.get(CameraCharacteristics.SENSOR_AVAILABLE_TEST_PATTERN_MODES);
                    if (availableTestPatterns != null && availableTestPatterns.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : availableTestPatterns) {
                            array.put(testPatternName(i));
                        }
                        cameraInfo.testPatternModes = array;
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT != null) {
                    // The colour filter arrangement is null-checked before the int mapper is
                    // called, for the same unboxing reason as the cropping type.
                    Integer colorFilterArrangement = chs.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
                    if (colorFilterArrangement != null) {
                        cameraInfo.colorFilterArrangement = colorFilterName(colorFilterArrangement);
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE != null) {
                    // The exposure time range is a Range of Long, so its text form holds two long
                    // values in the "[lower, upper]" form. For example, a range of 10000 to
                    // 500000000 becomes "[10000, 500000000]".
                    Range<Long> exposureTimeRange = chs.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                    if (exposureTimeRange != null) {
                        cameraInfo.exposureTimeRange = exposureTimeRange.toString();
                    }
                }

                // The lens-shading-applied flag is read only from API level 23 (M). It is stored
                // only when present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.SENSOR_INFO_LENS_SHADING_APPLIED != null) {
                        Boolean lensShadingApplied = chs.get(CameraCharacteristics.SENSOR_INFO_LENS_SHADING_APPLIED);
                        if (lensShadingApplied != null) {
                            cameraInfo.lensShadingApplied = lensShadingApplied;
                        }
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION != null) {
                    // The maximum frame duration is copied as a Long value when the device reports
                    // one.
                    Long maxFrameDuration = chs.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);
                    if (maxFrameDuration != null) {
                        cameraInfo.maxFrameDuration = maxFrameDuration;
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE != null) {
                    // The sensitivity range becomes text the same way. A range of 100 to 1600 is
                    // stored as "[100, 1600]".
                    Range<Integer> sensitivityRange = chs.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                    if (sensitivityRange != null) {
                        cameraInfo.sensitivityRange = sensitivityRange.toString();
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE != null) {
                    // The timestamp source is labelled REALTIME or UNKNOWN. It is null-checked
                    // first because timestampSourceName takes an int.
                    Integer timestampSource = chs.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE);
                    if (timestampSource != null) {
                        cameraInfo.timestampSource = timestampSourceName(timestampSource);
                    }
                }

                if (CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL != null) {
                    // The white level and the maximum analog sensitivity below are plain integers
                    // copied only when present.
                    Integer whiteLevel = chs.get(CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL);
                    if (whiteLevel != null) {
                        cameraInfo.whiteLevel = whiteLevel;
                    }
                }

                if (CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY != null) {
                    Integer maxAnalogSensi = chs.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY);
                    if (maxAnalogSensi != null) {
                        cameraInfo.maxAnalogSensitivity = maxAnalogSensi;
                    }
                }

                if (CameraCharacteristics.SENSOR_ORIENTATION != null) {
                    // The sensor orientation is copied as the raw integer the device gives, with
                    // no mapping to a label.
                    Integer orientation = chs.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    if (orientation != null) {
                        cameraInfo.sensorOrientation = orientation;
                    }
                }

                if (CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1 != null) {
                    // Only the first reference illuminant key is read. illuminantName labels it,
                    // for example "D65".
                    Integer refLight1 = chs.get(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1);
                    if (refLight1 != null) {
                        cameraInfo.referenceIlluminant1 = illuminantName(refLight1);
                    }
                }

                // Shading modes are read only from API level 23 (M). They are labelled with
                // aberrationModeName, so their labels are the same names used for aberration
                // modes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.SHADING_AVAILABLE_MODES != null) {
                        int[] shadingModes = chs.get(CameraCharacteristics.SHADING_AVAILABLE_MODES);
                        if (shadingModes != null && shadingModes.length != 0) {
                            JSONArray array = new JSONArray();
                            for (int i : shadingModes) {
                                array.put(aberrationModeName(i));
                            }
                            cameraInfo.shadingModes = array;
                        }
                    }
                }

                if (CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES != null) {
                    // Face detection modes are labelled FULL, SIMPLE or OFF through
                    // faceDetectModeName.
                    int[] faceDetectModes = chs.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
                    if (faceDetectModes != null && faceDetectModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : faceDetectModes) {
                            array.put(faceDetectModeName(i));
                        }
                        cameraInfo.faceDetectModes = array;
                    }
                }

                // Lens shading map modes are read only from API level 23 (M). They go through
                // modeFlagName and so come out as ON, OFF or the fallback label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CameraCharacteristics.STATISTICS_INFO_AVAILABLE_LENS_SHADING_MAP_MODES != null) {
                        int[] shadingMapModes = chs.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_LENS_SHADING_MAP_MODES);
                        if (shadingMapModes != null && shadingMapModes.length != 0) {
                            JSONArray array = new JSONArray();
                            for (int i : shadingMapModes) {
                                array.put(modeFlagName(i));
                            }
                            cameraInfo.lensShadingMapModes = array;
                        }
                    }
                }

                // OIS data modes are read only on API level 28 (P) and above, and also go through
                // modeFlagName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (CameraCharacteristics.STATISTICS_INFO_AVAILABLE_OIS_DATA_MODES != null) {
                        int[] oisDataModes = chs.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_OIS_DATA_MODES);
                        if (oisDataModes != null && oisDataModes.length != 0) {
                            JSONArray array = new JSONArray();
                            for (int i : oisDataModes) {
                                array.put(modeFlagName(i));
                            }
                            cameraInfo.oisDataModes = array;
                        }
                    }
                }

                if (CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT != null) {
                    // The maximum face count is copied as reported. It is typically 0 when the
                    // camera reports no face detection support.
                    Integer maxFaceCount = chs.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
                    if (maxFaceCount != null) {
                        cameraInfo.maxFaceCount = maxFaceCount;
                    }
                }

                if (CameraCharacteristics.SYNC_MAX_LATENCY != null) {
                    // The sync latency is labelled by syncLatencyName. Both of its
                    // non-frame-control outcomes contain the text "RISK".
                    Integer maxLatency = chs.get(CameraCharacteristics.SYNC_MAX_LATENCY);
                    if (maxLatency != null) {
                        cameraInfo.syncMaxLatency = syncLatencyName(maxLatency);
                    }
                }

                if (CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES != null) {
                    // Tonemap modes are labelled by tonemapModeName. A camera offering FAST and
                    // HIGH_QUALITY gives ["FAST", "HIGH_QUALITY"].
                    int[] toneMapModes = chs.get(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES);
                    if (toneMapModes != null && toneMapModes.length != 0) {
                        JSONArray array = new JSONArray();
                        for (int i : toneMapModes) {
                            array.put(tonemapModeName(i));
                        }
                        cameraInfo.toneMapModes = array;
                    }
                }

                if (CameraCharacteristics.TONEMAP_MAX_CURVE_POINTS != null) {
                    // The maximum tonemap curve point count is copied as reported, only when
                    // present.
                    Integer maxCurvePoint = chs.get(CameraCharacteristics.TONEMAP_MAX_CURVE_POINTS);
                    if (maxCurvePoint != null) {
                        cameraInfo.maxCurvePoints = maxCurvePoint;
                    }
                }

                // Adds this camera's model, converted by its own toJson, to the result. Entries
                // keep the order of the camera ids.
                ret.put(cameraInfo.toJson());
            }
            // Reached only after every camera has been added without an uncaught throw. An empty
            // id list also reaches here and returns an empty array.
            return ret;
        } catch (Throwable e) {
            // Every failure outside the inner try ends here. Callers get null, not a partial
            // array, even if some cameras had been read fully.
            return null;
        }

    }

    // 以下方法把相机常量映射为名称，未知值返回 "RISK-" 加原值。
    private static String pixelFormatName(int f) {
        // PixelFormat and ImageFormat constants are compile-time ints, so they can share one
        // switch. For example, ImageFormat.NV21 becomes "NV21" and PixelFormat.RGB_565 becomes
        // "RGB_565".
        switch (f) {
            case PixelFormat.RGB_565:
                return "RGB_565";
            case ImageFormat.NV16:
                return "NV16";
            case ImageFormat.YUY2:
                return "YUY2";
            case ImageFormat.NV21:
                return "NV21";
            case ImageFormat.JPEG:
                return "JPEG";
            case ImageFormat.YUV_420_888:
                return "YUV_420_888";
            case ImageFormat.YUV_422_888:
                return "YUV_422_888";
            case ImageFormat.YUV_444_888:
                return "YUV_444_888";
            case ImageFormat.FLEX_RGB_888:
                return "FLEX_RGB_888";
            case ImageFormat.FLEX_RGBA_8888:
                return "FLEX_RGBA_8888";
            case ImageFormat.YV12:
                return "YV12";
            case ImageFormat.DEPTH_POINT_CLOUD:
                return "DEPTH_POINT_CLOUD";
            case ImageFormat.RAW_SENSOR:
                return "RAW_SENSOR";
            case ImageFormat.RAW_PRIVATE:
                return "RAW_PRIVATE";
            case ImageFormat.RAW10:
                return "RAW10";
            case ImageFormat.RAW12:
                return "RAW12";
            case ImageFormat.DEPTH16:
                return "DEPTH16";
            case ImageFormat.PRIVATE:
                return "PRIVATE";
            default:
                return "RISK-" + f;
        }
    }

    private static String tonemapModeName(int i) {
        // Gives names to the five tonemap modes this switch knows. For example, the GAMMA_VALUE
        // constant becomes "GAMMA_VALUE".
        switch (i) {
            case CameraCharacteristics.TONEMAP_MODE_CONTRAST_CURVE:
                return "CONTRAST_CURVE";
            case CameraCharacteristics.TONEMAP_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.TONEMAP_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.TONEMAP_MODE_GAMMA_VALUE:
                return "GAMMA_VALUE";
            case CameraCharacteristics.TONEMAP_MODE_PRESET_CURVE:
                return "PRESET_CURVE";
            default:
                return "RISK-" + i;
        }
    }

    private static String syncLatencyName(int maxLatency) {
        // PER_FRAME_CONTROL gets its own name. The UNKNOWN constant becomes a bare "RISK" with no
        // number attached, the same text the Integer-taking mappers return for null. Any other
        // latency value becomes "RISK-" followed by that value, for example "RISK-4".
        switch (maxLatency) {
            case CameraCharacteristics.SYNC_MAX_LATENCY_PER_FRAME_CONTROL:
                return "PER_FRAME_CONTROL";
            case CameraCharacteristics.SYNC_MAX_LATENCY_UNKNOWN:
                return "RISK";
                default:
                    return "RISK-" + maxLatency;
        }
    }

    private static String aberrationModeName(int i) {
        // Used for both the aberration-mode list and the shading-mode list in the scan, so values
        // from both keys are labelled OFF, FAST or HIGH_QUALITY.
        switch (i) {
            case CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            default:
                return "RISK-" + i;
        }
    }

    private static String antibandingModeName(int i) {
        // Covers all four antibanding settings. For example, the 60HZ constant becomes "60HZ" and
        // AUTO becomes "AUTO".
        switch (i) {
            case CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                return "50HZ";
            case CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                return "60HZ";
            case CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                return "AUTO";
            case CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + i;
        }
    }

    private static String aeModeName(int i) {
        // Knows six exposure modes, including ON_EXTERNAL_FLASH. Each label keeps the full part of
        // the name after CONTROL_AE_MODE_.
        switch (i) {
            case CameraCharacteristics.CONTROL_AE_MODE_ON:
                return "ON";
            case CameraCharacteristics.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                return "ON_ALWAYS_FLASH";
            case CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH:
                return "ON_AUTO_FLASH";
            case CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
                return "ON_AUTO_FLASH_REDEYE";
            case CameraCharacteristics.CONTROL_AE_MODE_ON_EXTERNAL_FLASH:
                return "ON_EXTERNAL_FLASH";
            case CameraCharacteristics.CONTROL_AE_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + i;
        }
    }

    private static String afModeName(int i) {
        // Names six autofocus modes. EDOF and the two continuous modes keep their platform
        // spellings.
        switch (i) {
            case CameraCharacteristics.CONTROL_AF_MODE_AUTO:
                return "AUTO";
            case CameraCharacteristics.CONTROL_AF_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.CONTROL_AF_MODE_MACRO:
                return "MACRO";
            case CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return "CONTINUOUS_PICTURE";
            case CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                return "CONTINUOUS_VIDEO";
            case CameraCharacteristics.CONTROL_AF_MODE_EDOF:
                return "EDOF";
            default:
                return "RISK-" + i;
        }
    }

    private static String effectModeName(int i) {
        // Names nine colour effect modes. For example, the SEPIA constant becomes "SEPIA".
        switch (i) {
            case CameraCharacteristics.CONTROL_EFFECT_MODE_AQUA:
                return "AQUA";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_BLACKBOARD:
                return "BLACKBOARD";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_MONO:
                return "MONO";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_NEGATIVE:
                return "NEGATIVE";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_POSTERIZE:
                return "POSTERIZE";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_SEPIA:
                return "SEPIA";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_SOLARIZE:
                return "SOLARIZE";
            case CameraCharacteristics.CONTROL_EFFECT_MODE_WHITEBOARD:
                return "WHITEBOARD";
            default:
                return "RISK-" + i;
        }
    }

    private static String controlModeName(int mode) {
        // USE_SCENE_MODE becomes "MODE_USE_SCENE_MODE", while the other three modes drop the
        // CONTROL_MODE_ prefix entirely.
        switch (mode) {
            case CameraCharacteristics.CONTROL_MODE_AUTO:
                return "AUTO";
            case CameraCharacteristics.CONTROL_MODE_USE_SCENE_MODE:
                return "MODE_USE_SCENE_MODE";
            case CameraCharacteristics.CONTROL_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.CONTROL_MODE_OFF_KEEP_STATE:
                return "OFF_KEEP_STATE";
            default:
                return "RISK-" + mode;
        }
    }

    private static String sceneModeName(int mode) {
        // Names nineteen scene modes, one case per line, including DISABLED, FACE_PRIORITY and
        // HIGH_SPEED_VIDEO.
        switch (mode) {
            case CameraCharacteristics.CONTROL_SCENE_MODE_ACTION: return "ACTION";
            case CameraCharacteristics.CONTROL_SCENE_MODE_BARCODE: return "BARCODE";
            case CameraCharacteristics.CONTROL_SCENE_MODE_BEACH: return "BEACH";
            case CameraCharacteristics.CONTROL_SCENE_MODE_CANDLELIGHT: return "CANDLELIGHT";
            case CameraCharacteristics.CONTROL_SCENE_MODE_NIGHT_PORTRAIT: return "NIGHT_PORTRAIT";
            case CameraCharacteristics.CONTROL_SCENE_MODE_SNOW: return "SNOW";
            case CameraCharacteristics.CONTROL_SCENE_MODE_SUNSET: return "SUNSET";
            case CameraCharacteristics.CONTROL_SCENE_MODE_STEADYPHOTO: return "STEADYPHOTO";
            case CameraCharacteristics.CONTROL_SCENE_MODE_FIREWORKS: return "FIREWORKS";
            case CameraCharacteristics.CONTROL_SCENE_MODE_SPORTS: return "SPORTS";
            case CameraCharacteristics.CONTROL_SCENE_MODE_PARTY: return "PARTY";
            case CameraCharacteristics.CONTROL_SCENE_MODE_HDR: return "HDR";
            case CameraCharacteristics.CONTROL_SCENE_MODE_FACE_PRIORITY: return "FACE_PRIORITY";
            case CameraCharacteristics.CONTROL_SCENE_MODE_LANDSCAPE: return "LANDSCAPE";
            case CameraCharacteristics.CONTROL_SCENE_MODE_PORTRAIT: return "PORTRAIT";
            case CameraCharacteristics.CONTROL_SCENE_MODE_NIGHT: return "NIGHT";
            case CameraCharacteristics.CONTROL_SCENE_MODE_THEATRE: return "THEATRE";
            case CameraCharacteristics.CONTROL_SCENE_MODE_DISABLED: return "DISABLED";
            case CameraCharacteristics.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO: return "HIGH_SPEED_VIDEO";
            default:
                return "RISK-" + mode;
        }
    }

    private static String modeFlagName(int mode) {
        // Shared by four list keys in the scan. Its two cases are the video stabilization ON and
        // OFF constants, so every value from those keys becomes "ON", "OFF" or the fallback label.
        switch (mode) {
            case CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_ON:
                return "ON";
            case CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + mode;
        }
    }

    private static String opticalStabilizationModeName(int mode) {
        switch (mode) {
            case CameraCharacteristics.LENS_OPTICAL_STABILIZATION_MODE_ON:
                return "ON";
            case CameraCharacteristics.LENS_OPTICAL_STABILIZATION_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + mode;
        }
    }

    private static String oisDataModeName(int mode) {
        switch (mode) {
            case CameraCharacteristics.STATISTICS_OIS_DATA_MODE_ON:
                return "ON";
            case CameraCharacteristics.STATISTICS_OIS_DATA_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + mode;
        }
    }

    private static String whiteBalanceModeName(int mode) {
        // TWILIGHT becomes "CONTROL_AWB_MODE_TWILIGHT" with its prefix kept, while the other eight
        // modes, such as CLOUDY_DAYLIGHT, lose the prefix.
        switch (mode) {
            case CameraCharacteristics.CONTROL_AWB_MODE_AUTO:
                return "AUTO";
            case CameraCharacteristics.CONTROL_AWB_MODE_TWILIGHT:
                return "CONTROL_AWB_MODE_TWILIGHT";
            case CameraCharacteristics.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                return "CLOUDY_DAYLIGHT";
            case CameraCharacteristics.CONTROL_AWB_MODE_DAYLIGHT:
                return "DAYLIGHT";
            case CameraCharacteristics.CONTROL_AWB_MODE_FLUORESCENT:
                return "FLUORESCENT";
            case CameraCharacteristics.CONTROL_AWB_MODE_INCANDESCENT:
                return "INCANDESCENT";
            case CameraCharacteristics.CONTROL_AWB_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.CONTROL_AWB_MODE_SHADE:
                return "SHADE";
            case CameraCharacteristics.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                return "WARM_FLUORESCENT";
            default:
                return "RISK-" + mode;
        }
    }

    private static String distortionModeName(int i) {
        // Names the three distortion correction modes: FAST, HIGH_QUALITY and OFF.
        switch (i) {
            case CameraCharacteristics.DISTORTION_CORRECTION_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.DISTORTION_CORRECTION_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.DISTORTION_CORRECTION_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + i;
        }
    }

    private static String shadingModeName(int i) {
        switch (i) {
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + i;
        }
    }

    private static String hotPixelModeName(int i) {
        // Called for the hot pixel mode list. Its three cases yield FAST, HIGH_QUALITY or OFF.
        switch (i) {
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF:
                return "OFF";
            default:
                return "RISK-" + i;
        }
    }

    private static String controlFlagName(int i) {
        switch (i) {
            case CameraCharacteristics.STATISTICS_LENS_SHADING_MAP_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.STATISTICS_LENS_SHADING_MAP_MODE_ON:
                return "ON";
            default:
                return "RISK-" + i;
        }
    }

    private static String noiseReductionModeName(int i) {
        // Called for the noise reduction list. Besides FAST, HIGH_QUALITY and OFF, it names
        // MINIMAL and ZERO_SHUTTER_LAG.
        switch (i) {
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.COLOR_CORRECTION_ABERRATION_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.NOISE_REDUCTION_MODE_MINIMAL:
                return "MINIMAL";
            case CameraCharacteristics.NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG:
                return "ZERO_SHUTTER_LAG";
            default:
                return "RISK-" + i;
        }
    }

    private static String capabilityName(int i) {
        // Names thirteen capability constants. For example, MANUAL_SENSOR becomes "MANUAL_SENSOR"
        // and LOGICAL_MULTI_CAMERA becomes "LOGICAL_MULTI_CAMERA".
        switch (i) {
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE:
                return "BACKWARD_COMPATIBLE";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BURST_CAPTURE:
                return "BURST_CAPTURE";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO:
                return "CONSTRAINED_HIGH_SPEED_VIDEO";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT:
                return "DEPTH_OUTPUT";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA:
                return "LOGICAL_MULTI_CAMERA";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING:
                return "MANUAL_POST_PROCESSING";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR:
                return "MANUAL_SENSOR";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME:
                return "MONOCHROME";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MOTION_TRACKING:
                return "MOTION_TRACKING";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING:
                return "PRIVATE_REPROCESSING";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_RAW:
                return "RAW";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_READ_SENSOR_SETTINGS:
                return "READ_SENSOR_SETTINGS";
            case CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_YUV_REPROCESSING:
                return "YUV_REPROCESSING";
            default:
                return "RISK-" + i;
        }
    }

    private static String croppingTypeName(int cropping) {
        // Only two cropping types are named here, CENTER_ONLY and FREEFORM.
        switch (cropping) {
            case CameraCharacteristics.SCALER_CROPPING_TYPE_CENTER_ONLY:
                return "CENTER_ONLY";
            case CameraCharacteristics.SCALER_CROPPING_TYPE_FREEFORM:
                return "FREEFORM";
            default:
                return "RISK-" + cropping;
        }
    }

    private static String testPatternName(int i) {
        // Names six test pattern modes. For example, the PN9 constant becomes "PN9" and CUSTOM1
        // becomes "CUSTOM1".
        switch (i) {
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_COLOR_BARS_FADE_TO_GRAY:
                return "COLOR_BARS_FADE_TO_GRAY";
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_COLOR_BARS:
                return "COLOR_BARS";
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_CUSTOM1:
                return "CUSTOM1";
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_SOLID_COLOR:
                return "SOLID_COLOR";
            case CameraCharacteristics.SENSOR_TEST_PATTERN_MODE_PN9:
                return "PN9";
            default:
                return "RISK-" + i;
        }
    }

    private static String colorFilterName(int i) {
        // Names the five colour filter layouts. For example, RGGB becomes "RGGB", and a non-Bayer
        // RGB sensor becomes "RGB".
        switch (i) {
            case CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_BGGR:
                return "BGGR";
            case CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_GBRG:
                return "GBRG";
            case CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_GRBG:
                return "GRBG";
            case CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB:
                return "RGGB";
            case CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGB:
                return "RGB";
            default:
                return "RISK-" + i;
        }
    }

    private static String timestampSourceName(int timestampSource) {
        // REALTIME and UNKNOWN each get a name. Unlike syncLatencyName, UNKNOWN here is a normal
        // label, not "RISK".
        switch (timestampSource) {
            case CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME:
                return "REALTIME";
            case CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_UNKNOWN:
                return "UNKNOWN";
                default:
                    return "RISK-" + timestampSource;
        }
    }

    private static String illuminantName(int value) {
        // Used only for the first reference illuminant. Names nineteen light sources, from the
        // standard daylight values D50 to D75 to TUNGSTEN.
        switch (value) {
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_CLOUDY_WEATHER:
                return "CLOUDY_WEATHER";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_COOL_WHITE_FLUORESCENT:
                return "COOL_WHITE_FLUORESCENT";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_DAY_WHITE_FLUORESCENT:
                return "DAY_WHITE_FLUORESCENT";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_DAYLIGHT:
                return "DAYLIGHT";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_DAYLIGHT_FLUORESCENT:
                return "DAYLIGHT_FLUORESCENT";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_D50:
                return "D50";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_D55:
                return "D55";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_D65:
                return "D65";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_D75:
                return "D75";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_FINE_WEATHER:
                return "FINE_WEATHER";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_FLASH:
                return "FLASH";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_FLUORESCENT:
                return "FLUORESCENT";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_ISO_STUDIO_TUNGSTEN:
                return "ISO_STUDIO_TUNGSTEN";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_SHADE:
                return "SHADE";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_STANDARD_A:
                return "STANDARD_A";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_STANDARD_B:
                return "STANDARD_B";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_STANDARD_C:
                return "STANDARD_C";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_TUNGSTEN:
                return "TUNGSTEN";
            case CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1_WHITE_FLUORESCENT:
                return "WHITE_FLUORESCENT";
            default:
                return "RISK-" + value;
        }
    }

    private static String qualityModeName(int mode) {
        // Used for the edge mode list. Names FAST, HIGH_QUALITY, OFF and ZERO_SHUTTER_LAG.
        switch (mode) {
            case CameraCharacteristics.EDGE_MODE_FAST:
                return "FAST";
            case CameraCharacteristics.EDGE_MODE_HIGH_QUALITY:
                return "HIGH_QUALITY";
            case CameraCharacteristics.EDGE_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.EDGE_MODE_ZERO_SHUTTER_LAG:
                return "ZERO_SHUTTER_LAG";
            default:
                return "RISK-" + mode;
        }
    }

    private static String hardwareLevelName(Integer level) {
        // The null check must come before the switch, because switching on a null Integer throws
        // NullPointerException on unboxing. For example, a LEVEL_3 camera yields "LEVEL_3".
        if (level == null) {
            return "RISK";
        }
        switch (level) {
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                return "LEGACY";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                return "EXTERNAL";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                return "FULL";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                return "LIMITED";
            case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                return "LEVEL_3";
            default:
                return "RISK-" + level;
        }
    }

    private static String focusCalibrationName(Integer inFocusDisCalib) {
        // Takes the Integer straight from get, so null becomes "RISK". UNCALIBRATED, APPROXIMATE
        // and CALIBRATED are named.
        if (inFocusDisCalib == null) {
            return "RISK";
        }
        switch (inFocusDisCalib) {
            case CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_UNCALIBRATED:
                return "UNCALIBRATED";
            case CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE:
                return "APPROXIMATE";
            case CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_CALIBRATED:
                return "CALIBRATED";
            default:
                return "RISK-" + inFocusDisCalib;
        }
    }

    private static String poseReferenceName(Integer lensPoseRef) {
        // Null is turned into "RISK" before unboxing. PRIMARY_CAMERA and GYROSCOPE are the two
        // named references.
        if (lensPoseRef == null) {
            return "RISK";
        }
        switch (lensPoseRef) {
            case CameraCharacteristics.LENS_POSE_REFERENCE_PRIMARY_CAMERA:
                return "PRIMARY_CAMERA";
            case CameraCharacteristics.LENS_POSE_REFERENCE_GYROSCOPE:
                return "GYROSCOPE";
            default:
                return "RISK-" + lensPoseRef;
        }
    }

    private static String nSyncTypeName(Integer logicalSyncType) {
        // Null is turned into "RISK" before the switch. APPROXIMATE and CALIBRATED are the two
        // named sync types.
        if (logicalSyncType == null) {
            return "RISK";
        }
        switch (logicalSyncType) {
            case CameraCharacteristics.LOGICAL_MULTI_CAMERA_SENSOR_SYNC_TYPE_APPROXIMATE:
                return "APPROXIMATE";
            case CameraCharacteristics.LOGICAL_MULTI_CAMERA_SENSOR_SYNC_TYPE_CALIBRATED:
                return "CALIBRATED";
            default:
                return "RISK-" + logicalSyncType;
        }
    }

    private static String faceDetectModeName(int i) {
        // Covers the three face detection modes. A camera that reports only OFF yields a single
        // "OFF" label.
        switch (i) {
            case CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_FULL:
                return "FULL";
            case CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_OFF:
                return "OFF";
            case CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_SIMPLE:
                return "SIMPLE";
            default:
                return "RISK-" + i;
        }
    }

    private static String lensFacingName(Integer lensFacing) {
        // Null is turned into "RISK" before the switch. BACK, FRONT and EXTERNAL are the three
        // named facings.
        if (lensFacing == null) {
            return "RISK";
        }
        switch (lensFacing) {
            case CameraCharacteristics.LENS_FACING_BACK:
                return "BACK";
            case CameraCharacteristics.LENS_FACING_EXTERNAL:
                return "EXTERNAL";
            case CameraCharacteristics.LENS_FACING_FRONT:
                return "FRONT";
            default:
                return "RISK-" + lensFacing;
        }
    }
}
