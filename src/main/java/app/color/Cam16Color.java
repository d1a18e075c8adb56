/*
 * Converts colors between packed ARGB ints and CAM16 appearance values. fromArgb runs the forward
 * model under ViewingConditions.DEFAULT: it passes each channel through i_2.q, multiplies by the
 * matrices i_2.h0 and i_2.N, adapts by rgbD and compresses, then derives hue, lightness J, chroma
 * and the J*, a*, b* coordinates. fromJch fills the same fields directly from J, C and h. toXyz
 * runs the model backwards under caller-given conditions and returns what XyzColor.toArgb makes of
 * the resulting x, y, z.
 */
package app.color;

import android.graphics.Color;

import aegon.chrome.base.i_2;

import xyz.XyzColor;

public class Cam16Color {
    /**
     * aStar and bStar are M* cos h and M* sin h, where M* = ln(1 + 0.0228 M) / 0.0228 and M is
     * colorfulness (43.85965 is 1/0.0228); jStar is 1.7 J / (1 + 0.007 J).
     */
    public final float aStar;
    public final float bStar;
    public final float chroma;
    public final float hue;
    public final float jStar;
    public final float lightness;

    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float linearized = i_2.q(Color.red(argb));
        float linearized2 = i_2.q(Color.green(argb));
        float linearized3 = i_2.q(Color.blue(argb));
        float[][] srgbToXyz = i_2.h0;
        float[] xyz = {
                srgbToXyz[0][0] * linearized + srgbToXyz[0][1] * linearized2 + srgbToXyz[0][2] * linearized3,
                srgbToXyz[1][0] * linearized + srgbToXyz[1][1] * linearized2 + srgbToXyz[1][2] * linearized3,
                linearized * srgbToXyz[2][0] + linearized2 * srgbToXyz[2][1] + linearized3 * srgbToXyz[2][2]};
        float[][] xyzToCam16Rgb = i_2.N;
        float red = xyz[0] * xyzToCam16Rgb[0][0] + xyz[1] * xyzToCam16Rgb[0][1] + xyz[2] * xyzToCam16Rgb[0][2];
        float green = xyz[0] * xyzToCam16Rgb[1][0] + xyz[1] * xyzToCam16Rgb[1][1] + xyz[2] * xyzToCam16Rgb[1][2];
        float blue = xyz[0] * xyzToCam16Rgb[2][0] + xyz[1] * xyzToCam16Rgb[2][1] + xyz[2] * xyzToCam16Rgb[2][2];
        float[] rgbD = viewingConditions.rgbD;
        float redD = rgbD[0] * red;
        float greenD = rgbD[1] * green;
        float blueD = rgbD[2] * blue;
        // Compression is 400 x / (x + 27.13) with x = (|c| FL / 100)^0.42; abs keeps pow defined
        // for negative channels and signum restores the sign, so x = 27.13 gives 200.
        float redAf = (float) Math.pow(Math.abs(redD) * viewingConditions.fl / 100.0d, 0.42d);
        float greenAf = (float) Math.pow(Math.abs(greenD) * viewingConditions.fl / 100.0d, 0.42d);
        float blueAf = (float) Math.pow(Math.abs(blueD) * viewingConditions.fl / 100.0d, 0.42d);
        float redA = Math.signum(redD) * 400.0f * redAf / (redAf + 27.13f);
        float greenA = Math.signum(greenD) * 400.0f * greenAf / (greenAf + 27.13f);
        float blueA = Math.signum(blueD) * 400.0f * blueAf / (blueAf + 27.13f);
        double blueADouble = blueA;
        // Opponent values are a = (11R - 12G + B)/11 and b = (R + G - 2B)/9; below, u = (20R + 20G
        // + 21B)/20 feeds t and A = (40R + 20G + B)/20.
        float redGreen = (float) (greenA * -12.0d + redA * 11.0d + blueADouble) / 11.0f;
        float yellowBlue = (float) (redA + greenA - blueADouble * 2.0d) / 9.0f;
        float greenScaled = greenA * 20.0f;
        float denominator = (21.0f * blueA + (redA * 20.0f + greenScaled)) / 20.0f;
        float achromatic = (redA * 40.0f + greenScaled + blueA) / 20.0f;
        // atan2 gives -180 to 180 degrees, so negatives are moved into [0, 360): -90 becomes 270.
        float degrees = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        if (degrees < 0.0f) {
            degrees += 360.0f;
        } else if (degrees >= 360.0f) {
            degrees -= 360.0f;
        }
        float radians = 3.1415927f * degrees / 180.0f;
        // J = 100 (A nbb / aw)^(c z), which is exactly 100 when A equals aw / nbb.
        float j = (float) Math.pow(achromatic * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0f;
        float lightnessFactor = 4.0f / viewingConditions.c * (float) Math.sqrt(j / 100.0f);
        float brightness = (viewingConditions.aw + 4.0f) * lightnessFactor * viewingConditions.flRoot;
        // t is the eccentricity (cos(h + 2 rad) + 3.8)/4, multiplied by 50000/13, nc, ncb and the
        // opponent magnitude, then divided by u + 0.305; hues under 20.14 degrees enter as h +
        // 360.
        float t = (float) (Math.cos((degrees < 20.14d ? 360.0f + degrees : degrees) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d)
                * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (denominator + 0.305f);
        // alpha = (1.64 - 0.29^n)^0.73 t^0.9 and C = alpha sqrt(J/100); zero opponent values give
        // t = 0 and so C = 0.
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d) * (float) Math.pow(t, 0.9d);
        float chroma = alpha * (float) Math.sqrt(j / 100.0d);
        float colorfulness = chroma * viewingConditions.flRoot;
        float saturation = (float) Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0f)) * 50.0f;
        float mStar = (float) Math.log(0.0228f * colorfulness + 1.0f) * 43.85965f;
        double radiansDouble = radians;
        float aStar = mStar * (float) Math.cos(radiansDouble);
        float bStar = mStar * (float) Math.sin(radiansDouble);
        // jStar is computed inline: J = 50 gives 85 / 1.35, about 62.96.
        return new Cam16Color(degrees, chroma, j, brightness, colorfulness, saturation, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    public int toXyz(ViewingConditions viewingConditions) {
        double lightnessValue;
        float alpha;
        // Zero chroma or zero lightness forces alpha to 0, which avoids a division by sqrt(0) when
        // J is 0 and gives t = 0.
        if (this.chroma != 0.0d && (lightnessValue = this.lightness) != 0.0d) {
            alpha = this.chroma / (float) Math.sqrt(lightnessValue / 100.0d);
        } else {
            alpha = 0.0f;
        }
        // 1.1111 is 1/0.9, undoing t^0.9; below, A = aw (J/100)^(1/(c z)) inverts the lightness
        // formula.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d), 1.1111111111111112d);
        double radians = this.hue * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0d + radians) + 3.8d) * 0.25f;
        float achromatic = viewingConditions.aw * (float) Math.pow(this.lightness / 100.0d, 1.0d / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p2 = achromatic / viewingConditions.nbb;
        float hueSin = (float) Math.sin(radians);
        float hueCos = (float) Math.cos(radians);
        // gamma scales the hue direction so that its cosine and sine parts are a and b; the fixed
        // coefficients over 1403 then recover the three compressed channels from p2, a and b.
        float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hueSin + (11.0f * t * hueCos + p1 * 23.0f));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0f;
        float redA = (288.0f * yellowBlue + (451.0f * redGreen + p2Scaled)) / 1403.0f;
        float greenA = (p2Scaled - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        float blueA = (p2Scaled - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;
        // Inverse compression uses exponent 1/0.42; when |value| exceeds 400 the fraction turns
        // negative and max clamps the base to 0, so pow never gets a negative base.
        float redBase = (float) Math.max(0.0d, Math.abs(redA) * 27.13d / (400.0d - Math.abs(redA)));
        float redC = 100.0f / viewingConditions.fl * Math.signum(redA) * (float) Math.pow(redBase, 2.380952380952381d);
        float greenBase = (float) Math.max(0.0d, Math.abs(greenA) * 27.13d / (400.0d - Math.abs(greenA)));
        float greenC = 100.0f / viewingConditions.fl * Math.signum(greenA) * (float) Math.pow(greenBase, 2.380952380952381d);
        float blueBase = (float) Math.max(0.0d, Math.abs(blueA) * 27.13d / (400.0d - Math.abs(blueA)));
        float blueC = 100.0f / viewingConditions.fl * Math.signum(blueA) * (float) Math.pow(blueBase, 2.380952380952381d);
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD undoes the adaptation applied in fromArgb.
        float redF = redC / rgbD[0];
        float greenF = greenC / rgbD[1];
        float blueF = blueC / rgbD[2];
        float[][] cam16RgbToXyz = i_2.f0;
        float x = cam16RgbToXyz[0][0] * redF + cam16RgbToXyz[0][1] * greenF + cam16RgbToXyz[0][2] * blueF;
        float y = cam16RgbToXyz[1][0] * redF + cam16RgbToXyz[1][1] * greenF + cam16RgbToXyz[1][2] * blueF;
        float z = redF * cam16RgbToXyz[2][0] + greenF * cam16RgbToXyz[2][1] + blueF * cam16RgbToXyz[2][2];
        return XyzColor.toArgb(x, y, z);
    }

    /**
     * Derives the fields from J, C and h under the default conditions with no RGB conversion; at
     * lightness 0 the saturation divides by sqrt(0) and comes out infinite or NaN.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float factor = 4.0f / viewingConditions.c;
        double lightnessRatio = lightness / 100.0d;
        float lightnessFactor = factor * (float) Math.sqrt(lightnessRatio);
        float brightnessBase = (viewingConditions.aw + 4.0f) * lightnessFactor;
        float flRoot = viewingConditions.flRoot;
        float colorfulness = chroma * flRoot;
        float saturation = (float) Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.c / (viewingConditions.aw + 4.0f)) * 50.0f;
        float mStar = (float) Math.log(colorfulness * 0.0228d + 1.0d) * 43.85965f;
        double radians = 3.1415927f * hue / 180.0f;
        float aStar = mStar * (float) Math.cos(radians);
        float bStar = mStar * (float) Math.sin(radians);
        return new Cam16Color(hue, chroma, lightness, brightnessBase * flRoot, colorfulness, saturation, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    /**
     * Stores only hue, chroma, lightness, jStar, aStar and bStar; brightness, colorfulness and
     * saturation are dropped.
     */
    public Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }
}
