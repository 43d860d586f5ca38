package delivery

/**
 * Id of the split-install session SplashActivity starts for the assets module, so the themes
 * screen can tell that session's progress events from others. 0 until a session has started.
 */
object SplitInstallSession {
    @JvmStatic
    var currentSessionId: Int = 0
        private set

    @JvmStatic
    fun setSessionId(sessionId: Int) {
        currentSessionId = sessionId
    }
}
