package io.fenteno.views.template

/**
 * The template view's wait for its displayed component: the 500 ms check that R8 moved into
 * PLYTemplateViewDisplayLoadCheck.
 */
internal suspend fun PLYTemplateView.awaitDisplayedComponent() = PLYTemplateViewDisplayLoadCheck(this).run()
