/*
 * Player callback listener whose behavior is chosen by kind and that acts on an untyped target.
 * Only two callbacks do any work. For kind 0, d treats target as a TimeshiftPlayer and answers an
 * error either by re-preparing the player or by scheduling a retry task. For any other kind, k
 * treats target as a ug2 and makes one call on each of four of its fields. Every other callback
 * leaves all state untouched, so a kind-0 instance ignores k and a nonzero one ignores d.
 */
package unnamed;

import java.util.List;

public final class PlayerEventListener implements hu2 {
   /**
    * Set once in the constructor. It decides which callback reacts and what type target must be,
    * because the casts in d and k throw ClassCastException on a mismatch.
    */
   public final byte kind;
   /**
    * Held as Object and cast on use: it must be a TimeshiftPlayer when kind is 0 and a ug2
    * otherwise.
    */
   public final Object target;

   /**
    * Neither argument is checked here, so a target of the wrong type only fails later, when d or k
    * casts it.
    */
   public PlayerEventListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void handleFu2Event(fu2 fu) {
   }

   private final void handleT94Event(t94 t) {
   }

   private final void handleT94Change(t94 t) {
   }

   private final void handleFloatEvent(float value) {
   }

   private final void handleJ80Event(j80 j) {
   }

   private final void handleFloatChange(float value) {
   }

   private final void handleListEvent(List list) {
   }

   private final void handleJ80Change(j80 j) {
   }

   private final void handleListChange(List list) {
   }

   private final void handleGu2Event(gu2 gu) {
   }

   private final void handleFlagEvent(boolean flag) {
   }

   private final void handleFlagChange(boolean flag) {
   }

   private final void handleFlagToggle(boolean flag) {
   }

   private final void handleFlagUpdate(boolean flag) {
   }

   private final void handleG82Event(g82 g, int value) {
   }

   private final void handleG82Change(g82 g, int value) {
   }

   private final void handleK82Event(k82 k) {
   }

   private final void handleK82Change(k82 k) {
   }

   private final void handleY92Event(y92 y) {
   }

   private final void handleY92Change(y92 y) {
   }

   private final void handleIndexFlagEvent(int index, boolean flag) {
   }

   private final void handleIndexFlagChange(int index, boolean flag) {
   }

   private final void handleXt2Event(xt2 xt) {
   }

   private final void handleXt2Change(xt2 xt) {
   }

   private final void handleIntEvent(int value) {
   }

   private final void handleIntChange(int value) {
   }

   private final void handleIntUpdate(int value) {
   }

   private final void handleIntToggle(int value) {
   }

   private final void handleEs0Event(es0 es) {
   }

   private final void handleIntSignal(int value) {
   }

   private final void handleEs0Change(es0 es) {
   }

   private final void handleIntNotice(int value) {
   }

   private final void handleEs0Update(es0 es) {
   }

   private final void handleIndexFlagToggle(int index, boolean flag) {
   }

   private final void handleFu2Notice(fu2 fu) {
   }

   private final void handleIndexFlagUpdate(int index, boolean flag) {
   }

   private final void handleIu2Event(int value, iu2 first, iu2 second) {
   }

   private final void handleIu2Change(int value, iu2 first, iu2 second) {
   }

   private final void handleEmptyEvent() {
   }

   private final void handleEmptyChange() {
   }

   private final void handleIntAlert(int value) {
   }

   private final void handleIntReset(int value) {
   }

   private final void handleFlagAlert(boolean flag) {
   }

   private final void handleFlagReset(boolean flag) {
   }

   private final void handleFlagSync(boolean flag) {
   }

   private final void handleFlagRefresh(boolean flag) {
   }

   private final void handleIntPairEvent(int first, int second) {
   }

   private final void handleIntPairChange(int first, int second) {
   }

   private final void handleIntPairUpdate(int value) {
   }

   private final void handleIntPairToggle(int value) {
   }

   private final void handleS04Event(s04 s) {
   }

   private final void handleS04Change(s04 s) {
   }

   private final void handleB14Event(b14 b) {
   }

   private final void handleB14Change(b14 b) {
   }

