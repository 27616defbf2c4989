package n0

/** fragment's strict-mode Violation under its shrunk name (DispatchTask kind 21 logs and rethrows it). */
typealias FragmentViolation = androidx.fragment.app.strictmode.Violation
