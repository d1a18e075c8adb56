package com.ralnetra.engine.graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The canvas 2D API draws paths on its bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasRenderingContext2DImplTest {

    /** The four bytes of pixel (x, y) in a 20 px wide ARGB_8888 buffer (alpha last). */
    private static int[] pixel(byte[] data, int x, int y) {
        int i = (y * 20 + x) * 4;
        return new int[] {data[i] & 0xFF, data[i + 1] & 0xFF, data[i + 2] & 0xFF, data[i + 3] & 0xFF};
    }

    @Test
    public void filledPathSetsItsPixelsOnly() {
        CanvasRenderingContext2DImpl context = new CanvasRenderingContext2DImpl();
        context.initialize("1", 20, 20);
        context.setFillColor(1f, 0f, 0f, 1f);
        context.beginPath();
        context.moveTo(0, 0);
        context.lineTo(10, 0);
        context.lineTo(10, 10);
        context.lineTo(0, 10);
        context.closePath();
        context.fill();

        byte[] data = context.getImageData(0, 0, 20, 20);
        // opaque red: one colour byte is 255 (R first or B first, as the platform copies), green 0
        assertEquals(255, pixel(data, 5, 5)[0] + pixel(data, 5, 5)[2]);
        assertEquals(0, pixel(data, 5, 5)[1]);
        assertEquals(255, pixel(data, 5, 5)[3]);
        assertEquals(0, pixel(data, 15, 15)[3]);
    }

    @Test
    public void path2DFillsAndClearRectErases() {
        CanvasRenderingContext2DImpl context = new CanvasRenderingContext2DImpl();
        context.initialize("1", 20, 20);
        context.setFillColor(0f, 0f, 1f, 1f);
        CanvasPath2DImpl path = new CanvasPath2DImpl();
        path.initialize();
        path.rect(10, 10, 10, 10);
        context.fill(path);
        context.clearRect(15, 15, 5, 5);

        byte[] data = context.getImageData(0, 0, 20, 20);
        assertEquals(255, pixel(data, 12, 12)[3]);
        assertEquals(0, pixel(data, 17, 17)[3]);
        assertEquals(0, pixel(data, 5, 5)[3]);
    }

    @Test
    public void anticlockwiseArcFromAQuarterTurnBackToZeroFillsOnlyThatQuarter() {
        CanvasRenderingContext2DImpl context = new CanvasRenderingContext2DImpl();
        context.initialize("1", 20, 20);
        context.setFillColor(1f, 0f, 0f, 1f);
        context.beginPath();
        context.arc(10, 10, 8, (float) (Math.PI / 2), 0f, true);
        context.fill();
        CanvasRenderingContext2DImpl other = new CanvasRenderingContext2DImpl();
        other.initialize("2", 20, 20);
        other.setFillColor(1f, 0f, 0f, 1f);
        CanvasPath2DImpl path = new CanvasPath2DImpl();
        path.initialize();
        path.arc(10, 10, 8, (float) (Math.PI / 2), 0f, true);
        other.fill(path);

        for (byte[] data : new byte[][] {context.getImageData(0, 0, 20, 20), other.getImageData(0, 0, 20, 20)}) {
            // the bottom-right quarter, between its chord and the arc, is filled; the rest of the circle is not
            assertEquals(255, pixel(data, 14, 14)[3]);
            assertEquals(0, pixel(data, 5, 5)[3]);
        }
    }

    @Test
    public void copyCompositeReplacesWhatIsUnderneath() {
        CanvasRenderingContext2DImpl context = new CanvasRenderingContext2DImpl();
        context.initialize("1", 20, 20);
        context.setFillColor(1f, 0f, 0f, 1f);
        context.fillRect(0, 0, 20, 20);
        context.setGlobalCompositeOperation("copy");
        context.setFillColor(0f, 1f, 0f, 1f);
        context.fillRect(0, 0, 10, 10);

        byte[] data = context.getImageData(0, 0, 20, 20);
        assertEquals(255, pixel(data, 5, 5)[1]);
        assertEquals(0, pixel(data, 5, 5)[0] + pixel(data, 5, 5)[2]);
    }
}
