/*
 * Carries one camera's characteristics as public fields: strings for single named values,
 * JSONArrays for lists and Object for scalars and ranges. toJson builds a JSONObject from those
 * fields by reflection. Because of this, adding a public field puts it into the JSON with no other
 * change, while a field that is not public never appears.
 */
package com.kuaishou.weapon.sensor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What CameraInfoCollector reads from one camera's characteristics.
 */
public final class CameraInfoModel {
    /**
     * The class has no instances; it only holds the nested CameraInfo.
     */
    private CameraInfoModel() {
    }

    /**
     * One camera: each field stays null when the camera does not report it, and toJson leaves
     * such fields out.
     */
    public static final class CameraInfo {
        public String lensFacing;
        public String hardwareLevel;
        /**
         * The JSONArray fields are passed to JSONObject.put as they are, so they appear as nested
         * JSON arrays.
         */
        public JSONArray outputFormats;
        public JSONArray aberrationModes;
        public JSONArray antibandingModes;
        public JSONArray aeModes;
        /**
         * A field typed Object keeps whatever value the collector stored, and its JSON form
         * follows its runtime type, for example a number or a string.
         */
        public Object aeCompensationRange;
        public Object aeCompensationStep;
        public Object aeLockAvailable;
        public JSONArray afModes;
        public JSONArray effects;
        public JSONArray controlModes;
        public JSONArray sceneModes;
        public JSONArray videoStabilizationModes;
        public JSONArray awbModes;
        public Object awbLockAvailable;
        public Object maxRegionsAe;
        public Object maxRegionsAf;
        public Object maxRegionsAwb;
        public Object postRawSensitivityBoostRange;
        public Object depthIsExclusive;
        public JSONArray targetFpsRanges;
        public JSONArray distortionCorrectionModes;
        public JSONArray edgeModes;
        public Object flashAvailable;
        public JSONArray hotPixelModes;
        public String infoSupportedHardwareLevel;
        public Object infoVersion;
        public JSONArray thumbnailSizes;
        public JSONArray lensDistortion;
        public JSONArray apertures;
        public JSONArray filterDensities;
        public JSONArray focalLengths;
        public JSONArray opticalStabilizationModes;
        public String focusDistanceCalibration;
        public Object hyperfocalDistance;
        public Object minimumFocusDistance;
        public JSONArray intrinsicCalibration;
        public String poseReference;
        public JSONArray poseRotation;
        public JSONArray poseTranslation;
        public String logicalSyncType;
        public JSONArray noiseReductionModes;
        public Object maxCaptureStall;
        public JSONArray capabilities;
        public Object maxInputStreams;
        public Object maxOutputProc;
        public Object maxOutputProcStalling;
        public Object maxOutputRaw;
        public Object partialResultCount;
        public Object pipelineMaxDepth;
        public Object maxDigitalZoom;
        public String croppingType;
        public JSONArray testPatternModes;
        public String colorFilterArrangement;
        public Object exposureTimeRange;
        public Object lensShadingApplied;
        public Object maxFrameDuration;
        public Object sensitivityRange;
        public String timestampSource;
        public Object whiteLevel;
        public Object maxAnalogSensitivity;
        public Object sensorOrientation;
        public String referenceIlluminant1;
        public JSONArray shadingModes;
        public JSONArray faceDetectModes;
        public JSONArray lensShadingMapModes;
        public JSONArray oisDataModes;
        public Object maxFaceCount;
        public String syncMaxLatency;
        public JSONArray toneMapModes;
        public Object maxCurvePoints;

        /** The reported fields under their names. */
        public JSONObject toJson() throws JSONException, IllegalAccessException {
            JSONObject json = new JSONObject();
            // getFields returns only public fields, and its order is not defined, so the key order
            // in the JSON is not fixed either.
            for (java.lang.reflect.Field field : CameraInfo.class.getFields()) {
                Object value = field.get(this);
                // A null field is left out instead of being written as JSON null, so a consumer
                // must treat a missing key as a value the camera does not report.
                if (value != null) {
                    // JSONObject.put throws JSONException for a NaN or infinite number, and that
                    // exception ends toJson.
                    json.put(field.getName(), value);
                }
            }
            return json;
        }
    }
}
