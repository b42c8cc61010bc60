/*
 * Gives Compose's FontWeight a local name, WeightSpec, with no other behaviour.
 */
package typography

typealias WeightSpec = androidx.compose.ui.text.font.FontWeight
