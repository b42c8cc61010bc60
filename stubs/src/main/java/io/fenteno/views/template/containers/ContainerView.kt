// Stand-in for the paywall SDK's io.fenteno.views.template.containers.ContainerView (the SDK is served by no
// registry): the view of a container component, which PLYViewController keeps. Nothing builds one here.
package io.fenteno.views.template.containers

import io.fenteno.views.ComponentView

abstract class ContainerView : ComponentView
