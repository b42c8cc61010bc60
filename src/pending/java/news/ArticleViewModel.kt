/*
 * Builds one article flow when the ViewModel is constructed and shares it through viewModelScope.
 * loadArticles attaches a source flow with viewModelScope, wraps it in FlowBuilder and then
 * TransformedFlow, and adds actions that run on start and on completion.
 */
package news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SourceConfig
import app.core2.FlowBuilder
import app.diagnostics.ShareLink
import app.flow.FlowSource
import app.flow.FlowWrapper
import app.flow.SuspendingFactory
import app.lambdas.ScrollAxis
import app.text.TextStyleHolder
import app.transform.TransformedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class ArticleViewModel(
    val articleSource: ArticleSource
) : ViewModel() {

    // Shared lazily in viewModelScope, replaying the latest value to new collectors.
    val sharedState = loadArticles().shareIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        replay = 1
    )

    private fun loadArticles() = FlowWrapper.attach(
        FlowSource(SuspendingFactory(0, null, androidx.fragment.app.f2_2(this, 7)), SourceConfig()).flow,
        ShareLink(1, null, viewModelScope)
    )
        .let { sourceFlow ->
            flow(FlowBuilder(sourceFlow, j1.l(3, 2, null), null, 0))
        }
        .let { TransformedFlow(it, 12) }
        .onStart(TextStyleHolder(2, 2, null))
        .onCompletion(ScrollAxis(3, 3, null))
}
