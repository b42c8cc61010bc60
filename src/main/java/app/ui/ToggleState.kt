package app.ui

/** A two-way choice: [onValue] while [isOn], else [offValue]. */
class ToggleState(val isOn: Boolean, val onValue: Any?, val offValue: Any?)
