package unnamed

class DispatcharrLoginCoroutine {

    suspend fun login(d: PlayerViewModel, user: String, pass: String) {
        val service = d.repository
        // The new playlist's returned row id keys the stored credentials and drives the sync and
        // guide refresh below.
        val id = (DatabaseRunner.perform(service.database, false, true, PlaylistDaoCall(service,
            PlaylistRequest(name = "FOX TV (Dispatcharr)", type = "dispatcharr", url = "https://iptv.example"), 1)) as Number).toLong()
        val editor = Composables.preferences().edit()
            .putString("da_u_$id", Composables.encode(user))
            .putString("da_p_$id", Composables.encode(pass))
        // apply writes asynchronously, so the sync does not wait for the preferences to reach
        // disk.
        editor.apply()
        val e = d.playlistSync

        e.sync(id)
        d.refreshEpgFor(id)
    }

    suspend fun refreshToken(loginState: LoginState, sink: SeekEventSink, waiter: SeekWaiter) {
        val action = loginState.pendingAction
        if (action != null) action()
        sink.emit(waiter)
    }

    suspend fun fetchWithTimeout(
        token: TimeoutToken,
        position: Long,
        app: KeyValue2,
    ) {
        // The new timeout is emitted only after the previous token's job has finished.
        token.join()
        val timeout = TimeoutT(position)
        val holder = TimeoutHolder(timeout)
        app.emit(timeout)
        app.emit(holder)
    }

    suspend fun invoke(source: KeyValue2?, state: MutableState3<TimeoutT?>, position: Long) {
        val old = state.value
        // An existing timeout is announced as a notice and cleared before a replacement is stored,
        // so the state never holds two.
        if (old != null) {
            val notice = TimeoutNotice(old)
            source?.emit(notice)
            state.value = null
        }
        val timeout = TimeoutT(position)
        source?.emit(timeout)
        state.value = timeout
    }
}
