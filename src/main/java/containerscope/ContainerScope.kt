/*
 * Gives Compose's BoxScope a second name; both names denote one type.
 */
package containerscope

typealias ContainerScope = androidx.compose.foundation.layout.BoxScope
