package A4

/** The merged Runnable whose kind 11 opens the hovered submenu (app.billing.CompositeCallback.scheduleRemoval posts it). */
typealias TaskRunnable = app.task.TaskRunnable
