package app.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of the outline traced in CropActivity, in the coordinates of its bitmap.
 */
public class CropPathHolder {
    /**
     * Shared by every CropActivity; updateCropLayout clears it before each new trace.
     */
    public static final List<PointF> points = new ArrayList<>();
}
