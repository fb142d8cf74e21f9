package ui.draw;

import b0.I_2;
import b0.r_2;

import z2.l_2;

/**
 * Canvas that refuses every operation. Any draw, clip, transform or save/restore call throws
 * UnsupportedOperationException, so it can only be held by code that never actually draws through
 * it.
 */
public final class StubDrawTarget implements r_2 {
    @Override // b0.r_2
    public final void a() {
        // Takes no arguments and still throws, so no call on this class ever returns normally.
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void b(float left, float top, float right, float bottom, float startAngle, float sweepAngle, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void d(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void e(long start, long end, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void f() {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void g() {
        throw new UnsupportedOperationException();
    }

    /**
     * Path operations are rejected the same way as every other call.
     */
    @Override // b0.r_2
    public final void h(I_2 path, int op) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void i(I_2 path, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void j(float left, float top, float right, float bottom, float radiusX, float radiusY, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void k(float left, float top, float right, float bottom, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void m(float radius, long center, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void n(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void p(float left, float top, float right, float bottom, int op) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void q(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void r() {
        throw new UnsupportedOperationException();
    }

    /**
     * Image drawing is refused too, both the offset form and the source-to-destination form.
     */
    @Override // b0.r_2
    public final void s(b0.g_2 image, long offset, l_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override // b0.r_2
    public final void t(b0.g_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, l_2 paint) {
        throw new UnsupportedOperationException();
    }
}
