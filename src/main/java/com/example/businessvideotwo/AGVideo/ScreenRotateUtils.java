package com.example.businessvideotwo.AGVideo;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;

/**
 * Turns accelerometer readings into the device's rotation in degrees (0 upright, 90 turned onto
 * its right side, 180 upside down, 270 onto its left side), so a player can enter and leave
 * fullscreen with the device. The sensor is watched only while a listener is set.
 */
public class ScreenRotateUtils {

    /**
     * The last sideways gravity reading (x axis): positive when the device lies on its left side,
     * so landscape, negative on its right side, so reverse landscape; what Jzvd.autoFullscreen
     * expects.
     */
    public static float orientationDirection;

    private static ScreenRotateUtils instance;

    private final Context context;
    private final SensorManager sensorManager;
    private OrientationChangeListener listener;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Lying flat gives no usable direction.
            if (4 * (x * x + y * y) < z * z || listener == null || !autoRotateOn()) {
                return;
            }
            // Readings reaching here have in-plane gravity of at least half of z, about 26.6
            // degrees of tilt from flat.
            orientationDirection = x;
            // Upright (x 0, y 9.8) gives 90 - 90 = 0; on the right side (x -9.8, y 0) gives 90 - 0
            // = 90.
            int orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(y, -x)));
            // Wraps into 0..359: upside down gives 90 - (-90) = 180; on the left side 90 - 180 =
            // -90 becomes 270.
            orientation = (orientation % 360 + 360) % 360;
            listener.orientationChange(orientation);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private ScreenRotateUtils(Context context) {
        // Application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    /** A listener starts watching the sensor; null stops it. */
    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
        if (sensorManager == null) {
            return;
        }
        // Unregistering first means repeated calls never register the sensor twice.
        sensorManager.unregisterListener(sensorListener);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (listener != null && accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /** Follows the system's auto-rotate switch. */
    private boolean autoRotateOn() {
        // A missing setting counts as off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
