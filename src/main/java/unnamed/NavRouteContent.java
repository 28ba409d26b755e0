/*
 * Composable content for a navigation host that chooses the screen to draw from the route string.
 * Each known route opens its own composer group with a fixed key, builds or reuses remembered
 * callbacks, and calls that screen's composable with the shared PlayerViewModel. Callbacks are
 * stored through rememberedValue and updateRememberedValue, so they keep their identity across
 * recompositions. The intro callback and the settings effect are rebuilt when their inputs change.
 * Unknown routes emit an empty group.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import site.pk187.foxplayer.R;

public final class NavRouteContent implements ScreenContent {
   public final Context context;
   public final MutableState3 contextHolder;
   public final PlayerViewModel navState;
   public final MutableState3 viewModelProvider;
   public final MutableState3 scope;
   public final AppColors appState;
   public final StateValue playlistFlow;

   public NavRouteContent(AppColors appState, Context context, MutableState3 contextHolder, PlayerViewModel navState, MutableState3 viewModelProvider, StateValue playlistFlow, MutableState3 scope) {
      this.appState = appState;
      this.context = context;
      this.contextHolder = contextHolder;
      this.navState = navState;
      this.viewModelProvider = viewModelProvider;
      this.playlistFlow = playlistFlow;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object scopeArg, Object routeArg, Object composerArg, Object changedArg) {
      Composer2 contentScope = (Composer2)scopeArg;
      String route = (String)routeArg;
      UiComposer composer = (UiComposer)composerArg;
      int changed = (Integer)changedArg;
      contentScope.getClass();
      route.getClass();
      // When neither bit of 48 is set, the caller gave no change state for route, so the composer
      // is asked and 32 (changed) or 16 (same) is recorded.
      if ((changed & 48) == 0) {
         changed |= composer.changed(route) ? 32 : 16;
      }

      // The masked bits equal 144 only when the 16 "route unchanged" bit is set and bit 1 is
      // clear. Then the composer may skip: changed 144 can skip, while 160 (route changed) gives
      // 128 and runs.
      if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
         int routeHash = route.hashCode();
         PlayerViewModel viewModel = this.navState;
         MutableState3 provider = this.viewModelProvider;
         Marker empty = Sentinel.EMPTY;
         // The hash only picks a candidate case; each case still calls equals, and a mismatch
         // breaks out to the empty group below.
         switch (routeHash) {
            case -1081434779:
               if (route.equals("manage")) {
                  // Each route uses its own group key, so the composer keeps that screen's
                  // remembered slots apart from those of other routes.
                  composer.startGroup(-1403333638);
                  Object onAction = composer.rememberedValue();
                  // Sentinel.EMPTY means the slot was never written, so the action is created on
                  // first composition and reused afterwards.
                  if (onAction == empty) {
                     onAction = new StateAction(provider, (byte)14);
                     composer.updateRememberedValue(onAction);
                  }

                  ScreenSetup.groupSettingsScreen(viewModel, (Action)onAction, composer, 56);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case -309425751:
               if (route.equals("profile")) {
                  composer.startGroup(-1403337960);
                  TvScreensKt.showProfilePicker(viewModel, composer, 8);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 3154575:
               if (route.equals("full")) {
                  composer.startGroup(-1403335237);
                  PlayerScreens.NowPlayingPanel(viewModel, composer, 8);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 3208415:
               if (route.equals("home")) {
                  composer.startGroup(-1403319291);
                  // The three remembered values are read in the same order on every pass, because
                  // the composer returns slots by position; reordering the reads would swap the
                  // actions.
                  Object firstValue = composer.rememberedValue();
                  if (firstValue == empty) {
                     firstValue = new StateAction(provider, (byte)17);
                     composer.updateRememberedValue(firstValue);
                  }

                  Action firstAction = (Action)firstValue;
                  Object secondValue = composer.rememberedValue();
                  if (secondValue == empty) {
                     secondValue = new StateAction(provider, (byte)18);
                     composer.updateRememberedValue(secondValue);
                  }

                  Action secondAction = (Action)secondValue;
                  Object thirdValue = composer.rememberedValue();
                  if (thirdValue == empty) {
                     // Unlike the first two, this action wraps the scope state rather than the
                     // view model provider.
                     thirdValue = new StateAction(this.scope, (byte)19);
                     composer.updateRememberedValue(thirdValue);
                  }

                  PlayerScreens.TooltipButton(viewModel, firstAction, secondAction, (Action)thirdValue, composer, 3512);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 100361836:
               if (route.equals("intro")) {
                  composer.startGroup(-1403348677);
                  ImagePainter logo = NodeUtil.loadPainter(R.drawable.splash_logo, composer);
                  List pages = OnboardingScreen.pages;
                  IntroState introState = new IntroState(this.appState.background, this.appState.surface, this.appState.onSurface, this.appState.onSurfaceMuted, this.appState.primary);
                  Context appContext = this.context;
                  // The callback captures both context and holder, so it is rebuilt when either
                  // changes. Using | instead of || makes both checks run every time, keeping the
                  // composer's reads in a fixed order.
                  boolean contextChanged = composer.changedInstance(appContext);
                  MutableState3 holder = this.contextHolder;
                  boolean invalid = contextChanged | composer.changed(holder);
                  Object callback = composer.rememberedValue();
                  if (invalid || callback == empty) {
                     callback = new IntroCallback(appContext, holder, (byte)22);
                     composer.updateRememberedValue(callback);
                  }

                  OnboardingScreen.OnboardingPager(logo, pages, introState, (Action)callback, composer, 70);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 104256825:
               if (route.equals("multi")) {
                  composer.startGroup(-1403336524);
                  TvScreensKt.showMultiView(viewModel, composer, 8);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 109329021:
               if (route.equals("setup")) {
                  composer.startGroup(-1403340177);
                  Object onDone = composer.rememberedValue();
                  if (onDone == empty) {
                     onDone = new StateAction(provider, (byte)13);
                     composer.updateRememberedValue(onDone);
                  }

                  SetupScreen.SetupScreen(viewModel, (Action)onDone, composer, 56);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
            case 1434631203:
               if (route.equals("settings")) {
                  composer.startGroup(-553579606);
                  // The selected playlist id is collected as state, so a new id recomposes this
                  // screen. The effect is rebuilt when that state or the view model instance
                  // changes, and the current id is passed to launchedEffect with it.
                  MutableState3 playlistIdState = StateUtils.collectState(viewModel.selectedPlaylistId, composer);
                  Long playlistId = ((Number)playlistIdState.getValue()).longValue();
                  boolean invalid = composer.changed(playlistIdState) | composer.changedInstance(viewModel);
                  Object effect = composer.rememberedValue();
                  if (invalid || effect == empty) {
                     effect = new AppStartupCoroutine(viewModel, playlistIdState, provider, null);
                     composer.updateRememberedValue(effect);
                  }

                  Equality.launchedEffect((CoroutineBody)effect, composer, playlistId);
                  StateValue playlists = this.playlistFlow;
                  Action optionalAction;
                  // The two branches open groups with different keys, so moving between an empty
                  // and a non-empty playlist list swaps groups rather than mixing slots. With no
                  // playlists the settings screen gets a null action.
                  if (((List)playlists.getValue()).isEmpty()) {
                     composer.startGroup(-553333002);
                     optionalAction = null;
                  } else {
                     composer.startGroup(-553321469);
                     Object actionValue = composer.rememberedValue();
                     if (actionValue == empty) {
                        actionValue = new StateAction(provider, (byte)15);
                        composer.updateRememberedValue(actionValue);
                     }

                     optionalAction = (Action)actionValue;
                  }

                  // This closes the inner branch group; the outer settings group is closed after
                  // the screen call.
                  composer.endGroup(false);
                  Object backValue = composer.rememberedValue();
                  if (backValue == empty) {
                     backValue = new StateAction(provider, (byte)16);
                     composer.updateRememberedValue(backValue);
                  }

                  Composables.SettingsScreen(viewModel, optionalAction, (Action)backValue, composer, 392);
                  composer.endGroup(false);
                  return UnitObject.UNIT;
               }
               break;
         }

         // Unmatched routes, including hash matches that fail equals, emit an empty group and draw
         // nothing.
         composer.startGroup(-553079111);
         composer.endGroup(false);
      } else {
         // When skipping is allowed, the composer keeps the output of the previous pass for this
         // group.
         composer.skipToGroupEnd();
      }

      return UnitObject.UNIT;
   }
}
