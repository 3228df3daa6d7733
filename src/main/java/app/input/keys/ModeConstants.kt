package app.input.keys

/**
 * Mode held as an [Int] value.
 */
@JvmInline
value class ModeConstants(private val value: Int) {

    companion object {
        val Normal: ModeConstants = ModeConstants(0)
        val Folder: ModeConstants = ModeConstants(1)
        val Timer: ModeConstants = ModeConstants(2)
    }
}
