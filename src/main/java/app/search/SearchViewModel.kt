package app.search

/** The search screen's view model under the name SearchActivity and the search composables import. */
typealias SearchViewModel = app.search2.SearchViewModel
