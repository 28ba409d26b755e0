/*
 * Runnable that carries out one deferred action on a ControllerView, chosen by kind when it is
 * built. Kind 0 shows all bars. Kind 1 applies minimal mode to the time bar, its scrubber and the
 * shown buttons. Kind 2 moves buttons between the basic row and the overflow panel so that they
 * fit the current width. Kinds 3 to 5 start hide animators, and any other kind sets the UX state
 * to 2. Each run reads the controller's fields as they are at that moment.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import site.pk187.foxplayer.R;

public final class ControllerTask implements Runnable {
    public final byte kind;
    public final ControllerView controller;

    public ControllerTask(ControllerView controllerView, byte b) {
        this.kind = b;
        this.controller = controllerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.showAllBars();
                return;

            case 1:
                ControllerView controllerView = this.controller;
                View view = controllerView.timeBar;
                View view2 = controllerView.minimalControls;
                if (view2 != null) {
                    // Minimal controls are VISIBLE (0) in minimal mode and INVISIBLE (4)
                    // otherwise, so they keep their layout space.
                    view2.setVisibility(controllerView.minimalMode ? 0 : 4);
                }
                if (view != null) {
                    int dimensionPixelSize = controllerView.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = controllerView.minimalMode ? 0 : dimensionPixelSize;
                        view.setLayoutParams(marginLayoutParams);
                    }
                    if (view instanceof ProgressView) {
                        ProgressView progressView = (ProgressView) view;
                        Rect bounds = progressView.seekBounds;
                        ValueAnimator valueAnimator = progressView.scrubberAnimator;
                        // Every branch that sets a scale first cancels a running scrubber
                        // animation so that it cannot overwrite the new value, and only the seek
                        // bounds are redrawn.
                        if (controllerView.minimalMode) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            progressView.scrubberPaddingDisabled = true;
                            progressView.scrubberScale = 0.0f;
                            progressView.invalidate(bounds);
                        } else {
                            byte b = controllerView.uxState;
                            if (b == 1) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                progressView.scrubberPaddingDisabled = false;
                                progressView.scrubberScale = 0.0f;
                                progressView.invalidate(bounds);
                            } else if (b != 3) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                progressView.scrubberPaddingDisabled = false;
                                progressView.scrubberScale = 1.0f;
                                progressView.invalidate(bounds);
                            }
                        }
                    }
                }
                ArrayList arrayList = controllerView.shownButtons;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    View view3 = (View) arrayList.get(i);
                    // A button is hidden with INVISIBLE (4), not GONE, only in minimal mode and
                    // only when hiddenInMinimalMode says so; every other shown button becomes
                    // VISIBLE.
                    view3.setVisibility((controllerView.minimalMode && ControllerView.hiddenInMinimalMode(view3)) ? 4 : 0);
                }
                return;
            case 2:
                ControllerView controllerView2 = this.controller;
                ValueAnimator s = controllerView2.overflowShowAnimator;
                View l = controllerView2.overflowShowButton;
                View a = controllerView2.controlView;
                ViewGroup viewGroup = controllerView2.extraControls;
                ViewGroup viewGroup2 = controllerView2.basicControls;
                if (viewGroup2 == null || viewGroup == null) {
                    return;
                }
                int paddingRight = (a.getWidth() - a.getPaddingLeft()) - a.getPaddingRight();
                // First any earlier overflow is undone. The child just before the last one in the
                // extra group moves to the front of the basic group until only that last child
                // remains. Taking children from the end and inserting them at 0 keeps their order,
                // so extra [A, B, X] becomes basic [A, B, ...] with extra [X].
                while (viewGroup.getChildCount() > 1) {
                    int childCount = viewGroup.getChildCount() - 2;
                    View childAt = viewGroup.getChildAt(childCount);
                    viewGroup.removeViewAt(childCount);
                    viewGroup2.addView(childAt, 0);
                }
                if (l != null) {
                    l.setVisibility(8);
                }
                // The required width is the time view plus every basic child except the last one,
                // which is never counted and never moved.
                int c = ControllerView.widthWithMargins(controllerView2.timeView) + 0;
                int childCount2 = viewGroup2.getChildCount() - 1;
                for (int i2 = 0; i2 < childCount2; i2++) {
                    c += ControllerView.widthWithMargins(viewGroup2.getChildAt(i2));
                }
                // When everything fits and the overflow panel is showing, it is animated away,
                // unless the hide animator is already running.
                if (c <= paddingRight) {
                    View view4 = controllerView2.extraControlsScrollView;
                    if (view4 != null && view4.getVisibility() == 0 && !controllerView2.overflowHideAnimator.isStarted()) {
                        s.cancel();
                        controllerView2.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
                // Not everything fits, so the overflow button is shown and its own width is added
                // to the space it has to free.
                if (l != null) {
                    l.setVisibility(0);
                    c += ControllerView.widthWithMargins(l);
                }
                ArrayList arrayList2 = new ArrayList();
                // Leading basic children are taken off until the total fits. With 300 available,
                // 320 plus a 40-wide button gives 360; removing a 50-wide child leaves 310, and
                // removing a 30-wide one leaves 280, so two children move.
                for (int i3 = 0; i3 < childCount2; i3++) {
                    View childAt2 = viewGroup2.getChildAt(i3);
                    c -= ControllerView.widthWithMargins(childAt2);
                    arrayList2.add(childAt2);
                    if (c <= paddingRight) {
                        break;
                    }
                }
                // The list can be empty only when the basic group has at most one child, because
                // otherwise the loop adds at least one.
                if (arrayList2.isEmpty()) {
                    return;
                }
                viewGroup2.removeViews(0, arrayList2.size());
                // Each moved child is inserted just before the extra group's last child, so the
                // moved children keep their order ahead of it.
                for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                    View view5 = (View) arrayList2.get(i4);
                    int childCount3 = viewGroup.getChildCount() - 1;
                    viewGroup.addView(view5, childCount3);
                }
                return;
            case 3:
                this.controller.allBarsHideAnimator.start();
                return;
            case 4:
                this.controller.progressBarHideAnimator.start();
                return;
            case 5:
                this.controller.mainBarHideAnimator.start();
                ControllerView controllerView3 = this.controller;
                // The main bar hides now, and the progress bar's hide runs 2000 ms later.
                controllerView3.postDelayedRunnable(controllerView3.progressBarHideRunnable, 2000L);
                return;
            default:
                this.controller.setUxState(2);
                return;
        }
    }
}
