package app.changes

/** Writes composition changes into [changeList] while [isActive]. */
class ChangeWriter(var changeList: ChangeList) {
    var isActive = true
}
