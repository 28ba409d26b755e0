/*
 * Exercises channel and group management in PlayerViewModel against a playlist served by a local
 * PlaylistHost. It covers creating and deleting own groups, moving a channel, the per-group
 * channel list and the reset, and a profile PIN with a group lock, recently watched and
 * favourites. Each test starts from a fresh database refreshed from the host: in sort order Das
 * Erste HD and ZDF HD in Vollprogramm, then KiKA in Kinder. channels() reads straight from the
 * DAO, while groups() reads the view model's flow, so group checks wait with idleUntil. Each test
 * ends by releasing the player and stopping the host.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class ChannelManagementTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: PlaylistHost
    private lateinit var vm: PlayerViewModel
    private lateinit var playlist: Playlist

    /**
     * Sorting by sort gives the playlist order, which the tests rely on when they pick channels by
     * position.
     */
    private fun channels() = runBlocking { vm.channelDao.channelsForPlaylist(playlist.id).sortedBy { it.sort } }
    private fun groups() = vm.groups.value.map { it.name }

    @Before
    fun start() {
        host = PlaylistHost(0)
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played in an earlier test, so the start-up (ProfileSyncCoroutine) resumes none
        val dao = FoxDb.getInstance(app).channelDao()
        playlist = runBlocking {
            val p = dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "", 0)))!!
            kotlinx.coroutines.withContext(Dispatchers.IO) { RefreshScheduler.refresh(app, p) }
            p
        }
        vm = PlayerViewModel(app)
        // The view model loads asynchronously, so setup waits until both playlist groups are
        // visible.
        idleUntil { groups() == listOf("Vollprogramm", "Kinder") }
        // A start too slow to show the playlist leaves playlistId at 0, and a group created then belongs to no list.
        assertEquals(listOf("Vollprogramm", "Kinder"), groups())
    }

    @After
    fun stop() {
        vm.currentPlayer().release()
        host.stop()
    }

    /** A new group shows at the end of the list; a name taken (in any case) or empty is refused. */
    @Test
    fun newGroupIsAddedOnceAndShowsEmpty() {
        // Surrounding spaces are trimmed, so both the message and the new group read Sport.
        runBlocking { GroupCreator("  Sport ", vm, null).create() }
        assertEquals("Gruppe \u201eSport\u201c angelegt.", vm.statusMessage.value)
        idleUntil { groups().size == 3 }
        assertEquals(listOf("Vollprogramm", "Kinder", "Sport"), groups())
        // The duplicate check ignores case, and the refusal message quotes the name as it was
        // typed.
        runBlocking { GroupCreator("sport", vm, null).create() }
        assertEquals("Gruppe \u201esport\u201c gibt es schon.", vm.statusMessage.value)
        // A name made only of a space counts as empty.
        runBlocking { GroupCreator(" ", vm, null).create() }
        assertEquals("Bitte einen Gruppennamen eingeben.", vm.statusMessage.value)
    }

    /** A channel moved into an own group goes to the end; deleting the group puts it back in its first group. */
    @Test
    fun movedChannelGoesBackWhenItsGroupIsDeleted() {
        runBlocking { GroupCreator("Sport", vm, null).create() }
        idleUntil { groups().size == 3 }
        val zdf = channels().first { it.name == "ZDF HD" }
        // The move changes the group and puts ZDF HD last in sort order, while the channel record
        // keeps Vollprogramm as its original group.
        runBlocking { moveItem("Sport", zdf, vm) }
        assertEquals("\u201eZDF HD\u201c nach \u201eSport\u201c verschoben.", vm.statusMessage.value)
        assertEquals(listOf("Das Erste HD", "KiKA", "ZDF HD"), channels().map { it.name })
        assertEquals("Sport", channels().last().groupName)
        assertEquals("Vollprogramm", runBlocking { vm.channelRecord(zdf) }.origGroup)

        // a group that came with the playlist can't be deleted
        runBlocking { vm.deleteGroup("Kinder") }
        assertEquals("Nur eigene Gruppen k\u00f6nnen gel\u00f6scht werden.", vm.statusMessage.value)
        // The group is selected before it is deleted, which shows that the deletion resets the
        // selection.
        vm.selectedGroup.value = "Sport"
        runBlocking { vm.deleteGroup("Sport") }
        assertEquals("Gruppe \u201eSport\u201c gel\u00f6scht.", vm.statusMessage.value)
        assertEquals("\u0000alle", vm.selectedGroup.value)
        // The moved channel returns to its record's original group.
        assertEquals("Vollprogramm", channels().first { it.name == "ZDF HD" }.groupName)
        idleUntil { groups().size == 2 }
        assertEquals(listOf("Vollprogramm", "Kinder"), groups())
    }

    /** The channel list of the selected group leaves out hidden groups; the reset drops all edits and favourites. */
    @Test
    fun channelListFollowsTheGroupAndResetReloadsThePlaylist() {
        val result = MutableState3(emptyList<Channel>())
        vm.selectedGroup.value = "Kinder"
        // The loader writes the Kinder group's channels into result, and only KiKA belongs to that
        // group.
        runBlocking { ChannelListLoader(vm, result, null, 1).invoke(this) }
        assertEquals(listOf("KiKA"), (result.value as List<Channel>).map { it.name })

        val erste = channels().first()
        // A move and a favourite give the reset something to drop.
        runBlocking {
            moveItem("Kinder", erste, vm)
            vm.userDataDao.toggleFavorite(erste.id)
        }
        runBlocking { ChannelLoadCoroutine(vm).invoke(this) }
        assertEquals("Kanalverwaltung zur\u00fcckgesetzt.", vm.statusMessage.value)
        assertEquals("\u0000alle", vm.selectedGroup.value)
        // After the reset Das Erste HD is back in Vollprogramm.
        assertEquals(listOf("Vollprogramm", "Vollprogramm", "Kinder"), channels().map { it.groupName })
        // Both the favourites and the channel records are empty for the playlist.
        assertTrue(runBlocking { vm.userDataDao.favorites(playlist.id).isEmpty() && vm.userDataDao.records(playlist.id).isEmpty() })
    }

    /** A profile's PIN opens it and a locked group; the recently watched list and the favourites follow what was played and marked. */
    @Test
    fun parentalLockRecentAndFavourites() {
        val db = FoxDb.getInstance(app)
        idleUntil { vm.activeProfile.value != null } // the start-up's first profile (id 1) is chosen before it is replaced
        // The raw statements replace profile 1 with a non-admin profile named Kind whose PIN 1234
        // is hashed with salt s, and lock the Kinder group for it.
        runBlocking(Dispatchers.IO) { androidx.room.util.performSuspending(db, false, true) { conn ->
            conn.prepare("INSERT OR REPLACE INTO profile (id, name, avatar, pinHash, salt, admin, theme) VALUES (1, 'Kind', '', ?, 's', 0, '')").use {
                // hashPin takes the salt first and the PIN second, so its salt matches the salt
                // column written beside it.
                it.bindText(1, PlayerViewModel.hashPin("s", "1234")); it.step()
            }
            conn.prepare("INSERT INTO parental_lock (profileId, kind, key) VALUES (1, 'group', 'Kinder')").use { it.step() }
        } }
        idleUntil { vm.profiles.value.firstOrNull()?.name == "Kind" }
        val profile = vm.profiles.value.first()
        // A wrong PIN returns false and sets the wrong-PIN message, while the right one switches
        // profiles and the locks load afterwards.
        assertEquals(false, vm.switchProfile(profile, "0000"))
        assertEquals("Falsche PIN.", vm.statusMessage.value)
        assertTrue(vm.switchProfile(profile, "1234"))
        idleUntil { vm.locks.value.isNotEmpty() }

        // By sort order the first channel is Das Erste HD and the third is KiKA.
        val (erste, _, kika) = channels()
        vm.playChannel(erste, null)
        // Playing a locked channel keeps the current one playing and opens the lock dialog that
        // names the locked channel.
        vm.playChannel(kika, null)
        assertEquals(erste, vm.currentChannel.value)
        assertEquals("\u201eKiKA\u201c ist gesperrt", vm.lockDialog.value?.first)
        assertEquals(false, vm.unlockWithPin("0000"))
        // A correct PIN plays the channel that was held back.
        assertTrue(vm.unlockWithPin("1234"))
        assertEquals(kika, vm.currentChannel.value)
        // recent lists the newest first: KiKA, then Das Erste HD.
        assertEquals(listOf(kika.id, erste.id), Prefs.recent().take(2))

        vm.toggleFavorite(erste)
        vm.selectedGroup.value = "\u0000fav"
        var favourites: List<Channel> = emptyList()
        // channels is a flow, so a collector on the main dispatcher keeps its latest value until
        // the favourite list arrives. It is cancelled afterwards so that it does not outlive the
        // test.
        val job = kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) { vm.channels.collect { favourites = it } }
        idleUntil { favourites.map { it.name } == listOf("Das Erste HD") }
        job.cancel()
        assertEquals(listOf("Das Erste HD"), favourites.map { it.name })
    }
}
