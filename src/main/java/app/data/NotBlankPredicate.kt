package app.data

// Matches strings that contain at least one non-whitespace character.
object NotBlankPredicate : (String) -> Boolean {
    /**
     * Blank and whitespace-only lines are rejected, so stored newline padding never yields
     * entries.
     */
    override fun invoke(s: String): Boolean = s.isNotBlank()
}
