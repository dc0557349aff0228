/*
 * Checks SessionManager's stored preferences through its public pref and gson fields. Each test
 * builds the fixtures, calls one job and then reads the keys back directly. This checks the stored
 * data itself, not only what isLoggedin or getAppLogs report. Robolectric gives each test a fresh
 * application, so values saved in one test do not reach another.
 */
package com.evberio.cougarforchild.manager

import com.evberio.cougarforchild.model.Children
import com.evberio.cougarforchild.model.PhoneLogs
import com.evberio.cougarforchild.model.Users
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    /**
     * JUnit creates a new instance for each test, so these fixtures are rebuilt every time.
     */
    val context = RuntimeEnvironment.getApplication()
    val session = SessionManager(context)
    val parent = Users("mum@example.com", "secret", "0812", "Mum")
    val child = Children("AB12", parent.user_id, "Dina", true, UUID.randomUUID())

    @Test
    fun loginStoresChildAndParent() {
        session.createLoginSession(child, parent)
        assertTrue(session.isLoggedin())
        assertEquals(child.children_id.toString(), session.pref.getString(SessionManager.CHILD_ID, null))
        assertEquals("Dina", session.pref.getString(SessionManager.CHILD_NAME, null))
        // The expected parent has an empty password, so the stored JSON must not carry the real
        // one.
        assertEquals(parent.copy(password = ""), session.gson.fromJson(session.pref.getString(SessionManager.PARENT_DETAIL, null), Users::class.java))
    }

    @Test
    fun logOutEndsTheSession() {
        session.createLoginSession(child, parent)
        session.logOut()
        assertFalse(session.isLoggedin())
        // Logout must remove the child id key, not just leave it blank.
        assertFalse(session.pref.contains(SessionManager.CHILD_ID))
    }

    @Test
    fun firstOpenedClearsTheFlag() {
        session.firstOpened()
        // The default of true makes the test fail if the key is missing rather than false.
        assertFalse(session.pref.getBoolean(SessionManager.FIRST_OPEN, true))
    }

    @Test
    fun appLogsOutliveTheManager() {
        val logs = PhoneLogs(42, "com.example.game", child.children_id)
        session.createAppLogs(logs, 1000L)
        // A second manager on the same context proves the logs are read from storage, not from
        // memory.
        val again = SessionManager(context)
        assertEquals(1000L, again.pref.getLong(SessionManager.LAST_RUNTIME, 0))
        assertEquals(logs, again.getAppLogs(child.children_id, "com.example.game"))
    }

    @Test
    fun appLogsStartAtZeroWhenNoneIsStored() {
        val logs = session.getAppLogs(child.children_id, "com.example.game")
        // The returned phonelog_id is reused because the test cannot predict it. Only the zero
        // duration, the package and the child id are really checked.
        assertEquals(PhoneLogs(0, "com.example.game", child.children_id, logs.phonelog_id), logs)
    }
}
