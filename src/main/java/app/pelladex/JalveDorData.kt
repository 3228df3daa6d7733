package app.pelladex

/**
 * A host screen whose tabs can be switched by index, e.g. to open the bet slip after a selection.
 */
interface JalveDorData {
    fun selectTab(tab: Int)
}