   @Override
   public final void B(g82 manager, int type) {
      byte kind = this.kind;
   }

   @Override
   public final void C(boolean timeline) {
      byte kind = this.kind;
   }

   @Override
   public final void E(int reason, int count) {
      byte kind = this.kind;
   }

   @Override
   public final void F(b14 b) {
      byte kind = this.kind;
   }

   @Override
   public final void H(boolean isPlaying) {
      byte kind = this.kind;
   }

   @Override
   public final void a(t94 trackSelection) {
      byte kind = this.kind;
   }

   @Override
   public final void b(boolean isLoading) {
      byte kind = this.kind;
   }

   @Override
   public final void c(int state) {
      byte kind = this.kind;
   }

   /**
    * Error recovery for kind 0. Code 1002 gets a seek and re-prepare. Any other code schedules a
    * retry, but only while a recording sink exists; otherwise the error is dropped. Other kinds
    * ignore errors here.
    */
   @Override
   public final void d(es0 error) {
      switch (this.kind) {
         case 0:
            TimeshiftPlayer timeshiftPlayer = (TimeshiftPlayer)this.target;
            if (error.n == 1002) {
               // The seek stays on the current media item, and prepare() comes after it, so
               // preparing starts from the item and position just set.
               timeshiftPlayer.player.seekTo(timeshiftPlayer.player.getCurrentMediaItemIndex(), -9223372036854775807L);
               timeshiftPlayer.player.prepare();
            } else if (timeshiftPlayer.recordingCache.sink != null) {
               // The retry runs on mainHandler 1500 ms later as LoopTask kind 20 for this player.
               // No earlier retry is removed first, so several errors in quick succession each
               // post their own task.
               timeshiftPlayer.mainHandler.postDelayed(new LoopTask(timeshiftPlayer, (byte)20), 1500L);
            }

            return;
         default:
            return;
      }
   }

   @Override
   public final void g(y92 trackGroups) {
      byte kind = this.kind;
   }

   @Override
   public final void i(j80 mediaMetadata) {
      byte kind = this.kind;
   }

   @Override
   public final void j(int reason) {
      byte kind = this.kind;
   }

   /**
    * For any nonzero kind, this calls a() on h, f() on j and a() on i and k, in the fixed order h,
    * i, j, k. The events argument is never examined, and kind 0 returns without acting.
    */
   @Override
   public final void k(gu2 events) {
      switch (this.kind) {
         case 0:
            break;
         default:
            // Each field is cast to its concrete type just before its call, so a field of another
            // type throws ClassCastException and skips the calls after it.
            ug2 owner = (ug2)this.target;
            ((cq3)owner.h).a();
            ((dq3)owner.i).a();
            ((pn0)owner.j).f();
            ((xc1)owner.k).a();
      }

   }

   @Override
   public final void l(int reason, iu2 oldPosition, iu2 newPosition) {
      byte kind = this.kind;
   }

   @Override
   public final void m(int state) {
      byte kind = this.kind;
   }

   @Override
   public final void n(k82 state) {
      byte kind = this.kind;
   }

   @Override
   public final void o(es0 error) {
      byte kind = this.kind;
   }

   @Override
   public final void p(s04 cues) {
      byte kind = this.kind;
   }

   @Override
   public final void q(int repeatMode) {
      byte kind = this.kind;
   }

   @Override
   public final void r(boolean shuffleModeEnabled) {
      byte kind = this.kind;
   }

   @Override
   public final void s() {
      byte kind = this.kind;
   }

   @Override
   public final void t(List cues) {
      byte kind = this.kind;
   }

   @Override
   public final void u(int windowIndex, boolean playWhenReady) {
      byte kind = this.kind;
   }

   @Override
   public final void v(int index, boolean flag) {
      byte kind = this.kind;
   }

   @Override
   public final void w(float volume) {
      byte kind = this.kind;
   }

   @Override
   public final void x(xt2 parameters) {
      byte kind = this.kind;
   }

   @Override
   public final void y(fu2 item) {
      byte kind = this.kind;
   }

   @Override
   public final void z(int reason) {
      byte kind = this.kind;
   }
}
