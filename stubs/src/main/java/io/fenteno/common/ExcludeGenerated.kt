// Stand-in for the paywall SDK's marker annotation (io.fenteno.common.ExcludeGenerated), whose class
// is missing from this source tree: marks classes to leave out of coverage reports; no behaviour.
package io.fenteno.common

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExcludeGenerated
