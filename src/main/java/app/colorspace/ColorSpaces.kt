/*
 * Converts color spaces between Compose and the Android framework in both directions. Each
 * direction first matches the sixteen named spaces one to one. It then rebuilds any other RGB
 * space field by field and returns sRGB for anything else. A round trip therefore keeps named
 * spaces exact but turns non-RGB custom spaces into sRGB. The file-level suppression lets the code
 * reach members that are not normally visible outside the Compose library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colorspace

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.ColorSpace as ComposeColorSpace

/**
 * Conversions between Compose color spaces and Android's
 * [android.graphics.ColorSpace]. Named spaces map one to one; any other
 * RGB space is rebuilt from its primaries, white point and transfer
 * functions, and everything else falls back to sRGB.
 */

fun ComposeColorSpace.toColorSpace(): ColorSpace = when (this) {
    ColorSpaces.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
    ColorSpaces.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    ColorSpaces.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    ColorSpaces.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    ColorSpaces.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    ColorSpaces.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    ColorSpaces.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
    ColorSpaces.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
    ColorSpaces.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
    ColorSpaces.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    ColorSpaces.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    ColorSpaces.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    ColorSpaces.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    ColorSpaces.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    ColorSpaces.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
    ColorSpaces.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    else -> {
        if (this is Rgb) {
            // Build an android ColorSpace via the Rgb constructor: with the
            // parametric transfer when there is one, otherwise with the
            // space's own transfer functions and value range.
            val tf: ColorSpace.Rgb.TransferParameters? = transferParameters?.let {
                // Android's constructor takes a through f followed by the exponent, while Compose
                // keeps the exponent in its own gamma field, so gamma is passed last.
                ColorSpace.Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
            }
            if (tf != null) {
                // With parameters present, Android derives both transfer functions from them and
                // uses its default 0 to 1 range.
                ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint.toXyz(),
                    tf,
                )
            } else {
                // The wrappers call the Compose functions for each value. Only component 0's range
                // is read because Android's Rgb takes a single minimum and maximum shared by all
                // three components.
                ColorSpace.Rgb(
                    name,
                    primaries,
                    whitePoint.toXyz(),
                    DoubleUnaryOperator { x -> oetfOrig.invoke(x) },
                    DoubleUnaryOperator { x -> eotfOrig.invoke(x) },
                    getMinValue(0),
                    getMaxValue(0),
                )
            }
        } else ColorSpace.get(ColorSpace.Named.SRGB)
    }
}

/** Mapping from Android's color spaces to Compose's. */
fun fromColorSpace(space: ColorSpace): ComposeColorSpace = when (space.id) {
    // A named Android space's id is the ordinal of its Named constant, which is why each branch
    // compares against ordinal.
    ColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
    ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
    ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
    ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
    ColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
    ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
    ColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
    ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
    ColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
    ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
    ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
    ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
    ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
    ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
    ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC
    ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
    else -> {
        if (space is ColorSpace.Rgb) {
            val tf = space.transferParameters
            // A three-component white point is XYZ; reduce it to xy chromaticity.
            val wp = space.whitePoint.let {
                // For example, XYZ (0.95047, 1.0, 1.08883) sums to 3.0393 and reduces to xy
                // (0.3127, 0.3290); a two-element array is already xy and is used as is.
                if (it.size == 3) {
                    val (X, Y, Z) = it
                    val sum = X + Y + Z
                    WhitePoint(X / sum, Y / sum)
                } else WhitePoint(it[0], it[1])
            }
            // The rebuilt space keeps Android's RGB-to-XYZ matrix and id as given, and its range
            // again comes from component 0 and applies to every component.
            Rgb(
                space.name,
                space.primaries,
                wp,
                space.transform,
                DoubleFunction { x -> space.oetf.applyAsDouble(x) },
                DoubleFunction { x -> space.eotf.applyAsDouble(x) },
                space.getMinValue(0),
                space.getMaxValue(0),
                tf?.let {
                    // Compose's constructor takes the exponent first, so g moves from last to
                    // first, ahead of a through f.
                    TransferParameters(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                },
                space.id,
            )
        } else ColorSpaces.Srgb
    }
}
