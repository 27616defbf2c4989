package events

/** What the screens post on EventBus; MainActivity.onEvent acts on its action. */
class AnalyticsEvent(val action: String)
