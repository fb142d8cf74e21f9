package app.data

// Matches strings that contain at least one non-whitespace character.
object NotBlankCheck : (String) -> Boolean {
    /**
     * Same rule as NotBlankPredicate; a whitespace-only string returns false.
     */
    override fun invoke(s: String): Boolean = s.isNotBlank()
}
