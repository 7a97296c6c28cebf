// Part of the Google Maps stand-in (play-services-maps, removed from the build: Play services
// cannot run here): the map's view. With no map tiles to show, it draws on a plain ground the
// circles and markers the map keeps, placed around the camera target at its zoom (Web Mercator).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MapCanvas extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    GoogleMap map;

    MapCanvas(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) return;
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        for (Circle c : map.circles()) {
            float[] p = toScreen(c.getCenter(), camera, scale);
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(c.getCenter().latitude)) / scale;
            float r = (float) (c.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getOptions().getFillColor());
            canvas.drawCircle(p[0], p[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.getOptions().getStrokeWidth());
            paint.setColor(c.getOptions().getStrokeColor());
            canvas.drawCircle(p[0], p[1], r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xEA, 0x43, 0x35));
        for (Marker m : map.markers()) {
            float[] p = toScreen(m.getPosition(), camera, scale);
            canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private float[] toScreen(LatLng at, CameraPosition camera, double scale) {
        double dx = (at.longitude - camera.target.longitude) / 360.0 * scale;
        double dy = (mercator(camera.target.latitude) - mercator(at.latitude)) / (2 * Math.PI) * scale;
        return new float[] {(float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy)};
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
