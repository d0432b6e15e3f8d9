package utils

object NotificationUtils {
    /** Minutes from opening the home screen until the reminder to write (one day). */
    fun getNotificationDelay(): Int = 24 * 60
}
