package app.ui

import app.search.SearchShareEvent
import com.zenvitix.marine.androidapp.activities.SearchActivity

/** The share button of the search screen's close-and-share bar ([kind] 1): asks the search view model to share. */
class ShareLink(private val activity: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModelLazy.value.liveEvent.value = SearchShareEvent
    }
}
