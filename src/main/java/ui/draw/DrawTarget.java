/*
 * Describes a drawing surface with density, layout direction and a draw context. It also provides
 * static helpers that fill in omitted arguments before drawing. Each helper reads an int mask in
 * which a set bit marks an omitted argument. The helper then substitutes a default (canvas size,
 * origin, alpha 1 or Fill) and forwards to an abstract draw method or a ComposeAdaptersKt
 * function. Both getCenter and getSize derive from getDrawContext.
 */
package ui.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.graphics.drawscope.DrawContext;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.geometry.SizeKt;

import androidx.compose.ui.node.LayoutNodeDrawScope;

import app.ui.ComposeAdaptersKt;

import static app.ui.ComposeAdaptersKt.drawContextSize;
import static app.ui.ComposeAdaptersKt.drawScopeSize;
import static app.ui.ComposeAdaptersKt.offsetX;
import static app.ui.ComposeAdaptersKt.offsetY;
import static app.ui.ComposeAdaptersKt.sizeCenter;
import static app.ui.ComposeAdaptersKt.sizeHeight;
import static app.ui.ComposeAdaptersKt.sizeWidth;

public interface DrawTarget extends Density {
    /**
     * Recomputed from the context size on every call, so it follows any resize of the context.
     */
    default long getCenter() {
        return sizeCenter(drawContextSize(getDrawContext()));
    }

    DrawContext getDrawContext();

    LayoutDirection getLayoutDirection();

    default long getSize() {
        return drawContextSize(getDrawContext());
    }

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawStyle style, ColorFilter filter, int mode);

    void drawBitmap(Path source, Brush brush, float alpha, DrawStyle style, ColorFilter filter, int mode);

    void drawCircle(long color, float radius, long center, float alpha, DrawStyle style, ColorFilter filter, int mode);

    void drawImage(Path source, long color, float alpha, DrawStyle style, ColorFilter filter, int mode);

    void drawPath(ImageBitmap source, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, DrawStyle style, ColorFilter filter, int mode, int quality);

    void drawPoints(long color, long start, long end, float width, int cap, float alpha, ColorFilter filter, int mode);

    void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, ColorFilter filter, int mode);

    /**
     * In this method style comes before alpha, unlike the other draw methods.
     */
    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha, ColorFilter filter, int mode);

    // Each set bit in mask substitutes the default value for one omitted argument.
    static void drawCircleWithDefaults(DrawTarget target, long color, float radius, long center, DrawStyle style, int mask) {
        // Bit value 4 replaces center with getCenter(), and 16 replaces style with Fill. Alpha is
        // fixed at 1 and no color filter is used. For example, mask 20 draws a filled circle at
        // the canvas center.
        long resolvedCenter = (mask & 4) != 0 ? target.getCenter() : center;
        DrawStyle resolvedStyle = (mask & 16) != 0 ? Fill.INSTANCE : style;
        target.drawCircle(color, radius, resolvedCenter, 1.0f, resolvedStyle, null, 3);
    }

    static void drawBrushRectWithDefaults(LayoutNodeDrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        // Bit value 2 resets topLeft to the origin before size is derived, so an omitted size then
        // covers the whole canvas.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        // The default size is the canvas size minus topLeft, so the rectangle reaches the far
        // edges. For example, a 100x80 canvas with topLeft (10,20) gives 90x60.
        ComposeAdaptersKt.drawRect(scope, brush, topLeft, (mask & 4) != 0 ? remainingSize(drawScopeSize(scope.getCanvasDrawScope()), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? Fill.INSTANCE : style, null, 3);
    }

    static void drawPathWithDefaults(DrawTarget target, ImageBitmap source, long size, float alpha, ColorFilter filter, int mask) {
        long dstSize = size;
        Fill fill = Fill.INSTANCE;
        // Only bit value 32 is honoured here. The source and destination offsets are both the
        // origin and the source size equals the destination size, so nothing is scaled.
        if ((mask & 32) != 0) {
            alpha = 1.0f;
        }
        target.drawPath(source, 0L, dstSize, 0L, dstSize, alpha, fill, filter, 3, 1);
    }

    static void drawRectWithDefaults(DrawTarget target, long color, long size, int mask) {
        // Bit value 4 makes the size the full canvas, since the offset here is always the origin.
        // Bit value 64 passes mode 3 instead of 0. Style is always Fill and alpha is always 1.
        target.drawRect(color, 0L, (mask & 4) != 0 ? remainingSize(target.getSize(), 0L) : size, 1.0F, Fill.INSTANCE, null, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void drawPathAtOrigin(LayoutNodeDrawScope scope, ImageBitmap source, ColorFilter filter) {
        Fill fill = Fill.INSTANCE;
        CanvasDrawScope drawState = scope.getCanvasDrawScope();
        // Draws through the scope's CanvasDrawScope at offset 0 with alpha 1, Fill and mode 3.
        ComposeAdaptersKt.drawImage(drawState, source, 0L, 1.0F, fill, filter, 3);
    }

    /**
     * Subtracts the offset from each dimension. An offset beyond the edge yields a negative width
     * or height, which is passed on as is.
     */
    static long remainingSize(long size, long offset) {
        return SizeKt.Size(sizeWidth(size) - offsetX(offset), sizeHeight(size) - offsetY(offset));
    }

    static void drawRoundRectWithDefaults(LayoutNodeDrawScope scope, SolidColor brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        // Uses the same topLeft and size defaults as drawBrushRectWithDefaults, but its style
        // default uses bit value 32, and alpha is always 1.
        ComposeAdaptersKt.drawRoundRect(scope, brush, topLeft, (mask & 4) != 0 ? remainingSize(drawScopeSize(scope.getCanvasDrawScope()), topLeft) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? Fill.INSTANCE : style, null, 3);
    }

    static void drawBitmapWithDefaults(DrawTarget target, Path source, Brush brush, float alpha, DrawStyle style, int mask) {
        // Bit value 4 resets alpha to 1, 8 selects Fill, and 32 passes mode 3 instead of 0. The
        // color filter is always null.
        target.drawBitmap(source, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style, null, (mask & 0x20) != 0 ? 3 : 0);
    }
}
