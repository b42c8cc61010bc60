/*
 * Gives Compose's TextStyle a second name; both denote one type.
 */
package textstyle

typealias StyleSpec = androidx.compose.ui.text.TextStyle
