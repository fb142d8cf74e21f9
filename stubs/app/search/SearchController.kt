// Stand-in for a library search controller that app.scan.MonitorAction's copied code (kind 3)
// names under a generated name; no registry serves it under this name. No job of the app runs it.
package app.search

class SearchController {
    fun submit() = Unit
}
