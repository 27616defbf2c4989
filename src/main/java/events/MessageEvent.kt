package events

/** What the screens post on EventBus; MainActivity.onEvent acts on its action. */
class MessageEvent(val action: String)
