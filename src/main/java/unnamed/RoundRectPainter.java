package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Algorithm to render a round rectangle. */
public class RoundRectPainter implements ShapeEffects.CornerPainter {

  /** Rounded rectangle radius. */
  public final int radius;

  public RoundRectPainter(int r) {
    radius = r;
  }

  @Override
  public void draw(Canvas canvas, Paint paint, RectF box) {
    canvas.drawRoundRect(box, radius, radius, paint);
  }
}
