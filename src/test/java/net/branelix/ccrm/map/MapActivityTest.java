/*
 * Starts MapActivity with coordinates and an address as intent extras, then checks what it builds
 * on the map view: the centre and zoom, hidden zoom buttons, one marker and an address window
 * above that marker. It also checks the navigate button's toast when the map client is absent, the
 * intent it sends once that package is installed, the back button, and the centre used when the
 * coordinates cannot be read.
 */
package net.branelix.ccrm.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import java.time.Duration;
import java.util.List;

import net.branelix.ccrmJujia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	private static MapActivity start(String lat, String lng) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
				.putExtra("lat", lat).putExtra("lng", lng).putExtra("address", "上海市黄浦区人民大道200号");
		// MarkerAsyncTask's background step runs at once, so its onPostExecute waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
	}

	@Test
	public void showsThePointWithMarkerAndAddress() {
		MapActivity activity = start("31.2304", "121.4737");
		MapView mapView = activity.findViewById(R.id.bmapView);
		BaiduMap map = mapView.getMap();

		MapStatus status = map.getMapStatus();
		assertEquals(31.2304, status.target.latitude, 1e-9);
		assertEquals(121.4737, status.target.longitude, 1e-9);
		assertEquals(13f, status.zoom, 0f);
		for (int i = 0; i < mapView.getChildCount(); i++) {
			if (mapView.getChildAt(i) instanceof ZoomControls) {
				assertEquals(View.GONE, mapView.getChildAt(i).getVisibility());
			}
		}
		// The address window is not part of the activity's own layout; the test later finds it
		// under the map view.
		assertTrue(activity.findViewById(R.id.address) == null);

		// Idling a second of looper time lets the marker task's onPostExecute add the marker and
		// show the info window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		List<Marker> markers = map.getMarkers();
		assertEquals(1, markers.size());
		Marker marker = markers.get(0);
		assertEquals(31.2304, marker.getPosition().latitude, 1e-9);
		assertEquals(121.4737, marker.getPosition().longitude, 1e-9);
		assertEquals(9, marker.getZIndex());
		assertFalse(marker.isDraggable());
		// sameAs compares pixels, so the icon must decode from the same drawable.
		assertTrue(marker.getIcon().getBitmap().sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.location)));

		TextView address = mapView.findViewById(R.id.address);
		assertEquals("上海市黄浦区人民大道200号", address.getText().toString());
		// The window stands above the marker, centred on it.
		Point p = map.getProjection().toScreenLocation(marker.getPosition());
		View window = (View) address.getParent();
		// Screen y grows downward, so a bottom edge smaller than p.y puts the window above the
		// marker point. The one-pixel tolerance on the centre covers integer halving.
		assertTrue(window.isShown() && window.getBottom() < p.y);
		assertEquals(p.x, (window.getLeft() + window.getRight()) / 2, 1);
	}

	@Test
	public void backNavigateAndMissingCoordinates() {
		MapActivity activity = start("31.2304", "121.4737");
		activity.findViewById(R.id.navigate).performClick();
		// With no map client package installed, the click only shows a toast and the activity
		// stays open.
		assertEquals("没有安装百度地图客户端，暂无法使用此功能", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		PackageInfo baiduMap = new PackageInfo();
		baiduMap.packageName = "com.baidu.BaiduMap";
		shadowOf(activity.getPackageManager()).installPackage(baiduMap);
		activity.findViewById(R.id.navigate).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.baidu.BaiduMap", started.getPackage());
		// The destination parameter joins the latitude and longitude, then the name after a bar,
		// as the extras gave them.
		assertEquals("latlng:31.2304,121.4737|name:上海市黄浦区人民大道200号", started.getData().getQueryParameter("destination"));
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());

		// A null latitude and a non-numeric longitude leave the map centred at 0,0.
		MapView mapView = start(null, "abc").findViewById(R.id.bmapView);
		MapStatus status = mapView.getMap().getMapStatus();
		assertEquals(0, status.target.latitude, 0);
		assertEquals(0, status.target.longitude, 0);
	}
}
