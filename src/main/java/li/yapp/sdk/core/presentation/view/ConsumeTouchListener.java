/*
 * Touch listener whose onTouch returns true for every event whatever its id, so each touch on the
 * view it is set on is consumed and goes no further.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.MotionEvent;
import android.view.View;

import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;

public final class ConsumeTouchListener implements View.OnTouchListener {
  public final int id;

  public ConsumeTouchListener(int i) {
    this.id = i;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.id) {
      case 0:
        YLMainActivity.Companion companion = YLMainActivity.Companion;
        return true;
      default:
        YLPrSearchActivity.Companion companion2 = YLPrSearchActivity.Companion;
        return true;
    }
  }
}
