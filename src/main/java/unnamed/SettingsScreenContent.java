/*
 * Emits the content of one settings section each time f is called, with the branch fixed by
 * whichever constructor ran. Every branch takes a column scope, a composer and an Integer of flags
 * from f's arguments. If the composer's O check on those flags returns false, the branch only
 * calls composer.R(). Otherwise it emits texts, switches, choices and buttons whose current values
 * come from ArgumentChecks, the host, AutoTuneState or the two state fields. Each handler comes
 * from composer.L() and is rebuilt and passed to f0 only when an h or f check reports true or L()
 * returned the marker j10.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of three settings sections; the byte picks general settings, the portal account or
 * automatic optimization.
 */
public final class SettingsScreenContent implements n81 {
    /**
     * Set only by the constructors, to 0, 1 or 2; f's default branch serves 2.
     */
    public final byte $opcode_or_ordinal;
    public final PlayerViewModel host;
    /**
     * Branch 0 casts this to the sort-order String, branch 1 to a Boolean that gates everything
     * after the intro text, and the default branch to PerfSettings. A value of another type throws
     * ClassCastException at that cast.
     */
    public final jo3 prefs;
    /**
     * Branch 0 iterates this as a List of Playlist, and branch 1 reads it as a Boolean choosing
     * between the account buttons and the sign-in form. The default branch reads it as a String
     * that overrides the last-adjustment text.
     */
    public final jo3 state;
    public final ThemeHolder theme;

    /**
     * Parameter order alone tells the three constructors apart. This one stores byte 0, so prefs
     * must hold a String and state a List of Playlist.
     */
    public SettingsScreenContent(PlayerViewModel playerViewModel, ThemeHolder themeHolder, wd2 mutableState2, wd2 mutableState22) {
        this.$opcode_or_ordinal = (byte) 0;
        ArgumentChecks store = ArgumentChecks.INSTANCE;
        this.host = playerViewModel;
        this.theme = themeHolder;
        this.prefs = mutableState2;
        this.state = mutableState22;
    }

