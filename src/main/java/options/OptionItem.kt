package options

/** An entry of a selectable option list (optionlist.OptionList.OptionRow shows its [label]). */
interface OptionItem {
    val label: String
}
