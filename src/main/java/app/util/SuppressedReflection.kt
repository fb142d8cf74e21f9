package app.util

import java.lang.reflect.Method

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Null when no public addSuppressed(Throwable) exists, so callers must check before
        // invoking.
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }
        // Looked up as well; the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
