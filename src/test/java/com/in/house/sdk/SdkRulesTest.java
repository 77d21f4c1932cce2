/*
 * Pins the ad SDK's building blocks one by one: the back-press list adapter and square layout, the
 * Util helpers and JSON parsing. It also covers the three per-format preference stores and the
 * validations of served ads. IMAGE is served as a bitmap and MISSING_IMAGE is not, so the pair
 * splits each download check into a pass and a fail. BANNER carries all four banner fields and is
 * reused for icon models, whose fields share those names.
 */
package com.in.house.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galraro.bassbooster.rone.AppTestBase;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.in.house.sdk.backpress.FullScreenBackModel;
import com.in.house.sdk.backpress.MySquareLinearLayout;
import com.in.house.sdk.backpress.SingleColumAdapter;
import com.in.house.sdk.backpress.Util;
import com.in.house.sdk.banner.model.BannerModel;
import com.in.house.sdk.banner.model.BannerPreference;
import com.in.house.sdk.banner.model.BannerValidation;
import com.in.house.sdk.core.ModelParser;
import com.in.house.sdk.icon.model.IconModel;
import com.in.house.sdk.icon.model.IconPreference;
import com.in.house.sdk.icon.model.IconValidation;
import com.in.house.sdk.interstitial.model.InterstitialModel;
import com.in.house.sdk.interstitial.model.InterstitialPreference;
import com.in.house.sdk.interstitial.model.InterstitialValidation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SdkRulesTest extends AppTestBase {
	private static final String IMAGE = "http://www.ads-host.example/mypromotion/images/ad1.png";
	private static final String MISSING_IMAGE = "http://www.ads-host.example/mypromotion/images/none.png";
	private static final String BANNER = "{\"index\":\"2\",\"pkgName\":\"com.example.promo.drums\",\"timer\":\"30\",\"url\":\"" + IMAGE + "\"}";

	@Test
	public void singleColumnAdapterMakesARowPerPromotedApp() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ArrayList<FullScreenBackModel> apps = new ArrayList<>();
		// Built from JSON because the model exposes only getters.
		apps.add((FullScreenBackModel) ModelParser.parse(
				"{\"url\":\"" + IMAGE + "\",\"app_name\":\"Drums\",\"short_desc\":\"Play the drums\"}",
				FullScreenBackModel.class));
		SingleColumAdapter adapter = new SingleColumAdapter(activity, apps);
		assertEquals(1, adapter.getCount());
		// A null convertView makes the adapter build a new row: an image first, then a group with
		// the name above the description.
		ViewGroup row = (ViewGroup) adapter.getView(0, null, null);
		assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
		ViewGroup texts = (ViewGroup) row.getChildAt(1);
		assertEquals("Drums", ((TextView) texts.getChildAt(0)).getText().toString());
		assertEquals("Play the drums", ((TextView) texts.getChildAt(1)).getText().toString());
	}

	@Test
	public void squareLayoutIsAsHighAsItIsWideAndBuildsItsThreeLayouts() {
		MySquareLinearLayout square = new MySquareLinearLayout(RuntimeEnvironment.getApplication());
		// Measured 120 wide and 40 high, both EXACTLY; the layout overrides the height to match
		// the width, giving 120.
		square.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
		assertEquals(120, square.getMeasuredHeight());
		// Each of the three nested layouts is checked by its background color, and the outer one
		// also by its vertical orientation.
		assertEquals(Color.parseColor("#e6e6e6"), ((ColorDrawable) square.myMainLayoutView().getBackground()).getColor());
		assertEquals(Color.WHITE, ((ColorDrawable) square.getMiddleLayoutView().getBackground()).getColor());
		assertEquals(Color.parseColor("#d8d8d8"), ((ColorDrawable) square.getMyOuterLayoutView().getBackground()).getColor());
		assertEquals(LinearLayout.VERTICAL, square.getMyOuterLayoutView().getOrientation());
	}

	@Test
	public void utilReadsTheDeveloperSavesAndDownloadsBitmapsChecksPackagesCopiesAndSeesTheNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("Example Apps", Util.getDeveloperName(context));
		// The served image decodes to a bitmap 320 pixels wide, while a missing one gives null
		// rather than an exception.
		Bitmap bitmap = Util.downloadBitmapFromURL(IMAGE);
		assertEquals(320, bitmap.getWidth());
		assertNull(Util.downloadBitmapFromURL(MISSING_IMAGE));
		// The returned path names a non-empty file; a null bitmap saves nothing and returns null.
		assertTrue(new File(Util.saveBitmapInAppDir(context, bitmap, "ads", "ad1.jpg")).length() > 0);
		assertNull(Util.saveBitmapInAppDir(context, null, "ads", "ad1.jpg"));
		assertTrue(Util.isPackageInstalled(context, context.getPackageName()));
		assertFalse(Util.isPackageInstalled(context, "com.example.promo.drums"));
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		// All 5000 bytes must arrive in the copy.
		Util.CopyStream(new ByteArrayInputStream(new byte[5000]), copy);
		assertEquals(5000, copy.size());
		// The network is connected by default under Robolectric and reads false once every network
		// is set disconnected; a null context gives false as well.
		assertTrue(Util.isNetworkAvailable(context));
		InHouseAdsTest.network(context, NetworkInfo.State.DISCONNECTED);
		assertFalse(Util.isNetworkAvailable(context));
		assertFalse(Util.isNetworkAvailable(null));
	}

	@Test
	public void modelParserReadsJsonWithOrWithoutTypeAdaptersAndNullForEmpty() throws Exception {
		// Given an instance instead of a class, parse still returns a filled model.
		BannerModel banner = (BannerModel) ModelParser.parse(BANNER, new BannerModel());
		assertEquals("2", banner.index);
		assertEquals("com.example.promo.drums", banner.pkgName);
		// An empty string gives null, while a truncated object throws JsonParseException.
		assertNull(ModelParser.parse("", BannerModel.class));
		try {
			ModelParser.parse("{\"index\":", BannerModel.class);
			fail();
		} catch (JsonParseException expected) {
		}
		// The adapter map lets a deserializer read a differently named key, here name, into
		// pkgName.
		JsonDeserializer<IconModel> named = (json, type, context) -> {
			IconModel icon = new IconModel();
			icon.pkgName = json.getAsJsonObject().get("name").getAsString();
			return icon;
		};
		IconModel icon = (IconModel) ModelParser.parse("{\"name\":\"com.example.promo.piano\"}", IconModel.class,
				Map.of(IconModel.class, named));
		assertEquals("com.example.promo.piano", icon.pkgName);
	}

	@Test
	public void preferencesReadSaveAndResetTheIndex() {
		Context context = RuntimeEnvironment.getApplication();
		BannerPreference banner = new BannerPreference(context);
		IconPreference icon = new IconPreference(context);
		InterstitialPreference interstitial = new InterstitialPreference(context);
		// Each store starts at index 0 while nothing is saved.
		assertEquals("0", banner.read().index);
		assertEquals("0", icon.read().index);
		assertEquals("0", interstitial.read().index);
		BannerModel bannerModel = new BannerModel();
		bannerModel.index = "3";
		banner.save(bannerModel);
		IconModel iconModel = new IconModel();
		iconModel.index = "4";
		icon.save(iconModel);
		InterstitialModel interstitialModel = new InterstitialModel();
		interstitialModel.index = "5";
		interstitial.save(interstitialModel);
		// New instances read the saved values back, and each format keeps its own: 3, 4 and 5.
		assertEquals("3", new BannerPreference(context).read().index);
		assertEquals("4", new IconPreference(context).read().index);
		assertEquals("5", new InterstitialPreference(context).read().index);
		banner.reset();
		icon.reset();
		interstitial.reset();
		// reset returns each store to index 0.
		assertEquals("0", banner.read().index);
		assertEquals("0", icon.read().index);
		assertEquals("0", interstitial.read().index);
	}

	@Test
	public void validationsNeedEveryFieldAndTheImageAndSeeInstalledPackages() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo drums = new PackageInfo();
		drums.packageName = "com.example.promo.drums";
		// Installs the drums package in the shadow package manager so that isInstalled has
		// something to find.
		shadowOf(context.getPackageManager()).installPackage(drums);
		BannerModel banner = (BannerModel) ModelParser.parse(BANNER, BannerModel.class);
		BannerValidation bannerValidation = new BannerValidation(context);
		assertTrue(bannerValidation.isDataValid(banner));
		assertTrue(bannerValidation.isInstalled(banner));
		assertTrue(bannerValidation.isDownloadValid(banner));
		assertFalse(new BannerValidation(context).isDataValid((BannerModel) ModelParser.parse(
				BANNER.replace("\"timer\":\"30\",", ""), BannerModel.class)));
		banner.url = MISSING_IMAGE;
		// A URL that serves no image fails the download check.
		assertFalse(new BannerValidation(context).isDownloadValid(banner));

		// IconModel parses from the banner JSON because the two share field names.
		IconModel icon = (IconModel) ModelParser.parse(BANNER, IconModel.class);
		IconValidation iconValidation = new IconValidation(context);
		assertTrue(iconValidation.isDataValid(icon));
		assertTrue(iconValidation.isInstalled(icon));
		assertTrue(iconValidation.isDownloadValid(icon));
		icon.url = null;
		assertFalse(new IconValidation(context).isDataValid(icon));

		// Interstitials use packageName and thumbnail where banners and icons use pkgName and url.
		String interstitialJson = "{\"index\":\"1\",\"packageName\":\"com.example.promo.drums\",\"thumbnail\":\"" + IMAGE + "\"}";
		InterstitialModel interstitial = (InterstitialModel) ModelParser.parse(interstitialJson, InterstitialModel.class);
		InterstitialValidation interstitialValidation = new InterstitialValidation(context);
		assertTrue(interstitialValidation.isDataValid(interstitial));
		assertTrue(interstitialValidation.isInstalled(interstitial));
		assertTrue(interstitialValidation.isDownloadValid(interstitial));
		// A null model fails the download check rather than throwing.
		assertFalse(new InterstitialValidation(context).isDownloadValid(null));
		interstitial.packageName = null;
		assertFalse(new InterstitialValidation(context).isDataValid(interstitial));
	}
}
