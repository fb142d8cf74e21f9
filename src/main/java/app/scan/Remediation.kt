package app.scan

/** How a finding is resolved: the step's title and what the user does. */
class Remediation(@JvmField val title: String, @JvmField val instruction: String)

/** What applying a remediation does to the finding's app. */
enum class RemediationAction { OPEN_SETTINGS, IGNORE_APP }