    /**
     * Arguments arrive as column scope, composer and Integer flags, in that order. A null scope
     * throws from getClass(), and null flags throw on unboxing. Each branch returns w54.a whether
     * or not it emitted content.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        byte b = this.$opcode_or_ordinal;
        // Read only in the default branch, as the empty suffix used when nextChannelOnly is false.
        String str = "";
        switch (b) {
            case 0:
                {
                    PlayerViewModel playerViewModel = this.host;
                    ArgumentChecks store = ArgumentChecks.INSTANCE;
                    ThemeHolder themeHolder = this.theme;
                    jo3 prefs = this.prefs;
                    jo3 state = this.state;
                    iy columnScope = (iy) obj;
                    f91 composer = (f91) obj2;
                    int intValue = (Integer) obj3;
                    // j10.a is the marker each L() result below is compared with.
                    ke4 marker = j10.a;
                    columnScope.getClass();
                    // The first argument is bit 0 of the flags. The second is false only when bits
                    // 0 and 4 are exactly 0 and 1: flags 16 give (0, false), 17 give (1, true),
                    // and 0 gives (0, true).
                    if (composer.O(intValue & 1, (intValue & 17) != 16)) {
                        String sortOrder = (String) prefs.getValue();
                        // A null sort order throws NullPointerException here, before any content
                        // is emitted.
                        sortOrder.getClass();
                        List sortOptions = ListFactory.listOf(new yo2[]{new yo2("nummer", "Nummer"), new yo2("az", "A–Z"), new yo2("quelle", "Quelle")});
                        boolean h = composer.h(playerViewModel);
                        Object L = composer.L();
                        // A new PreferenceUpdater with byte 1 is built and handed to f0 only when
                        // h reports true for the host or L() returned the marker; otherwise the
                        // object from L() is reused. The same pattern repeats for each setting
                        // below with its own byte.
                        if (h || L == marker) {
                            L = new PreferenceUpdater(playerViewModel, (byte) 1);
                            composer.f0(L);
                        }
                        ListFactory.settingsChoice("Kanal-Sortierung", sortOrder, sortOptions, (y71) L, composer, 390);
                        boolean epgCompact = ArgumentChecks.getBoolean("epgCompact", false);
                        boolean h1 = composer.h(playerViewModel);
                        Object L1 = composer.L();
                        if (h1 || L1 == marker) {
                            L1 = new PreferenceUpdater(playerViewModel, (byte) 2);
                            composer.f0(L1);
                        }
                        ListFactory.settingsSwitch("EPG kompakt (nur Kanalnummer)", epgCompact, (y71) L1, composer, 6);
                        boolean hideLogos = ArgumentChecks.getBoolean("epgHideLogos", false);
                        boolean h2 = composer.h(playerViewModel);
                        Object L2 = composer.L();
                        if (h2 || L2 == marker) {
                            L2 = new PreferenceUpdater(playerViewModel, (byte) 3);
                            composer.f0(L2);
                        }
                        ListFactory.settingsSwitch("Senderlogos im EPG ausblenden", hideLogos, (y71) L2, composer, 6);
                        // The audio list starts with an entry whose key is empty and label is
                        // Standard, followed by what the hx calls produce from languageOptions
                        // with 5. prefAudio is read with an empty-string default, which equals
                        // that first key.
                        List audioDefault = ListFactory.listOfSingle(new yo2("", "Standard"));
                        List languageOptions = FinishedGroupSettings.languageOptions;
                        ArrayList audioOptions = hx.c1(audioDefault, hx.f1(languageOptions, 5));
                        String optString = ArgumentChecks.data.optString("prefAudio", "");
                        optString.getClass();
                        boolean h3 = composer.h(playerViewModel);
                        Object L3 = composer.L();
                        if (h3 || L3 == marker) {
                            L3 = new PreferenceUpdater(playerViewModel, (byte) 4);
                            composer.f0(L3);
                        }
                        ListFactory.settingsChoice("Bevorzugte Tonsprache", optString, audioOptions, (y71) L3, composer, 6);
                        String optString2 = ArgumentChecks.data.optString("prefSub", "");
                        optString2.getClass();
                        // Here the empty key is labelled Aus and the hx calls get 4, so an unset
                        // prefSub, read with an empty default, matches the Aus entry.
                        ArrayList subtitleOptions = hx.c1(ListFactory.listOfSingle(new yo2("", "Aus")), hx.f1(languageOptions, 4));
                        boolean h4 = composer.h(playerViewModel);
                        Object L4 = composer.L();
                        if (h4 || L4 == marker) {
                            L4 = new PreferenceUpdater(playerViewModel, (byte) 5);
                            composer.f0(L4);
                        }
                        ListFactory.settingsChoice("Bevorzugte Untertitel", optString2, subtitleOptions, (y71) L4, composer, 6);
                        px3.b("Pro Sender abweichend: langes OK auf den Sender → Ton-/Untertitelsprache.", null, themeHolder.mutedColor, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // Reads the host's recentsLimit through oq1.i with the composer and turns
                        // it into decimal text. A limit of 20 becomes "20", the same string as the
                        // key built for 20 below.
                        String valueOf = String.valueOf(((Number) oq1.i(playerViewModel.recentsLimit, composer).getValue()).intValue());
                        Iterable counts = ListFactory.listOf(new Integer[]{5, 10, 15, 20, 30});
                        // Starts with the capacity ix.J0 returns for counts and 10. Each count
                        // then becomes an entry whose key and label are both its decimal text, so
                        // 15 gives ("15", "15").
                        ArrayList countOptions = new ArrayList<>(ix.J0(counts, 10));
                        for (Number number : (Iterable<Number>) counts) {
                            int count = number.intValue();
                            String key = String.valueOf(count);
                            String label = String.valueOf(count);
                            countOptions.add(new yo2(key, label));
                        }
                        boolean h5 = composer.h(playerViewModel);
                        Object L5 = composer.L();
                        if (h5 || L5 == marker) {
                            L5 = new PreferenceUpdater(playerViewModel, (byte) 7);
                            composer.f0(L5);
                        }
                        ListFactory.settingsChoice("Einträge in „Zuletzt“", valueOf, countOptions, (y71) L5, composer, 6);
                        boolean h6 = composer.h(playerViewModel);
                        Object L6 = composer.L();
                        if (h6 || L6 == marker) {
                            // Clearing the recents list uses ActionRunner with byte 6 and a
                            // settingsButton instead of a choice, so there is no current value to
                            // pass.
                            L6 = new ActionRunner(playerViewModel, (byte) 6);
                            composer.f0(L6);
                        }
                        TvScreensKt.settingsButton("„Zuletzt“-Liste leeren", false, null, (w71) L6, composer, 6, 6);
                        // loudness and nightly pass true as the second argument, while both EPG
                        // switches above pass false.
                        boolean loudness = ArgumentChecks.getBoolean("loudness", true);
                        boolean h7 = composer.h(playerViewModel);
                        Object L7 = composer.L();
                        if (h7 || L7 == marker) {
                            L7 = new PreferenceUpdater(playerViewModel, (byte) 8);
                            composer.f0(L7);
                        }
                        ListFactory.settingsSwitch("Lautstärke-Angleichung (Pegel pro Sender)", loudness, (y71) L7, composer, 6);
                        px3.b("Pegel wird pro Sender manuell gesetzt (langes OK auf den Sender → Lautstärke angleichen); keine automatische Messung.", null, themeHolder.mutedColor, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // A missing listRefreshH yields 0, whose text "0" is the key of the Aus
                        // entry. A stored 12 gives "12", the key of the 12 h entry.
                        String valueOf2 = String.valueOf(ArgumentChecks.data.has("listRefreshH") ? ArgumentChecks.data.optInt("listRefreshH") : 0);
                        List refreshOptions = ListFactory.listOf(new yo2[]{new yo2("0", "Aus"), new yo2("6", "6 h"), new yo2("12", "12 h"), new yo2("24", "24 h")});
                        boolean h8 = composer.h(playerViewModel);
                        Object L8 = composer.L();
                        if (h8 || L8 == marker) {
                            L8 = new PreferenceUpdater(playerViewModel, (byte) 9);
                            composer.f0(L8);
                        }
                        ListFactory.settingsChoice("Kanallisten automatisch aktualisieren", valueOf2, refreshOptions, (y71) L8, composer, 390);
                        boolean nightly = ArgumentChecks.getBoolean("nightly", true);
                        boolean h9 = composer.h(playerViewModel);
                        Object L9 = composer.L();
                        if (h9 || L9 == marker) {
                            L9 = new PreferenceUpdater(playerViewModel, (byte) 10);
                            composer.f0(L9);
                        }
                        ListFactory.settingsSwitch("Nachts (ca. 4 Uhr) EPG & Logos aktualisieren", nightly, (y71) L9, composer, 6);
                        // One offset choice is emitted per playlist in state, in list order, and
                        // an empty list emits none. Its title is built by il2.y around the
                        // playlist name, and its current value is that source's epgOffset in
                        // minutes, as text.
                        for (Playlist playlistRequest : (List<Playlist>) state.getValue()) {
                            int offset = ArgumentChecks.sourceSettings(playlistRequest.id).epgOffset;
                            String y = il2.y("EPG-Zeitversatz „", playlistRequest.name, "“");
                            String valueOf3 = String.valueOf(offset);
                            Iterable offsets = ListFactory.listOf(new Integer[]{-120, -60, 0, 60, 120});
                            ArrayList offsetOptions = new ArrayList<>(ix.J0(offsets, 10));
                            for (Number number : (Iterable<Number>) offsets) {
                                int minutes = number.intValue();
                                String key = String.valueOf(minutes);
                                // Keys stay in minutes while labels use hours from integer
                                // division, which is exact for these five values. 120 gives key
                                // "120" with ja1.z(2, "+", " h"); 0 gives "0"; -60 gives key "-60"
                                // and label "-1 h" by concatenation.
                                String label = minutes > 0 ? ja1.z(minutes / 60, "+", " h")
                                        : minutes == 0 ? "0" : minutes / 60 + " h";
                                offsetOptions.add(new yo2(key, label));
                            }
                            // Using | rather than || makes both h calls run on every pass. The
                            // ChunkBlock captures this playlist and is rebuilt when either call
                            // reports true.
                            boolean changed = composer.h(playerViewModel) | composer.h(playlistRequest);
                            Object L10 = composer.L();
                            if (changed || L10 == marker) {
                                L10 = new ChunkBlock(playerViewModel, playlistRequest, (byte) 12);
                                composer.f0(L10);
                            }
                            ListFactory.settingsChoice(y, valueOf3, offsetOptions, (y71) L10, composer, 0);
                        }
                    } else {
                        composer.R();
                    }
                    return w54.a;
                }
            case 1:
                {
                    ThemeHolder themeHolder = this.theme;
                    PlayerViewModel playerViewModel = this.host;
                    jo3 prefs = this.prefs;
                    jo3 state = this.state;
                    iy columnScope2 = (iy) obj;
                    f91 composer2 = (f91) obj2;
                    int intValue5 = (Integer) obj3;
                    qa2 empty = qa2.b;
                    w54 unit = w54.a;
                    ke4 marker2 = j10.a;
                    columnScope2.getClass();
                    // Same flag check as in branch 0, with the same worked values.
                    if (composer2.O(intValue5 & 1, (intValue5 & 17) != 16)) {
                        px3.b("Deine gebuchten Live-Kanäle aus dem NOVA-Shop, direkt im Player mit EPG. Nur tv.portal.example.", null, themeHolder.mutedColor, oq1.r(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 262122);
                        // A false prefs shows only the warning line. When it is true, state picks
                        // between the two account buttons and the sign-in form.
                        if (!(Boolean) prefs.getValue()) {
                            // Each path through this branch calls W with its own integer constant
                            // and later calls p(false), including the empty W/p pair for the true
                            // case; keep that pairing per path when adding content.
                            composer2.W(84456003);
                            px3.b("Erst unten mit dem NOVA-Konto anmelden.", null, themeHolder.warningColor, oq1.r(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 262122);
                            composer2.p(false);
                        } else {
                            composer2.W(84554986);
                            composer2.p(false);
                            if ((Boolean) state.getValue()) {
                                composer2.W(84584405);
                                // The button row is assembled in a fixed sequence. w93.a gets an
                                // ef built with 8.0F and u4.x, then Z() is called, then
                                // k(nodeFactory) or i0(). Four K calls follow with the measure
                                // policy, local map, key hash and modifier, then E, and the
                                // p(true) after both buttons matches this sequence.
                                x93 measurePolicy = w93.a(new ef(8.0F, new o5((byte) 22)), u4.x, composer2, 6);
                                long j = ((Composer) composer2).compoundKeyHash;
                                // Folds the 64-bit compoundKeyHash into an int by xoring its
                                // halves. 0x0000000100000002 becomes 0x0000000100000003, whose low
                                // 32 bits are 3.
                                int keyHash = (int) (j ^ (j >>> 32));
                                pr2 localMap = composer2.l();
                                ta2 modifier = j62.E(composer2, empty);
                                d10.c.getClass();
                                zk1 nodeFactory = ks1.f0;
                                composer2.Z();
                                // inserting chooses between k(nodeFactory) and i0(); either way,
                                // control continues to the K calls.
                                if (((Composer) composer2).inserting) {
                                    composer2.k(nodeFactory);
                                } else {
                                    composer2.i0();
                                }
                                jt1.K(u4.N, composer2, measurePolicy);
                                jt1.K(u4.M, composer2, localMap);
                                Integer boxedKeyHash = keyHash;
                                jt1.K(u4.O, composer2, boxedKeyHash);
                                jt1.E(composer2);
                                jt1.K(u4.L, composer2, modifier);
                                long j2 = themeHolder.accentColor;
                                boolean h9 = composer2.h(playerViewModel);
                                Object L8 = composer2.L();
                                if (h9 || L8 == marker2) {
                                    // AccountAction byte 0 handles the reload label and byte 1 the
                                    // sign-out label below. Both follow the same h-or-marker
                                    // rebuild rule.
                                    L8 = new AccountAction(playerViewModel, (byte) 0);
                                    composer2.f0(L8);
                                }
                                px3.b("↻ Kanäle & EPG laden", j62.G(f51.A(empty, false, (w71) L8, null, null, null, composer2, 6, 29), 10.0F, 6.0F), j2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262136);
                                long j3 = themeHolder.textColor;
                                boolean h10 = composer2.h(playerViewModel);
                                Object L9 = composer2.L();
                                if (h10 || L9 == marker2) {
                                    L9 = new AccountAction(playerViewModel, (byte) 1);
                                    composer2.f0(L9);
                                }
                                px3.b("Von tv.portal.example abmelden", j62.G(f51.A(empty, false, (w71) L9, null, null, null, composer2, 6, 29), 10.0F, 6.0F), j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262136);
                                composer2.p(true);
                                composer2.p(false);
                            } else {
                                composer2.W(85010190);
                                Object L4 = composer2.L();
                                // user and password are created with rq1.P("") only when L()
                                // returns the marker, with no h check. Later passes reuse whatever
                                // L() returns instead of calling rq1.P again.
                                if (L4 == marker2) {
                                    L4 = rq1.P("");
                                    composer2.f0(L4);
                                }
                                wd2 user = (wd2) L4;
                                Object L5 = composer2.L();
                                if (L5 == marker2) {
                                    L5 = rq1.P("");
                                    composer2.f0(L5);
                                }
                                wd2 password = (wd2) L5;
                                px3.b("Einmalig mit deinen Player-Zugangsdaten aus dem Portal anmelden (das Passwort wird nicht gespeichert):", null, themeHolder.mutedColor, oq1.r(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 262122);
                                String str8 = (String) user.getValue();
                                ta2 k2 = ik3.k(ik3.c(empty, 1.0F), 640.0F);
                                Object L10 = composer2.L();
                                if (L10 == marker2) {
                                    // StateSetter byte 21 targets user and byte 22 targets
                                    // password. Like the holders, these setters are built only on
                                    // the marker.
                                    L10 = new StateSetter(user, (byte) 21);
                                    composer2.f0(L10);
                                }
                                tt1.a(str8, (y71) L10, k2, false, null, mo.h, null, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8257464);
                                String str9 = (String) password.getValue();
                                // Only the password field gets an aq2 and mo.i; the user field
                                // passes null in that position and mo.h.
                                aq2 passwordTransformation = new aq2();
                                ta2 k3 = ik3.k(ik3.c(empty, 1.0F), 640.0F);
                                Object L11 = composer2.L();
                                if (L11 == marker2) {
                                    L11 = new StateSetter(password, (byte) 22);
                                    composer2.f0(L11);
                                }
                                tt1.a(str9, (y71) L11, k3, false, null, mo.i, passwordTransformation, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8241080);
                                // The Verbinden label is muted when sp3.c0 is true for either
                                // field's text and uses the accent colour otherwise. The click
                                // handler below is attached in both cases.
                                long j4 = (sp3.c0((String) user.getValue()) || sp3.c0((String) password.getValue())) ? themeHolder.mutedColor : themeHolder.accentColor;
                                ta2 buttonModifier = j62.I(empty, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                                boolean h11 = composer2.h(playerViewModel);
                                Object L12 = composer2.L();
                                if (h11 || L12 == marker2) {
                                    // SubmitAction captures the two holders themselves, not their
                                    // current text. It is rebuilt only when h reports true for the
                                    // host or L() returned the marker.
                                    L12 = new SubmitAction(playerViewModel, user, password, (byte) 2);
                                    composer2.f0(L12);
                                }
                                px3.b("Verbinden", j62.G(f51.A(buttonModifier, false, (w71) L12, null, null, null, composer2, 6, 29), 12.0F, 8.0F), j4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262136);
                                composer2.p(false);
                            }
                        }
                    } else {
                        composer2.R();
                    }
                    return unit;
                }
            default:
                {
                    PlayerViewModel playerViewModel8 = this.host;
                    jo3 stateHolder = this.prefs;
                    ThemeHolder themeHolder = this.theme;
                    jo3 stateHolder2 = this.state;
                    iy columnScope3 = (iy) obj;
                    f91 composer3 = (f91) obj2;
                    int intValue6 = (Integer) obj3;
                    ke4 marker3 = j10.a;
                    columnScope3.getClass();
                    // Same flag check as in the other two branches.
                    if (composer3.O(intValue6 & 1, (intValue6 & 17) != 16)) {
                        boolean z2 = ((PerfSettings) stateHolder.getValue()).autoOptimize;
                        // Combines h on the host with f on stateHolder using |, so both calls run
                        // on each pass. PerfSettingUpdater receives the holder itself.
                        boolean h12 = composer3.h(playerViewModel8) | composer3.f(stateHolder);
                        Object L13 = composer3.L();
                        if (h12 || L13 == marker3) {
                            L13 = new PerfSettingUpdater(playerViewModel8, stateHolder, (byte) 0);
                            composer3.f0(L13);
                        }
                        ListFactory.settingsSwitch("Automatisch optimieren (Regeln, keine KI)", z2, (y71) L13, composer3, 6);
                        px3.b("Misst Umschaltzeit, Ruckler, Bandbreite und freien Speicher und passt Puffer (auch während der Wiedergabe, bei Puffer „Auto“), Vorladen, Effekte, Bildgröße, Upscaling und Dekodierung an. Eigene Einstellungen bleiben erhalten.", null, themeHolder.mutedColor, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24582, 0, 262122);
                        px3.b("Gerät: ".concat(AutoTuneState.deviceName), null, themeHolder.textColor, oq1.r(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                        // Whole seconds by integer division, so a bufferMaxMs of 2500 shows as 2.
                        long j5 = AutoTuneState.bufferMaxMs / 1000L;
                        String str10 = AutoTuneState.effectsOff ? " · Effekte aus" : "";
                        String str11 = AutoTuneState.smallImages ? " · kleine Bilder" : "";
                        String str12 = AutoTuneState.upscalingOff ? " · Upscaling aus" : "";
                        String str13 = AutoTuneState.softwareDecoding ? " · Software-Dekodierung" : "";
                        String str14 = AutoTuneState.nextChannelOnly ? " · nur nächster Sender" : str;
                        String str15 = (String) stateHolder2.getValue();
                        // stateHolder2's text is shown unless sp3.c0 is true for it, in which case
                        // AutoTuneState.lastAdjustment is shown instead.
                        String str16 = sp3.c0(str15) ? AutoTuneState.lastAdjustment : str15;
                        // With bufferMaxMs 2500 and effectsOff set, the text begins "Aktuell:
                        // Puffer max 2 s · Effekte aus". il2.K then gets the builder with the
                        // other four suffixes before the last-adjustment part is appended.
                        StringBuilder sb = new StringBuilder("Aktuell: Puffer max ");
                        sb.append(j5);
                        sb.append(" s");
                        sb.append(str10);
                        il2.K(sb, str11, str12, str13, str14);
                        sb.append(" · letzte Anpassung: ");
                        sb.append(str16);
                        String sb2 = sb.toString();
                        px3.b(sb2, null, themeHolder.mutedColor, oq1.r(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                        long j6 = themeHolder.accentColor;
                        y21 weight = y21.r;
                        qa2 empty = qa2.b;
                        boolean h13 = composer3.h(playerViewModel8);
                        Object L14 = composer3.L();
                        if (h13 || L14 == marker3) {
                            // ActionRunner byte 21 backs the Zurücksetzen button, which also
                            // passes y21.r as its weight, unlike the texts above.
                            L14 = new ActionRunner(playerViewModel8, (byte) 21);
                            composer3.f0(L14);
                        }
                        px3.b("Zurücksetzen", j62.G(f51.A(empty, false, (w71) L14, null, null, null, composer3, 6, 29), 10.0F, 8.0F), j6, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1572870, 0, 262072);
                    } else {
                        composer3.R();
                    }
                    return w54.a;
                }
        }
    }

    /**
     * Stores byte 1, so prefs and state must both hold Booleans.
     */
    public SettingsScreenContent(ThemeHolder themeHolder, PlayerViewModel playerViewModel, wd2 mutableState2, wd2 mutableState22) {
        this.$opcode_or_ordinal = (byte) 1;
        this.theme = themeHolder;
        this.host = playerViewModel;
        this.prefs = mutableState2;
        this.state = mutableState22;
    }

    /**
     * Stores byte 2, so prefs must hold PerfSettings and state a String.
     */
    public SettingsScreenContent(PlayerViewModel playerViewModel, wd2 mutableState2, ThemeHolder themeHolder, wd2 mutableState22) {
        this.$opcode_or_ordinal = (byte) 2;
        this.host = playerViewModel;
        this.prefs = mutableState2;
        this.theme = themeHolder;
        this.state = mutableState22;
    }
}
