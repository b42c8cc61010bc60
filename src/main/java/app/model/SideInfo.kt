package app.model

/**
 * What the side column of a date pager row shows beside the days (DatePickerLayout.DateSideColumn hands it to its
 * content): the legend, as DatePagerRow's restart (app.compose.generated.ContentComposable variant 0) casts it.
 */
typealias SideInfo = weather.Legend2
