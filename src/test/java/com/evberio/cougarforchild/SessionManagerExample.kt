/*
 * Drives a SessionManager through one whole session against Robolectric's application: first
 * launch, child login, an app-usage update, then logout. After each step it prints the login state
 * and every stored preference, so the printed map shows which keys each call adds, changes or
 * removes. The usage step reads a package's logs, adds 30 seconds and writes them back, so the
 * second read shows the stored total.
 */
package com.evberio.cougarforchild

import com.evberio.cougarforchild.manager.SessionManager
import com.evberio.cougarforchild.model.Children
import com.evberio.cougarforchild.model.PhoneLogs
import com.evberio.cougarforchild.model.Users
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** Uses each job of SessionManager once, Robolectric playing Android, and prints the session after each. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerExample {
    @Test
    fun run() {
        val session = SessionManager(RuntimeEnvironment.getApplication())
        val parent = Users("mum@example.com", "secret", "0812", "Mum")
        // The child is tied to the parent through parent.user_id and gets a random id on each run.
        val child = Children("AB12", parent.user_id, "Dina", true, UUID.randomUUID())
        // pref.all dumps every stored key, so removed keys show up by their absence.
        fun show(job: String) = println("$job: logged in ${session.isLoggedin()}, ${session.pref.all}")

        session.firstOpened()
        show("firstOpened")
        session.createLoginSession(child, parent)
        show("createLoginSession")
        // Read before anything is stored for this package, so the duration is the starting value.
        val logs = session.getAppLogs(child.children_id, "com.example.game")
        println("getAppLogs: $logs")
        // The current time is also passed as the last runtime of the saved logs.
        session.createAppLogs(logs.copy(duration = logs.duration + 30), System.currentTimeMillis())
        show("createAppLogs")
        println("getAppLogs: ${session.getAppLogs(child.children_id, "com.example.game")}")
        session.logOut()
        show("logOut")
    }
}
