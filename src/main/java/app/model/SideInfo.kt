package app.model

/** What the side column of a date pager row shows beside the days (DatePickerLayout.DateSideColumn hands it to its content). */
interface SideInfo
