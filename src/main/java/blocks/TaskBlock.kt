package blocks

/** The block that app.remote.tasks.DispatchTask kinds 25 and 26 run into a future: a plain function of no arguments. */
typealias TaskBlock = () -> Any?
