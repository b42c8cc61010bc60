package events

/** An event a screen's view model sends to its screen, which handles it (app.ui.EventCollector's default kind). */
interface UiEvent
