// Stand-in for the paywall SDK's flow host fragment (io.fenteno.views.flows.fragments.PLYFlowParentFragment),
// which no registry serves: the fragment that hosts a flow and answers its modal steps' presentation requests.
package io.fenteno.views.flows.fragments

import androidx.fragment.app.Fragment
import io.fenteno.views.flows.PLYFlowListener

abstract class PLYFlowParentFragment : Fragment(), PLYFlowListener
