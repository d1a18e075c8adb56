/*
 * Decides whether a touch drag is a quick, steady fling from the move points passed to
 * onTouchMove. Movement is ignored until it leaves the touch-slop circle around the first point;
 * that point becomes the start, and tracking begins. Each later move averages the new velocity
 * into the running one. It sets ended when the drag reverses, falls short of the required
 * distance, turns mostly vertical, or turns more than 45 degrees. All state lives in public
 * fields, so reset must run between gestures.
 */
package app.gesture;

import android.content.Context;
import android.view.ViewConfiguration;

public class GestureVelocityTracker {
  public float touchSlop = 10.0F;
  public float minDuration = 300.0F;

  public long startTime;
  public long lastTime;
  public float tapTimeout = ViewConfiguration.getTapTimeout();

  public float lastX = -1;
  public float lastY = -1;
  public float startX = -1;
  public float startY = -1;
  public float velocityX;
  public float velocityY;
  public float initialVelocityX;
  public float initialVelocityY;

  public boolean tracking;
  public boolean ended;

  public void reset() {
    lastX = -1;
    lastY = -1;
    startX = -1;
    startY = -1;
    velocityX = 0;
    velocityY = 0;
    lastTime = 0;
    startTime = 0;
    initialVelocityX = 0;
    initialVelocityY = 0;
    tracking = false;
    ended = false;
  }

  /**
   * minDuration is the passed rate divided by 1000, so 500 gives 0.5. Velocities are divided by it
   * and the required distance scales with it, and the field defaults of 300 and 10 are overwritten
   * here.
   */
  public GestureVelocityTracker(Context context, float pxToMsLowerBound) {
    this.minDuration = pxToMsLowerBound / 1000;
    ViewConfiguration conf = ViewConfiguration.get(context);
    this.touchSlop = conf.getScaledTouchSlop();
  }

  public void onTouchMove(float x, float y, long time) {
    // A repeated timestamp would make the time delta zero in the velocity division, so the sample
    // is dropped.
    if (time == lastTime) {
      return;
    }

    // too close
    if ((time - lastTime) < 10
        && (x - lastX) == 0
        && (y - lastY) == 0) {
      // Only the timestamp moves forward, so the next velocity is measured from this time but from
      // the old position.
      lastTime = time;
      return;
    }

    if (ended) {
      return;
    }

    if (!tracking) {

      // Both coordinates at -1 mark the first sample after reset, which only records the anchor
      // point.
      if ((lastX == -1) && (lastY == -1)) {
        lastX = x;
        lastY = y;
        lastTime = time;
      } else {
        // Shorter moves leave the anchor in place, so small jitter adds up until the total
        // distance passes touchSlop.
        if (Math.hypot(x - lastX, y - lastY) > touchSlop) {
          velocityX = ((x - lastX) / (time - lastTime)) / minDuration;
          velocityY = ((y - lastY) / (time - lastTime)) / minDuration;
          lastTime = time;
          lastX = x;
          lastY = y;
          tracking = true;
          startTime = time;
          startX = x;
          startY = y;
          initialVelocityX = velocityX;
          initialVelocityY = velocityY;
        }
      }
    } else {
      float curVelocityX = ((x - lastX) / (time - lastTime)) / minDuration;
      float curVelocityY = ((y - lastY) / (time - lastTime)) / minDuration;

      // A dot product of zero or less means the new velocity points 90 degrees or more away from
      // the running one, which ends the gesture unless the new x component is exactly zero.
      float esDirection = curVelocityX * velocityX + curVelocityY * velocityY;

      if (esDirection <= 0 && curVelocityX != 0) {
        ended = true;
        return;
      }

      // Halving the sum weights the newest sample by one half and all older history by the other
      // half.
      velocityX = (velocityX + curVelocityX) / 2;
      velocityY = (velocityY + curVelocityY) / 2;

      lastTime = time;
      lastX = x;
      lastY = y;

      // The coefficient grows from 0 to 1 over the first tapTimeout ms, which makes the early
      // distance bound lenient. With tapTimeout 100, 50 ms elapsed and minDuration 0.5, the bound
      // is 0.5*50*0.25 = 6.25 px.
      float timeCoefficient = 1.0f;
      if (tapTimeout != 0) {
        timeCoefficient = Math.min(1.0f, (time - startTime) / tapTimeout);
      }

      if (velocityX > 0) {
        float deltaX = x - startX;
        if (deltaX > minDuration * (time - startTime) * timeCoefficient * timeCoefficient) {
          ended = false;
        } else {
          ended = true;
        }
      } else if (velocityX < 0) {
        if (x - startX < -minDuration * (time - startTime) * timeCoefficient * timeCoefficient) {
          ended = false;
        } else {
          ended = true;
        }
      } else {
        // A running x velocity of exactly zero ends the gesture with no further checks.
        ended = true;
        return;
      }

      // drag vertical
      if (Math.abs(y - startY) > minDuration * (time - startTime)) {
        // The gesture ends only when vertical travel both beats the rate bound and exceeds
        // horizontal travel.
        if (Math.abs(y - startY) > Math.abs(x - startX)) {
          ended = true;
        }
      }

      // stop once the direction has turned more than 45 degrees from the initial one
      float ll = initialVelocityX * initialVelocityX + initialVelocityY * initialVelocityY;
      float kk = velocityX * velocityX + velocityY * velocityY;
      float kl = velocityX * initialVelocityX + velocityY * initialVelocityY;
      // kl squared times 2 below ll times kk means the squared cosine of the angle is under 1/2,
      // which is an angle over 45 degrees. Comparing squares avoids taking square roots.
      if (kl * kl * 2 < ll * kk) {
        ended = true;
      }
    }
  }
}
