package app.changes

/** Writes composition changes into [changeList] while [isActive]. */
class ChangeWriter(var changeList: Owner2) {
    var isActive = true
}
