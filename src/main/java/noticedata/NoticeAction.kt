package noticedata

/** The action a notice offers: its button's label. */
class NoticeAction(@JvmField val label: String)
