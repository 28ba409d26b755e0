/*
 * Composable body that draws a channel group management screen: a header row with the title and a
 * back button, new group and reset buttons, a hint line, and two panes built by GroupsContent and
 * ActionsContent. A width of 720 or more picks the wide layout, which puts the buttons in the
 * header and the panes side by side in a row; narrower widths put the buttons in a row of their
 * own and stack the panes in a column. Every layout node is built the same way: its measure
 * policy, compound key hash, locals and resolved modifier are gathered, startReusableNode opens
 * it, a fresh node is created or the existing one reused, the four properties are set, the
 * children are emitted and endGroup(true) closes it. Click handlers live in the composer's
 * remembered slots, and the mutable states passed in are handed on unchanged to the panes and
 * handlers.
 */
package unnamed;

public final class GroupManagerScreen implements TriFunction {
   public final AppColors theme;
   public final Action onBack;
   public final MutableState3 groups;
   public final MutableState3 resetState;
   public final MutableState3 moveState;
   public final StateValue hintState;
   public final StateValue channelGroups;
   public final String title;
   public final PlayerViewModel screenState;
   public final MutableState3 scrollState;
   public final MutableState3 selection;

   public GroupManagerScreen(AppColors theme, Action onBack, MutableState3 groups, MutableState3 resetState, MutableState3 moveState, MutableState3 hintState, MutableState3 channelGroups, String title, PlayerViewModel screenState, MutableState3 scrollState, MutableState3 selection) {
      this.theme = theme;
      this.onBack = onBack;
      this.groups = groups;
      this.resetState = resetState;
      this.moveState = moveState;
      this.hintState = hintState;
      this.channelGroups = channelGroups;
      this.title = title;
      this.screenState = screenState;
      this.scrollState = scrollState;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      SizedScope scope = (SizedScope)scopeArg;
      UiComposer composer = (UiComposer)composerArg;
      int changed = (Integer)changedArg;
      RowAlignment startAlignment = RowAlignment.startAlignment;
      Integer childFlags = 48;
      // When bits 6 of the flags say nothing about scope, the composer is asked whether it
      // changed, and 4 is recorded for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // The composer decides from the flags whether the body must run; when it does not,
      // skipToGroupEnd in the else branch keeps the earlier output and slot positions in place.
      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         // wide screens show the two panes side by side
         boolean wide = FloatCompare.compare(scope.width(), 720.0F) >= 0;
         UiModifier fillModifier = ModifierFactory.DEFAULT_MODIFIER;
         ShapeDef columnSpacing = new ShapeDef(8.0F, new CornerSpec((byte)22));
         ColumnAlignment centerAlignment = ColumnAlignment.centerAlignment;
         ColumnPolicy columnPolicy = LayoutHelper.box(columnSpacing, centerAlignment, composer, 6);
         long columnKey = composer.compoundKeyHash;
         // Folds the 64-bit compound key into an int by XORing its high and low halves; a key of
         // 0x0000000100000002 gives 3.
         int columnHash = (int)(columnKey ^ columnKey >>> 32);
         LocalMap columnLocals = composer.currentLocalMap();
         ResolvedModifier columnModifier = MathFunctions.resolve(composer, fillModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         ByteSize nodeFactory = SizeConstants.defaultSize;
         // inserting is true on first composition, when no node exists yet; otherwise the node
         // already in the slot table is reused, and the property setters below run in both cases.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Setter setMeasurePolicy = Setter.setMeasurePolicy;
         Objects2.setValue(setMeasurePolicy, composer, columnPolicy);
         Setter setLocalMap = Setter.setLocalMap;
         Objects2.setValue(setLocalMap, composer, columnLocals);
         Integer columnHashValue = columnHash;
         Setter setCompoundHash = Setter.setCompoundHash;
         Objects2.setValue(setCompoundHash, composer, columnHashValue);
         Objects2.endNode(composer);
         Setter setModifier = Setter.setModifier;
         Objects2.setValue(setModifier, composer, columnModifier);
         RowAlignment endAlignment = RowAlignment.endAlignment;
         // The header is a row inside the outer column holding the title, subtitle, the wide-only
         // buttons and the back button.
         RowPolicy headerPolicy = LayoutFactory.create(ModifierCompanion.companion, endAlignment, composer, 48);
         long headerKey = composer.compoundKeyHash;
         int headerHash = (int)(headerKey ^ headerKey >>> 32);
         LocalMap headerLocals = composer.currentLocalMap();
         Empty empty = Empty.INSTANCE;
         ResolvedModifier headerModifier = MathFunctions.resolve(composer, empty);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Objects2.setValue(setMeasurePolicy, composer, headerPolicy);
         Objects2.setValue(setLocalMap, composer, headerLocals);
         // The header node receives the same four properties as the column, with the hash step
         // done through FloatUtils.setHash instead of the separate calls used for the column.
         FloatUtils.setHash(headerHash, composer, setCompoundHash, composer);
         Objects2.setValue(setModifier, composer, headerModifier);
         AppColors theme = this.theme;
         long primary = theme.primary;
         TextWeight titleStyle = TextWeight.titleStyle;
         TextFunctions.text("FOX", null, primary, TextUnits.sp(22), titleStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
         long onSurface = theme.onSurface;
         TextWeight subtitleStyle = TextWeight.subtitleStyle;
         long subtitleSize = TextUnits.sp(22);
         TextFunctions.text("-PLAYER  Kanalverwaltung", StringBuilderUtils.lineHeight(1.0F), onSurface, subtitleSize, subtitleStyle, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597446, 24960, 241576);
         MutableState3 groups = this.groups;
         MutableState3 resetState = this.resetState;
         Marker emptySlot = Sentinel.EMPTY_SLOT;
         // Both branches open a group with its own key, the narrow one left empty, so the composer
         // can tell which branch produced the slots after it when the width crosses 720.
         if (wide) {
            composer.startGroup(1340282719);
            long newGroupColor = theme.onSurface;
            Object newGroupClick = composer.rememberedValue();
            // rememberedValue yields the EMPTY_SLOT sentinel only when nothing has been stored
            // yet; the handler is then built once and stored, and later compositions get the same
            // instance back.
            if (newGroupClick == emptySlot) {
               // The wide branch builds its handlers with tags 6 and 7 and the narrow branch with
               // 8 and 9, each over the same groups and reset states.
               newGroupClick = new ActionHandler(groups, (byte)6);
               composer.updateRememberedValue(newGroupClick);
            }

            TextFunctions.text("＋ Neue Gruppe", MathFunctions.padding(PlayerScreens.buildCardModifier(empty, false, (Action)newGroupClick, null, null, null, composer, 390, 29), 10.0F, 6.0F), newGroupColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            long resetColor = theme.onSurface;
            Object resetClick = composer.rememberedValue();
            if (resetClick == emptySlot) {
               resetClick = new ActionHandler(resetState, (byte)7);
               composer.updateRememberedValue(resetClick);
            }

            TextFunctions.text("↺ Zurücksetzen", MathFunctions.padding(PlayerScreens.buildCardModifier(empty, false, (Action)resetClick, null, null, null, composer, 390, 29), 10.0F, 6.0F), resetColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            composer.endGroup(false);
         } else {
            composer.startGroup(1340574863);
            composer.endGroup(false);
         }

         long backColor = theme.onSurface;
         // The back button is not remembered: it uses the onBack action passed in and appears
         // after the wide-only buttons in both layouts.
         TextFunctions.text("← Zurück", MathFunctions.padding(PlayerScreens.buildCardModifier(empty, false, this.onBack, null, null, null, composer, 6, 29), 10.0F, 6.0F), backColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
         // Closes the header row node opened by startReusableNode.
         composer.endGroup(true);
         if (!wide) {
            composer.startGroup(-1524003885);
            // Narrow layout: the same two buttons go in a separate row below the header instead of
            // sitting in it.
            RowPolicy buttonsPolicy = LayoutFactory.create(new ShapeDef(6.0F, new CornerSpec((byte)22)), startAlignment, composer, 6);
            long buttonsKey = composer.compoundKeyHash;
            int buttonsHash = (int)(buttonsKey ^ buttonsKey >>> 32);
            LocalMap buttonsLocals = composer.currentLocalMap();
            ResolvedModifier buttonsModifier = MathFunctions.resolve(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Objects2.setValue(setMeasurePolicy, composer, buttonsPolicy);
            Objects2.setValue(setLocalMap, composer, buttonsLocals);
            FloatUtils.setHash(buttonsHash, composer, setCompoundHash, composer);
            Objects2.setValue(setModifier, composer, buttonsModifier);
            long newGroupColor = theme.onSurface;
            Object newGroupClick = composer.rememberedValue();
            if (newGroupClick == emptySlot) {
               newGroupClick = new ActionHandler(groups, (byte)8);
               composer.updateRememberedValue(newGroupClick);
            }

            TextFunctions.text("＋ Neue Gruppe", MathFunctions.padding(PlayerScreens.buildCardModifier(empty, false, (Action)newGroupClick, null, null, null, composer, 390, 29), 10.0F, 6.0F), newGroupColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            long resetColor = theme.onSurface;
            Object resetClick = composer.rememberedValue();
            if (resetClick == emptySlot) {
               resetClick = new ActionHandler(resetState, (byte)9);
               composer.updateRememberedValue(resetClick);
            }

            TextFunctions.text("↺ Zurücksetzen", MathFunctions.padding(PlayerScreens.buildCardModifier(empty, false, (Action)resetClick, null, null, null, composer, 390, 29), 10.0F, 6.0F), resetColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262136);
            // The first endGroup(true) closes the button row node and the second closes the keyed
            // group around it.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startGroup(854251);
            composer.endGroup(false);
         }

         MutableState3 moveState = this.moveState;
         String hint;
         // Move mode takes precedence: while moveState holds a value its instructions show in the
         // primary color, otherwise the hintState text or, if that is null, the default usage hint
         // shows in the accent color.
         if (moveState.getValue() != null) {
            hint = "Verschiebe-Modus: ▲/▼ verschiebt, OK oder Zurück beendet.";
         } else {
            hint = (String)this.hintState.getValue();
            if (hint == null) {
               hint = "OK lange drücken (oder lange tippen) öffnet das Menü. 🚫 = ausgeblendet, ★ = eigene Gruppe.";
            }
         }

         TextFunctions.text(hint, null, moveState.getValue() != null ? theme.primary : theme.accent, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 24576, 24576, 245738);
         String title = this.title;
         PlayerViewModel screenState = this.screenState;
         MutableState3 selection = this.selection;
         // Both panes are remembered lambdas with fixed keys; they receive the same moveState and
         // selection objects, so a change made through one is the state the other reads.
         ComposableBlock groupsPane = CoroutineBuilders.rememberComposableLambda(-1487240641, new GroupsContent(theme, this.channelGroups, title, screenState, moveState, this.scrollState, selection), composer);
         ComposableBlock actionsPane = CoroutineBuilders.rememberComposableLambda(-24197364, new ActionsContent(title, theme, screenState, moveState, selection), composer);
         if (wide) {
            composer.startGroup(-1523910681);
            RowPolicy panesPolicy = LayoutFactory.create(new ShapeDef(8.0F, new CornerSpec((byte)22)), startAlignment, composer, 6);
            long panesKey = composer.compoundKeyHash;
            int panesHash = (int)(panesKey ^ panesKey >>> 32);
            LocalMap panesLocals = composer.currentLocalMap();
            ResolvedModifier panesModifier = MathFunctions.resolve(composer, fillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Objects2.setValue(setMeasurePolicy, composer, panesPolicy);
            Objects2.setValue(setLocalMap, composer, panesLocals);
            FloatUtils.setHash(panesHash, composer, setCompoundHash, composer);
            Objects2.setValue(setModifier, composer, panesModifier);
            // Wide layout: the groups pane gets size 300 and weight 1 and the actions pane weight
            // 1, side by side in a row.
            groupsPane.invoke(ModifierFactory.withWeight(ModifierFactory.withSize(empty, 300.0F), 1.0F), composer, 54);
            actionsPane.invoke(ModifierFactory.withWeight(StringBuilderUtils.lineHeight(1.0F), 1.0F), composer, childFlags);
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startGroup(-1523903835);
            ColumnPolicy panesPolicy = LayoutHelper.box(new ShapeDef(8.0F, new CornerSpec((byte)22)), centerAlignment, composer, 6);
            long panesKey = composer.compoundKeyHash;
            int panesHash = (int)(panesKey ^ panesKey >>> 32);
            LocalMap panesLocals = composer.currentLocalMap();
            ResolvedModifier panesModifier = MathFunctions.resolve(composer, fillModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Objects2.setValue(setMeasurePolicy, composer, panesPolicy);
            Objects2.setValue(setLocalMap, composer, panesLocals);
            FloatUtils.setHash(panesHash, composer, setCompoundHash, composer);
            Objects2.setValue(setModifier, composer, panesModifier);
            // Narrow layout: both panes fill the width in a column, and weights 0.4 and 0.6 divide
            // the column between the groups and actions panes.
            groupsPane.invoke(WeightModifiers.weight(ModifierFactory.fillWidth(empty, 1.0F), 0.4F, true), composer, childFlags);
            actionsPane.invoke(WeightModifiers.weight(ModifierFactory.fillWidth(empty, 1.0F), 0.6F, true), composer, childFlags);
            composer.endGroup(true);
            composer.endGroup(false);
         }

         // Closes the outer column node opened near the top.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      // The Unit result is returned on both the executed and the skipped path.
      return UnitObject.UNIT;
   }
}
