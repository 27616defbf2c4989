package app.input

/** The insert (kind 12) and update (kind 13) use cases the recent-remotes view model is given; saving goes through the upsert use case. */
class ActionKeyProvider(@Suppress("UNUSED_PARAMETER") kind: Int)
