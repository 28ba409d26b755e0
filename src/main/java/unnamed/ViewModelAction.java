package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.Dispatchers;

/**
 * The settings' backup and maintenance buttons, ActionRunner under the name the settings sections
 * call it by (same kinds): 0 backs up, 2 restores, 3 cleans up the database ("Datenbank
 * aufgeräumt."), 4 exports the crash reports to a file, 5 deletes them. The bodies are copies of
 * ActionRunner's (which waits on the exclusion list) on the names of the build. The screens' kinds:
 * 12 (a click on the preview) opens the full-screen player; 14 and 15 (back and "Fertig" on the
 * recording-selection bar) end the selection, which keeps no state of its own here.
 */
public final class ViewModelAction implements ClickAction {
    public final byte kind;
    public final PlayerViewModel model;

    public ViewModelAction(PlayerViewModel playerViewModel, byte b) {
        this.kind = b;
        this.model = playerViewModel;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                PlayerViewModel playerViewModel = this.model;
                playerViewModel.getClass();
                CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel), null, null, new BackupCoroutine(playerViewModel, null), 3);
                return UnitObject.UNIT;
            case 2:
                PlayerViewModel playerViewModel2 = this.model;
                playerViewModel2.getClass();
                CoroutineBuilders.launch(ScopeUtils.viewModelScope(playerViewModel2), null, null, new RestoreBackupJob((byte) 1, null, playerViewModel2), 3);
                return UnitObject.UNIT;
            case 3:
                PlayerViewModel playerViewModel3 = this.model;
                playerViewModel3.getClass();
                kotlinx.coroutines.CoroutineScope scope = ScopeUtils.viewModelScope(playerViewModel3);
                CoroutineBuilders.launch(scope, Dispatchers.getDefault(), null, new DatabaseCleanupJob((byte) 1, null, playerViewModel3), 2);
                playerViewModel3.getStatusMessage().setValue("Datenbank aufger\u00e4umt.");
                return UnitObject.UNIT;
            case 4:
                PlayerViewModel playerViewModel4 = this.model;
                MutableState<String> mutableState2 = playerViewModel4.getStatusMessage();
                Context context = playerViewModel4.getContext();
                File file = new File(context.getExternalFilesDir(null), "foxplayer-absturzberichte.txt");
                File file2 = new File(context.getFilesDir(), "crash");
                file2.mkdirs();
                File[] listFiles = file2.listFiles();
                String report = CollectionUtils.joinToString(listFiles != null ? ArraysKt.sortedWith(listFiles, new OrderComparator((byte) 9)) : java.util.Collections.<File>emptyList(), "\n\n==========\n\n", null, null, f -> FilesKt.readText(f, Charsets.UTF_8), 30);
                FileUtils.writeText(file, HexKt.isBlank(report) ? "Keine Absturzberichte." : report);
                mutableState2.setValue("Exportiert: " + file.getAbsolutePath());
                return UnitObject.UNIT;
            case 12:
                this.model.playerOpen.setValue(true);
                return UnitObject.UNIT;
            case 5:
                PlayerViewModel playerViewModel5 = this.model;
                Context context2 = playerViewModel5.getContext();
                File file3 = new File(context2.getFilesDir(), "crash");
                file3.mkdirs();
                File[] listFiles2 = file3.listFiles();
                for (Iterator iterator = (listFiles2 != null ? ArraysKt.sortedWith(listFiles2, new OrderComparator((byte) 9)) : java.util.Collections.<File>emptyList()).iterator(); iterator.hasNext();) {
                    File file4 = (File) iterator.next();
                    file4.delete();
                }
                playerViewModel5.getStatusMessage().setValue("Absturzberichte gel\u00f6scht.");
                return UnitObject.UNIT;
            default:
                return UnitObject.UNIT;
        }
    }
}
