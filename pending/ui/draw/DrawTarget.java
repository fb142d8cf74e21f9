package ui.draw;

import N0.k_2;

import V1.m_2;

import b0.I_2;
import b0.P_2;
import b0.i_2;
import b0.l_2;
import b0.p_2;

import ui.draw.b_2;
import ui.draw.e_2;
import ui.draw.g_2;
import ui.draw.h_2;

import s0.F_2;

/**
 * Drawing surface whose size, center and layout direction all come from the draw context; the draw
 * methods take packed long values for positions, sizes and colors.
 */
public interface DrawTarget extends N0.b_2 {
    /**
     * Derived from the same size that getSize returns, so the two always agree.
     */
    default long getCenter() {
        return j4.a.w(getDrawContext().i());
    }

    m_2 getDrawContext();

    k_2 getLayoutDirection();

    default long getSize() {
        return getDrawContext().i();
    }

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, e_2 style, l_2 filter, int mode);

    void drawBitmap(I_2 source, p_2 brush, float alpha, e_2 style, l_2 filter, int mode);

    void drawCircle(long color, float radius, long center, float alpha, e_2 style, l_2 filter, int mode);

    void drawImage(i_2 source, long color, float alpha, e_2 style, l_2 filter, int mode);

    void drawPath(b0.g_2 source, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, e_2 style, l_2 filter, int mode, int quality);

    void drawPoints(long color, long start, long end, float width, int cap, float alpha, l_2 filter, int mode);

    void drawRect(long color, long topLeft, long size, float alpha, e_2 style, l_2 filter, int mode);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, e_2 style, float alpha, l_2 filter, int mode);

    // Each set bit in mask substitutes the default value for one omitted argument.
    static void drawCircleWithDefaults(DrawTarget target, long color, float radius, long center, e_2 style, int mask) {
        long resolvedCenter = (mask & 4) != 0 ? target.getCenter() : center;
        e_2 resolvedStyle = (mask & 16) != 0 ? g_2.a : style;
        target.drawCircle(color, radius, resolvedCenter, 1.0f, resolvedStyle, null, 3);
    }

    /**
     * Bit 2 resets topLeft to the origin before bit 4 is checked, so a default size is measured
     * from the final offset.
     */
    static void drawBrushRectWithDefaults(F_2 scope, p_2 brush, long topLeft, long size, float alpha, e_2 style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        // With the size bit set, the rect fills from topLeft to the far edge of the scope's
        // current size.
        scope.d(brush, topLeft, (mask & 4) != 0 ? remainingSize(scope.l.g(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? g_2.a : style, null, 3);
    }

    /**
     * The path is drawn with fill style, no source or destination offset, and the same size for
     * source and destination; only alpha honours the mask.
     */
    static void drawPathWithDefaults(DrawTarget target, b0.g_2 source, long size, float alpha, l_2 filter, int mask) {
        long dstSize = size;
        g_2 fill = g_2.a;
        if ((mask & 32) != 0) {
            alpha = 1.0f;
        }
        target.drawPath(source, 0L, dstSize, 0L, dstSize, alpha, fill, filter, 3, 1);
    }

    /**
     * The default size measured from offset 0 is the whole target size; bit 0x40 picks mode 3
     * instead of mode 0.
     */
    static void drawRectWithDefaults(DrawTarget target, long color, long size, int mask) {
        target.drawRect(color, 0L, (mask & 4) != 0 ? remainingSize(target.getSize(), 0L) : size, 1.0F, g_2.a, null, (mask & 0x40) != 0 ? 3 : 0);
    }

    /**
     * Draws the source at offset 0 with fill style and full alpha, going straight through the
     * scope's draw state.
     */
    static void drawPathAtOrigin(F_2 scope, b0.g_2 source, l_2 filter) {
        g_2 fill = g_2.a;
        b_2 drawState = scope.l;
        drawState.l.c.s(source, 0L, drawState.c(null, fill, 1.0F, filter, 3, 1));
    }

    /**
     * Subtracts each offset component from the matching size component, for example size 100x80
     * with offset 10,20 gives 90x60. An offset past the edge yields a negative extent.
     */
    static long remainingSize(long size, long offset) {
        return j4.a.k(a0.f_2.d(size) - a0.c_2.d(offset), a0.f_2.b(size) - a0.c_2.e(offset));
    }

    /**
     * Alpha is always 1 here; the mask controls only the offset, the size and the style.
     */
    static void drawRoundRectWithDefaults(F_2 scope, P_2 brush, long topLeft, long size, long cornerRadius, e_2 style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        scope.e(brush, topLeft, (mask & 4) != 0 ? remainingSize(scope.l.g(), topLeft) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? g_2.a : style, null, 3);
    }

    /**
     * Bits 4 and 8 restore alpha 1 and fill style; bit 0x20 picks mode 3 instead of mode 0.
     */
    static void drawBitmapWithDefaults(DrawTarget target, I_2 source, p_2 brush, float alpha, h_2 style, int mask) {
        target.drawBitmap(source, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? g_2.a : style, null, (mask & 0x20) != 0 ? 3 : 0);
    }
}
