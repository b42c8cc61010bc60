/*
 * Pairs a required Slack with an optional second Slack and coefficient.
 */
package app.enumswitch

data class Couple(
    val first: Slack,
    val second: Slack?,
    val coefficient: Int?
)
