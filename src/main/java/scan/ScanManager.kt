package scan

/** Holds the listener of a running scan; MainActivity clears it when it closes. */
class ScanManager private constructor() {
    var listener: Any? = null

    companion object {
        private val instance = ScanManager()

        @JvmStatic
        fun getInstance(): ScanManager = instance
    }
}
