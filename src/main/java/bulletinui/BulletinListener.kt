package bulletinui

import com.zenvitix.marine.androidapp.listener.BulletinVideoClicked
import com.zenvitix.marine.androidapp.listener.DayIndicatorClicked

/**
 * The host of the bulletin's day row (BulletinDayViewAdapter): a tapped day and the tapped video row.
 */
interface BulletinListener : DayIndicatorClicked, BulletinVideoClicked
