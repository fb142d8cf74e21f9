/*
 * Bridges callers that pass arguments in the composable calling convention to Compose and Material
 * 3 library functions. In that convention value classes arrive as raw Long, Int or Float, followed
 * by the Composer, $changed ints and a $default mask. Each adapter rebuilds value classes from
 * their packed form and picks the library's default for each set $default bit. It then runs the
 * library call through runIn in the caller's composer. Helpers that return a value assign it to a
 * lateinit var inside runIn and return it afterwards; this works because runIn invokes its lambda
 * at once.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.NavHost
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/*
 * Adapters for library composables called in compiled form: each takes the arguments as the
 * Compose compiler passes them (value classes unboxed, then the Composer, the $changed ints and the
 * $default mask), runs the real composable in that composer, and uses the library's own default for
 * every parameter whose $default bit is set. Where the compiled call carries no $default mask, a
 * null, 0 or false placeholder stands for the default.
 */

/** Runs [content] in [composer] the way the runtime invokes a composable lambda. */
internal fun runIn(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * Tests one bit of a $default mask. The infix and binds tighter than !=, so this reads (mask and
 * bit) != 0. Example: mask 0b110 gives true for bits 1 and 2 and false for bit 0.
 */
private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/**
 * A composable lambda of the compiled code as the function type a library composable takes; an
 * erased cast, since Kotlin's checked function-type casts read a ComposableLambda as arity 2.
 */
internal fun <T> composable(lambda: Any): T = lambda as T

/**
 * Text adapter. Bit 0 is text, which is never defaulted, so bits 1 to 16 map to modifier through
 * style in parameter order.
 */
@JvmName("Text")
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
    fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = runIn(composer, changed) {
    // Packed Long values become Color and TextUnit again. A null modifier or style falls back even
    // when its bit is clear, so Text never receives null for either.
    androidx.compose.material3.Text(
        text,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        color = if (default.isDefault(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (default.isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
        fontStyle = if (default.isDefault(4)) null else fontStyle,
        fontWeight = if (default.isDefault(5)) null else fontWeight,
        fontFamily = if (default.isDefault(6)) null else fontFamily,
        letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        textDecoration = if (default.isDefault(8)) null else textDecoration,
        textAlign = if (default.isDefault(9)) null else textAlign,
        lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (default.isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = if (default.isDefault(12)) true else softWrap,
        maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
        minLines = if (default.isDefault(14)) 1 else minLines,
        onTextLayout = if (default.isDefault(15)) null else onTextLayout,
        style = if (default.isDefault(16)) LocalTextStyle.current else style ?: LocalTextStyle.current,
    )
}

/**
 * Card's bits start at 0 because modifier is its first parameter. When bits 1, 2 or 3 are clear,
 * shape, colors or elevation must be non-null, or the !! below throws.
 */
fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
    border: BorderStroke?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = runIn(composer, changed) {
    // Resolves to Material 3's Card rather than to this function, since this adapter also requires
    // composer, changed and default.
    Card(
        modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
        shape = if (default.isDefault(1)) CardDefaults.shape else shape!!,
        colors = if (default.isDefault(2)) CardDefaults.cardColors() else colors!!,
        elevation = if (default.isDefault(3)) CardDefaults.cardElevation() else elevation!!,
        border = if (default.isDefault(4)) null else border,
        content = composable(content),
    )
}

/**
 * Card colours with only the container overridden, unpacked from its Long; other colours come from
 * CardDefaults.
 */
fun cardColors(containerColor: Long, composer: Composer): CardColors {
    // Assigned inside runIn, which runs the lambda before returning, so the lateinit is set by the
    // time of the return below.
    lateinit var colors: CardColors
    runIn(composer, 0) { colors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
    return colors
}

/**
 * Icon's bits 0 and 1 are imageVector and contentDescription, so modifier is bit 2 and tint bit 3.
 * A defaulted tint takes LocalContentColor.
 */
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, default: Int,
) = runIn(composer, changed) {
    androidx.compose.material3.Icon(
        imageVector, contentDescription,
        modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
        tint = if (default.isDefault(3)) LocalContentColor.current else Color(tint.toULong()),
    )
}

/**
 * Passes the modifier unchanged with changed 0; this adapter has no null fallback and no mask.
 */
fun Spacer(modifier: Modifier, composer: Composer) =
    runIn(composer, 0) { androidx.compose.foundation.layout.Spacer(modifier) }

/**
 * OutlinedButton adapter. Bits 1 to 8 cover modifier through interactionSource. With bit 3, 4 or 7
 * clear, shape, colors or contentPadding must be non-null.
 */
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int,
    default: Int,
) = runIn(composer, changed) {
    // A defaulted elevation or interactionSource is passed as null, which OutlinedButton accepts
    // for both.
    androidx.compose.material3.OutlinedButton(
        onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        shape = if (default.isDefault(3)) ButtonDefaults.outlinedShape else shape!!,
        colors = if (default.isDefault(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
        elevation = if (default.isDefault(5)) null else elevation,
        border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(enabled = true) else border,
        contentPadding = if (default.isDefault(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource,
        content = composable(content),
    )
}

/**
 * Same bit layout as OutlinedButton, with the text button's shape, colours and content padding as
 * the defaults.
 */
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int,
    default: Int,
) = runIn(composer, changed) {
    // A defaulted border is null, so text buttons have no outline unless one is passed.
    androidx.compose.material3.TextButton(
        onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        shape = if (default.isDefault(3)) ButtonDefaults.textShape else shape!!,
        colors = if (default.isDefault(4)) ButtonDefaults.textButtonColors() else colors!!,
        elevation = if (default.isDefault(5)) null else elevation,
        border = if (default.isDefault(6)) null else border,
        contentPadding = if (default.isDefault(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
        interactionSource = if (default.isDefault(8)) null else interactionSource,
        content = composable(content),
    )
}

/** NavHost as the compiled code calls it: null transitions and options take NavHost's defaults. */
fun NavHost(
    navController: NavHostController, startDestination: String, modifier: Modifier?,
    contentAlignment: androidx.compose.ui.Alignment?, route: String?, enterTransition: Any?,
    exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?, sizeTransform: Any?,
    builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int, default: Int,
) = runIn(composer, changed) {
    // A null modifier becomes Modifier and a null alignment becomes TopStart. startDestination,
    // route and builder pass through as given.
    NavHost(
        navController, startDestination,
        modifier = modifier ?: Modifier,
        contentAlignment = contentAlignment ?: androidx.compose.ui.Alignment.TopStart,
        route = route,
        builder = builder,
    )
}

/** NavigationBar as the compiled code calls it, without a $default mask: 0 colours take the theme's. */
fun NavigationBar(
    modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float,
    windowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // 0L is also the packed value of Color.Transparent (Color(0) shifted left by 32 bits), so a
    // transparent container resolves to the theme colour as well.
    val container = if (containerColor == 0L) NavigationBarDefaults.containerColor else Color(containerColor.toULong())
    // A contentColor of 0 is derived from the resolved container through contentColorFor. A
    // tonalElevation of 0f takes the default elevation, so an explicit 0 dp also resolves to that
    // default.
    androidx.compose.material3.NavigationBar(
        modifier = modifier ?: Modifier,
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
        tonalElevation = if (tonalElevation == 0f) NavigationBarDefaults.Elevation else androidx.compose.ui.unit.Dp(tonalElevation),
        windowInsets = windowInsets ?: NavigationBarDefaults.windowInsets,
        content = composable(content),
    )
}

/** NavigationBarItem as the compiled code calls it, without a $default mask. */
fun NavigationBarItem(
    scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?,
    enabled: Boolean, label: Any?, alwaysShowLabel: Boolean, colors: NavigationBarItemColors?,
    interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // NavigationBarItem is a RowScope extension, so the call needs the scope as its receiver.
    with(scope) {
        // A null label leaves the item without a label, and null colours take
        // NavigationBarItemDefaults.colors().
        NavigationBarItem(
            selected, onClick, composable(icon),
            modifier = modifier ?: Modifier,
            label = label?.let { composable(it) },
            colors = colors ?: NavigationBarItemDefaults.colors(),
            interactionSource = interactionSource,
        )
    }
}

/** Row's measure policy as the compiled layout code asks for it (its group always runs, so it returns). */
fun rowMeasurePolicy(
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int,
): androidx.compose.ui.layout.MeasurePolicy {
    // Filled inside the caller's composer from foundation's rowMeasurePolicy and returned after
    // runIn.
    lateinit var policy: androidx.compose.ui.layout.MeasurePolicy
    runIn(composer, 0) { policy = androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
    return policy
}

/** Column's measure policy as the compiled layout code asks for it. */
fun columnMeasurePolicy(
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int,
): androidx.compose.ui.layout.MeasurePolicy {
    // Same pattern as rowMeasurePolicy, using foundation's columnMeasurePolicy.
    lateinit var policy: androidx.compose.ui.layout.MeasurePolicy
    runIn(composer, 0) { policy = androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
    return policy
}

/** rememberSwipeToDismissBoxState with the default positional threshold. */
fun rememberSwipeToDismissBoxState(
    initialValue: androidx.compose.material3.SwipeToDismissBoxValue,
    confirmValueChange: (androidx.compose.material3.SwipeToDismissBoxValue) -> Boolean, composer: Composer, changed: Int,
): androidx.compose.material3.SwipeToDismissBoxState {
    // The state is remembered in the caller's composer, so the same call site gets the same state
    // across recompositions.
    lateinit var state: androidx.compose.material3.SwipeToDismissBoxState
    runIn(composer, 0) { state = androidx.compose.material3.rememberSwipeToDismissBoxState(initialValue, confirmValueChange) }
    return state
}

/** SwipeToDismissBox with its background and content lambdas; both directions and gestures on. */
fun SwipeToDismissBox(
    state: androidx.compose.material3.SwipeToDismissBoxState, backgroundContent: Any, content: Any,
    composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // Background and content arrive untyped and are cast to the lambda types SwipeToDismissBox
    // expects.
    androidx.compose.material3.SwipeToDismissBox(state, composable(backgroundContent), content = composable(content))
}

/** The entry's owners (lifecycle, view model store, saved state) around [content]. */
fun LocalOwnersProvider(
    entry: androidx.navigation.NavBackStackEntry, saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
    content: Any, composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // LocalOwnersProvider is an extension on NavBackStackEntry, hence with(entry).
    with(entry) { LocalOwnersProvider(saveableStateHolder, composable(content)) }
}

/** IconButton as the compiled code calls it, without a $default mask. */
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // A null modifier becomes Modifier.
    androidx.compose.material3.IconButton(onClick, modifier ?: Modifier, content = composable(content))
}

/** TopAppBar with its title, navigation icon and colours (null: the theme's). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun TopAppBar(
    title: Any, navigationIcon: Any?, colors: androidx.compose.material3.TopAppBarColors?, composer: Composer, changed: Int,
) = runIn(composer, changed) {
    // A null navigationIcon becomes an empty composable, and null colours take topAppBarColors().
    androidx.compose.material3.TopAppBar(
        composable(title),
        navigationIcon = navigationIcon?.let { composable(it) } ?: {},
        colors = colors ?: androidx.compose.material3.TopAppBarDefaults.topAppBarColors(),
    )
}

/** The top bar's colours from packed values; an unspecified one takes the theme's. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun topAppBarColors(container: Long, title: Long, navigationIcon: Long, action: Long, composer: Composer): androidx.compose.material3.TopAppBarColors {
    // Each Long is a packed Color value, turned back into a Color before being handed to
    // topAppBarColors.
    lateinit var colors: androidx.compose.material3.TopAppBarColors
    runIn(composer, 0) {
        colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
            containerColor = Color(container.toULong()), titleContentColor = Color(title.toULong()),
            navigationIconContentColor = Color(navigationIcon.toULong()), actionIconContentColor = Color(action.toULong()),
        )
    }
    return colors
}

/** A modifier at most [maxHeight] dp tall that scrolls its content vertically. */
fun heightInScrolling(maxHeight: Float, composer: Composer): Modifier {
    // Both modifiers are built inside the composer because rememberScrollState is composable, so
    // the scroll state is remembered at this call site. Example: maxHeight 200f caps the height at
    // 200 dp.
    lateinit var modifier: Modifier
    runIn(composer, 0) {
        modifier = Modifier.heightIn(max = androidx.compose.ui.unit.Dp(maxHeight))
            .verticalScroll(androidx.compose.foundation.rememberScrollState())
    }
    return modifier
}

/** A packed colour value as the compiled code passes it. */
fun packedColor(argb: Long): Long = Color(argb.toInt()).value.toLong()

/** Button as the compiled code calls it. */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int,
    default: Int,
) = runIn(composer, changed) {
    // Bit 1 is modifier and bit 2 is enabled, the same positions as in the other button adapters.
    androidx.compose.material3.Button(
        onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        content = composable(content),
    )
}

/** Switch as the compiled code calls it, without a $default mask. */
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, composer: Composer, changed: Int) =
    runIn(composer, changed) { androidx.compose.material3.Switch(checked, onCheckedChange, modifier ?: Modifier) }

/** The indeterminate circular progress indicator in the theme's colours. */
fun CircularProgressIndicator(composer: Composer, changed: Int) =
    runIn(composer, changed) { androidx.compose.material3.CircularProgressIndicator() }

// Draw-scope members that take or return value classes, for the compiled-form Java in ui.draw,
// which cannot name their mangled JVM forms; positions, sizes and corner radii pass packed.

fun drawContextSize(context: DrawContext): Long = context.size.packedValue

/**
 * Size packs its width and height floats into one Long; packedValue and Size(Long) convert both
 * ways.
 */
fun drawScopeSize(scope: DrawScope): Long = scope.size.packedValue

/**
 * center is half the width and half the height: a 100 by 40 size gives a packed Offset(50, 20).
 */
fun sizeCenter(size: Long): Long = Size(size).center.packedValue

fun sizeWidth(size: Long): Float = Size(size).width

fun sizeHeight(size: Long): Float = Size(size).height

/**
 * Offset packs x and y into one Long the same way that Size does.
 */
fun offsetX(offset: Long): Float = Offset(offset).x

fun offsetY(offset: Long): Float = Offset(offset).y

/**
 * topLeft and size arrive packed and blendMode as BlendMode's Int; everything else passes straight
 * to DrawScope.drawRect with the brush.
 */
fun drawRect(
    scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle,
    colorFilter: ColorFilter?, blendMode: Int,
) = scope.drawRect(brush, Offset(topLeft), Size(size), alpha, style, colorFilter, BlendMode(blendMode))

/**
 * cornerRadius is a packed CornerRadius holding the x and y radii.
 */
fun drawRoundRect(
    scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float,
    style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int,
) = scope.drawRoundRect(
    brush, Offset(topLeft), Size(size), CornerRadius(cornerRadius), alpha, style, colorFilter, BlendMode(blendMode),
)

/**
 * Draws the image at its own size with its top-left corner at the unpacked topLeft.
 */
fun drawImage(
    scope: DrawScope, image: ImageBitmap, topLeft: Long, alpha: Float, style: DrawStyle,
    colorFilter: ColorFilter?, blendMode: Int,
) = scope.drawImage(image, Offset(topLeft), alpha, style, colorFilter, BlendMode(blendMode))
