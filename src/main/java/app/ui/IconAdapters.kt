@file:JvmName("IconAdapters")

package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * The vector icon calls of the compiled destination classes (Java), which cannot name the value
 * class parameters of the Compose API: a 24 dp material icon builder, its filled paths and colours.
 */

/** Black, as the packed colour value the compiled code passes around. */
val BLACK: Long = Color.Black.value.toLong()

/**
 * The 24 x 24 viewport matches the 24 dp size, so path coordinates map one to one onto dp.
 */
fun iconBuilder(name: String, autoMirror: Boolean): ImageVector.Builder =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

/**
 * [color] is a packed value such as BLACK.
 */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * Returns the same builder, so calls can chain.
 */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)
