// Stand-in for the paywall SDK's io.fenteno.models.HeaderButton (the SDK is served by no registry): a button of a
// presentation's header. Nothing here reads its fields.
package io.fenteno.models

abstract class HeaderButton
